/*
 * Inflates a five-button dialog layout and ties it to an item object whose onClick closes the
 * dialog. getView builds and tags the view, the constructor binds the buttons, and set must hand
 * in the Dialog before any click, because onClick dismisses it unconditionally.
 */
package com.dravera.taizhou.item;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.dravera.taizhou.R;
import com.mdx.framework.utility.Helper;

public class AddBd extends BaseItem
{
	public Button btn_1,btn_2,btn_5,btn_3,btn_4;
	
	/**
	 * Inflates with a null root, so parent is ignored and no layout params come from it; the lint
	 * warning for that is suppressed.
	 */
	@SuppressLint("InflateParams")
	public static View getView(Context mContext, ViewGroup parent)
	{
		View view = LayoutInflater.from(mContext).inflate(
				R.layout.item_add_bd, null);
		view.setTag(new AddBd(view));
		return view;
	}

	public AddBd(View view)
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
		btn_1=(Button) contentview.findViewById(R.id.btn_1);
		btn_2=(Button) contentview.findViewById(R.id.btn_2);
		btn_5=(Button) contentview.findViewById(R.id.btn_5);
		btn_3=(Button) contentview.findViewById(R.id.btn_3);
		btn_4=(Button) contentview.findViewById(R.id.btn_4);
		
		btn_1.setOnClickListener(Helper.delayClickLitener(this));
		btn_2.setOnClickListener(Helper.delayClickLitener(this));
		btn_3.setOnClickListener(Helper.delayClickLitener(this));
		btn_4.setOnClickListener(Helper.delayClickLitener(this));
		btn_5.setOnClickListener(Helper.delayClickLitener(this));
	}

	public Dialog mDialog;

	public void set(Dialog mDialog)
	{
		this.mDialog=mDialog;
	}
	@Override
	public void onClick(View v)
	{
		// Every button has the same effect: there is no branch on the view id, only the dismissal.
		mDialog.dismiss();
		
		
	}
}
