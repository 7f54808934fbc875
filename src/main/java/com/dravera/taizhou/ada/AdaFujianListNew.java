/*
 * Fills FujianList item views with ModelFjList rows and gives each row two gestures. A tap opens
 * FrgFujianDetail in TitleAct with the row and refTable, or with "0" when refTable is null or
 * empty. A long press shows a confirmation through F.yShoure, and its callback then sends the row
 * through Frame.HANDLES and removes it from this adapter.
 */
package com.dravera.taizhou.ada;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;

import com.landetia.F;
import com.dravera.taizhou.frg.FrgFujianDetail;
import com.dravera.taizhou.item.FujianList;
import com.dravera.taizhou.model.ModelFjList;
import com.mdx.framework.Frame;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.utility.Helper;

import java.util.List;

public class AdaFujianListNew extends MAdapter<ModelFjList.RowsBean> {
    public String refTable;
    public AdaFujianListNew(Context context, List<ModelFjList.RowsBean> array,String refTable) {
        super(context, array);
        this.refTable=refTable;
    }

    @Override
    public View getview(final int position, View mView, ViewGroup parent) {
        final ModelFjList.RowsBean item = get(position);
        if (mView == null) {
            mView = FujianList.getView(getContext(), parent);
        }
        FujianList mFujianList = (FujianList) mView.getTag();
        mFujianList.set(item);
        mView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v){
                Helper.startActivity(getContext(), FrgFujianDetail.class, TitleAct.class, "data", item,"refTable", TextUtils.isEmpty(refTable)?"0":refTable);
            }
        });
        // This is set on every bind, like the click listener, so the callback below always works
        // on the row this view shows now.
        mView.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                F.yShoure(getContext(), "确定删除","",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The row object itself goes out under the name "FrgFujianListNew" with
                        // code 103, and this happens before the adapter's own list changes.
                        Frame.HANDLES.sentAll("FrgFujianListNew", 103, item);
                        // This removes the entry at the position captured when this view was
                        // bound.
                        remove(position);
                    }
                });
                // Returning true consumes the long press, so Android does not also run the click
                // listener for it.
                return true;
            }
        });
        return mView;
    }
}
