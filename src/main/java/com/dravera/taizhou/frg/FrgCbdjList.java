/*
 * Shows a paged list of project publication registrations fetched from
 * F.METHOD_ISOFORMPROJECTPUBLISH_LIST, with each response parsed into a new AdaXmcbList. create
 * binds the list view before loaddata sets the empty adapter, paging keys and response listener.
 * Message 0 reloads the list, and message 500 replaces the request with a keyword search. The
 * header offers a search button and an add button that opens the web form, and both are hidden
 * when the permission string lacks "add".
 */
package com.dravera.taizhou.frg;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.ab.view.listener.AbOnListViewListener;
import com.google.gson.Gson;
import com.dravera.taizhou.F;
import com.dravera.taizhou.R;
import com.dravera.taizhou.ada.AdaXmcbList;
import com.dravera.taizhou.model.ModelCbdjList;
import com.dravera.taizhou.pullview.AbPullListView;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;

import java.util.ArrayList;

/**
 * 出版登记列表
 */
public class FrgCbdjList extends BaseFrg {

    public AbPullListView mAbPullListView;

    @Override
    protected void create(Bundle savedInstanceState) {

        setContentView(R.layout.frg_xmsjjhs_list);

        initView();
        loaddata();
    }

    private void initView() {
        findVMethod();
    }

    private void findVMethod() {
        mAbPullListView=(AbPullListView) findViewById(R.id.mAbPullListView);
    }

    @Override
    public void disposeMsg(final int id, Object object) {
        switch (id) {
            case 0:
                mAbPullListView.pullLoad();
                break;

            case 500:
                // Unlike the other list screens, the search text is posted as the plain
                // KeyJQSearch value with no JSON wrapper.
                mAbPullListView.setPostApiLoadParams(F.METHOD_ISOFORMPROJECTPUBLISH_LIST,"KeyJQSearch",object.toString());
                break;
        }
    }

    public void loaddata() {
        // Seeds an AdaXmcbList so the cast in onSuccess works before any response has arrived.
        mAbPullListView.setAdapter(new AdaXmcbList(getContext(), new ArrayList<>()));
        mAbPullListView.setPageIndex_key("page");
        mAbPullListView.setPageSize_key("rows");
        mAbPullListView.setPostApiLoadParams(F.METHOD_ISOFORMPROJECTPUBLISH_LIST);
        mAbPullListView.setAbOnListViewListener(new AbOnListViewListener() {
            @Override
            public MAdapter onSuccess(String method, String string) {
                ModelCbdjList mModelCbdjList = new Gson().fromJson(string, ModelCbdjList.class);
                ((AdaXmcbList)mAbPullListView.getmAdapter()).setPermission(mModelCbdjList.permission);
                // A null or empty permission keeps both buttons; a value such as "edit" without
                // "add" hides the add and search buttons alike.
                if(!TextUtils.isEmpty(mModelCbdjList.permission) && !mModelCbdjList.permission.contains("add")){
                    mHeadlayout.setRightGone();
                    mHeadlayout.setRight2Gone();
                }
                return new AdaXmcbList(getContext(), mModelCbdjList.rows);
            }
        });
    }

    @Override
    public void setActionBar(ActionBar ab, Context context) {
        super.setActionBar(ab, context);

        mHeadlayout.setTitle("项目出版登记");

        mHeadlayout.setRight2Bacgroud(R.drawable.filter);
        mHeadlayout.setRight2Onclicker(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Helper.startActivity(getContext(), FrgSousuoPub.class, TitleAct.class, "from", "FrgCbdjList", "hint", "项目编号，项目名称");
            }
        });
        mHeadlayout.setRightBacgroud(R.drawable.add_dt);
        mHeadlayout.setRightOnclicker(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the web form with this table's RefTable, a title, and the add and edit
                // paths, which end in the query keys a= and id=.
                Helper.startActivity(getContext(), FrgPubWeb.class, TitleAct.class, "RefTable", F.refTable_IsoFormProjectPublish, "title_tou", "项目出版登记",
                        "addUrl", "/iso/IsoFormProjectPublishMobile/add?a=", "editUrl", "/iso/IsoFormProjectPublishMobile/edit?id=");
            }
        });
    }

}
