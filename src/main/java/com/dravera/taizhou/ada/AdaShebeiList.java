/*
 * Fills ShebeiList item views with ModelSBList rows. The adapter attaches no listeners of its own.
 */
package com.dravera.taizhou.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dravera.taizhou.item.ShebeiList;
import com.dravera.taizhou.model.ModelSBList;
import com.mdx.framework.adapter.MAdapter;

import java.util.List;

public class AdaShebeiList extends MAdapter<ModelSBList.RowsBean> {
    public AdaShebeiList(Context context, List<ModelSBList.RowsBean> array) {
        super(context, array);
    }

    @Override
    public View getview(final int position, View mView, ViewGroup parent) {
        final ModelSBList.RowsBean item = get(position);
        if (mView == null) {
            mView = ShebeiList.getView(getContext(), parent);
        }
        ShebeiList mShebeiList = (ShebeiList) mView.getTag();
        // The adapter passes itself along with the row, which gives the item view a reference back
        // to this adapter.
        mShebeiList.set(item, this);

        return mView;
    }
}
