// Stand-in for the UI framework the app is built on: the framework's global entry point.
package com.mdx.framework;

import android.content.Context;

import com.mdx.framework.cache.ImageCache;

public class Frame {
	public static Context CONTEXT;
	public static Handles HANDLES = new Handles();
	public static ImageCache IMAGECACHE = new ImageCache();

	public static void init(Context ctx) {
		CONTEXT = ctx;
	}
}
