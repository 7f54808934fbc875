/*
 * Row holder for a stamp-use request list. getView inflates item_yy_list, creates the holder and
 * keeps it in the view's tag, and set then writes four labelled lines from a ModelYyList.RowsBean.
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
import com.dravera.taizhou.model.ModelYyList;
import com.dravera.taizhou.util.UtilDate;

public class YyList extends BaseItem {
	public TextView mTextView_title;
	public TextView mTextView_title_fu;
	public TextView mTextView_content;
	public TextView mTextView_content1;

	/**
	 * The layout is inflated with no parent, so the root's layout attributes aren't applied from a
	 * container. The returned view carries its YyList in the tag so a recycled view can be
	 * rebound.
	 */
	@SuppressLint("InflateParams")
	public static View getView(Context context, ViewGroup parent) {
		View contentview = LayoutInflater.from(context).inflate(
				R.layout.item_yy_list, null);
		contentview.setTag(new YyList(contentview));
		return contentview;
	}

	/**
	 * The constructor sets the tag as well, so a view wrapped directly also carries its holder.
	 */
	public YyList(View view) {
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
		mTextView_content1 = (TextView) contentview
				.findViewById(R.id.mTextView_content1);
	}

	public void set(ModelYyList.RowsBean item) {
		mTextView_title.setText("印章名称：" + item.StampID);
		// The applicant name and the converted StampUseDate share one line, separated by four
		// spaces.
		mTextView_title_fu.setText("申请人：" + item.CreatorEmpName + "    申请时间："
				+ UtilDate.changeTime(item.StampUseDate));
		mTextView_content.setText("申请理由：" + item.StampEmpesult);
		// A null or empty FlowStatusName shows 未审批 (not approved) instead.
		mTextView_content1.setText("流程进度："
				+ (TextUtils.isEmpty(item.FlowStatusName) ? "未审批"
						: item.FlowStatusName));
	}
}
