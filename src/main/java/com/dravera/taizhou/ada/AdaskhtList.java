package com.dravera.taizhou.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dravera.taizhou.frg.FrgShkhtDetail;
import com.dravera.taizhou.item.WbgcList;
import com.dravera.taizhou.model.ModelskhtList;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.utility.Helper;

import java.util.List;

/**
 * List adapter for receivable-contract rows, reusing the WbgcList row layout; a row opens the
 * contract's detail tabs.
 */
public class AdaskhtList extends MAdapter<ModelskhtList.RowsBean> {

	public AdaskhtList(Context context, List<ModelskhtList.RowsBean> mListData) {
		super(context, mListData);
	}

	@Override
	public View getview(int position, View convertView, ViewGroup parent) {
		final ModelskhtList.RowsBean item = get(position);
		if (convertView == null) {
			// The row layout is shared with the outsourced project list.
			convertView = WbgcList.getView(getContext(), parent);
		}
		WbgcList mWbgcList = (WbgcList) convertView.getTag();
		mWbgcList.set(item);
		// The listener is replaced on every bind so a recycled row opens its current contract.
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The whole row goes along, since the three detail tabs are built from it.
				Helper.startActivity(getContext(), FrgShkhtDetail.class, TitleAct.class, "item", item);
			}
		});
		return convertView;
	}

}
