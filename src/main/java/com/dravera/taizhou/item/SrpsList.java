/*
 * Shows one project row from a ModelSrpsList.RowsBean across four text views. The lines hold the
 * project name, then the number and leader, then the department and registrar, then the
 * registration time and flow status. getView inflates the layout and attaches the holder, and set
 * refills every line each time the row is bound.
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
import com.dravera.taizhou.model.ModelSrpsList;
import com.dravera.taizhou.util.UtilDate;

public class SrpsList extends BaseItem
{

	public TextView mTextView_title;
	public TextView mTextView_title_fu;
	public TextView mTextView_content;
	public TextView mTextView_content1;

	@SuppressLint("InflateParams")
	public static View getView(Context context, ViewGroup viewGroup)
	{

		// The viewGroup argument is ignored; the null root is why InflateParams is suppressed.
		View convertView = LayoutInflater.from(context).inflate(R.layout.item_srps_list, null);
		convertView.setTag(new SrpsList(convertView));
		return convertView;
	}

	public SrpsList(View view)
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
		mTextView_title = (TextView) contentview.findViewById(R.id.mTextView_title);
		mTextView_title_fu = (TextView) contentview.findViewById(R.id.mTextView_title_fu);
		mTextView_content = (TextView) contentview.findViewById(R.id.mTextView_content);
		mTextView_content1 = (TextView) contentview.findViewById(R.id.mTextView_content1);

	}

	public void set(ModelSrpsList.RowsBean item)
	{
		mTextView_title.setText(item.ProjName);
		// ColAttVal9 appears under the project leader label and ColAttVal10 under the department
		// label on the next line.
		mTextView_title_fu.setText("项目编号：" + item.ProjNumber + "    项目负责人：" + item.ColAttVal9);
		mTextView_content.setText("承担部门：" + item.ColAttVal10 + "    登记人：" + item.CreatorEmpName);
		// FormDate is formatted by UtilDate.changeTime. A null or empty FlowStatusName shows as
		// 未审批 instead of a blank status.
		mTextView_content1.setText(
				"登记时间：" + UtilDate.changeTime(item.FormDate) + "    流程进度：" + (TextUtils.isEmpty(item.FlowStatusName) ? "未审批" : item.FlowStatusName));
	}

}
