/*
 * Lists outsourced projects page by page and narrows them by search. loaddata starts unfiltered,
 * with paging keys page and rows, and parses each response into ModelWbgcList rows for a new
 * adapter. The header's filter button opens FrgSousuoWb with from set to FrgWbgcList, and the
 * conditions that come back as message 500 are posted to the same METHOD_PROJSUB.
 */
package com.dravera.taizhou.frg;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.ab.view.listener.AbOnListViewListener;
import com.google.gson.Gson;
import com.dravera.taizhou.F;
import com.dravera.taizhou.R;
import com.dravera.taizhou.ada.AdaWbgcList;
import com.dravera.taizhou.model.ModelWbgcList;
import com.dravera.taizhou.pullview.AbPullListView;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;

import java.util.ArrayList;

/**
 * 外包工程 list, filtered by the conditions FrgSousuoWb sends back as message 500.
 */
public class FrgWbgcList extends BaseFrg {

    public AbPullListView mAbPullListView;

    @Override
    protected void create(Bundle savedInstanceState) {
        isNeedYzh = true;
        setContentView(R.layout.frg_skht_list);
        initView();
        loaddata();
    }

    @Override
    public void disposeMsg(int what, Object obj) {
        switch (what) {
            // The search screen sends its conditions as a ready queryInfo JSON array; each search
            // replaces the last one.
            case 500:
                // Unlike FrgPsjlList, which builds its queryInfo from plain text, this screen
                // wraps nothing and posts obj.toString() as it is.
                mAbPullListView.setPostApiLoadParams(F.METHOD_PROJSUB, "queryInfo", obj.toString());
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
        mAbPullListView.setAdapter(new AdaWbgcList(getContext(), new ArrayList<ModelWbgcList.RowsBean>()));
        mAbPullListView.setPageIndex_key("page");
        mAbPullListView.setPageSize_key("rows");
        mAbPullListView.setAbOnListViewListener(new AbOnListViewListener() {
            @Override
            public MAdapter<?> onSuccess(String url, String content) {
                ModelWbgcList mModelWbgcList = new Gson().fromJson(content, ModelWbgcList.class);
                return new AdaWbgcList(getContext(), mModelWbgcList.rows);
            }
        });
        // No queryInfo goes with the first request, so the list starts unfiltered.
        mAbPullListView.setPostApiLoadParams(F.METHOD_PROJSUB);
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle("外包工程");
        mHeadlayout.setRightBacgroud(R.drawable.filter);
        mHeadlayout.setRightOnclicker(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Helper.startActivity(getContext(), FrgSousuoWb.class, TitleAct.class, "from", "FrgWbgcList");
            }
        });
    }
}
