/*
 * Builds the personal tab. It shows the signed-in user's name, round avatar, app version and total
 * cache size, and turns each row tap into an action. create binds the views before loaddata fills
 * them, because loaddata writes straight into those fields. A tap on the update row starts a
 * request whose reply onSuccess compares with the installed version. The clear and logout rows
 * first ask for confirmation in a dialog.
 */
package com.dravera.taizhou.frg;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.ab.http.HttpUtil;
import com.landetia.F;
import com.landetia.frg.FrgPtDetail;
import com.dravera.taizhou.R;
import com.dravera.taizhou.model.ModelBanBen;
import com.mdx.framework.Frame;
import com.mdx.framework.activity.IndexAct;
import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.cache.DataStoreCacheManage;
import com.mdx.framework.cache.FileStoreCacheManage;
import com.mdx.framework.cache.ImageStoreCacheManage;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.utility.UnitConver;
import com.mdx.framework.widget.MImageView;

import io.rong.imkit.RongIM;

/**
 * 个人
 */
public class FrgGeren extends BaseFrg {

	public MImageView mMImageView;

	public TextView mTextView_name;

	public TextView mTextView_banben;
	// 清除缓存
	public LinearLayout clk_mLinearLayout_clear;
	public LinearLayout clk_mLinearLayout_update;
	// 关于
	public LinearLayout clk_mLinearLayout_guanyu;
	// 帮助
	public LinearLayout clk_mLinearLayout_help;
	// 更多设置
	public LinearLayout clk_mLinearLayout_set;
	public LinearLayout clk_mLinearLayout_xiazaiguanli;
	// 退出
	public LinearLayout clk_mLinearLayout_logout;
	public LinearLayout mLinearLayout_user;
	/**
	 * Shows the summed size of the three temp file stores plus Frame.IMAGECACHE.
	 */
	public TextView mTextView_size;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.frg_geren);
		initView();
		loaddata();
	}

	@Override
	public void disposeMsg(int id, Object data) {
		switch (id) {
		case 200:
			mTextView_name.setText(F.mModelUsreInfo.model.EmpName);
			mMImageView.setObj(F.mModelUsreInfo.model.EmpHead);
			mMImageView.setCircle(true);
			break;
		}
	}

	private void initView() {
		findVMethod();
	}

	/**
	 * Every row, and the user header, uses this fragment as its click handler through
	 * Helper.delayClickLitener, and onClick tells them apart by view id.
	 */
	private void findVMethod() {
		// 头像
		mMImageView = (MImageView) findViewById(R.id.mMImageView);
		mTextView_name = (TextView) findViewById(R.id.mTextView_name);
		clk_mLinearLayout_clear = (LinearLayout) findViewById(R.id.clk_mLinearLayout_clear);
		clk_mLinearLayout_update = (LinearLayout) findViewById(R.id.clk_mLinearLayout_update);
		clk_mLinearLayout_guanyu = (LinearLayout) findViewById(R.id.clk_mLinearLayout_guanyu);
		clk_mLinearLayout_help = (LinearLayout) findViewById(R.id.clk_mLinearLayout_help);
		clk_mLinearLayout_set = (LinearLayout) findViewById(R.id.clk_mLinearLayout_set);
		clk_mLinearLayout_xiazaiguanli = (LinearLayout) findViewById(R.id.clk_mLinearLayout_xiazaiguanli);
		clk_mLinearLayout_logout = (LinearLayout) findViewById(R.id.clk_mLinearLayout_logout);
		mTextView_size = (TextView) findViewById(R.id.mTextView_size);
		mTextView_banben = (TextView) findViewById(R.id.mTextView_banben);
		mLinearLayout_user = (LinearLayout) findViewById(R.id.mLinearLayout_user);
		clk_mLinearLayout_clear.setOnClickListener(Helper.delayClickLitener(this));
		clk_mLinearLayout_update.setOnClickListener(Helper.delayClickLitener(this));
		clk_mLinearLayout_guanyu.setOnClickListener(Helper.delayClickLitener(this));
		clk_mLinearLayout_help.setOnClickListener(Helper.delayClickLitener(this));
		clk_mLinearLayout_set.setOnClickListener(Helper.delayClickLitener(this));
		clk_mLinearLayout_xiazaiguanli.setOnClickListener(Helper.delayClickLitener(this));
		clk_mLinearLayout_logout.setOnClickListener(Helper.delayClickLitener(this));
		mLinearLayout_user.setOnClickListener(Helper.delayClickLitener(this));
	}

	public void loaddata() {
		// 缓存清理完成后刷新显示的缓存大小
		mRunnable = new Runnable() {

			@Override
			public void run() {
				// Recomputes the same four-way sum, so the label shows the sizes at the moment the
				// clear callbacks run rather than the values read at load time.
				mTextView_size.setText(UnitConver.getBytesSize(
						DataStoreCacheManage.FILEMANAGER.TEMPFILES.tempSize +
						FileStoreCacheManage.FILEMANAGER.TEMPFILES.tempSize + 
						ImageStoreCacheManage.FILEMANAGER.TEMPFILES.tempSize +
						Frame.IMAGECACHE.getsize()).toString());
			}
		};
		// The four byte counts are added before formatting, so 1,000 + 2,000 + 3,000 + 4,000 bytes
		// become one formatted figure for 10,000 bytes.
		mTextView_size.setText(UnitConver.getBytesSize(
				DataStoreCacheManage.FILEMANAGER.TEMPFILES.tempSize +
				FileStoreCacheManage.FILEMANAGER.TEMPFILES.tempSize + 
				ImageStoreCacheManage.FILEMANAGER.TEMPFILES.tempSize +
				Frame.IMAGECACHE.getsize()).toString());
		try {
			// Shown as "v" plus versionName, so "2.3" becomes "v2.3"; if the package lookup fails
			// the label keeps its layout text.
			mTextView_banben.setText("v" + this.getActivity().getPackageManager().getPackageInfo(this.getActivity().getPackageName(), 0).versionName);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		mTextView_name.setText(F.mModelUsreInfo.model.EmpName);
		mMImageView.setObj(F.mModelUsreInfo.model.EmpHead);
		mMImageView.setCircle(true);
	}

	@Override
	public void onClick(View v) {
		if (R.id.clk_mLinearLayout_clear == v.getId()) {
			new AlertDialog.Builder(getActivity()).setMessage("是否清除缓存").setPositiveButton("确定", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					// The image cache is emptied directly, while the three file stores get
					// mRunnable, which loaddata has already assigned before any tap can reach
					// here.
					Frame.IMAGECACHE.clean();
					Frame.IMAGECACHE.cleanCache();
					
					DataStoreCacheManage.FILEMANAGER.clear(mRunnable);
					FileStoreCacheManage.FILEMANAGER.clear(mRunnable);
					ImageStoreCacheManage.FILEMANAGER.clear(mRunnable);
					
					dialog.dismiss();

				}
			}).setNegativeButton("取消", null).create().show();

		} else if (R.id.clk_mLinearLayout_update == v.getId()) {
			// onSuccess matches the reply by this same METHOD_UPDATE URL.
			loadNoCookie(com.dravera.taizhou.F.METHOD_UPDATE, false);
		} else if (R.id.clk_mLinearLayout_guanyu == v.getId()) {

			try {
				// Repeats the version lookup instead of reading mTextView_banben; if the lookup
				// fails it only prints the trace and shows no dialog.
				new AlertDialog.Builder(getActivity()).setMessage("掌上星河v" + this.getActivity().getPackageManager().getPackageInfo(this.getActivity().getPackageName(), 0).versionName).setPositiveButton("确定", null).create().show();
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
		} else if (R.id.clk_mLinearLayout_help == v.getId()) {
			// Opens FrgPtDetail without a title bar, passing the help page URL built from
			// BaseConfig.getUri() and the title as extras.
			Helper.startActivity(this.getContext(), FrgPtDetail.class, NoTitleAct.class, "url", com.mdx.framework.config.BaseConfig.getUri() + "core/AppVersions/Help", "title", "帮助");
		} else if (R.id.clk_mLinearLayout_set == v.getId()) {
			Helper.startActivity(getContext(), FrgSet.class, TitleAct.class);
		} else if (R.id.clk_mLinearLayout_xiazaiguanli == v.getId()) {
			Helper.startActivity(getContext(), FrgWodeWenjian.class, TitleAct.class);
		} else if (R.id.mLinearLayout_user == v.getId()) {
			// Passes the signed-in user's EmpID under "id", which FrgGerenZiliao reads in create
			// to load this user's own profile.
			Helper.startActivity(getContext(), FrgGerenZiliao.class, NoTitleAct.class, "id", com.dravera.taizhou.F.mModelUsreLogin.UserInfo.EmpID);
		} else if (R.id.clk_mLinearLayout_logout == v.getId()) {
			new AlertDialog.Builder(getActivity()).setMessage("是否退出登录").setPositiveButton("确定", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Clears the stored login data and ends the chat and push sessions before
					// starting the login screen with FLAG_ACTIVITY_CLEAR_TOP.
					com.dravera.taizhou.F.clearJson();
					RongIM.getInstance().logout();
					JPushInterface.stopPush(getContext());
					Helper.startActivity(getContext(), Intent.FLAG_ACTIVITY_CLEAR_TOP, FrgLogin.class, IndexAct.class);
				}
			}).setNegativeButton("取消", null).create().show();
		}
	}

	/**
	 * Assigned in loaddata and handed to each file store's clear call.
	 */
	private Runnable mRunnable;

	@Override
	public void onSuccess(String url, String result) {
		if (url.equals(com.dravera.taizhou.F.METHOD_UPDATE)) {
			ModelBanBen mModelBanBen = com.dravera.taizhou.F.json2Model(result, ModelBanBen.class);
			if (mModelBanBen.stateValue != null) {
				// Updates only when the server code is strictly greater. A VersionsCode of 12
				// against a local 11 calls HttpUtil.updateApk with UpdatePath, while 11 against 11
				// shows the toast, and so does a missing stateValue.
				if (mModelBanBen.stateValue.VersionsCode > com.dravera.taizhou.F.getversioncode(getContext())) {
					HttpUtil.updateApk(getActivity(), mModelBanBen.stateValue.UpdatePath);
				} else {
					Helper.toast("已是最新版本", getContext());
				}
			} else {
				Helper.toast("已是最新版本", getContext());
			}
		}
	}

}
