/*
 * Renders one ModelJfList row as a four-line list item: project name, project number and leader,
 * applicant with application date, and flow status. getView inflates the layout and keeps the
 * holder in the view tag, and findVMethod binds the text views. set must then be called with a row
 * to fill them.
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
import com.dravera.taizhou.model.ModelJfList;
import com.dravera.taizhou.util.UtilDate;

public class JfList extends BaseItem {

	public JfList(View v) {
		contentview = v;
		this.context = contentview.getContext();
		initView();
	}

	@SuppressLint("InflateParams")
	public static View getView(Context mContext, ViewGroup mViewGroup) {
		View v = LayoutInflater.from(mContext).inflate(R.layout.item_jf_list,
				null);
		JfList holder = new JfList(v);
		v.setTag(holder);
		return v;
	}

	public TextView mTextView_title;
	public TextView mTextView_title_fu;
	public TextView mTextView_content;
	public TextView mTextView_content1;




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

	}

	public void set(ModelJfList.RowsBean item) {
		mTextView_title.setText(item.ProjName);
		mTextView_title_fu.setText("项目编号："+item.ProjNumber+"     项目负责人："+item.ProjEmpName);
		// CreationTime is formatted by UtilDate.changeTime before it is appended after the
		// applicant's name.
		mTextView_content.setText("申请人："+item.CreatorEmpName+"     申请日期："+ UtilDate.changeTime(item.CreationTime));
		// TextUtils.isEmpty treats both null and "" as empty, so a row with no FlowStatusName
		// shows "未审批" instead of a blank status.
		mTextView_content1.setText("流程进度："+(TextUtils.isEmpty(item.FlowStatusName)?"未审批":item.FlowStatusName));
	}
}
