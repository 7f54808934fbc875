/*
 * Finds this process's name by matching its pid in the running-process list, returning null when
 * the service or the list is missing or no entry matches.
 */
package io.rong.app;

import android.app.ActivityManager;
import android.content.Context;

/**
 * 聊天相关的进程工具
 */
public class App {

	/**
	 * 当前进程名；主进程的进程名与包名相同。找不到时返回 null
	 */
	public static String getCurProcessName(Context context) {
		int pid = android.os.Process.myPid();
		ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		if (activityManager == null || activityManager.getRunningAppProcesses() == null) {
			return null;
		}
		for (ActivityManager.RunningAppProcessInfo appProcess : activityManager.getRunningAppProcesses()) {
			if (appProcess.pid == pid) {
				return appProcess.processName;
			}
		}
		return null;
	}
}
