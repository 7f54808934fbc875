/*
 * Lists payable contracts page by page from METHOD_BUSSCONTRACTSUB. Each reply is parsed into
 * ModelFkhtList and its rows are wrapped in a new AdafkhtList. The filter icon opens FrgSousuoFk
 * with from=FrgFkhtList. The conditions it sends back as message 500 become the queryInfo
 * parameter of the same request.
 */
package com.dravera.taizhou.frg;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.ab.view.listener.AbOnListViewListener;
import com.google.gson.Gson;
import com.dravera.taizhou.F;
import com.dravera.taizhou.R;
import com.dravera.taizhou.ada.AdafkhtList;
import com.dravera.taizhou.model.ModelFkhtList;
import com.dravera.taizhou.pullview.AbPullListView;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;

import java.util.ArrayList;

/**
 * Paged list of payable (subcontract) contracts, filtered through FrgSousuoFk.
 */
public class FrgFkhtList extends BaseFrg {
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
            // Message 500 carries FrgSousuoFk's conditions, already a JSON array for queryInfo.
            case 500:
                // Only the parameters change here. The path stays METHOD_BUSSCONTRACTSUB and the
                // text is passed on without changes.
                mAbPullListView.setPostApiLoadParams(F.METHOD_BUSSCONTRACTSUB, "queryInfo", obj.toString());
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
        // The adapter and listener are set up in findVMethod, so the list can already turn replies
        // into rows when loaddata sets the path. setPageIndex_key and setPageSize_key are not
        // called on this list.
        mAbPullListView.setAdapter(new AdafkhtList(getContext(), new ArrayList<ModelFkhtList.RowsBean>()));
        mAbPullListView.setAbOnListViewListener(new AbOnListViewListener() {
            @Override
            public MAdapter onSuccess(String method, String result) {
                ModelFkhtList mModelFkhtList = new Gson().fromJson(result, ModelFkhtList.class);
                return new AdafkhtList(getContext(), mModelFkhtList.rows);
            }
        });
    }

    public void loaddata() {
        // The first request carries no queryInfo, so the list starts without a filter.
        mAbPullListView.setPostApiLoadParams(F.METHOD_BUSSCONTRACTSUB);
    }

    @Override
    public void setActionBar(ActionBar headlayout, Context context) {
        super.setActionBar(headlayout, context);
        mHeadlayout.setTitle("付款合同");
        mHeadlayout.setRightBacgroud(R.drawable.filter);
        mHeadlayout.setRightOnclicker(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Helper.startActivity(getContext(), FrgSousuoFk.class, TitleAct.class, "from", "FrgFkhtList");
            }
        });
    }
}
