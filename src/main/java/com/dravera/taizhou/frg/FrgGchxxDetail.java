/*
 * Project-detail screen with two tabs that swap child fragments into mLinearLayout_content. Both
 * fragments are built once in findVMethod from the intent's id and TaskGroupId, which create reads
 * first for that reason. A tab click calls changeState to highlight its label and indicator, then
 * chageFrgment to show its fragment. loaddata opens the first tab.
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

import com.dravera.taizhou.F;
import com.dravera.taizhou.R;
import com.mdx.framework.widget.ActionBar;

/***
 * 工程详情
 *
 */
public class FrgGchxxDetail extends BaseFrg {

    public TextView mTextView_1, mTextView_3;
    public ImageView mImageView_shoujian, mImageView_caogao;
    public LinearLayout mLinearLayout_content;
    public FrgGchxxDetail1 mFrgGchxxDetail1;
    public FrgXmxxDetail3 mFrgXmxxDetail3;
    public String id;
    public String TaskGroupId;

    @Override
    protected void create(Bundle savedInstanceState) {
        isNeedYzh = true;
        id = getActivity().getIntent().getStringExtra("id");
        TaskGroupId = getActivity().getIntent().getStringExtra("TaskGroupId");
        setContentView(R.layout.frg_gchxx_detail);
        initView();
        loaddata();
    }

    private void initView() {
        findVMethod();

    }

    /***
     * 绑定控件
     */

    private void findVMethod() {
        mTextView_1 = (TextView) findViewById(R.id.mTextView_1);
        mImageView_shoujian = (ImageView) findViewById(R.id.mImageView_shoujian);

        mTextView_3 = (TextView) findViewById(R.id.mTextView_3);
        mImageView_caogao = (ImageView) findViewById(R.id.mImageView_caogao);
        mLinearLayout_content = (LinearLayout) findViewById(R.id.mLinearLayout_content);
        // Both fragments are created once and reused, so returning to a tab re-adds the same
        // instance.
        mFrgGchxxDetail1 = new FrgGchxxDetail1(id);


        mFrgXmxxDetail3 = new FrgXmxxDetail3(4, TaskGroupId, id, F.refTable_Engineering);




        // The first tab shows the project's basic information.
        mTextView_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeState(mTextView_1, mImageView_shoujian);

                chageFrgment(mFrgGchxxDetail1);
            }
        });

        // The other tab shows FrgXmxxDetail3, built with this project's task group, id and
        // engineering reference table.
        mTextView_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeState(mTextView_3, mImageView_caogao);
                chageFrgment(mFrgXmxxDetail3);
            }
        });

    }

    /**
     * Resets both tabs to black with hidden indicators, then highlights only the chosen pair, so
     * exactly one tab appears selected.
     */
    public void changeState(TextView mTextView, ImageView mImageView) {
        mTextView_1.setTextColor(getResources().getColor(R.color.black));
        mTextView_3.setTextColor(getResources().getColor(R.color.black));

        mImageView_shoujian.setVisibility(View.GONE);
        mImageView_caogao.setVisibility(View.GONE);


        mTextView.setTextColor(getResources().getColor(R.color.A));
        mImageView.setVisibility(View.VISIBLE);

    }

    /***
     * 切换LineLayout
     *
     * @param fragment
     */
    public void chageFrgment(Fragment fragment) {
        // The child fragment manager is used because the fragments live inside this fragment's
        // layout. replace removes whichever fragment is showing.
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.mLinearLayout_content, fragment);
        // commit is asynchronous, so the swap appears on a later frame.
        transaction.commit();
    }


    /***
     * 加载数据
     */

    public void loaddata() {
        // Only the fragment is shown here; the tab highlight is left as the layout defines it.
        chageFrgment(mFrgGchxxDetail1);


    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle("工程详情");



    }
}
