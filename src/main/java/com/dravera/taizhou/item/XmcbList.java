/*
 * Creates and fills a list row for a registration record. getView inflates the layout and attaches
 * a holder whose constructor finds four text views. set fills them with the project name, number
 * and leader, the applicant, the application time and the flow status.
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
import com.dravera.taizhou.model.ModelCbdjList;

public class XmcbList extends BaseItem {

	@SuppressLint("InflateParams")
	public static View getView(final Context c, ViewGroup parent) {
		View view = LayoutInflater.from(c).inflate(R.layout.item_xmcb_list,
				null);
		view.setTag(new XmcbList(view));

		return view;
	}

	public TextView mTextView_title, mTextView_title_fu, mTextView_content,
			mTextView_content2;

	public XmcbList(View view) {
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

		mTextView_content2 = (TextView) contentview
				.findViewById(R.id.mTextView_content2);
	}

	public void set(final ModelCbdjList.RowsBean item) {
		mTextView_title.setText(item.ProjName);
		mTextView_title_fu.setText("项目编号：" + item.ProjNumber + "     项目负责人："
				+ item.ProjEmpName);

		// CreationTime is joined as it is, without going through UtilDate, so it shows in whatever
		// form the record holds.
		mTextView_content.setText("申请人：" + item.CreatorEmpName + "     申请日期："
				+ item.CreationTime);
		// TextUtils.isEmpty is true for both null and "", so either case shows the fixed
		// placeholder label instead of a blank or the text "null".
		mTextView_content2.setText("流程进度："
				+ (TextUtils.isEmpty(item.FlowStatusName) ? "未审批"
						: item.FlowStatusName));
	}
}
