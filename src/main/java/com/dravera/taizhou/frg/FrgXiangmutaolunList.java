/*
 * Lists the projects open for discussion, page by page, from METHOD_PROJECTPLANLISTJSON. loaddata
 * attaches an empty AdaXmtlList, names the paging keys page and rows, and turns each response into
 * ModelxmdtList rows for a new adapter. The rows are ModelxmdtList.RowsBean, the type FrgGzdtList
 * reads from its item extra.
 */
package com.dravera.taizhou.frg;

import android.content.Context;
import android.os.Bundle;

import com.ab.view.listener.AbOnListViewListener;
import com.google.gson.Gson;
import com.dravera.taizhou.F;
import com.dravera.taizhou.R;
import com.dravera.taizhou.ada.AdaXmtlList;
import com.dravera.taizhou.model.ModelxmdtList;
import com.dravera.taizhou.pullview.AbPullListView;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.widget.ActionBar;

import java.util.ArrayList;

/**
 * 项目讨论：可讨论的项目列表，点一行进该项目的讨论帖
 */
public class FrgXiangmutaolunList extends BaseFrg {
    public AbPullListView mAbPullListView;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_skht_list);
        initView();
        loaddata();
    }

    private void initView() {
        findVMethod();
    }

    private void findVMethod() {
        mAbPullListView = (AbPullListView) findViewById(R.id.mAbPullListView);
    }

    public void loaddata() {
        // The empty list gives the view an adapter before the first page arrives.
        mAbPullListView.setAdapter(new AdaXmtlList(getContext(), new ArrayList<ModelxmdtList.RowsBean>()));
        mAbPullListView.setPageIndex_key("page");
        mAbPullListView.setPageSize_key("rows");
        mAbPullListView.setAbOnListViewListener(new AbOnListViewListener() {
            @Override
            public MAdapter onSuccess(String methodName, String content) {
                ModelxmdtList mModelxmdtList = new Gson().fromJson(content, ModelxmdtList.class);
                return new AdaXmtlList(getContext(), mModelxmdtList.rows);
            }
        });
        // No filter parameters are sent, so the list holds whatever the server returns for this
        // method.
        mAbPullListView.setPostApiLoadParams(F.METHOD_PROJECTPLANLISTJSON);
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle("项目讨论");
    }
}
