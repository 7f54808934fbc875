/*
 * Shows a pull-to-refresh list of ModelXmBdList rows through AdaBd, with two tabs that post
 * METHOD_GETTODOLIST with statusID 1 or 2 and modular 2. A tab tap sets statusID, highlights its
 * label and marker and resets the list's load parameters. loaddata installs the adapter and
 * response handler, then selects tab 1. Message 0 reloads the list.
 */
package com.dravera.taizhou.frg;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ab.view.listener.AbOnListViewListener;
import com.google.gson.Gson;
import com.dravera.taizhou.F;
import com.dravera.taizhou.R;
import com.dravera.taizhou.ada.AdaBd;
import com.dravera.taizhou.model.ModelXmBdList;
import com.dravera.taizhou.pullview.AbPullListView;
import com.mdx.framework.Frame;
import com.mdx.framework.adapter.MAdapter;

import java.util.ArrayList;

public class FrgBgbd extends BaseFrg {

    public TextView mTextView_shoujian;
    public ImageView mImageView_shoujian;
    public TextView mTextView_fajian;
    public ImageView mImageView_fajian;
    public AbPullListView mAbPullListView;

    /**
     * Current tab, "1" or "2"; sent as the statusID parameter and checked when a response arrives,
     * so the tap handlers set it before calling changeState.
     */
    public String statusID = "1";

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_bgbd);
        initView();
        loaddata();
    }

    @Override
    public void disposeMsg(int tag, Object mObject) {
        switch (tag) {
            case 0:
                mAbPullListView.pullLoad();
                break;
        }
    }

    private void initView() {
        findVMethod();
    }

    private void findVMethod() {
        mTextView_shoujian = (TextView) findViewById(R.id.mTextView_shoujian);
        mImageView_shoujian = (ImageView) findViewById(R.id.mImageView_shoujian);
        mTextView_fajian = (TextView) findViewById(R.id.mTextView_fajian);
        mImageView_fajian = (ImageView) findViewById(R.id.mImageView_fajian);
        mAbPullListView = (AbPullListView) findViewById(R.id.mAbPullListView);
        mTextView_shoujian.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                statusID = "1";
                changeState(mTextView_shoujian, mImageView_shoujian);
            }
        });
        mTextView_fajian.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                statusID = "2";
                changeState(mTextView_fajian, mImageView_fajian);
            }
        });
    }

    /**
     * Both tabs go back to black text with hidden markers before the chosen pair is marked, so one
     * tab is highlighted at a time; the load parameters are set last from the statusID field.
     */
    public void changeState(TextView mTextView, ImageView mImageView) {

        mTextView_shoujian.setTextColor(getResources().getColor(R.color.black));
        mTextView_fajian.setTextColor(getResources().getColor(R.color.black));

        mImageView_shoujian.setVisibility(View.GONE);
        mImageView_fajian.setVisibility(View.GONE);

        mTextView.setTextColor(getResources().getColor(R.color.A));
        mImageView.setVisibility(View.VISIBLE);
        mAbPullListView.setPostApiLoadParams(F.METHOD_GETTODOLIST, "statusID", statusID, "modular", "2");
    }

    public void loaddata() {
        mAbPullListView.setAdapter(new AdaBd(getContext(), new ArrayList<ModelXmBdList.RowsBean>()));
        mAbPullListView.setAbOnListViewListener(new AbOnListViewListener() {
            @Override
            public MAdapter onSuccess(String method, String json) {
                // Each response becomes a new AdaBd over its rows; on tab 1 the row count is also
                // sent to FrgFaxian as message 2.
                ModelXmBdList mModelXmBdList = new Gson().fromJson(json, ModelXmBdList.class);

                if (statusID.equals("1")) {
                    Frame.HANDLES.sentAll("FrgFaxian", 2, mModelXmBdList.rows.size());
                }
                ((AdaBd) mAbPullListView.getmAdapter()).statusID = statusID;
                return new AdaBd(getContext(), mModelXmBdList.rows);
            }
        });

        // Selecting tab 1 after the adapter and listener are installed sets the initial load
        // parameters to statusID 1.
        changeState(mTextView_shoujian, mImageView_shoujian);
    }

}
