/*
 * Renders one ModelPsjlList row. getView inflates the item and tags it with the holder, and
 * findVMethod binds four text views. set fills them with the project name, the number and project
 * number, the host and location, and the registrant with registration time. The last view gets two
 * lines, because set first replaces its text and then appends the flow status.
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
import com.dravera.taizhou.model.ModelPsjlList;
import com.dravera.taizhou.util.UtilDate;

public class PsjlList extends BaseItem {

	public PsjlList(View v) {
		contentview = v;
		this.context = contentview.getContext();
		initView();
	}

	@SuppressLint("InflateParams")
	public static View getView(Context mContext, ViewGroup mViewGroup) {
		View v = LayoutInflater.from(mContext).inflate(R.layout.item_psjl_list,
				null);
		PsjlList holder = new PsjlList(v);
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

	public void set(ModelPsjlList.RowsBean item) {
		mTextView_title.setText(item.ProjName);
		mTextView_title_fu.setText("编号："+item.Number+"    项目编号："+item.ProjNumber);
		// ColAttVal1 is the field shown under the location label.
		mTextView_content.setText("主持人："+item.ReviewName+"    地点："+item.ColAttVal1);
		// This setText must come before the append below. append adds to whatever this line
		// leaves, so swapping the two would lose the registrant line.
		mTextView_content1.setText("登记人："+item.CreatorEmpName+"    登记时间："+UtilDate.changeTime(item.FormDate));
		// The flow status follows on its own line; an empty or null FlowStatusName falls back to "未审批".
		mTextView_content1.append("\n流程进度："+(TextUtils.isEmpty(item.FlowStatusName)?"未审批":item.FlowStatusName));
	}
}
