// Stand-in for the UI framework the app is built on: the image cache behind MImageView
// (bitmaps in memory, downloaded image files on disk).
package com.mdx.framework.cache;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.mdx.framework.Frame;

import java.io.File;
import java.security.MessageDigest;

public class ImageCache {
	private final LruCache<String, Bitmap> mMemory = new LruCache<String, Bitmap>(8 * 1024 * 1024) {
		@Override
		protected int sizeOf(String key, Bitmap value) {
			return value.getByteCount();
		}
	};

	public Bitmap get(String key) {
		return mMemory.get(key);
	}

	public void put(String key, Bitmap bitmap) {
		if (key != null && bitmap != null) {
			mMemory.put(key, bitmap);
		}
	}

	/** The disk file for a key (null before Frame.init). */
	public File file(String key) {
		File dir = dir();
		return dir == null ? null : new File(dir, md5(key));
	}

	/** Bytes held in memory plus on disk. */
	public long getsize() {
		return mMemory.size() + CacheFileManager.sizeOf(dir());
	}

	/** Drops the bitmaps held in memory. */
	public void clean() {
		mMemory.evictAll();
	}

	/** Deletes the image files on disk. */
	public void cleanCache() {
		CacheFileManager.delete(dir());
	}

	private File dir() {
		if (Frame.CONTEXT == null) {
			return null;
		}
		File dir = new File(Frame.CONTEXT.getCacheDir(), "imagecache");
		dir.mkdirs();
		return dir;
	}

	private static String md5(String key) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			return Integer.toHexString(key.hashCode());
		}
	}
}
