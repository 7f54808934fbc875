/*
 * Fills a six-line list row from a ModelJdList row. getView inflates the layout and tags it with
 * the holder, and the constructor resolves the text views once. set then writes each line as a
 * label followed by model fields, putting two or three fields on a line with four-space gaps.
 */
package com.dravera.taizhou.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravera.taizhou.R;
import com.dravera.taizhou.model.ModelJdList;
import com.dravera.taizhou.util.UtilDate;

public class JdList extends BaseItem {

	public JdList(View v) {
		contentview = v;
		this.context = contentview.getContext();
		initView();
	}

	@SuppressLint("InflateParams")
	public static View getView(Context mContext, ViewGroup mViewGroup) {
		View v = LayoutInflater.from(mContext).inflate(R.layout.item_jd_list,
				null);
		JdList holder = new JdList(v);
		v.setTag(holder);
		return v;
	}

	public TextView mTextView_title;
	public TextView mTextView_title_fu;
    //接待事由
	public TextView mTextView_content;
	//接待科室、登记人、审批人
	public TextView mTextView_content1;
	public TextView mTextView_content3;

	public TextView mTextView_content4;


	private void initView() {
		contentview.setTag(this);
		findVMethod();
	}

	private void findVMethod() {
		mTextView_title = (TextView) contentview
				.findViewById(R.id.mTextView_title);
		mTextView_title_fu = (TextView) contentview
				.findViewById(R.id.mTextView_title_fu);
		mTextView_content = (TextView) contentview
				.findViewById(R.id.mTextView_content);
		mTextView_content1 = (TextView) contentview
				.findViewById(R.id.mTextView_content1);
		mTextView_content3=(TextView)findViewById(R.id.mTextView_content3);
		mTextView_content4=(TextView)findViewById(R.id.mTextView_content4);
	}

	public void set(ModelJdList.RowsBean item) {
		// Only ReceTime goes through UtilDate.changeTime. The other fields are concatenated as
		// they are, so a null field prints as "null".
		mTextView_title.setText("接待时间:"+UtilDate.changeTime(item.ReceTime)+"    来客单位:"+item.VisitDept);
		mTextView_title_fu.setText("来客人数:"+item.VisitNum+"    接待人数:"+item.ReceNum);
		mTextView_content.setText("接待事由:"+item.Reason);
		mTextView_content1.setText("接待科室:"+item.BaseName+"    登记人:"+item.CreatorEmpName+"    审批人:"+item.Approve);
		// FlowStatusName is shown without a fallback, so an empty name leaves only the label.
		mTextView_content3.setText("流程进度:"+item.FlowStatusName);
		mTextView_content4.setText("备注:"+item.Emarks);
	}
}
