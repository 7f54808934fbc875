/*
 * Lists design review records page by page and lets the user search them or open a blank form.
 * Each response is parsed into ModelPsjlList; its permission string goes to the adapter and, when
 * present without "add", hides both header buttons. The filter button opens FrgSousuoPub, whose
 * text comes back as message 500 and becomes a queryInfo filter. The add button opens FrgPubWeb
 * with this table's add and edit URLs, and message 0 after a saved form reloads the list.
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
import com.dravera.taizhou.ada.AdaPsjlList;
import com.dravera.taizhou.model.ModelPsjlList;
import com.dravera.taizhou.model.ModelSearchGk;
import com.dravera.taizhou.pullview.AbPullListView;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;

import java.util.ArrayList;

/**
 * 设计评审记录列表
 */
public class FrgPsjlList extends BaseFrg {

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
        mAbPullListView = (AbPullListView) findViewById(R.id.mAbPullListView);
    }

    @Override
    public void disposeMsg(int what, Object obj) {
        switch (what) {
            // 表单保存或办理后刷新
            case 0:
                mAbPullListView.pullLoad();
                break;
            // 搜索：文字放进 queryInfo 的 txtLike
            case 500:
                // Example: searching for 12 posts queryInfo as a JSON array holding one serialized
                // ModelSearchGk, whose list has a single entry with Key txtLike and Value 12.
                ModelSearchGk mModelSearchGk = new ModelSearchGk();
                ModelSearchGk.ListBean mListBean = new ModelSearchGk.ListBean();
                mListBean.Key = "txtLike";
                mListBean.Value = obj.toString();
                mModelSearchGk.list.add(mListBean);
                mAbPullListView.setPostApiLoadParams(F.METHOD_ISOFORMDESOUTPUTREVIEW_LIST, "queryInfo", "[" + new Gson().toJson(mModelSearchGk) + "]");
                break;
        }
    }

    public void loaddata() {
        mAbPullListView.setAdapter(new AdaPsjlList(getContext(), new ArrayList<ModelPsjlList.RowsBean>()));
        mAbPullListView.setPageIndex_key("page");
        mAbPullListView.setPageSize_key("rows");
        // The first request carries no queryInfo, so the list starts unfiltered.
        mAbPullListView.setPostApiLoadParams(F.METHOD_ISOFORMDESOUTPUTREVIEW_LIST);
        mAbPullListView.setAbOnListViewListener(new AbOnListViewListener() {
            @Override
            public MAdapter onSuccess(String method, String json) {
                ModelPsjlList mModelPsjlList = new Gson().fromJson(json, ModelPsjlList.class);
                ((AdaPsjlList) mAbPullListView.getmAdapter()).setPermission(mModelPsjlList.permission);
                // 有权限串但没有 add：新增和搜索按钮都不显示
                if (!TextUtils.isEmpty(mModelPsjlList.permission) && !mModelPsjlList.permission.contains("add")) {
                    mHeadlayout.setRightGone();
                    mHeadlayout.setRight2Gone();
                }
                return new AdaPsjlList(getContext(), mModelPsjlList.rows);
            }
        });
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle("设计评审记录");
        mHeadlayout.setRight2Bacgroud(R.drawable.filter);
        mHeadlayout.setRight2Onclicker(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // from names this list to the search screen; hint is the prompt text shown there.
                Helper.startActivity(getContext(), FrgSousuoPub.class, TitleAct.class, "from", "FrgPsjlList", "hint", "项目编号，项目名称");
            }
        });
        mHeadlayout.setRightBacgroud(R.drawable.add_dt);
        mHeadlayout.setRightOnclicker(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No item extra is passed, so FrgPubWeb builds its URL from addUrl and opens an
                // empty form.
                Helper.startActivity(getContext(), FrgPubWeb.class, TitleAct.class, "RefTable", F.refTable_IsoFormDesOutPutReview, "title_tou", "设计评审记录",
                        "addUrl", "/iso/IsoFormDesOutPutReviewMobile/add?a=", "editUrl", "/iso/IsoFormDesOutPutReviewMobile/edit?id=");
            }
        });
    }
}
