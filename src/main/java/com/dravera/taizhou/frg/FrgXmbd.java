/*
 * Shows a pull-to-load list of AdaBd rows split into two tabs by statusID. Tapping a tab sets
 * statusID to "1" or "2", and changeState then highlights that tab and gives the list new post
 * parameters for F.METHOD_GETTODOLIST with that statusID and modular "1". Each response is parsed
 * with Gson into ModelXmBdList and returned as a fresh AdaBd. While statusID is "1", the row count
 * is also broadcast to "FrgFaxian". Message 0, which FrgXmxxDetail sends after a successful
 * submit, calls pullLoad on the list.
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

public class FrgXmbd extends BaseFrg {
    public TextView mTextView_shoujian;
    public ImageView mImageView_shoujian;
    public TextView mTextView_fajian;
    public ImageView mImageView_fajian;
    public AbPullListView mAbPullListView;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_xmbd);
        initView();
        loaddata();
    }

    @Override
    public void disposeMsg(int action, Object valueAction) {
        // Action 0 is the only message handled here; any other action is ignored.
        switch (action) {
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
                // statusID has to be set before changeState, because changeState reads it into the
                // load parameters.
                statusID="1";
                changeState(mTextView_shoujian, mImageView_shoujian);
            }
        });
        mTextView_fajian.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                statusID="2";
                changeState(mTextView_fajian, mImageView_fajian);
            }
        });

    }



    /**
     * Both tabs are reset to black with hidden indicators before the given pair is colored and
     * shown, so exactly one tab looks selected. The list is then pointed at the current statusID.
     */
    public void changeState(TextView mTextView, ImageView mImageView) {
        mTextView_shoujian.setTextColor(getResources().getColor(R.color.black));
        mTextView_fajian.setTextColor(getResources().getColor(R.color.black));

        mImageView_shoujian.setVisibility(View.GONE);
        mImageView_fajian.setVisibility(View.GONE);


        mTextView.setTextColor(getResources().getColor(R.color.A));
        mImageView.setVisibility(View.VISIBLE);
        mAbPullListView.setPostApiLoadParams(F.METHOD_GETTODOLIST,"statusID",statusID,"modular","1");
    }
/**
 * Starts as "1" to match the first changeState call in loaddata, which selects the
 * mTextView_shoujian tab.
 */
public String statusID="1";
    public void loaddata() {
        // onSuccess casts the list's adapter to AdaBd, so the list is first given an empty AdaBd
        // of that type.
        mAbPullListView.setAdapter(new AdaBd(getContext(), new ArrayList<ModelXmBdList.RowsBean>()));
        mAbPullListView.setAbOnListViewListener(new AbOnListViewListener() {
            @Override
            public MAdapter onSuccess(String url, String result) {
                ModelXmBdList mModelXmBdList = new Gson().fromJson(result, ModelXmBdList.class);
                if(statusID.equals("1")) {
                    // Only the statusID "1" tab reports its count, sent as action 1 with
                    // rows.size(); an empty rows list reports 0.
                    Frame.HANDLES.sentAll("FrgFaxian", 1, mModelXmBdList.rows.size());
                }
                ((AdaBd)mAbPullListView.getmAdapter()).statusID=statusID;
                return new AdaBd(getContext(), mModelXmBdList.rows);
            }
        });
        // Selects the statusID "1" tab as the starting state and sets the first load parameters
        // after the listener is attached.
        changeState(mTextView_shoujian, mImageView_shoujian);
    }
}
