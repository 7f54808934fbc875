/*
 * Shows one ModelgzdtList row as a three-line list item. getView inflates the layout and stores
 * the holder as the view's tag, and set copies the title, the creator name, and a combined
 * reply/read count with creation time into the text views.
 */
package com.dravera.taizhou.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravera.taizhou.R;
import com.dravera.taizhou.model.ModelgzdtList;
import com.dravera.taizhou.util.UtilDate;

public class GzdtList extends BaseItem {

	public GzdtList(View v) {
		contentview = v;
		this.context = contentview.getContext();
		initView();
	}

	@SuppressLint("InflateParams")
	public static View getView(Context mContext, ViewGroup mViewGroup) {
		View v = LayoutInflater.from(mContext).inflate(R.layout.item_gzdt_list,
				null);
		GzdtList holder = new GzdtList(v);
		// The tag lets a caller get the holder back from a reused row with getTag().
		v.setTag(holder);
		return v;
	}

	public TextView mTextView_title;
	public TextView mTextView_title_fu;
//时间
	public TextView mTextView_content;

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

	public void set(ModelgzdtList.RowsBean item) {
		mTextView_title.setText(item.TalkTitle);
		mTextView_title_fu.setText(item.CreatorEmpName);
		// HY and CreationTime share one line, separated by four spaces, and the time is formatted
		// through UtilDate.changeTime.
		mTextView_content.setText("回复/阅读："+item.HY+"    创建时间："+ UtilDate.changeTime(item.CreationTime));
	}
}
