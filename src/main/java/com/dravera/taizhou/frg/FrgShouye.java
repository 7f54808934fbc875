/*
 * Home dashboard screen: it shows the user's name and round avatar from the shared user-info
 * model, scrolls notice titles in a flipper, shows up to four count badges, and sends each tile
 * tap to a list or detail screen. create inflates the layout, binds every view and makes this
 * fragment their click handler, then loaddata sends the notice and count requests. Replies come
 * back through onSuccess and are told apart by the method they were posted to. disposeMsg lets
 * other code redraw the header (id 200) or re-request the counts (id 0). A capture tile starts a
 * capture screen, and its text result is opened as a URI.
 */
package com.dravera.taizhou.frg;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.google.gson.Gson;
import com.dravera.taizhou.F;
import com.dravera.taizhou.R;
import com.dravera.taizhou.act.CaptureActivity;
import com.dravera.taizhou.model.ModelCount;
import com.dravera.taizhou.model.ModelTZhList;
import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.MImageView;

public class FrgShouye extends BaseFrg {

    /**
     * Header avatar and name. In onClick both open the profile screen, and both are refilled from
     * the shared user-info model by loaddata and by message 200.
     */
    public MImageView clk_mMImageView_touxiang;
    public TextView clk_mTextView_name;
    public RadioGroup mRadioGroup;
    public RadioButton mRadioButton_1, mRadioButton_2, mRadioButton_3;
    public LinearLayout mLinearLayout_zixun;
    public ViewFlipper mViewFlipper;
    public TextView mTextView_xwgl, mTextView_xmxx, mTextView_gchxx,
            mTextView_wbgch,mTextView_shkht,
            mTextView_fkht;
    public TextView mTextView_gkdw, mTextView_wbdw, mTextView_zbrw,
            mTextView_sys;
    /**
     * Clickable tiles. Each is wired to this fragment in findVMethod and mapped to its destination
     * by view id in onClick.
     */
    public LinearLayout clk_mLinearLayout_xwgl, clk_mLinearLayout_xmxx,
            clk_mLinearLayout_gchxx, clk_mLinearLayout_wbgch,clk_mLinearLayout_shkht,
            clk_mLinearLayout_fkht;
    public LinearLayout clk_mLinearLayout_gkdw, clk_mLinearLayout_wbdw,
            clk_mLinearLayout_zbrw, clk_mLinearLayout_sys,clk_mLinearLayout_yc, clk_mLinearLayout_bg, clk_mLinearLayout_cb, clk_mLinearLayout_pshjl, clk_mLinearLayout_shrpsh, clk_mLinearLayout_yzh, clk_mLinearLayout_jf, clk_mLinearLayout_cljl, clk_mLinearLayout_jhsh;
    /**
     * Badges filled from the count reply: count from OaStampUse, count2 from OaOfrece, count3 from
     * OaLeave and count4 from OaGoing.
     */
    public TextView mTextView_count,mTextView_count2,mTextView_count3,mTextView_count4;
    public TextView mTextView_ywrw;
    public LinearLayout clk_mLinearLayout_ywrw,clk_mLinearLayout_gwjd;

    @Override
    protected void create(Bundle savedInstanceState) {
        // The layout must be inflated first, because initView looks up every view in it and
        // loaddata writes into those views.
        setContentView(R.layout.frg_shouye);
        initView();
        loaddata();
    }

    @Override
    public void disposeMsg(int id, Object obj) {
        // Id 200 redraws the header from the shared user-info model, id 0 asks the server for the
        // counts again, and any other id is ignored.
        switch (id) {
            case 200:
                clk_mTextView_name.setText(com.landetia.F.mModelUsreInfo.model.EmpName);
                clk_mMImageView_touxiang.setObj(com.landetia.F.mModelUsreInfo.model.EmpHead);
                clk_mMImageView_touxiang.setCircle(true);
                break;
            case 0:
                // Same request as in loaddata, so the reply lands in the count branch of onSuccess
                // and redraws all four badges.
                loadUrlPost(F.METHOD_GetAmount, "refTable", F.refTable_OaStampUse);
                break;
            default:
                break;
        }
    }

    private void initView() {
        findVMethod();
    }

    private void findVMethod() {
        // Each cast assumes the id exists in frg_shouye with that widget type. A missing id gives
        // null, and the listener calls below would then fail with a null pointer.
        clk_mMImageView_touxiang = (MImageView) findViewById(R.id.clk_mMImageView_touxiang);
        clk_mTextView_name = (TextView) findViewById(R.id.clk_mTextView_name);
        mRadioGroup = (RadioGroup) findViewById(R.id.mRadioGroup);
        mRadioButton_1 = (RadioButton) findViewById(R.id.mRadioButton_1);
        mRadioButton_2 = (RadioButton) findViewById(R.id.mRadioButton_2);
        mRadioButton_3 = (RadioButton) findViewById(R.id.mRadioButton_3);
        mLinearLayout_zixun = (LinearLayout) findViewById(R.id.mLinearLayout_zixun);
        mViewFlipper = (ViewFlipper) findViewById(R.id.mViewFlipper);
        mTextView_xwgl = (TextView) findViewById(R.id.mTextView_xwgl);
        mTextView_xmxx = (TextView) findViewById(R.id.mTextView_xmxx);
        mTextView_gchxx = (TextView) findViewById(R.id.mTextView_gchxx);
        mTextView_wbgch = (TextView) findViewById(R.id.mTextView_wbgch);
        mTextView_shkht=(TextView) findViewById(R.id.mTextView_shkht);
        mTextView_fkht=(TextView) findViewById(R.id.mTextView_fkht);    
        mTextView_gkdw = (TextView) findViewById(R.id.mTextView_gkdw);
        mTextView_wbdw = (TextView) findViewById(R.id.mTextView_wbdw);
        mTextView_zbrw = (TextView) findViewById(R.id.mTextView_zbrw);
        mTextView_sys = (TextView) findViewById(R.id.mTextView_sys);
        clk_mLinearLayout_xwgl = (LinearLayout) findViewById(R.id.clk_mLinearLayout_xwgl);
        clk_mLinearLayout_xmxx = (LinearLayout) findViewById(R.id.clk_mLinearLayout_xmxx);
        clk_mLinearLayout_gchxx = (LinearLayout) findViewById(R.id.clk_mLinearLayout_gchxx);
        clk_mLinearLayout_wbgch = (LinearLayout) findViewById(R.id.clk_mLinearLayout_wbgch);
        clk_mLinearLayout_shkht = (LinearLayout) findViewById(R.id.clk_mLinearLayout_shkht);
        clk_mLinearLayout_fkht = (LinearLayout) findViewById(R.id.clk_mLinearLayout_fkht);
        clk_mLinearLayout_gkdw = (LinearLayout) findViewById(R.id.clk_mLinearLayout_gkdw);
        clk_mLinearLayout_wbdw = (LinearLayout) findViewById(R.id.clk_mLinearLayout_wbdw);
        clk_mLinearLayout_zbrw = (LinearLayout) findViewById(R.id.clk_mLinearLayout_zbrw);
        clk_mLinearLayout_sys = (LinearLayout) findViewById(R.id.clk_mLinearLayout_sys);
        clk_mLinearLayout_yc = (LinearLayout) findViewById(R.id.clk_mLinearLayout_yc);
        clk_mLinearLayout_bg = (LinearLayout) findViewById(R.id.clk_mLinearLayout_bg);
        clk_mLinearLayout_cb = (LinearLayout) findViewById(R.id.clk_mLinearLayout_cb);
        clk_mLinearLayout_pshjl = (LinearLayout) findViewById(R.id.clk_mLinearLayout_pshjl);
        clk_mLinearLayout_jf = (LinearLayout) findViewById(R.id.clk_mLinearLayout_jf);
        clk_mLinearLayout_shrpsh = (LinearLayout) findViewById(R.id.clk_mLinearLayout_shrpsh);
        clk_mLinearLayout_jhsh = (LinearLayout) findViewById(R.id.clk_mLinearLayout_jhsh);
        clk_mLinearLayout_yzh = (LinearLayout) findViewById(R.id.clk_mLinearLayout_yzh);
        clk_mLinearLayout_cljl = (LinearLayout) findViewById(R.id.clk_mLinearLayout_cljl);
        mTextView_count = (TextView) findViewById(R.id.mTextView_count);
        mTextView_ywrw = (TextView) findViewById(R.id.mTextView_ywrw);
        clk_mLinearLayout_ywrw = (LinearLayout) findViewById(R.id.clk_mLinearLayout_ywrw);
        clk_mLinearLayout_gwjd = (LinearLayout) findViewById(R.id.clk_mLinearLayout_gwjd);
        mTextView_count2 = (TextView) findViewById(R.id.mTextView_count2);
        mTextView_count3 = (TextView) findViewById(R.id.mTextView_count3);
        mTextView_count4 = (TextView) findViewById(R.id.mTextView_count4);
        // Every clickable view goes to this fragment's onClick through the Helper wrapper, so
        // onClick has to test each id registered here; an id it does not test does nothing when
        // tapped.
        clk_mMImageView_touxiang.setOnClickListener(Helper.delayClickLitener(this));
        clk_mTextView_name.setOnClickListener(Helper.delayClickLitener(this));
        mRadioButton_1.setOnClickListener(Helper.delayClickLitener(this));
        mRadioButton_2.setOnClickListener(Helper.delayClickLitener(this));
        mRadioButton_3.setOnClickListener(Helper.delayClickLitener(this));
        mLinearLayout_zixun.setOnClickListener(Helper.delayClickLitener(this));
        clk_mLinearLayout_xwgl.setOnClickListener(Helper.delayClickLitener(this));
        clk_mLinearLayout_xmxx.setOnClickListener(Helper.delayClickLitener(this));
        clk_mLinearLayout_gchxx.setOnClickListener(Helper.delayClickLitener(this));
        clk_mLinearLayout_wbgch.setOnClickListener(Helper.delayClickLitener(this));
        clk_mLinearLayout_shkht.setOnClickListener(Helper.delayClickLitener(this));
        clk_mLinearLayout_fkht.setOnClickListener(Helper.delayClickLitener(this));
        clk_mLinearLayout_gkdw.setOnClickListener(Helper.delayClickLitener(this));
        clk_mLinearLayout_wbdw.setOnClickListener(Helper.delayClickLitener(this));
        clk_mLinearLayout_zbrw.setOnClickListener(Helper.delayClickLitener(this));
        clk_mLinearLayout_sys.setOnClickListener(Helper.delayClickLitener(this));
        clk_mLinearLayout_yc.setOnClickListener(Helper.delayClickLitener(this));
        clk_mLinearLayout_jhsh.setOnClickListener(Helper.delayClickLitener(this));
        clk_mLinearLayout_bg.setOnClickListener(Helper.delayClickLitener(this));
        clk_mLinearLayout_cb.setOnClickListener(Helper.delayClickLitener(this));
        clk_mLinearLayout_pshjl.setOnClickListener(Helper.delayClickLitener(this));
        clk_mLinearLayout_shrpsh.setOnClickListener(Helper.delayClickLitener(this));
        clk_mLinearLayout_yzh.setOnClickListener(Helper.delayClickLitener(this));
        clk_mLinearLayout_jf.setOnClickListener(Helper.delayClickLitener(this));
        clk_mLinearLayout_cljl.setOnClickListener(Helper.delayClickLitener(this));
        clk_mLinearLayout_ywrw.setOnClickListener(Helper.delayClickLitener(this));
        clk_mLinearLayout_gwjd.setOnClickListener(Helper.delayClickLitener(this));
    }

    /**
     * The header is set straight from the model, then two POST requests go out. Their replies
     * reach onSuccess matched by method name, not by the order they were sent.
     */
    public void loaddata() {
        clk_mTextView_name.setText(com.landetia.F.mModelUsreInfo.model.EmpName);
        clk_mMImageView_touxiang.setObj(com.landetia.F.mModelUsreInfo.model.EmpHead);
        clk_mMImageView_touxiang.setCircle(true);
        // Asks for the first page of notices, with ten rows per page.
        loadUrlPost(F.METHOD_OANOTICE, "page", "1", "rows", "10");
        // The refTable parameter names one table, yet onSuccess reads four separate counts from
        // the reply.
        loadUrlPost(F.METHOD_GetAmount, "refTable", F.refTable_OaStampUse);
    }

    @Override
    public void onSuccess(String url, String result) {
        // Replies are dispatched by the method string they were posted to. A reply to any other
        // method is ignored.
        if (url.equals(F.METHOD_OANOTICE)) {
            ModelTZhList mModelTZhList = F.json2Model(result, ModelTZhList.class);
            // Each row becomes a one-line TextView appended as a new child of the flipper, so the
            // flipper cycles through the titles; children already in it are kept.
            for (ModelTZhList.RowsBean mRowsBean : mModelTZhList.getRows()) {
                TextView mTextView = new TextView(getContext());
                mTextView.setText(mRowsBean.getTitle());
                mTextView.setSingleLine();
                mViewFlipper.addView(mTextView);
            }
        } else if (url.equals(F.METHOD_GetAmount)) {
            // A count of zero or below hides its badge. Above zero, the badge shows the number
            // capped at 99: 5 shows "5", while 99 and 150 both show "99".
            ModelCount mModelCount = new Gson().fromJson(result, ModelCount.class);
            if (mModelCount.OaStampUse > 0) {
                mTextView_count.setText((mModelCount.OaStampUse >= 99 ? 99 : mModelCount.OaStampUse) + "");
                mTextView_count.setVisibility(View.VISIBLE);
            } else {
                mTextView_count.setVisibility(View.GONE);
            }
            if (mModelCount.OaLeave > 0) {
                mTextView_count3.setText((mModelCount.OaLeave >= 99 ? 99 : mModelCount.OaLeave) + "");
                mTextView_count3.setVisibility(View.VISIBLE);
            } else {
                mTextView_count3.setVisibility(View.GONE);
            }
            if (mModelCount.OaGoing > 0) {
                mTextView_count4.setText((mModelCount.OaGoing >= 99 ? 99 : mModelCount.OaGoing) + "");
                mTextView_count4.setVisibility(View.VISIBLE);
            } else {
                mTextView_count4.setVisibility(View.GONE);
            }
            if (mModelCount.OaOfrece > 0) {
                mTextView_count2.setText((mModelCount.OaOfrece >= 99 ? 99 : mModelCount.OaOfrece) + "");
                mTextView_count2.setVisibility(View.VISIBLE);
            } else {
                mTextView_count2.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatch is by view id. The avatar and the name both open the profile screen, keyed by
        // the logged-in user's EmpID.
        if (R.id.clk_mMImageView_touxiang == v.getId() || R.id.clk_mTextView_name == v.getId()) {
            Helper.startActivity(getContext(), FrgGerenZiliao.class, NoTitleAct.class, "id", F.mModelUsreLogin.UserInfo.EmpID);
        } else if (R.id.mRadioButton_1 == v.getId()) {
            Helper.startActivity(getContext(), FrgXtxxList.class, TitleAct.class);
        } else if (R.id.mRadioButton_2 == v.getId()) {
            Helper.startActivity(getContext(), FrgXiangmutaolunList.class, TitleAct.class);
        } else if (R.id.mRadioButton_3 == v.getId()) {
            Helper.startActivity(getContext(), FrgYoujianList.class, TitleAct.class);
        } else if (R.id.mLinearLayout_zixun == v.getId()) {
            // The same fragment serves two tiles; only the title extra differs between them.
            Helper.startActivity(getContext(), FrgTozhiguanli.class, TitleAct.class, "title", "通知管理");
        } else if (R.id.clk_mLinearLayout_xwgl == v.getId()) {
            Helper.startActivity(getContext(), FrgTozhiguanli.class, TitleAct.class, "title", "新闻管理");
        } else if (R.id.clk_mLinearLayout_xmxx == v.getId()) {
            Helper.startActivity(getContext(), FrgXmxxList.class, TitleAct.class);
        } else if (R.id.clk_mLinearLayout_gchxx == v.getId()) {
            Helper.startActivity(getContext(), FrgGcxxList.class, TitleAct.class);
        } else if (R.id.clk_mLinearLayout_wbgch == v.getId()) {
            Helper.startActivity(getContext(), FrgWbgcList.class, TitleAct.class);
        } else if (R.id.clk_mLinearLayout_shkht == v.getId()) {
            Helper.startActivity(getContext(), FrgSkhtList.class, TitleAct.class);
        } else if (R.id.clk_mLinearLayout_fkht == v.getId()) {
            Helper.startActivity(getContext(), FrgFkhtList.class, TitleAct.class);
        } else if (R.id.clk_mLinearLayout_gkdw == v.getId()) {
            // As with the notice and news tiles, one fragment is opened for two tiles with
            // different title extras.
            Helper.startActivity(getContext(), FrgGkdw.class, TitleAct.class, "title", "顾客单位");
        } else if (R.id.clk_mLinearLayout_wbdw == v.getId()) {
            Helper.startActivity(getContext(), FrgGkdw.class, TitleAct.class, "title", "外包单位");
        } else if (R.id.clk_mLinearLayout_zbrw == v.getId()) {
            // FrgWcBgList is shared by two tiles, and each passes its own title, method and
            // refTable extras.
            Helper.startActivity(getContext(), FrgWcBgList.class, TitleAct.class, "title","请假单",
                    "method", F.METHOD_OALEAVE,
                    "refTable", F.refTable_OaLeave);
        } else if (R.id.clk_mLinearLayout_ywrw == v.getId()) {
            Helper.startActivity(getContext(),FrgWcBgList.class, TitleAct.class, "title", "出差申请",
                    "method", F.METHOD_OAGOING,
                    "refTable", F.refTable_OaGoing);
        } else if (R.id.clk_mLinearLayout_gwjd == v.getId()) {
            Helper.startActivity(getContext(), FrgGwjdList.class, TitleAct.class, "title", "公务接待");
        } else if (R.id.clk_mLinearLayout_yc == v.getId()) {
            Helper.startActivity(getContext(), FrgYcList.class, TitleAct.class);
        } else if (R.id.clk_mLinearLayout_sys == v.getId()) {
            // Request code 10 ties this launch to the matching branch in onActivityResult.
            Intent openCameraIntent = new Intent(getActivity(),CaptureActivity.class);
            startActivityForResult(openCameraIntent, 10);
        } else if (R.id.clk_mLinearLayout_jhsh == v.getId()) {
            Helper.startActivity(getContext(), FrgXmsjjhsList.class, TitleAct.class);
        } else if (R.id.clk_mLinearLayout_bg == v.getId()) {
            Helper.startActivity(getContext(), FrgBgsqList.class, TitleAct.class);
        } else if (R.id.clk_mLinearLayout_cb == v.getId()) {
            Helper.startActivity(getContext(), FrgCbdjList.class, TitleAct.class);
        } else if (R.id.clk_mLinearLayout_pshjl == v.getId()) {
            Helper.startActivity(getContext(), FrgPsjlList.class, TitleAct.class);
        } else if (R.id.clk_mLinearLayout_shrpsh == v.getId()) {
            Helper.startActivity(getContext(), FrgSrosList.class, TitleAct.class);
        } else if (R.id.clk_mLinearLayout_yzh == v.getId()) {
            Helper.startActivity(getContext(), FrgYyList.class, TitleAct.class);
        } else if (R.id.clk_mLinearLayout_jf == v.getId()) {
            Helper.startActivity(getContext(), FrgJfList.class, TitleAct.class);
        } else if (R.id.clk_mLinearLayout_cljl == v.getId()) {
            Helper.startActivity(getContext(), FrgCarList.class, TitleAct.class);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the capture request is handled here. When the capture screen returns no intent,
        // data is null and nothing is opened.
        if (requestCode == 10) {
            if (data != null) {
                // If the "result" extra is missing, Uri.parse throws; if no app can take the
                // intent, startActivity throws. Either exception is caught and the screen stays as
                // it is.
                try {
                    // The "result" string is parsed as a URI and opened with a VIEW intent in the
                    // browsable category, so a captured web address goes to whatever app handles
                    // it; NEW_TASK is added as well.
                    Intent intent = new Intent();
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setAction("android.intent.action.VIEW");
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setData(Uri.parse(data.getStringExtra("result")));
                    getContext().startActivity(intent);
                } catch (Exception e) {
                }
            }
        }
        // The superclass receives every result, including the request 10 already handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
