/*
 * Registers social-platform IDs and secrets with PlatformConfig at construction, then initializes
 * Frame with the application context before super.onCreate.
 */
package com.landetia.frg;

import android.app.Application;

import com.landetia.F;
import com.mdx.framework.Frame;
import com.umeng.socialize.PlatformConfig;

public class App extends Application {

	public App() {

		PlatformConfig.setWeixin(F.WEIXINID, F.WEIXINSEC);
		PlatformConfig.setSinaWeibo(F.SINAID, F.SiNASEC);
		PlatformConfig.setQQZone(F.QQID, F.QQSEC);
	}

	@Override
	public void onCreate() {
		Frame.init(getApplicationContext());
		super.onCreate();
	}

}
