/*
 * Binds one list row from the item_wbgc_list layout to any of three list models; each set overload
 * fills the same title, subtitle, content and remark text views with labelled Chinese captions.
 * getView inflates the layout and attaches a holder whose constructor looks up every text view
 * once, so set can then be called again each time the row is reused. Dates pass through
 * UtilDate.changeTime, and the skht variant computes its unpaid amount instead of reading it.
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
import com.dravera.taizhou.model.ModelFkhtList;
import com.dravera.taizhou.model.ModelWbgcList;
import com.dravera.taizhou.model.ModelskhtList;
import com.dravera.taizhou.util.UtilDate;

import java.text.DecimalFormat;

public class WbgcList extends BaseItem {
	public TextView mTextView_title, mTextView_title_fu;
	public TextView mTextView_remark1, mTextView_remark2, mTextView_remark3,
			mTextView_remark4, mTextView_content;

	/**
	 * Because inflate gets a null parent, the layout root's own layout_* attributes are not
	 * resolved against a parent. The returned view carries its holder as its tag.
	 */
	@SuppressLint("InflateParams")
	public static View getView(Context context, ViewGroup parent) {
		View convertView = LayoutInflater.from(context).inflate(
				R.layout.item_wbgc_list, null);
		convertView.setTag(new WbgcList(convertView));
		return convertView;
	}

	public WbgcList(View view) {
		contentview = view;
		context = contentview.getContext();
		initView();
	}

	private void initView() {
		contentview.setTag(this);
		findVMethod();
	}

	private void findVMethod() {
		mTextView_title = ((TextView) contentview
				.findViewById(R.id.mTextView_title));
		mTextView_content = ((TextView) contentview
				.findViewById(R.id.mTextView_content));
		mTextView_remark1 = ((TextView) contentview
				.findViewById(R.id.mTextView_remark1));
		mTextView_remark2 = ((TextView) contentview
				.findViewById(R.id.mTextView_remark2));
		mTextView_remark3 = ((TextView) contentview
				.findViewById(R.id.mTextView_remark3));
		mTextView_remark4 = ((TextView) contentview
				.findViewById(R.id.mTextView_remark4));
		mTextView_title_fu = ((TextView) findViewById(R.id.mTextView_title_fu));
	}

	public void set(ModelWbgcList.RowsBean item) {
		mTextView_title.setText(item.ProjNumber);
		mTextView_title_fu.setText(item.ProjName);
		mTextView_content.setText("外委项目名称：" + item.SubName);

		mTextView_remark1.setText("外委项目编号：" + item.SubNumber);
		mTextView_remark2.setText("外委性质：" + item.SubTypeName + "    负责人："
				+ item.SubEmpName);
		// TextUtils.isEmpty covers both null and empty. A missing CustName therefore leaves
		// nothing after the caption, instead of the text "null" that string concatenation would
		// produce.
		mTextView_remark3
				.setText("外委单位："
						+ (TextUtils.isEmpty(item.CustName) ? "" : item.CustName));
		mTextView_remark4.setText("外委时间："
				+ UtilDate.changeTime(item.ColAttDate1) + "    登记时间："
				+ UtilDate.changeTime(item.CreationTime));
	}

	public void set(ModelskhtList.RowsBean item) {
		mTextView_title.setText(item.ConName);
		mTextView_title_fu.setText(item.ConNumber);
		mTextView_content.setText("客户名称：" + item.CustName);
		// Type 1317 shows SumConFee as the contract amount, any other type shows ConFee; the
		// unpaid amount is taken from the same amount.
		if (item.ConFulfilType == 1317)
			mTextView_remark1.setText("签订日期：" + UtilDate.changeTime(item.ConDate)
					+ "    合同金额(万元)：" + item.SumConFee + "");
		else
			mTextView_remark1.setText("签订日期：" + UtilDate.changeTime(item.ConDate)
					+ "    合同金额(万元)：" + item.ConFee + "");
		// The pattern #.00 always prints two decimals and drops a zero integer part. A contract of
		// 12.5 with FeeFact 2.0 shows 10.50, while 12.5 less 12.0 shows .50. The collected amount
		// beside it is printed unformatted.
		DecimalFormat df = new DecimalFormat("#.00");
		mTextView_remark2.setText("已收款(万元)：" + item.FeeFact + ""
				+ "    未收款(万元)：" + df.format((item.ConFulfilType == 1317 ? item.SumConFee : item.ConFee) - item.FeeFact));
		mTextView_remark3.setText("开票款(万元)：" + item.FeeInvoice + ""
				+ "    是否结清：" + item.ConIsFeeFinished);
		// Only this overload hides the fourth remark line; the other two overloads write to it
		// without touching its visibility.
		mTextView_remark4.setVisibility(View.GONE);
	}

	public void set(ModelFkhtList.RowsBean item) {
		mTextView_title.setText(item.ConSubName);
		mTextView_title_fu.setText(item.ConSubNumber);
		mTextView_content.setText("外委合同类型：" + item.ConSubTypeName
				+ "    外委合同类别：" + item.ConSubCategoryName);
		mTextView_remark1.setText("外委合同状态：" + item.ConSubStatusName
				+ "    外委合同单位："
				+ (TextUtils.isEmpty(item.CustName) ? "" : item.CustName));
		mTextView_remark2.setText("合同金额(万元)：" + item.ConSubFee + ""
				+ "    已付款(万元)：" + item.AlreadySumFeeMoney);
		mTextView_remark3.setText("未付款(万元)：" + item.UnPay + ""
				+ "    已收票(万元)：" + item.AlreadySumInvoiceMoney);
		mTextView_remark4.setText("归档盒号："
				+ item.ArchNumber.replace("\t", "") + "    签订日期："
				+ UtilDate.changeTime(item.ConSubDate));
	}

}
