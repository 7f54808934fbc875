/*
 * Binds employees to XzRenyuan rows with a check box. The choice is kept in isChecked of each
 * RowsBean rather than in the view, so the selection lives in the data list the adapter was given.
 */
package com.dravera.taizhou.ada;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import com.dravera.taizhou.item.XzRenyuan;
import com.dravera.taizhou.model.ModelEmploee;
import com.mdx.framework.adapter.MAdapter;

import java.util.List;

/**
 * Adapter of the people picker; tapping a row ticks or unticks that person.
 */
public class AdaXzRenyuan extends MAdapter<ModelEmploee.RowsBean> {

    public AdaXzRenyuan(Context context, List<ModelEmploee.RowsBean> array) {
        super(context, array);
    }

    @Override
    public View getview(final int position, View mView, ViewGroup parent) {
        final ModelEmploee.RowsBean item = get(position);
        if (mView == null) {
            mView = XzRenyuan.getView(getContext(), parent);
        }
        final XzRenyuan mXzRenyuan = (XzRenyuan) mView.getTag();
        mXzRenyuan.set(item);
        mView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The flag is flipped on the item first and the box is then set from it, so the
                // box matches item.isChecked after each tap.
                item.isChecked = !item.isChecked;
                mXzRenyuan.mCheckBox.setChecked(item.isChecked);
            }
        });
        return mView;
    }
}
