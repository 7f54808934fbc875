/*
 * Shows one receivable contract, taken from the intent extra item, as three tabs over a shared
 * content area. findVMethod builds the three child fragments once with that row and ties each tab
 * label to one of them. A tap highlights the label through changeState and swaps its fragment in
 * through chageFrgment. loaddata puts the first fragment in place when the screen opens.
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
import com.dravera.taizhou.model.ModelskhtList;
import com.mdx.framework.widget.ActionBar;

/**
 * 收款合同: tab host for one receivable contract (info and attachments, related projects, fees
 * and invoices), opened from a FrgSkhtList row with the row as "item".
 */
public class FrgShkhtDetail extends BaseFrg {
    public TextView mTextView_1;
    public ImageView mImageView_1;
    public TextView mTextView_2;
    public ImageView mImageView_2;
    public TextView mTextView_3;
    public ImageView mImageView_3;
    public LinearLayout mLinearLayout_content;
    /**
     * Read in create before findVMethod, because the three fragments receive it in their
     * constructors.
     */
    public ModelskhtList.RowsBean item;
    public FrgShkhtDetail1 mFrgShkhtDetail1;
    public FrgShkhtDetail2 mFrgShkhtDetail2;
    public FrgShkhtDetail3 mFrgShkhtDetail3;

    @Override
    protected void create(Bundle savedInstanceState) {
        isNeedYzh = true;
        item = (ModelskhtList.RowsBean) getActivity().getIntent().getSerializableExtra("item");
        setContentView(R.layout.frg_shkht_detail);
        initView();
        loaddata();
    }

    private void initView() {
        findVMethod();
    }

    private void findVMethod() {
        mTextView_1 = (TextView) findViewById(R.id.mTextView_1);
        mImageView_1 = (ImageView) findViewById(R.id.mImageView_1);
        mTextView_2 = (TextView) findViewById(R.id.mTextView_2);
        mImageView_2 = (ImageView) findViewById(R.id.mImageView_2);
        mTextView_3 = (TextView) findViewById(R.id.mTextView_3);
        mImageView_3 = (ImageView) findViewById(R.id.mImageView_3);
        mLinearLayout_content = (LinearLayout) findViewById(R.id.mLinearLayout_content);

        // Each tab keeps one fragment instance for the life of the screen, so switching back shows
        // the same object rather than a new one.
        mFrgShkhtDetail1 = new FrgShkhtDetail1(item);
        mFrgShkhtDetail2 = new FrgShkhtDetail2(item);
        mFrgShkhtDetail3 = new FrgShkhtDetail3(item);

        mTextView_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeState(mTextView_1, mImageView_1);
                chageFrgment(mFrgShkhtDetail1);
            }
        });
        mTextView_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeState(mTextView_2, mImageView_2);
                chageFrgment(mFrgShkhtDetail2);
            }
        });
        mTextView_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeState(mTextView_3, mImageView_3);
                chageFrgment(mFrgShkhtDetail3);
            }
        });
    }

    /**
     * All three labels are set to black and all three markers hidden first; only then is the
     * tapped pair colored R.color.A and shown. This leaves exactly one tab marked, whichever was
     * marked before.
     */
    public void changeState(TextView mTextView, ImageView mImageView) {
        mTextView_1.setTextColor(getResources().getColor(R.color.black));
        mTextView_2.setTextColor(getResources().getColor(R.color.black));
        mTextView_3.setTextColor(getResources().getColor(R.color.black));
        mImageView_1.setVisibility(View.GONE);
        mImageView_2.setVisibility(View.GONE);
        mImageView_3.setVisibility(View.GONE);
        mTextView.setTextColor(getResources().getColor(R.color.A));
        mImageView.setVisibility(View.VISIBLE);
    }

    /**
     * The child fragment manager makes the tab fragments belong to this fragment; replace removes
     * whatever fragment is in mLinearLayout_content and adds the given one.
     */
    public void chageFrgment(Fragment mFragment) {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.mLinearLayout_content, mFragment);
        transaction.commit();
    }

    public void loaddata() {
        // Only the content is set here; changeState isn't called, so the first tab's label keeps
        // the look the layout gives it.
        chageFrgment(mFrgShkhtDetail1);
    }

    @Override
    public void setActionBar(ActionBar mActionBar, Context c) {
        super.setActionBar(mActionBar, c);
        mHeadlayout.setTitle("收款合同信息");
    }
}
