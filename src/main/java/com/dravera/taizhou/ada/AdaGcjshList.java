/*
 * Fills GcjshList item views with ModelgchjshList rows. A tap opens FrgGcjshDetail in TitleAct
 * with the row's Id, plus the id and engId given at construction, which are the same for every
 * row.
 */
package com.dravera.taizhou.ada;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import com.dravera.taizhou.frg.FrgGcjshDetail;
import com.dravera.taizhou.item.GcjshList;
import com.dravera.taizhou.model.ModelgchjshList;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.utility.Helper;

import java.util.List;

public class AdaGcjshList extends MAdapter<ModelgchjshList.RowsBean> {
    public String engId;
    public String id;

    /**
     * The constructor takes id before engId. The id is sent under the key "TaskGroupId" and engId
     * under "engId".
     */
    public AdaGcjshList(Context context, List<ModelgchjshList.RowsBean> array, String id, String engId) {
        super(context, array);
        this.id = id;
        this.engId = engId;
    }

    @Override
    public View getview(final int position, View mView, ViewGroup parent) {
        final ModelgchjshList.RowsBean item = get(position);
        if (mView == null) {
            mView = GcjshList.getView(getContext(), parent);
        }
        GcjshList mGcjshList = (GcjshList) mView.getTag();
        mGcjshList.set(item);
        mView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Concatenating item.Id with "" turns it into a String whatever its type, so 42
                // becomes "42".
                Helper.startActivity(getContext(), FrgGcjshDetail.class, TitleAct.class, "id", item.Id + "", "TaskGroupId", id, "engId", engId);
            }
        });
        return mView;
    }
}
