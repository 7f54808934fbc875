/*
 * Hosts the home page: a header with the current user's name and avatar, three tabs that swap
 * child fragments into one content area, and red dots that track pending counts. The three tab
 * fragments are created once in findVMethod and reused, so switching tabs puts back the same
 * instance rather than a new one. disposeMsg receives counts by message id, stores them in
 * rw_count, xm_count and bg_count, and tells FrgHome whether anything is pending. Clicks on the
 * avatar, the name or the more icon all reach onClick, which dispatches by view id.
 */
package com.dravera.taizhou.frg;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.landetia.F;
import com.landetia.view.CallBackOnly;
import com.dravera.taizhou.R;
import com.dravera.taizhou.item.AddBd;
import com.mdx.framework.Frame;
import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.MImageView;

/**
 * 首页 .
 * <p>
 * <p>
 */
public class FrgFaxian extends BaseFrg {

    public ImageView clk_mImageView_more;
    public MImageView clk_mMImageView_touxiang;
    public TextView clk_mTextView_name;
    public LinearLayout mLinearLayout_content;
    public ImageView mImageView_dot_1;
    public ImageView mImageView_dot_2;
    public ImageView mImageView_dot_3;
    public RadioButton mRadioButton_1;
    public RadioButton mRadioButton_2;
    public RadioButton mRadioButton_3;
    public RadioGroup mRadioGroup;
    public Fragment fragment1;
    public Fragment fragment2;
    public Fragment fragment3;
    /**
     * These three counts start at 0 and are changed only by disposeMsg ids 0, 1 and 2.
     */
    public int xm_count;
    public int rw_count;
    public int bg_count;

    @Override
    protected void create(Bundle savedInstanceState) {

        setContentView(R.layout.frg_faxian);

        initView();
        loaddata();

    }

    @Override
    public void disposeMsg(int id, Object message) {
        switch (id) {
            // Id 200 refreshes the header from F.mModelUsreInfo, repeating what loaddata does at
            // start.
            case 200:
                clk_mTextView_name.setText(F.mModelUsreInfo.model.EmpName);
                clk_mMImageView_touxiang.setObj(F.mModelUsreInfo.model.EmpHead);
                clk_mMImageView_touxiang.setCircle(true);
                break;
            // Ids 0, 1 and 2 follow one pattern: a positive count shows its dot and sends true to
            // FrgHome at once, while zero or less hides the dot and leaves the decision to isYSh.
            case 0:
                // The payload must be an Integer, as FrgDbgzList sends with rows.size(); the cast
                // unboxes it.
                rw_count = (int) message;
                if (rw_count > 0) {
                    mImageView_dot_1.setVisibility(View.VISIBLE);
                    Frame.HANDLES.sentAll("FrgHome", 0, true);
                } else {
                    mImageView_dot_1.setVisibility(View.GONE);
                    isYSh();
                }
                break;
            case 1:
                xm_count = (int) message;
                if (xm_count > 0) {
                    mImageView_dot_2.setVisibility(View.VISIBLE);
                    Frame.HANDLES.sentAll("FrgHome", 0, true);
                } else {
                    mImageView_dot_2.setVisibility(View.GONE);
                    isYSh();
                }
                break;
            case 2:
                bg_count = (int) message;
                if (bg_count > 0) {
                    mImageView_dot_3.setVisibility(View.VISIBLE);
                    Frame.HANDLES.sentAll("FrgHome", 0, true);
                } else {
                    mImageView_dot_3.setVisibility(View.GONE);
                    isYSh();
                }
                break;
        }
    }

    /**
     * Sends false to FrgHome only when all three counts are at most 0. With rw_count 3, a later id
     * 1 with 0 hides the second dot but sends nothing, because rw_count still holds 3.
     */
    public void isYSh() {
        if (rw_count <= 0 && xm_count <= 0 && bg_count <= 0) {
            Frame.HANDLES.sentAll("FrgHome", 0, false);
        }
    }

    private void initView() {

        findVMethod();

    }

    private void findVMethod() {
        clk_mMImageView_touxiang = (MImageView) findViewById(R.id.clk_mMImageView_touxiang);
        clk_mTextView_name = (TextView) findViewById(R.id.clk_mTextView_name);
        clk_mImageView_more = (ImageView) findViewById(R.id.clk_mImageView_more);

        mRadioGroup = (RadioGroup) findViewById(R.id.mRadioGroup);
        mRadioButton_1 = (RadioButton) findViewById(R.id.mRadioButton_1);
        mRadioButton_2 = (RadioButton) findViewById(R.id.mRadioButton_2);
        mRadioButton_3 = (RadioButton) findViewById(R.id.mRadioButton_3);

        mLinearLayout_content = (LinearLayout) findViewById(R.id.mLinearLayout_content);
        mImageView_dot_1 = (ImageView) findViewById(R.id.mImageView_dot_1);
        mImageView_dot_2 = (ImageView) findViewById(R.id.mImageView_dot_2);
        mImageView_dot_3 = (ImageView) findViewById(R.id.mImageView_dot_3);
        /*** 绑定监听 **/
        clk_mMImageView_touxiang.setOnClickListener(Helper.delayClickLitener(this));
        clk_mTextView_name.setOnClickListener(Helper.delayClickLitener(this));
        clk_mImageView_more.setOnClickListener(Helper.delayClickLitener(this));
        // The tab fragments exist before the radio listener is attached and before loaddata runs,
        // so neither sees a null instance.
        fragment1 = new FrgDbgzList();
        fragment2 = new FrgXmbd();
        fragment3 = new FrgBgbd();
        /*** 按钮监听事件 */
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (checkedId) {
                    case R.id.mRadioButton_1:
                        chageFrgment(fragment1);
                        break;
                    case R.id.mRadioButton_2:
                        chageFrgment(fragment2);
                        break;
                    case R.id.mRadioButton_3:
                        chageFrgment(fragment3);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    public void loaddata() {
        // The third fragment is shown first, regardless of which radio button the layout checks.
        chageFrgment(fragment3);
        clk_mTextView_name.setText(F.mModelUsreInfo.model.EmpName);
        clk_mMImageView_touxiang.setObj(F.mModelUsreInfo.model.EmpHead);
        clk_mMImageView_touxiang.setCircle(true);
    }

    /**
     * 切换内容区显示的子页面
     */
    private void chageFrgment(Fragment mFragment) {
        // The child fragment manager scopes the swap to this fragment's view; replace removes
        // whatever sits in mLinearLayout_content, and commit schedules the change rather than
        // applying it immediately.
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.mLinearLayout_content, mFragment);
        transaction.commit();
    }

    @Override
    public void onClick(View v) {
        // Avatar and name share one action: open FrgGerenZiliao in a NoTitleAct with the logged-in
        // user's EmpID, read from the taizhou F rather than the imported landetia F.
        if (R.id.clk_mMImageView_touxiang == v.getId() || R.id.clk_mTextView_name == v.getId()) {
            Helper.startActivity(getContext(), FrgGerenZiliao.class, NoTitleAct.class, "id", com.dravera.taizhou.F.mModelUsreLogin.UserInfo.EmpID);
        } else if (R.id.clk_mImageView_more == v.getId()) {
            // The AddBd view is built before the dialog exists; once F.showBottomDialog creates
            // the dialog, the callback hands it to the AddBd kept in the view's tag.
            final View view = AddBd.getView(getContext(), null);
            F.showBottomDialog(getContext(), view, new CallBackOnly() {
                @Override
                public void goReturnDo(Dialog dialog) {
                    ((AddBd) view.getTag()).set(dialog);
                }
            });
        }
    }
}
