/*
 * Binds one contact of a letter-indexed list: name, optional department, avatar and a letter
 * header. set stores the whole list so getPositionForSection can find where each letter's section
 * begins. The header is shown only on the row at that position, which works when contacts with the
 * same initial are next to each other. Pinyin comes from toPinYin on com.landetia.F, and avatars
 * come from FrgTxl.mBaseEmployeeBeans.
 */
package com.dravera.taizhou.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.landetia.F;
import com.dravera.taizhou.R;
import com.dravera.taizhou.frg.FrgTxl;
import com.dravera.taizhou.model.ModelEmploee;
import com.dravera.taizhou.model.ModelGkdwRight;
import com.mdx.framework.widget.MImageView;

import java.util.List;

public class Gukedanwei2 extends BaseItem {

    public TextView mTextView_title;
    public MImageView mImageView_touxiang;
    public TextView mTextView_name;
    public TextView mTextView_bumen;
    /**
     * The full list last passed to set; getPositionForSection reads it, so set must run first.
     */
    public List<ModelGkdwRight.RowsBean> list;

    @SuppressLint("InflateParams")
    public static View getView(Context context, ViewGroup parent) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_gukedanwei2, null);
        v.setTag(new Gukedanwei2(v));
        return v;
    }

    public Gukedanwei2(View contentview) {

        this.contentview = contentview;
        this.context = contentview.getContext();
        initView();
    }

    private void initView() {
        contentview.setTag(this);
        findVMethod();
    }

    private void findVMethod() {
        mTextView_title = (TextView) findViewById(R.id.mTextView_title);
        mImageView_touxiang = (MImageView) findViewById(R.id.mImageView_touxiang);
        mTextView_name = (TextView) findViewById(R.id.mTextView_name);
        mTextView_bumen = (TextView) findViewById(R.id.mTextView_bumen);
    }

    /** Returns the index of the first entry whose pinyin initial equals the given letter, or -1. */
    public int getPositionForSection(char section) {
        // The scan starts at index 0 on every call, so binding n rows costs about n squared pinyin
        // conversions. Every name must be non-empty, because charAt(0) throws on an empty string.
        for (int i = 0; i < list.size(); i++) {
            String sortStr = F.toPinYin(list.get(i).CustLinkManName.charAt(0));

            char firstChar = sortStr.charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        return -1;
    }

    public void set(ModelGkdwRight.RowsBean item, int position, List<ModelGkdwRight.RowsBean> list) {
        this.list = list;
        mTextView_name.setText(item.CustLinkManName);
        // The department is hidden for both null and empty values, so a reused row never shows a
        // stale one.
        if (!TextUtils.isEmpty(item.CustLinkManDepartMent)) {
            mTextView_bumen.setText(item.CustLinkManDepartMent);
            mTextView_bumen.setVisibility(View.VISIBLE);
        } else {
            mTextView_bumen.setVisibility(View.GONE);
        }

        // The avatar defaults to "0" and is replaced by the EmpHead of any employee whose EmpID
        // equals the contact's Id; the last match wins.
        mImageView_touxiang.setObj("0");
        for (ModelEmploee.RowsBean user : FrgTxl.mBaseEmployeeBeans) {
            if (user.EmpID == item.Id) {
                mImageView_touxiang.setObj(user.EmpHead);
            }
        }
        mImageView_touxiang.setCircle(true);
        // The header shows the first pinyin letter in upper case, but the section lookup compares
        // the raw first letter. For example, if rows 2 and 3 both start with w,
        // getPositionForSection('w') returns 2, so row 2 shows "W" and row 3 hides it.
        mTextView_title.setText(F.toPinYin(item.CustLinkManName.charAt(0)).toUpperCase().charAt(0) + "");

        // show the letter header only on the first entry of each section
        if (position == getPositionForSection(F.toPinYin(item.CustLinkManName.charAt(0)).charAt(0))) {
            mTextView_title.setVisibility(View.VISIBLE);
        } else {
            mTextView_title.setVisibility(View.GONE);
        }
    }

}
