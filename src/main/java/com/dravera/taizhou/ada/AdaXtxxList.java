/*
 * Binds each system message to an XtxxList row. On a tap it starts FrgXtxxDetail in a TitleAct.
 */
package com.dravera.taizhou.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dravera.taizhou.frg.FrgXtxxDetail;
import com.dravera.taizhou.item.XtxxList;
import com.dravera.taizhou.model.ModelSystemList;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.utility.Helper;

import java.util.List;

/**
 * System messages; a row opens the message by its id.
 */
public class AdaXtxxList extends MAdapter<ModelSystemList.RowsBean> {

    public AdaXtxxList(Context context, List<ModelSystemList.RowsBean> data) {
        super(context, data);
    }

    @Override
    public View getview(int position, View convertView, ViewGroup parent) {
        final ModelSystemList.RowsBean item = get(position);
        if (convertView == null)
            convertView = XtxxList.getView(getContext(), parent);
        XtxxList mXtxxList = (XtxxList) convertView.getTag();
        mXtxxList.set(item);
        // A new listener on each bind keeps a recycled view pointing at the message it currently
        // shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id comes from the getId accessor and is passed as a string under the key id,
                // e.g. 7 becomes "7".
                Helper.startActivity(getContext(), FrgXtxxDetail.class, TitleAct.class, "id", item.getId() + "");
            }
        });
        return convertView;
    }
}
