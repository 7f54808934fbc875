/*
 * Form for creating a record, or editing one when an id extra is present: title, content, a group
 * from a spinner, recipient employees and attachments. Spinner choices are the logged-in user's
 * base data whose BaseOrder starts with 068_. In edit mode loaddata fetches the record and its
 * attachments, and onSuccess fills the form. Recipient and attachment changes arrive through
 * disposeMsg as messages 101 to 103. The right header button validates and posts to
 * METHOD_DESEVENT_ADD, closing the screen and notifying list and detail screens on success.
 */
package com.dravera.taizhou.frg;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.landetia.util.AbDateUtil;
import com.dravera.taizhou.F;
import com.dravera.taizhou.R;
import com.dravera.taizhou.model.ModelEmploee;
import com.dravera.taizhou.model.ModelFjList;
import com.dravera.taizhou.model.ModelJishi;
import com.dravera.taizhou.model.ModelJshiDetail;
import com.dravera.taizhou.model.ModelUsreLogin;
import com.dravera.taizhou.util.UtilDate;
import com.mdx.framework.Frame;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FrgAddJsh extends BaseFrg {

    public Spinner mSpinner;
    public TextView mTextView_name;
    public EditText mEditText_nr;
    public LinearLayout mLinearLayout_fj;
    public TextView mTextView_count;
    public EditText mEditText_title;

    /**
     * Base data items in the same order as the spinner labels, so a spinner position indexes this
     * list directly to get BaseID.
     */
    public List<ModelUsreLogin.BaseDataBean> list_data = new ArrayList<ModelUsreLogin.BaseDataBean>();

    /**
     * Recipients in two comma-terminated forms: ids holds EmpID-EmpDepID pairs for submit,
     * ids_data bare EmpIDs passed to the picker as the current selection. E.g. employee 5 in dept
     * 2 and 7 in dept 3 give ids "5-2,7-3," and ids_data "5,7,".
     */
    public String ids = "";
    public String ids_data = "";

    public String uploadFile = "";
    public String id;
    /**
     * Attachments to submit; filled from the server in edit mode, changed by messages 102 and 103,
     * and handed to the attachment screen so it starts from this list.
     */
    public ArrayList<ModelFjList.RowsBean> mModelWenjianUploads = new ArrayList<ModelFjList.RowsBean>();
    public String engId;
    public String TaskGroupId;

    @Override
    protected void create(Bundle savedInstanceState) {
        id = getActivity().getIntent().getStringExtra("id");
        engId = getActivity().getIntent().getStringExtra("engId");
        TaskGroupId = getActivity().getIntent().getStringExtra("TaskGroupId");
        setContentView(R.layout.frg_add_jsh);
        initView();
        loaddata();
    }

    @Override
    public void disposeMsg(int tag, Object mObject) {
        switch (tag) {
            // Message 101 carries the whole recipient selection, so both id strings are cleared
            // and rebuilt rather than appended to; the shown names drop the trailing comma.
            case 101:
                @SuppressWarnings("unchecked")
                List<ModelEmploee.RowsBean> mBaseEmployeeBeans = (List<ModelEmploee.RowsBean>) mObject;
                String string = "";
                ids = "";
                ids_data = "";
                for (ModelEmploee.RowsBean mBaseEmployeeBean : mBaseEmployeeBeans) {
                    string += mBaseEmployeeBean.EmpName + ",";
                    ids += mBaseEmployeeBean.EmpID + "-" + mBaseEmployeeBean.EmpDepID + ",";
                    ids_data += mBaseEmployeeBean.EmpID + ",";
                }
                mTextView_name.setText(string.subSequence(0, string.length() - 1));
                break;
            // Message 102 adds one attachment and 103 removes the first stored one with the same
            // ID; the count label is refreshed after each.
            case 102:
                ModelFjList.RowsBean mRowsBean = (ModelFjList.RowsBean) mObject;
                mModelWenjianUploads.add(mRowsBean);
                mTextView_count.setText("" + mModelWenjianUploads.size());
                break;
            case 103:
                ModelFjList.RowsBean mRowsBean2 = (ModelFjList.RowsBean) mObject;
                for (ModelFjList.RowsBean item : mModelWenjianUploads) {
                    if (mRowsBean2.ID == item.ID) {
                        mModelWenjianUploads.remove(item);
                        break;
                    }
                }
                mTextView_count.setText("" + mModelWenjianUploads.size());
                break;
        }
    }

    private void initView() {
        findVMethod();
    }

    private void findVMethod() {
        mSpinner = (Spinner) findViewById(R.id.mSpinner);
        mTextView_name = (TextView) findViewById(R.id.mTextView_name);
        mEditText_nr = (EditText) findViewById(R.id.mEditText_nr);
        mLinearLayout_fj = (LinearLayout) findViewById(R.id.mLinearLayout_fj);
        mTextView_count = (TextView) findViewById(R.id.mTextView_count);
        mEditText_title = (EditText) findViewById(R.id.mEditText_title);

        mTextView_name.setOnClickListener(Helper.delayClickLitener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Helper.startActivity(getContext(), FrgXzRenyuan.class, TitleAct.class, "id", ids_data, "from", "FrgAddJsh");
            }
        }));
        mLinearLayout_fj.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Helper.startActivity(getContext(), FrgFujianListNew.class, TitleAct.class, "refTable", F.refTable_DesEvent, "mModelWenjianUploads", mModelWenjianUploads, "from", "FrgAddJsh");
            }
        });
    }

    public void loaddata() {
        List<String> list = new ArrayList<String>();
        for (ModelUsreLogin.BaseDataBean mBaseDataBean : F.mModelUsreLogin.BaseData) {
            // Only entries whose BaseOrder starts with 068_ are kept, filling list_data and the
            // labels at the same index.
            if (mBaseDataBean.BaseOrder.startsWith("068_")) {
                list_data.add(mBaseDataBean);
                list.add(mBaseDataBean.BaseName);
            }
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner, list);

        // 设置下拉列表的风格
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // 将adapter 添加到spinner中
        mSpinner.setAdapter(adapter);

        // Edit mode only: one GET for the record and one POST for its attachments, whose replies
        // onSuccess tells apart by method name.
        if (!TextUtils.isEmpty(id)) {
            loadUrlGet(F.METHOD_DESEVENTEDITINFO + id);
            loadUrlPost(F.METHOD_GETATTACHFILES, "refID", id, "refTable", F.refTable_DesEvent);
        }

    }

    @Override
    public void onSuccess(String method, String json) {
        // The edit-info branch below matches the same METHOD_DESEVENTEDITINFO + id text that
        // loaddata requested.
        if (method.equals(F.METHOD_DESEVENT_ADD)) {
            ModelJishi mModelJishi = F.json2Model(json, ModelJishi.class);
            // A stateValue above zero counts as success; the toast wording follows new versus edit
            // mode, and message 0 goes to the FrgGcjshList and FrgGcjshDetail handlers.
            if (mModelJishi.stateValue > 0) {
                Helper.toast(TextUtils.isEmpty(id) ? "发布成功" : "编辑成功", getContext());
                finish();
                Frame.HANDLES.sentAll("FrgGcjshList,FrgGcjshDetail", 0, null);
            } else {
                Helper.toast(TextUtils.isEmpty(id) ? "发布失败" : "编辑失败", getContext());
            }
        } else if (method.equals(F.METHOD_DESEVENTEDITINFO + id)) {
            ModelJshiDetail mModelJshiDetail = F.json2Model(json, ModelJshiDetail.class);
            mEditText_title.setText(mModelJshiDetail.model.EventTitle);
            mEditText_nr.setText(mModelJshiDetail.model.EventContent);
            // The spinner is set to the first base data item whose BaseID equals the record's
            // EventGroupId; with no match it keeps its current choice.
            for (int i = 0; i < list_data.size(); i++) {
                if (mModelJshiDetail.model.EventGroupId == list_data.get(i).BaseID) {
                    mSpinner.setSelection(i);
                    break;
                }
            }
            String string = "";
            for (ModelJshiDetail.ListBean mRowsBean : mModelJshiDetail.list) {
                string += mRowsBean.AlertEmpName + ",";
                ids += mRowsBean.AlertEmpId + "-" + mRowsBean.AlertEmpDepId + ",";
                ids_data += mRowsBean.AlertEmpId + ",";
            }
            mTextView_name.setText(string.subSequence(0, string.length() - 1));
        } else if (method.equals(F.METHOD_GETATTACHFILES)) {
            ModelFjList mModelFjList = F.json2Model(json, ModelFjList.class);
            mTextView_count.setText("" + mModelFjList.rows.size());
            for (ModelFjList.RowsBean mRowsBean : mModelFjList.rows) {
                mModelWenjianUploads.add(mRowsBean);
            }
        }
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        if (TextUtils.isEmpty(id)) {
            mHeadlayout.setTitle("新增记事");
        } else {
            mHeadlayout.setTitle("编辑记事");
        }
        mHeadlayout.setRText("确定");
        mHeadlayout.setRightOnclicker(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Checks run in the order title, recipients, content, and only the first empty one
                // is reported; text is trimmed, so whitespace alone counts as empty.
                if (TextUtils.isEmpty(mEditText_title.getText().toString().trim())) {
                    Helper.toast("请输入标题", getContext());
                } else if (TextUtils.isEmpty(mTextView_name.getText().toString().trim())) {
                    Helper.toast("请选择接收人员", getContext());
                } else if (TextUtils.isEmpty(mEditText_nr.getText().toString().trim())) {
                    Helper.toast("请输入内容", getContext());
                } else {
                    // Attachments are packed as entity-escaped XML: a Root with one Files element
                    // for the reference table and a File element per attachment carrying its Name,
                    // the current time as last modified time and its IDD as text.
                    uploadFile = "&lt;Root&gt;&lt;Files RefTable=\"" + F.refTable_DesEvent + "\"&gt;&lt;";
                    for (ModelFjList.RowsBean mRowsBean : mModelWenjianUploads) {
                        uploadFile += "File FileName=\"" + mRowsBean.Name + "\" LastModifiedTime=\""
                                + AbDateUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss") + "\"&gt;" + mRowsBean.IDD + "&lt;/File&gt;&lt;";
                    }
                    uploadFile += "/Files&gt;&lt;/Root&gt;";

                    // Id 0 marks a new record; EventGroupId comes from list_data at the spinner
                    // position, SubEmpId is ids without its trailing comma, hidGridData puts engId
                    // and TaskGroupId unquoted into a one-element JSON array, and creator and
                    // modifier fields come from the logged-in user.
                    loadUrlPost(F.METHOD_DESEVENT_ADD, "Id", TextUtils.isEmpty(id) ? "0" : id, "EventGroupId", list_data.get(mSpinner.getSelectedItemPosition()).BaseID, "EventTitle", mEditText_title.getText().toString().trim(),
                            "EventContent", mEditText_nr.getText().toString().trim(), "SubEmpId", ids.subSequence(0, ids.length() - 1), "CreationTime",
                            UtilDate.ConverToString(new Date(), "yyyy/MM/dd HH:mm:ss"), "CreatorDepId", F.mModelUsreLogin.UserInfo.EmpDepID, "CreatorDepName",
                            F.mModelUsreLogin.UserInfo.EmpDepName, "CreatorEmpId", F.mModelUsreLogin.UserInfo.EmpID, "CreatorEmpName",
                            F.mModelUsreLogin.UserInfo.EmpName, "hidGridData", "[{\"Id\":" + engId + ",\"TaskGroupId\":" + TaskGroupId + "}]", "EventRefId",
                            TaskGroupId, "EventRefTable", F.refTable_DesEvent, "LastModificationTime", UtilDate.ConverToString(new Date(), "yyyy/MM/dd HH:mm:ss"), "LastModifierEmpId",
                            F.mModelUsreLogin.UserInfo.EmpID, "LastModifierEmpName", F.mModelUsreLogin.UserInfo.EmpName, "$uplohad$_cache_y12$t1m", uploadFile);

                }
            }
        });
    }

}
