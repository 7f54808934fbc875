/*
 * Shows the detail of one item passed in the launching intent under the key "item", as two tabs
 * whose child fragments replace each other inside mLinearLayout_content. Both child fragments are
 * built once from that item while the views are bound and are reused on every tab switch. The item
 * must therefore be read before setContentView and initView run. The first tab is shown on load,
 * and the action bar carries the screen title.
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
import com.dravera.taizhou.model.ModelWbgcList;
import com.mdx.framework.widget.ActionBar;

public class FrgWbgchxxDetail extends BaseFrg {

    public TextView mTextView_1;
    public ImageView mImageView_shoujian;
    public TextView mTextView_3;
    public ImageView mImageView_caogao;
    public LinearLayout mLinearLayout_content;

    public FrgWbgchxxDetail1 mFrgWbgchxxDetail1;
    public FrgXmxxDetail3 mFrgXmxxDetail3;

    public ModelWbgcList.RowsBean item;

    @Override
    protected void create(Bundle savedInstanceState) {
        isNeedYzh = true;
        item = (ModelWbgcList.RowsBean) getActivity().getIntent().getSerializableExtra("item");
        setContentView(R.layout.frg_wbgchxx_detail);
        initView();
        loaddata();
    }

    private void initView() {
        findVMethod();


    }


    private void findVMethod() {


        mTextView_1 = (TextView) findViewById(R.id.mTextView_1);
        mImageView_shoujian = (ImageView) findViewById(R.id.mImageView_shoujian);
        mTextView_3 = (TextView) findViewById(R.id.mTextView_3);
        mImageView_caogao = (ImageView) findViewById(R.id.mImageView_caogao);
        mLinearLayout_content = (LinearLayout) findViewById(R.id.mLinearLayout_content);

        // The second fragment gets 1, the item's Id as a string, an empty string and
        // F.refTable_ProjSub; the same two instances are reattached on each click.
        mFrgWbgchxxDetail1 = new FrgWbgchxxDetail1(item);
        mFrgXmxxDetail3 = new FrgXmxxDetail3(1, item.Id + "", "", F.refTable_ProjSub);
        mTextView_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeState(mTextView_1, mImageView_shoujian);
                chageFrgment(mFrgWbgchxxDetail1);
            }
        });
        mTextView_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeState(mTextView_3, mImageView_caogao);
                chageFrgment(mFrgXmxxDetail3);
            }
        });
    }

    /**
     * Resets both tabs to black with hidden indicators, then marks the chosen one with color A and
     * shows its indicator; the caller must pass a matching text and image pair.
     */
    public void changeState(TextView mTextView, ImageView mImageView) {
        mTextView_1.setTextColor(getResources().getColor(R.color.black));
        mTextView_3.setTextColor(getResources().getColor(R.color.black));

        mImageView_shoujian.setVisibility(View.GONE);
        mImageView_caogao.setVisibility(View.GONE);

        mTextView.setTextColor(getResources().getColor(R.color.A));
        mImageView.setVisibility(View.VISIBLE);
    }

    /**
     * replace removes whatever child is in the container, so only one tab's fragment is attached
     * at a time; the child fragment manager keeps the tabs inside this fragment.
     */
    public void chageFrgment(Fragment fragment) {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.mLinearLayout_content, fragment);

        transaction.commit();
    }

    public void loaddata() {
        // Shows the first tab without calling changeState, so its starting highlight comes from
        // the layout.
        chageFrgment(mFrgWbgchxxDetail1);
    }

    @Override
    public void setActionBar(ActionBar headlayout, Context context) {
        super.setActionBar(headlayout, context);
        mHeadlayout.setTitle("外包工程信息");
    }
}
