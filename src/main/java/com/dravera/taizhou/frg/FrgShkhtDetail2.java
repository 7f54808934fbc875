/*
 * Lists the projects linked to one contract in a pull-to-refresh list. It needs the contract's
 * ProjIDs, taken from the static info held by FrgShkhtDetail1 when that matches this contract, or
 * else fetched here with an info request whose reply lands in onSuccess. Either way the list
 * receives the project-list endpoint with projIDs and ConID, and its listener turns each reply
 * into a fresh adapter.
 */
package com.dravera.taizhou.frg;

import android.os.Bundle;

import com.ab.view.listener.AbOnListViewListener;
import com.dravera.taizhou.F;
import com.dravera.taizhou.R;
import com.dravera.taizhou.ada.AdaSkhtDetail2;
import com.dravera.taizhou.model.ModelShkGcList;
import com.dravera.taizhou.model.ModelskhtDetail;
import com.dravera.taizhou.model.ModelskhtList;
import com.dravera.taizhou.pullview.AbPullListView;
import com.mdx.framework.adapter.MAdapter;

import java.util.ArrayList;

//相关合同工程
public class FrgShkhtDetail2 extends BaseFrg {

    public ModelskhtList.RowsBean item;

    public FrgShkhtDetail2() {
    }

    public FrgShkhtDetail2(ModelskhtList.RowsBean item) {
        this.item = item;
        Bundle args = new Bundle();
        args.putSerializable("item", item);
        setArguments(args);
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        // As in the other contract tabs, the row comes from the arguments set by the one-argument
        // constructor.
        item = (ModelskhtList.RowsBean) getArguments().getSerializable("item");
        setContentView(R.layout.frg_shkht_detail_2);

        initView();
        loaddata();
    }


    private void initView() {
        findVMethod();
    }

    public AbPullListView mAbPullListView;

    private void findVMethod() {
        mAbPullListView = (AbPullListView) findViewById(R.id.mAbPullListView);
    }

    public void loaddata() {
        // An empty adapter is installed first so the list has one before any project data arrives.
        mAbPullListView.setAdapter(new AdaSkhtDetail2(getContext(), new ArrayList<ModelShkGcList.RowsBean>()));
        // Reads the static detail from FrgShkhtDetail1 when it holds this contract; otherwise (that
        // page's info not yet arrived, or an earlier contract's) this tab asks for the info itself.
        if (FrgShkhtDetail1.mModelskhtDetail != null && FrgShkhtDetail1.mModelskhtDetail.model.Id == item.Id) {
            mAbPullListView.setPostApiLoadParams(F.METHOD_GETPROJLIST, "projIDs", FrgShkhtDetail1.mModelskhtDetail.ProjIDs, "ConID", item.Id);
        } else {
            loadUrlGet(F.METHOD_BUSSCONTRACT_INFO + item.Id);
        }
        mAbPullListView.setAbOnListViewListener(new AbOnListViewListener() {
            @Override
            public MAdapter onSuccess(String url, String result) {
                // Each reply replaces the adapter rather than adding to the current one.
                ModelShkGcList mModelShkGcList = F.json2Model(result, ModelShkGcList.class);
                return new AdaSkhtDetail2(getContext(), mModelShkGcList.rows);
            }
        });
    }

    @Override
    public void onSuccess(String url, String result) {
        // No URL check: the info GET is the only request this fragment sends through loadUrlGet,
        // so every reply here is parsed as contract info.
        ModelskhtDetail mModelskhtDetail = F.json2Model(result, ModelskhtDetail.class);
        mAbPullListView.setPostApiLoadParams(F.METHOD_GETPROJLIST, "projIDs", mModelskhtDetail.ProjIDs, "ConID", item.Id);
    }
}
