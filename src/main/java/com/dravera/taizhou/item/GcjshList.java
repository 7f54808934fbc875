/*
 * Shows one event-log row with its title, creator, time, content and type label. The type text is
 * found by matching the row's EventGroupId against the BaseData list held by F.mModelUsreLogin, so
 * that login model must be loaded before any row is bound.
 */
package com.dravera.taizhou.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravera.taizhou.F;
import com.dravera.taizhou.R;
import com.dravera.taizhou.model.ModelUsreLogin;
import com.dravera.taizhou.model.ModelgchjshList;
import com.dravera.taizhou.util.UtilDate;

public class GcjshList extends BaseItem {

    public TextView mTextView_title;
    public TextView mTextView_name;
    public TextView mTextView_time;
    public TextView mTextView_content;
    public TextView mTextView_type;

    @SuppressLint("InflateParams")
    public static View getView(Context context, ViewGroup parent) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_gcjsh_list, null);
        v.setTag(new GcjshList(v));
        return v;
    }

    public GcjshList(View contentview) {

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
        mTextView_name = (TextView) contentview.findViewById(R.id.mTextView_name);
        mTextView_time = (TextView) contentview.findViewById(R.id.mTextView_time);
        mTextView_content = (TextView) contentview.findViewById(R.id.mTextView_content);
        // This view is found through the inherited findViewById; the others are found through
        // contentview directly.
        mTextView_type = (TextView) findViewById(R.id.mTextView_type);
    }

    public void set(ModelgchjshList.RowsBean item) {
        mTextView_title.setText(item.EventTitle);
        mTextView_name.setText(item.CreatorEmpName);
        // The creation time is formatted by UtilDate.changeTime, like the thread head rows.
        mTextView_time.setText(UtilDate.changeTime(item.CreationTime));
        mTextView_content.setText(item.EventContent);
        // The type text is cleared first so a reused row keeps no old type when no BaseData entry
        // matches.
        mTextView_type.setText("");
        // The scan is linear and the first entry whose BaseID equals EventGroupId wins. For
        // example, an EventGroupId of 7 with an entry of BaseID 7 named X gives 记事类型:X. If nothing
        // matches, the text stays empty.
        for (ModelUsreLogin.BaseDataBean base : F.mModelUsreLogin.BaseData) {

            if (base.BaseID == item.EventGroupId) {
                mTextView_type.setText("记事类型:" + base.BaseName);
                break;
            }
        }
    }
}
