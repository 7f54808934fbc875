/*
 * Fills JdList item views with ModelJdList rows. A tap wraps the row's Id in a new
 * ModelXmBdList.RowsBean tagged with F.refTable_OaOfreceFlow. It then opens FrgPubWeb in TitleAct
 * with that bean, the same ref table, a page title, and the add and edit paths.
 */
package com.dravera.taizhou.ada;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import com.dravera.taizhou.F;
import com.dravera.taizhou.frg.FrgPubWeb;
import com.dravera.taizhou.item.JdList;
import com.dravera.taizhou.model.ModelJdList;
import com.dravera.taizhou.model.ModelXmBdList;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.utility.Helper;

import java.util.List;

public class AdaJdList extends MAdapter<ModelJdList.RowsBean> {
    public AdaJdList(Context context, List<ModelJdList.RowsBean> array) {
        super(context, array);
    }

    @Override
    public View getview(final int position, View mView, ViewGroup parent) {
        final ModelJdList.RowsBean item = get(position);
        if (mView == null) {
            mView = JdList.getView(getContext(), parent);
        }
        JdList mJdList = (JdList) mView.getTag();
        mJdList.set(item);
        mView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v){
                // A new bean is built on each tap. Only FlowRefTable and FlowRefID are filled in,
                // and its other fields keep their defaults.
                ModelXmBdList.RowsBean mRowsBean = new ModelXmBdList.RowsBean();
                mRowsBean.FlowRefTable = F.refTable_OaOfreceFlow;
                mRowsBean.FlowRefID = item.Id;
                // "RefTable" repeats the bean's FlowRefTable, so both carry
                // F.refTable_OaOfreceFlow.
                Helper.startActivity(getContext(), FrgPubWeb.class, TitleAct.class, "item", mRowsBean, "RefTable", F.refTable_OaOfreceFlow
                        , "title_tou", "公务接待", "addUrl", "/Oa/OaOfreceMobile/add?a="
                        , "editUrl", "/Oa/OaOfreceMobile/edit?id=");

            }
        });

        return mView;
    }
}
