// Stand-in for the UI framework the app is built on: the server base URL setting.
// The value given to setUri; it always ends with "/".
package com.mdx.framework.config;

public class BaseConfig {
	private static String sUri = "http://127.0.0.1:8080/";

	public static String getUri() {
		return sUri.endsWith("/") ? sUri : sUri + "/";
	}

	public static void setUri(String uri) {
		sUri = uri;
	}
}
