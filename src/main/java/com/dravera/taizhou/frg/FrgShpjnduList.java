/*
 * Lists the approval steps of one flow page by page. create reads the flow's id from the intent.
 * loaddata attaches an empty adapter, names the paging keys page and rows, turns each response
 * into ModelShPjdList rows for a new adapter, and requests METHOD_GETFLOWEXE for that id.
 */
package com.dravera.taizhou.frg;

import android.content.Context;
import android.os.Bundle;

import com.ab.view.listener.AbOnListViewListener;
import com.google.gson.Gson;
import com.dravera.taizhou.F;
import com.dravera.taizhou.R;
import com.dravera.taizhou.ada.AdaShpjnduList;
import com.dravera.taizhou.model.ModelShPjdList;
import com.dravera.taizhou.pullview.AbPullListView;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.widget.ActionBar;

import java.util.ArrayList;

/**
 * 审批进度：一个流程（id = FlowID）的每一步办理记录
 */
public class FrgShpjnduList extends BaseFrg {

    public AbPullListView mAbPullListView;
    public String id;

    @Override
    protected void create(Bundle savedInstanceState) {
        // Must be read before loaddata, which posts it as the id parameter.
        id = getActivity().getIntent().getStringExtra("id");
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
        mAbPullListView.setAdapter(new AdaShpjnduList(getContext(), new ArrayList<ModelShPjdList.RowsBean>()));
        mAbPullListView.setPageIndex_key("page");
        mAbPullListView.setPageSize_key("rows");
        mAbPullListView.setAbOnListViewListener(new AbOnListViewListener() {
            @Override
            public MAdapter onSuccess(String method, String json) {
                // Only the rows reach the adapter; the rest of the response isn't used.
                ModelShPjdList mModelShPjdList = new Gson().fromJson(json, ModelShPjdList.class);
                return new AdaShpjnduList(getContext(), mModelShPjdList.rows);
            }
        });
        mAbPullListView.setPostApiLoadParams(F.METHOD_GETFLOWEXE, "id", id);
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle("审批进度");
    }
}
