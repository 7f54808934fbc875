// Stand-in for the UI framework the app is built on: the folder of cached files.
package com.mdx.framework.cache;

public class FileStoreCacheManage {
	public static final CacheFileManager FILEMANAGER = new CacheFileManager("file");
}
