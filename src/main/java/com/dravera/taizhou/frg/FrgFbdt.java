/*
 * Lets the user publish a discussion post tied to a project item passed in the launching intent.
 * loaddata fills a spinner with the names of base data entries whose BaseOrder starts with "069_",
 * and the action bar's confirm button checks the title and posts the form. On success the screen
 * closes and FrgGzdtList is sent message id 0.
 */
package com.dravera.taizhou.frg;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import com.dravera.taizhou.F;
import com.dravera.taizhou.R;
import com.dravera.taizhou.model.ModelUsreLogin;
import com.dravera.taizhou.model.ModelxmdtList;
import com.mdx.framework.Frame;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布动态 .
 * <p>
 * <p>
 */
public class FrgFbdt extends BaseFrg {
    public EditText mEditText_title;
    public Spinner mSpinner;
    public EditText mEditText_content;
    /**
     * Holds the same entries as the spinner's string list, in the same order, so a spinner
     * position indexes straight into it.
     */
    List<ModelUsreLogin.BaseDataBean> list_data = new ArrayList<>();
    public ModelxmdtList.RowsBean item;

    @Override
    protected void create(Bundle savedInstanceState) {
        // item supplies TalkRefId on submit, so the launching intent must carry it under "item".
        item = (ModelxmdtList.RowsBean) getActivity().getIntent().getSerializableExtra("item");

        setContentView(R.layout.frg_fbdt);

        initView();
        loaddata();

    }

    private void initView() {

        findVMethod();

    }

    private void findVMethod() {
        mEditText_title = (EditText) findViewById(R.id.mEditText_title);
        mSpinner = (Spinner) findViewById(R.id.mSpinner);
        mEditText_content = (EditText) findViewById(R.id.mEditText_content);
    }

    public void loaddata() {
        List<String> list = new ArrayList<>();
        for (ModelUsreLogin.BaseDataBean mBaseDataBean : F.mModelUsreLogin.BaseData) {
            // Both lists grow together for each matching entry, which keeps their positions
            // aligned.
            if (mBaseDataBean.BaseOrder.startsWith("069_")) {
                list_data.add(mBaseDataBean);
                list.add(mBaseDataBean.BaseName);
            }
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.spinner, list);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSpinner.setAdapter(adapter);
    }

    @Override
    public void onSuccess(String url, String json) {
        if (url.equals(F.METHOD_DESDISCUSSSAVE)) {
            Helper.toast("发布成功", getContext());
            finish();
            Frame.HANDLES.sentAll("FrgGzdtList", 0, null);
        }
    }


    @Override
    public void setActionBar(ActionBar mActionBar, Context c) {
        super.setActionBar(mActionBar, c);
        mHeadlayout.setTitle("发布动态");
        mHeadlayout.setRText("确定");
        mHeadlayout.setRightOnclicker(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the trimmed title must be non-empty; the title is still sent untrimmed and
                // the content may be empty. The group id is taken from list_data at the spinner's
                // position, which needs at least one matching entry to exist.
                if (TextUtils.isEmpty(mEditText_title.getText().toString().trim()))
                    Helper.toast("请输入标题", getContext());
                else
                    loadUrlPost(F.METHOD_DESDISCUSSSAVE, "Id", "0", "TalkTitle", mEditText_title.getText().toString(), "TalkContent", mEditText_content.getText().toString(),
                            "TalkGroupId", list_data.get(mSpinner.getSelectedItemPosition()).BaseID, "TalkRefId", item.TaskGroupId, "TalkRefTable", "ProjDiscuss");
            }
        });
    }
}
