/*
 * Shows a group row with an avatar, a name and a note from a ModelQunList row. getView inflates
 * the layout and tags it with the holder, and set fills the two text views and points the
 * MImageView at the group's head image.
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
import com.dravera.taizhou.model.ModelQunList;
import com.mdx.framework.commons.ParamsManager;
import com.mdx.framework.widget.MImageView;

public class QunList extends BaseItem {

	public QunList(View v) {
		contentview = v;
		this.context = contentview.getContext();
		initView();
	}

	@SuppressLint("InflateParams")
	public static View getView(Context mContext, ViewGroup mViewGroup) {
		View v = LayoutInflater.from(mContext).inflate(R.layout.item_qun_list,
				null);
		QunList holder = new QunList(v);
		v.setTag(holder);
		return v;
	}

	public MImageView mMImageView;
	public TextView mTextView_title;
	public TextView mTextView_remark;

	private void initView() {
		contentview.setTag(this);
		findVMethod();
	}

	private void findVMethod() {
		mMImageView = (MImageView) contentview.findViewById(R.id.mMImageView);
		mTextView_title = (TextView) contentview
				.findViewById(R.id.mTextView_title);
		mTextView_remark = (TextView) contentview
				.findViewById(R.id.mTextView_remark);
	}

	public void set(ModelQunList.RowsBean item) {
		mTextView_title.setText(item.GroupName);
		mTextView_remark.setText(item.GroupNote);
		// With a non-empty HeadImage, the source is the ParamsManager value for
		// "PortraitUrlGroupNew" with the file name appended directly, so any separator must
		// already end that prefix. An empty or null name passes the string "0" instead.
		if(!TextUtils.isEmpty(item.HeadImage)){
			mMImageView.setObj(ParamsManager.get("PortraitUrlGroupNew") +item.HeadImage);
		}else{
			mMImageView.setObj("0");
		}
		
		// This runs in both branches, so every row is drawn as a circle.
		mMImageView.setCircle(true);
	}
}
