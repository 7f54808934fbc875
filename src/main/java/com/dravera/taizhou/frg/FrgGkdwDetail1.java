/*
 * Shows one unit's fields and its attachment count. The id and title given to the constructor
 * travel through the arguments Bundle, and create reads them back. loaddata sends two requests,
 * and onSuccess tells the replies apart by method key: the unit record fills the text views, and
 * the attachment list sets only its count. The title picks refTable, F.refTable_Customer for
 * "顾客单位" and otherwise F.refTable_SubCustomer, for both the attachment request and the attachment
 * screen.
 */
package com.dravera.taizhou.frg;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravera.taizhou.F;
import com.dravera.taizhou.R;
import com.dravera.taizhou.model.ModelFjList;
import com.dravera.taizhou.model.ModelGkDwDetail;
import com.dravera.taizhou.model.ModelUsreLogin;
import com.dravera.taizhou.util.UtilDate;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.utility.Helper;

public class FrgGkdwDetail1 extends BaseFrg {
    public TextView mTextView_1, mTextView_2, mTextView_3, mTextView_4, mTextView_5, mTextView_6, mTextView_7, mTextView_8, mTextView_9, mTextView_10, mTextView_11, mTextView_12, mTextView_13, mTextView_14, mTextView_title, mTextView_code, mTextView_count;
    public LinearLayout mLinearLayout_fj;
    public String id;
    public String title;

    /**
     * Used when Android recreates the fragment; the fields are then filled from the arguments in
     * create.
     */
    public FrgGkdwDetail1() {
    }

    /**
     * Stores id and title both in fields and in the arguments Bundle, so they survive recreation
     * through the no-argument constructor.
     */
    public FrgGkdwDetail1(String id, String title) {
        this.id = id;
        this.title = title;
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putString("title", title);
        setArguments(args);
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        // The arguments overwrite the fields, so a recreated instance gets the id and title stored
        // by the two-argument constructor.
        id = getArguments().getString("id");
        title = getArguments().getString("title");
        setContentView(R.layout.frg_gkdw_detail_1);
        initView();
        loaddata();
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
        mTextView_code = (TextView) findViewById(R.id.mTextView_code);
        mTextView_title = (TextView) findViewById(R.id.mTextView_title);
        mTextView_1 = (TextView) findViewById(R.id.mTextView_1);
        mTextView_2 = (TextView) findViewById(R.id.mTextView_2);
        mTextView_3 = (TextView) findViewById(R.id.mTextView_3);
        mTextView_4 = (TextView) findViewById(R.id.mTextView_4);
        mTextView_5 = (TextView) findViewById(R.id.mTextView_5);
        mTextView_6 = (TextView) findViewById(R.id.mTextView_6);
        mTextView_7 = (TextView) findViewById(R.id.mTextView_7);
        mTextView_8 = (TextView) findViewById(R.id.mTextView_8);
        mTextView_9 = (TextView) findViewById(R.id.mTextView_9);
        mTextView_10 = (TextView) findViewById(R.id.mTextView_10);
        mTextView_11 = (TextView) findViewById(R.id.mTextView_11);
        mTextView_12 = (TextView) findViewById(R.id.mTextView_12);
        mTextView_13 = (TextView) findViewById(R.id.mTextView_13);
        mTextView_14 = (TextView) findViewById(R.id.mTextView_14);
        mLinearLayout_fj = (LinearLayout) findViewById(R.id.mLinearLayout_fj);
        mTextView_count = (TextView) findViewById(R.id.mTextView_count);
        // Tapping the attachment row opens FrgFujianList with this id and the same refTable used
        // for the count.
        mLinearLayout_fj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Helper.startActivity(getContext(), FrgFujianList.class, TitleAct.class, "id", id,"refTable",title.equals("顾客单位") ? F.refTable_Customer : F.refTable_SubCustomer);
            }
        });
    }

    public void loaddata() {
        // The GET key embeds the id, and onSuccess compares against the same concatenation to
        // recognise this reply.
        loadUrlGet(F.METHOD_BUSSCUSTOMER_INFO + id);
        loadUrlPost(F.METHOD_GETATTACHFILES, "refID", id,"refTable",title.equals("顾客单位") ? F.refTable_Customer : F.refTable_SubCustomer);
    }

    @Override
    public void onSuccess(String method, String result) {
        if (method.equals(F.METHOD_BUSSCUSTOMER_INFO + id)) {
            ModelGkDwDetail mModelGkDwDetail = F.json2Model(result, ModelGkDwDetail.class);
            mTextView_title.setText(mModelGkDwDetail.model.CustName);
            // CustType and CustAddressID are resolved to names through the logged-in user's
            // BaseData list. The first entry whose BaseID equals the code wins, and with no match
            // the view keeps its previous text.
            for (ModelUsreLogin.BaseDataBean mBaseDataBean : F.mModelUsreLogin.BaseData) {
                if (mBaseDataBean.BaseID == mModelGkDwDetail.model.CustType) {
                    mTextView_1.setText(mBaseDataBean.BaseName);
                    break;
                }
            }
            for (ModelUsreLogin.BaseDataBean mBaseDataBean : F.mModelUsreLogin.BaseData) {
                if (mBaseDataBean.BaseID == mModelGkDwDetail.model.CustAddressID) {
                    mTextView_2.setText(mBaseDataBean.BaseName);
                    break;
                }
            }
            mTextView_3.setText(mModelGkDwDetail.model.CustAddress);
            mTextView_4.setText(mModelGkDwDetail.model.CustChineseName);
            mTextView_5.setText(mModelGkDwDetail.model.CustPost);
            mTextView_6.setText(mModelGkDwDetail.model.CustTel);
            mTextView_7.setText(mModelGkDwDetail.model.CustEmail);
            mTextView_8.setText(mModelGkDwDetail.model.CustFax);
            mTextView_9.setText(mModelGkDwDetail.model.CustWeb);
            mTextView_10.setText(mModelGkDwDetail.model.CustBankName);
            mTextView_11.setText(mModelGkDwDetail.model.CustBankAccount);
            mTextView_12.setText(mModelGkDwDetail.model.CustBankTariff);
            mTextView_13.setText(UtilDate.changeTime(mModelGkDwDetail.model.CustDate));
            mTextView_14.setText(mModelGkDwDetail.model.CustNote);
        } else if (method.equals(F.METHOD_GETATTACHFILES)) {
            ModelFjList mModelFjList = F.json2Model(result, ModelFjList.class);
            // The count is the number of rows returned. Prefixing "" makes it a String, since
            // TextView.setText(int) would treat the number as a string resource id.
            mTextView_count.setText("" + mModelFjList.rows.size());
        }
    }
}
