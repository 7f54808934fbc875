/*
 * Binds ModelNewsList rows to the same Tozhiguanli item view used for notices and opens
 * FrgXinwenDetail when a row is tapped. The row's NewsTypeName and Id are passed as the "type" and
 * "id" extras. The constructor's title picks the reference table name.
 */
package com.dravera.taizhou.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dravera.taizhou.frg.FrgXinwenDetail;
import com.dravera.taizhou.item.Tozhiguanli;
import com.dravera.taizhou.model.ModelNewsList;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.utility.Helper;

import java.util.List;

public class AdaXWguanli extends MAdapter<ModelNewsList.RowsBean> {
    public String title;

    public AdaXWguanli(Context context, List<ModelNewsList.RowsBean> data,String title) {
        super(context, data);
        this.title=title;
    }

    @Override
    public View getview(int position, View convertView, ViewGroup parent) {

        final ModelNewsList.RowsBean item = get(position);
        if (convertView == null)
            convertView = Tozhiguanli.getView(getContext(), parent);
        // The holder comes from the view's tag, so a recycled view must have been built by
        // Tozhiguanli.getView.
        Tozhiguanli mTozhiguanli = (Tozhiguanli) convertView.getTag();
        mTozhiguanli.set(item);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Unlike the notice adapter, "type" carries the type name and not a numeric type
                // ID. A title of exactly "通知管理" sends "OaNotice", and any other title sends
                // "OaNew".
                Helper.startActivity(getContext(), FrgXinwenDetail.class,
                        TitleAct.class, "type", item.NewsTypeName+ "", "id", item.Id + "","refTable",title.equals("通知管理")?"OaNotice":"OaNew");
            }
        });
        return convertView;
    }
}
