/*
 * Fills a paged pull-to-refresh list from F.METHOD_OaOfrece, filtered by a flag that two tabs
 * switch between "1" and "2". loaddata sets the list up: the names of the paging parameters, the
 * first POST parameters and a listener that turns each reply into an AdaJdList adapter. Tab clicks
 * set flag, then changeState restyles the tabs and resets the parameters. disposeMsg reloads on
 * message 0 and applies a keyword search on message 500. The action bar opens a search screen and
 * a web form for adding records.
 */
package com.dravera.taizhou.frg;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ab.view.listener.AbOnListViewListener;
import com.google.gson.Gson;
import com.dravera.taizhou.F;
import com.dravera.taizhou.R;
import com.dravera.taizhou.ada.AdaJdList;
import com.dravera.taizhou.model.ModelJdList;
import com.dravera.taizhou.pullview.AbPullListView;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;

import java.util.ArrayList;

public class FrgGwjdList extends BaseFrg {
    public AbPullListView mAbPullListView;
    public TextView mTextView_shoujian;
    public ImageView mImageView_shoujian;
    public TextView mTextView_fajian;
    public ImageView mImageView_fajian;
    /**
     * Filter value sent as "flag" with every parameter set; it starts at "1", so the first load
     * matches the first tab.
     */
    public String flag = "1";

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_xmsjjhs_list);
        initView();
        loaddata();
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
//                收件
                flag = "1";
                // flag is set on the line before because changeState reads the field when it
                // rebuilds the parameters.
                changeState(mTextView_shoujian,mImageView_shoujian);
            }
        });
        mTextView_fajian.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
//                发件
                flag = "2";
                changeState(mTextView_fajian,mImageView_fajian);
            }
        });
    }
    /**
     * Resets both tabs to black with hidden markers before highlighting the given pair, so only
     * one tab is ever marked.
     */
    public void changeState(TextView mTextView,ImageView mImageView) {
        mTextView_shoujian.setTextColor(getResources().getColor(R.color.black));
        mTextView_fajian.setTextColor(getResources().getColor(R.color.black));
        mImageView_shoujian.setVisibility(View.GONE);
        mImageView_fajian.setVisibility(View.GONE);
        mTextView.setTextColor(getResources().getColor(R.color.A));
        mImageView.setVisibility(View.VISIBLE);
        // Replaces the parameters with the flag alone, which drops any "Keys" search set by
        // message 500.
        mAbPullListView.setPostApiLoadParams(F.METHOD_OaOfrece, "flag",flag);
    }


    @Override
    public void disposeMsg(int what, Object obj) {
        switch (what) {
            case 0:
                // Message 0 reloads with whatever parameters are currently set.
                mAbPullListView.pullLoad();
                break;
            case 500:
                // Message 500 carries the search text in obj, which is sent as "Keys" together
                // with the current flag.
                mAbPullListView.setPostApiLoadParams(F.METHOD_OaOfrece, "Keys", obj.toString(),"flag",flag);
                break;
        }
    }


    public void loaddata() {
        // An empty adapter is set first, so the list has an adapter before any reply arrives.
        mAbPullListView.setAdapter(new AdaJdList(getContext(), new ArrayList<>()));
        // The list sends its page number as "page" and its page size as "rows".
        mAbPullListView.setPageIndex_key("page");
        mAbPullListView.setPageSize_key("rows");
        mAbPullListView.setPostApiLoadParams(F.METHOD_OaOfrece,"flag",flag);
        mAbPullListView.setAbOnListViewListener(new AbOnListViewListener() {
            @Override
            public MAdapter onSuccess(String methodName, String response) {
                // Each reply is parsed with Gson, and a new adapter over its rows is handed back
                // to the list.
                ModelJdList mModelJdList = new Gson().fromJson(response, ModelJdList.class);
                return new AdaJdList(getContext(), mModelJdList.rows);
            }
        });
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle("公务接待");
        mHeadlayout.setRight2Bacgroud(R.drawable.filter);//筛选
        mHeadlayout.setRight2Onclicker(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tells the search screen which screen opened it and what hint text to show.
                Helper.startActivity(getContext(), FrgSousuoPub.class, TitleAct.class,"from","FrgGwjdList","hint","来客单位");
            }
        });
        mHeadlayout.setRightBacgroud(R.drawable.add_dt);//新增
        mHeadlayout.setRightOnclicker(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the web form with the reference table, a title and the URL prefixes for
                // adding and editing.
                Helper.startActivity(getContext(), FrgPubWeb.class, TitleAct.class,
                        "RefTable", F.refTable_OaOfreceFlow,
                        "title_tou","公务接待",
                        "addUrl","/Oa/OaOfreceMobile/add?a=",
                        "editUrl","/Oa/OaOfreceMobile/edit?id=");
            }
        });

    }
}
