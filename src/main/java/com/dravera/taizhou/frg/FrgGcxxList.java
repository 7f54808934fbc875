/*
 * Lists project information records in a paged pull list, limited to the project in the "id" extra
 * when that extra is present. loaddata sets an empty adapter, the paging parameter names, the base
 * request parameters and a listener that turns each response body into an adapter holding its
 * rows. Message 500 swaps in the same request plus a queryInfo filter on project number and name,
 * keeping the same ProjID rule. The filter button opens a search screen and passes this class name
 * as "from".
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
import com.dravera.taizhou.ada.AdaGcxxList;
import com.dravera.taizhou.model.ModelGcXxList;
import com.dravera.taizhou.model.ModelSearchGk;
import com.dravera.taizhou.pullview.AbPullListView;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;

import java.util.ArrayList;

public class FrgGcxxList extends BaseFrg {
    public AbPullListView mAbPullListView;
    public String id;

    @Override
    protected void create(Bundle savedInstanceState) {
        isNeedYzh = true;
        id = getActivity().getIntent().getStringExtra("id");
        setContentView(R.layout.frg_gcxx_list);
        initView();
        loaddata();
    }

    @Override
    public void disposeMsg(int what, Object obj) {
        switch (what) {
            case 500:
                ModelSearchGk modelXwSearch = new ModelSearchGk();
                ModelSearchGk.ListBean mListBean = new ModelSearchGk.ListBean();
                mListBean.Value = obj.toString();
                // The entry is added before Key is set, but the list holds the same object, so Key
                // still appears when it is serialized below.
                modelXwSearch.list.add(mListBean);
                // One entry whose Key names two columns and whose Value is the text from obj.
                mListBean.Key = "p.ProjNumber,p.ProjName";
                // A null or empty id means all projects, so ProjID is left out of the parameters
                // entirely.
                if (TextUtils.isEmpty(id)) {
                    // queryInfo is the search object's JSON wrapped in brackets, making a
                    // one-element array.
                    mAbPullListView.setPostApiLoadParams(F.METHOD_PLANTABLELIST, "queryInfo", "[" + new Gson().toJson(modelXwSearch) + "]",
                            "FormMenu", "ProjInfoRegister",
                            "ChooseType", "408");
                } else {
                    mAbPullListView.setPostApiLoadParams(F.METHOD_PLANTABLELIST, "ProjID", id, "queryInfo", "[" + new Gson().toJson(modelXwSearch) + "]",
                            "FormMenu", "ProjInfoRegister",
                            "ChooseType", "408");
                }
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
        // The list starts with an empty adapter; rows appear only through the listener below.
        mAbPullListView.setAdapter(new AdaGcxxList(getContext(), new ArrayList()));
        // Page number and page size are sent under the names page and rows.
        mAbPullListView.setPageIndex_key("page");
        mAbPullListView.setPageSize_key("rows");
        if (TextUtils.isEmpty(id)) {
            mAbPullListView.setPostApiLoadParams(F.METHOD_PLANTABLELIST, "FormMenu", "ProjInfoRegister",
                    "ChooseType", "408");
        } else {
            mAbPullListView.setPostApiLoadParams(F.METHOD_PLANTABLELIST, "ProjID", id, "FormMenu", "ProjInfoRegister",
                    "ChooseType", "408");
        }

        mAbPullListView.setAbOnListViewListener(new AbOnListViewListener() {
            @Override
            public MAdapter onSuccess(String url, String result) {
                // Each response is parsed with Gson and its rows become a fresh adapter returned
                // to the list view.
                ModelGcXxList mModelGcXxList = new Gson().fromJson(result, ModelGcXxList.class);
                return new AdaGcxxList(getContext(), mModelGcXxList.rows);
            }
        });
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle("工程信息列表");
        mHeadlayout.setRightBacgroud(R.drawable.filter);
        mHeadlayout.setRightOnclicker(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "from" extra carries this class name to the search screen.
                Helper.startActivity(getContext(), FrgSousuoPub.class, TitleAct.class, "from", "FrgGcxxList");
            }
        });
    }

}
