/*
 * Lists projects in a paged pull-to-refresh list for the user to choose from, with a search screen
 * opened from the title bar. loaddata gives the list an empty adapter, the paging parameter names
 * "page" and "rows", the first request parameters, and a listener that parses each reply with Gson
 * into a new AdaXmChoose. disposeMsg handles two message codes: 500 replaces the request
 * parameters with the values carried by a ModelXmChoose, and 0 closes this screen and forwards its
 * payload to the "FrgPubWeb" handlers as message 104.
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
import com.dravera.taizhou.ada.AdaXmChoose;
import com.dravera.taizhou.model.ModelXmChoose;
import com.dravera.taizhou.model.ModelXmChooseList;
import com.dravera.taizhou.pullview.AbPullListView;
import com.mdx.framework.Frame;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;

import java.util.ArrayList;

public class FrgXmChoose extends BaseFrg {
    public AbPullListView mAbPullListView;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_xmsjjhs_list);
        initView();
        loaddata();

    }

    @Override
    public void disposeMsg(int what, Object obj) {
        switch (what) {
            case 0:
                finish();
                // The payload object is forwarded unchanged, so the receiver must know its type.
                Frame.HANDLES.sentAll("FrgPubWeb", 104, obj);
                break;
            case 500:
                ModelXmChoose mModelXmChoose = (ModelXmChoose) obj;
                // queryInfo is added only when non-empty; otherwise the request carries
                // RoleJoinProject alone, with no query filter.
                if (TextUtils.isEmpty(mModelXmChoose.queryInfo))
                    mAbPullListView.setPostApiLoadParams(F.METHOD_ProjectPlanListJson, "FormMenu", "ProjInfoRegister", "RoleJoinProject", mModelXmChoose.RoleJoinProject);
                else mAbPullListView.setPostApiLoadParams(F.METHOD_ProjectPlanListJson, "FormMenu", "ProjInfoRegister", "RoleJoinProject", mModelXmChoose.RoleJoinProject, "queryInfo", mModelXmChoose.queryInfo);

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
        // An empty adapter is set first so the list has one before any reply arrives.
        mAbPullListView.setAdapter(new AdaXmChoose(getContext(), new ArrayList<ModelXmChooseList.RowsBean>()));
        mAbPullListView.setPageIndex_key("page");
        mAbPullListView.setPageSize_key("rows");
        // RoleJoinProject starts as "1" and changes only when a message 500 supplies another
        // value.
        mAbPullListView.setPostApiLoadParams(F.METHOD_ProjectPlanListJson, "FormMenu", "ProjInfoRegister", "RoleJoinProject", "1");
        mAbPullListView.setAbOnListViewListener(new AbOnListViewListener() {
            @Override
            public MAdapter onSuccess(String methodName, String content) {
                // Each reply is parsed into a fresh model and its rows wrapped in a new adapter,
                // which is returned to the list view.
                ModelXmChooseList mModelXmChooseList = new Gson().fromJson(content, ModelXmChooseList.class);
                return new AdaXmChoose(getContext(), mModelXmChooseList.rows);
            }
        });

    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle("项目选择");
        mHeadlayout.setRightBacgroud(R.drawable.filter);
        mHeadlayout.setRightOnclicker(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the search screen with no extras.
                Helper.startActivity(getContext(), FrgSousuoXm.class, TitleAct.class);
            }
        });
    }

}
