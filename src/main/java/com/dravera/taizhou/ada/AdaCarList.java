/*
 * Binds car-use records to CarList holders, which receive the row, the permission string and this
 * adapter, so taps and row changes are handled inside CarList rather than here.
 */
package com.dravera.taizhou.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dravera.taizhou.item.CarList;
import com.dravera.taizhou.model.ModelCarJlList;
import com.mdx.framework.adapter.MAdapter;

import java.util.List;

public class AdaCarList extends MAdapter<ModelCarJlList.RowsBean> {

    public AdaCarList(Context context, List<ModelCarJlList.RowsBean> data) {
        super(context, data);
    }

    private String permission;

    @Override
    public View getview(int position, View view, ViewGroup parent) {
        final ModelCarJlList.RowsBean item = get(position);
        if (view == null) {
            view = CarList.getView(getContext(), parent);
        }
        final CarList mCarList = (CarList) view.getTag();
        // permission is read at bind time, so setPermission must come before rows are drawn or
        // redrawn to take effect.
        mCarList.set(item, permission, this);
        return view;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }
}
