/*
 * Displays a single driver entry as one line of text in a list row. getView inflates and tags the
 * view, the constructor caches the TextView, and set writes CarDriver into it, replacing whatever
 * an earlier bean put there.
 */
package com.dravera.taizhou.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravera.taizhou.R;
import com.dravera.taizhou.model.ModelDriverList;

public class DirverList extends BaseItem
{
	public TextView mTextView;

	@SuppressLint("InflateParams")
	public static View getView(Context mContext, ViewGroup parent)
	{
		View view = LayoutInflater.from(mContext).inflate(
				R.layout.item_dirver_list, null);
		view.setTag(new DirverList(view));
		return view;
	}

	public DirverList(View view)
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
		mTextView = (TextView) contentview
				.findViewById(R.id.mTextView);
	}

	/**
	 * Called once per bind; only CarDriver is read from the model.
	 */
	public void set(ModelDriverList mModelDriverList)
	{
		mTextView.setText(mModelDriverList.CarDriver);
	}
	
}
