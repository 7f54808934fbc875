/*
 * Renders one ModelBgsqList.RowsBean as five text lines: project name, Number with ProjNumber,
 * creator with FormDate, two ColAttVal fields, and flow status. getView inflates and tags the
 * view, the constructor caches the TextViews, and set overwrites every one of them on each call,
 * so a recycled row keeps nothing from its previous bean.
 */
package com.dravera.taizhou.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravera.taizhou.R;
import com.dravera.taizhou.model.ModelBgsqList;
import com.dravera.taizhou.util.UtilDate;

public class BgsjList extends BaseItem
{
	public TextView mTextView_title, mTextView_title_fu, mTextView_content,
			mTextView_content2,mTextView_content3;

	@SuppressLint("InflateParams")
	public static View getView(Context mContext, ViewGroup parent)
	{
		View view = LayoutInflater.from(mContext).inflate(R.layout.item_bgsj_list,
				null);
		view.setTag(new BgsjList(view));
		return view;
	}

	public BgsjList(View view)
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
		mTextView_title = (TextView) contentview
				.findViewById(R.id.mTextView_title);
		mTextView_title_fu = (TextView) contentview
				.findViewById(R.id.mTextView_title_fu);
		mTextView_content = (TextView) contentview
				.findViewById(R.id.mTextView_content);
		mTextView_content2 = (TextView) contentview
				.findViewById(R.id.mTextView_content2);
		mTextView_content3 = (TextView) findViewById(R.id.mTextView_content3);
	}

	public void set(ModelBgsqList.RowsBean mRowsBean)
	{
		mTextView_title.setText(mRowsBean.ProjName);
		// Each composite line joins a fixed label and a value, then a run of spaces as a visual
		// gap, then the next label and value.
		mTextView_title_fu.setText("编号：" + mRowsBean.Number + "     项目编号："+mRowsBean.ProjNumber);
		mTextView_content.setText("发起人：" + mRowsBean.CreatorEmpName + "     签发日期：" + UtilDate.changeTime(mRowsBean.FormDate));
		mTextView_content2.setText("工程部位：" + mRowsBean.ColAttVal1 + "     变更原因：" + mRowsBean.ColAttVal4);
		// TextUtils.isEmpty treats null and "" alike, so a row without FlowStatusName shows the
		// fixed fallback label instead of "null" or a blank.
		mTextView_content3.setText("流程进度：" +(TextUtils.isEmpty(mRowsBean.FlowStatusName)?"未审批":mRowsBean.FlowStatusName));
	}
}
