/*
 * Creates a group. Picking an avatar uploads the photo at once to METHOD_UPLOADFILE, and the
 * returned path is kept in HeadImage. Members come back from FrgXzRenyuan as message 101 and fill
 * ids. The confirm button posts the name, note, ids and HeadImage to METHOD_GROUP. Both replies
 * arrive in onSuccess, which tells them apart by the request path and toasts stateMsg whenever
 * stateType is not 0. If confirm is pressed before the upload reply arrives, HeadImage is still
 * empty and is sent that way.
 */
package com.dravera.taizhou.frg;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.landetia.error.PopUpdataPhoto;
import com.dravera.taizhou.F;
import com.dravera.taizhou.R;
import com.dravera.taizhou.model.ModelCreateQun;
import com.dravera.taizhou.model.ModelEmploee;
import com.mdx.framework.Frame;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.MImageView;

import java.io.File;
import java.util.List;

/**
 * 创建群：群头像（选好图片就上传）、群名称、群简介和从通讯录选的成员（自己由服务器加入）。
 * 创建成功后通讯录和主页重新读取群组列表。
 */
public class FrgCreateQun extends BaseFrg {

    public ImageView mImageView_back;
    public TextView mTextView_ok;
    public MImageView mMImageView;
    public EditText mEditText_name;
    public EditText mEditText_remark;
    public TextView mTextView_renyuan;

    /**
     * 选中成员的 EmpID，"12,34," 的形式
     */
    public String ids = "";
    /**
     * 上传后服务器给的群头像路径
     */
    public String HeadImage = "";

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_create_qun);
        initView();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void disposeMsg(int what, Object msg) {
        switch (what) {
            case 101:
                // 选择人员的结果
                String names = "";
                // ids is rebuilt from nothing on every message 101, so a new selection replaces
                // the old one instead of adding to it.
                ids = "";
                for (ModelEmploee.RowsBean item : (List<ModelEmploee.RowsBean>) msg) {
                    ids += item.EmpID + ",";
                    names += item.EmpName + ",";
                }
                // Only the displayed names lose their trailing comma, so "A,B," becomes "A,B". ids
                // keeps its comma, for example "12,34,".
                mTextView_renyuan.setText(names.substring(0, names.length() - 1));
                break;
            default:
                break;
        }
    }

    private void initView() {
        findVMethod();
    }

    private void findVMethod() {
        mImageView_back = (ImageView) findViewById(R.id.mImageView_back);
        mTextView_ok = (TextView) findViewById(R.id.mTextView_ok);
        mMImageView = (MImageView) findViewById(R.id.mMImageView);
        mEditText_name = (EditText) findViewById(R.id.mEditText_name);
        mEditText_remark = (EditText) findViewById(R.id.mEditText_remark);
        mTextView_renyuan = (TextView) findViewById(R.id.mTextView_renyuan);
        mImageView_back.setOnClickListener(Helper.delayClickLitener(this));
        mTextView_ok.setOnClickListener(Helper.delayClickLitener(this));
        mMImageView.setOnClickListener(Helper.delayClickLitener(this));
        mTextView_renyuan.setOnClickListener(Helper.delayClickLitener(this));
    }

    @Override
    public void onClick(View v) {
        if (R.id.mImageView_back == v.getId()) {
            finish();
        } else if (R.id.mTextView_renyuan == v.getId()) {
            // The current ids go to the picker as "id", and "from" names this screen.
            Helper.startActivity(getContext(), FrgXzRenyuan.class, TitleAct.class, "id", ids, "from", "FrgCreateQun");
        } else if (R.id.mMImageView == v.getId()) {
            com.landetia.F.getPhoto(getActivity(), new PopUpdataPhoto.OnReceiverPhoto() {

                @Override
                public void onReceiverPhoto(String photoPath, int width, int height) {
                    // The local file is shown right away as a round preview, before the upload
                    // reply comes back.
                    mMImageView.setObj("file:" + photoPath);
                    mMImageView.setCircle(true);
                    // Since the upload goes through loadUrlPost, its reply reaches onSuccess with
                    // METHOD_UPLOADFILE as the method.
                    loadUrlPost(F.METHOD_UPLOADFILE, "file", new File(photoPath));
                }
            }, 10, 10, 640, 640);
        } else if (R.id.mTextView_ok == v.getId()) {
            // The name is checked after trimming, so a name made only of spaces is refused. The
            // note may be left empty.
            if (TextUtils.isEmpty(mEditText_name.getText().toString().trim())) {
                Helper.toast("请输入群名称", getContext());
                return;
            }
            // ids stays empty until at least one member has been picked through message 101.
            if (TextUtils.isEmpty(ids)) {
                Helper.toast("请选择群成员", getContext());
                return;
            }
            loadUrlPost(F.METHOD_GROUP, "GroupName", mEditText_name.getText().toString().trim(), "GroupNote", mEditText_remark.getText().toString().trim(), "Members", ids, "HeadImage", HeadImage);
        }
    }

    @Override
    public void onSuccess(String method, String json) {
        ModelCreateQun mModelCreateQun = F.json2Model(json, ModelCreateQun.class);
        // The error check comes before the path check, so a failed upload leaves HeadImage
        // unchanged and a failed create keeps the screen open.
        if (mModelCreateQun.stateType != 0) {
            Helper.toast(mModelCreateQun.stateMsg, getContext());
        } else if (method.equals(F.METHOD_UPLOADFILE)) {
            HeadImage = mModelCreateQun.stateValue;
        } else if (method.equals(F.METHOD_GROUP)) {
            Helper.toast("创建成功", getContext());
            // Both screens are told before this one finishes: FrgTxl gets message 0 and FrgHome
            // gets message 121.
            Frame.HANDLES.sentAll("FrgTxl", 0, null);
            Frame.HANDLES.sentAll("FrgHome", 121, null);
            finish();
        }
    }
}
