/*
 * Inflates a dialog layout and attaches a holder that looks up no views. Its set method ignores
 * the string it is given, so everything shown comes from the layout file.
 */
package com.dravera.taizhou.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dravera.taizhou.R;

public class TijiaoxiayibuPop extends BaseItem
{

	@SuppressLint("InflateParams")
	public static View getView(Context context, ViewGroup viewGroup)
	{

		// The viewGroup argument is not used; the null root is why InflateParams is suppressed.
		View convertView = LayoutInflater.from(context).inflate(R.layout.item_tijiaoxiayibu_pop, null);
		convertView.setTag(new TijiaoxiayibuPop(convertView));
		return convertView;
	}

	public TijiaoxiayibuPop(View view)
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
	}

	/**
	 * The argument is ignored, so calling this changes nothing on screen.
	 */
	public void set(String item)
	{
	}

}
