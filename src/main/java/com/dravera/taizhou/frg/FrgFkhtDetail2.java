package com.dravera.taizhou.frg;

import android.os.Bundle;

import com.ab.view.listener.AbOnListViewListener;
import com.dravera.taizhou.F;
import com.dravera.taizhou.R;
import com.dravera.taizhou.ada.AdaFkhtDetail2;
import com.dravera.taizhou.model.ModelFkgcList;
import com.dravera.taizhou.model.ModelFkht;
import com.dravera.taizhou.pullview.AbPullListView;
import com.mdx.framework.adapter.MAdapter;

import java.util.ArrayList;

public class FrgFkhtDetail2 extends BaseFrg {

    public AbPullListView mAbPullListView;

    public String id;

    public FrgFkhtDetail2() {
    }

    public FrgFkhtDetail2(String id) {
        this.id = id;
        Bundle args = new Bundle();
        args.putString("id", id);
        setArguments(args);
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        id = getArguments().getString("id");
        setContentView(R.layout.frg_fkht_detail_2);
        this.initView();
        this.loaddata();
    }

    private void initView() {
        findVMethod();

    }

    private void findVMethod() {
        mAbPullListView = (AbPullListView) findViewById(R.id.mAbPullListView);
        mAbPullListView.setAdapter(new AdaFkhtDetail2(getContext(), new ArrayList<>()));
        // ProjSubIDs is read once, when this view is built; FrgFkhtDetail1 clears it when created,
        // so until its detail has arrived this tab asks for the contract's ProjSubIDs itself.
        if (FrgFkhtDetail1.ProjSubIDs != null) {
            mAbPullListView.setPostApiLoadParams(F.METHOD_GETPROJSUBLIST, "ProjSubIDs", FrgFkhtDetail1.ProjSubIDs);
        } else {
            loadUrlGet(F.METHOD_BUSSCONTRACTSUB_INFO + id);
        }
        mAbPullListView.setAbOnListViewListener(new AbOnListViewListener() {
            @Override
            public MAdapter onSuccess(String method, String content) {
                ModelFkgcList mModelFkgcList = F.json2Model(content, ModelFkgcList.class);
                // Each successful load swaps in a new adapter built from the returned rows instead
                // of adding to the empty one set above.
                return new AdaFkhtDetail2(getContext(), mModelFkgcList.rows);
            }
        });
    }

    /**
     * Empty because the pull list view runs the request itself from the parameters set in
     * findVMethod, or in onSuccess once the contract's ProjSubIDs have arrived.
     */
    public void loaddata() {

    }

    @Override
    public void onSuccess(String methodName, String content) {
        ModelFkht mModelFkht = F.json2Model(content, ModelFkht.class);
        mAbPullListView.setPostApiLoadParams(F.METHOD_GETPROJSUBLIST, "ProjSubIDs", mModelFkht.ProjSubIDs);
    }
}
