/*
 * Fills Renwu item views with ModelybrwList rows for display only. The adapter attaches no click
 * or long-press listeners.
 */
package com.dravera.taizhou.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dravera.taizhou.item.Renwu;
import com.dravera.taizhou.model.ModelybrwList;
import com.mdx.framework.adapter.MAdapter;

import java.util.List;

public class AdaRenwu extends MAdapter<ModelybrwList.RowsBean> {
    public AdaRenwu(Context context, List<ModelybrwList.RowsBean> array) {
        super(context, array);
    }

    @Override
    public View getview(final int position, View mView, ViewGroup parent) {
        final ModelybrwList.RowsBean item = get(position);
        if (mView == null) {
            mView = Renwu.getView(getContext(), parent);
        }
        // A recycled view is bound again with the current row, so the content it showed before is
        // replaced.
        Renwu mRenwu = (Renwu) mView.getTag();
        mRenwu.set(item);

        return mView;
    }
}
