// Stand-in for the UI framework the app is built on: one cache folder under the app's cache
// dir, with the size of its files (TEMPFILES.tempSize, measured anew as each screen is built)
// and clear(onDone).
package com.mdx.framework.cache;

import android.os.Handler;
import android.os.Looper;

import com.mdx.framework.Frame;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CacheFileManager {
	public static class TempFiles {
		public long tempSize;
	}

	private static final List<CacheFileManager> ALL = new ArrayList<CacheFileManager>();
	public final TempFiles TEMPFILES = new TempFiles();
	private final String mDirName;

	public CacheFileManager(String dirName) {
		mDirName = dirName;
		TEMPFILES.tempSize = sizeOf(dir());
		ALL.add(this);
	}

	/** Measures every cache folder anew; the base fragment calls it before it builds a screen. */
	public static void measureAll() {
		for (CacheFileManager m : ALL) {
			m.TEMPFILES.tempSize = sizeOf(m.dir());
		}
	}

	/** Deletes the folder's files on a worker thread, then runs onDone on the main looper. */
	public void clear(final Runnable onDone) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				File dir = dir();
				delete(dir);
				TEMPFILES.tempSize = sizeOf(dir);
				if (onDone != null) {
					new Handler(Looper.getMainLooper()).post(onDone);
				}
			}
		}).start();
	}

	private File dir() {
		return Frame.CONTEXT == null ? null : new File(Frame.CONTEXT.getCacheDir(), mDirName);
	}

	static long sizeOf(File file) {
		if (file == null || !file.exists()) {
			return 0;
		}
		if (file.isFile()) {
			return file.length();
		}
		long size = 0;
		File[] files = file.listFiles();
		if (files != null) {
			for (File f : files) {
				size += sizeOf(f);
			}
		}
		return size;
	}

	/** Deletes what the folder holds, keeping the folder. */
	static void delete(File dir) {
		if (dir == null) {
			return;
		}
		File[] files = dir.listFiles();
		if (files != null) {
			for (File f : files) {
				if (f.isDirectory()) {
					delete(f);
				}
				f.delete();
			}
		}
	}
}
