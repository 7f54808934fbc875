/*
 * A paged list of system messages shown in a pull-to-refresh list. It starts with an empty adapter
 * and names the query keys used for paging, "page" and "rows". The listener parses each reply into
 * a new AdaXtxxList, and the POST method the list loads from is set last.
 */
package com.dravera.taizhou.frg;

import android.content.Context;
import android.os.Bundle;

import com.ab.view.listener.AbOnListViewListener;
import com.google.gson.Gson;
import com.dravera.taizhou.F;
import com.dravera.taizhou.R;
import com.dravera.taizhou.ada.AdaXtxxList;
import com.dravera.taizhou.model.ModelSystemList;
import com.dravera.taizhou.pullview.AbPullListView;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.widget.ActionBar;

import java.util.ArrayList;

/**
 * 系统消息列表
 */
public class FrgXtxxList extends BaseFrg {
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
        // An empty adapter is set first, so the list has one before any page arrives.
        mAbPullListView.setAdapter(new AdaXtxxList(getContext(), new ArrayList<ModelSystemList.RowsBean>()));
        mAbPullListView.setPageIndex_key("page");
        mAbPullListView.setPageSize_key("rows");
        mAbPullListView.setAbOnListViewListener(new AbOnListViewListener() {
            @Override
            public MAdapter onSuccess(String methodName, String content) {
                // Each reply is parsed with Gson into ModelSystemList, and its rows go into a
                // fresh adapter returned to the list view.
                ModelSystemList mModelSystemList = new Gson().fromJson(content, ModelSystemList.class);
                return new AdaXtxxList(getContext(), mModelSystemList.rows);
            }
        });
        mAbPullListView.setPostApiLoadParams(F.METHOD_GETLIST);
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle("系统消息");
    }
}
