/*
 * Builds a mail search form with a keyword box and two date fields. Each date field is filled by
 * its own date dialog. Tapping the action bar's confirm button closes the screen and broadcasts
 * the entered conditions to the "FrgYoujianList" handler. For type 4 the three raw texts go out in
 * a ModelLaji with message code 2. For any other type a JSON array of search objects goes out with
 * code 500, one object per non-empty field, and the field keys depend on whether type is 1.
 */
package com.dravera.taizhou.frg;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.landetia.newMenu.DateDfSelectDialog;
import com.google.gson.Gson;
import com.dravera.taizhou.R;
import com.dravera.taizhou.model.ModelLaji;
import com.dravera.taizhou.model.ModelSearch;
import com.dravera.taizhou.model.ModelSearchGk;
import com.mdx.framework.Frame;
import com.mdx.framework.widget.ActionBar;

import java.util.ArrayList;
import java.util.List;

public class FrgSousuoYj extends BaseFrg {
	public EditText mTextView_key;
	public ImageView mImageView_del;
	public TextView mTextView_1,mTextView_2;
	/**
	 * Read from the launching intent's "type" extra, defaulting to 0. It decides which message
	 * confirm sends, and for type 1 it switches the search keys to the "FK_OaMailRead_Id." paths.
	 */
	public int type;
	/**
	 * Each date field has its own dialog, so the two selections stay apart. Both dialogs are built
	 * with the same arguments (null and 3).
	 */
	public DateDfSelectDialog mDateSelectDialog,mDateSelectDialog2;

	@Override
	protected void create(Bundle savedInstanceState) {
		type=getActivity().getIntent().getIntExtra("type", 0);
		setContentView(R.layout.frg_sousuo_yj);
		initView();
		loaddata();
	}

	private void initView() {

		findVMethod();
	}
	
	private void findVMethod() {
		mDateSelectDialog=new DateDfSelectDialog(getContext(), null, 3);
		mDateSelectDialog2=new DateDfSelectDialog(getContext(), null, 3);
		mTextView_key=(EditText)findViewById(R.id.mTextView_key);
		mImageView_del=(ImageView)findViewById(R.id.mImageView_del);
		mTextView_1=(TextView)findViewById(R.id.mTextView_1);
		mTextView_2=(TextView)findViewById(R.id.mTextView_2);
		mImageView_del.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Only the keyword is cleared; any chosen dates stay in their fields.
				mTextView_key.setText("");
			}
		});
		mTextView_1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mDateSelectDialog.show();
			}
		});
		mTextView_2.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mDateSelectDialog2.show();
			}
		});
		mDateSelectDialog.setOnSelected(new DateDfSelectDialog.OnSelected() {
			
			@Override
			public void onSelected(Dialog dia, String selected) {
				// The selected string is stored only as displayed text and read back from the
				// TextView on confirm, so the date sent is exactly the string the dialog returned.
				mTextView_1.setText(selected);
			}
		});
		mDateSelectDialog2.setOnSelected(new DateDfSelectDialog.OnSelected() {
			
			@Override
			public void onSelected(Dialog dia, String selected) {
				mTextView_2.setText(selected);
			}
		});
	}
	
	public void loaddata() {
		
	}
	
	@Override
	public void setActionBar(ActionBar actionBar, Context context) {
		super.setActionBar(actionBar, context);
		mHeadlayout.setTitle("搜索");
		mHeadlayout.setRText("确定");
		mHeadlayout.setRightOnclicker(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The screen is finished first. The conditions are then read from the views in
				// this same click handler and broadcast.
				finish();
				if (type==4) {//垃圾管理
					ModelLaji mModelLaji=new ModelLaji();
					mModelLaji.txtCondtion=mTextView_key.getText().toString().trim();
					mModelLaji.DateLower=mTextView_1.getText().toString().trim();
					mModelLaji.DateUpper=mTextView_2.getText().toString().trim();
					// Empty fields are sent as empty strings here, since this branch applies no
					// emptiness checks and no JSON conversion.
					Frame.HANDLES.sentAll("FrgYoujianList", 2, mModelLaji);
				}else {
					// Each condition gets its own search object holding a single list entry, so
					// the payload is an array of one-entry objects. A field left blank adds
					// nothing to it.
					List<Object> mModelXwSearchs=new ArrayList<Object>();
					//判断输入框是否录入 添加查询 (关键字)
					if(!TextUtils.isEmpty(mTextView_key.getText().toString().trim())){
						ModelSearchGk modelXwSearch=new ModelSearchGk();
						ModelSearchGk.ListBean mListBean=new ModelSearchGk.ListBean();
						mListBean.Value=mTextView_key.getText().toString().trim();
						mListBean.Contract="like";
						// The bean is added before its Key is assigned; the list holds the same
						// object, so the key set below still ends up in it.
						modelXwSearch.list.add(mListBean);
						if (type==1) {//自己我收到的邮件
							// For type 1 the key is a comma-separated pair of field paths,
							// compared with the "like" operator.
							mListBean.Key="FK_OaMailRead_Id.MailTitle,FK_OaMailRead_Id.CreatorEmpName";
						}else {
							mListBean.Key="MailTitle";
						}
						mModelXwSearchs.add(modelXwSearch);
					}
					// One variable serves both date bounds, and each branch assigns a fresh bean
					// to it.
					ModelSearch.ListBean mListBean;
					//时间 范围 下限
					if (!TextUtils.isEmpty(mTextView_1.getText().toString().trim())){
						ModelSearch modelXwSearch=new ModelSearch();
						mListBean=new ModelSearch.ListBean();
						mListBean.Value=mTextView_1.getText().toString().trim();
						mListBean.Contract=">=";
						// Only the date entries carry filedType "Date"; the keyword entry leaves
						// it unset.
						mListBean.filedType="Date";
						modelXwSearch.list.add(mListBean);
						if (type==1) {//自己我收到的邮件
							mListBean.Key="FK_OaMailRead_Id.MailDate";
						}else {
							mListBean.Key="MailDate";
						}
						mModelXwSearchs.add(modelXwSearch);
					}
					//时间 范围 上限
					if (!TextUtils.isEmpty(mTextView_2.getText().toString().trim())){
						ModelSearch modelXwSearch=new ModelSearch();
						mListBean=new ModelSearch.ListBean();
						mListBean.Value=mTextView_2.getText().toString().trim();
						mListBean.Contract="<=";
						mListBean.filedType="Date";
						modelXwSearch.list.add(mListBean);
						if (type==1) {//自己我收到的邮件
							mListBean.Key="FK_OaMailRead_Id.MailDate";
						}else {
							mListBean.Key="MailDate";
						}
						mModelXwSearchs.add(modelXwSearch);
					}
					//条件传递
					Frame.HANDLES.sentAll("FrgYoujianList", 500,new Gson().toJson(mModelXwSearchs.toArray(new Object[mModelXwSearchs.size()])));
				}
			}
		});
	}
}
