/*
 * Shows one ModelGkLianXiRen contact in three text lines, joining several fields on each line
 * under fixed Chinese labels.
 */
package com.dravera.taizhou.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravera.taizhou.R;
import com.dravera.taizhou.model.ModelGkLianXiRen;

public class GkdwDetail2 extends BaseItem {

    public TextView mTextView_title;
    public TextView mTextView_content;
    public TextView mTextView_content1;

    @SuppressLint("InflateParams")
    public static View getView(Context context, ViewGroup parent) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_gkdw_detail_2, null);
        v.setTag(new GkdwDetail2(v));
        return v;
    }

    public GkdwDetail2(View contentview) {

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
        mTextView_content = (TextView) contentview.findViewById(R.id.mTextView_content);
        mTextView_content1 = (TextView) contentview.findViewById(R.id.mTextView_content1);
    }

    public void set(ModelGkLianXiRen.RowsBean item) {
        // Name and job are joined with three spaces, so A and B give "A   B"; a null part shows as
        // "null".
        mTextView_title.setText(item.CustLinkManName+"   "+item.CustLinkManJob);
        // Sex and department share this line, and phone and note share the next. Each pair is
        // separated by four spaces, with labels for sex, department name, phone and remark.
        mTextView_content.setText("性别："+item.CustLinkManSex+"    部门名称："+item.CustLinkManDepartMent);
        mTextView_content1.setText("联系电话："+item.CustLinkManTel+"    备注："+item.CustLinkManNote);
    }
}
