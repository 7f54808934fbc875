/*
 * Binds each post to a GzdtList row, reusing the holder in a recycled view's tag. On a tap it
 * starts FrgDtdetailList inside a TitleAct.
 */
package com.dravera.taizhou.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dravera.taizhou.frg.FrgDtdetailList;
import com.dravera.taizhou.item.GzdtList;
import com.dravera.taizhou.model.ModelgzdtList;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.utility.Helper;

import java.util.List;

/**
 * Posts of one project; a row opens the post with its replies.
 */
public class AdaGzdtList extends MAdapter<ModelgzdtList.RowsBean> {

    public AdaGzdtList(Context context, List<ModelgzdtList.RowsBean> data) {
        super(context, data);
    }

    @Override
    public View getview(int position, View convertView, ViewGroup parent) {
        final ModelgzdtList.RowsBean item = get(position);
        if (convertView == null)
            convertView = GzdtList.getView(getContext(), parent);
        GzdtList mGzdtList = (GzdtList) convertView.getTag();
        mGzdtList.set(item);
        // The listener is set on every bind, since a recycled view would otherwise still open the
        // post it showed before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row object itself goes under the key item rather than an id, so
                // FrgDtdetailList reads the post's fields from it.
                Helper.startActivity(getContext(), FrgDtdetailList.class, TitleAct.class, "item", item);
            }
        });
        return convertView;
    }
}
