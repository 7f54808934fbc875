// Stand-in for the UI framework the app is built on: the launcher activity. It opens the
// fragment named by the <application> meta-data "loading_fragment" in IndexAct and closes.
package com.mdx.framework.activity;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.mdx.framework.utility.Helper;

public class LoadingAct extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Class<?> frg;
		try {
			ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
			frg = Class.forName(info.metaData.getString("loading_fragment"));
		} catch (Exception e) {
			throw new IllegalStateException("no screen in meta-data loading_fragment", e);
		}
		Helper.startActivity(this, frg, IndexAct.class);
		finish();
	}
}
