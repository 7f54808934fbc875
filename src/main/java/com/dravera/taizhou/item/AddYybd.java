/*
 * Shows six buttons in a dialog; each tap closes the dialog and opens FrgPubWeb hosted in
 * TitleAct, configured for one OaStampId value. getView inflates and tags the view, the
 * constructor binds the buttons to onClick, and set must supply the Dialog before the first tap.
 * All six launches pass identical RefTable, addUrl and editUrl extras and differ only in the
 * title_tou text and the endUrl suffix.
 */
package com.dravera.taizhou.item;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.dravera.taizhou.F;
import com.dravera.taizhou.R;
import com.dravera.taizhou.frg.FrgPubWeb;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.utility.Helper;

public class AddYybd extends BaseItem
{
	public Button btn_1,btn_3,btn_4,btn_5,btn_6,btn_2;
	
	/**
	 * A null inflation root leaves parent unused, so its layout params are not applied.
	 */
	@SuppressLint("InflateParams")
	public static View getView(Context mContext, ViewGroup parent)
	{
		View view = LayoutInflater.from(mContext).inflate(
				R.layout.item_add_yybd, null);
		view.setTag(new AddYybd(view));
		return view;
	}

	public AddYybd(View view)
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
		btn_3=(Button) contentview.findViewById(R.id.btn_3);
		btn_4=(Button) contentview.findViewById(R.id.btn_4);
		btn_5=(Button) contentview.findViewById(R.id.btn_5);
		btn_6=(Button) contentview.findViewById(R.id.btn_6);
		btn_2=(Button) contentview.findViewById(R.id.btn_2);
		
		btn_1.setOnClickListener(Helper.delayClickLitener(this));
		btn_3.setOnClickListener(Helper.delayClickLitener(this));
		btn_4.setOnClickListener(Helper.delayClickLitener(this));
		btn_5.setOnClickListener(Helper.delayClickLitener(this));
		btn_6.setOnClickListener(Helper.delayClickLitener(this));
		btn_2.setOnClickListener(Helper.delayClickLitener(this));
	}

	public Dialog mDialog;

	public void set(Dialog mDialog)
	{
		this.mDialog=mDialog;
	}
	@Override
	public void onClick(View v)
	{
		// Runs before the id checks, so the dialog closes first whichever branch follows,
		// including when none matches.
		mDialog.dismiss();
		
		// Extras go to Helper.startActivity as alternating key/value arguments; for example btn_3
		// sends its own title_tou and endUrl "&OaStampId=7", while btn_1 sends "&OaStampId=4". The
		// button ids and the OaStampId values do not follow the same order, so check each branch
		// when adding or moving a button.
		if(R.id.btn_1==v.getId())
		{
			Helper.startActivity(context, FrgPubWeb.class, TitleAct.class,
					"RefTable", F.refTable_OaStampUse, "title_tou", "出图章登记(项目出图)","addUrl","/Oa/OaStampUseMobile/Info?a=","editUrl","/Oa/OaStampUseMobile/editInfo?id="
					,"endUrl","&OaStampId=4");
		}
		else if(R.id.btn_3==v.getId())
		{
			Helper.startActivity(context, FrgPubWeb.class, TitleAct.class,
					"RefTable", F.refTable_OaStampUse, "title_tou", "公章登记(项目出图)","addUrl","/Oa/OaStampUseMobile/Info?a=","editUrl","/Oa/OaStampUseMobile/editInfo?id="
					,"endUrl","&OaStampId=7");
		}
		else if(R.id.btn_4==v.getId())
		{
			Helper.startActivity(context, FrgPubWeb.class, TitleAct.class,
					"RefTable", F.refTable_OaStampUse, "title_tou", "出图章登记(联系单出图)","addUrl","/Oa/OaStampUseMobile/Info?a=","editUrl","/Oa/OaStampUseMobile/editInfo?id="
					,"endUrl","&OaStampId=6");
		}
		else if(R.id.btn_5==v.getId())
		{
			Helper.startActivity(context, FrgPubWeb.class, TitleAct.class,
					"RefTable", F.refTable_OaStampUse, "title_tou", "公章登记","addUrl","/Oa/OaStampUseMobile/Info?a=","editUrl","/Oa/OaStampUseMobile/editInfo?id="
					,"endUrl","&OaStampId=5");
		}
		else if(R.id.btn_6==v.getId())
		{
			Helper.startActivity(context, FrgPubWeb.class, TitleAct.class,
					"RefTable", F.refTable_OaStampUse, "title_tou", "法人章登记","addUrl","/Oa/OaStampUseMobile/Info?a=","editUrl","/Oa/OaStampUseMobile/editInfo?id="
					,"endUrl","&OaStampId=2");
		}
		 else if(R.id.btn_2==v.getId())
		{
			Helper.startActivity(context, FrgPubWeb.class, TitleAct.class,
					"RefTable", F.refTable_OaStampUse, "title_tou", "办公室章登记","addUrl","/Oa/OaStampUseMobile/Info?a=","editUrl","/Oa/OaStampUseMobile/editInfo?id="
					,"endUrl","&OaStampId=1");
		}
	}
}
