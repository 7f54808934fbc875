/*
 * Fills a six-line project detail view. getView inflates the layout and attaches a holder whose
 * constructor finds the six text views. set writes a ModelXmGcXxList record into them: name and
 * number on the title lines, then ProjEmpName with the project type, the phases, the construction
 * nature with the voltage level, and the planned start and finish dates converted by UtilDate.
 * Unlike the other rows here, set takes the whole model object rather than a nested RowsBean.
 */
package com.dravera.taizhou.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravera.taizhou.R;
import com.dravera.taizhou.model.ModelXmGcXxList;
import com.dravera.taizhou.util.UtilDate;

public class XmxxDetail2 extends BaseItem {

	@SuppressLint("InflateParams")
	public static View getView(final Context c, ViewGroup parent) {
		View view = LayoutInflater.from(c).inflate(
				R.layout.item_xmxx_detail_2, null);
		view.setTag(new XmxxDetail2(view));

		return view;
	}

	public TextView mTextView_title, mTextView_title_fu, mTextView_content,
			mTextView_content1, mTextView_content2, mTextView_content3;

	public XmxxDetail2(View view) {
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

		mTextView_content3 = (TextView) contentview
				.findViewById(R.id.mTextView_content3);
	}

	/**
	 * Each field is joined straight to its label, so a null value shows as the text "null" after
	 * the label.
	 */
	public void set(final ModelXmGcXxList item) {

		mTextView_title.setText(item.ProjName);
		mTextView_title_fu.setText(item.ProjNumber);
		mTextView_content.setText("设总：" + item.ProjEmpName + "    项目类别："
				+ item.ProjTypeName);
		mTextView_content1.setText("项目阶段：" + item.PhaseNames);
		mTextView_content2.setText("建设性质：" + item.ProjPropertyName
				+ "    电压级别：" + item.ProjVoltName);

		// Both planned dates go through the one-argument UtilDate.changeTime, as in the other rows
		// that show planned dates.
		mTextView_content3.setText("计划开始："
				+ UtilDate.changeTime(item.DatePlanStart) + "    计划完成："
				+ UtilDate.changeTime(item.DatePlanFinish));
	}

}
