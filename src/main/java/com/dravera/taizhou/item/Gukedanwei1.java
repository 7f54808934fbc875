/*
 * Fills one unit row from either of two row models. A ModelGkdwLeft row shows name, address,
 * customer type, region and a business-start date line. A ModelWbdwLeft row shows name, address,
 * type and qualification grade, and hides the date line. Both overloads write into the same four
 * text views, which the constructor finds once.
 */
package com.dravera.taizhou.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravera.taizhou.R;
import com.dravera.taizhou.model.ModelGkdwLeft;
import com.dravera.taizhou.model.ModelWbdwLeft;

public class Gukedanwei1 extends BaseItem {

    public TextView mTextView_title;
    public TextView mTextView_title2;
    public TextView mTextView_content1;
    public TextView mTextView_content2;

    @SuppressLint("InflateParams")
    public static View getView(Context context, ViewGroup parent) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_gukedanwei1, null);
        v.setTag(new Gukedanwei1(v));
        return v;
    }

    public Gukedanwei1(View contentview) {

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
        mTextView_title2 = (TextView) contentview.findViewById(R.id.mTextView_title2);
        mTextView_content1 = (TextView) contentview.findViewById(R.id.mTextView_content1);
        mTextView_content2 = (TextView) contentview.findViewById(R.id.mTextView_content2);
    }

    public void set(ModelGkdwLeft.RowsBean item) {
        mTextView_title.setText(item.CustName);
        mTextView_title2.setText(item.CustAddress);
        // Two fields share this line, separated by four spaces.
        mTextView_content1.setText("客户类别：" + item.CustTypeName + "    客户地区：" + item.CustRegion);
        // TextUtils.isEmpty is true for both null and "", so a missing date shows the label alone
        // rather than the label followed by "null".
        if (TextUtils.isEmpty(item.CustDate)) {
            mTextView_content2.setText("业务建立时间：");
        } else {
            mTextView_content2.setText("业务建立时间：" + item.CustDate);
        }
    }

    public void set(ModelWbdwLeft.RowsBean item) {
        mTextView_title.setText(item.CustName);
        mTextView_title2.setText(item.CustAddress);
        mTextView_content1.setText("客户类别：" + item.TypeName + "    资质等级：" + item.CustQualiGradeName);
        // Only this overload changes the date line's visibility; the other overload never sets it
        // back to VISIBLE.
        mTextView_content2.setVisibility(View.GONE);
    }

}
