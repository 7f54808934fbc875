/*
 * Shows one record chosen by the "id" intent extra. loaddata fires two requests, one for the
 * record and one for its attachments. onSuccess tells them apart by matching the returned URL
 * against the one that was requested, and each branch fills only its own views. The record branch
 * fills the title, author, time and body, builds a list of related rows, and reveals the edit
 * action when the creator's employee id equals the logged-in user's. The attachment branch fills a
 * counted list whose rows open an attachment detail screen. setActionBar installs the edit button
 * hidden and wires it to the edit screen, which gets the same id and TaskGroupId.
 */
package com.dravera.taizhou.frg;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravera.taizhou.F;
import com.dravera.taizhou.R;
import com.dravera.taizhou.item.Fj;
import com.dravera.taizhou.item.Jshry;
import com.dravera.taizhou.model.ModelFjList;
import com.dravera.taizhou.model.ModelJshiDetail;
import com.dravera.taizhou.util.UtilDate;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;

public class FrgGcjshDetail extends BaseFrg {
    public LinearLayout mLinearLayout_content_ry;
    public TextView mTextView_content;
    public TextView mTextView_count;
    public LinearLayout mLinearLayout_content_fj;
    public TextView mTextView_time;
    public TextView mTextView_name;
    public TextView mTextView_title;
    /**
     * Record id from the launching intent; it is appended to the detail URL and sent as refID, so
     * both requests and the URL match in onSuccess depend on it.
     */
    public String id;
    /**
     * Only passed on to the edit screen; no request here uses it.
     */
    public String TaskGroupId;

    @Override
    protected void create(Bundle savedInstanceState) {
        // Both extras must be read before loaddata, which builds its requests from id.
        id = getActivity().getIntent().getStringExtra("id");
        TaskGroupId = getActivity().getIntent().getStringExtra("TaskGroupId");
        setContentView(R.layout.frg_gcjsh_detail);
        initView();
        loaddata();
    }

    @Override
    public void disposeMsg(int what, Object obj) {
        switch (what) {
            // Message 0 re-runs both requests, so the fields and both lists are rebuilt from fresh
            // data.
            case 0:
                loaddata();
                break;
        }
    }

    private void initView() {
        findVMethod();
    }

    private void findVMethod() {
        mTextView_title = (TextView) findViewById(R.id.mTextView_title);
        mTextView_time = (TextView) findViewById(R.id.mTextView_time);
        mTextView_name = (TextView) findViewById(R.id.mTextView_name);
        mTextView_content = (TextView) findViewById(R.id.mTextView_content);
        mTextView_count = (TextView) findViewById(R.id.mTextView_count);
        mLinearLayout_content_fj = (LinearLayout) findViewById(R.id.mLinearLayout_content_fj);
        mLinearLayout_content_ry = (LinearLayout) findViewById(R.id.mLinearLayout_content_ry);
    }

    public void loaddata() {
        // The id is concatenated onto the URL, so onSuccess must rebuild exactly the same string
        // to recognise this response.
        loadUrlGet(F.METHOD_DESEVENTEDITINFO + id);
        // Attachments are looked up by refID plus a fixed table name, the same table later handed
        // to the attachment detail screen.
        loadUrlPost(F.METHOD_GETATTACHFILES, "refID", id, "refTable",
                F.refTable_DesEvent);
    }

    @Override
    public void onSuccess(String url, String result) {
        // Both responses come back through this callback and the URL picks the branch; since each
        // branch touches only its own views, the order in which they arrive does not matter.
        if (url.equals(F.METHOD_DESEVENTEDITINFO + id)) {
            final ModelJshiDetail mModelJshiDetail = F
                    .json2Model(result, ModelJshiDetail.class);
            mTextView_name.setText(mModelJshiDetail.model.CreatorEmpName);
            mTextView_title.setText(mModelJshiDetail.model.EventTitle);
            mTextView_time.setText(UtilDate.changeTime(mModelJshiDetail.model.CreationTime));
            mTextView_content.setText(mModelJshiDetail.model.EventContent);
            // Only the record's creator gets the edit button; for anyone else it stays hidden as
            // installed in setActionBar.
            if(mModelJshiDetail.model.CreatorEmpId==F.mModelUsreLogin.UserInfo.EmpID){
                mHeadlayout.setRightShow();
            }
            // An empty list hides the whole related-rows section instead of leaving an empty box.
            if (mModelJshiDetail.list.size() > 0)
                mLinearLayout_content_ry.setVisibility(View.VISIBLE);
            else
                mLinearLayout_content_ry.setVisibility(View.GONE);
            // Old rows are removed first so that a reload through message 0 does not append
            // duplicates.
            mLinearLayout_content_ry.removeAllViews();
            for (final ModelJshiDetail.ListBean mRowsBean : mModelJshiDetail.list) {
                // The row view carries its holder as its tag, which is read back to bind this
                // row's data.
                View view = Jshry.getView(getContext(), null);
                mLinearLayout_content_ry.addView(view);
                Jshry mJshry = (Jshry) view.getTag();
                mJshry.set(mRowsBean);
            }
        } else if (url.equals(F.METHOD_GETATTACHFILES)) {
            final ModelFjList mModelFjList = F.json2Model(result,
                    ModelFjList.class);
            // The label shows the number of attachment rows; three rows put 3 inside the
            // parentheses.
            mTextView_count.setText("附件(" + mModelFjList.rows.size() + "个)");
            if (mModelFjList.rows.size() > 0)
                mLinearLayout_content_fj.setVisibility(View.VISIBLE);
            else
                mLinearLayout_content_fj.setVisibility(View.GONE);
            mLinearLayout_content_fj.removeAllViews();
            for (final ModelFjList.RowsBean mRowsBean : mModelFjList.rows) {
                View view = Fj.getView(getContext(), null);
                mLinearLayout_content_fj.addView(view);
                Fj mFj = (Fj) view.getTag();
                mFj.set(mRowsBean);
                // mRowsBean is final, so each click handler passes its own row's data to the
                // attachment screen, along with the same table name used in the request.
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Helper.startActivity(getContext(),
                                FrgFujianDetail.class, TitleAct.class, "data",
                                mRowsBean, "refTable", F.refTable_DesEvent);
                    }
                });
            }
        }
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle("记事详情");
        mHeadlayout.setRightBacgroud(R.drawable.edit);
        // Edit starts hidden; onSuccess shows it only for the record's creator.
        mHeadlayout.setRightGone();
        mHeadlayout.setRightOnclicker(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The edit screen gets the same id and TaskGroupId this screen was opened with.
                Helper.startActivity(getContext(), FrgAddJsh.class,
                        TitleAct.class, "id", id, "TaskGroupId", TaskGroupId);
            }
        });

    }
}
