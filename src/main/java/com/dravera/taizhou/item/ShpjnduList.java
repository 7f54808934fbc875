/*
 * A row holder for the approval progress list. set writes the node and action as the title, then
 * the handler, the person it was handed to and the time, then the note.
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
import com.dravera.taizhou.model.ModelShPjdList;
import com.dravera.taizhou.util.UtilDate;

/**
 * 审批进度的一行：步骤和动作、办理人和交给谁、时间、意见
 */
public class ShpjnduList extends BaseItem {

	public ShpjnduList(View v) {
		contentview = v;
		this.context = contentview.getContext();
		initView();
	}

	@SuppressLint("InflateParams")
	public static View getView(Context mContext, ViewGroup mViewGroup) {
		View v = LayoutInflater.from(mContext).inflate(R.layout.item_shpjndu_list,
				null);
		ShpjnduList holder = new ShpjnduList(v);
		v.setTag(holder);
		return v;
	}

	public TextView mTextView_title;
	public TextView mTextView_content;
	public TextView mTextView_content1;

	private void initView() {
		contentview.setTag(this);
		findVMethod();
	}

	private void findVMethod() {
		mTextView_title = (TextView) contentview
				.findViewById(R.id.mTextView_title);
		mTextView_content = (TextView) contentview
				.findViewById(R.id.mTextView_content);
		mTextView_content1 = (TextView) contentview
				.findViewById(R.id.mTextView_content1);
	}

	public void set(ModelShPjdList.RowsBean item) {
		mTextView_title.setText(item.FlowNodeName + "：" + item.ActionName);
		mTextView_content.setText("办理人：" + item.ExeEmpName
				+ (TextUtils.isEmpty(item.ExeArgEmpName) ? "" : "     交给：" + item.ExeArgEmpName)
				+ "     时间：" + UtilDate.changeTime(item.ExeActionDate, "yyyy-MM-dd HH:mm"));
		// An empty note shows as "无".
		mTextView_content1.setText("意见：" + (TextUtils.isEmpty(item.ExeNote) ? "无" : item.ExeNote));
	}
}
