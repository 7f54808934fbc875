/*
 * Shows a read-only row for a ModelSBList.RowsBean, putting its equipment number, name, model and
 * chosen quantity into four text views. getView inflates the row, and set fills it each time it is
 * bound.
 */
package com.dravera.taizhou.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravera.taizhou.R;
import com.dravera.taizhou.model.ModelSBList;

public class ShebeiSon extends BaseItem
{

	public TextView mTextView_fz;
	public TextView mTextView_fdx;
	public TextView mTextView_jl;
	public TextView mTextView_ff;

	@SuppressLint("InflateParams")
	public static View getView(Context context, ViewGroup viewGroup)
	{

		// The viewGroup argument is ignored; inflating without a parent is why InflateParams is
		// suppressed.
		View convertView = LayoutInflater.from(context).inflate(R.layout.item_shebei_son, null);
		convertView.setTag(new ShebeiSon(convertView));
		return convertView;
	}

	public ShebeiSon(View view)
	{
		this.contentview = view;
		context = contentview.getContext();
		initView();
	}

	private void initView()
	{
		contentview.setTag(this);
		findVMethod();
	}

	private void findVMethod()
	{
		mTextView_fz = (TextView) contentview.findViewById(R.id.mTextView_fz);
		mTextView_fdx = (TextView) contentview.findViewById(R.id.mTextView_fdx);
		mTextView_jl = (TextView) contentview.findViewById(R.id.mTextView_jl);
		mTextView_ff = (TextView) contentview.findViewById(R.id.mTextView_ff);
	}

	/**
	 * Shows the values without labels; each null field ends up as whatever TextView shows for null
	 * text.
	 */
	public void set(ModelSBList.RowsBean mRowsBean)
	{
		mTextView_fz.setText(mRowsBean.EquipNumber);
		mTextView_fdx.setText(mRowsBean.EquipName);
		mTextView_jl.setText(mRowsBean.EquipModel);
		// Number is joined with "" so the text is the number itself, not a string resource lookup.
		mTextView_ff.setText(mRowsBean.Number + "");
	}
}
