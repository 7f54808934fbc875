/*
 * Binds each project to an XmChoose row. On a tap it hands the row to FrgXmChoose handlers instead
 * of opening a screen.
 */
package com.dravera.taizhou.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dravera.taizhou.item.XmChoose;
import com.dravera.taizhou.model.ModelXmChooseList;
import com.mdx.framework.Frame;
import com.mdx.framework.adapter.MAdapter;

import java.util.List;

/**
 * 项目选择列表；点中一行交给 FrgXmChoose（消息 0），由它转给表单页
 */
public class AdaXmChoose extends MAdapter<ModelXmChooseList.RowsBean> {

    public AdaXmChoose(Context context, List<ModelXmChooseList.RowsBean> list) {
        super(context, list);
    }

    @Override
    public View getview(int position, View convertView, ViewGroup parent) {
        final ModelXmChooseList.RowsBean item = get(position);
        if (convertView == null) {
            convertView = XmChoose.getView(getContext(), parent);
        }
        ((XmChoose) convertView.getTag()).set(item);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // sentAll delivers message 0, with the row as its data, to every handler
                // registered as FrgXmChoose; the adapter keeps no selection of its own.
                Frame.HANDLES.sentAll("FrgXmChoose", 0, item);
            }
        });
        return convertView;
    }
}
