/*
 * Fills Gukedanwei1 item views with ModelGkdwLeft rows, and a tap opens FrgGkdwDetail in TitleAct
 * with the row's Id and the adapter's title.
 */
package com.dravera.taizhou.ada;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import com.dravera.taizhou.frg.FrgGkdwDetail;
import com.dravera.taizhou.item.Gukedanwei1;
import com.dravera.taizhou.model.ModelGkdwLeft;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.utility.Helper;

import java.util.List;

public class AdaGukedanwei1 extends MAdapter<ModelGkdwLeft.RowsBean>
{
    /**
     * This is read when a row is tapped, not when it is bound, so whatever value it holds at that
     * moment is the one sent.
     */
    public String title;

    public AdaGukedanwei1(Context context, List<ModelGkdwLeft.RowsBean> array, String title)
    {
        super(context, array);
        this.title = title;
    }

    @Override
    public View getview(final int position, View mView, ViewGroup parent)
    {
        final ModelGkdwLeft.RowsBean item = get(position);
        if (mView == null)
        {
            mView = Gukedanwei1.getView(getContext(), parent);
        }
        // The cast needs every view given to this adapter, recycled ones included, to carry a
        // Gukedanwei1 tag.
        Gukedanwei1 mGukedanwei1 = (Gukedanwei1) mView.getTag();
        mGukedanwei1.set(item);
        mView.setOnClickListener(new OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                // The Id is turned into a String before it is passed, so 7 goes as "7".
                Helper.startActivity(getContext(), FrgGkdwDetail.class,
                        TitleAct.class, "id", item.Id + "", "title", title);

            }
        });
        return mView;
    }

}
