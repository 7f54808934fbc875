/*
 * Reuses the Txl row of the grouped address book, but every search hit is shown as a plain row. A
 * tap starts FrgGerenZiliao in a NoTitleAct with the employee's EmpID under the key id.
 */
package com.dravera.taizhou.ada;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import com.dravera.taizhou.frg.FrgGerenZiliao;
import com.dravera.taizhou.item.Txl;
import com.dravera.taizhou.model.ModelEmploee;
import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.utility.Helper;

import java.util.List;

/**
 * 通讯录的搜索结果，不分组；点一行打开这个人的资料。
 */
public class AdaTxlSousuo extends MAdapter<ModelEmploee.RowsBean> {

    public AdaTxlSousuo(Context context, List<ModelEmploee.RowsBean> array) {
        super(context, array);
    }

    @Override
    public View getview(final int position, View mView, ViewGroup parent) {
        final ModelEmploee.RowsBean item = get(position);
        if (mView == null) {
            mView = Txl.getView(getContext(), parent);
        }
        Txl mTxl = (Txl) mView.getTag();
        // null is the same value AdaTxl passes for rows that are not first in their group, and the
        // department text is left as Txl.set fills it.
        mTxl.set(item, null);
        mView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Helper.startActivity(getContext(), FrgGerenZiliao.class, NoTitleAct.class, "id", item.EmpID);
            }
        });
        return mView;
    }
}
