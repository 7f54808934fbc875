/*
 * Lists the chat groups tied to one record, whose id and table arrive from the intent as
 * taskGroupId and refTable. loaddata attaches an empty adapter, sets the paging keys page and
 * rows, turns each response into ModelQunList rows for a new adapter, and posts to
 * METHOD_RELATIVEGROUPLIST with the id appended. Message 0 loads the list again.
 */
package com.dravera.taizhou.frg;

import android.content.Context;
import android.os.Bundle;

import com.ab.view.listener.AbOnListViewListener;
import com.google.gson.Gson;
import com.dravera.taizhou.F;
import com.dravera.taizhou.R;
import com.dravera.taizhou.ada.AdaQunList;
import com.dravera.taizhou.model.ModelQunList;
import com.dravera.taizhou.pullview.AbPullListView;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.widget.ActionBar;

import java.util.ArrayList;

/**
 * 讨论组: the chat groups opened for one record (a project, an engineering item, an outsourced
 * project or a discussion), "taskGroupId" being the record's id and "refTable" its table.
 */
public class FrgTlQunzu extends BaseFrg {

    public AbPullListView mAbPullListView;

    public String taskGroupId;
    public String refTable;

    @Override
    protected void create(Bundle savedInstanceState) {
        // Both are read before loaddata, which builds the request from them.
        taskGroupId = getActivity().getIntent().getStringExtra("taskGroupId");
        refTable = getActivity().getIntent().getStringExtra("refTable");
        setContentView(R.layout.frg_skht_list);
        initView();
        loaddata();
    }

    @Override
    public void disposeMsg(int type, Object obj) {
        switch (type) {
            // A group was created, edited or deleted (push): the list is loaded again.
            case 0:
                mAbPullListView.pullLoad();
                break;
        }
    }

    private void initView() {
        findVMethod();
    }

    private void findVMethod() {
        mAbPullListView = (AbPullListView) findViewById(R.id.mAbPullListView);
    }

    public void loaddata() {
        mAbPullListView.setAdapter(new AdaQunList(getContext(), new ArrayList<ModelQunList.RowsBean>()));
        mAbPullListView.setPageIndex_key("page");
        mAbPullListView.setPageSize_key("rows");
        mAbPullListView.setAbOnListViewListener(new AbOnListViewListener() {
            @Override
            public MAdapter<?> onSuccess(String url, String content) {
                ModelQunList mModelQunList = new Gson().fromJson(content, ModelQunList.class);
                return new AdaQunList(getContext(), mModelQunList.rows);
            }
        });
        // The id is joined onto the method string itself while the table goes as the RefTable
        // parameter; for example, id 25 makes the method F.METHOD_RELATIVEGROUPLIST followed by
        // 25.
        mAbPullListView.setPostApiLoadParams(F.METHOD_RELATIVEGROUPLIST + taskGroupId, "RefTable", refTable);
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle("讨论组");
    }
}
