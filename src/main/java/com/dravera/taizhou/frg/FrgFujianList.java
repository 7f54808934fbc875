/*
 * Lists the attachments of one record, identified by the "id" and "refTable" extras. They are
 * fetched page by page from METHOD_GETATTACHFILES, sent as refID and refTable. refTable also goes
 * to every AdaFujianList: the empty one and each one built from a page.
 */
package com.dravera.taizhou.frg;

import android.content.Context;
import android.os.Bundle;

import com.ab.view.listener.AbOnListViewListener;
import com.google.gson.Gson;
import com.dravera.taizhou.F;
import com.dravera.taizhou.R;
import com.dravera.taizhou.ada.AdaFujianList;
import com.dravera.taizhou.model.ModelFjList;
import com.dravera.taizhou.pullview.AbPullListView;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.widget.ActionBar;

import java.util.ArrayList;

/**
 * 附件列表：一条记录（id + refTable）的附件，点一行进附件详情
 */
public class FrgFujianList extends BaseFrg {
    public AbPullListView mAbPullListView;
    public String id, refTable;

    @Override
    protected void create(Bundle savedInstanceState) {
        // Both extras are read before loaddata, which puts them into the request and the adapters.
        id = getActivity().getIntent().getStringExtra("id");
        refTable = getActivity().getIntent().getStringExtra("refTable");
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
        mAbPullListView.setAdapter(new AdaFujianList(getContext(), new ArrayList<ModelFjList.RowsBean>(), refTable));
        // Paging is sent as "page" and "rows".
        mAbPullListView.setPageIndex_key("page");
        mAbPullListView.setPageSize_key("rows");
        mAbPullListView.setAbOnListViewListener(new AbOnListViewListener() {
            @Override
            public MAdapter onSuccess(String methodName, String content) {
                ModelFjList mModelFjList = new Gson().fromJson(content, ModelFjList.class);
                // Each page's adapter gets the same refTable as the first one.
                return new AdaFujianList(getContext(), mModelFjList.rows, refTable);
            }
        });
        mAbPullListView.setPostApiLoadParams(F.METHOD_GETATTACHFILES, "refID", id, "refTable", refTable);
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle("附件列表");
    }
}
