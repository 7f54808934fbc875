/*
 * Holds a single text view for a ModelJshiDetail list entry. getView inflates the layout and tags
 * it with this holder, and set shows the entry's AlertEmpName.
 */
package com.dravera.taizhou.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravera.taizhou.R;
import com.dravera.taizhou.model.ModelJshiDetail;

public class Jshry extends BaseItem {

	public Jshry(View v) {
		contentview = v;
		this.context = contentview.getContext();
		initView();
	}

	@SuppressLint("InflateParams")
	public static View getView(Context mContext, ViewGroup mViewGroup) {
		View v = LayoutInflater.from(mContext).inflate(R.layout.item_jshry,
				null);
		Jshry holder = new Jshry(v);
		v.setTag(holder);
		return v;
	}

	public TextView mTextView;

	private void initView() {
		contentview.setTag(this);
		findVMethod();
	}

	private void findVMethod() {
		mTextView = (TextView) findViewById(R.id.mTextView);
	}

	/**
	 * A null AlertEmpName shows as an empty line, because TextView treats null text as empty.
	 */
	public void set(ModelJshiDetail.ListBean item) {
		mTextView.setText(item.AlertEmpName);
	}
}
