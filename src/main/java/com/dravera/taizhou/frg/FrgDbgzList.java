/*
 * Shows a pull-to-refresh list of work items filtered by a status string, with four tabs that
 * switch the status. create binds the views and wires each tab, then loaddata installs the request
 * parameters, an empty adapter and the parse callback. A tab click writes itemStatus first and
 * then calls changeState, which copies that field into the list's load parameters, so the two
 * steps must stay in that order. When the status is "Now", each parsed response also reports its
 * row count to FrgFaxian, whose first red dot depends on it.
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
import com.dravera.taizhou.ada.AdaRenwu;
import com.dravera.taizhou.model.ModelybrwList;
import com.dravera.taizhou.pullview.AbPullListView;
import com.mdx.framework.Frame;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.widget.ActionBar;

import java.util.ArrayList;

/**
 * 待办工作 .
 * <p>
 * <p>
 */
public class FrgDbgzList extends BaseFrg {

    public AbPullListView mAbPullListView;
    public ImageView mImageView_caogao;
    public ImageView mImageView_fajian;
    public ImageView mImageView_laji;
    public ImageView mImageView_shoujian;
    public TextView mTextView_caogao;
    public TextView mTextView_fajian;
    public TextView mTextView_laji;
    public TextView mTextView_shoujian;
    public int type = 1;
    /**
     * Shared by the four tab listeners, changeState and the onSuccess callback; the callback reads
     * it when a response arrives, not when the request was sent.
     */
    public String itemStatus = "Now";//  String	Now代办,Back草稿，Waiting回收站，Finished已发送

    @Override
    protected void create(Bundle savedInstanceState) {

        setContentView(R.layout.frg_dbgz_list);

        initView();
        loaddata();

    }

    private void initView() {
        findVMethod();
    }

    private void findVMethod() {

        mTextView_shoujian = (TextView) findViewById(R.id.mTextView_shoujian);
        mImageView_shoujian = (ImageView) findViewById(R.id.mImageView_shoujian);
        mTextView_fajian = (TextView) findViewById(R.id.mTextView_fajian);
        mImageView_fajian = (ImageView) findViewById(R.id.mImageView_fajian);
        mTextView_caogao = (TextView) findViewById(R.id.mTextView_caogao);
        mImageView_caogao = (ImageView) findViewById(R.id.mImageView_caogao);
        mTextView_laji = (TextView) findViewById(R.id.mTextView_laji);
        mImageView_laji = (ImageView) findViewById(R.id.mImageView_laji);
        mAbPullListView = (AbPullListView) findViewById(R.id.mAbPullListView);
        // Each tab listener sets its own status value before calling changeState, because
        // changeState puts the current itemStatus into the load parameters.
        mTextView_shoujian.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                itemStatus = "Now";
                changeState(mTextView_shoujian, mImageView_shoujian);
            }
        });
        mTextView_fajian.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                itemStatus = "Finished";

                changeState(mTextView_fajian, mImageView_fajian);
            }
        });
        mTextView_caogao.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                itemStatus = "Back";

                changeState(mTextView_caogao, mImageView_caogao);
            }
        });
        mTextView_laji.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                itemStatus = "Waiting";

                changeState(mTextView_laji, mImageView_laji);
            }
        });

    }

    /**
     * Resets all four tabs to black with hidden indicators before highlighting the given pair, so
     * exactly one tab looks selected whichever was selected before. It then sets the same method
     * and showAll "0" parameters as loaddata, with the current itemStatus.
     */
    public void changeState(TextView mTextView, ImageView mImageView) {
        mTextView_shoujian.setTextColor(getResources().getColor(R.color.black));
        mTextView_fajian.setTextColor(getResources().getColor(R.color.black));
        mTextView_caogao.setTextColor(getResources().getColor(R.color.black));
        mTextView_laji.setTextColor(getResources().getColor(R.color.black));
        mImageView_shoujian.setVisibility(View.GONE);
        mImageView_fajian.setVisibility(View.GONE);
        mImageView_caogao.setVisibility(View.GONE);
        mImageView_laji.setVisibility(View.GONE);
        mTextView.setTextColor(getResources().getColor(R.color.A));
        mImageView.setVisibility(View.VISIBLE);
        mAbPullListView.setPostApiLoadParams(F.METHOD_TASKREMINDLISTJSON, "showAll", "0", "itemStatus", itemStatus);
    }

    public void loaddata() {

        mAbPullListView.setPostApiLoadParams(F.METHOD_TASKREMINDLISTJSON, "showAll", "0", "itemStatus", itemStatus);
        // Starts with an empty AdaRenwu so the list has an adapter before the first response; the
        // callback below replaces it on every success.
        mAbPullListView.setAdapter(new AdaRenwu(getContext(), new ArrayList<ModelybrwList.RowsBean>()));
        mAbPullListView.setAbOnListViewListener(new AbOnListViewListener() {
            @Override
            public MAdapter onSuccess(String url, String result) {
                // Each successful response is parsed with Gson into a ModelybrwList, and a fresh
                // AdaRenwu built around its rows becomes the list's adapter.
                ModelybrwList mModelybrwList = new Gson().fromJson(result, ModelybrwList.class);
                // Only the "Now" tab reports its count: message id 0 carries rows.size(), so 3
                // rows makes FrgFaxian set rw_count to 3 and show its first dot, while 0 rows
                // hides that dot.
                if (itemStatus.equals("Now"))
                    Frame.HANDLES.sentAll("FrgFaxian", 0, mModelybrwList.rows.size());
                return new AdaRenwu(getContext(), mModelybrwList.rows);
            }
        });

    }

    @Override
    public void setActionBar(ActionBar mActionBar, Context c) {
        super.setActionBar(mActionBar, c);
        mHeadlayout.setTitle("待办工作");
    }

}
