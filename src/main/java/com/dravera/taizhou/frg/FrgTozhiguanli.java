/*
 * One list screen serves two data sets, chosen by the "title" extra. The title "通知管理" loads
 * notices from F.METHOD_OANOTICE with AdaTozhiguanli, and any other title loads news from
 * F.METHOD_OANEW with AdaXWguanli. The title is also shown in the action bar, whose filter button
 * opens FrgSousuoPub tagged with "from" FrgTozhiguanli. A search text returns as message 500 and
 * is sent as "queryInfo". onSuccess picks the model class from the method key the response came
 * from.
 */
package com.dravera.taizhou.frg;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.ab.view.listener.AbOnListViewListener;
import com.google.gson.Gson;
import com.dravera.taizhou.F;
import com.dravera.taizhou.R;
import com.dravera.taizhou.ada.AdaTozhiguanli;
import com.dravera.taizhou.ada.AdaXWguanli;
import com.dravera.taizhou.model.ModelNewsList;
import com.dravera.taizhou.model.ModelSearchGk;
import com.dravera.taizhou.model.ModelTZhList;
import com.dravera.taizhou.pullview.AbPullListView;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;

import java.util.ArrayList;

//通知管理 新闻管理 列表 整理
public class FrgTozhiguanli extends BaseFrg {
	public AbPullListView mAbPullListView;
	public String title;

	@Override
	protected void create(Bundle savedInstanceState) {
		// The "title" extra must be present, because loaddata and disposeMsg call equals on it.
		title = getActivity().getIntent().getStringExtra("title");
		setContentView(R.layout.frg_tozhiguanli);
		initView();
		loaddata();
	}

	@Override
	public void disposeMsg(int what, Object obj) {
		// 搜索查询
		switch (what) {
		case 500:
			// The search text becomes a single-entry object, and its JSON is wrapped in brackets
			// so the server receives a one-element array. No Contract is set here, unlike the mail
			// search form.
			ModelSearchGk modelXwSearch = new ModelSearchGk();
			ModelSearchGk.ListBean mListBean = new ModelSearchGk.ListBean();
			mListBean.Value = obj.toString();
			modelXwSearch.list.add(mListBean);
			if (title.equals("通知管理")) {
				mListBean.Key = "Title";
				mAbPullListView.setPostApiLoadParams(F.METHOD_OANOTICE, "queryInfo","["+new Gson().toJson(modelXwSearch)+"]");
			} else {
				// On the news screen the entry's key is a comma-separated pair covering title and
				// content; on the notice screen it covers only "Title".
				mListBean.Key = "NewsTitle,NewsContent";
				mAbPullListView.setPostApiLoadParams(F.METHOD_OANEW, "queryInfo","["+new Gson().toJson(modelXwSearch)+"]");
			}
			break;

		default:
			break;
		}
	}

	private void initView() {

		findVMethod();
	}

	private void findVMethod() {
		mAbPullListView = (AbPullListView) findViewById(R.id.mAbPullListView);
	}

	public void loaddata() {
		mAbPullListView.setPageIndex_key("page");
		mAbPullListView.setPageSize_key("rows");
		// Both the endpoint and the starting adapter follow the title. The empty adapter matches
		// the type that onSuccess will return for that endpoint.
		if (title.equals("通知管理")) {
			mAbPullListView.setPostApiLoadParams(F.METHOD_OANOTICE);
			mAbPullListView.setAdapter(new AdaTozhiguanli(getContext(),
					new ArrayList<>(), title));
		} else {
			mAbPullListView.setPostApiLoadParams(F.METHOD_OANEW);
			mAbPullListView.setAdapter(new AdaXWguanli(getContext(),
					new ArrayList<>(), title));
		}
		mAbPullListView.setAbOnListViewListener(new AbOnListViewListener() {

			@Override
			public MAdapter<?> onSuccess(String key, String json) {
				// Responses are routed by the method key that loaded them, so whichever endpoint
				// is set gets its own model and adapter. Any other key returns null.
				if (key.equals(F.METHOD_OANOTICE)) {
					ModelTZhList mModelTZhList = new Gson().fromJson(json,ModelTZhList.class);
					return new AdaTozhiguanli(getContext(), mModelTZhList.getRows(), title);
				}
				if (key.equals(F.METHOD_OANEW)) {
					ModelNewsList mModelNewsList = new Gson().fromJson(json, ModelNewsList.class);
					return new AdaXWguanli(getContext(), mModelNewsList.rows,title);
				}
				return null;
			}
		});
	}

	@Override
	public void setActionBar(ActionBar actionBar, Context context) {
		super.setActionBar(actionBar, context);
		mHeadlayout.setTitle(title);
		mHeadlayout.setRightBacgroud(R.drawable.filter);
		mHeadlayout.setRightOnclicker(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Helper.startActivity(getContext(), FrgSousuoPub.class,
						TitleAct.class, "from", "FrgTozhiguanli");
			}
		});
	}
}
