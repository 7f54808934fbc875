// Stand-in for the UI framework the app is built on: the server base URL setting.
// System property "taizhou.server" wins, else the value given to setUri; it always ends with "/".
package com.mdx.framework.config;

public class BaseConfig {
	private static String sUri = "http://127.0.0.1:8080/";

	public static String getUri() {
		String uri = System.getProperty("taizhou.server");
		if (uri == null || uri.length() == 0) {
			uri = sUri;
		}
		return uri.endsWith("/") ? uri : uri + "/";
	}

	public static void setUri(String uri) {
		sUri = uri;
	}
}
