/*
 * Builds and fills a list row for a project-phase record. getView inflates the row layout and
 * wraps it in a holder, whose constructor finds the five text views once. set then writes the
 * project number, name, level, phase, phase leader, receiving department and planned dates into
 * those views. The holder must be built before set is called, because set writes to the views
 * found during construction.
 */
package com.dravera.taizhou.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravera.taizhou.R;
import com.dravera.taizhou.model.ModelXmChooseList;
import com.dravera.taizhou.util.UtilDate;

public class XmChoose extends BaseItem {

	/**
	 * Inflates with a null root, so the parent argument is not used. The new holder is stored as
	 * the view's tag so callers can get it back from the row.
	 */
	@SuppressLint("InflateParams")
	public static View getView(final Context c, ViewGroup parent) {
		View view = LayoutInflater.from(c).inflate(R.layout.item_xm_choose,
				null);
		view.setTag(new XmChoose(view));

		return view;
	}

	public TextView mTextView_title, mTextView_title_fu, mTextView_content,
			mTextView_content1, mTextView_content2;

	/**
	 * Sets contentview and context before initView runs, because the lookups read contentview.
	 */
	public XmChoose(View view) {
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
		mTextView_content2 = (TextView) findViewById(R.id.mTextView_content2);
	}

	public void set(final ModelXmChooseList.RowsBean item) {

		mTextView_title.setText(item.ProjNumber);
		mTextView_title_fu.setText("项目名称：" + item.ProjName);
		mTextView_content.setText("等级：" + item.ProjVoltName + "      阶段类型："
				+ item.ProjPhaseName);
		mTextView_content1.setText("阶段负责人：" + item.ProjPhaseEmpName
				+ "      接受部门：" + item.ProjDepIdName);
		// Both planned dates go through the one-argument UtilDate.changeTime before they are
		// joined to their labels.
		mTextView_content2.setText("计划开始："
				+ UtilDate.changeTime(item.DatePlanStart) + "      计划结束："
				+ UtilDate.changeTime(item.DatePlanFinish));
	}

}
