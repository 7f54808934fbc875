/*
 * Shows a sorted employee list with a group header on the first row of each group. getview
 * compares this row's group name with the row above's through getTitle, so headers come out right
 * only when the data is ordered by the same key. When grouping by department, the department text
 * is replaced with the title.
 */
package com.dravera.taizhou.ada;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import com.dravera.taizhou.frg.FrgGerenZiliao;
import com.dravera.taizhou.item.Txl;
import com.dravera.taizhou.model.ModelEmploee;
import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.utility.Helper;

import java.util.List;

/**
 * 通讯录（已按拼音排好序）：type 0 按人员，组名是姓名的拼音首字母；type 1 按部门，组名是部门名。
 * 点一行打开这个人的资料。
 */
public class AdaTxl extends MAdapter<ModelEmploee.RowsBean> {

    /**
     * Read on every bind and in getTitle, so a change takes effect only after the list is redrawn.
     */
    public int type;

    public AdaTxl(Context context, List<ModelEmploee.RowsBean> array, int type) {
        super(context, array);
        this.type = type;
    }

    @Override
    public View getview(final int position, View mView, ViewGroup parent) {
        final ModelEmploee.RowsBean item = get(position);
        if (mView == null) {
            mView = Txl.getView(getContext(), parent);
        }
        Txl mTxl = (Txl) mView.getTag();
        // 每组第一行显示组名
        String title = getTitle(item);
        // Example: rows whose titles are L, L, W; rows 0 and 2 get their title, and row 1 gets
        // null because it matches the row above.
        mTxl.set(item, position == 0 || !title.equals(getTitle(get(position - 1))) ? title : null);
        if (type == 1) {
            // 按部门时组名已是部门，这里改显示职称
            mTxl.mTextView_bumen.setText(item.EmpTitle);
        }
        mView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Helper.startActivity(getContext(), FrgGerenZiliao.class, NoTitleAct.class, "id", item.EmpID);
            }
        });
        return mView;
    }

    /**
     * 首字母不是 A-Z 的（包括空名字）归到 "#"，与 PinyinComparator 一致
     */
    public String getTitle(ModelEmploee.RowsBean item) {
        String name = type == 0 ? item.EmpName : item.EmpDepName;
        if (TextUtils.isEmpty(name)) {
            return "#";
        }
        if (type == 1) {
            // Department names are used whole, so two rows share a header only when their
            // department strings are equal.
            return name;
        }
        // Only the first character of the name is converted, and only the first letter of its
        // pinyin is kept and upper-cased.
        char c = com.landetia.F.toPinYin(name.charAt(0)).toUpperCase().charAt(0);
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
    }
}
