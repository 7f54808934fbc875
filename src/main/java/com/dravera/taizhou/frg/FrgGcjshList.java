/*
 * Lists the notes of one engineering item page by page from METHOD_DESEVENT. It asks for events
 * whose EventRefId is the task group and whose EventRefTable is F.refTable_DesEvent. The
 * engineering id and the task group go to every AdaGcjshList and to FrgAddJsh, which is opened
 * from the add icon. Message 0 reloads the list.
 */
package com.dravera.taizhou.frg;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.ab.view.listener.AbOnListViewListener;
import com.google.gson.Gson;
import com.dravera.taizhou.F;
import com.dravera.taizhou.R;
import com.dravera.taizhou.ada.AdaGcjshList;
import com.dravera.taizhou.model.ModelgchjshList;
import com.dravera.taizhou.pullview.AbPullListView;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;

import java.util.ArrayList;

/**
 * 工程记事: the notes of one engineering item ("id"), kept under its task group ("TaskGroupId").
 */
public class FrgGcjshList extends BaseFrg {

    public AbPullListView mAbPullListView;
    public String id;
    public String TaskGroupId;

    @Override
    protected void create(Bundle savedInstanceState) {
        // Both extras are read before loaddata, because the request, the adapters and the add
        // button all use them.
        id = getActivity().getIntent().getStringExtra("id");
        TaskGroupId = getActivity().getIntent().getStringExtra("TaskGroupId");
        setContentView(R.layout.frg_skht_list);
        initView();
        loaddata();
    }

    @Override
    public void disposeMsg(int what, Object obj) {
        switch (what) {
            // A note was added or edited.
            case 0:
                mAbPullListView.reLoad();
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
        // The adapter hands the task group on as "TaskGroupId" and the engineering id as "engId".
        mAbPullListView.setAdapter(new AdaGcjshList(getContext(), new ArrayList<ModelgchjshList.RowsBean>(), TaskGroupId, id));
        // Paging is sent as "page" and "rows".
        mAbPullListView.setPageIndex_key("page");
        mAbPullListView.setPageSize_key("rows");
        mAbPullListView.setAbOnListViewListener(new AbOnListViewListener() {
            @Override
            public MAdapter<?> onSuccess(String url, String content) {
                ModelgchjshList mModelgchjshList = new Gson().fromJson(content, ModelgchjshList.class);
                // Each page's adapter gets the same two ids as the empty one.
                return new AdaGcjshList(getContext(), mModelgchjshList.rows, TaskGroupId, id);
            }
        });
        // Notes are saved with EventRefId = TaskGroupId and EventRefTable = DesEvent.
        mAbPullListView.setPostApiLoadParams(F.METHOD_DESEVENT, "EventRefId", TaskGroupId, "EventRefTable", F.refTable_DesEvent);
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle("工程记事");
        mHeadlayout.setRightBacgroud(R.drawable.add_dt);
        mHeadlayout.setRightOnclicker(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // FrgAddJsh gets the same two ids this list is filtered by.
                Helper.startActivity(getContext(), FrgAddJsh.class, TitleAct.class, "engId", id, "TaskGroupId", TaskGroupId);
            }
        });
    }
}
