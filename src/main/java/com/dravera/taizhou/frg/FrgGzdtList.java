/*
 * Shows the paged posts of one project discussion; the project row arrives as the intent extra
 * "item". loaddata attaches an empty adapter, names the paging keys and asks the server for posts
 * whose TalkRefId is the row's TaskGroupId and whose TalkRefTable is ProjDiscuss. Each response is
 * parsed into a fresh adapter. The header's add button opens FrgFbdt with the same row, and
 * message 0 reloads the list.
 */
package com.dravera.taizhou.frg;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.ab.view.listener.AbOnListViewListener;
import com.google.gson.Gson;
import com.dravera.taizhou.F;
import com.dravera.taizhou.R;
import com.dravera.taizhou.ada.AdaGzdtList;
import com.dravera.taizhou.model.ModelgzdtList;
import com.dravera.taizhou.model.ModelxmdtList;
import com.dravera.taizhou.pullview.AbPullListView;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;

import java.util.ArrayList;

/**
 * 讨论帖列表：一个项目（item.TaskGroupId）下的帖子
 */
public class FrgGzdtList extends BaseFrg {
    public AbPullListView mAbPullListView;
    /**
     * Set in create before initView and loaddata run, because loaddata reads its TaskGroupId and
     * the header reads its ProjName.
     */
    public ModelxmdtList.RowsBean item;

    @Override
    protected void create(Bundle savedInstanceState) {
        item = (ModelxmdtList.RowsBean) getActivity().getIntent().getSerializableExtra("item");
        setContentView(R.layout.frg_skht_list);
        initView();
        loaddata();
    }

    @Override
    public void disposeMsg(int type, Object obj) {
        switch (type) {
            // 0: a post was written (FrgFbdt) or deleted (DtdetailTop)
            case 0:
                mAbPullListView.reLoad();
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
        // The empty list gives the view an adapter before any page arrives; after that, onSuccess
        // builds a new adapter from each response's rows.
        mAbPullListView.setAdapter(new AdaGzdtList(getContext(), new ArrayList<ModelgzdtList.RowsBean>()));
        // The page number and page size go out under the names page and rows.
        mAbPullListView.setPageIndex_key("page");
        mAbPullListView.setPageSize_key("rows");
        mAbPullListView.setAbOnListViewListener(new AbOnListViewListener() {
            @Override
            public MAdapter onSuccess(String methodName, String content) {
                // The whole body is parsed into ModelgzdtList, but only its rows reach the
                // adapter.
                ModelgzdtList mModelgzdtList = new Gson().fromJson(content, ModelgzdtList.class);
                return new AdaGzdtList(getContext(), mModelgzdtList.rows);
            }
        });
        // The same keys FrgFbdt saves a post under.
        mAbPullListView.setPostApiLoadParams(F.METHOD_DESDISCUSS, "TalkRefId", item.TaskGroupId, "TalkRefTable", "ProjDiscuss");
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle(item.ProjName);
        mHeadlayout.setRightBacgroud(R.drawable.add_dt);
        mHeadlayout.setRightOnclicker(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Helper.startActivity(getContext(), FrgFbdt.class, TitleAct.class, "item", item);
            }
        });
    }
}
