// Stand-in for the UI framework the app is built on: the launcher activity. It opens the
// fragment named by the <application> meta-data "loading_fragment" in IndexAct and closes;
// without that meta-data it shows a plain loading view.
package com.mdx.framework.activity;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.mdx.framework.utility.Helper;

public class LoadingAct extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String className = null;
		try {
			ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
			if (info.metaData != null) {
				className = info.metaData.getString("loading_fragment");
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		if (className == null) {
			TextView loading = new TextView(this);
			loading.setGravity(Gravity.CENTER);
			loading.setText("加载中...");
			setContentView(loading);
			return;
		}
		try {
			Helper.startActivity(this, Class.forName(className), IndexAct.class);
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException("loading_fragment not found: " + className, e);
		}
		finish();
	}
}
