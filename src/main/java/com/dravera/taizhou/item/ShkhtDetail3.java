/*
 * Fills one shared detail row layout from three kinds of beans: two ModeljhshfList variants and
 * one ModeljhshfHtList variant. Each set method writes a title, an amount in 万元, the handler, a
 * note and a date line. The methods differ in whether the completion line is shown and in which
 * fields they use. Because rows are recycled, every path sets that line's visibility itself.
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
import com.dravera.taizhou.model.ModeljhshfHtList;
import com.dravera.taizhou.model.ModeljhshfList;
import com.dravera.taizhou.util.UtilDate;

public class ShkhtDetail3 extends BaseItem
{

	public TextView mTextView_title;
	public TextView mTextView_title_fu;
	public TextView mTextView_content1;
	public TextView mTextView_content2;
	public TextView mTextView_content3;
	public TextView mTextView_content4;

	@SuppressLint("InflateParams")
	public static View getView(Context context, ViewGroup viewGroup)
	{

		// The viewGroup argument is not used; the null root is why InflateParams is suppressed.
		View convertView = LayoutInflater.from(context).inflate(R.layout.item_shkht_detail_3, null);
		convertView.setTag(new ShkhtDetail3(convertView));
		return convertView;
	}

	public ShkhtDetail3(View view)
	{
		this.contentview = view;
		context = contentview.getContext();
		initView();
	}

	private void initView()
	{
		contentview.setTag(this);
		findVMethod();
	}

	private void findVMethod()
	{
		mTextView_title = (TextView) contentview.findViewById(R.id.mTextView_title);
		mTextView_title_fu = (TextView) contentview.findViewById(R.id.mTextView_title_fu);
		mTextView_content1 = (TextView) contentview.findViewById(R.id.mTextView_content1);
		mTextView_content2 = (TextView) contentview.findViewById(R.id.mTextView_content2);
		mTextView_content3 = (TextView) contentview.findViewById(R.id.mTextView_content3);
		mTextView_content4 = (TextView) contentview.findViewById(R.id.mTextView_content4);
	}

	/**
	 * Same as set2 except that the completion line stays visible.
	 */
	public void set1(ModeljhshfList.RowsBean item)
	{
		mTextView_title.setText(item.text);
		mTextView_title_fu.setText("金额：" + item.FeeMoney + "万元");
		mTextView_content1.setText("经办人：" + item.CreatorEmpName);
		// A null or empty FeeNote shows as an empty note, not the text "null".
		mTextView_content2.setText("说明：" + (TextUtils.isEmpty(item.FeeNote) ? "" : item.FeeNote));
		mTextView_content3.setText("完成情况：" + (item.IsFinished ? "完成" : "未完成"));
		// Keeps only the text before the first "T", which drops a time part after the date; a
		// value with no "T" is shown whole, and an empty one shows nothing after the label.
		mTextView_content4.setText("收款日期：" + (TextUtils.isEmpty(item.FeeDate) ? "" : item.FeeDate.split("T")[0]));
		mTextView_content3.setVisibility(View.VISIBLE);
	}

	public void set2(ModeljhshfList.RowsBean item)
	{
		mTextView_title.setText(item.text);
		mTextView_title_fu.setText("金额：" + item.FeeMoney + "万元");
		mTextView_content1.setText("经办人：" + item.CreatorEmpName);
		mTextView_content2.setText("说明：" + (TextUtils.isEmpty(item.FeeNote) ? "" : item.FeeNote));
		mTextView_content3.setText("完成情况：" + (item.IsFinished ? "完成" : "未完成"));
		mTextView_content4.setText("收款日期：" + (TextUtils.isEmpty(item.FeeDate) ? "" : item.FeeDate.split("T")[0]));
		// The completion text is still written but hidden, so showing it again only needs set1.
		mTextView_content3.setVisibility(View.GONE);
	}

	/**
	 * The invoice variant never writes content3 and only hides it; the date goes through
	 * UtilDate.changeTime rather than the split used above.
	 */
	public void set(ModeljhshfHtList.RowsBean item)
	{
		mTextView_title.setText(item.text);
		mTextView_title_fu.setText("金额：" + item.InvoiceMoney + "万元");
		mTextView_content1.setText("经办人：" + item.CreatorEmpName);
		mTextView_content2.setText("说明：" + (TextUtils.isEmpty(item.InvoiceNote) ? "" : item.InvoiceNote));
		mTextView_content3.setVisibility(View.GONE);
		mTextView_content4.setText("开票日期：" + UtilDate.changeTime(item.InvoiceDate));
	}
}
