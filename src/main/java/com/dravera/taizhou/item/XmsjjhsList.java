/*
 * Creates and fills a three-line list row. getView inflates the layout and attaches a holder that
 * finds the title, subtitle and content views. set writes the project name, the leader taken from
 * ColAttVal9, the registrant, the converted creation time and the flow status.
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
import com.dravera.taizhou.model.ModelXmJhsList;
import com.dravera.taizhou.util.UtilDate;

public class XmsjjhsList extends BaseItem {

	@SuppressLint("InflateParams")
	public static View getView(final Context c, ViewGroup parent) {
		View view = LayoutInflater.from(c).inflate(R.layout.item_xmsjjhs_list,
				null);
		view.setTag(new XmsjjhsList(view));

		return view;
	}

	public TextView mTextView_title, mTextView_title_fu, mTextView_content;

	public XmsjjhsList(View view) {
		contentview = view;
		context = contentview.getContext();
		initView();
	}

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
	}

	public void set(final ModelXmJhsList.RowsBean item) {
		mTextView_title.setText(item.ProjName);
		// The leader shown after the first label comes from ColAttVal9, not from a field named
		// after the leader.
		mTextView_title_fu.setText("项目负责人：" + item.ColAttVal9 + "     登记人："
				+ item.CreatorEmpName);
		// The creation time passes through UtilDate.changeTime. An empty or null FlowStatusName is
		// replaced by the fixed placeholder label, because TextUtils.isEmpty covers both cases.
		mTextView_content.setText("登记时间："
				+ UtilDate.changeTime(item.CreationTime) + "     流程进度："
				+ (TextUtils.isEmpty(item.FlowStatusName) ? "未审批"
						: item.FlowStatusName));

	}

}
