/*
 * Binds the head post of a discussion thread, with its reply count, into a row and lets the post's
 * author delete it. getView inflates the layout and tags it with a new holder. The holder's
 * constructor finds the child views and wires the delete button, which posts F.METHOD_DEL with the
 * Id of the item stored by set. When onSuccess reports that request, the holder calls
 * Frame.HANDLES.sentAll twice with a null payload: FrgGzdtList gets code 0 and FrgDtdetailList
 * gets code 1.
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
import com.dravera.taizhou.model.ModelEmploee;
import com.dravera.taizhou.model.ModelgzdtList;
import com.dravera.taizhou.util.UtilDate;
import com.mdx.framework.Frame;
import com.mdx.framework.widget.MImageView;

public class DtdetailTop extends BaseItem {

    public MImageView mMImageView_touxiang;
    public TextView mTextView_name;
    public TextView mTextView_time;
    public TextView mTextView_remark;
    public TextView mTextView_count;
    public TextView mTextView_del;
    /**
     * Post bound by the latest set call; set must run before any delete click, because the click
     * reads this Id.
     */
    public ModelgzdtList.RowsBean item;

    @SuppressLint("InflateParams")
    public static View getView(Context context, ViewGroup parent) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_dtdetail_top, null);
        v.setTag(new DtdetailTop(v));
        return v;
    }

    public DtdetailTop(View contentview) {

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
        mTextView_count = (TextView) contentview.findViewById(R.id.mTextView_count);
        mTextView_name = (TextView) contentview.findViewById(R.id.mTextView_name);
        mTextView_time = (TextView) contentview.findViewById(R.id.mTextView_time);
        mTextView_remark = (TextView) contentview.findViewById(R.id.mTextView_remark);
        mTextView_del = (TextView) findViewById(R.id.mTextView_del);
        mTextView_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HttpUtil.loadUrlPost(context, DtdetailTop.this, F.METHOD_DEL, "id", "" + item.Id);
            }
        });
    }

    @Override
    public void onSuccess(String method, String result) {
        if (method.equals(F.METHOD_DEL)) {
            Frame.HANDLES.sentAll("FrgGzdtList", 0, null);
            Frame.HANDLES.sentAll("FrgDtdetailList", 1, null);
        }

    }

    public void set(ModelgzdtList.RowsBean item) {
        this.item = item;
        // The default avatar "0" stays when no employee's EmpName equals CreatorEmpName. Because
        // the loop has no break, the last matching employee's EmpHead is the one shown.
        mMImageView_touxiang.setObj("0");
        for (ModelEmploee.RowsBean user : FrgTxl.mBaseEmployeeBeans) {
            if (user.EmpName.equals(item.CreatorEmpName)) {
                mMImageView_touxiang.setObj(user.EmpHead);

            }
        }
        mMImageView_touxiang.setCircle(true);
        // The count is prefixed with its label, so a ReplyCount of 3 shows 回复：3.
        mTextView_count.setText("回复：" + item.ReplyCount);
        mTextView_name.setText(item.CreatorEmpName);
        // Unlike the reply rows, this time goes through UtilDate.changeTime rather than a fixed
        // pattern.
        mTextView_time.setText(UtilDate.changeTime(item.CreationTime));
        mTextView_remark.setText(item.TalkContent);
        // only the author may delete the post
        if (item.CreatorEmpId==com.landetia.F.mModelUsreInfo.model.EmpID){
            mTextView_del.setVisibility(View.VISIBLE);
        }else {
            mTextView_del.setVisibility(View.GONE);
        }
    }
}
