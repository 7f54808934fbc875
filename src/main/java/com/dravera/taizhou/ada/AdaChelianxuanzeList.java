/*
 * Lists cars for selection through ChelianxuanzeList holders. Tapping a row sends that row with
 * code 0 to the handler named "FrgChelianxuanzeList" via Frame.HANDLES.sentAll.
 */
package com.dravera.taizhou.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dravera.taizhou.item.ChelianxuanzeList;
import com.dravera.taizhou.model.ModelCarList;
import com.mdx.framework.Frame;
import com.mdx.framework.adapter.MAdapter;

import java.util.List;

public class AdaChelianxuanzeList extends MAdapter<ModelCarList.RowsBean> {

	public AdaChelianxuanzeList(Context context, List<ModelCarList.RowsBean> data) {
		super(context, data);
	}

	@Override
	public View getview(int position, View view, ViewGroup parent) {
		final ModelCarList.RowsBean item = get(position);
		if (view == null) {
			view = ChelianxuanzeList.getView(getContext(), parent);
		}
		final ChelianxuanzeList mChelianxuanzeList = (ChelianxuanzeList) view.getTag();
		mChelianxuanzeList.set(item);
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only a car whose CarIsUse is exactly "正常" is sent; a tap on a row with any other
				// status does nothing.
				if(item.CarIsUse.equals("正常"))
				Frame.HANDLES.sentAll("FrgChelianxuanzeList", 0, item);
			}
		});
		return view;
	}
}
