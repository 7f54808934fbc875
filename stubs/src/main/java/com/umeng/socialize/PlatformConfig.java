// Stand-in for the social-sharing SDK's platform settings (Umeng): stores the app keys of each
// share platform; nothing is sent anywhere.
package com.umeng.socialize;

import java.util.HashMap;
import java.util.Map;

public class PlatformConfig {

	/** Platform name -> {app id, secret}. */
	public static final Map<String, String[]> configs = new HashMap<String, String[]>();

	public static void setWeixin(String id, String secret) {
		configs.put("WEIXIN", new String[] { id, secret });
	}

	public static void setSinaWeibo(String key, String secret) {
		configs.put("SINA", new String[] { key, secret });
	}

	public static void setQQZone(String id, String key) {
		configs.put("QZONE", new String[] { id, key });
	}
}
