// Stand-in for the UI framework the app is built on: the host activity that shows the
// fragment named by the intent extra "className", under a title bar when hasTitle() is true.
// There is no swipe-back gesture, so setSwipeBackEnable has nothing to turn off.
package com.mdx.framework.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.mdx.framework.widget.ActionBar;

public class MActivityActionbar extends FragmentActivity {
	/** Id of the container the fragment is added to (outside the app's and android's id ranges). */
	private static final int CONTENT_ID = 0x00ff1001;

	private ActionBar mActionBar;
	private MFragment mFragment;
	/** Nested fragments waiting for a result, by request code. */
	private final SparseArray<Fragment> mNested = new SparseArray<Fragment>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		if (hasTitle()) {
			mActionBar = new ActionBar(this);
			root.addView(mActionBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		}
		FrameLayout content = new FrameLayout(this);
		content.setId(CONTENT_ID);
		root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
		setContentView(root);

		Fragment restored = getSupportFragmentManager().findFragmentById(CONTENT_ID);
		if (restored instanceof MFragment) {
			mFragment = (MFragment) restored;
		} else {
			mFragment = newFragment(getIntent().getStringExtra("className"));
			getSupportFragmentManager().beginTransaction().add(CONTENT_ID, mFragment).commit();
		}
	}

	private MFragment newFragment(String className) {
		if (className == null) {
			throw new IllegalStateException("missing intent extra className");
		}
		try {
			return (MFragment) Class.forName(className).newInstance();
		} catch (Exception e) {
			throw new IllegalStateException("cannot create fragment " + className, e);
		}
	}

	protected boolean hasTitle() {
		return true;
	}

	/** The title bar, or null when this host has none. */
	public ActionBar getTitleBar() {
		return mActionBar;
	}

	/** The fragment this activity hosts. */
	public MFragment getMFragment() {
		return mFragment;
	}

	public void setSwipeBackEnable(boolean enable) {
	}

	/**
	 * support-v4 19.1.0 keys a fragment's request by the fragment's index in the activity's own
	 * manager, so the result of a fragment nested in another (a page of the home shell) would
	 * reach another fragment: the activity starts such a request and hands its result back.
	 */
	@Override
	public void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode) {
		if (fragment.getParentFragment() == null || requestCode == -1) {
			super.startActivityFromFragment(fragment, intent, requestCode);
			return;
		}
		mNested.put(requestCode, fragment);
		startActivityForResult(intent, requestCode);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Fragment nested = mNested.get(requestCode);
		if (nested == null) {
			super.onActivityResult(requestCode, resultCode, data);
			return;
		}
		mNested.remove(requestCode);
		nested.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (mFragment != null && mFragment.onKeyDown(keyCode, event)) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
