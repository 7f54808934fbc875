/*
 * Shows one contract's detail in a tab and counts its attachments. create reads the id and name
 * from the fragment arguments, clears the shared ProjSubIDs, binds the views and starts two
 * requests: a GET for the contract detail and a POST for its attachment files. onSuccess tells the
 * two replies apart by method name. The detail reply fills the text views, turning type, status
 * and category codes into names through the logged-in user's BaseData, and stores ProjSubIDs. The
 * attachment reply sets the count, and tapping the attachment row opens the full attachment list.
 */
package com.dravera.taizhou.frg;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravera.taizhou.F;
import com.dravera.taizhou.R;
import com.dravera.taizhou.model.ModelFjList;
import com.dravera.taizhou.model.ModelFkht;
import com.dravera.taizhou.model.ModelUsreLogin;
import com.dravera.taizhou.util.UtilDate;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.utility.Helper;

public class FrgFkhtDetail1 extends BaseFrg {
    public LinearLayout mLinearLayout_fj;
    public TextView mTextView_code;
    public TextView mTextView_title;
    public TextView mTextView_1;
    public TextView mTextView_2;
    public TextView mTextView_3;
    public TextView mTextView_4;
    public TextView mTextView_5;
    public TextView mTextView_7;
    public TextView mTextView_8;
    public TextView mTextView_9;
    public TextView mTextView_10;
    public TextView mTextView_11;
    public TextView mTextView_12;
    public TextView mTextView_count;

    public String id;
    public String ConSubName;
    // Cleared when this tab is created, filled when the contract detail loads; read by
    // FrgFkhtDetail2 for its list request
    public static String ProjSubIDs;

    public FrgFkhtDetail1() {
    }

    /**
     * Puts the values in the argument bundle as well as the fields, because create reads them back
     * from the arguments; this way they also reach an instance made through the empty constructor.
     */
    public FrgFkhtDetail1(String id, String ConSubName) {
        this.id = id;
        this.ConSubName = ConSubName;
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putString("ConSubName", ConSubName);
        setArguments(args);
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        id = getArguments().getString("id");
        ConSubName = getArguments().getString("ConSubName");
        // Cleared before any request goes out, so a value left from a contract opened earlier is
        // not handed to the second tab while this contract's detail is still loading.
        ProjSubIDs = null;
        setContentView(R.layout.frg_fkht_detail_1);
        this.initView();
        this.loaddata();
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
        mTextView_7 = (TextView) findViewById(R.id.mTextView_7);
        mTextView_8 = (TextView) findViewById(R.id.mTextView_8);
        mTextView_9 = (TextView) findViewById(R.id.mTextView_9);
        mTextView_10 = (TextView) findViewById(R.id.mTextView_10);
        mTextView_11 = (TextView) findViewById(R.id.mTextView_11);
        mTextView_12 = (TextView) findViewById(R.id.mTextView_12);
        mLinearLayout_fj = (LinearLayout) findViewById(R.id.mLinearLayout_fj);
        mTextView_count = (TextView) findViewById(R.id.mTextView_count);

        // Opens the attachment list with the same id and refTable that the count request sends, so
        // the list and the count describe the same files.
        mLinearLayout_fj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Helper.startActivity(getContext(), FrgFujianList.class, TitleAct.class, "id", id, "refTable", F.refTable_BussContractSub);
            }
        });


    }

    public void loaddata() {
        // The request name is the constant with the id appended, and onSuccess checks against that
        // same string. With id "12", for example, it matches METHOD_BUSSCONTRACTSUB_INFO + "12"
        // and not the attachment reply.
        loadUrlGet(F.METHOD_BUSSCONTRACTSUB_INFO + id);
        loadUrlPost(F.METHOD_GETATTACHFILES, "refID", id, "refTable", F.refTable_BussContractSub);
    }

    @Override
    public void onSuccess(String methodName, String content) {
        if (methodName.equals(F.METHOD_BUSSCONTRACTSUB_INFO + id)) {
            ModelFkht mModelFkht = F.json2Model(content, ModelFkht.class);
            ProjSubIDs = mModelFkht.ProjSubIDs;
            mTextView_title.setText(mModelFkht.model.ConSubName);
            mTextView_code.setText(mModelFkht.model.ConSubNumber);
            // Each code lookup scans BaseData and takes the first entry whose BaseID equals the
            // code. If no entry matches, the view keeps whatever text the layout gave it.
            for (ModelUsreLogin.BaseDataBean mBaseDataBean : F.mModelUsreLogin.BaseData) {
                if (mBaseDataBean.BaseID == mModelFkht.model.ConSubType) {
                    mTextView_1.setText(mBaseDataBean.BaseName);
                    break;
                }
            }
            for (ModelUsreLogin.BaseDataBean mBaseDataBean : F.mModelUsreLogin.BaseData) {
                if (mBaseDataBean.BaseID == mModelFkht.model.ConSubStatus) {
                    mTextView_2.setText(mBaseDataBean.BaseName);
                    break;
                }
            }
            // Shows the name passed in by the caller, not a field from the response.
            mTextView_3.setText(ConSubName);
            mTextView_4.setText(mModelFkht.model.ConSubFee + "");
            for (ModelUsreLogin.BaseDataBean mBaseDataBean : F.mModelUsreLogin.BaseData) {
                if (mBaseDataBean.BaseID == mModelFkht.model.ConSubCategory) {
                    mTextView_5.setText(mBaseDataBean.BaseName);
                    break;
                }
            }
            mTextView_7.setText(mModelFkht.model.CreatorEmpName);
            // Both dates go through UtilDate.changeTime before display, not the raw server value.
            mTextView_8.setText(UtilDate.changeTime(mModelFkht.model.CreateDate));
            mTextView_9.setText(UtilDate.changeTime(mModelFkht.model.ConSubDate));
            mTextView_10.setText(mModelFkht.model.ArchNumber);
            mTextView_11.setText(mModelFkht.model.Condition);
            mTextView_12.setText(mModelFkht.model.ConSubNote);
        } else if (methodName.equals(F.METHOD_GETATTACHFILES)) {
            ModelFjList mModelFjList = F.json2Model(content, ModelFjList.class);
            // Shows the number of rows in the reply, so three attachment rows display "3".
            mTextView_count.setText(mModelFjList.rows.size()+"");

        }
    }


}
