/*
 * Lists purchase orders from F.METHOD_OAEQUIPGET in pages, turning each response into a new
 * AdaCgList. create binds the list view, and loaddata sets the empty adapter, paging keys and
 * listener in that order. disposeMsg handles only message 500, which swaps the request for a
 * search, so no reload message is handled here. The header search button opens the shared search
 * screen, and the add button opens the purchase request web form; both are hidden when the
 * permission string lacks "add".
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
import com.dravera.taizhou.ada.AdaCgList;
import com.dravera.taizhou.model.ModelCgList;
import com.dravera.taizhou.model.ModelSearchGk;
import com.dravera.taizhou.pullview.AbPullListView;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;

import java.util.ArrayList;

/**
 * 采购单列表
 */
public class FrgCgList extends BaseFrg {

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
            case 500:
                // One entry carries the search text, and its Key names two fields joined by a
                // comma, EquipGetNote and EquipGetCustomer. The JSON goes inside square brackets
                // as a one-element array for queryInfo.
                ModelSearchGk modelXwSearch=new ModelSearchGk();
                ModelSearchGk.ListBean mListBean=new ModelSearchGk.ListBean();
                mListBean.Value=object.toString();
                modelXwSearch.list.add(mListBean);
                mListBean.Key="EquipGetNote,EquipGetCustomer";
                mAbPullListView.setPostApiLoadParams(F.METHOD_OAEQUIPGET,"queryInfo","["+new Gson().toJson(modelXwSearch)+"]");
                break;
        }
    }

    public void loaddata() {
        mAbPullListView.setAdapter(new AdaCgList(getContext(), new ArrayList<>()));
        // The list sends its page number under page and its page size under rows.
        mAbPullListView.setPageIndex_key("page");
        mAbPullListView.setPageSize_key("rows");
        mAbPullListView.setPostApiLoadParams(F.METHOD_OAEQUIPGET);
        mAbPullListView.setAbOnListViewListener(new AbOnListViewListener() {
            @Override
            public MAdapter onSuccess(String method, String string) {
                ModelCgList mModelCgList = new Gson().fromJson(string, ModelCgList.class);
                ((AdaCgList)mAbPullListView.getmAdapter()).setPermission(mModelCgList.permission);
                // For example "view" hides both buttons, while null or "" keeps them.
                if(!TextUtils.isEmpty(mModelCgList.permission) && !mModelCgList.permission.contains("add")){
                    mHeadlayout.setRightGone();
                    mHeadlayout.setRight2Gone();
                }
                return new AdaCgList(getContext(), mModelCgList.rows);
            }
        });
    }

    @Override
    public void setActionBar(ActionBar ab, Context context) {
        super.setActionBar(ab, context);

        mHeadlayout.setTitle("采购单");

        mHeadlayout.setRight2Bacgroud(R.drawable.filter);
        mHeadlayout.setRight2Onclicker(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search screen receives this class name as from and a hint naming the
                // searchable text.
                Helper.startActivity(getContext(), FrgSousuoPub.class, TitleAct.class, "from", "FrgCgList", "hint", "外委单位备注");
            }
        });
        mHeadlayout.setRightBacgroud(R.drawable.add_dt);
        mHeadlayout.setRightOnclicker(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Helper.startActivity(getContext(), FrgPubWeb.class, TitleAct.class, "RefTable", F.refTable_OaEquipGetFlow, "title_tou", "采购申请",
                        "addUrl", "/Oa/OaEquipGetMobile/add?a=", "editUrl", "/Oa/OaEquipGetMobile/edit?id=");
            }
        });
    }

}
