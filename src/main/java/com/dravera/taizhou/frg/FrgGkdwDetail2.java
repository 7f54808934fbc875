/*
 * Lists the contacts of one unit, with id and title restored from the arguments in create as in
 * FrgGkdwDetail1. The title picks CustLinkManType "0" for "顾客单位", else "1". All loading is set up
 * on the pull list in findVMethod, so loaddata does nothing, and pulload lets the host screen
 * force a reload.
 */
package com.dravera.taizhou.frg;

import android.os.Bundle;

import com.ab.view.listener.AbOnListViewListener;
import com.dravera.taizhou.F;
import com.dravera.taizhou.R;
import com.dravera.taizhou.ada.AdaGkdwDetail2;
import com.dravera.taizhou.model.ModelGkLianXiRen;
import com.dravera.taizhou.pullview.AbPullListView;
import com.mdx.framework.adapter.MAdapter;

import java.util.ArrayList;

public class FrgGkdwDetail2 extends BaseFrg {

    public AbPullListView mAbPullListView;
    public String id;
    public String title;


    public FrgGkdwDetail2() {
    }

    public FrgGkdwDetail2(String id, String title) {
        this.id = id;
        this.title = title;
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putString("title", title);
        setArguments(args);
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        id = getArguments().getString("id");
        title = getArguments().getString("title");
        setContentView(R.layout.frg_gkdw_detail_2);
        initView();
        loaddata();
    }


    private void initView() {
        findVMethod();
    }

    /**
     * 初始化View
     *
     * @方法名称：findVMethod
     * @参数要求： （）
     */
    private void findVMethod() {
        mAbPullListView = (AbPullListView) findViewById(R.id.mAbPullListView);
        mAbPullListView.setAdapter(new AdaGkdwDetail2(getContext(), new ArrayList(), title));
        // The query follows the id on F.METHOD_BUSSCUSTOMERLINKMAN; for example, id 12 with "顾客单位"
        // ends in "12&&CustLinkManType=0".
        mAbPullListView.setPostApiLoadParams(F.METHOD_BUSSCUSTOMERLINKMAN + id + "&&CustLinkManType=" + (title.equals("顾客单位") ? "0" : "1"));
        mAbPullListView.setAbOnListViewListener(new AbOnListViewListener() {
            @Override
            public MAdapter onSuccess(String action, String result) {
                ModelGkLianXiRen mModelGkLianXiRen = F.json2Model(result, ModelGkLianXiRen.class);
                return new AdaGkdwDetail2(getContext(), mModelGkLianXiRen.rows, title);
            }
        });
    }

    public void pulload() {
        // FrgGkdwDetail calls this on message 0. It needs findVMethod to have run first, since
        // mAbPullListView is assigned there.
        mAbPullListView.pullLoad();
    }

    public void loaddata() {
    }

}
