/*
 * Display-only adapter: each ModelFkgcList row is shown through the FkhtDetail2 holder carried as
 * the view's tag, and no click or long-press listeners are attached.
 */
package com.dravera.taizhou.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dravera.taizhou.item.FkhtDetail2;
import com.dravera.taizhou.model.ModelFkgcList;
import com.mdx.framework.adapter.MAdapter;

import java.util.List;

public class AdaFkhtDetail2 extends MAdapter<ModelFkgcList.RowsBean> {

	public AdaFkhtDetail2(Context context, List<ModelFkgcList.RowsBean> data) {
		super(context, data);
	}

	@Override
	public View getview(int position, View view, ViewGroup parent) {
		ModelFkgcList.RowsBean item = get(position);
		if (view == null) {
			// A new view is built only when there is none to recycle.
			view = FkhtDetail2.getView(getContext(), parent);
		}
		FkhtDetail2 mFkhtDetail2 = (FkhtDetail2) view.getTag();
		mFkhtDetail2.set(item);
		return view;
	}
}
