/*
 * Renders one ModelCgList.RowsBean as a list row: EquipGetCustomer, EquipGetMenoy with
 * EquipGetApplyDate, creator with EquipGetDate, EquipGetNote, and flow status. getView inflates
 * and tags the view, the constructor caches all five TextViews, and set overwrites every one on
 * each call, so recycled rows keep nothing from earlier beans.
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
import com.dravera.taizhou.model.ModelCgList;
import com.dravera.taizhou.util.UtilDate;

public class CgList extends BaseItem
{
	public TextView mTextView_title, mTextView_title_fu, mTextView_content, mTextView_content1, mTextView_content2;

	@SuppressLint("InflateParams")
	public static View getView(Context mContext, ViewGroup parent)
	{
		View view = LayoutInflater.from(mContext).inflate(R.layout.item_cg_list,
				null);
		view.setTag(new CgList(view));
		return view;
	}

	public CgList(View view)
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
		mTextView_content1 = (TextView) contentview
				.findViewById(R.id.mTextView_content1);
		mTextView_content2 = (TextView) contentview
				.findViewById(R.id.mTextView_content2);
	}

	public void set(ModelCgList.RowsBean mRowsBean)
	{
		mTextView_title.setText("外委单位：" + mRowsBean.EquipGetCustomer);
		// Both dates pass through UtilDate.changeTime before display, while the amount is
		// concatenated as it is, in whatever form its string conversion gives.
		mTextView_title_fu.setText("金额：" + mRowsBean.EquipGetMenoy
				+ "      申请时间：" + UtilDate.changeTime(mRowsBean.EquipGetApplyDate));
		mTextView_content.setText("发起人：" + mRowsBean.CreatorEmpName
				+ "      采购时间：" + UtilDate.changeTime(mRowsBean.EquipGetDate));
		mTextView_content1.setText("备注：" + mRowsBean.EquipGetNote);
		// A null or empty FlowStatusName shows a fixed fallback label, so rows without a status
		// still show text rather than "null" or a blank.
		mTextView_content2.setText("流程进度：" +(TextUtils.isEmpty(mRowsBean.FlowStatusName)?"未审批":mRowsBean.FlowStatusName));
	}
}
