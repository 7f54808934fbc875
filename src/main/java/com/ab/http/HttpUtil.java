package com.ab.http;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;

import com.ab.util.HttpResponseListenerSon;
import com.mdx.framework.config.BaseConfig;
import com.mdx.framework.log.MLog;
import com.mdx.framework.utility.Helper;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Requests made from items and adapters, which have no screen of their own, and the download of
 * an app update.
 */
public class HttpUtil {

	/**
	 * Posts name, value, name, value... to BaseConfig.getUri() + method (or to method itself when
	 * it is an absolute URL) with the session cookie. A reply with "Result":false is shown as a
	 * toast of its "Message" and not handed on; any other reply goes to
	 * listener.onSuccess(method, content).
	 */
	public static void loadUrlPost(final Context context, final HttpResponseListenerSon listener, final String method, Object... kv) {
		// A new client is made for each call, and it gets the session cookie before posting.
		AbHttpClient mAbHttpClient = new AbHttpClient(context);
		mAbHttpClient.setCookie(com.landetia.F.cookie);
		mAbHttpClient.post(toUrl(method), toParams(kv), new AbStringHttpResponseListener() {

			@Override
			public void onStart() {
				listener.onStart();
			}

			@Override
			public void onFinish() {
				listener.onFinish();
			}

			@Override
			public void onFailure(int statusCode, String content, Throwable error) {
				listener.onFailure(statusCode, content, error);
			}

			@Override
			public void onSuccess(int statusCode, String content) {
				// A refused reply gets no onSuccess call, only the toast. onStart, onFinish and
				// onFailure pass straight through.
				if (!isRefused(context, content)) {
					listener.onSuccess(method, content);
				}
			}
		});
	}

	/**
	 * BaseConfig.getUri() + method, or method itself when it is an absolute URL.
	 */
	public static String toUrl(String method) {
		// Any method starting with "http" counts as absolute, "https" included. For example,
		// "News/List" becomes BaseConfig.getUri() + "News/List".
		return method.startsWith("http") ? method : BaseConfig.getUri() + method;
	}

	/**
	 * Logs a reply; a JSON object with "Result":false is shown as a toast of its "Message" and
	 * true is returned. Any other reply (an array, plain text) returns false: it is handed on.
	 */
	public static boolean isRefused(Context context, String content) {
		MLog.I(content);
		try {
			JSONObject mJSONObject = new JSONObject(content);
			// A reply without "Result" is handed on. A "Result" that is not a boolean throws, ends
			// in the catch, and is handed on too.
			if (mJSONObject.has("Result") && !mJSONObject.getBoolean("Result")) {// 当有Result这个键值的时候，如果false
				Helper.toast(mJSONObject.optString("Message"), context);
				return true;
			}
		} catch (Exception e) {
			// Not a JSON object: handed on as it is.
		}
		return false;
	}

	/**
	 * Name, value, name, value... as request parameters; a java.io.File value makes the request a
	 * multipart upload. A trailing name without a value is dropped.
	 */
	public static Map<String, Object> toParams(Object... kv) {
		// The LinkedHashMap keeps the parameters in call order. A repeated name keeps its first
		// position but takes the later value.
		Map<String, Object> params = new LinkedHashMap<String, Object>();
		// With five arguments, pairs 0-1 and 2-3 are taken and kv[4] is dropped. No arguments
		// gives an empty map.
		for (int i = 0; i + 1 < kv.length; i += 2) {
			params.put(String.valueOf(kv[i]), kv[i + 1]);
		}
		return params;
	}

	/**
	 * Downloads the package at apkUrl with a progress dialog, then hands it to the package
	 * installer.
	 */
	public static void updateApk(final Activity act, final String apkUrl) {
		final ProgressDialog mProgressDialog = new ProgressDialog(act);
		mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		mProgressDialog.setMessage("正在下载新版本...");
		mProgressDialog.setMax(100);
		// The dialog can't be dismissed by the user; it stays until the download ends either way.
		mProgressDialog.setCancelable(false);
		mProgressDialog.show();
		// Progress and the result are posted to the main looper, since the dialog may only be
		// touched on the UI thread.
		final Handler mHandler = new Handler(Looper.getMainLooper());
		AbHttpClient.mExecutorService.execute(new Runnable() {

			@Override
			public void run() {
				// From Android 7 the installer reads the package through the FileProvider, so the
				// app's own files do; before that it reads the file itself, so it goes to external files.
				File dir = Build.VERSION.SDK_INT >= 24 ? act.getFilesDir() : act.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
				// getExternalFilesDir returns null when external storage is unavailable.
				if (dir == null) {
					dir = act.getFilesDir();
				}
				// The name is fixed, so each download overwrites the last one.
				final File apk = new File(dir, "update.apk");
				boolean ok = false;
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(apkUrl).openConnection();
					try {
						// This is -1 when the server sends no length. Then no progress is posted
						// and the bar stays at 0.
						int total = conn.getContentLength();
						InputStream in = conn.getInputStream();
						OutputStream out = new FileOutputStream(apk);
						try {
							byte[] buf = new byte[8192];
							int n, done = 0;
							while ((n = in.read(buf)) > 0) {
								out.write(buf, 0, n);
								done += n;
								if (total > 0) {
									// This is computed in long, because done * 100 in int would
									// overflow past about 21 MB. Example: 5,000,000 of 10,000,000
									// gives 50.
									final int progress = (int) (done * 100L / total);
									mHandler.post(new Runnable() {

										@Override
										public void run() {
											mProgressDialog.setProgress(progress);
										}
									});
								}
							}
						} finally {
							out.close();
							in.close();
						}
						// An exception or any status other than 200 leaves ok false, which shows
						// the failure toast instead of installing.
						ok = conn.getResponseCode() == HttpURLConnection.HTTP_OK;
					} finally {
						conn.disconnect();
					}
				} catch (Exception e) {
					MLog.I("updateApk " + e);
				}
				final boolean downloaded = ok;
				mHandler.post(new Runnable() {

					@Override
					public void run() {
						// The dialog is dismissed before the installer starts or the toast shows.
						mProgressDialog.dismiss();
						if (downloaded) {
							install(act, apk);
						} else {
							Helper.toast("新版本下载失败", act);
						}
					}
				});
			}
		});
	}

	private static void install(Activity act, File apk) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		Uri uri;
		if (Build.VERSION.SDK_INT >= 24) {
			// file:// URIs may not leave the app from Android 7 on; the installer gets a content URI.
			uri = FileProvider.getUriForFile(act, act.getPackageName() + ".fileprovider", apk);
			// Without this grant the installer can't open the content URI.
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		} else {
			uri = Uri.fromFile(apk);
		}
		intent.setDataAndType(uri, "application/vnd.android.package-archive");
		// The installer starts in a task of its own.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		act.startActivity(intent);
	}
}
