// Stand-in for the andbase library's image loader: fetches a picture over HTTP off the main
// thread and shows it in an ImageView.
package com.ab.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.ab.http.AbHttpClient;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class AbImageLoader {

	private static AbImageLoader mInstance;

	private AbImageLoader() {
	}

	public static synchronized AbImageLoader getInstance(Context context) {
		if (mInstance == null) {
			mInstance = new AbImageLoader();
		}
		return mInstance;
	}

	/** The view keeps the url as its tag; a late picture for an earlier url is dropped. */
	public void display(final ImageView imageView, final String url) {
		imageView.setTag(url);
		final Handler mHandler = new Handler(Looper.getMainLooper());
		AbHttpClient.mExecutorService.execute(new Runnable() {
			@Override
			public void run() {
				Bitmap bitmap = null;
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
					conn.setConnectTimeout(15000);
					conn.setReadTimeout(30000);
					try {
						if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
							InputStream in = conn.getInputStream();
							try {
								bitmap = BitmapFactory.decodeStream(in);
							} finally {
								in.close();
							}
						}
					} finally {
						conn.disconnect();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				final Bitmap result = bitmap;
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						if (result != null && url.equals(imageView.getTag())) {
							imageView.setImageBitmap(result);
						}
					}
				});
			}
		});
	}
}
