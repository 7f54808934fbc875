/*
 * Inflates item_xiangmutl_list and keeps its five text views in a holder built once per view,
 * which getView attaches as the view's tag.
 */
package com.dravera.taizhou.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravera.taizhou.R;

public class XiangmutlList extends BaseItem {
	public TextView mTextView_title, mTextView_title2;
	public TextView mTextView_jieduan, mTextView_time, mTextView_fuzeren;


	/**
	 * Because inflate gets a null parent, the root's layout attributes are not resolved against a
	 * parent.
	 */
	@SuppressLint("InflateParams")
	public static View getView(Context context, ViewGroup parent) {
		View convertView = LayoutInflater.from(context).inflate(
				R.layout.item_xiangmutl_list, null);
		convertView.setTag(new XiangmutlList(convertView));
		return convertView;
	}

	public XiangmutlList(View view) {
		contentview = view;
		context = contentview.getContext();
		initView();
	}

	private void initView() {
		contentview.setTag(this);
		findVMethod();
	}

	private void findVMethod() {
		mTextView_title = (TextView) contentview
				.findViewById(R.id.mTextView_title);
		mTextView_title2 = (TextView) contentview
				.findViewById(R.id.mTextView_title2);
		mTextView_jieduan = (TextView) contentview
				.findViewById(R.id.mTextView_jieduan);
		mTextView_fuzeren = (TextView) contentview
				.findViewById(R.id.mTextView_fuzeren);
		mTextView_time = (TextView) contentview
				.findViewById(R.id.mTextView_time);
	}

	/**
	 * Binding is empty: the argument is ignored and no text view is written, so a row shows
	 * whatever its layout or a previous binding left there.
	 */
	public void set(String item) {
		
	}
}
