/*
 * Binds ModelYjList rows to YoujianList views, which are used directly as row views with no tag
 * holder. Each row is given its item, the adapter's current type and the adapter itself.
 */
package com.dravera.taizhou.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dravera.taizhou.item.YoujianList;
import com.dravera.taizhou.model.ModelYjList;
import com.mdx.framework.adapter.MAdapter;

import java.util.List;

public class AdaYoujianList extends MAdapter<ModelYjList.RowsBean> {
    public AdaYoujianList(Context context, List<ModelYjList.RowsBean> data) {
        super(context, data);
    }
    /**
     * Applied to a row only when getview binds it, and setType does not ask the list to rebind.
     */
    public int type;
    public void setType(int type) {
        this.type = type;
    }
    @Override
    public View getview(int position, View convertView, ViewGroup parent) {

        final ModelYjList.RowsBean item = get(position);

        // A fresh YoujianList is built only when there is no view to reuse. The cast below assumes
        // any reused view is one built here.
        if (convertView == null)
            convertView = new YoujianList(getContext());
        ((YoujianList) convertView).set(item,type,this);
        return convertView;
    }
}
