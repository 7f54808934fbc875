// Stand-in for the UI framework the app is built on: the base fragment that the host
// activities show. Subclasses build their screen in create() with setContentView().
package com.mdx.framework.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.mdx.framework.Frame;
import com.mdx.framework.cache.CacheFileManager;
import com.mdx.framework.widget.ActionBar;

public abstract class MFragment extends Fragment {
	private FrameLayout mRootView;

	protected abstract void create(Bundle savedInstanceState);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Frame.HANDLES.add(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mRootView = new FrameLayout(getActivity());
		CacheFileManager.measureAll();
		create(savedInstanceState);
		FragmentActivity activity = getActivity();
		// Only the screen the activity hosts gets the title bar, not child fragments inside it
		if (activity instanceof MActivityActionbar) {
			MActivityActionbar host = (MActivityActionbar) activity;
			if (host.getTitleBar() != null && host.getMFragment() == this) {
				setActionBar(host.getTitleBar(), activity);
			}
		}
		return mRootView;
	}

	@Override
	public void onDestroy() {
		Frame.HANDLES.remove(this);
		super.onDestroy();
	}

	public void setContentView(int layoutId) {
		mRootView.removeAllViews();
		LayoutInflater.from(getActivity()).inflate(layoutId, mRootView, true);
	}

	public View findViewById(int id) {
		return mRootView == null ? null : mRootView.findViewById(id);
	}

	public Context getContext() {
		return getActivity();
	}

	public void finish() {
		if (getActivity() != null) {
			getActivity().finish();
		}
	}

	public void disposeMsg(int what, Object obj) {
	}

	public void setActionBar(ActionBar actionBar, Context context) {
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return false;
	}
}
