// Stand-in for the social-sharing SDK's platform settings (Umeng): takes the app keys of each
// share platform; nothing is shared or sent anywhere, so they are not kept.
package com.umeng.socialize;

public class PlatformConfig {

	public static void setWeixin(String id, String secret) {
	}

	public static void setSinaWeibo(String key, String secret) {
	}

	public static void setQQZone(String id, String key) {
	}
}
