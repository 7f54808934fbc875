/*
 * Binds one reply in a discussion thread into a list row and lets the reply's author delete it.
 * getView inflates the row and tags it with a new holder, whose constructor finds the child views
 * and wires the delete button. set must run before that button is pressed, because the click posts
 * F.METHOD_DELREPLY with the Id of the stored item. The post passes this holder as its callback.
 * onSuccess acts only on that method name, calling Frame.HANDLES.sentAll for FrgDtdetailList with
 * code 0.
 */
package com.dravera.taizhou.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ab.http.HttpUtil;
import com.dravera.taizhou.F;
import com.dravera.taizhou.R;
import com.dravera.taizhou.frg.FrgTxl;
import com.dravera.taizhou.model.ModelDtetail;
import com.dravera.taizhou.model.ModelEmploee;
import com.dravera.taizhou.util.UtilDate;
import com.mdx.framework.Frame;
import com.mdx.framework.widget.MImageView;

public class DtdetailList extends BaseItem {

    public MImageView mMImageView_touxiang;
    public TextView mTextView_name;
    public TextView mTextView_time;
    public TextView mTextView_remark;
    public TextView mTextView_lc;
    public TextView mTextView_del;
    /**
     * Reply bound by the latest set call; the delete click reads its Id.
     */
    public ModelDtetail.RowsBean item;

    @SuppressLint("InflateParams")
    public static View getView(Context context, ViewGroup parent) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_dtdetail_list, null);
        v.setTag(new DtdetailList(v));
        return v;
    }

    public DtdetailList(View contentview) {

        this.contentview = contentview;
        this.context = contentview.getContext();
        initView();
    }

    private void initView() {
        contentview.setTag(this);
        findVMethod();
    }

    private void findVMethod() {

        mMImageView_touxiang = (MImageView) contentview.findViewById(R.id.mMImageView_touxiang);
        mTextView_name = (TextView) contentview.findViewById(R.id.mTextView_name);
        mTextView_time = (TextView) contentview.findViewById(R.id.mTextView_time);
        mTextView_remark = (TextView) contentview.findViewById(R.id.mTextView_remark);
        mTextView_lc = (TextView) findViewById(R.id.mTextView_lc);
        mTextView_del = (TextView) findViewById(R.id.mTextView_del);
        mTextView_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is sent as text, so an Id of 42 is posted as "42".
                HttpUtil.loadUrlPost(context, DtdetailList.this, F.METHOD_DELREPLY, "id", "" + item.Id);
            }
        });
    }

    @Override
    public void onSuccess(String method, String result) {
        if (method.equals(F.METHOD_DELREPLY)) {
            Frame.HANDLES.sentAll("FrgDtdetailList", 0, false);
        }

    }

    public void set(ModelDtetail.RowsBean item, int positon) {
        this.item = item;
        // The avatar is reset to "0" so a reused row keeps no old picture when no employee's name
        // matches. The loop has no break, so if several employees share the name, the last match
        // wins.
        mMImageView_touxiang.setObj("0");
        for (ModelEmploee.RowsBean user : FrgTxl.mBaseEmployeeBeans) {
            if (user.EmpName.equals(item.CreatorEmpName)) {
                mMImageView_touxiang.setObj(user.EmpHead);

            }
        }
        mMImageView_touxiang.setCircle(true);
        mTextView_name.setText(item.CreatorEmpName);
        mTextView_time.setText(UtilDate.formatMatchDate(item.CreationTime, "yyyy-MM-dd HH:mm:ss"));
        mTextView_remark.setText(item.ReplyContent);
        // Floor numbers are one-based: position 0 shows #1 and position 4 shows #5.
        mTextView_lc.setText("楼层：#" + (positon + 1));
        // only the author may delete the reply
        if (item.CreatorEmpId==com.landetia.F.mModelUsreInfo.model.EmpID){
            mTextView_del.setVisibility(View.VISIBLE);
        }else {
            mTextView_del.setVisibility(View.GONE);
        }

    }
}
