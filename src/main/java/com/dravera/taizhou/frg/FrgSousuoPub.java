/*
 * Shows a single keyword box, with an optional hint passed in the intent. On the header's confirm
 * button it closes the screen and sends the raw text, with code type, to the caller named by the
 * from extra.
 */
package com.dravera.taizhou.frg;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.dravera.taizhou.R;
import com.mdx.framework.Frame;
import com.mdx.framework.widget.ActionBar;

public class FrgSousuoPub extends BaseFrg {
	public EditText mTextView_key;
	public ImageView mImageView_del;
	public String from;
	/**
	 * Code passed with the result; the other search screens send the same value 500 as a literal.
	 */
	public static final int type = 500;
	public String hint;

	@SuppressWarnings("deprecation")
	protected void create(Bundle savedInstanceState) {
		from=this.getActivity().getIntent().getStringExtra("from");
		hint=this.getActivity().getIntent().getStringExtra("hint");
		setContentView(R.layout.frg_sousuo_pub);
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
		mImageView_del.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mTextView_key.setText("");
			}
		});
	}

	public void loaddata() {
		// Without a hint extra, the layout's own hint stays.
		if (!TextUtils.isEmpty(hint)) {
			mTextView_key.setHint(hint);
		}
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
				// Sent untrimmed and even when empty, unlike the other search screens, which trim
				// and skip blank keywords.
				Frame.HANDLES.sentAll(from,type, mTextView_key.getText().toString());
			}
		});
	}
}
