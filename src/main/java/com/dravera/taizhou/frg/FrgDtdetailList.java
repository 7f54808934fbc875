/*
 * Shows one discussion post and its replies. The post passed in as "item" is drawn in a
 * DtdetailTop header above a paged list. That list posts to METHOD_GETREPLYDATA with TalkId set to
 * item.Id. A separate GETDISCUSSINFO request returns the post's current data, which replaces item
 * and redraws the header. The right text button in the title bar opens FrgFbpl with the current
 * item so a reply can be written.
 */
package com.dravera.taizhou.frg;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.ab.view.listener.AbOnListViewListener;
import com.google.gson.Gson;
import com.dravera.taizhou.F;
import com.dravera.taizhou.R;
import com.dravera.taizhou.ada.AdaDtdetailList;
import com.dravera.taizhou.item.DtdetailTop;
import com.dravera.taizhou.model.ModelDtetail;
import com.dravera.taizhou.model.ModelgzdtList;
import com.dravera.taizhou.pullview.AbPullListView;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;

import java.util.ArrayList;

/**
 * 帖子详情：帖子本身（DtdetailTop）在上，回复按楼层在下
 */
public class FrgDtdetailList extends BaseFrg {
    public AbPullListView mAbPullListView;
    public ModelgzdtList.RowsBean item;
    public DtdetailTop mDtdetailTop;

    @Override
    protected void create(Bundle savedInstanceState) {
        // The "item" extra is required, because findVMethod, loaddata, the replies request and the
        // title bar all read item.
        item = (ModelgzdtList.RowsBean) getActivity().getIntent().getSerializableExtra("item");
        setContentView(R.layout.frg_skht_list);
        initView();
        loaddata();
    }

    @Override
    public void disposeMsg(int type, Object obj) {
        switch (type) {
            // 0: a reply was written (FrgFbpl) or deleted (DtdetailList): the post's count and the
            // replies are read again
            case 0:
                loadUrlPostNoShow(F.GETDISCUSSINFO, "id", item.Id);
                mAbPullListView.reLoad();
                break;
            // 1: the post itself was deleted (DtdetailTop)
            case 1:
                finish();
                break;
        }
    }

    private void initView() {
        findVMethod();
    }

    private void findVMethod() {
        mAbPullListView = (AbPullListView) findViewById(R.id.mAbPullListView);
        View top = DtdetailTop.getView(getContext(), null);
        // The header's holder is stored as the view's tag. Reading it back is how mDtdetailTop is
        // reached later to redraw the post.
        mDtdetailTop = (DtdetailTop) top.getTag();
        mDtdetailTop.set(item);
        // The header is added as not selectable, so tapping the post is not handled as a list item
        // click.
        mAbPullListView.addHeaderView(top, null, false);
    }

    public void loaddata() {
        // Reading the post counts it as read and brings its reply count up to date.
        loadUrlPostNoShow(F.GETDISCUSSINFO, "id", item.Id);
        mAbPullListView.setAdapter(new AdaDtdetailList(getContext(), new ArrayList<ModelDtetail.RowsBean>()));
        mAbPullListView.setPageIndex_key("page");
        mAbPullListView.setPageSize_key("rows");
        mAbPullListView.setAbOnListViewListener(new AbOnListViewListener() {
            @Override
            public MAdapter onSuccess(String methodName, String content) {
                ModelDtetail mModelDtetail = new Gson().fromJson(content, ModelDtetail.class);
                return new AdaDtdetailList(getContext(), mModelDtetail.rows);
            }
        });
        // Replies are requested for this post's Id and paged by "page" and "rows".
        mAbPullListView.setPostApiLoadParams(F.METHOD_GETREPLYDATA, "TalkId", item.Id);
    }

    @Override
    public void onSuccess(String method, String json) {
        if (method.equals(F.GETDISCUSSINFO)) {
            // The whole item is replaced. After that, message 0 and the reply button use the fresh
            // data.
            item = new Gson().fromJson(json, ModelgzdtList.RowsBean.class);
            mDtdetailTop.set(item);
        }
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        // The title comes from the item passed in. It is not updated when GETDISCUSSINFO returns.
        mHeadlayout.setTitle(item.TalkTitle);
        mHeadlayout.setRText("评论");
        mHeadlayout.setRightOnclicker(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Helper.startActivity(getContext(), FrgFbpl.class, TitleAct.class, "item", item);
            }
        });
    }
}
