/*
 * Binds each project to the XmxxList row holder, the same one the engineering list uses. On a tap
 * it opens FrgXmxxDetail in a TitleAct.
 */
package com.dravera.taizhou.ada;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import com.dravera.taizhou.frg.FrgXmxxDetail;
import com.dravera.taizhou.item.XmxxList;
import com.dravera.taizhou.model.ModelXmList;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.utility.Helper;

import java.util.List;

/**
 * Adapter of the project list; tapping a row opens the project's detail by its Id.
 */
public class AdaXmxxList extends MAdapter<ModelXmList.RowsBean> {

    public AdaXmxxList(Context context, List<ModelXmList.RowsBean> array) {
        super(context, array);
    }

    @Override
    public View getview(final int position, View mView, ViewGroup parent) {
        final ModelXmList.RowsBean item = get(position);
        if (mView == null) {
            mView = XmxxList.getView(getContext(), parent);
        }
        XmxxList mXmxxList = (XmxxList) mView.getTag();
        mXmxxList.set(item);
        // Set again on each bind because a recycled view keeps the listener of the row it showed
        // before.
        mView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Only the Id goes on, as a string under the key id, e.g. 42 becomes "42"; unlike
                // the engineering list, no TaskGroupId is passed.
                Helper.startActivity(getContext(), FrgXmxxDetail.class, TitleAct.class, "id", item.Id + "");
            }
        });
        return mView;
    }
}
