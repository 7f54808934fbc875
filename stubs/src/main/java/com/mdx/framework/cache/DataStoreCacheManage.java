// Stand-in for the UI framework the app is built on: the folder of cached data.
package com.mdx.framework.cache;

public class DataStoreCacheManage {
	public static final CacheFileManager FILEMANAGER = new CacheFileManager("data");
}
