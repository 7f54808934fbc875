/*
 * Shows a project discussion row and opens its group screen. getView inflates the layout and
 * attaches a holder, whose constructor finds the text views and the image button and registers the
 * button's click handler once. set stores the bound record in the item field and fills the texts.
 * The handler reads that field only when the button is tapped, so it always acts on the record
 * bound most recently.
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
import com.dravera.taizhou.model.ModelxmdtList;
import com.dravera.taizhou.util.UtilDate;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.utility.Helper;

public class XmtlList extends BaseItem {

	@SuppressLint("InflateParams")
	public static View getView(final Context c, ViewGroup parent) {
		View view = LayoutInflater.from(c).inflate(R.layout.item_xmtl_list,
				null);
		view.setTag(new XmtlList(view));

		return view;
	}

	public TextView mTextView_title, mTextView_title_fu, mTextView_content,
			mTextView_remark1, mTextView_remark2;
	public ImageButton mImageButton;

	public XmtlList(View view) {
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
		mImageButton = (ImageButton) findViewById(R.id.mImageButton);

		// The handler is registered once per holder. set must run before any tap, because item is
		// null until then and the handler dereferences it.
		mImageButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Starts FrgTlQunzu inside TitleAct. It passes TaskGroupId, turned into a String
				// by the "" + concatenation, as taskGroupId, with refTable set to
				// F.refTable_DesEvent.
				Helper.startActivity(context, FrgTlQunzu.class,
						TitleAct.class, "taskGroupId", "" + item.TaskGroupId,
						"refTable", F.refTable_DesEvent);
			}
		});
	}

	/**
	 * Written only by set and read by the click handler, this field links the button to the row's
	 * current data.
	 */
	public ModelxmdtList.RowsBean item;

	public void set(final ModelxmdtList.RowsBean item) {
		this.item = item;

		mTextView_title.setText(item.ProjName);
		mTextView_title_fu.setText(item.ProjNumber);

		mTextView_content.setText("负责人：" + item.ProjPhaseEmpName);

		mTextView_remark1.setText("阶段：" + item.ProjPhaseName);

		mTextView_remark2.setText("计划开始："
				+ UtilDate.changeTime(item.DatePlanStart) + "    计划完成："
				+ UtilDate.changeTime(item.DatePlanFinish));
	}

}
