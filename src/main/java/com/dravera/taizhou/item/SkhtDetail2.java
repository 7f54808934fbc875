/*
 * Shows one contract row, with the project name as the title, the project number under it and the
 * contract fee in 万元. getView inflates the layout and attaches the holder, and set fills the three
 * text views from a ModelShkGcList.RowsBean each time the row is bound.
 */
package com.dravera.taizhou.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravera.taizhou.R;
import com.dravera.taizhou.model.ModelShkGcList;

public class SkhtDetail2 extends BaseItem
{

	public TextView mTextView_title;
	public TextView mTextView_title_fu;
	public TextView mTextView_content;

	@SuppressLint("InflateParams")
	public static View getView(Context context, ViewGroup viewGroup)
	{

		// The viewGroup argument is not used; inflating without a parent is why the lint warning
		// is suppressed.
		View convertView = LayoutInflater.from(context).inflate(R.layout.item_skht_detail_2, null);
		convertView.setTag(new SkhtDetail2(convertView));
		return convertView;
	}

	public SkhtDetail2(View view)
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
		mTextView_content = (TextView) contentview.findViewById(R.id.mTextView_content);
	}

	public void set(ModelShkGcList.RowsBean item)
	{
		// Name and number are shown without labels; only the fee line gets a caption.
		mTextView_title.setText(item.ProjName);
		mTextView_title_fu.setText(item.ProjNumber);
		// The fee is joined into the label string, so a null value would show as the text "null".
		mTextView_content.setText("合同金额(万元)：" + item.ConFee);
	}
}
