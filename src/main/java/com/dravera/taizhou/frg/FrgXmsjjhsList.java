/*
 * Lists project design plan records in a paged pull list whose page keys are "page" and "rows",
 * loaded from F.METHOD_ISOTASKNOTIFYGETLIST. The action bar has a filter button that opens
 * FrgSousuoPub, and disposeMsg applies keywords received as message 500 by resetting the list
 * parameters. An add button opens FrgPubWeb with add and edit URLs. Each response is parsed into
 * ModelXmJhsList, its permission string is handed to the current adapter, and both header buttons
 * are hidden when that string is non-empty but lacks "add".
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
import com.dravera.taizhou.ada.AdaXmsjjhsList;
import com.dravera.taizhou.model.ModelXmJhsList;
import com.dravera.taizhou.pullview.AbPullListView;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;

import java.util.ArrayList;

public class FrgXmsjjhsList extends BaseFrg {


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
        mAbPullListView = (AbPullListView)findViewById(R.id.mAbPullListView);

    }




    @Override
    public void setActionBar(ActionBar actionBar, Context mContext) {
        super.setActionBar(actionBar, mContext);
        mHeadlayout.setTitle("项目设计计划书");
        mHeadlayout.setRight2Bacgroud(R.drawable.filter);
        mHeadlayout.setRight2Onclicker(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "from" names this screen to the search page. disposeMsg action 500 is where a
                // keyword string is taken in.
                Helper.startActivity(getContext(),FrgSousuoPub.class, TitleAct.class,"from","FrgXmsjjhsList","hint","项目编号，项目名称");

            }
        });
        mHeadlayout.setRightBacgroud(R.drawable.add_dt);
        mHeadlayout.setRightOnclicker(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a web page screen with the IsoTaskNotify table constant, the header title,
                // and relative add and edit URLs passed as key/value extras.
                Helper.startActivity(getContext(), FrgPubWeb.class, TitleAct.class,"RefTable", F.refTable_IsoTaskNotify,"title_tou","项目设计计划书",
                        "addUrl", "/iso/IsoTaskNotifyMobile/add?a=","editUrl", "/iso/IsoTaskNotifyMobile/edit?id=");


            }
        });
    }



    @Override
    public void disposeMsg(int action, Object valueAction) {
        // Action 0 reloads with the current parameters. Action 500 replaces them with a keyword
        // search, so valueAction must be non-null there for toString.
        switch (action) {
            case 0:
                mAbPullListView.pullLoad();
                break;
            case 500:
               mAbPullListView.setPostApiLoadParams(F.METHOD_ISOTASKNOTIFYGETLIST,"keywords",valueAction.toString());
                break;
        }
    }

    public void loaddata() {
        mAbPullListView.setAdapter(new AdaXmsjjhsList(
                getContext(), new ArrayList<ModelXmJhsList.RowsBean>()));
        // Paging uses "page" for the page index and "rows" for the page size in the request.
        mAbPullListView.setPageIndex_key("page");
        mAbPullListView.setPageSize_key("rows");
        // The first load carries no keyword, so it lists all records until a 500 message supplies
        // one.
        mAbPullListView.setPostApiLoadParams(F.METHOD_ISOTASKNOTIFYGETLIST);
        mAbPullListView.setAbOnListViewListener(new AbOnListViewListener() {
            @Override
            public MAdapter onSuccess(final String url, final String result) {
                ModelXmJhsList mModelXmJhsList = new Gson().fromJson(result,
                        ModelXmJhsList.class);

                ((AdaXmsjjhsList) mAbPullListView.getmAdapter()).setPermission(mModelXmJhsList.permission);
                // A null or empty permission keeps both buttons. "view,edit" hides both, while
                // "add,edit" keeps them. Nothing here shows the buttons again once they are
                // hidden.
                if(!TextUtils.isEmpty(mModelXmJhsList.permission) && !mModelXmJhsList.permission.contains("add")) {
                    mHeadlayout.setRightGone();
                    mHeadlayout.setRight2Gone();
                }

                return new AdaXmsjjhsList(getContext(),
                        mModelXmJhsList.rows);
            }
        });
    }
}
