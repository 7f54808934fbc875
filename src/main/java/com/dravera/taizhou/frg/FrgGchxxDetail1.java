/*
 * Shows one project's fields. create reads the project id from the fragment arguments and loaddata
 * issues a GET keyed by F.METHOD_PROJECT plus that id. onSuccess accepts only the reply carrying
 * that same key, parses the JSON into ModelGchxxDetail, and fills the text views. Views must be
 * bound before a reply arrives, which is why initView runs before loaddata.
 */
package com.dravera.taizhou.frg;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravera.taizhou.F;
import com.dravera.taizhou.R;
import com.dravera.taizhou.model.ModelGchxxDetail;
import com.dravera.taizhou.util.UtilDate;

/***
 * 工程详情 1
 *
 */
public class FrgGchxxDetail1 extends BaseFrg {
    public String id;

    public TextView mTextView_code, mTextView_title, mTextView_count, mTextView_1, mTextView_2, mTextView_3, mTextView_4, mTextView_5, mTextView_6, mTextView_7, mTextView_8, mTextView_9, mTextView_10, mTextView_11, mTextView_12,mTextView_13;
    public LinearLayout mLinearLayout_fj;

    @Override
    protected void create(Bundle savedInstanceState) {
        // Read from the arguments rather than the field, so the id survives when the system
        // recreates the fragment through the no-argument constructor.
        id = getArguments().getString("id");
        setContentView(R.layout.frg_gchxx_detail_1);
        initView();
        loaddata();
    }

    /**
     * Android recreates fragments through a public no-argument constructor, restoring their
     * arguments.
     */
    public FrgGchxxDetail1() {
    }

    public FrgGchxxDetail1(String id) {
        this.id = id;
        // Putting the id in the arguments Bundle is what lets it survive recreation.
        Bundle args = new Bundle();
        args.putString("id", id);
        setArguments(args);

    }


    private void initView() {
        findVMethod();

    }

    /***
     * 绑定控件
     */

    private void findVMethod() {
        mTextView_code = (TextView) findViewById(R.id.mTextView_code);
        mTextView_title = (TextView) findViewById(R.id.mTextView_title);
        mLinearLayout_fj = (LinearLayout) findViewById(R.id.mLinearLayout_fj);
        mTextView_count = (TextView) findViewById(R.id.mTextView_count);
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

    }




    /***
     * 加载数据
     */

    public void loaddata() {
        // The request key is the method constant joined directly with the id; onSuccess must build
        // the identical string to match.
        loadUrlGet(F.METHOD_PROJECT+id);

    }


    @Override
    public void onSuccess(String methodName, String content) {
        // Replies for any other key are ignored.
        if (methodName.equals(F.METHOD_PROJECT+id)){
            // An empty body leaves every field as the layout set it.
            if (!TextUtils.isEmpty(content)) {
                ModelGchxxDetail mModelGchxxDetail = F.json2Model(content, ModelGchxxDetail.class);

//工程编码EngNumber,工程名称EngName,工程状态EngPhaseName,工程量EngVolName,户数EngHui,
// 工程类型EngType,批复金额ProjFee,负责人EngEmpName,动用车道XLCD,
// 开工日期StartDatePlan,竣工日期FinishDatePlan,变压器容量BYQRL,
// 天数TS,工程概要ProjTaskContent,备注ProjNoteOther
                mTextView_code.setText(mModelGchxxDetail.EngNumber);
                mTextView_title.setText(mModelGchxxDetail.EngName);

                mTextView_1.setText(mModelGchxxDetail.EngEmpName);
                mTextView_2.setText(mModelGchxxDetail.EngType);
                // Both planned dates pass through UtilDate.changeTime before display.
                mTextView_3.setText(UtilDate.changeTime(mModelGchxxDetail.StartDatePlan));
                mTextView_4.setText(UtilDate.changeTime(mModelGchxxDetail.FinishDatePlan));
                mTextView_5.setText(mModelGchxxDetail.EngPhaseName);
                mTextView_6.setText(mModelGchxxDetail.EngVolName);
                mTextView_7.setText(mModelGchxxDetail.EngHui);
                mTextView_8.setText(mModelGchxxDetail.XLCD);
                mTextView_9.setText(mModelGchxxDetail.BYQRL);
                mTextView_10.setText(mModelGchxxDetail.TS);

                // Appending "" turns the fee into a string, so setText receives text.
                mTextView_11.setText(mModelGchxxDetail.ProjFee+"");
                mTextView_12.setText(mModelGchxxDetail.ProjTaskContent);
                mTextView_13.setText(mModelGchxxDetail.ProjNoteOther);


            }
        }

    }
}
