/*
 * Binds one row of a selectable equipment list that has a quantity stepper. set writes a
 * ModelSBList.RowsBean into the row's views and keeps that bean and the adapter. The checkbox and
 * the plus and minus images then change the bean itself, through isChecked and Number, and call
 * notifyDataSetChanged. The row's text changes only when set runs again, so what the user sees
 * depends on the adapter rebinding the row.
 */
package com.dravera.taizhou.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravera.taizhou.R;
import com.dravera.taizhou.ada.AdaShebeiList;
import com.dravera.taizhou.model.ModelSBList;

/**
 * Row holder that also listens to its own checkbox.
 */
public class ShebeiList extends BaseItem implements CompoundButton.OnCheckedChangeListener
{

	public CheckBox mCheckBox;
	public TextView mTextView_code;
	public TextView mTextView_name;
	public TextView mTextView_remark1;
	public TextView mTextView_remark2;

	public TextView mTextView_remark3;
	public ImageView mImageView_jian;
	public TextView mTextView_num;
	public ImageView mImageView_jia;
	/**
	 * Bean bound by the latest set call; the listeners change this object, not the views.
	 */
	public ModelSBList.RowsBean item;
	/**
	 * Adapter told to refresh after every change, so the new count or check state is redrawn.
	 */
	public AdaShebeiList mAdaShebeiList;

	@SuppressLint("InflateParams")
	public static View getView(Context context, ViewGroup viewGroup)
	{

		View convertView = LayoutInflater.from(context).inflate(R.layout.item_shebei_list, null);
		convertView.setTag(new ShebeiList(convertView));
		return convertView;
	}

	public ShebeiList(View view)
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
		mCheckBox = (CheckBox) contentview.findViewById(R.id.mCheckBox);
		mTextView_code = (TextView) contentview.findViewById(R.id.mTextView_code);
		mTextView_name = (TextView) contentview.findViewById(R.id.mTextView_name);
		mTextView_remark1 = (TextView) contentview.findViewById(R.id.mTextView_remark1);
		mTextView_remark2 = (TextView) contentview.findViewById(R.id.mTextView_remark2);
		mTextView_remark3 = (TextView) contentview.findViewById(R.id.mTextView_remark3);
		mImageView_jian = (ImageView) contentview.findViewById(R.id.mImageView_jian);
		mTextView_num = (TextView) contentview.findViewById(R.id.mTextView_num);
		mImageView_jia = (ImageView) contentview.findViewById(R.id.mImageView_jia);
		mCheckBox.setOnCheckedChangeListener(this);
		mImageView_jia.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				// The increase has no upper bound, not even the stock value shown in the row.
				item.Number++;
				mAdaShebeiList.notifyDataSetChanged();
			}
		});
		mImageView_jian.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				// The count never drops below 1: at 3 a tap gives 2, and at 1 a tap does nothing.
				if (item.Number > 1)
				{
					item.Number--;
					mAdaShebeiList.notifyDataSetChanged();
				}

			}
		});
	}

	/**
	 * Runs on every bind, so a recycled row always takes its bean and adapter from the latest
	 * call.
	 */
	public void set(ModelSBList.RowsBean item, AdaShebeiList mAdaShebeiList)
	{
		this.item = item;
		this.mAdaShebeiList = mAdaShebeiList;
		mTextView_code.setText("设备编号：" + item.EquipNumber);
		mTextView_name.setText("设备名称：" + item.EquipName);
		mTextView_remark1.setText("规格：" + item.EquipModel);
		mTextView_remark2.setText("总量：" + item.EquipTotalCount);
		mTextView_remark3.setText("库存：" + item.SJKC);
		// Appending "" makes a String, so setText shows the number and does not read it as a
		// resource id.
		mTextView_num.setText(item.Number + "");
		// The listener is removed while the checkbox is set from the bean. Otherwise a recycled
		// row would fire onCheckedChanged, write the new state into item and refresh the adapter
		// again.
		mCheckBox.setOnCheckedChangeListener(null);
		mCheckBox.setChecked(item.isChecked);
		mCheckBox.setOnCheckedChangeListener(this);

	}

	@Override
	public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck)
	{
		item.isChecked = isCheck;
		mAdaShebeiList.notifyDataSetChanged();
	}
}
