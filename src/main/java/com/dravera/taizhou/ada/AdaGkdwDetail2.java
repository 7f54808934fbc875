/*
 * Fills GkdwDetail2 item views with ModelGkLianXiRen rows, and a tap opens FrgLianxirenDetail in
 * TitleAct with the row's Id as a String and the adapter's title.
 */
package com.dravera.taizhou.ada;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import com.dravera.taizhou.frg.FrgLianxirenDetail;
import com.dravera.taizhou.item.GkdwDetail2;
import com.dravera.taizhou.model.ModelGkLianXiRen;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.utility.Helper;

import java.util.List;

public class AdaGkdwDetail2 extends MAdapter<ModelGkLianXiRen.RowsBean>
{
    /**
     * The click listener reads this field when it fires, so a change made after construction also
     * reaches rows that are already on screen.
     */
    public String title;

    public AdaGkdwDetail2(Context context, List<ModelGkLianXiRen.RowsBean> array, String title)
    {
        super(context, array);
        this.title = title;
    }

    @Override
    public View getview(final int position, View mView, ViewGroup parent)
    {
        final ModelGkLianXiRen.RowsBean item = get(position);
        if (mView == null)
        {
            mView = GkdwDetail2.getView(getContext(), parent);
        }
        GkdwDetail2 mGkdwDetail2 = (GkdwDetail2) mView.getTag();
        mGkdwDetail2.set(item);
        mView.setOnClickListener(new OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                // The extras go as key/value pairs: "id" carries the row's Id and "title" carries
                // this adapter's title.
                Helper.startActivity(getContext(), FrgLianxirenDetail.class,
                        TitleAct.class, "id", item.Id + "", "title", title);

            }
        });
        return mView;
    }

}
