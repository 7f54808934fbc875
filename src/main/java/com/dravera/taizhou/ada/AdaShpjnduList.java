/*
 * Binds each approval step to a ShpjnduList row, creating the view only when none is recycled and
 * reading its holder back from the tag.
 */
package com.dravera.taizhou.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dravera.taizhou.item.ShpjnduList;
import com.dravera.taizhou.model.ModelShPjdList;
import com.mdx.framework.adapter.MAdapter;

import java.util.List;

/**
 * 审批进度的每一步，只显示
 */
public class AdaShpjnduList extends MAdapter<ModelShPjdList.RowsBean> {
    public AdaShpjnduList(Context context, List<ModelShPjdList.RowsBean> array) {
        super(context, array);
    }

    @Override
    public View getview(int position, View mView, ViewGroup parent) {
        ModelShPjdList.RowsBean item = get(position);
        if (mView == null) {
            mView = ShpjnduList.getView(getContext(), parent);
        }
        ShpjnduList mShpjnduList = (ShpjnduList) mView.getTag();
        // Binding is all this adapter does; its rows get no click handling.
        mShpjnduList.set(item);
        return mView;
    }
}
