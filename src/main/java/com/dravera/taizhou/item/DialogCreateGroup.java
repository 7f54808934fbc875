/*
 * Inflates a two-button dialog body: one button closes the dialog and opens FrgCreateQun in a
 * NoTitleAct screen, and the other only closes it. The constructor binds both buttons to onClick,
 * and set must supply the Dialog before the first tap, since onClick dismisses it before checking
 * which button was pressed.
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
import com.dravera.taizhou.frg.FrgCreateQun;
import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.utility.Helper;

public class DialogCreateGroup extends BaseItem
{
	public Button btn_1, btn_canel;

	@SuppressLint("InflateParams")
	public static View getView(Context context, ViewGroup parent)
	{
		View view = LayoutInflater.from(context).inflate(
				R.layout.item_dialog_create_group, null);
		view.setTag(new DialogCreateGroup(view));
		return view;
	}

	public DialogCreateGroup(View view)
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
		btn_1 = (Button) contentview.findViewById(R.id.btn_1);
		btn_canel = (Button) contentview.findViewById(R.id.btn_canel);
		
		btn_1.setOnClickListener(Helper.delayClickLitener(this));
		btn_canel.setOnClickListener(Helper.delayClickLitener(this));
	}

	public Dialog item;

	public void set(Dialog item)
	{
		this.item = item;
	}

	@Override
	public void onClick(View v)
	{
		item.dismiss();

		// Dismissing first means the dialog is closed in both branches, so the cancel branch needs
		// no further work.
		if (R.id.btn_1 == v.getId()) // 创建群
		{
			Helper.startActivity(context, FrgCreateQun.class, NoTitleAct.class);
		}
		else if (R.id.btn_canel == v.getId())
		{

		}

	}
}
