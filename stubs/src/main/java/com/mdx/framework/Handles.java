// Stand-in for the UI framework the app is built on: the registry of live screens that
// carries messages between them (disposeMsg) and closes them by name.
package com.mdx.framework;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.mdx.framework.activity.MFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Handles {
	private final Map<String, List<MFragment>> mFragments = new HashMap<String, List<MFragment>>();
	private final Handler mHandler = new Handler(Looper.getMainLooper());

	public synchronized void add(MFragment f) {
		String id = f.getClass().getSimpleName();
		List<MFragment> list = mFragments.get(id);
		if (list == null) {
			list = new ArrayList<MFragment>();
			mFragments.put(id, list);
		}
		if (!list.contains(f)) {
			list.add(f);
		}
	}

	public synchronized void remove(MFragment f) {
		List<MFragment> list = mFragments.get(f.getClass().getSimpleName());
		if (list != null) {
			list.remove(f);
		}
	}

	/** ids: one simple class name or several joined with commas; delivered on the main looper. */
	public void sentAll(final String ids, final int what, final Object obj) {
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				for (MFragment f : get(ids)) {
					// Only screens whose view exists (create has run and not been destroyed)
					if (f.getView() != null) {
						f.disposeMsg(what, obj);
					}
				}
			}
		});
	}

	public void close(String id) {
		for (MFragment f : get(id)) {
			finish(f);
		}
	}

	public void closeAll() {
		List<MFragment> all = new ArrayList<MFragment>();
		synchronized (this) {
			for (List<MFragment> list : mFragments.values()) {
				all.addAll(list);
			}
		}
		for (MFragment f : all) {
			finish(f);
		}
	}

	private synchronized List<MFragment> get(String ids) {
		List<MFragment> ret = new ArrayList<MFragment>();
		if (ids == null) {
			return ret;
		}
		for (String id : ids.split(",")) {
			List<MFragment> list = mFragments.get(id.trim());
			if (list != null) {
				ret.addAll(list);
			}
		}
		return ret;
	}

	private void finish(MFragment f) {
		Activity activity = f.getActivity();
		if (activity != null && !activity.isFinishing()) {
			activity.finish();
		}
	}
}
