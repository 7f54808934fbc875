/*
 * Binds ModelXmBdList rows to WchBdList item views without setting any listeners here. Each row
 * gets its item, its position, this adapter and the current permission string, and does any
 * further handling itself.
 */
package com.dravera.taizhou.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dravera.taizhou.item.WchBdList;
import com.dravera.taizhou.model.ModelXmBdList;
import com.mdx.framework.adapter.MAdapter;

import java.util.List;

public class AdaWchBdList extends MAdapter<ModelXmBdList.RowsBean> {

    public String permission;

    public AdaWchBdList(Context context, List<ModelXmBdList.RowsBean> data) {
        super(context, data);
    }

    /**
     * Calls notifyDataSetChanged so that rows already visible are bound again and receive the new
     * permission; rows read it only when they are bound.
     */
    public void setPermission(String permission) {
        this.permission=permission;
        notifyDataSetChanged();
    }

    @Override
    public View getview(final int position, View convertView, ViewGroup parent) {

        final ModelXmBdList.RowsBean item = get(position);
        if (convertView == null)
            convertView = WchBdList.getView(getContext(), parent);
        WchBdList mWchBdList = (WchBdList) convertView.getTag();
        // Passing the adapter itself lets the row reach back to it.
        mWchBdList.set(item,position,this,permission);
        return convertView;
    }
}
