/*
 * Binds ModelXmGcXxList entries, which are whole models and not RowsBean rows, to XmxxDetail2 item
 * views. Tapping an entry opens FrgGcxxList with that entry's Id as the "id" extra.
 */
package com.dravera.taizhou.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dravera.taizhou.frg.FrgGcxxList;
import com.dravera.taizhou.item.XmxxDetail2;
import com.dravera.taizhou.model.ModelXmGcXxList;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.utility.Helper;

import java.util.List;

/**
 * Unlike the other adapters here, the element type is ModelXmGcXxList itself.
 */
public class AdaXmxxDetail2 extends MAdapter<ModelXmGcXxList> {

    public AdaXmxxDetail2(Context context, List<ModelXmGcXxList> data) {
        super(context, data);
    }

    @Override
    public View getview(int position, View convertView, ViewGroup parent) {

        final ModelXmGcXxList item = get(position);
        if (convertView == null)
            convertView = XmxxDetail2.getView(getContext(), parent);
        // The cast depends on the tag set on views made by XmxxDetail2.getView.
        XmxxDetail2 mXmxxDetail2 = (XmxxDetail2) convertView.getTag();
        mXmxxDetail2.set(item);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Id becomes a string through concatenation, so an Id of 7 is passed as "7".
                Helper.startActivity(getContext(), FrgGcxxList.class,
                        TitleAct.class,  "id", item.Id+"");

            }
        });
        return convertView;
    }
}
