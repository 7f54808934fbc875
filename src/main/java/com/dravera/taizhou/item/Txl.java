/*
 * A row holder for the address book. set shows an optional group header, then the name, department
 * and portrait, with the portrait drawn as a circle.
 */
package com.dravera.taizhou.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravera.taizhou.R;
import com.dravera.taizhou.model.ModelEmploee;
import com.mdx.framework.widget.MImageView;

/**
 * 通讯录的一行：组名（拼音首字母或部门，每组第一行才有）、头像、姓名和部门。
 */
public class Txl extends BaseItem {

	public TextView mTextView_title;
	public MImageView mImageView_touxiang;
	public TextView mTextView_name;
	public TextView mTextView_bumen;

	@SuppressLint("InflateParams")
	public static View getView(Context context, ViewGroup parent) {
		View v = LayoutInflater.from(context).inflate(R.layout.item_gukedanwei2, null);
		v.setTag(new Txl(v));
		return v;
	}

	public Txl(View contentview) {
		this.contentview = contentview;
		this.context = contentview.getContext();
		initView();
	}

	private void initView() {
		contentview.setTag(this);
		findVMethod();
	}

	private void findVMethod() {
		mTextView_title = (TextView) findViewById(R.id.mTextView_title);
		mImageView_touxiang = (MImageView) findViewById(R.id.mImageView_touxiang);
		mTextView_name = (TextView) findViewById(R.id.mTextView_name);
		mTextView_bumen = (TextView) findViewById(R.id.mTextView_bumen);
	}

	/**
	 * title 为 null 时不显示组名
	 */
	public void set(ModelEmploee.RowsBean item, String title) {
		mTextView_title.setText(title);
		// Only null hides the header; an empty string is not null, so it still shows an empty
		// header.
		mTextView_title.setVisibility(title == null ? View.GONE : View.VISIBLE);
		mTextView_name.setText(item.EmpName);
		mTextView_bumen.setText(item.EmpDepName);
		// EmpHead goes straight to the image view and is drawn as a circle.
		mImageView_touxiang.setObj(item.EmpHead);
		mImageView_touxiang.setCircle(true);
	}
}
