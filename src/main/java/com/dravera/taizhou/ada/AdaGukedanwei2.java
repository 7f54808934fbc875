/*
 * Fills Gukedanwei2 item views with ModelGkdwRight rows, and a tap opens FrgLianxirenDetail in
 * TitleAct with the row's Id and the adapter's title. The item binding is also given the row's
 * position and the adapter's whole list.
 */
package com.dravera.taizhou.ada;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import com.dravera.taizhou.frg.FrgLianxirenDetail;
import com.dravera.taizhou.item.Gukedanwei2;
import com.dravera.taizhou.model.ModelGkdwRight;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.utility.Helper;

import java.util.List;

public class AdaGukedanwei2 extends MAdapter<ModelGkdwRight.RowsBean>
{
    public String title;

    public AdaGukedanwei2(Context context, List<ModelGkdwRight.RowsBean> array, String title)
    {
        super(context, array);
        this.title = title;
    }

    @Override
    public View getview(final int position, View mView, ViewGroup parent)
    {
        final ModelGkdwRight.RowsBean item = get(position);
        if (mView == null)
        {
            mView = Gukedanwei2.getView(getContext(), parent);
        }
        Gukedanwei2 mGukedanwei2 = (Gukedanwei2) mView.getTag();
        // Besides the row itself, the binding receives the row's index and the full list that
        // getList() returns, which is the same list this adapter reads from.
        mGukedanwei2.set(item, position, getList());
        mView.setOnClickListener(new OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                // "id" is the row's Id as a String, and "title" is the value given to the
                // constructor, read at the moment of the tap.
                Helper.startActivity(getContext(),
                        FrgLianxirenDetail.class, TitleAct.class, "id",
                        item.Id + "", "title", title);

            }
        });
        return mView;
    }

}
