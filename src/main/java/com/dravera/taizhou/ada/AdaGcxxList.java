/*
 * Fills each engineering row through the XmxxList holder, which is the same holder the project
 * list uses, so ModelGcXxList rows go through its matching set. A recycled view keeps its holder
 * in the tag and only gets new data and a new click listener.
 */
package com.dravera.taizhou.ada;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import com.dravera.taizhou.frg.FrgGchxxDetail;
import com.dravera.taizhou.item.XmxxList;
import com.dravera.taizhou.model.ModelGcXxList;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.utility.Helper;

import java.util.List;

/**
 * Adapter of the engineering list; tapping a row opens the engineering detail with the row's Id
 * and its task group.
 */
public class AdaGcxxList extends MAdapter<ModelGcXxList.RowsBean> {

    public AdaGcxxList(Context context, List<ModelGcXxList.RowsBean> array) {
        super(context, array);
    }

    @Override
    public View getview(final int position, View mView, ViewGroup parent) {
        final ModelGcXxList.RowsBean item = get(position);
        if (mView == null) {
            mView = XmxxList.getView(getContext(), parent);
        }
        XmxxList mXmxxList = (XmxxList) mView.getTag();
        mXmxxList.set(item);
        // The listener is replaced on every bind because the view may come from another position;
        // the captured item is this row's.
        mView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Both ids are turned into strings with + "", e.g. Id 15 becomes "15", and are
                // read back under the keys id and TaskGroupId.
                Helper.startActivity(getContext(), FrgGchxxDetail.class, TitleAct.class, "id", item.Id + "", "TaskGroupId", item.TaskGroupId + "");
            }
        });
        return mView;
    }
}
