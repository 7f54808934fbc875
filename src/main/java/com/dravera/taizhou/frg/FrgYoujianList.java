/*
 * Lists internal mail in four tabs, each backed by its own list method and numbered by type 1 to
 * 4. A tab click sets type, then changeState highlights that tab, stores its method in methodname,
 * re-points the pull list and passes type to the adapter. loaddata opens the first tab. Keyword
 * search (what 500) and condition filtering (what 2) reuse methodname, so they apply to the
 * current tab. Deleting (what 0) picks an endpoint and DelType from type, and a successful delete
 * response triggers pullLoad. what 1, sent by FrgYoujianDetail, reloads the list.
 */
package com.dravera.taizhou.frg;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ab.view.listener.AbOnListViewListener;
import com.landetia.view.CallBackOnly;
import com.google.gson.Gson;
import com.dravera.taizhou.F;
import com.dravera.taizhou.R;
import com.dravera.taizhou.ada.AdaYoujianList;
import com.dravera.taizhou.item.GuolvyoujianPop;
import com.dravera.taizhou.model.ModelLaji;
import com.dravera.taizhou.model.ModelYjList;
import com.dravera.taizhou.pullview.AbPullListView;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.widget.ActionBar;

import java.util.ArrayList;

/**
 * 邮件列表
 */
public class FrgYoujianList extends BaseFrg {

	public AbPullListView mAbPullListView;
	public TextView mTextView_shoujian, mTextView_fajian, mTextView_caogao, mTextView_laji;
	public ImageView mImageView_shoujian, mImageView_fajian, mImageView_caogao, mImageView_laji;
	/**
	 * 1 is the mTextView_shoujian tab, 2 mTextView_fajian, 3 mTextView_caogao, 4 mTextView_laji;
	 * it must be set before changeState, which forwards it to the adapter.
	 */
	public int type=1;
	public String filterStr = "" ;//网络请求参数
	public String       methodname ;//请求的接口名

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.frg_youjian_list);
		initView();
		loaddata();

	}

	@Override
	public void disposeMsg(int what, Object msg) {
		switch (what) {

		// Sent by FrgYoujianDetail when it closes itself after a mail action.
		case 1:
			mAbPullListView.reLoad();
			break;


		case 0://删除邮件


			// Type 1 uses METHOD_OAMAILDEL with DelType "false" and type 4 the same endpoint with
			// "true"; types 2 and 3 use METHOD_OAMAILDELCG with "false".
			if (type == 1)
				loadUrlPost(F.METHOD_OAMAILDEL, "id", msg.toString(), "DelType", "false");
			else if (type == 4)
				loadUrlPost(F.METHOD_OAMAILDEL, "id", msg.toString(), "DelType", "true");
			else
				loadUrlPost(F.METHOD_OAMAILDELCG, "id", msg.toString(), "DelType", "false");

			break;

		case 500: //关键字搜索
			// msg is sent as queryInfo unchanged, unlike the request list screens, which wrap a
			// keyword in a JSON array.
			mAbPullListView.setPostApiLoadParams(methodname, "queryInfo", msg.toString());
			break;

			case 2: //条件筛选
				// msg must be a ModelLaji, or the cast throws ClassCastException; queryInfo is
				// cleared, so the condition and date range replace any earlier keyword.
				ModelLaji mModelLaji=(ModelLaji)msg;
				mAbPullListView.setPostApiLoadParams(methodname, "queryInfo", "","txtCondtion",mModelLaji.txtCondtion,"DateLower"
				,mModelLaji.DateLower,"DateUpper",mModelLaji.DateUpper);
				break;
		}
	}

	@Override
	public void onSuccess(String url, String strJson) {
		// Both delete endpoints end up here, and the list pulls again so the removed mail
		// disappears.
		if (url.equals(F.METHOD_OAMAILDEL) || url.equals(F.METHOD_OAMAILDELCG)) {
			mAbPullListView.pullLoad();
		}
	}

	private void initView() {
		findVMethod();

	}

	private void findVMethod() {
		mTextView_shoujian = (TextView) findViewById(R.id.mTextView_shoujian);
		mImageView_shoujian = (ImageView) findViewById(R.id.mImageView_shoujian);
		mTextView_fajian = (TextView) findViewById(R.id.mTextView_fajian);
		mImageView_fajian = (ImageView) findViewById(R.id.mImageView_fajian);
		mTextView_caogao = (TextView) findViewById(R.id.mTextView_caogao);
		mImageView_caogao = (ImageView) findViewById(R.id.mImageView_caogao);
		mTextView_laji = (TextView) findViewById(R.id.mTextView_laji);
		mImageView_laji = (ImageView) findViewById(R.id.mImageView_laji);
		mAbPullListView = (AbPullListView) findViewById(R.id.mAbPullListView);

		mTextView_shoujian.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				type = 1;
				changeState(mTextView_shoujian, mImageView_shoujian, F.METHOD_MAILRECEIVEJSON);

			}
		});
		mTextView_fajian.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				type = 2;
				changeState(mTextView_fajian, mImageView_fajian, F.METHOD_MAILSENDJSON);
			}
		});
		mTextView_caogao.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				type = 3;
				changeState(mTextView_caogao, mImageView_caogao, F.METHOD_CAOGAO);
			}
		});
		mTextView_laji.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				type = 4;
				changeState(mTextView_laji, mImageView_laji, F.METHOD_MAILJUNKJSON);
			}
		});

		// The adapter is attached here, before loaddata calls changeState; changeState casts
		// getmAdapter() to AdaYoujianList, so this must run first.
		mAbPullListView.setAdapter(new AdaYoujianList(getContext(), new ArrayList<ModelYjList.RowsBean>()));

		mAbPullListView.setPageIndex_key("page");
		mAbPullListView.setPageSize_key("rows");



		// Each response is parsed into ModelYjList, and its rows become a new AdaYoujianList.
		mAbPullListView.setAbOnListViewListener(new AbOnListViewListener() {
			@Override
			public MAdapter onSuccess(String url, String strJson) {
				ModelYjList mModelYjList = new Gson().fromJson(strJson, ModelYjList.class);

				return new AdaYoujianList(getContext(), mModelYjList.rows);
			}
		});

	}

	public void loaddata() {
		changeState(mTextView_shoujian, mImageView_shoujian, F.METHOD_MAILRECEIVEJSON);
	}

	/**
	 * The methodname parameter shadows the field; the first line copies it into the field so later
	 * search and filter requests reuse it.
	 */
	public void changeState(TextView view, ImageView image, String methodname) {
           this.methodname = methodname;
		// All four tabs are reset to black with their indicators hidden, then only the chosen tab
		// is highlighted.
		mTextView_shoujian.setTextColor(getResources().getColor(R.color.black));
		mTextView_fajian.setTextColor(getResources().getColor(R.color.black));
		mTextView_caogao.setTextColor(getResources().getColor(R.color.black));
		mTextView_laji.setTextColor(getResources().getColor(R.color.black));
		mImageView_shoujian.setVisibility(View.GONE);
		mImageView_fajian.setVisibility(View.GONE);
		mImageView_caogao.setVisibility(View.GONE);
		mImageView_laji.setVisibility(View.GONE);

		view.setTextColor(getResources().getColor(R.color.A));
		image.setVisibility(View.VISIBLE);


		// Nothing in this class changes filterStr, so a tab switch sends an empty queryInfo and
		// drops any earlier keyword or condition.
		mAbPullListView.setPostApiLoadParams(methodname, "queryInfo", filterStr);
		((AdaYoujianList) mAbPullListView.getmAdapter()).setType(type);

	}

	@Override
	public void setActionBar(ActionBar actionbar, Context context) {
		super.setActionBar(actionbar, context);
		mHeadlayout.setTitle("内部邮件");
		mHeadlayout.setRightBacgroud(R.drawable.more);
		mHeadlayout.setRightOnclicker(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The filter popup is read back from the view's tag and given the dialog and the
				// current type.
				View view = GuolvyoujianPop.getView(getContext(), null);
				com.landetia.F.showBottomDialog(getContext(), view, new CallBackOnly() {
					@Override
					public void goReturnDo(Dialog mDialog) {

						((GuolvyoujianPop) view.getTag()).set(mDialog, type);
					}
				});
			}
		});
	}

}
