// Stand-in for the UI framework the app is built on: starting screens, click throttling, toasts.
package com.mdx.framework.utility;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;

import java.io.Serializable;

public class Helper {

	public static void startActivity(Context ctx, Class<?> frg, Class<?> act, Object... kv) {
		startActivity(ctx, 0, frg, act, kv);
	}

	/**
	 * Starts act showing frg (extra "className"); kv are key, value pairs put as extras by the
	 * value's type (String, int, long, boolean, double, float, Serializable, Parcelable).
	 */
	public static void startActivity(Context ctx, int flags, Class<?> frg, Class<?> act, Object... kv) {
		Intent intent = new Intent(ctx, act);
		intent.putExtra("className", frg.getName());
		if (kv != null) {
			for (int i = 0; i + 1 < kv.length; i += 2) {
				putExtra(intent, String.valueOf(kv[i]), kv[i + 1]);
			}
		}
		if (!(ctx instanceof Activity)) {
			flags |= Intent.FLAG_ACTIVITY_NEW_TASK;
		}
		intent.addFlags(flags);
		ctx.startActivity(intent);
	}

	private static void putExtra(Intent intent, String key, Object value) {
		if (value == null) {
			intent.putExtra(key, (String) null);
		} else if (value instanceof String) {
			intent.putExtra(key, (String) value);
		} else if (value instanceof Integer) {
			intent.putExtra(key, (Integer) value);
		} else if (value instanceof Long) {
			intent.putExtra(key, (Long) value);
		} else if (value instanceof Boolean) {
			intent.putExtra(key, (Boolean) value);
		} else if (value instanceof Double) {
			intent.putExtra(key, (Double) value);
		} else if (value instanceof Float) {
			intent.putExtra(key, (Float) value);
		} else if (value instanceof CharSequence) {
			intent.putExtra(key, value.toString());
		} else if (value instanceof Serializable) {
			intent.putExtra(key, (Serializable) value);
		} else if (value instanceof Parcelable) {
			intent.putExtra(key, (Parcelable) value);
		} else {
			intent.putExtra(key, value.toString());
		}
	}

	/** Wraps l so that a click within 500 ms of the previous one is ignored. */
	public static View.OnClickListener delayClickLitener(final View.OnClickListener l) {
		return new View.OnClickListener() {
			private long mLast = -1;

			@Override
			public void onClick(View v) {
				long now = SystemClock.uptimeMillis();
				if (mLast >= 0 && now - mLast < 500) {
					return;
				}
				mLast = now;
				l.onClick(v);
			}
		};
	}

	/** Shows the toast at once on the main thread; from another thread, through the main looper. */
	public static void toast(final String msg, final Context ctx) {
		Runnable show = new Runnable() {
			@Override
			public void run() {
				Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show();
			}
		};
		if (Looper.myLooper() == Looper.getMainLooper()) {
			show.run();
		} else {
			new Handler(Looper.getMainLooper()).post(show);
		}
	}
}
