/*
 * Shows a payment contract in two tabs, each a child fragment built once from the id and
 * ConSubName passed in the launching intent. create reads those extras before findVMethod, which
 * constructs the two fragments with them, so that order matters. Tab clicks recolour the header
 * through changeState and swap the matching fragment into mLinearLayout_content; loaddata shows
 * the first fragment at start.
 */
package com.dravera.taizhou.frg;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravera.taizhou.R;
import com.mdx.framework.widget.ActionBar;

/**
 * 付款合同 .
 * <p>
 * <p>
 */
public class FrgFkhtDetail extends BaseFrg {
    public TextView mTextView_1;
    public ImageView mImageView_shoujian;
    public TextView mTextView_2;
    public ImageView mImageView_fajian;
    public LinearLayout mLinearLayout_content;
    public String id;
    public FrgFkhtDetail1 mFrgFkhtDetail1;
    public FrgFkhtDetail2 mFrgFkhtDetail2;
    public String ConSubName;

    @Override
    protected void create(Bundle savedInstanceState) {

        // This BaseFrg flag is set before setContentView and the rest of the setup.
        isNeedYzh = true;
        id = getActivity().getIntent().getStringExtra("id");
        ConSubName = getActivity().getIntent().getStringExtra("ConSubName");
        setContentView(R.layout.frg_fkht_detail);

        initView();
        loaddata();

    }

    private void initView() {

        findVMethod();

    }

    private void findVMethod() {
        mTextView_1 = (TextView) findViewById(R.id.mTextView_1);
        mImageView_shoujian = (ImageView) findViewById(R.id.mImageView_shoujian);
        mTextView_2 = (TextView) findViewById(R.id.mTextView_2);
        mImageView_fajian = (ImageView) findViewById(R.id.mImageView_fajian);
        mLinearLayout_content = (LinearLayout) findViewById(R.id.mLinearLayout_content);

        // The sub-fragments receive their data through constructors, so id and ConSubName must
        // already be read here; a missing extra is passed on as null.
        mFrgFkhtDetail1 = new FrgFkhtDetail1( id, ConSubName);
        mFrgFkhtDetail2 = new FrgFkhtDetail2(id);

        mTextView_1.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                changeState(mTextView_1, mImageView_shoujian);
                chageFrgment(mFrgFkhtDetail1);
            }
        });
        mTextView_2.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {


                changeState(mTextView_2, mImageView_fajian);
                chageFrgment(mFrgFkhtDetail2);
            }
        });

    }
    /**
     * Resets both tabs to black with hidden indicators, then highlights the given pair, so one tab
     * looks selected.
     */
    public void changeState(TextView mTextView, ImageView mImageView) {
        mTextView_1.setTextColor(getResources().getColor(R.color.black));
        mTextView_2.setTextColor(getResources().getColor(R.color.black));
        mImageView_shoujian.setVisibility(View.GONE);
        mImageView_fajian.setVisibility(View.GONE);
        mTextView.setTextColor(getResources().getColor(R.color.A));
        mImageView.setVisibility(View.VISIBLE);
    }

    /**
     * 切换内容区显示的子页面
     */
    public void chageFrgment(Fragment mFragment) {
        // replace drops the fragment currently in the content area; passing the two stored
        // instances reuses the same objects across switches.
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.mLinearLayout_content, mFragment);
        transaction.commit();
    }


    public void loaddata() {

        // Shows the first tab's fragment at start; the tab highlight at start is whatever the
        // layout defines, since changeState is not called here.
        chageFrgment(mFrgFkhtDetail1);
    }

    @Override
    public void setActionBar(ActionBar mActionBar, Context c) {
        super.setActionBar(mActionBar, c);
        mHeadlayout.setTitle("付款合同信息");
    }
}
