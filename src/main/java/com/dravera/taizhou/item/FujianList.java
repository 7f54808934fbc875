/*
 * A row holder for the attachment list: it inflates item_fj and tags it with a FujianList, and all
 * its behaviour comes from Fj.
 */
package com.dravera.taizhou.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dravera.taizhou.R;

/**
 * 附件列表的一行，与 Fj 相同，只显示附件名称
 */
public class FujianList extends Fj {

    @SuppressLint("InflateParams")
    public static View getView(Context context, ViewGroup parent) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_fj, null);
        v.setTag(new FujianList(v));
        return v;
    }

    public FujianList(View contentview) {
        super(contentview);
    }
}
