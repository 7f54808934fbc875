/*
 * Binds outsourced project rows to the WbgcList holder kept in each view's tag, and gives each
 * bound view a click listener for its own row.
 */
package com.dravera.taizhou.ada;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import com.dravera.taizhou.frg.FrgWbgchxxDetail;
import com.dravera.taizhou.item.WbgcList;
import com.dravera.taizhou.model.ModelWbgcList;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.utility.Helper;

import java.util.List;

/**
 * Adapter of the outsourced project list; tapping a row opens its detail with the whole row.
 */
public class AdaWbgcList extends MAdapter<ModelWbgcList.RowsBean> {

    public AdaWbgcList(Context context, List<ModelWbgcList.RowsBean> array) {
        super(context, array);
    }

    @Override
    public View getview(final int position, View mView, ViewGroup parent) {
        final ModelWbgcList.RowsBean item = get(position);
        if (mView == null) {
            mView = WbgcList.getView(getContext(), parent);
        }
        WbgcList mWbgcList = (WbgcList) mView.getTag();
        mWbgcList.set(item);
        // Replaced on every bind, because a recycled view would otherwise open the project it
        // showed before.
        mView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // FrgWbgchxxDetail gets the row object under the key item, not an id string as the
                // project and engineering lists pass.
                Helper.startActivity(getContext(), FrgWbgchxxDetail.class, TitleAct.class, "item", item);
            }
        });
        return mView;
    }
}
