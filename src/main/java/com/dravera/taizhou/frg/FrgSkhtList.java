/*
 * Lists contract records in a pull list view that loads from METHOD_BUSSCONTRACT with CustID 0,
 * turning each JSON reply into a fresh adapter. The action bar filter button opens the shared
 * search screen tagged with this class name. Message 500 carries search text, which is wrapped
 * into a queryInfo parameter added to the list's request parameters.
 */
package com.dravera.taizhou.frg;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.ab.view.listener.AbOnListViewListener;
import com.google.gson.Gson;
import com.dravera.taizhou.F;
import com.dravera.taizhou.R;
import com.dravera.taizhou.ada.AdaskhtList;
import com.dravera.taizhou.model.ModelSearch;
import com.dravera.taizhou.model.ModelskhtList;
import com.dravera.taizhou.pullview.AbPullListView;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;

import java.util.ArrayList;

public class FrgSkhtList extends BaseFrg {
    public AbPullListView mAbPullListView;

    @Override
    protected void create(Bundle savedInstanceState) {
        isNeedYzh = true;
        setContentView(R.layout.frg_skht_list);
        initView();
        loaddata();
    }

    @Override
    public void disposeMsg(int id, Object obj) {
        switch (id) {
            case 500:
                // Builds a one-entry search model: the received text is the value, and the key
                // lists two field names separated by a comma.
                ModelSearch modelXwSearch = new ModelSearch();
                ModelSearch.ListBean mListBean = new ModelSearch.ListBean();
                mListBean.Value = obj.toString();
                modelXwSearch.list.add(mListBean);
                // Setting Key after the add still takes effect, because the list holds this same
                // ListBean object.
                mListBean.Key = "ConName,ConNumber";
                // queryInfo is the Gson JSON of the model wrapped in square brackets, so the
                // server gets a one-element array; CustID stays 0 as in the default parameters.
                mAbPullListView.setPostApiLoadParams(F.METHOD_BUSSCONTRACT, "CustID", "0", "queryInfo", "[" + new Gson().toJson(modelXwSearch) + "]");
                break;
            default:
                break;
        }
    }

    private void initView() {
        findVMethod();
    }

    private void findVMethod() {
        mAbPullListView = (AbPullListView) findViewById(R.id.mAbPullListView);
        // An empty adapter is set first, so the list has one before any reply arrives.
        mAbPullListView.setAdapter(new AdaskhtList(getContext(), new ArrayList<>()));
        mAbPullListView.setPostApiLoadParams(F.METHOD_BUSSCONTRACT, "CustID", "0");
        // Each successful reply is parsed into the rows model and wrapped in a new adapter, which
        // is handed back to the list view as the return value.
        mAbPullListView.setAbOnListViewListener(new AbOnListViewListener() {
            @Override
            public MAdapter onSuccess(String method, String result) {
                ModelskhtList mModelskhtList = new Gson().fromJson(result, ModelskhtList.class);
                return new AdaskhtList(getContext(), mModelskhtList.rows);
            }
        });
    }

    public void loaddata() {

    }

    @Override
    public void setActionBar(ActionBar headlayout, Context context) {
        super.setActionBar(headlayout, context);
        mHeadlayout.setTitle("收款合同");
        // The right-hand filter button opens FrgSousuoPub and passes this class name as the "from"
        // extra.
        mHeadlayout.setRightBacgroud(R.drawable.filter);
        mHeadlayout.setRightOnclicker(new android.view.View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Helper.startActivity(getContext(), FrgSousuoPub.class, TitleAct.class, "from", "FrgSkhtList");
            }
        });
    }
}
