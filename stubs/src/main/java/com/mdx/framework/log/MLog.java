// Stand-in for the UI framework the app is built on: its log helper.
package com.mdx.framework.log;

import android.util.Log;

public class MLog {

	public static void I(String msg) {
		Log.i("MLog", String.valueOf(msg));
	}
}
