// Stand-in for the UI framework the app is built on: an ImageView that shows a picture by
// URL, "file:" path or avatar key (setObj), loaded off the main thread, optionally round.
package com.mdx.framework.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.mdx.framework.Frame;
import com.mdx.framework.commons.ParamsManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class MImageView extends ImageView {
	private static final ExecutorService LOADER = Executors.newFixedThreadPool(2, new ThreadFactory() {
		@Override
		public Thread newThread(Runnable r) {
			Thread t = new Thread(r, "MImageView");
			t.setDaemon(true);
			return t;
		}
	});
	private static final Handler MAIN = new Handler(Looper.getMainLooper());

	private String mObj;
	private boolean mCircle;
	private final Path mClip = new Path();

	public MImageView(Context context) {
		super(context);
	}

	public MImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Shows a picture: an http(s) URL, "file:" + path, an absolute path, or an avatar key
	 * (appended to the "PortraitUrlNew" prefix). Null, "" and "0" show the placeholder.
	 * A picture that cannot be loaded leaves the placeholder.
	 */
	public void setObj(String obj) {
		mObj = obj;
		setImageDrawable(new ColorDrawable(Color.LTGRAY));
		if (obj == null || obj.length() == 0 || "0".equals(obj)) {
			return;
		}
		final String key = obj;
		Bitmap cached = Frame.IMAGECACHE.get(key);
		if (cached != null) {
			setImageBitmap(cached);
			return;
		}
		LOADER.execute(new Runnable() {
			@Override
			public void run() {
				final Bitmap bitmap = load(key);
				if (bitmap == null) {
					return;
				}
				Frame.IMAGECACHE.put(key, bitmap);
				MAIN.post(new Runnable() {
					@Override
					public void run() {
						if (key.equals(mObj)) {
							setImageBitmap(bitmap);
						}
					}
				});
			}
		});
	}

	public void setCircle(boolean circle) {
		mCircle = circle;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (!mCircle) {
			super.onDraw(canvas);
			return;
		}
		float w = getWidth(), h = getHeight();
		mClip.reset();
		mClip.addCircle(w / 2, h / 2, Math.min(w, h) / 2, Path.Direction.CW);
		canvas.save();
		canvas.clipPath(mClip);
		super.onDraw(canvas);
		canvas.restore();
	}

	private static Bitmap load(String obj) {
		try {
			if (obj.startsWith("file:")) {
				String path = obj.startsWith("file://") ? obj.substring(7) : obj.substring(5);
				return BitmapFactory.decodeFile(path);
			}
			if (obj.startsWith("/")) {
				return BitmapFactory.decodeFile(obj);
			}
			String url = obj.startsWith("http://") || obj.startsWith("https://") ? obj : ParamsManager.get("PortraitUrlNew") + obj;
			File file = Frame.IMAGECACHE.file(url);
			if (file != null && file.isFile()) {
				return BitmapFactory.decodeFile(file.getPath());
			}
			byte[] bytes = download(url);
			if (bytes == null) {
				return null;
			}
			if (file != null) {
				FileOutputStream out = new FileOutputStream(file);
				try {
					out.write(bytes);
				} finally {
					out.close();
				}
			}
			return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
		} catch (Exception e) {
			return null;
		}
	}

	private static byte[] download(String url) throws Exception {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(5000);
		conn.setReadTimeout(10000);
		try {
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			int n;
			while ((n = in.read(buf)) > 0) {
				out.write(buf, 0, n);
			}
			in.close();
			return out.toByteArray();
		} finally {
			conn.disconnect();
		}
	}
}
