/*
 * Fills FujianList item views with ModelFjList rows, and a tap on a row opens FrgFujianDetail in
 * TitleAct with that row and this adapter's refTable.
 */
package com.dravera.taizhou.ada;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import com.dravera.taizhou.frg.FrgFujianDetail;
import com.dravera.taizhou.item.FujianList;
import com.dravera.taizhou.model.ModelFjList;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.utility.Helper;

import java.util.List;

public class AdaFujianList extends MAdapter<ModelFjList.RowsBean> {
    public String refTable;
    public AdaFujianList(Context context, List<ModelFjList.RowsBean> array,String refTable) {
        super(context, array);
        this.refTable=refTable;
    }

    @Override
    public View getview(final int position, View mView, ViewGroup parent) {
        final ModelFjList.RowsBean item = get(position);
        // Only a missing view is inflated through FujianList.getView. A recycled view is reused,
        // and the cast below needs its tag to be a FujianList.
        if (mView == null) {
            mView = FujianList.getView(getContext(), parent);
        }
        FujianList mFujianList = (FujianList) mView.getTag();
        mFujianList.set(item);
        // The listener is set again on each bind, so a recycled view opens the row it shows now
        // and not the row it was first built for.
        mView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v){
                // TextUtils.isEmpty is true for both null and "", so either one is sent as "0".
                // For example, refTable "" becomes "0" and refTable "X" stays "X".
                Helper.startActivity(getContext(), FrgFujianDetail.class, TitleAct.class, "data", item,"refTable", TextUtils.isEmpty(refTable)?"0":refTable);
            }
        });
        
        return mView;
    }
}
