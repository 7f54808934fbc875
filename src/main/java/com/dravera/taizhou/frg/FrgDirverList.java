/*
 * Shows a list of drivers fetched by a single POST and acts as a picker whose result is relayed to
 * FrgYchShq. findVMethod disables pull-to-refresh and load-more and issues the request itself, so
 * loaddata has nothing left to do. onSuccess maps the JSON array to ModelDriverList objects and
 * wraps them in an AdaDirverList.
 */
package com.dravera.taizhou.frg;

import android.content.Context;
import android.os.Bundle;

import com.dravera.taizhou.F;
import com.dravera.taizhou.R;
import com.dravera.taizhou.ada.AdaDirverList;
import com.dravera.taizhou.model.ModelDriverList;
import com.dravera.taizhou.pullview.AbPullListView;
import com.mdx.framework.Frame;
import com.mdx.framework.widget.ActionBar;

import java.util.Arrays;

/**
 * 司机列表 .
 * <p>
 * <p>
 */
public class FrgDirverList extends BaseFrg {

    public AbPullListView mAbPullListView;

    @Override
    protected void create(Bundle savedInstanceState) {

        setContentView(R.layout.frg_dirver_list);

        initView();
        loaddata();

    }

    @Override
    public void disposeMsg(int id, Object message) {
        switch (id) {
            // Message id 2 closes this screen and forwards the same payload, again under id 2, to
            // FrgYchShq; nothing in this class sends id 2.
            case 2:
                finish();
                Frame.HANDLES.sentAll("FrgYchShq", 2, message);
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
        // With both pull gestures off, the list is filled once, by the request issued on the next
        // line.
        mAbPullListView.setPullLoadEnable(false);
        mAbPullListView.setPullRefreshEnable(false);
        loadUrlPost(F.METHOD_GETDIRVERLIST);

    }

    @Override
    public void onSuccess(String url, String json) {
        // The URL check keeps responses to other requests from replacing the adapter.
        if (url.equals(F.METHOD_GETDIRVERLIST)) {

            ModelDriverList[] mModelDriverLists = F.json2Model(json, ModelDriverList[].class);
            mAbPullListView.setAdapter(new AdaDirverList(getContext(), Arrays.asList(mModelDriverLists)));
        }
    }

    public void loaddata() {


    }

    @Override
    public void setActionBar(ActionBar mActionBar, Context c) {
        super.setActionBar(mActionBar, c);
        mHeadlayout.setTitle("选择司机");
    }

}
