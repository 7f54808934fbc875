/*
 * Binds each of the user's groups to a QunList row and opens that group's chat on a tap, titled
 * with GroupName. Recycled views keep their holder in the tag.
 */
package com.dravera.taizhou.ada;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import com.dravera.taizhou.item.QunList;
import com.dravera.taizhou.model.ModelQunList;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.commons.ParamsManager;

import java.util.List;

import io.rong.imkit.RongIM;

/**
 * 通讯录里我的群组；点一个群打开它的群聊。
 */
public class AdaQunList extends MAdapter<ModelQunList.RowsBean> {

    public AdaQunList(Context context, List<ModelQunList.RowsBean> array) {
        super(context, array);
    }

    @Override
    public View getview(final int position, View mView, ViewGroup parent) {
        final ModelQunList.RowsBean item = get(position);
        if (mView == null) {
            mView = QunList.getView(getContext(), parent);
        }
        QunList mQunList = (QunList) mView.getTag();
        mQunList.set(item);
        // A fresh listener on each bind ties the tap to this position's item, even when the view
        // was first made for another row.
        mView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // 聊天里的群 id 是 "ChatStr" 前缀加 GroupID
                RongIM.getInstance().startGroupChat(getContext(), ParamsManager.get("ChatStr") + item.GroupID, item.GroupName);
            }
        });
        return mView;
    }
}
