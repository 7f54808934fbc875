/*
 * Signs the user in and opens the home screen once the chat service is connected. A fresh login
 * runs as a chain in onSuccess: METHOD_LOGIN saves the login, METHOD_EDITINFO fetches and saves
 * the profile for the returned EmpID, METHOD_GETTOKEN yields a chat token, and F.connect with that
 * token opens FrgHome on success. When a login is already saved, loaddata jumps straight to the
 * token step.
 */
package com.dravera.taizhou.frg;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.dravera.taizhou.F;
import com.dravera.taizhou.R;
import com.mdx.framework.activity.IndexAct;
import com.mdx.framework.utility.Helper;

import io.rong.app.RongCloudEvent;
import io.rong.imlib.RongIMClient;

import org.json.JSONObject;

/**
 * 登录：启动时先恢复保存的登录（F.init），有登录就直接取聊天 token 进主页；
 * 否则输入用户名密码登录，登录和个人资料存下来（F.init 下次读回），连上聊天后进主页
 */
public class FrgLogin extends BaseFrg {

	public EditText mEditText_name;
	public EditText mEditText_password;
	public Button clk_mButton_login;

	@Override
	protected void create(Bundle savedInstanceState) {
		// Runs before loaddata, so any saved login is already in F when loaddata tests it.
		F.init();
		setContentView(R.layout.frg_login);
		initView();
		loaddata();
	}

	private void initView() {
		findVMethod();
	}

	private void findVMethod() {
		mEditText_name = (EditText) findViewById(R.id.mEditText_name);
		mEditText_password = (EditText) findViewById(R.id.mEditText_password);
		clk_mButton_login = (Button) findViewById(R.id.clk_mButton_login);
		clk_mButton_login.setOnClickListener(Helper.delayClickLitener(this));
	}

	public void loaddata() {
		// 已保存登录：不用再输入，取 token 连上聊天就进主页
		if (F.mModelUsreLogin != null && com.landetia.F.mModelUsreInfo != null) {
			loadUrlPost(F.METHOD_GETTOKEN);
		}
	}

	@Override
	public void onClick(View v) {
		if (R.id.clk_mButton_login == v.getId()) {
			String name = mEditText_name.getText().toString().trim();
			// The name is trimmed but the password is sent exactly as typed; if either is empty,
			// no request is made.
			String password = mEditText_password.getText().toString();
			if (TextUtils.isEmpty(name) || TextUtils.isEmpty(password)) {
				Helper.toast("请输入用户名和密码", getContext());
				return;
			}
			loadUrlPost(F.METHOD_LOGIN, "name", name, "password", password);
		}
	}

	@Override
	public void onSuccess(String method, String result) {
		if (method.equals(F.METHOD_LOGIN)) {
			// 存下登录，F.init 读回来并拼好 cookie
			F.saveUserJson(result, "mModelUsreLogin");
			// Must come before the next line, which reads the EmpID from the login that F.init has
			// just reloaded.
			F.init();
			loadUrlPost(F.METHOD_EDITINFO, "id", F.mModelUsreLogin.UserInfo.EmpID);
		} else if (method.equals(F.METHOD_EDITINFO)) {
			F.saveUserJson(result, "mModelUsreInfo");
			F.init();
			loadUrlPost(F.METHOD_GETTOKEN);
		} else if (method.equals(F.METHOD_GETTOKEN)) {
			String token = "";
			try {
				// The token is the stateValue field of the response; a body that isn't JSON leaves
				// token at its initial value.
				token = new JSONObject(result).optString("stateValue");
			} catch (Exception e) {
				e.printStackTrace();
			}
			F.connect(token, getContext(), new RongIMClient.ConnectCallback() {

				@Override
				public void onSuccess(String userId) {
					RongCloudEvent.init();
					Helper.startActivity(getContext(), FrgHome.class, IndexAct.class);
					F.showToast2Login(getContext());
				}

				@Override
				public void onTokenIncorrect() {
					// Only a rejected token is reported here; the user stays on this screen to log
					// in again.
					Helper.toast("聊天服务连接失败，请重新登录", getContext());
				}
			});
		}
	}
}
