/*
 * A row holder for the car picker. getView inflates the layout and tags it with a holder that
 * binds three text views, and set writes labelled car details into them.
 */
package com.dravera.taizhou.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravera.taizhou.R;
import com.dravera.taizhou.model.ModelCarList;

/**
 * Row of the car picker: model and plate, seats and fuel, driver and whether the car can be used.
 */
public class ChelianxuanzeList extends BaseItem
{
	public TextView mTextView_title, mTextView_title_fu, mTextView_content;

	@SuppressLint("InflateParams")
	public static View getView(Context mContext, ViewGroup parent)
	{
		// Inflating with a null parent means the root's layout params are not applied.
		View view = LayoutInflater.from(mContext).inflate(R.layout.item_chelianxuanze_list, null);
		// The constructor has already tagged the view with this same holder, so this stores the
		// same object again.
		view.setTag(new ChelianxuanzeList(view));
		return view;
	}

	public ChelianxuanzeList(View view)
	{
		super();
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
		mTextView_title = (TextView) contentview.findViewById(R.id.mTextView_title);
		mTextView_title_fu = (TextView) contentview.findViewById(R.id.mTextView_title_fu);
		mTextView_content = (TextView) contentview.findViewById(R.id.mTextView_content);
	}

	public void set(ModelCarList.RowsBean mRowsBean)
	{
		// The labelled pairs are joined by a fixed run of spaces on each line.
		mTextView_title.setText("车型：" + mRowsBean.CarName + "      车牌号：" + mRowsBean.CarNumber);
		mTextView_title_fu.setText("座位数：" + mRowsBean.CarSeat + "      油品：" + mRowsBean.CarOil);
		mTextView_content.setText("驾驶员：" + mRowsBean.CarDriver + "      状态：" + mRowsBean.CarIsUse);
	}
}
