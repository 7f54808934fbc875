/*
 * Renders one list row for a ModelXmBdList.RowsBean: the creator's avatar and name, flow status,
 * flow name, current node and start date. getView inflates and tags the view, the constructor
 * caches the child views, and set fills them for each row, so set must run after construction.
 */
package com.dravera.taizhou.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravera.taizhou.R;
import com.dravera.taizhou.frg.FrgTxl;
import com.dravera.taizhou.model.ModelEmploee;
import com.dravera.taizhou.model.ModelXmBdList;
import com.dravera.taizhou.util.UtilDate;
import com.mdx.framework.widget.MImageView;

public class Bd extends BaseItem
{
	public TextView mTextView_name, mTextView_state, mTextView_content,
			mTextView_content2,mTextView_time;
	public MImageView mMImageView; // 头像

	@SuppressLint("InflateParams")
	public static View getView(Context mContext, ViewGroup parent)
	{
		View view = LayoutInflater.from(mContext).inflate(R.layout.item_bd,
				null);
		view.setTag(new Bd(view));
		return view;
	}

	public Bd(View view)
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
		mMImageView = (MImageView) contentview.findViewById(R.id.mMImageView);
		mTextView_name = (TextView) contentview.findViewById(R.id.mTextView_name);
		mTextView_state = (TextView) contentview.findViewById(R.id.mTextView_state);
		mTextView_content = (TextView) contentview.findViewById(R.id.mTextView_content);
		mTextView_content2 = (TextView) contentview.findViewById(R.id.mTextView_content2);
		mTextView_time = (TextView) findViewById(R.id.mTextView_time);
	}

	/**
	 * The avatar starts at "0" and is replaced by the EmpHead of any employee in
	 * FrgTxl.mBaseEmployeeBeans whose EmpID equals CreatorEmpId; if several match, the last one
	 * wins, and if none match, "0" stays. Resetting on every call keeps a recycled row from
	 * showing the previous creator's avatar.
	 */
	public void set(ModelXmBdList.RowsBean mRowsBean)
	{
		mMImageView.setObj("0");
		for (ModelEmploee.RowsBean EmployeeModel : FrgTxl.mBaseEmployeeBeans)
		{
			if (EmployeeModel.EmpID == mRowsBean.CreatorEmpId){
				mMImageView.setObj(EmployeeModel.EmpHead);
			}
		}
		mTextView_name.setText(mRowsBean.CreatorEmpName);
		mMImageView.setCircle(true);
		mTextView_state.setText(mRowsBean.FlowStatusName);
		mTextView_content.setText(mRowsBean.FlowName);
		mTextView_content2.setText(mRowsBean.FlowNodeName);
		mTextView_time.setText(UtilDate.formatMatchDate(mRowsBean.FlowStartDate, "yyyy-MM-dd"));
	}
}
