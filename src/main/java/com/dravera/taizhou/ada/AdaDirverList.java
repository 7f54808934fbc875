/*
 * Lists drivers through DirverList holders. On a tap it sends the row's CarDriver value, not the
 * whole row, with code 2 to the handler named "FrgDirverList" via Frame.HANDLES.sentAll.
 */
package com.dravera.taizhou.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dravera.taizhou.item.DirverList;
import com.dravera.taizhou.model.ModelDriverList;
import com.mdx.framework.Frame;
import com.mdx.framework.adapter.MAdapter;

import java.util.List;

public class AdaDirverList extends MAdapter<ModelDriverList> {

    public AdaDirverList(Context context, List<ModelDriverList> data) {
        super(context, data);
    }

    @Override
    public View getview(int position, View view, ViewGroup parent) {
        final ModelDriverList item = get(position);
        if (view == null) {
            view = DirverList.getView(getContext(), parent);
        }
        final DirverList mDirverList = (DirverList) view.getTag();
        mDirverList.set(item);
        // The listener is reset on each bind so a recycled view reports the driver now at its
        // position.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Frame.HANDLES.sentAll("FrgDirverList", 2, item.CarDriver);
            }
        });
        return view;
    }
}
