/*
 * Shows a pull-to-load list whose title, load method and refTable come from the host activity's
 * intent. Two tabs switch the "flag" request parameter between "1" and "2" and reset the load
 * parameters. The header's add button opens a web form chosen by refTable, and its filter button
 * opens a search screen. The search text comes back through disposeMsg as tag 500 and is sent as a
 * queryInfo JSON parameter. Each reply's rows get FlowRefTable and FlowRefID filled in before a
 * new adapter is returned. The reply's permission string can also hide both header buttons.
 */
package com.dravera.taizhou.frg;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ab.view.listener.AbOnListViewListener;
import com.google.gson.Gson;
import com.dravera.taizhou.F;
import com.dravera.taizhou.R;
import com.dravera.taizhou.ada.AdaWchBdList;
import com.dravera.taizhou.model.ModelSearchGk;
import com.dravera.taizhou.model.ModelXmBdList;
import com.dravera.taizhou.pullview.AbPullListView;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;

import java.util.ArrayList;

public class FrgWcBgList extends BaseFrg {


    /**
     * "1" selects the first tab. It is the value sent on the first load and kept until a tab is
     * tapped.
     */
    public String flag = "1";
    public AbPullListView mAbPullListView;
    public TextView mTextView_shoujian, mTextView_fajian;
    public ImageView mImageView_shoujian, mImageView_fajian;
    public String title;
    public String method;
    public String refTable;

    @Override
    protected void create(Bundle savedInstanceState) {
        title = getActivity().getIntent().getStringExtra("title");
        method = getActivity().getIntent().getStringExtra("method");
        refTable = getActivity().getIntent().getStringExtra("refTable");
        setContentView(R.layout.frg_wc_bg_list);
        initView();
        loaddata();
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context ctx) {
        super.setActionBar(actionBar, ctx);
        mHeadlayout.setTitle(title);
        mHeadlayout.setRightBacgroud(R.drawable.add_dt);
        mHeadlayout.setRightOnclicker(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two checks are independent. A refTable that matches neither constant makes
                // the add button do nothing.
                if (refTable.equals(F.refTable_OaLeave)) {
                    Helper.startActivity(getContext(), FrgPubWeb.class, TitleAct.class, "RefTable", F.refTable_OaLeave, "title_tou", "请假申请", "addUrl", "/Oa/OaLeaveMobile/add?a=", "editUrl", "/Oa/OaLeaveMobile/edit?id=");
                }
                if (refTable.equals(F.refTable_OaGoing)) {
                    Helper.startActivity(getContext(), FrgPubWeb.class, TitleAct.class, "RefTable", F.refTable_OaGoing, "title_tou", "出差申请", "addUrl", "/Oa/OaGoingMobile/add?a=", "editUrl", "/Oa/OaGoingMobile/edit?id=");
                }
            }
        });
        mHeadlayout.setRight2Bacgroud(R.drawable.filter);
        mHeadlayout.setRight2Onclicker(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Helper.startActivity(getContext(),FrgSousuoPub.class, TitleAct.class,"from","FrgWcBgList","hint","申请人");
            }
        });
    }

    @Override
    public void disposeMsg(int tag, Object data) {
        // Tag 0 reloads the list with the current parameters. Tag 500 carries the search text from
        // the filter screen.
        switch (tag) {
            case 0:
                mAbPullListView.pullLoad();
                break;
            case 500:
                // search by applicant name
                ModelSearchGk modelXwSearch = new ModelSearchGk();
                ModelSearchGk.ListBean mListBean = new ModelSearchGk.ListBean();
                mListBean.Value = data.toString();
                modelXwSearch.list.add(mListBean);
                // Key is set after the bean is added, and it still reaches the JSON because the
                // list holds that same object and serialization happens on the next line. The
                // query is sent wrapped in a one-element JSON array together with the current
                // flag.
                mListBean.Key = "l.CreatorEmpName";
                mAbPullListView.setPostApiLoadParams(method, "queryInfo", "[" + new Gson().toJson(modelXwSearch) + "]", "flag", flag);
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
        mTextView_shoujian = (TextView) findViewById(R.id.mTextView_shoujian);
        mImageView_shoujian = (ImageView) findViewById(R.id.mImageView_shoujian);
        mTextView_fajian = (TextView) findViewById(R.id.mTextView_fajian);
        mImageView_fajian = (ImageView) findViewById(R.id.mImageView_fajian);
        mTextView_shoujian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flag = "1";
                changeState(mTextView_shoujian, mImageView_shoujian);
            }
        });
        mTextView_fajian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flag = "2";
                changeState(mTextView_fajian, mImageView_fajian);
            }
        });
    }

    /**
     * The chosen tab's text is colored and its marker image shown, and the other tab is reset. The
     * load parameters are then replaced with only method and flag, so any earlier queryInfo search
     * is not sent.
     */
    public void changeState(TextView mTextView, ImageView mImageView) {
        mTextView_shoujian.setTextColor(getResources().getColor(R.color.black));
        mTextView_fajian.setTextColor(getResources().getColor(R.color.black));
        mImageView_shoujian.setVisibility(View.GONE);
        mImageView_fajian.setVisibility(View.GONE);
        mTextView.setTextColor(getResources().getColor(R.color.A));
        mImageView.setVisibility(View.VISIBLE);
        mAbPullListView.setPostApiLoadParams(method, "flag", flag);
    }

    public void loaddata() {
        mAbPullListView.setPostApiLoadParams(method, "flag", flag);
        // An empty adapter is set first so the list has one to hand permission to. Each reply then
        // swaps in the adapter returned by the listener.
        mAbPullListView.setAdapter(new AdaWchBdList(getContext(), new ArrayList<>()));
        mAbPullListView.setAbOnListViewListener(new AbOnListViewListener() {
            @Override
            public MAdapter onSuccess(String method, String result) {
                ModelXmBdList mModelXmBdList = new Gson().fromJson(result, ModelXmBdList.class);
                //结构变形
                for (ModelXmBdList.RowsBean mRowsBean : mModelXmBdList.rows) {
                    // Every row is given this screen's refTable and its own Id as the flow
                    // reference, so the adapter can treat the list as flow items.
                    mRowsBean.FlowRefTable = refTable;
                    mRowsBean.FlowRefID = mRowsBean.Id;
                }
                ((AdaWchBdList) mAbPullListView.getmAdapter()).setPermission(mModelXmBdList.permission);
                // Both header buttons are hidden only when permission is non-empty and lacks
                // "add". A null or empty permission leaves them showing.
                if (!TextUtils.isEmpty(mModelXmBdList.permission) && !mModelXmBdList.permission.contains("add")) {
                    mHeadlayout.setRightGone();
                    mHeadlayout.setRight2Gone();
                }
                return new AdaWchBdList(getContext(), mModelXmBdList.rows);
            }
        });
    }

}
