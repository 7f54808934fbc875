/*
 * Holds the views of one row inflated from item_wbgc_list. The constructor tags the view with this
 * holder, then finds a title, a content line and three remark lines.
 */
package com.dravera.taizhou.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravera.taizhou.R;

public class GcxxList extends BaseItem {

    public TextView mTextView_title;
    public TextView mTextView_content;
    public TextView mTextView_remark1;
    public TextView mTextView_remark2;
    public TextView mTextView_remark3;

    @SuppressLint("InflateParams")
    public static View getView(Context context, ViewGroup parent) {
        // Each id looked up in findVMethod has to exist in item_wbgc_list. findViewById returns
        // null for a missing id, which would leave that field null.
        View v = LayoutInflater.from(context).inflate(R.layout.item_wbgc_list, null);
        v.setTag(new GcxxList(v));
        return v;
    }

    public GcxxList(View contentview) {

        this.contentview = contentview;
        this.context = contentview.getContext();
        initView();
    }

    private void initView() {
        contentview.setTag(this);
        findVMethod();
    }

    /**
     * All five views are found through contentview itself rather than the inherited lookup.
     */
    private void findVMethod() {
        mTextView_title = (TextView) contentview.findViewById(R.id.mTextView_title);
        mTextView_content = (TextView) contentview.findViewById(R.id.mTextView_content);
        mTextView_remark1 = (TextView) contentview.findViewById(R.id.mTextView_remark1);
        mTextView_remark2 = (TextView) contentview.findViewById(R.id.mTextView_remark2);
        mTextView_remark3 = (TextView) contentview.findViewById(R.id.mTextView_remark3);
    }

    public void set(String item) {
    }
}
