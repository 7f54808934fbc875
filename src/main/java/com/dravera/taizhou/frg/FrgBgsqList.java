/*
 * Shows a paged, pull-to-load list of design change applications fetched by POST from
 * F.METHOD_ISOFORMDESCHANGE_LIST. create inflates the layout and binds the list view. loaddata
 * then installs an empty adapter, the paging keys and a listener that parses each response into a
 * fresh AdaBgsjList. disposeMsg reloads the list for id 0, or replaces the request parameters with
 * a search filter for id 500. The header gets a filter button that opens the shared search screen
 * and an add button that opens a web form, and both are hidden once a response's permission string
 * lacks "add".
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
import com.dravera.taizhou.ada.AdaBgsjList;
import com.dravera.taizhou.model.ModelBgsqList;
import com.dravera.taizhou.model.ModelSearchGk;
import com.dravera.taizhou.pullview.AbPullListView;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;

import java.util.ArrayList;

/**
 * 设计变更申请列表
 */
public class FrgBgsqList extends BaseFrg {

    public AbPullListView mAbPullListView;
    public boolean hasQx=true;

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
                // The object's string form becomes the one Key/Value entry. Key is set after the
                // entry is added, which still works because the list holds the same object. The
                // JSON goes inside square brackets so queryInfo carries a one-element array.
                ModelSearchGk modelXwSearch=new ModelSearchGk();
                ModelSearchGk.ListBean mListBean=new ModelSearchGk.ListBean();
                mListBean.Value=object.toString();
                modelXwSearch.list.add(mListBean);
                mListBean.Key="txtLike";
                mAbPullListView.setPostApiLoadParams(F.METHOD_ISOFORMDESCHANGE_LIST,"queryInfo","["+new Gson().toJson(modelXwSearch)+"]");
                break;
        }
    }

    public void loaddata() {
        // The empty adapter lets the cast in onSuccess find an AdaBgsjList before any response has
        // arrived.
        mAbPullListView.setAdapter(new AdaBgsjList(getContext(), new ArrayList<>()));
        // Paging parameters are sent under the names page and rows.
        mAbPullListView.setPageIndex_key("page");
        mAbPullListView.setPageSize_key("rows");
        mAbPullListView.setPostApiLoadParams(F.METHOD_ISOFORMDESCHANGE_LIST);
        mAbPullListView.setAbOnListViewListener(new AbOnListViewListener() {
            @Override
            public MAdapter onSuccess(String method, String string) {
                ModelBgsqList mModelBgsqList = new Gson().fromJson(string, ModelBgsqList.class);
                ((AdaBgsjList)mAbPullListView.getmAdapter()).setPermission(mModelBgsqList.permission);
                // Buttons are hidden only for a non-empty permission without "add". For example
                // "view,edit" hides both the add and the filter button, while null or "" leaves
                // them shown.
                if(!TextUtils.isEmpty(mModelBgsqList.permission) && !mModelBgsqList.permission.contains("add")){
                    mHeadlayout.setRightGone();
                    mHeadlayout.setRight2Gone();
                }
                return new AdaBgsjList(getContext(), mModelBgsqList.rows);
            }
        });
    }

    @Override
    public void setActionBar(ActionBar ab, Context context) {
        super.setActionBar(ab, context);

        mHeadlayout.setTitle("设计变更申请");

        mHeadlayout.setRight2Bacgroud(R.drawable.filter);
        mHeadlayout.setRight2Onclicker(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Helper.startActivity(getContext(), FrgSousuoPub.class, TitleAct.class, "from", "FrgBgsqList", "hint", "项目编号，项目名称");
            }
        });
        mHeadlayout.setRightBacgroud(R.drawable.add_dt);
        mHeadlayout.setRightOnclicker(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Helper.startActivity(getContext(), FrgPubWeb.class, TitleAct.class, "RefTable", F.refTable_IsoFormDesChange, "title_tou", "设计变更申请",
                        "addUrl", "/iso/IsoFormDesChangeMobile/add?a=", "editUrl", "/iso/IsoFormDesChangeMobile/edit?id=");
            }
        });
    }

}
