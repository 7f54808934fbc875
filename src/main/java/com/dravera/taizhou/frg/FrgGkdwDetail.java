/*
 * Hosts two swappable tabs for one unit, taking "id" and "title" from the intent. The first tab
 * shows unit details (FrgGkdwDetail1 when the title is "顾客单位", else FrgGkwbdwDetail1); the second
 * shows the unit's contacts (FrgGkdwDetail2). All three child fragments are built once in
 * findVMethod and reused, and each tab click replaces the content container with one of them. The
 * header's right button opens FrgBianjiLianxiren to add a contact for this id, and it is shown
 * only on the contacts tab.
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
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;

public class FrgGkdwDetail extends BaseFrg {

    public String id, title;
    public TextView mTextView_1, mTextView_3;
    public ImageView mImageView_shoujian, mImageView_caogao;
    public LinearLayout mLinearLayout_content;
    public FrgGkdwDetail1 mFrgGkdwDetail1;
    public FrgGkwbdwDetail1 mFrgGkwbdwDetail1;
    public FrgGkdwDetail2 mFrgGkdwDetail2;

    @Override
    protected void create(Bundle savedInstanceState) {
        isNeedYzh = true;
        // id and title must be read before initView, because findVMethod passes them into the
        // child fragment constructors.
        id = getActivity().getIntent().getStringExtra("id");
        title = getActivity().getIntent().getStringExtra("title");
        setContentView(R.layout.frg_gkdw_detail);
        initView();
        // loaddata runs after initView because it swaps in a fragment field that findVMethod
        // creates.
        loaddata();
    }

    @Override
    public void disposeMsg(int wht, Object msg) {
        switch (wht) {
            // Code 0 makes the contacts tab pull its list again; other codes are ignored.
            case 0:
                // mFrgGkdwDetail2 is created in findVMethod, which create runs before any message
                // can be handled here.
                mFrgGkdwDetail2.pulload();
                break;
        }
    }

    private void initView() {
        findVMethod();
    }

    /**
     * 初始化View
     *
     * @方法名称：findVMethod
     * @参数要求： （）
     */
    private void findVMethod() {
        mTextView_1 = (TextView) findViewById(R.id.mTextView_1);
        mImageView_shoujian = (ImageView) findViewById(R.id.mImageView_shoujian);
        mTextView_3 = (TextView) findViewById(R.id.mTextView_3);
        mImageView_caogao = (ImageView) findViewById(R.id.mImageView_caogao);
        mLinearLayout_content = (LinearLayout) findViewById(R.id.mLinearLayout_content);
        mFrgGkdwDetail1 = new FrgGkdwDetail1(id, title);
        mFrgGkwbdwDetail1 = new FrgGkwbdwDetail1(id);
        mFrgGkdwDetail2 = new FrgGkdwDetail2(id, title);
        mTextView_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The details tab hides the right header button and the contacts tab shows it, so
                // adding a contact is offered only beside the contact list.
                mHeadlayout.setRightGone();
                changeState(mTextView_1, mImageView_shoujian);
                chageFrgment(title.equals("顾客单位") ? mFrgGkdwDetail1 : mFrgGkwbdwDetail1);
            }
        });

        mTextView_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mHeadlayout.setRightShow();
                changeState(mTextView_3, mImageView_caogao);
                chageFrgment(mFrgGkdwDetail2);
            }
        });
    }

    /**
     * Resets both tabs to black text and hidden markers, then highlights the given pair, so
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

    /**
     * replace removes whatever child fragment is in mLinearLayout_content before adding this one,
     * so only one tab's fragment is attached at a time.
     */
    public void chageFrgment(Fragment fragment) {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.mLinearLayout_content, fragment);
        transaction.commit();
    }

    /**
     * 显示默认的单位信息页
     *
     * @方法名称：loaddata
     * @参数要求： （）
     */
    public void loaddata() {
        chageFrgment(title.equals("顾客单位") ? mFrgGkdwDetail1 : mFrgGkwbdwDetail1);
    }

    /**
     * 功能描述：设置ACTIONBAR
     *
     * @方法名称：setActionBar
     * @参数要求： （）
     */
    @Override
    public void setActionBar(ActionBar mActionBar, final Context mContext) {
        super.setActionBar(mActionBar, mContext);
        mHeadlayout.setTitle(title);
        mHeadlayout.setRightBacgroud(R.drawable.add_dt);
        // Starts hidden to match the details tab, which loaddata shows first.
        mHeadlayout.setRightGone();
        mHeadlayout.setRightOnclicker(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Helper.startActivity(getContext(), FrgBianjiLianxiren.class, TitleAct.class, "title", "新增联系人", "CustID", id);
            }
        });
    }

}
