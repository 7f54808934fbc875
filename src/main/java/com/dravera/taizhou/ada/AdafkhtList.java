/*
 * Binds ModelFkhtList.RowsBean rows to views built by WbgcList, and on a tap opens FrgFkhtDetail
 * in a TitleAct, passing the row id as a string and CustName under the key ConSubName.
 */
package com.dravera.taizhou.ada;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.dravera.taizhou.frg.FrgFkhtDetail;
import com.dravera.taizhou.item.WbgcList;
import com.dravera.taizhou.model.ModelFkhtList;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.utility.Helper;

import java.util.List;

public class AdafkhtList extends MAdapter<ModelFkhtList.RowsBean> {

	public AdafkhtList(Context context, List<ModelFkhtList.RowsBean> mListData) {
		super(context, mListData);
	}

	@Override
	public View getview(int position, View convertView, ViewGroup parent) {
		final ModelFkhtList.RowsBean item = get(position);
		if (convertView == null) {
			convertView = WbgcList.getView(getContext(), parent);
		}
		final WbgcList mWbgcList = (WbgcList) convertView.getTag();
		mWbgcList.set(item);
		convertView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// A null or empty CustName is sent as an empty string, so the ConSubName extra is
				// never null.
				Helper.startActivity(getContext(), FrgFkhtDetail.class, TitleAct.class, "id",""+item.Id,"ConSubName",TextUtils.isEmpty(item.CustName)?"":item.CustName);
			}
		});
		return convertView;
	}

}
