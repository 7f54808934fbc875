package com.dravera.taizhou.frg;

import android.os.Bundle;

import com.ab.view.listener.AbOnListViewListener;
import com.dravera.taizhou.F;
import com.dravera.taizhou.R;
import com.dravera.taizhou.ada.AdaFkhtDetail2;
import com.dravera.taizhou.model.ModelFkgcList;
import com.dravera.taizhou.pullview.AbPullListView;
import com.mdx.framework.adapter.MAdapter;

import java.util.ArrayList;

public class FrgFkhtDetail2 extends BaseFrg {

    public AbPullListView mAbPullListView;

    public String id;

    public FrgFkhtDetail2(String id) {
        this.id = id;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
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
        // ProjSubIDs is read once, when this view is built; if FrgFkhtDetail1 has not finished
        // loading yet, the request carries its previous or null value.
        mAbPullListView.setPostApiLoadParams(F.METHOD_GETPROJSUBLIST, "ProjSubIDs", FrgFkhtDetail1.ProjSubIDs);
        mAbPullListView.setAbOnListViewListener(new AbOnListViewListener() {
            @Override
            public MAdapter onSuccess(String method, String content) {
                ModelFkgcList mModelFkgcList = (ModelFkgcList) F.json2Model(content, ModelFkgcList.class);
                // Each successful load swaps in a new adapter built from the returned rows instead
                // of adding to the empty one set above.
                return new AdaFkhtDetail2(getContext(), mModelFkgcList.rows);
            }
        });
    }

    /**
     * Empty because the pull list view runs the request itself from the parameters set in
     * findVMethod.
     */
    public void loaddata() {

    }
}
