/*
 * Shows a paged, pull-to-refresh list of car-use requests loaded from F.METHOD_OACARUSEJSON.
 * create inflates the layout and binds the list view, then loaddata attaches an empty adapter and
 * sets up the request so the list can fill itself. Each response is parsed by the listener into a
 * new AdaYcList. disposeMsg handles two messages: what 0 calls pullLoad, and what 500 re-targets
 * the request with a keyword query. The header gets a filter button that opens the shared search
 * screen and an add button that opens a web form; both are hidden when the response's permission
 * string lacks "add".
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
import com.dravera.taizhou.ada.AdaYcList;
import com.dravera.taizhou.model.ModelSearchGk;
import com.dravera.taizhou.model.ModelYcList;
import com.dravera.taizhou.pullview.AbPullListView;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;

import java.util.ArrayList;

/**
 * 用车申请列表
 */
public class FrgYcList extends BaseFrg {
 

    /**
     * Assigned in findVMethod, so it is null until create has run initView; disposeMsg and
     * loaddata rely on that order.
     */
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
        mAbPullListView=(AbPullListView)findViewById(R.id.mAbPullListView);

    }



    @Override
    public void disposeMsg(int what, Object msg) {
        switch (what) {

            case 0:
                mAbPullListView.pullLoad();
                break;

            case 500://搜索
                // The keyword becomes one ListBean whose Key names two columns, UsePurpose and
                // UsePlace, so one term is matched against both.
                ModelSearchGk modelXwSearch = new ModelSearchGk();
                ModelSearchGk.ListBean mListBean = new ModelSearchGk.ListBean();
                mListBean.Value = msg.toString();
                modelXwSearch.list.add(mListBean);
                // Setting Key after add still reaches the request, because the list holds the same
                // object and Gson serializes it only on the next line.
                mListBean.Key="UsePurpose,UsePlace";
                // The model's JSON is wrapped in square brackets, making queryInfo a one-element
                // array.
                mAbPullListView.setPostApiLoadParams(F.METHOD_OACARUSEJSON, "queryInfo", "["+new Gson().toJson(modelXwSearch)+"]");

                break;

        }

    }

    public void loaddata() {

        mAbPullListView.setAdapter(new AdaYcList(getContext(), new ArrayList<ModelYcList.RowsBean>()));

        // The page number and page size are sent under the names page and rows.
        mAbPullListView.setPageIndex_key("page");
        mAbPullListView.setPageSize_key("rows");


       

        // Only the method is set here, with no queryInfo, so loads are unfiltered until a what 500
        // message replaces these parameters.
        mAbPullListView.setPostApiLoadParams(F.METHOD_OACARUSEJSON);

        mAbPullListView.setAbOnListViewListener(new AbOnListViewListener() {


            @Override
            public MAdapter onSuccess(String url, String strJson) {

                // The permission string is handed to the adapter that is currently attached; the
                // adapter returned below is built from this response's rows.
                ModelYcList mModelYcList = new Gson().fromJson(strJson, ModelYcList.class);
                ((AdaYcList) mAbPullListView.getmAdapter()).setPermission(mModelYcList.permission);

                // Both header buttons are hidden only when permission is non-empty and lacks
                // "add": "edit" hides them, "add,edit" keeps them, and null or empty leaves them
                // visible.
                if (!TextUtils.isEmpty(mModelYcList.permission))
                    if (!mModelYcList.permission.contains("add")) {
                        mHeadlayout.setRightGone();
                        mHeadlayout.setRight2Gone();
                    }

                return new AdaYcList( getContext(), mModelYcList.rows);
            }
        });


    }

    @Override
    public void setActionBar(ActionBar actionbar, Context context) {
        super.setActionBar(actionbar, context);
        mHeadlayout.setTitle("用车单");


        mHeadlayout.setRight2Bacgroud(R.drawable.filter);
        mHeadlayout.setRight2Onclicker(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "from" tells the search screen which fragment opened it, and "hint" supplies its
                // prompt text.
                Helper.startActivity(getContext(), FrgSousuoPub.class, TitleAct.class, "from", "FrgYcList", "hint", "用途，目的地");

            }
        });

        mHeadlayout.setRightBacgroud(R.drawable.add_dt);
        mHeadlayout.setRightOnclicker(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The web form gets the car-use reference table and relative add and edit paths;
                // the edit path ends in id= so a record id can be appended.
                Helper.startActivity(getContext(), FrgPubWeb.class, TitleAct.class, "RefTable", F.refTable_CarUse, "title_tou", "用车申请",
                        "addUrl", "/Oa/OaCarMobile/add?a=", "editUrl", "/Oa/OaCarMobile/edit?id=");
            }
        });


    }

}
