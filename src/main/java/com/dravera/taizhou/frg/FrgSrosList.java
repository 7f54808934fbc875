/*
 * Shows a paged, pull-to-load list fetched from F.METHOD_ISOFORMDESINPUTREVIEW_LIST, sending the
 * page index as "page" and the page size as "rows". The filter button opens FrgSousuoPub tagged
 * with "from" FrgSrosList. Search conditions come back through disposeMsg as message 500, which
 * resets the load parameters with a "Keys" value, and message 0 loads the list. Each response is
 * parsed into ModelSrpsList, whose permission string goes to the adapter and can hide the action
 * bar's right-hand buttons.
 */
package com.dravera.taizhou.frg;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.ab.view.listener.AbOnListViewListener;
import com.google.gson.Gson;
import com.dravera.taizhou.F;
import com.dravera.taizhou.R;
import com.dravera.taizhou.ada.AdaSrpsList;
import com.dravera.taizhou.model.ModelSrpsList;
import com.dravera.taizhou.pullview.AbPullListView;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;

import java.util.ArrayList;

/*
 * 设计输入评审列表
 */
public class FrgSrosList extends BaseFrg {
	public AbPullListView mAbPullListView;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.frg_xmsjjhs_list);
		initView();
		loaddata();
	}

	private void initView() {

		findVMethod();
	}

	private void findVMethod() {
		mAbPullListView = (AbPullListView) findViewById(R.id.mAbPullListView);
	}
	@Override
	public void disposeMsg(int what, Object obj) {
		// 搜索查询
		switch (what) {
		// Loads the list with whatever parameters are currently set, including search keys stored
		// earlier by message 500.
		case 0:
			mAbPullListView.pullLoad();
			break;
		// The sender's search string is attached as "Keys" to the same list method. This branch
		// itself makes no pullLoad call.
		case 500:
			mAbPullListView.setPostApiLoadParams(
					F.METHOD_ISOFORMDESINPUTREVIEW_LIST, "Keys", obj.toString());
			break;

		default:
			break;
		}
	}
	public void loaddata() {
		// An empty AdaSrpsList is set first, so the cast in onSuccess finds that type before any
		// response arrives.
		mAbPullListView.setAdapter(new AdaSrpsList(getContext(),
				new ArrayList<>()));
		mAbPullListView.setPageIndex_key("page");
		mAbPullListView.setPageSize_key("rows");
		mAbPullListView
				.setPostApiLoadParams(F.METHOD_ISOFORMDESINPUTREVIEW_LIST);
		mAbPullListView.setAbOnListViewListener(new AbOnListViewListener() {

			@Override
			public MAdapter<?> onSuccess(String key, String json) {
				ModelSrpsList mModelSrpsList = new Gson().fromJson(json,
						ModelSrpsList.class);
				((AdaSrpsList) mAbPullListView.getmAdapter())
						.setPermission(mModelSrpsList.permission);
				// Both right buttons, add and filter, are hidden only when permission is non-empty
				// and lacks "add". A null or empty permission leaves them visible.
				if (!TextUtils.isEmpty(mModelSrpsList.permission)
						&& !mModelSrpsList.permission.contains("add")) {
					mHeadlayout.setRightGone();
					mHeadlayout.setRight2Gone();
				}
				// Each response yields a new adapter over that response's rows. The permission was
				// applied to the adapter that was current when the response arrived.
				return new AdaSrpsList(getContext(), mModelSrpsList.rows);
			}
		});
	}

	@Override
	public void setActionBar(ActionBar actionBar, Context context) {
		super.setActionBar(actionBar, context);
		mHeadlayout.setTitle("设计输入评审");
		mHeadlayout.setRight2Bacgroud(R.drawable.filter);
		mHeadlayout.setRight2Onclicker(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Helper.startActivity(getContext(), FrgSousuoPub.class,
						TitleAct.class, "from", "FrgSrosList", "hint","项目编号，项目名称");
			}
		});
		mHeadlayout.setRightBacgroud(R.drawable.add_dt);
		mHeadlayout.setRightOnclicker(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Opens the web form with separate add and edit paths. The add path ends in "?a="
				// and the edit path in "?id=", ready for a value to be appended.
				Helper.startActivity(getContext(), FrgPubWeb.class,
						TitleAct.class, "RefTable",
						F.refTable_IsoFormDesInputReview, "title_tou", "设计输入评审",
						"addUrl", "/iso/IsoFormDesInputReviewMobile/add?a=",
						"editUrl", "/iso/IsoFormDesInputReviewMobile/edit?id=");
			}
		});
	}
}
