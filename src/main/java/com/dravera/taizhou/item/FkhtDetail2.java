/*
 * Shows one ModelFkgcList row. getView inflates item_fkht_detail_2 and tags it with a holder whose
 * constructor finds five text views, and set copies the row's fields into those views.
 */
package com.dravera.taizhou.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravera.taizhou.R;
import com.dravera.taizhou.model.ModelFkgcList;

public class FkhtDetail2 extends BaseItem {

    public TextView mTextView_title;
    public TextView mTextView_title_fu;
    public TextView mTextView_content;
    public TextView mTextView_remark1;
    public TextView mTextView_remark2;

    @SuppressLint("InflateParams")
    public static View getView(Context context, ViewGroup parent) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_fkht_detail_2, null);
        // Tagging the view with its holder lets callers get the holder back with getTag instead of
        // looking up the views again.
        v.setTag(new FkhtDetail2(v));
        return v;
    }

    public FkhtDetail2(View contentview) {

        this.contentview = contentview;
        this.context = contentview.getContext();
        initView();
    }

    private void initView() {
        contentview.setTag(this);
        findVMethod();
    }

    private void findVMethod() {

        mTextView_title = (TextView) contentview.findViewById(R.id.mTextView_title);
        mTextView_title_fu = (TextView) contentview.findViewById(R.id.mTextView_title_fu);
        mTextView_content = (TextView) contentview.findViewById(R.id.mTextView_content);
        mTextView_remark1 = (TextView) contentview.findViewById(R.id.mTextView_remark1);
        mTextView_remark2 = (TextView) contentview.findViewById(R.id.mTextView_remark2);
    }

    /**
     * SubName and SubNumber are shown without labels. The other three fields get fixed labels for
     * project name, project number and outside unit. A null field shows as "null" after its label,
     * because Java string concatenation turns null into that text.
     */
    public void set(ModelFkgcList.RowsBean item) {
        mTextView_title.setText(item.SubName);
        mTextView_title_fu.setText(item.SubNumber);
        mTextView_content.setText("项目名称：" + item.ProjName);
        mTextView_remark1.setText("项目编号：" + item.ProjNumber);
        mTextView_remark2.setText("外委单位：" + item.CustName);
    }

}
