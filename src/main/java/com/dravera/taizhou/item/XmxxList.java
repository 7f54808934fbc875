/*
 * Uses one row layout for two kinds of record. getView inflates it and attaches a holder that
 * finds six text views and a discussion button. One of the two set overloads then fills the row,
 * depending on whether the record is a ModelXmList row or a ModelGcXxList row. Each overload also
 * rebinds the button, so the discussion screen opened on tap gets that record's id and the
 * matching reference-table constant.
 */
package com.dravera.taizhou.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.dravera.taizhou.F;
import com.dravera.taizhou.R;
import com.dravera.taizhou.frg.FrgTlQunzu;
import com.dravera.taizhou.model.ModelGcXxList;
import com.dravera.taizhou.model.ModelXmList;
import com.dravera.taizhou.util.UtilDate;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.utility.Helper;

public class XmxxList extends BaseItem {

	@SuppressLint("InflateParams")
	public static View getView(final Context c, ViewGroup parent) {
		View view = LayoutInflater.from(c).inflate(R.layout.item_xmxx_list,
				null);
		view.setTag(new XmxxList(view));

		return view;
	}

	public TextView mTextView_title, mTextView_title_fu, mTextView_content,
			mTextView_remark1, mTextView_remark2, mTextView_remark3;
	public ImageButton mImageButton_tl;

	public XmxxList(View view) {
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

		mTextView_remark1 = (TextView) contentview
				.findViewById(R.id.mTextView_remark1);
		mTextView_remark2 = (TextView) contentview
				.findViewById(R.id.mTextView_remark2);
		mTextView_remark3 = (TextView) contentview
				.findViewById(R.id.mTextView_remark3);
		mImageButton_tl = (ImageButton) findViewById(R.id.mImageButton_tl);
	}

	/**
	 * Project variant: fills all six text views and puts the creation date and the planned-finish
	 * date on the last line.
	 */
	public void set(final ModelXmList.RowsBean item) {

		mTextView_title.setText(item.ProjName);
		mTextView_title_fu.setText(item.ProjNumber);
		mTextView_content.setText("设总：" + item.ProjEmpName + "    项目类别："
				+ item.ProjTypeName);

		mTextView_remark1.setText("项目阶段：" + item.PhaseNames);
		mTextView_remark2.setText("建设性质：" + item.ProjPropertyName
				+ "    电压级别：" + item.ProjVoltName);
		mTextView_remark3.setText("下达时间："
				+ UtilDate.changeTime(item.DateCreate) + "    计划完成："
				+ UtilDate.changeTime(item.DatePlanFinish));

		// setOnClickListener replaces any earlier listener, so a reused view opens the group for
		// the record bound last. The listener captures the final item parameter rather than a
		// field.
		mImageButton_tl.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Uses the record's own Id as taskGroupId, paired with F.refTable_Project.
				Helper.startActivity(context, FrgTlQunzu.class,
						TitleAct.class, "taskGroupId", "" + item.Id,
						"refTable", F.refTable_Project);

			}
		});
	}

	/**
	 * Engineering variant: only five text views carry data and remark3 is hidden. The manager line
	 * shows ProjPhaseEmpName, and the dates shown are the planned start and finish.
	 */
	public void set(final ModelGcXxList.RowsBean item) {

		mTextView_title.setText(item.ProjName);
		mTextView_title_fu.setText(item.ProjNumber);
		mTextView_content.setText("负责人：" + item.ProjPhaseEmpName);

		mTextView_remark1.setText("项目阶段：" + item.ProjPhaseName);
		mTextView_remark2.setText("计划开始："
				+ UtilDate.changeTime(item.DatePlanStart) + "    计划完成："
				+ UtilDate.changeTime(item.DatePlanFinish));
		mTextView_remark3.setVisibility(View.GONE);

		mImageButton_tl.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Here taskGroupId comes from TaskGroupId rather than Id, paired with
				// F.refTable_Engineering.
				Helper.startActivity(context, FrgTlQunzu.class,
						TitleAct.class, "taskGroupId", "" + item.TaskGroupId,
						"refTable", F.refTable_Engineering);

			}
		});
	}

}
