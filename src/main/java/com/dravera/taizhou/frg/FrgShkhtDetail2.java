package com.dravera.taizhou.frg;

import android.os.Bundle;

import com.ab.view.listener.AbOnListViewListener;
import com.dravera.taizhou.F;
import com.dravera.taizhou.R;
import com.dravera.taizhou.ada.AdaSkhtDetail2;
import com.dravera.taizhou.model.ModelShkGcList;
import com.dravera.taizhou.model.ModelskhtList;
import com.dravera.taizhou.pullview.AbPullListView;
import com.mdx.framework.adapter.MAdapter;

import java.util.ArrayList;

//相关合同工程
public class FrgShkhtDetail2 extends BaseFrg {

    public ModelskhtList.RowsBean item;

    public FrgShkhtDetail2(ModelskhtList.RowsBean item) {
        this.item = item;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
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
        // Starts with an empty adapter; each successful load replaces it with a new adapter built
        // from the returned rows.
        mAbPullListView.setAdapter(new AdaSkhtDetail2(getContext(), new ArrayList<ModelShkGcList.RowsBean>()));
        // Reads the static detail from FrgShkhtDetail1, so that page's info request must have
        // succeeded first or this throws on null.
        mAbPullListView.setPostApiLoadParams(F.METHOD_GETPROJLIST, "projIDs", FrgShkhtDetail1.mModelskhtDetail.ProjIDs, "ConID", item.Id);
        mAbPullListView.setAbOnListViewListener(new AbOnListViewListener() {
            @Override
            public MAdapter onSuccess(String url, String result) {
                ModelShkGcList mModelShkGcList = (ModelShkGcList) F.json2Model(result, ModelShkGcList.class);
                return new AdaSkhtDetail2(getContext(), mModelShkGcList.rows);
            }
        });
    }
}
