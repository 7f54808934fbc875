/*
 * Shows one employee's profile, chosen by the "id" intent extra, and lets the signed-in user edit
 * their own phone, remark and avatar. create reads the id before loaddata posts it to
 * METHOD_EDITINFO. onSuccess fills the views from the first reply and keeps mModelUsreInfo as the
 * latest one. Edits come back through disposeMsg under the EDT codes given to FrgPubBianJi, and
 * each edit posts the note, phone and title together. When the loaded profile belongs to the
 * signed-in user, the reply is saved and message 200 goes to the main tab fragments.
 */
package com.dravera.taizhou.frg;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.landetia.ModelUsreInfo;
import com.landetia.error.PopUpdataPhoto;
import com.landetia.frg.FrgPubBianJi;
import com.google.gson.Gson;
import com.dravera.taizhou.F;
import com.dravera.taizhou.R;
import com.mdx.framework.Frame;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.commons.ParamsManager;
import com.mdx.framework.config.BaseConfig;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.MImageView;

import io.rong.imkit.RongIM;

import java.io.File;

public class FrgGerenZiliao extends BaseFrg {

	public ImageView mImageView_back;

	public TextView mTextView_name;

	public MImageView mMImageView;

	public TextView mEditText_bumen;

	public TextView mEditText_zhicheng;

	public TextView mEditText_phone;

	public TextView mTextView_fs;

	public TextView mTextView_update;

	public TextView mEditText_remark;

	public LinearLayout mLinearLayout_fs;

	/**
	 * Stays null until the first METHOD_EDITINFO reply, so taps on the phone, remark and avatar do
	 * nothing before the profile loads.
	 */
	public ModelUsreInfo mModelUsreInfo;

	public int id;

	@Override
	protected void create(Bundle savedInstanceState) {
		// Defaults to 0 when the intent has no "id" extra.
		id = this.getActivity().getIntent().getIntExtra("id", 0);
		setContentView(R.layout.frg_geren_ziliao);
		initView();
		loaddata();
	}

	@Override
	public void disposeMsg(int id, Object data) {
		// Ids 101 and 102 match the EDT values passed when FrgPubBianJi is opened for the phone
		// and the remark.
		switch (id) {
		case 101:
			// A non-empty phone must be 11 characters after trimming. "1381234567" has 10, so it
			// shows the format toast and nothing is saved; an empty value skips the check and is
			// saved blank.
			if (!TextUtils.isEmpty(data.toString().trim())) {
				if (data.toString().trim().length() != 11) {
					Helper.toast("请输入正确格式的手机号", getContext());
					return;
				}
			}
			mEditText_phone.setText(data.toString());
			// All three fields are posted each time, so the title is resent unchanged along with
			// the edited value.
			loadUrlPost(F.METHOD_UPDATE_USERINFO, "EmpNote", mEditText_remark.getText().toString().trim(), "EmpTel", mEditText_phone.getText().toString().trim(), "EmpTitle", mEditText_zhicheng.getText().toString().trim());
			break;
		case 102:
			mEditText_remark.setText(data.toString());
			loadUrlPost(F.METHOD_UPDATE_USERINFO, "EmpNote", mEditText_remark.getText().toString().trim(), "EmpTel", mEditText_phone.getText().toString().trim(), "EmpTitle", mEditText_zhicheng.getText().toString().trim());
			break;
		}
	}

	private void initView() {
		findVMethod();
	}

	private void findVMethod() {
		mTextView_update = (TextView) findViewById(R.id.mTextView_update);
		mMImageView = (MImageView) findViewById(R.id.mMImageView);
		mTextView_name = (TextView) findViewById(R.id.mTextView_name);
		mEditText_bumen = (TextView) findViewById(R.id.mEditText_bumen);
		mEditText_zhicheng = (TextView) findViewById(R.id.mEditText_zhicheng);
		mEditText_phone = (TextView) findViewById(R.id.mEditText_phone);
		mEditText_remark = (TextView) findViewById(R.id.mEditText_remark);
		mTextView_fs = (TextView) findViewById(R.id.mTextView_fs);
		mLinearLayout_fs = (LinearLayout) findViewById(R.id.mLinearLayout_fs);
		mImageView_back = (ImageView) findViewById(R.id.mImageView_back);
		mLinearLayout_fs.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The chat target id is the "ChatUserStr" parameter followed by the shown
				// employee's EmpID.
				RongIM.getInstance().startPrivateChat(getContext(), ParamsManager.get("ChatUserStr") + mModelUsreInfo.model.EmpID, mModelUsreInfo.model.EmpName);
			}
		});

		mImageView_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		mEditText_phone.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Editing is allowed only on one's own profile: the loaded EmpID must equal the
				// signed-in EmpID, the same check used for the remark and the avatar.
				if (mModelUsreInfo != null && mModelUsreInfo.model.EmpID == F.mModelUsreLogin.UserInfo.EmpID) {
					Helper.startActivity(getContext(), FrgPubBianJi.class, TitleAct.class, "from", "FrgGerenZiliao", "EDT", 101, "data", mEditText_phone.getText().toString(), "max", 11, "hint", "手机号");
				}
			}
		});
		mEditText_remark.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mModelUsreInfo != null && mModelUsreInfo.model.EmpID == F.mModelUsreLogin.UserInfo.EmpID) {
					Helper.startActivity(getContext(), FrgPubBianJi.class, TitleAct.class, "from", "FrgGerenZiliao", "EDT", 102, "data", mEditText_remark.getText().toString(), "max", 150, "hint", "备注");
				}
			}
		});
		mMImageView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mModelUsreInfo != null && mModelUsreInfo.model.EmpID == F.mModelUsreLogin.UserInfo.EmpID) {
					com.landetia.F.getPhoto(getActivity(), new PopUpdataPhoto.OnReceiverPhoto() {

						@Override
						public void onReceiverPhoto(String photoPath, int width, int height) {
							if (photoPath != null) {
								// Shows the local file at once with a "file:" prefix while the
								// upload runs; the ChangeAvatar1 reply then reloads the profile
								// from the server.
								mMImageView.setObj("file:" + photoPath);
								mMImageView.setCircle(true);
								FrgGerenZiliao.this.photoPath = photoPath;
								loadUrlPost(BaseConfig.getUri() + "/core/user/ChangeAvatar1", "", new File(photoPath));
							}
						}
					}, 10, 10, 640, 640);
				}
			}
		});
		mTextView_update.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		});
	}

	public void loaddata() {
		loadUrlPost(F.METHOD_EDITINFO, "id", id);
	}

	public String photoPath;

	@Override
	public void onSuccess(String url, String result) {
		// Only the first reply fills the views, and it shows the chat row when the profile is
		// someone else's. Later replies, such as the reload after an avatar upload, only replace
		// mModelUsreInfo.
		if (url.equals(F.METHOD_EDITINFO)) {
			if (mModelUsreInfo == null) {
				mModelUsreInfo = new Gson().fromJson(result, ModelUsreInfo.class);
				mMImageView.setObj(mModelUsreInfo.model.EmpHead);
				mMImageView.setCircle(true);
				mTextView_name.setText(mModelUsreInfo.model.EmpName);
				mEditText_bumen.setText(mModelUsreInfo.model.EmpDepName);
				mEditText_zhicheng.setText(mModelUsreInfo.model.EmpTitle);
				mEditText_phone.setText(mModelUsreInfo.model.EmpTel);
				mEditText_remark.setText(mModelUsreInfo.model.EmpNote);
				if (mModelUsreInfo.model.EmpID != F.mModelUsreLogin.UserInfo.EmpID) {
					mLinearLayout_fs.setVisibility(View.VISIBLE);
				}
			}
			mModelUsreInfo = new Gson().fromJson(result, ModelUsreInfo.class);

			// For one's own profile, the shared model and the saved JSON are replaced, then
			// message 200 makes FrgGeren and the other listed fragments redraw.
			if (F.mModelUsreLogin.UserInfo.EmpID == mModelUsreInfo.model.EmpID) {
				com.landetia.F.mModelUsreInfo = mModelUsreInfo;
				F.reFreashQiTa(mModelUsreInfo);
				F.saveUserJson(result, "mModelUsreInfo");
				Frame.HANDLES.sentAll("FrgShouye,FrgFaxian,FrgGoutong,FrgTxl,FrgGeren", 200, null);
			}
		} else if (url.equals(BaseConfig.getUri() + "/core/user/ChangeAvatar1")) {
			loadUrlPost(F.METHOD_EDITINFO, "id", id);
			Helper.toast("上传头像成功", getContext());

			// FrgTxl receives message 2 only after an avatar upload succeeds.
			Frame.HANDLES.sentAll("FrgTxl", 2, null);
		} else if (url.equals(F.METHOD_UPDATE_USERINFO)) {
		}
	}
}
