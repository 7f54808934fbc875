// Stand-in for the UI framework the app is built on: the folder of stored images.
package com.mdx.framework.cache;

public class ImageStoreCacheManage {
	public static final CacheFileManager FILEMANAGER = new CacheFileManager("image");
}
