/*
 * Creates a SkhtDetail2 row only when the list gives no view to recycle, then takes its holder
 * from the tag and binds the project to it.
 */
package com.dravera.taizhou.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dravera.taizhou.item.SkhtDetail2;
import com.dravera.taizhou.model.ModelShkGcList;
import com.mdx.framework.adapter.MAdapter;

import java.util.List;

/**
 * Display only adapter for the projects of a receivable contract, one SkhtDetail2 row each.
 */
public class AdaSkhtDetail2 extends MAdapter<ModelShkGcList.RowsBean> {

	public AdaSkhtDetail2(Context context, List<ModelShkGcList.RowsBean> data) {
		super(context, data);
	}

	@Override
	public View getview(int position, View view, ViewGroup parent) {
		ModelShkGcList.RowsBean item = get(position);
		if (view == null) {
			view = SkhtDetail2.getView(getContext(), parent);
		}
		// The cast relies on SkhtDetail2.getView having stored the holder as the view's tag.
		SkhtDetail2 mSkhtDetail2 = (SkhtDetail2) view.getTag();
		mSkhtDetail2.set(item);
		return view;
	}
}
