/*
 * Shows the vehicle records as a paged pull-to-refresh list posted to METHOD_OACAR_LIST. Each
 * page's JSON is parsed with Gson into ModelCarJlList and wrapped in a new AdaCarList. The second
 * right button in the title bar opens FrgSousuoPub with from=FrgCarList. The text that comes back
 * as message 500 then becomes the list's queryInfo filter, while message 0 starts a pullLoad.
 */
package com.dravera.taizhou.frg;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.ab.view.listener.AbOnListViewListener;
import com.google.gson.Gson;
import com.dravera.taizhou.F;
import com.dravera.taizhou.R;
import com.dravera.taizhou.ada.AdaCarList;
import com.dravera.taizhou.model.ModelCarJlList;
import com.dravera.taizhou.model.ModelSearchGk;
import com.dravera.taizhou.pullview.AbPullListView;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;

import java.util.ArrayList;

/**
 * 车辆记录列表
 */
public class FrgCarList extends BaseFrg {

    public AbPullListView mAbPullListView;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_skht_list);
        // initView has to run before loaddata, because loaddata uses mAbPullListView, which
        // findVMethod looks up.
        initView();
        loaddata();
    }

    private void initView() {
        findVMethod();
    }

    private void findVMethod() {
        mAbPullListView = (AbPullListView) findViewById(R.id.mAbPullListView);
    }

    @Override
    public void disposeMsg(int what, Object msg) {
        switch (what) {
            case 0:
                // Message 0 carries nothing and only triggers the list's pullLoad.
                mAbPullListView.pullLoad();
                break;
            // Message 500 carries the search text of FrgSousuoPub, matched against model, plate and
            // driver.
            case 500://搜索
                ModelSearchGk modelXwSearch = new ModelSearchGk();
                ModelSearchGk.ListBean mListBean = new ModelSearchGk.ListBean();
                mListBean.Key = "CarName,CarNumber,DriverEmpName";
                mListBean.Value = msg.toString();
                modelXwSearch.list.add(mListBean);
                // The path stays the same and only the parameters change. queryInfo is a JSON
                // array holding one element, Gson's form of modelXwSearch, with a single Key/Value
                // pair whose Value is the typed text.
                mAbPullListView.setPostApiLoadParams(F.METHOD_OACAR_LIST, "queryInfo", "[" + new Gson().toJson(modelXwSearch) + "]");
                break;
        }
    }

    public void loaddata() {
        // The empty adapter is of the same type as the loaded ones, so the permission set on it in
        // onSuccess stays when the rows are filled into it; CarList reads it when a row is bound.
        mAbPullListView.setAdapter(new AdaCarList(getContext(), new ArrayList<ModelCarJlList.RowsBean>()));
        // Paging is sent as the page number under "page" and the page size under "rows".
        mAbPullListView.setPageIndex_key("page");
        mAbPullListView.setPageSize_key("rows");
        mAbPullListView.setPostApiLoadParams(F.METHOD_OACAR_LIST);
        mAbPullListView.setAbOnListViewListener(new AbOnListViewListener() {
            @Override
            public MAdapter onSuccess(String url, String strJson) {
                // Every page arrives as a whole ModelCarJlList, and only its rows go into the new
                // adapter.
                ModelCarJlList mModelCarJlList = new Gson().fromJson(strJson, ModelCarJlList.class);
                ((AdaCarList) mAbPullListView.getmAdapter()).setPermission(mModelCarJlList.permission);
                return new AdaCarList(getContext(), mModelCarJlList.rows);
            }
        });
    }

    @Override
    public void setActionBar(ActionBar actionbar, Context context) {
        super.setActionBar(actionbar, context);
        mHeadlayout.setTitle("车辆记录");
        mHeadlayout.setRight2Bacgroud(R.drawable.filter);
        mHeadlayout.setRight2Onclicker(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Helper.startActivity(getContext(), FrgSousuoPub.class, TitleAct.class, "from", "FrgCarList", "hint", "车型，车牌号，驾驶员");
            }
        });
    }
}
