/*
 * Binds ModelWbdwLeft rows to Gukedanwei1 item views and opens FrgGkdwDetail when a row is tapped.
 * The detail screen gets the row's Id as a string together with the adapter's title.
 */
package com.dravera.taizhou.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dravera.taizhou.frg.FrgGkdwDetail;
import com.dravera.taizhou.item.Gukedanwei1;
import com.dravera.taizhou.model.ModelWbdwLeft;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.utility.Helper;

import java.util.List;

public class AdaWbdanwei1 extends MAdapter<ModelWbdwLeft.RowsBean> {
    /**
     * Given to the constructor and forwarded unchanged as the "title" extra of every detail screen
     * this adapter opens.
     */
    public String title;
    public AdaWbdanwei1(Context context, List<ModelWbdwLeft.RowsBean> data,String title) {
        super(context, data);
        this.title=title;
    }

    @Override
    public View getview(int position, View convertView, ViewGroup parent) {

        final ModelWbdwLeft.RowsBean item = get(position);

        if (convertView == null)
            convertView = Gukedanwei1.getView(getContext(), parent);
        Gukedanwei1 mGukedanwei1 = (Gukedanwei1) convertView.getTag();
        mGukedanwei1.set(item);

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Id is turned into a string by concatenation, so an Id of 12 travels as "12".
                Helper.startActivity(getContext(), FrgGkdwDetail.class, TitleAct.class,
                        "id", item.Id+"","title",title);

            }
        });

        return convertView;
    }
}
