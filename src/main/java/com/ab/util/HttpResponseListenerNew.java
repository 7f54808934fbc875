/*
 * Handles a string HTTP response by showing a progress dialog 200 ms after start, when isShow is
 * true, and dismissing it 200 ms after finish, failure or success. On success the body is logged
 * and parsed as JSON. If a "Result" key holds false, the "Message" text is toasted. Otherwise a
 * new instance of mClass is made through reflection and its one-String method named callbackName
 * is called with the raw content. Any parsing or reflection exception is caught and printed, so
 * the callback is then skipped.
 */
package com.ab.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;

import com.ab.http.AbStringHttpResponseListener;
import com.mdx.framework.log.MLog;
import com.mdx.framework.utility.Helper;

import java.lang.reflect.Method;

import org.json.JSONObject;

public class HttpResponseListenerNew extends AbStringHttpResponseListener {

	public ProgressDialog mProgressDialog = null; // 进度框
	public Context context;
	public Class<?> mClass;
	public boolean isShow = true;
	public String methodName;
	public String callbackName;

	public HttpResponseListenerNew(Context context, Class<?> cl, String callback, String name) {
		methodName = name;
		callbackName = callback;
		mClass = cl;
		this.context = context;
		mProgressDialog = new ProgressDialog(context);
		mProgressDialog.setMessage("数据加载中，请稍后...");
	}

	@Override
	public void onStart() {
		if (isShow) {
			// new Handler() binds to the calling thread's Looper, so these callbacks must run on a
			// thread that has one, such as the main thread.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					mProgressDialog.show();
				}
			}, 200);
		}
	}

	@Override
	public void onFinish() {
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				mProgressDialog.dismiss();
			}
		}, 200);
	}

	@Override
	public void onFailure(int statusCode, String content, Throwable error) {
		Helper.toast("", context);
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				mProgressDialog.dismiss();
			}
		}, 200);
		error.printStackTrace();
	}

	@Override
	public void onSuccess(int statusCode, String content) {
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				mProgressDialog.dismiss();
			}
		}, 200);
		MLog.I(content);
		try {
			JSONObject mJSONObject = new JSONObject(content);
			// A body with no "Result" key also goes on to the reflective callback.
			if (mJSONObject.has("Result") && !mJSONObject.getBoolean("Result")) {// 当有Result这个键值的时候，如果false
				Helper.toast(mJSONObject.getString("Message"), context);
			} else {
				Method myMethod = mClass.getDeclaredMethod(callbackName, String.class);
				myMethod.setAccessible(true);
				// newInstance needs a no-argument constructor, and the callback runs on this fresh
				// object, not on any existing screen instance.
				Object instance = mClass.newInstance();
				myMethod.invoke(instance, content);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
