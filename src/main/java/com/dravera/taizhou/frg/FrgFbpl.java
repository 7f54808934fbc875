/*
 * Lets the user write a reply to a discussion post passed in the launching intent. loaddata fills
 * the header with the current user's name, avatar and today's date from the landetia F, while the
 * request method constant comes from the taizhou F. The confirm button posts the reply with the
 * post's Id as TalkId; on success the screen closes and FrgDtdetailList is sent message id 0 with
 * true.
 */
package com.dravera.taizhou.frg;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.landetia.util.AbDateUtil;
import com.landetia.F;
import com.dravera.taizhou.R;
import com.dravera.taizhou.model.ModelgzdtList;
import com.mdx.framework.Frame;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MImageView;

/**
 * 发布评论 .
 * <p>
 * <p>
 */
public class FrgFbpl extends BaseFrg {
    public ModelgzdtList.RowsBean item;
    public TextView mTextView_name;
    public TextView mTextView_time;
    public EditText mEditText;
    public MImageView mMImageView;

    @Override
    protected void create(Bundle savedInstanceState) {
        // item must be present under "item", since submit reads item.Id.
        item = (ModelgzdtList.RowsBean) getActivity().getIntent().getSerializableExtra("item");

        setContentView(R.layout.frg_fbpl);

        initView();
        loaddata();

    }

    private void initView() {

        findVMethod();

    }

    private void findVMethod() {
        mTextView_name = (TextView) findViewById(R.id.mTextView_name);
        mTextView_time = (TextView) findViewById(R.id.mTextView_time);
        mEditText = (EditText) findViewById(R.id.mEditText);
        mMImageView = (MImageView) findViewById(R.id.mMImageView);
    }

    public void loaddata() {
        mTextView_name.setText(F.mModelUsreInfo.model.EmpName);
        // The date is for display only; the reply request carries no date field.
        mTextView_time.setText(AbDateUtil.getCurrentDate("yyyy-MM-dd"));
        mMImageView.setObj(F.mModelUsreInfo.model.EmpHead);
        mMImageView.setCircle(true);
    }

    @Override
    public void onSuccess(String url, String json) {
        if (url.equals(com.dravera.taizhou.F.METHOD_DESDISCUSSSAVEREPLY)) {
            Helper.toast("评论成功", getContext());
            finish();
            Frame.HANDLES.sentAll("FrgDtdetailList", 0, true);
        }
    }

    @Override
    public void setActionBar(ActionBar mActionBar, Context c) {
        super.setActionBar(mActionBar, c);
        mHeadlayout.setTitle("发布评论");
        mHeadlayout.setRText("确定");
        mHeadlayout.setRightOnclicker(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty or whitespace-only input is rejected with a toast; otherwise the untrimmed
                // text is sent.
                if (TextUtils.isEmpty(mEditText.getText().toString().trim()))
                    Helper.toast("请输入评论内容", getContext());
                else
                    loadUrlPost(com.dravera.taizhou.F.METHOD_DESDISCUSSSAVEREPLY, "ReplyContent", mEditText.getText().toString(), "TalkId", item.Id);
            }
        });
    }
}
