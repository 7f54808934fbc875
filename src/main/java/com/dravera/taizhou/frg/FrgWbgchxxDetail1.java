/*
 * Shows the full record of one row from a list: the row arrives through the fragment arguments,
 * the layout is bound, and two requests go out, one GET for the record's details and one POST for
 * its attachments. onSuccess tells the two replies apart by their method string. The details reply
 * fills the title, code and text views 1 to 21, turning stored IDs into names through the BaseData
 * and BaseEmployee lists held in F.mModelUsreLogin. The attachments reply only sets the count, and
 * tapping the attachment row opens the attachment list for the same record.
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
import com.dravera.taizhou.model.ModelUsreLogin;
import com.dravera.taizhou.model.ModelWbGcXxDetail;
import com.dravera.taizhou.model.ModelWbgcList;
import com.dravera.taizhou.util.UtilDate;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.utility.Helper;

public class FrgWbgchxxDetail1 extends BaseFrg {

    /**
     * Each numbered view is written only by the details reply in onSuccess. A lookup that finds no
     * match leaves its view with the text from the layout.
     */
    public TextView mTextView_code,mTextView_title,mTextView_1,mTextView_2,mTextView_3,mTextView_4,mTextView_5,mTextView_6,mTextView_7,mTextView_8,mTextView_9,mTextView_10,mTextView_11,mTextView_12,mTextView_13,mTextView_14,mTextView_15,mTextView_16,mTextView_17,mTextView_18,mTextView_19,mTextView_20,mTextView_21;
    public LinearLayout mLinearLayout_fj;
    public ModelWbgcList.RowsBean item;
    public TextView mTextView_count;

    @Override
    protected void create(Bundle savedInstanceState) {
        // item must come from the arguments before loaddata runs, because both request keys and
        // the reply check in onSuccess are built from item.Id.
        item = (ModelWbgcList.RowsBean) getArguments().getSerializable("item");
        setContentView(R.layout.frg_wbgchxx_detail_1);
        initView();
        loaddata();
    }

    /**
     * The no-argument constructor lets Android re-create the fragment, and the restored arguments
     * then supply item to create.
     */
    public FrgWbgchxxDetail1(){
    }

    /**
     * The row is passed in through the constructor and kept in the arguments, from which create
     * reads it back (also after a restore); every request and the attachment click read item.Id.
     */
    public FrgWbgchxxDetail1(ModelWbgcList.RowsBean item){
        this.item = item;
        Bundle args = new Bundle();
        args.putSerializable("item", item);
        setArguments(args);
    }

    private void initView() {
        findVMethod();
    }

    private void findVMethod() {
        mTextView_code = (TextView)findViewById(R.id.mTextView_code);
        mTextView_title = (TextView)findViewById(R.id.mTextView_title);
        mTextView_1 = (TextView)findViewById(R.id.mTextView_1);
        mTextView_2 = (TextView)findViewById(R.id.mTextView_2);
        mTextView_3 = (TextView)findViewById(R.id.mTextView_3);
        mTextView_4 = (TextView)findViewById(R.id.mTextView_4);
        mTextView_5 = (TextView)findViewById(R.id.mTextView_5);
        mTextView_6 = (TextView)findViewById(R.id.mTextView_6);
        mTextView_7 = (TextView)findViewById(R.id.mTextView_7);
        mTextView_8 = (TextView)findViewById(R.id.mTextView_8);
        mTextView_9 = (TextView)findViewById(R.id.mTextView_9);
        mTextView_10 = (TextView)findViewById(R.id.mTextView_10);
        mTextView_11 = (TextView)findViewById(R.id.mTextView_11);
        mTextView_12 = (TextView)findViewById(R.id.mTextView_12);
        mTextView_13 = (TextView)findViewById(R.id.mTextView_13);
        mTextView_14 = (TextView)findViewById(R.id.mTextView_14);
        mTextView_15 = (TextView)findViewById(R.id.mTextView_15);
        mTextView_16 = (TextView)findViewById(R.id.mTextView_16);
        mTextView_17 = (TextView)findViewById(R.id.mTextView_17);
        mTextView_18 = (TextView)findViewById(R.id.mTextView_18);
        mTextView_19 = (TextView)findViewById(R.id.mTextView_19);
        mTextView_20 = (TextView)findViewById(R.id.mTextView_20);
        mTextView_21 = (TextView)findViewById(R.id.mTextView_21);
        mLinearLayout_fj = (LinearLayout)findViewById(R.id.mLinearLayout_fj);
        mTextView_count = (TextView)findViewById(R.id.mTextView_count);
        // The attachment list gets the record id and refTable as string extras, the same pair
        // loaddata posts, so it shows the files that mTextView_count counted.
        mLinearLayout_fj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Helper.startActivity(getContext(),FrgFujianList.class,TitleAct.class,"id",item.Id+"","refTable", F.refTable_ProjSub);
            }
        });
    }

    public void loaddata() {
        // The record id is part of the GET method string, so onSuccess must build the same string
        // to match the reply. For id 42 the key is METHOD_PROJSUB_INFO followed by "42".
        loadUrlGet(F.METHOD_PROJSUB_INFO+item.Id);
        // The attachments reply is matched on the bare METHOD_GETATTACHFILES constant, because
        // refID and refTable go in the POST body rather than the method string.
        loadUrlPost(F.METHOD_GETATTACHFILES,"refID", item.Id + "", "refTable", F.refTable_ProjSub);
    }

    @Override
    public void onSuccess(String method, String result) {
        if(method.equals(F.METHOD_PROJSUB_INFO+item.Id)) {
            ModelWbGcXxDetail mModelWbGcXxDetail = F.json2Model(result, ModelWbGcXxDetail.class);
            mTextView_title.setText(mModelWbGcXxDetail.ProjName);
            mTextView_code.setText(mModelWbGcXxDetail.ProjNumber);
            mTextView_1.setText(mModelWbGcXxDetail.model.SubNumber);
            mTextView_2.setText(mModelWbGcXxDetail.model.SubName);
            mTextView_3.setText(mModelWbGcXxDetail.model.CreatorDepName);
            mTextView_4.setText(mModelWbGcXxDetail.model.CreatorEmpName);
            mTextView_5.setText(UtilDate.changeTime(mModelWbGcXxDetail.model.CreationTime));
            mTextView_6.setText(mModelWbGcXxDetail.ProjName);
            mTextView_7.setText(mModelWbGcXxDetail.ProjNumber);
            // SubPhase is compared as text, so each numeric BaseID is turned into a string first.
            // The first match wins.
            for (ModelUsreLogin.BaseDataBean mBaseDataBean : F.mModelUsreLogin.BaseData) {
                if ((mBaseDataBean.BaseID + "").equals(mModelWbGcXxDetail.model.SubPhase)) {
                    mTextView_8.setText(mBaseDataBean.BaseName);
                    break;
                }
            }
            // SubSpecial holds comma-separated BaseData IDs. Each ID that matches adds its name
            // and a comma, and the last comma is cut off. For "3,7" with names A and B, s becomes
            // "A,B," and the view shows "A,B". IDs without a match are skipped, and if none match,
            // s stays empty and the view is left alone.
            if (!TextUtils.isEmpty(mModelWbGcXxDetail.model.SubSpecial)) {
                String s = "";
                for (int i = 0; i < mModelWbGcXxDetail.model.SubSpecial.split(",").length; i++) {
                    for (ModelUsreLogin.BaseDataBean mBaseDataBean: F.mModelUsreLogin.BaseData) {
                        if((mBaseDataBean.BaseID+"").equals(mModelWbGcXxDetail.model.SubSpecial.split(",")[i])) {
                            s+=mBaseDataBean.BaseName+",";
                            break;
                        }
                    }
                }
                if(!TextUtils.isEmpty(s)){
                    mTextView_9.setText(s.substring(0,s.length()-1));
                }
            }
            // The responsible employee is found by comparing EmpID with SubEmpId as numbers. The
            // first match wins.
            for (ModelUsreLogin.BaseEmployeeBean mBaseDataBean: F.mModelUsreLogin.BaseEmployee) {
                if(mBaseDataBean.EmpID == mModelWbGcXxDetail.model.SubEmpId) {
                    mTextView_10.setText(mBaseDataBean.EmpName);
                    break;
                }
            }
            for (ModelUsreLogin.BaseDataBean mBaseDataBean: F.mModelUsreLogin.BaseData) {
                if(mBaseDataBean.BaseID == mModelWbGcXxDetail.model.ColAttType1) {
                    mTextView_11.setText(mBaseDataBean.BaseName);
                    break;
                }
            }
            for (ModelUsreLogin.BaseDataBean mBaseDataBean: F.mModelUsreLogin.BaseData) {
                if(mBaseDataBean.BaseID == mModelWbGcXxDetail.model.SubType) {
                    mTextView_12.setText(mBaseDataBean.BaseName);
                    break;
                }
            }
            // Each of the four dates goes through UtilDate.changeTime before display.
            mTextView_13.setText(UtilDate.changeTime(mModelWbGcXxDetail.model.ColAttDate1));
            mTextView_14.setText(UtilDate.changeTime(mModelWbGcXxDetail.model.ColAttDate2));
            mTextView_15.setText(UtilDate.changeTime(mModelWbGcXxDetail.model.ColAttDate3));
            mTextView_16.setText(UtilDate.changeTime(mModelWbGcXxDetail.model.ColAttDate4));
            // The customer name comes from the row passed in, not from the details reply. A null
            // name shows as an empty string.
            mTextView_17.setText(item.CustName!=null?item.CustName.toString():"");
            mTextView_18.setText(mModelWbGcXxDetail.model.SubReason);
            mTextView_19.setText(mModelWbGcXxDetail.model.SubContent);
            mTextView_20.setText(mModelWbGcXxDetail.model.SubAcceptance);
            mTextView_21.setText(mModelWbGcXxDetail.model.ColAttVal1);
        }else if(method.equals(F.METHOD_GETATTACHFILES)) {
            ModelFjList mModelFjList = F.json2Model(result, ModelFjList.class);
            // The count shows how many attachment rows came back, so an empty list shows "0".
            mTextView_count.setText(mModelFjList.rows.size()+"");
        }
    }

}
