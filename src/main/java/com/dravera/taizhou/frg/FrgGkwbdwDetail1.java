/*
 * Shows the detail record of one customer unit, picked by the id passed in the fragment arguments.
 * create reads that id, binds the views and then sends two requests: a GET for the record and a
 * POST for its attachment list. onSuccess tells the replies apart by method name. The record reply
 * fills the text fields, turning comma-separated ID lists and a grade ID into names through the
 * base-data list held on F.mModelUsreLogin. The attachment reply sets only a count, and tapping
 * the attachment row opens FrgFujianList for the same id and reference table.
 */
package com.dravera.taizhou.frg;

import android.os.Bundle;
import android.text.TextUtils;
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

public class FrgGkwbdwDetail1 extends BaseFrg {
    public TextView mTextView_code;
    public TextView mTextView_title;
    public TextView mTextView_1;
    public TextView mTextView_2;
    public TextView mTextView_3;
    public TextView mTextView_4;
    public TextView mTextView_5;
    public TextView mTextView_6;
    public TextView mTextView_7;
    public TextView mTextView_8;
    public TextView mTextView_9;
    public TextView mTextView_10;
    public TextView mTextView_11;
    public TextView mTextView_12;
    public TextView mTextView_13;
    public TextView mTextView_14;
    public TextView textView;
    public TextView mTextView_15;
    public TextView mTextView_16;
    public TextView mTextView_17;
    public TextView mTextView_18;
    public TextView mTextView_19;
    public TextView mTextView_20;
    public TextView mTextView_21;
    public TextView mTextView_22;
    public TextView mTextView_23;
    public TextView mTextView_24;
    public TextView mTextView_25;
    public TextView mTextView_26;
    public LinearLayout mLinearLayout_fj;
    public TextView mTextView_count;
    /**
     * Key of the shown record, used by both requests and by the attachment screen; it is also part
     * of the record request's method name, which onSuccess matches against.
     */
    public String id;

    /**
     * Sets no arguments, yet create reads "id" from the arguments, so a bundle holding "id" must
     * be set before create runs.
     */
    public FrgGkwbdwDetail1() {
    }

    /**
     * Keeps the id both in the field and in the arguments under "id", so create can read it back
     * when the fragment is rebuilt from its arguments.
     */
    public FrgGkwbdwDetail1(String id) {
        this.id = id;
        Bundle args = new Bundle();
        args.putString("id", id);
        setArguments(args);
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        // Replaces the field with the argument value, so the arguments bundle is the one source of
        // the id.
        id = getArguments().getString("id");
        setContentView(R.layout.frg_gkwbdw_detail_1);
        initView();
        // Runs after findVMethod because both replies write into the views bound there.
        loaddata();
    }

    private void initView() {
        findVMethod();
    }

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
        textView = (TextView) findViewById(R.id.textView);
        mTextView_15 = (TextView) findViewById(R.id.mTextView_15);
        mTextView_16 = (TextView) findViewById(R.id.mTextView_16);
        mTextView_17 = (TextView) findViewById(R.id.mTextView_17);
        mTextView_18 = (TextView) findViewById(R.id.mTextView_18);
        mTextView_19 = (TextView) findViewById(R.id.mTextView_19);
        mTextView_20 = (TextView) findViewById(R.id.mTextView_20);
        mTextView_21 = (TextView) findViewById(R.id.mTextView_21);
        mTextView_22 = (TextView) findViewById(R.id.mTextView_22);
        mTextView_23 = (TextView) findViewById(R.id.mTextView_23);
        mTextView_24 = (TextView) findViewById(R.id.mTextView_24);
        mTextView_25 = (TextView) findViewById(R.id.mTextView_25);
        mTextView_26 = (TextView) findViewById(R.id.mTextView_26);
        mLinearLayout_fj = (LinearLayout) findViewById(R.id.mLinearLayout_fj);
        mTextView_count = (TextView) findViewById(R.id.mTextView_count);
        mLinearLayout_fj.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Reads id when the row is clicked and passes the same reference table as the
                // count request, so the opened list matches the shown count.
                Helper.startActivity(getContext(), FrgFujianList.class, TitleAct.class, "id", id, "refTable", F.refTable_SubCustomer);
            }
        });
    }

    public void loaddata() {

        // The method name is the base path plus id; onSuccess rebuilds the same string, so id must
        // not change between the request and its reply.
        loadUrlGet(F.METHOD_BUSSCUSTOMER_INFO+id);
        loadUrlPost(F.METHOD_GETATTACHFILES,"refID",id,"refTable",F.refTable_SubCustomer);
    }

    @Override
    public void onSuccess(String methodName, String response) {
        // String comparison against the rebuilt name routes the record reply; any other method
        // name falls through to the attachment check.
        if (methodName.equals(F.METHOD_BUSSCUSTOMER_INFO+id)) {
            ModelGkDwDetail mModelGkDwDetail = F.json2Model(response, ModelGkDwDetail.class);
            mTextView_code.setText(mModelGkDwDetail.model.CustName);
            String type = "";
            // Each comma-separated piece is compared as text to a BaseID; for example "3,7", with
            // 3 named A and 7 named B, builds "A,B," and then shows "A,B". Pieces with no match
            // add nothing, and a piece with spaces around it would not match.
            String[] typeIds = mModelGkDwDetail.model.CustTypeIDs.split(",");
            for (int i = 0; i < typeIds.length; i++) {
                for (ModelUsreLogin.BaseDataBean mBaseDataBean : F.mModelUsreLogin.BaseData) {
                    if (("" + mBaseDataBean.BaseID).equals(typeIds[i])) {
                        type += mBaseDataBean.BaseName + ",";
                        // Stops at the first base-data entry with this ID, so each piece adds at
                        // most one name.
                        break;
                    }
                }
            }
            // When no piece matched, type stays empty and the title keeps whatever text it already
            // had.
            if (!TextUtils.isEmpty(type))
                mTextView_title.setText(type.substring(0, type.length() - 1));
            mTextView_1.setText(mModelGkDwDetail.model.CustAddress);
            mTextView_2.setText(mModelGkDwDetail.model.CustPost);
            mTextView_3.setText(mModelGkDwDetail.model.CustChineseName);
            mTextView_4.setText(mModelGkDwDetail.model.CustChineseTitle);
            mTextView_5.setText(mModelGkDwDetail.model.CustChineseTel);
            mTextView_6.setText(mModelGkDwDetail.model.CustTechnologyName);
            mTextView_7.setText(mModelGkDwDetail.model.CustTechnologyTitle);
            mTextView_8.setText(mModelGkDwDetail.model.CustTechnologyTel);
            // Concatenating with an empty string turns the value into a string before it is shown.
            mTextView_9.setText(""+mModelGkDwDetail.model.CustPersonAll);


            // The grade is matched by == on BaseID; if no entry matches, mTextView_10 is not set.
            for (ModelUsreLogin.BaseDataBean mBaseDataBean : F.mModelUsreLogin.BaseData) {
                if (mBaseDataBean.BaseID==mModelGkDwDetail.model.CustQualiGrade) {
                    mTextView_10.setText(mBaseDataBean.BaseName);
                    break;
                }
            }
            mTextView_11.setText(mModelGkDwDetail.model.CustCommercial);
            mTextView_12.setText(""+mModelGkDwDetail.model.CustCustomerFee);
            mTextView_13.setText(mModelGkDwDetail.model.CustBankName);
            mTextView_14.setText(mModelGkDwDetail.model.CustBankAccount);

            mTextView_15.setText(mModelGkDwDetail.model.CustProjectEmpName);
            mTextView_16.setText(""+mModelGkDwDetail.model.CustProfessionals);
            mTextView_17.setText(""+mModelGkDwDetail.model.CustEngineers);
            mTextView_18.setText(""+mModelGkDwDetail.model.CustJunior);
            mTextView_19.setText(""+mModelGkDwDetail.model.CustSkilled);
            // Uses the same lookup as the type list, but the joined names are shown with the last
            // comma kept, e.g. "A,B,".
            String specil = "";
            String[] specilIds = mModelGkDwDetail.model.CustSpecilIDs.split(",");
            for (int i = 0; i < specilIds.length; i++) {
                for (ModelUsreLogin.BaseDataBean mBaseDataBean : F.mModelUsreLogin.BaseData) {
                    if (("" + mBaseDataBean.BaseID).equals(specilIds[i])) {
                        specil += mBaseDataBean.BaseName + ",";
                        break;
                    }
                }
            }
            mTextView_20.setText(specil);

            String volt = "";
            // CustVoltName is treated as a comma-separated list of BaseIDs and mapped to names in
            // the same way.
            String[] voltIds = mModelGkDwDetail.model.CustVoltName.split(",");
            for (int i = 0; i < voltIds.length; i++) {
                for (ModelUsreLogin.BaseDataBean mBaseDataBean : F.mModelUsreLogin.BaseData) {
                    if (("" + mBaseDataBean.BaseID).equals(voltIds[i])) {
                        volt += mBaseDataBean.BaseName + ",";
                        break;
                    }
                }
            }
            mTextView_21.setText(volt);

            // Date fields are formatted by UtilDate.changeTime before display.
            mTextView_22.setText(UtilDate.changeTime(mModelGkDwDetail.model.CustQualification));
            mTextView_23.setText(UtilDate.changeTime(mModelGkDwDetail.model.CustDate));
            mTextView_24.setText(UtilDate.changeTime(mModelGkDwDetail.model.CustBusinessDate));
            mTextView_25.setText(mModelGkDwDetail.model.CustBusiness);
            mTextView_26.setText(mModelGkDwDetail.model.CustNote);

        }else if (methodName.equals(F.METHOD_GETATTACHFILES)) {
//            显示附件数量
            ModelFjList mModelFjList = F.json2Model(response, ModelFjList.class);
            // The count is the number of rows in the attachment reply.
            mTextView_count.setText(""+mModelFjList.rows.size());
        }
    }
}
