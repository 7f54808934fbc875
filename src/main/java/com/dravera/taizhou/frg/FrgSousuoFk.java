/*
 * Builds a search screen with a keyword box and three multi-select pickers. When the header's
 * confirm button is pressed, it sends the chosen filters back as JSON. loaddata fills three
 * parallel groups of lists (beans and their names) from the logged-in user's BaseData, matched by
 * BaseOrder prefix, and sizes each tick array to match. Each of the three TextViews opens the same
 * dialog builder with its own group. The dialog keeps that group's result and result_code strings
 * in step with the ticks, and OK copies the names into the TextView. The confirm button turns each
 * non-empty id string and the keyword into a ModelSearch entry.
 */
package com.dravera.taizhou.frg;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dravera.taizhou.F;
import com.dravera.taizhou.R;
import com.dravera.taizhou.model.ModelSearch;
import com.dravera.taizhou.model.ModelUsreLogin;
import com.mdx.framework.Frame;
import com.mdx.framework.widget.ActionBar;

import java.util.ArrayList;
import java.util.List;

public class FrgSousuoFk extends BaseFrg {
	public EditText mTextView_key;
	public ImageView mImageView_del;
	/**
	 * Caller name read from the launching intent; the search result is addressed to it, and it is
	 * null if the intent has no from extra.
	 */
	public String from;
	/**
	 * Beans, names and tick flags with the same suffix are parallel: index i in each refers to the
	 * same item, which the dialog relies on when it reads BaseID.
	 */
	public List<ModelUsreLogin.BaseDataBean> list_data1=new ArrayList<>();
	public List<String> list_str1=new ArrayList<>();
	public boolean[] flags1;
	public TextView mTextView_1;
	/**
	 * Comma-terminated names and BaseIDs of the ticked items in group 1, e.g. "A,C," and "3,7,";
	 * empty when nothing is ticked.
	 */
	public String result1="";
	public String result_code1="";
	public List<ModelUsreLogin.BaseDataBean> list_data2=new ArrayList<>();
	public List<String> list_str2=new ArrayList<>();
	public boolean[] flags2;
	public TextView mTextView_2;
	public String result2="";
	public String result_code2="";
	public List<ModelUsreLogin.BaseDataBean> list_data3=new ArrayList<>();
	public List<String> list_str3=new ArrayList<>();
	public boolean[] flags3;
	public TextView mTextView_3;
	public String result3="";
	public String result_code3="";

	@SuppressWarnings("deprecation")
	protected void create(Bundle savedInstanceState) {
		from=this.getActivity().getIntent().getStringExtra("from");
		setContentView(R.layout.frg_sousuo_fk);
		// 初始化
		initView();
		// Runs after findVMethod, but the listeners only read the lists and flags when tapped, so
		// they see them filled.
		loaddata();
	}

	private void initView() {
		// find
		findVMethod();
	}

	private void findVMethod() {
		mTextView_key = (EditText) findViewById(R.id.mTextView_key);
		mImageView_del = (ImageView) findViewById(R.id.mImageView_del);
		mTextView_1 = (TextView) findViewById(R.id.mTextView_1);
		mTextView_2 = (TextView) findViewById(R.id.mTextView_2);
		mTextView_3=(TextView) findViewById(R.id.mTextView_3);
		mImageView_del.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mTextView_key.setText("");
			}
		});
		mTextView_1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Each picker passes its own lists, flags and view; the dialog tells the groups
				// apart only by the view's id.
				onCreateDialog(list_str1,flags1,list_data1,mTextView_1).show();
			}
		});
		mTextView_2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onCreateDialog(list_str2,flags2,list_data2,mTextView_2).show();
			}
		});
		mTextView_3.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onCreateDialog(list_str3,flags3,list_data3,mTextView_3).show();
			}
		});
	}

	public void loaddata() {
		// Three passes over BaseData, one per group; group 3 accepts either of two prefixes. Items
		// keep their BaseData order.
		for (ModelUsreLogin.BaseDataBean mBaseDataBean : F.mModelUsreLogin.BaseData) {
			if (mBaseDataBean.BaseOrder.startsWith("009_")) {
				list_data1.add(mBaseDataBean);
				list_str1.add(mBaseDataBean.BaseName);
			}
		}
		// Sized only after the list is filled, so flags index i matches names index i; every tick
		// starts false.
		flags1 = new boolean[list_data1.size()];
		for (ModelUsreLogin.BaseDataBean mBaseDataBean : F.mModelUsreLogin.BaseData) {
			if (mBaseDataBean.BaseOrder.startsWith("038_")) {
				list_data2.add(mBaseDataBean);
				list_str2.add(mBaseDataBean.BaseName);
			}
		}
		flags2 = new boolean[list_data2.size()];
		for (ModelUsreLogin.BaseDataBean mBaseDataBean : F.mModelUsreLogin.BaseData) {
			if (mBaseDataBean.BaseOrder.startsWith("012_001_")||mBaseDataBean.BaseOrder.startsWith("012_002_")) {
				list_data3.add(mBaseDataBean);
				list_str3.add(mBaseDataBean.BaseName);
			}
		}
		flags3 = new boolean[list_data3.size()];
	}
	public Dialog onCreateDialog(final List<String> list_str,final boolean[] flags,final List<ModelUsreLogin.BaseDataBean> list_data,final TextView mTextView) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle("请选择");
		// The field's own flags array is handed in and written directly, so ticks remain across
		// later openings of the same picker.
		builder.setMultiChoiceItems(list_str.toArray(new String[list_str.size()]), flags, new DialogInterface.OnMultiChoiceClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which, boolean isChecked) {
				// Each tick rebuilds its group's string pair from scratch by scanning all flags,
				// so order follows the list, not click order: ticking item 2 then item 0 of names
				// A,B,C gives "A,C,".
				flags[which] = isChecked;
				if (mTextView.getId()==R.id.mTextView_1) {
					result1="";
					result_code1="";
					for (int i = 0; i < flags.length; i++) {
						if (flags[i]) {
							result1+=list_str.get(i)+",";
							result_code1+=list_data.get(i).BaseID+",";
						}
					}
				}else if (mTextView.getId()==R.id.mTextView_2) {
					result2="";
					result_code2="";
					for (int i = 0; i < flags.length; i++) {
						if (flags[i]) {
							result2+=list_str.get(i)+",";
							result_code2+=list_data.get(i).BaseID+",";
						}
					}
				}else if (mTextView.getId()==R.id.mTextView_3) {
					result3="";
					result_code3="";
					for (int i = 0; i < flags.length; i++) {
						if (flags[i]) {
							result3+=list_str.get(i)+",";
							result_code3+=list_data.get(i).BaseID+",";
						}
					}
				}
			}
		});
		// OK only copies the already built names into the tapped view; the ids stay in
		// result_codeN for the header button.
		builder.setPositiveButton(" 确 定 ", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (mTextView.getId()==R.id.mTextView_1) {
					mTextView.setText(result1);
				}else if (mTextView.getId()==R.id.mTextView_2) {
					mTextView.setText(result2);
				}else if (mTextView.getId()==R.id.mTextView_3) {
					mTextView.setText(result3);
				}
			}
		});
		return builder.create();
	}

	// 头部设置
	@Override
	public void setActionBar(ActionBar head, Context mContext) {
		super.setActionBar(head, mContext);
		mHeadlayout.setTitle("搜索");
		mHeadlayout.setRText("确定");
		// 操作
		mHeadlayout.setRightOnclicker(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
				List<ModelSearch> mModelXwSearchs=new ArrayList<>();
				// An empty id string means nothing is ticked in group 1 and adds no filter.
				if(!TextUtils.isEmpty(result_code1)){
					ModelSearch modelXwSearch=new ModelSearch();
					ModelSearch.ListBean mListBean=new ModelSearch.ListBean();
					// Drops the trailing comma, e.g. "3,7," becomes "3,7"; the non-empty check
					// keeps length-1 from going negative.
					mListBean.Value=result_code1.substring(0,result_code1.length()-1);
					mListBean.Contract="in";
					modelXwSearch.list.add(mListBean);
					// Key is set after add, which still reaches the entry because the list holds
					// this same object.
					mListBean.Key="ConSubType";
					mModelXwSearchs.add(modelXwSearch);
				}
				if(!TextUtils.isEmpty(result_code2)){
					ModelSearch modelXwSearch=new ModelSearch();
					ModelSearch.ListBean mListBean=new ModelSearch.ListBean();
					mListBean.Value=result_code2.substring(0,result_code2.length()-1);
					mListBean.Contract="in";
					modelXwSearch.list.add(mListBean);
					mListBean.Key="ConSubStatus";
					mModelXwSearchs.add(modelXwSearch);
				}
				if(!TextUtils.isEmpty(result_code3)){
					ModelSearch modelXwSearch=new ModelSearch();
					ModelSearch.ListBean mListBean=new ModelSearch.ListBean();
					mListBean.Value=result_code3.substring(0,result_code3.length()-1);
					mListBean.Contract="in";
					modelXwSearch.list.add(mListBean);
					mListBean.Key="ConSubCategory";
					mModelXwSearchs.add(modelXwSearch);
				}
				// Keyword is trimmed; blank input adds no filter, otherwise it becomes a like
				// filter keyed txtLike.
				if(!TextUtils.isEmpty(mTextView_key.getText().toString().trim())){
					ModelSearch modelXwSearch=new ModelSearch();
					ModelSearch.ListBean mListBean=new ModelSearch.ListBean();
					mListBean.Value=mTextView_key.getText().toString().trim();
					mListBean.Contract="like";
					modelXwSearch.list.add(mListBean);
					mListBean.Key="txtLike";
					mModelXwSearchs.add(modelXwSearch);
				}
				// Each ModelSearch holds one entry. The array is serialized with Gson and sent
				// with code 500 to the caller named by from; with nothing chosen, the payload is
				// "[]".
				Frame.HANDLES.sentAll(from, 500, new Gson().toJson(mModelXwSearchs.toArray(new ModelSearch[mModelXwSearchs.size()])));
			}
		});
	}
}
