/*
 * Binds each discussion project to an XmtlList row, recycling the holder in the view's tag. On a
 * tap it starts FrgGzdtList in a TitleAct with the whole row under the key item.
 */
package com.dravera.taizhou.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dravera.taizhou.frg.FrgGzdtList;
import com.dravera.taizhou.item.XmtlList;
import com.dravera.taizhou.model.ModelxmdtList;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.utility.Helper;

import java.util.List;

/**
 * Projects open for discussion; a row opens the posts of that project.
 */
public class AdaXmtlList extends MAdapter<ModelxmdtList.RowsBean> {

    public AdaXmtlList(Context context, List<ModelxmdtList.RowsBean> data) {
        super(context, data);
    }

    @Override
    public View getview(int position, View convertView, ViewGroup parent) {
        final ModelxmdtList.RowsBean item = get(position);
        if (convertView == null)
            convertView = XmtlList.getView(getContext(), parent);
        XmtlList mXmtlList = (XmtlList) convertView.getTag();
        mXmtlList.set(item);
        // The listener is reset on each bind, so a recycled view opens the project it now shows
        // rather than the one it showed before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole row goes on: FrgFbdt posts under its TaskGroupId.
                Helper.startActivity(getContext(), FrgGzdtList.class, TitleAct.class, "item", item);
            }
        });
        return convertView;
    }
}
