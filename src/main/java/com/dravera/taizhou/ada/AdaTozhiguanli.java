/*
 * Binds ModelTZhList rows to Tozhiguanli item views and opens FrgXinwenDetail when a row is
 * tapped. The row's notice type ID and ID go to the detail screen as strings. The title given to
 * the constructor decides which reference table name is sent with them.
 */
package com.dravera.taizhou.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dravera.taizhou.frg.FrgXinwenDetail;
import com.dravera.taizhou.item.Tozhiguanli;
import com.dravera.taizhou.model.ModelTZhList;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.utility.Helper;

import java.util.List;

public class AdaTozhiguanli extends MAdapter<ModelTZhList.RowsBean> {
    /**
     * Set once in the constructor and read on every tap to choose the reference table.
     */
    public String title;
    public AdaTozhiguanli(Context context, List<ModelTZhList.RowsBean> data,String title) {
        super(context, data);
        this.title=title;
    }

    @Override
    public View getview(int position, View convertView, ViewGroup parent) {

        final ModelTZhList.RowsBean item = get(position);
        if (convertView == null)
            convertView = Tozhiguanli.getView(getContext(), parent);
        Tozhiguanli mTozhiguanli = (Tozhiguanli) convertView.getTag();
        mTozhiguanli.set(item);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The title picks the table: exactly "通知管理" gives "OaNotice", and any other title
                // gives "OaNew". Both numbers become strings by concatenation with "", so a type
                // ID of 3 is sent as "3".
                Helper.startActivity(getContext(), FrgXinwenDetail.class,
                        TitleAct.class, "type", item.getNoticeTypeID() + "", "id", item.getId() + "","refTable",title.equals("通知管理")?"OaNotice":"OaNew");
            }
        });
        return convertView;
    }
}
