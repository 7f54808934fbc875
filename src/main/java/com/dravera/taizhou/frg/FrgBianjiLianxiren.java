/*
 * Edits or creates one contact of a customer, depending on whether the "id" intent extra is empty.
 * With an id, loaddata fetches the contact's fields and its attachment list, and onSuccess fills
 * the form and seeds mModelWenjianUploads from them. The attachment screen is opened with that
 * list, and messages 102 and 103 add or remove entries and refresh the count label. Submitting
 * checks the name, turns the list into the upload markup and posts every field. A successful save
 * sends message 0 to the two detail screens and closes this one.
 */
package com.dravera.taizhou.frg;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.landetia.util.AbDateUtil;
import com.dravera.taizhou.F;
import com.dravera.taizhou.R;
import com.dravera.taizhou.model.ModelFjList;
import com.dravera.taizhou.model.ModelLXRDetail;
import com.mdx.framework.Frame;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;

import java.util.ArrayList;

public class FrgBianjiLianxiren extends BaseFrg {

    public EditText mTextView_name,mTextView_bm,mTextView_zhiw,mTextView_phone,mTextView_wl;
    public RadioButton mRadioButton_1,mRadioButton_2;
    public RadioGroup mRadioGroup;
    public EditText mEditText_nr;
    public TextView mTextView_count;
    public LinearLayout mLinearLayout_fj;

    /**
     * Default used when the radio group is never touched, so a new contact is saved as 男 unless
     * the second button is picked.
     */
    public String sex="男";
    public String uploadFile = "";
    public String title;
    public String id;
    public String CustID;
    /**
     * Attachment rows passed to the attachment screen and rebuilt into uploadFile on each submit.
     */
    public ArrayList<ModelFjList.RowsBean> mModelWenjianUploads=new ArrayList<ModelFjList.RowsBean>();

    @Override
    protected void create(Bundle savedInstanceState) {
        title=getActivity().getIntent().getStringExtra("title");
        id=getActivity().getIntent().getStringExtra("id");

        // CustID is later sent as ""+CustID, so a missing extra is posted as the text null.
        CustID=getActivity().getIntent().getStringExtra("CustID");
        setContentView(R.layout.frg_bianji_lianxiren);
        initView();
        loaddata();
    }

    @Override
    public void disposeMsg(int id, Object object) {
        switch (id) {
            case 102:
                // The object must be a ModelFjList.RowsBean. It is appended, and the count label
                // shows the new list size.
                mModelWenjianUploads.add((ModelFjList.RowsBean) object);
                mTextView_count.setText(""+mModelWenjianUploads.size());
                break;
            case 103:
                // Removes only the first row with a matching ID. The break matters because
                // continuing the for-each after remove could make the iterator throw
                // ConcurrentModificationException.
                ModelFjList.RowsBean mRowsBean=(ModelFjList.RowsBean)object;
                for (ModelFjList.RowsBean mModelWenjianUpload:mModelWenjianUploads) {
                    if(mRowsBean.ID==mModelWenjianUpload.ID) {
                        mModelWenjianUploads.remove(mModelWenjianUpload);
                        break;
                    }
                }
                mTextView_count.setText(""+mModelWenjianUploads.size());
                break;
        }
    }

    private void initView() {
        findVMethod();
    }

    private void findVMethod() {
        mTextView_name=(EditText) findViewById(R.id.mTextView_name);
        mRadioButton_1=(RadioButton) findViewById(R.id.mRadioButton_1);
        mRadioButton_2=(RadioButton) findViewById(R.id.mRadioButton_2);
        mRadioGroup=(RadioGroup) findViewById(R.id.mRadioGroup);
        mTextView_bm=(EditText) findViewById(R.id.mTextView_bm);
        mTextView_zhiw=(EditText) findViewById(R.id.mTextView_zhiw);
        mTextView_phone=(EditText) findViewById(R.id.mTextView_phone);
        mTextView_wl=(EditText) findViewById(R.id.mTextView_wl);
        mEditText_nr=(EditText) findViewById(R.id.mEditText_nr);
        mTextView_count=(TextView) findViewById(R.id.mTextView_count);
        mLinearLayout_fj=(LinearLayout) findViewById(R.id.mLinearLayout_fj);

        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than the first button counts as 女.
                if(checkedId==R.id.mRadioButton_1) {
                    sex="男";
                } else {
                    sex="女";
                }
            }
        });

        mLinearLayout_fj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current attachment rows, the contact ref table and this class name as
                // from.
                Helper.startActivity(getContext(), FrgFujianListNew.class, TitleAct.class, "refTable",
                        F.refTable_LinkMan,"mModelWenjianUploads",mModelWenjianUploads,"from","FrgBianjiLianxiren");
            }
        });
    }

    public void loaddata() {
        // An empty id means a new contact, so nothing is loaded and the form starts blank.
        if(!TextUtils.isEmpty(id)) {
            // The detail URL is the base method plus the id, and onSuccess matches the response by
            // that same concatenation.
            loadUrlGet(F.METHOD_BUSSCUSTOMERLINKMAN_INFO+id);
            loadUrlPost(F.METHOD_GETATTACHFILES,"refID",id,"refTable",F.refTable_LinkMan);
        }

    }

    @Override
    public void onSuccess(String url, String result) {
        if(url.equals(F.METHOD_BUSSCUSTOMERLINKMAN_SAVE)) {
            // The message depends only on whether id was empty when the screen opened.
            Helper.toast(TextUtils.isEmpty(id) ? "新建成功" : "编辑成功", getContext());
            // Message 0 goes to both detail screens before this one closes.
            Frame.HANDLES.sentAll("FrgGkdwDetail", 0, null);
            Frame.HANDLES.sentAll("FrgLianxirenDetail", 0, null);
            finish();
        } else if (url.equals(F.METHOD_GETATTACHFILES)) {
            // The label shows this response's row count, and the rows are appended to the current
            // list rather than replacing it.
            ModelFjList mModelFjList=F.json2Model(result, ModelFjList.class);
            mTextView_count.setText(""+mModelFjList.rows.size());
            for (ModelFjList.RowsBean mRowsBean:mModelFjList.rows) {
                mModelWenjianUploads.add(mRowsBean);
            }
        } else if (url.equals(F.METHOD_BUSSCUSTOMERLINKMAN_INFO+id)) {
            ModelLXRDetail mModelLXRDetail=F.json2Model(result, ModelLXRDetail.class);
            mTextView_name.setText(mModelLXRDetail.model.CustLinkManName);
            mTextView_bm.setText(mModelLXRDetail.model.CustLinkManDepartMent);
            // Only the exact value 女 selects the second button; any other sex value selects the
            // first and is stored as 男.
            if(mModelLXRDetail.model.CustLinkManSex.equals("女")) {
                sex=mModelLXRDetail.model.CustLinkManSex;
                mRadioButton_2.setChecked(true);
            } else {
                mRadioButton_1.setChecked(true);
                sex="男";
            }
            mTextView_zhiw.setText(mModelLXRDetail.model.CustLinkManJob);
            mTextView_phone.setText(mModelLXRDetail.model.CustLinkManTel);
            mTextView_wl.setText(mModelLXRDetail.model.CustLinkManWeb);
            mEditText_nr.setText(mModelLXRDetail.model.CustLinkManNote);
        }

    }

    @Override
    public void setActionBar(ActionBar ab, Context context) {
        super.setActionBar(ab, context);

        mHeadlayout.setTitle(title);

        mHeadlayout.setRText("确定");
        mHeadlayout.setRightOnclicker(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the name is required; the other fields may be posted empty.
                if(TextUtils.isEmpty(mTextView_name.getText().toString())) {
                    Helper.toast("请输入姓名",getContext());
                    return;
                }

                // rebuild the attachment list from scratch on every submit
                uploadFile = "&lt;Root&gt;&lt;" + "Files RefTable=\"" + F.refTable_LinkMan + "\"&gt;&lt;";
                // Each File element is written as entity-escaped markup and ends with "&lt;" so
                // the next tag follows directly. For one file the result is &lt;Root&gt;&lt;Files
                // RefTable="…"&gt;&lt;File FileName="a.pdf"
                // LastModifiedTime="now"&gt;IDD&lt;/File&gt;&lt;/Files&gt;&lt;/Root&gt;. Every
                // file gets the submit time. An empty list gives an empty Files element.
                for (ModelFjList.RowsBean file:mModelWenjianUploads) {
                    uploadFile = uploadFile + "File FileName=\"" + file.Name + "\" LastModifiedTime=\""
                            + AbDateUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss") + "\"&gt;" + file.IDD + "&lt;/File&gt;&lt;";
                }
                uploadFile = uploadFile + "/Files&gt;&lt;/Root&gt;";

                // Arguments alternate key and value. Id "0" is sent for a new contact and the
                // stored id otherwise, and the attachment markup goes under the last key.
                loadUrlPost(F.METHOD_BUSSCUSTOMERLINKMAN_SAVE,
                        "Id",TextUtils.isEmpty(id)?"0":id
                        ,"CustID",""+CustID
                        ,"CustLinkManDepartMent",mTextView_bm.getText().toString()
                        ,"CustLinkManJob",mTextView_zhiw.getText().toString()
                        ,"CustLinkManName",mTextView_name.getText().toString()
                        ,"CustLinkManNote",mEditText_nr.getText().toString()
                        ,"CustLinkManSex",sex
                        ,"CustLinkManTel",mTextView_phone.getText().toString()
                        ,"CustLinkManWeb",mTextView_wl.getText().toString()
                        ,"$uplohad$_cache_y12$t1m", uploadFile
                );
            }
        });
    }

}
