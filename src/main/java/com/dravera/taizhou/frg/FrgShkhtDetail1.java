/*
 * Shows the basic record of one contract. The row passed in at construction is saved into the
 * fragment arguments and read back in create, which binds the layout's views and then fires two
 * requests keyed by the contract Id. onSuccess tells the replies apart by URL: the contract info
 * fills the title, code and field texts, resolving three coded fields against the login's BaseData
 * list, while the attachment list only sets a count. The parsed info is also kept in a static
 * field that FrgShkhtDetail2 reads for the same contract, and tapping the attachment row opens the
 * attachment list for this Id and refTable.
 */
package com.dravera.taizhou.frg;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravera.taizhou.F;
import com.dravera.taizhou.R;
import com.dravera.taizhou.model.ModelFjList;
import com.dravera.taizhou.model.ModelUsreLogin;
import com.dravera.taizhou.model.ModelskhtDetail;
import com.dravera.taizhou.model.ModelskhtList;
import com.dravera.taizhou.util.UtilDate;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.utility.Helper;

//合同基本信息
public class FrgShkhtDetail1 extends BaseFrg {

    public TextView mTextView_code;
    public TextView mTextView_title;
    public TextView mTextView_1;
    public TextView mTextView_2;
    public TextView mTextView_3;
    public TextView mTextView_4;
    public TextView mTextView_5;
    public TextView mTextView_6;
    public LinearLayout mLinearLayout_fj;
    public TextView mTextView_count;
    public TextView mTextView_7;
    public TextView mTextView_8;
    public TextView mTextView_9;
    public TextView mTextView_10;
    public TextView mTextView_11;
    public TextView mTextView_12;
    public TextView mTextView_13;
    public TextView mTextView_14;
    public TextView mTextView_15;
    public TextView mTextView_16;

    /**
     * Contract row this page shows; its Id keys both requests and the attachment link.
     */
    public ModelskhtList.RowsBean item;

    /**
     * Leaves the arguments unset, while create reads item from the arguments, so this path works
     * only when arguments holding "item" already exist, as when Android restores a recreated
     * fragment.
     */
    public FrgShkhtDetail1() {
    }

    /**
     * Puts the row into the arguments as well as the field, so create can read it back even after
     * the fragment is rebuilt from its arguments.
     */
    public FrgShkhtDetail1(ModelskhtList.RowsBean item) {
        this.item = item;
        Bundle args = new Bundle();
        args.putSerializable("item", item);
        setArguments(args);
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        // Reads item from the arguments rather than relying on the field, which only the
        // one-argument constructor sets.
        item = (ModelskhtList.RowsBean) getArguments().getSerializable("item");
        setContentView(R.layout.frg_shkht_detail_1);

        // Views must be bound before loaddata, because onSuccess writes straight into them.
        initView();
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
        mLinearLayout_fj = (LinearLayout) findViewById(R.id.mLinearLayout_fj);
        mTextView_count = (TextView) findViewById(R.id.mTextView_count);
        mTextView_7 = (TextView) findViewById(R.id.mTextView_7);
        mTextView_8 = (TextView) findViewById(R.id.mTextView_8);
        mTextView_9 = (TextView) findViewById(R.id.mTextView_9);
        mTextView_10 = (TextView) findViewById(R.id.mTextView_10);
        mTextView_11 = (TextView) findViewById(R.id.mTextView_11);
        mTextView_12 = (TextView) findViewById(R.id.mTextView_12);
        mTextView_13 = (TextView) findViewById(R.id.mTextView_13);
        mTextView_14 = (TextView) findViewById(R.id.mTextView_14);
        mTextView_15 = (TextView) findViewById(R.id.mTextView_15);
        mTextView_16 = (TextView) findViewById(R.id.mTextView_16);

        // The whole attachment row is the tap target; it passes the contract Id and the contract
        // refTable, the same pair the attachment-count request posts.
        mLinearLayout_fj.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Helper.startActivity(getContext(), FrgFujianList.class, TitleAct.class, "id", "" + item.Id, "refTable", F.refTable_BussContract);
            }
        });
    }

    public void loaddata() {
        // This exact string is compared in onSuccess; any change to the query here must be made
        // there too, or the info reply is silently ignored.
        loadUrlGet(F.METHOD_BUSSCONTRACT_INFO + item.Id + "&divid=769807111127731&iframeID=612448111123671&loadingType=datagrid&dgID=OaNewGrid&_=1481512287754");
        // Posted separately; its reply only supplies the attachment count.
        loadUrlPost(F.METHOD_GETATTACHFILES, "refID", "" + item.Id, "refTable", F.refTable_BussContract);
    }

    /**
     * Static, so it outlives this page and is overwritten by each info reply; FrgShkhtDetail2 uses
     * it only when its model.Id matches that tab's contract.
     */
    public static ModelskhtDetail mModelskhtDetail;

    @Override
    public void onSuccess(String url, String result) {
        // Both replies arrive through this one callback, so the request URL decides which branch
        // parses the body.
        if (url.equals(F.METHOD_BUSSCONTRACT_INFO + item.Id + "&divid=769807111127731&iframeID=612448111123671&loadingType=datagrid&dgID=OaNewGrid&_=1481512287754")) {
            mModelskhtDetail = F.json2Model(result, ModelskhtDetail.class);
            mTextView_title.setText(mModelskhtDetail.model.ConName);
            mTextView_code.setText(mModelskhtDetail.model.ConNumber);
            // ConType is a code; the first BaseData entry whose BaseID equals it supplies the
            // label. With no match the loop ends without setting text, so the view keeps whatever
            // the layout gave it.
            for (ModelUsreLogin.BaseDataBean x : F.mModelUsreLogin.BaseData
                    ) {
                if (x.BaseID == mModelskhtDetail.model.ConType) {
                    mTextView_1.setText(x.BaseName);
                    break;
                }
            }
            mTextView_2.setText(mModelskhtDetail.model.ConStreamNumber);
            // Same first-match lookup, here for the fulfilment type code.
            for (ModelUsreLogin.BaseDataBean x : F.mModelUsreLogin.BaseData
                    ) {
                if (x.BaseID == mModelskhtDetail.model.ConFulfilType) {
                    mTextView_3.setText(x.BaseName);
                    break;
                }
            }
            // Same lookup for the status code.
            for (ModelUsreLogin.BaseDataBean x : F.mModelUsreLogin.BaseData
                    ) {
                if (x.BaseID == mModelskhtDetail.model.ConStatus) {
                    mTextView_4.setText(x.BaseName);
                    break;
                }
            }

            mTextView_5.setText(mModelskhtDetail.model.CustName);
            mTextView_6.setText(mModelskhtDetail.model.CustLinkManName);
            mTextView_7.setText(mModelskhtDetail.model.CustLinkManTel);
            mTextView_8.setText(mModelskhtDetail.model.CustLinkManWeb);
            // Concatenating with an empty string turns the fee value into text for setText.
            mTextView_9.setText(mModelskhtDetail.model.ConFee + "");
            mTextView_10.setText(mModelskhtDetail.model.ConBalanceFee + "");
            mTextView_11.setText(mModelskhtDetail.model.CreateEmpName);
            // Dates go through UtilDate.changeTime before display, unlike the plain string fields.
            mTextView_12.setText(UtilDate.changeTime(mModelskhtDetail.model.CreateDate));
            mTextView_13.setText(mModelskhtDetail.model.ConPay);
            mTextView_14.setText(mModelskhtDetail.model.ConNote);
            mTextView_15.setText(UtilDate.changeTime(mModelskhtDetail.model.ConDate));
            mTextView_16.setText(mModelskhtDetail.model.ConFileNumber);
        } else if (url.equals(F.METHOD_GETATTACHFILES)) {
            ModelFjList mModelFjList = F.json2Model(result, ModelFjList.class);
            // Only the number of attachment rows is shown; the rows themselves are listed on the
            // page opened from the attachment row.
            mTextView_count.setText(mModelFjList.rows.size() + "");
        }
    }


}
