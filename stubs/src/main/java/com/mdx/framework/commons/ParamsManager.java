// Stand-in for the UI framework the app is built on: the server-configured parameters
// (RongCloud id prefixes for users and groups, avatar URL prefixes on the server).
package com.mdx.framework.commons;

import com.mdx.framework.config.BaseConfig;

public class ParamsManager {

	public static String get(String key) {
		if ("ChatStr".equals(key)) {
			return "G_";
		} else if ("ChatUserStr".equals(key)) {
			return "U_";
		} else if ("PortraitUrlNew".equals(key)) {
			return BaseConfig.getUri() + "core/user/ShowAvatar?path=";
		} else if ("PortraitUrlGroupNew".equals(key)) {
			return BaseConfig.getUri() + "Core/RongYun/ShowGroupImage?path=";
		}
		return null;
	}
}
