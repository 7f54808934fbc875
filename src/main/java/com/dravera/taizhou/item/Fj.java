/*
 * Shows one attachment row whose single text view holds the item's Name.
 */
package com.dravera.taizhou.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravera.taizhou.R;
import com.dravera.taizhou.model.ModelFjList;

public class Fj extends BaseItem {

    public TextView mTextView;

    @SuppressLint("InflateParams")
    public static View getView(Context context, ViewGroup parent) {
        // The layout is inflated with no parent, so layout_ attributes on its root take effect
        // only once the hosting list adds the view.
        View v = LayoutInflater.from(context).inflate(R.layout.item_fj, null);
        v.setTag(new Fj(v));
        return v;
    }

    public Fj(View contentview) {

        this.contentview = contentview;
        this.context = contentview.getContext();
        initView();
    }

    private void initView() {
        contentview.setTag(this);
        findVMethod();
    }

    private void findVMethod() {
        mTextView = (TextView) findViewById(R.id.mTextView);
    }

    /**
     * Only Name is shown, and no reference to the item is kept between binds.
     */
    public void set(ModelFjList.RowsBean item) {
        mTextView.setText(item.Name);
    }
}
