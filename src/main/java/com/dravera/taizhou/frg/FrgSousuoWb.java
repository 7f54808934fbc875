/*
 * Search screen with a keyword box and one multi-select picker over BaseData entries whose
 * BaseOrder starts with "055_". findVMethod builds the parallel bean and name lists and the tick
 * array. The picker dialog edits a copy of the ticks, which OK commits into flags, result and
 * result_code. The header's confirm button closes the screen and sends the chosen ids and keyword,
 * as a JSON array of ModelSearch filters, to the caller named by the intent's from extra.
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

public class FrgSousuoWb extends BaseFrg {
	public EditText mTextView_key;
	public ImageView mImageView_del;
	public String from;
	/**
	 * list_data, list_str and flags are index-aligned: entry i of each describes the same item.
	 */
	public List<ModelUsreLogin.BaseDataBean> list_data=new ArrayList<>();
	public List<String> list_str=new ArrayList<>();
	public TextView mSpinner;
	public boolean[] flags;
	/**
	 * Ticked names and BaseIDs, each followed by a comma, rebuilt only on OK; empty until the
	 * first OK.
	 */
	public String result="";
	public String result_code="";

	@SuppressWarnings("deprecation")
	protected void create(Bundle savedInstanceState) {
		from=this.getActivity().getIntent().getStringExtra("from");
		setContentView(R.layout.frg_sousuo_wb);
		// 初始化
		initView();
		loaddata();
	}

	private void initView() {
		// find
		findVMethod();
	}

	private void findVMethod() {
		mTextView_key = (EditText) findViewById(R.id.mTextView_key);
		mSpinner = (TextView) findViewById(R.id.mSpinner);
		mImageView_del = (ImageView) findViewById(R.id.mImageView_del);
		// Reads the logged-in data while finding views; items keep their BaseData order.
		for (ModelUsreLogin.BaseDataBean mBaseDataBean : F.mModelUsreLogin.BaseData) {
			if (mBaseDataBean.BaseOrder.startsWith("055_")) {
				list_data.add(mBaseDataBean);
				list_str.add(mBaseDataBean.BaseName);
			}
		}
		// Sized after the list is filled; kept for the fragment's lifetime so confirmed choices
		// survive reopening the dialog.
		flags = new boolean[list_data.size()];
		mSpinner.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onCreateDialog().show();
			}
		});
		mImageView_del.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mTextView_key.setText("");
			}
		});
	}

	public void loaddata() {
	}

	public Dialog onCreateDialog() {
		// Ticks go to a copy; only OK makes them the choice, so a dismissed dialog changes nothing.
		final boolean[] checked = flags.clone();
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle("请选择");
		// Passing checked makes the dialog open showing the committed ticks.
		builder.setMultiChoiceItems(list_str.toArray(new String[list_str.size()]), checked, new DialogInterface.OnMultiChoiceClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which, boolean isChecked) {
				checked[which] = isChecked;
			}
		});
		builder.setPositiveButton(" 确 定 ", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// OK takes the ticks, then both strings are rebuilt from them, each item followed
				// by a comma; the shown text and the ids searched stay the same choice.
				flags = checked;
				result="";
				result_code="";
				for (int i = 0; i < flags.length; i++) {
					if (flags[i]) {
						result+=list_str.get(i)+",";
						result_code+=list_data.get(i).BaseID+",";
					}
				}
				mSpinner.setText(result);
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
				// Nothing ticked leaves result_code empty and adds no filter; otherwise its
				// trailing comma is cut, e.g. "4,9," becomes "4,9".
				if(!TextUtils.isEmpty(result_code)){
					ModelSearch modelXwSearch=new ModelSearch();
					ModelSearch.ListBean mListBean=new ModelSearch.ListBean();
					mListBean.Value=result_code.substring(0,result_code.length()-1);
					mListBean.Contract="in";
					modelXwSearch.list.add(mListBean);
					// Key set after add still reaches the entry, as the list holds this same
					// object.
					mListBean.Key="ProjSubTypeState";
					mModelXwSearchs.add(modelXwSearch);
				}
				// Trimmed keyword; blank adds nothing, otherwise it becomes a like filter keyed
				// txtLike.
				if(!TextUtils.isEmpty(mTextView_key.getText().toString().trim())){
					ModelSearch modelXwSearch=new ModelSearch();
					ModelSearch.ListBean mListBean=new ModelSearch.ListBean();
					mListBean.Value=mTextView_key.getText().toString().trim();
					mListBean.Contract="like";
					modelXwSearch.list.add(mListBean);
					mListBean.Key="txtLike";
					mModelXwSearchs.add(modelXwSearch);
				}
				// With no picks and no keyword, the sent JSON is "[]".
				Frame.HANDLES.sentAll(from, 500, new Gson().toJson(mModelXwSearchs.toArray(new ModelSearch[mModelXwSearchs.size()])));
			}
		});
	}
}
