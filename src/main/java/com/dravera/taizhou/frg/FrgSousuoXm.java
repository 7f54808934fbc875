/*
 * Search screen with a keyword box and a role spinner. When the header's confirm button is
 * pressed, it sends a ModelXmChoose to the handler named "FrgXmChoose". The spinner keeps
 * RoleJoinProject as a one-based position string. A non-blank keyword becomes a single like filter
 * over project number and name, serialized into queryInfo.
 */
package com.dravera.taizhou.frg;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import com.google.gson.Gson;
import com.dravera.taizhou.R;
import com.dravera.taizhou.model.ModelSearchGk;
import com.dravera.taizhou.model.ModelXmChoose;
import com.mdx.framework.Frame;
import com.mdx.framework.widget.ActionBar;

import java.util.ArrayList;
import java.util.List;

public class FrgSousuoXm extends BaseFrg {
	public EditText mTextView_key;
	public ImageView mImageView_del;
	public List<String> list_cyxm=new ArrayList<>();
	/**
	 * Starts at "1", the same value the spinner's first row gives, so an untouched spinner still
	 * sends a role.
	 */
	public String RoleJoinProject="1";
	public Spinner mSpinner2;

	@SuppressWarnings("deprecation")
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.frg_sousuo_xm);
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
		mImageView_del = (ImageView) findViewById(R.id.mImageView_del);
		mSpinner2 = (Spinner) findViewById(R.id.mSpinner2);
		list_cyxm.add("全部");
		list_cyxm.add("项目组成员");
		list_cyxm.add("项目负责人");
		list_cyxm.add("专业负责人");
		list_cyxm.add("设计人员");
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(),R.layout.spinner, list_cyxm);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		mSpinner2.setAdapter(adapter);
		mSpinner2.setSelection(0, true);
		mSpinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,int position, long id) {
				// One-based string of the chosen row: "全部" at position 0 gives "1", and the last
				// of the five rows gives "5".
				RoleJoinProject=""+(position+1);
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}

	public void loaddata() {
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
				ModelXmChoose mModelXmChoose=new ModelXmChoose();
				mModelXmChoose.RoleJoinProject=RoleJoinProject;
				// A blank keyword leaves queryInfo unset, so only the role is sent.
				if(!TextUtils.isEmpty(mTextView_key.getText().toString().trim())){
					ModelSearchGk modelXwSearch=new ModelSearchGk();
					ModelSearchGk.ListBean mListBean=new ModelSearchGk.ListBean();
					mListBean.Value=mTextView_key.getText().toString().trim();
					mListBean.Contract="like";
					mListBean.Key="p.ProjNumber,p.ProjName";
					modelXwSearch.list.add(mListBean);
					// Gson serializes one object; the brackets make it a one-element JSON array.
					mModelXmChoose.queryInfo="["+new Gson().toJson(modelXwSearch)+"]";
				}
				// The target name is fixed here, not read from the intent.
				Frame.HANDLES.sentAll("FrgXmChoose",500, mModelXmChoose);
			}
		});
	}
}
