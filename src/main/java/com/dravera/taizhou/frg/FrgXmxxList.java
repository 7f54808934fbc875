/*
 * Shows the paged list of projects with a search filter. findVMethod sets up the pull list with an
 * empty adapter, the page-number and page-size keys and the F.METHOD_CATEGORY endpoint. A listener
 * builds a new adapter from the rows of each reply. The action bar's filter button opens the
 * shared search screen, and a message of type 500 carries a search text that becomes the list's
 * query parameter.
 */
package com.dravera.taizhou.frg;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.ab.view.listener.AbOnListViewListener;
import com.google.gson.Gson;
import com.dravera.taizhou.F;
import com.dravera.taizhou.R;
import com.dravera.taizhou.ada.AdaXmxxList;
import com.dravera.taizhou.model.ModelSearch;
import com.dravera.taizhou.model.ModelXmList;
import com.dravera.taizhou.pullview.AbPullListView;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;

import java.util.ArrayList;

/**
 * 项目信息列表
 * 
 * 
 */
public class FrgXmxxList extends BaseFrg
{

    @Override
    protected void create(Bundle savedInstanceState)
    {
        isNeedYzh = true;
        setContentView(R.layout.frg_xmxx_list);
        initView();
        loaddata();
    }

    @Override
    public void disposeMsg(int type, Object obj)
    {
        switch (type)
        {
            // Builds a single key/value entry with key "txtLike" and the message text as its
            // value. The key is set after the entry is added, which still works because the list
            // holds that same object.
            case 500:
                ModelSearch modelXwSearch = new ModelSearch();
                ModelSearch.ListBean mListBean = new ModelSearch.ListBean();
                mListBean.Value = obj.toString();
                modelXwSearch.list.add(mListBean);

                mListBean.Key = "txtLike";
                // The serialized search is wrapped in brackets, so queryInfo is sent as a
                // one-element JSON array.
                mAbPullListView.setPostApiLoadParams(F.METHOD_CATEGORY, "queryInfo", "[" + new Gson().toJson(modelXwSearch) + "]");
                break;
        }
    }

    private void initView()
    {
        this.findVMethod();
    }

    public AbPullListView mAbPullListView;

    private void findVMethod()
    {
        mAbPullListView = (AbPullListView) findViewById(R.id.mAbPullListView);
        mAbPullListView.setAdapter(new AdaXmxxList(getContext(), new ArrayList<>()));
        mAbPullListView.setPageIndex_key("page");
        mAbPullListView.setPageSize_key("rows");
        mAbPullListView.setPostApiLoadParams(F.METHOD_CATEGORY);// 再添加参数

        mAbPullListView.setAbOnListViewListener(new AbOnListViewListener() {
            @Override
            public MAdapter onSuccess(String methodName, String content)
            {
                ModelXmList mModelXmList = new Gson().fromJson(content, ModelXmList.class);
                return new AdaXmxxList(getContext(), mModelXmList.rows);
            }
        });
    }

    public void loaddata()
    {
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context)
    {
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle("项目信息");
        mHeadlayout.setRightBacgroud(R.drawable.filter);
        mHeadlayout.setRightOnclicker(new View.OnClickListener() {
            public void onClick(View v)
            {
                Helper.startActivity(getContext(), FrgSousuoPub.class, TitleAct.class, "from", "FrgXmxxList");
            }
        });
    }

}
