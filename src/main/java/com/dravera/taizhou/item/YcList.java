/*
 * Fills a vehicle-request row. getView inflates the layout and attaches a holder whose constructor
 * finds six text views. set writes the car info, the application date with the destination, the
 * purpose, the planned departure and return times, and the driver with the flow status.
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
import com.dravera.taizhou.model.ModelYcList;
import com.dravera.taizhou.util.UtilDate;

public class YcList extends BaseItem {

	@SuppressLint("InflateParams")
	public static View getView(final Context c, ViewGroup parent) {
		View view = LayoutInflater.from(c).inflate(R.layout.item_yc_list, null);
		view.setTag(new YcList(view));

		return view;
	}

	public TextView mTextView_title, mTextView_title_fu, mTextView_content,
			mTextView_content1, mTextView_content2, mTextView_content3;

	/**
	 * Sets contentview and context before initView, because the lookups read contentview.
	 */
	public YcList(View view) {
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
		mTextView_content2 = (TextView) contentview
				.findViewById(R.id.mTextView_content2);
		mTextView_content3 = (TextView) findViewById(R.id.mTextView_content3);
	}

	public void set(final ModelYcList.RowsBean item) {
		mTextView_title.setText("车辆信息：" + item.CarInfo);
		// The application date uses the one-argument UtilDate.changeTime, while the planned times
		// below pass an explicit pattern.
		mTextView_title_fu.setText("申请日期："
				+ UtilDate.changeTime(item.UseApplyDatetime) + "    目的地:"
				+ item.UsePlace);
		mTextView_content.setText("用途：" + item.UsePurpose);
		// The planned times go through the two-argument UtilDate.changeTime with a pattern that
		// includes hours, minutes and seconds, so both the date and the time of day appear.
		mTextView_content1.setText("计划出车时间："
				+ UtilDate.changeTime(item.DateLeavePlan, "yyyy-MM-dd HH:mm:ss"));
		mTextView_content2.setText("计划归队时间："
				+ UtilDate.changeTime(item.DateArrivePlan,
						"yyyy-MM-dd HH:mm:ss"));
		// A null or empty FlowStatusName shows as the fixed placeholder label, because
		// TextUtils.isEmpty treats both the same. The driver name comes from UseLeaderEmpName.
		mTextView_content3.setText("驾驶员：" + item.UseLeaderEmpName + "    流程进度:"
				+ (TextUtils.isEmpty(item.FlowStatusName) ? "未审批"
						: item.FlowStatusName));
	}
}
