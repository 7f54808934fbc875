/*
 * Content view of a dialog with two actions for a ModelXmBdList.RowsBean. set supplies the dialog
 * and the row, and each click dismisses the dialog first. The first button opens the approval
 * progress list inside TitleAct, or shows a toast when the row has no flow. The second button
 * opens the attachment list for the row's reference id and table.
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
import com.dravera.taizhou.frg.FrgFujianList;
import com.dravera.taizhou.frg.FrgShpjnduList;
import com.dravera.taizhou.model.ModelXmBdList;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.utility.Helper;

public class ShenpjinduPop extends BaseItem
{

	public Button btn_1;
	public Button btn_2;
	public Button btn_canel;
	/**
	 * Dialog this view sits in; it is dismissed on every click, including cancel.
	 */
	public Dialog item;
	public ModelXmBdList.RowsBean mRowsBean;

	@SuppressLint("InflateParams")
	public static View getView(Context context, ViewGroup viewGroup)
	{

		View convertView = LayoutInflater.from(context).inflate(R.layout.item_shenpjindu_pop, null);
		convertView.setTag(new ShenpjinduPop(convertView));
		return convertView;
	}

	public ShenpjinduPop(View view)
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
		btn_1 = (Button) contentview.findViewById(R.id.btn_1);
		btn_canel = (Button) contentview.findViewById(R.id.btn_canel);
		// btn_2 is looked up through the inherited findViewById rather than contentview.
		btn_2 = (Button) findViewById(R.id.btn_2);

		btn_1.setOnClickListener(Helper.delayClickLitener(this));
		btn_2.setOnClickListener(Helper.delayClickLitener(this));
		btn_canel.setOnClickListener(Helper.delayClickLitener(this));

	}

	/**
	 * Must run before the first click; onClick uses both values without a null check.
	 */
	public void set(Dialog item, ModelXmBdList.RowsBean mRowsBean)
	{
		this.item = item;
		this.mRowsBean = mRowsBean;
	}

	@Override
	public void onClick(View view)
	{
		item.dismiss();
		if (R.id.btn_1 == view.getId())
		{
			// A FlowID of 0 means there is nothing to show, so a toast replaces the navigation.
			if (mRowsBean.FlowID != 0)

				Helper.startActivity(context, FrgShpjnduList.class, TitleAct.class,"id",""+mRowsBean.FlowID);
			else
				Helper.toast("暂无审批进度", context);
		} else if (R.id.btn_2 == view.getId())
		{
			// Extras go in as key and value pairs; ""+ turns the numeric FlowRefID into the String
			// value stored under "id".
			Helper.startActivity(context, FrgFujianList.class, TitleAct.class, "id",""+mRowsBean.FlowRefID,"refTable", mRowsBean.RefTable_file);

		} else if (R.id.btn_canel == view.getId())
		{
		}
	}
}
