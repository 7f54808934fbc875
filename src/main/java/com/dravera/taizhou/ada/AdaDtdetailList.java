/*
 * Binds each reply to a DtdetailList row, creating the view only when none is recycled and reading
 * its holder back from the tag.
 */
package com.dravera.taizhou.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dravera.taizhou.item.DtdetailList;
import com.dravera.taizhou.model.ModelDtetail;
import com.mdx.framework.adapter.MAdapter;

import java.util.List;

/**
 * Replies of one post, numbered as floors by their position.
 */
public class AdaDtdetailList extends MAdapter<ModelDtetail.RowsBean> {

    public AdaDtdetailList(Context context, List<ModelDtetail.RowsBean> data) {
        super(context, data);
    }

    @Override
    public View getview(int position, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = DtdetailList.getView(getContext(), parent);
        DtdetailList mDtdetailList = (DtdetailList) convertView.getTag();
        // The floor comes from list position, not from a field of the reply, so reordering or
        // filtering the data renumbers the floors.
        mDtdetailList.set(get(position), position);
        return convertView;
    }
}
