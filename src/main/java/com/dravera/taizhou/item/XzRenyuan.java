/*
 * A row holder for the people picker. The constructor binds the check box, the name and the
 * department, and set copies one employee into them.
 */
package com.dravera.taizhou.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dravera.taizhou.R;
import com.dravera.taizhou.model.ModelEmploee;

/**
 * Row holder of the people picker: a check box, the name and the department.
 */
public class XzRenyuan extends BaseItem {

	public XzRenyuan(View v) {
		contentview = v;
		this.context = contentview.getContext();
		initView();
	}

	@SuppressLint("InflateParams")
	public static View getView(Context mContext, ViewGroup mViewGroup) {
		View v = LayoutInflater.from(mContext).inflate(R.layout.item_xz_renyuan,
				null);
		XzRenyuan holder = new XzRenyuan(v);
		v.setTag(holder);
		return v;
	}

	public CheckBox mCheckBox;
	public TextView mTextView_name;
	public TextView mTextView_bm;

	private void initView() {
		contentview.setTag(this);
		findVMethod();
	}

	private void findVMethod() {
		mCheckBox = (CheckBox) contentview.findViewById(R.id.mCheckBox);
		mTextView_name = (TextView) contentview.findViewById(R.id.mTextView_name);
		mTextView_bm = (TextView) contentview.findViewById(R.id.mTextView_bm);
	}

	public void set(ModelEmploee.RowsBean item) {
		// set only reads isChecked; nothing here writes a tap back to the item.
		mCheckBox.setChecked(item.isChecked);
		mTextView_name.setText(item.EmpName);
		mTextView_bm.setText(item.EmpDepName);
	}
}
