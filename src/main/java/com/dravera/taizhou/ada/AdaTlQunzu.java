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
 * Adapter of a record's discussion groups; tapping a group opens its group chat.
 */
public class AdaTlQunzu extends MAdapter<ModelQunList.RowsBean> {

    public AdaTlQunzu(Context context, List<ModelQunList.RowsBean> array) {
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
        mView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Chat group ids are the server's GroupID behind the "ChatStr" prefix.
                RongIM.getInstance().startGroupChat(getContext(), ParamsManager.get("ChatStr") + item.GroupID, item.GroupName);
            }
        });
        return mView;
    }
}
