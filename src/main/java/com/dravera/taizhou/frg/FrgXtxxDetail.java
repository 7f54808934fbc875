/*
 * Shows one system message. The id comes from the hosting activity's intent rather than from
 * fragment arguments. loaddata requests the message with that id, and onSuccess writes the title,
 * sender line, date and HTML body into four text views.
 */
package com.dravera.taizhou.frg;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.dravera.taizhou.F;
import com.dravera.taizhou.R;
import com.dravera.taizhou.model.ModelXtxxDetail;
import com.dravera.taizhou.util.UtilDate;
import com.mdx.framework.widget.ActionBar;

/**
 * 消息详情
 * 
 * 
 */
public class FrgXtxxDetail extends BaseFrg
{

    public String id;
    @Override
    protected void create(Bundle savedInstanceState)
    {
        id = getActivity().getIntent().getStringExtra("id");
        
        this.setContentView(R.layout.frg_xtxx_detail);
        initView();
        loaddata();
    }

    private void initView()
    {
        this.findVMethod();
    }

    public TextView mTextView_title, mTextView_remark1, mTextView_remark2, mTextView_remark4;

    private void findVMethod()
    {
        mTextView_title = (TextView) findViewById(R.id.mTextView_title);
        mTextView_remark1 = (TextView) findViewById(R.id.mTextView_remark1);
        mTextView_remark2 = (TextView) findViewById(R.id.mTextView_remark2);
        mTextView_remark4 = (TextView) findViewById(R.id.mTextView_remark4);
    }

    public void loaddata()
    {
        loadUrlGet(F.METHOD_MESSAGE_INFO, "id", id);
    }
    
    @Override
    public void onSuccess(String methodName, String content)
    {
        if (methodName.equals(F.METHOD_MESSAGE_INFO))
        {
            ModelXtxxDetail mModelXtxxDetail = F.json2Model(content, ModelXtxxDetail.class);
            mTextView_title.setText(mModelXtxxDetail.model.MessTitle);
            // Example: an auto-sent message from sender S reads "自动发送：是     发送人：S", and a false
            // flag gives "否" instead.
            mTextView_remark1.setText("自动发送：" + (mModelXtxxDetail.model.MessIsAutoReturn?"是":"否") + "     发送人：" + mModelXtxxDetail.model.MessEmpName);
            mTextView_remark2.setText("发送日期：" + UtilDate.changeTime(mModelXtxxDetail.model.MessDate));
            // The note is rendered as HTML, so markup in it shows as formatting rather than as raw
            // tags.
            mTextView_remark4.setText(Html.fromHtml(mModelXtxxDetail.model.MessNote));
        }
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context)
    {
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle("查看消息");
    }
}
