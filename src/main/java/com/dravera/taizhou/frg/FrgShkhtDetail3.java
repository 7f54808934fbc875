/*
 * Shows the fee plan, actual fee and invoice records of one contract as three stacked sections.
 * loaddata posts three requests with the same ConID, and onSuccess picks the section by the
 * reply's URL, writes a count heading and inflates one row per record into that section's
 * container. Replies may come in any order, because each branch touches only its own heading and
 * container.
 */
package com.dravera.taizhou.frg;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravera.taizhou.F;
import com.dravera.taizhou.R;
import com.dravera.taizhou.item.ShkhtDetail3;
import com.dravera.taizhou.model.ModeljhshfHtList;
import com.dravera.taizhou.model.ModeljhshfList;
import com.dravera.taizhou.model.ModelskhtList;

//计划收费、实际收费及发票信息
public class FrgShkhtDetail3 extends BaseFrg {

    public TextView mTextView_jihua;
    public LinearLayout mLinearLayout_1;
    public TextView mTextView_shiji;
    public LinearLayout mLinearLayout_2;
    public TextView mTextView_kp;
    public LinearLayout mLinearLayout_3;
    public ModelskhtList.RowsBean item;

    public FrgShkhtDetail3() {
    }

    public FrgShkhtDetail3(ModelskhtList.RowsBean item) {
        this.item = item;
        Bundle args = new Bundle();
        args.putSerializable("item", item);
        setArguments(args);
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        // As in the other contract tabs, the row comes from the arguments set by the one-argument
        // constructor.
        item = (ModelskhtList.RowsBean) getArguments().getSerializable("item");
        setContentView(R.layout.frg_shkht_detail_3);

        initView();
        loaddata();
    }

    private void initView() {
        findVMethod();
    }

    private void findVMethod() {
        mTextView_jihua = (TextView) findViewById(R.id.mTextView_jihua);
        mLinearLayout_1 = (LinearLayout) findViewById(R.id.mLinearLayout_1);
        mTextView_shiji = (TextView) findViewById(R.id.mTextView_shiji);
        mLinearLayout_2 = (LinearLayout) findViewById(R.id.mLinearLayout_2);
        mTextView_kp = (TextView) findViewById(R.id.mTextView_kp);
        mLinearLayout_3 = (LinearLayout) findViewById(R.id.mLinearLayout_3);

    }

    public void loaddata() {
        // The three posts carry the same ConID and do not depend on one another's replies.
        loadUrlPost(F.METHOD_BUSSFEEPLAN, "ConID", "" + item.Id);
        loadUrlPost(F.METHOD_BUSSFEEFACT, "ConID", "" + item.Id);
        loadUrlPost(F.METHOD_BUSSFEEINVOICE, "ConID", "" + item.Id);
    }

    @Override
    public void onSuccess(String url, String result) {
        if (url.equals(F.METHOD_BUSSFEEPLAN)) {
            ModeljhshfList mModeljhshfList = F.json2Model(result, ModeljhshfList.class);
            // The heading puts the row count before a fixed suffix, so three plan rows give
            // "3条计划收费"; an empty list gives 0 and adds no rows.
            mTextView_jihua.setText(mModeljhshfList.rows.size() + "条计划收费");
            for (ModeljhshfList.RowsBean x :
                    mModeljhshfList.rows) {
                // A null second argument makes getView build a fresh row, whose tag holds the
                // ShkhtDetail3 that fills it.
                View v = ShkhtDetail3.getView(getContext(), null);
                ShkhtDetail3 tag = (ShkhtDetail3) v.getTag();
                tag.set1(x);
                // Rows are appended without clearing the container, so a second reply for this URL
                // would add to the existing rows.
                mLinearLayout_1.addView(v);
            }
        } else if (url.equals(F.METHOD_BUSSFEEFACT)) {
            // Actual fees parse into the same model as planned fees but are filled by set2 instead
            // of set1.
            ModeljhshfList mModeljhshfList = F.json2Model(result, ModeljhshfList.class);
            mTextView_shiji.setText(mModeljhshfList.rows.size() + "条实际收费");
            for (ModeljhshfList.RowsBean x :
                    mModeljhshfList.rows) {
                View v = ShkhtDetail3.getView(getContext(), null);
                ShkhtDetail3 tag = (ShkhtDetail3) v.getTag();
                tag.set2(x);
                mLinearLayout_2.addView(v);
            }
        } else if (url.equals(F.METHOD_BUSSFEEINVOICE)) {
            // Invoices use their own list model and the set overload that takes its row type.
            ModeljhshfHtList mModeljhshfHtList = F.json2Model(result, ModeljhshfHtList.class);
            mTextView_kp.setText(mModeljhshfHtList.rows.size() + "条合同开票");
            for (ModeljhshfHtList.RowsBean x :
                    mModeljhshfHtList.rows) {
                View v = ShkhtDetail3.getView(getContext(), null);
                ShkhtDetail3 tag = (ShkhtDetail3) v.getTag();
                tag.set(x);
                mLinearLayout_3.addView(v);
            }
        }
    }

}
