/*
 * Builds a bottom-tab pager entirely in code: a ViewPager above a thin divider and a row of
 * equal-width tabs, each with an optional red dot. add fills four parallel lists, and onCreateView
 * turns each index into a tab and a page, so pages must be added before the view is created. Tab
 * taps and page swipes both go through check, which keeps current, the tab states and the host's
 * OnCheckChange callback in step.
 */
package com.landetia.newMenu;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部菜单 + 左右滑动的页面容器。页面在界面建立之前用 addContentView 加入；
 * 宿主实现 OnPageSelset、OnCheckChange、OnPageScroll 中的哪个，就收到哪个回调。
 */
public class SlidingFragment extends Fragment {

	private static final int COLOR_NORMAL = 0xff888888;
	private static final int COLOR_CHECKED = 0xff2f8ff0;

	/**
	 * Any object; callbacks are found by instanceof checks, so a host implementing none of the
	 * interfaces gets no calls.
	 */
	private Object host;
	/**
	 * These four lists share indexes: entry i of each belongs to page i.
	 */
	private List<Fragment> mFragments = new ArrayList<Fragment>();
	private List<String> mTitles = new ArrayList<String>();
	private List<Integer> mIcons = new ArrayList<Integer>();
	private List<Boolean> mShows = new ArrayList<Boolean>();
	private float fadeDegree = 0;
	private int offscreenPageLimit = 1;
	/**
	 * Not reset in onDestroyView, so a rebuilt view reopens on the same page.
	 */
	private int current = 0;

	private ViewPager mViewPager;
	private LinearLayout mLinearLayout_menu;
	private List<CheckedTextView> mTabs = new ArrayList<CheckedTextView>();
	private List<TextView> mDots = new ArrayList<TextView>();

	public SlidingFragment(Object host) {
		this.host = host;
	}

	/**
	 * 加一个页面和它的底部菜单
	 */
	public void addContentView(Fragment fragment, String title, int icon) {
		add(fragment, title, icon, false);
	}

	/**
	 * 加一个页面和它的底部菜单，菜单上先显示红点（调用处传 ""）
	 */
	public void addContentView(Fragment fragment, String title, int icon, String badge) {
		// The badge text is never read; this overload only starts the dot shown.
		add(fragment, title, icon, true);
	}

	private void add(Fragment fragment, String title, int icon, boolean show) {
		mFragments.add(fragment);
		mTitles.add(title);
		mIcons.add(icon);
		mShows.add(show);
	}

	/**
	 * 页面滑动时的渐隐程度，0 不渐隐，1 滑出一屏时完全透明
	 */
	public void setFadeDegree(float fadeDegree) {
		this.fadeDegree = fadeDegree;
	}

	public void setOffscreenPageLimit(int limit) {
		this.offscreenPageLimit = limit;
		// Before the view exists the value is only stored, and onCreateView applies it.
		if (mViewPager != null) {
			mViewPager.setOffscreenPageLimit(limit);
		}
	}

	/**
	 * 显示或隐藏第 index 个菜单上的红点
	 */
	public void setIsShow(boolean isShow, int index) {
		// Out-of-range indexes are ignored. The flag is stored even before the dots exist, so
		// addTab picks it up later.
		if (index < 0 || index >= mShows.size()) {
			return;
		}
		mShows.set(index, isShow);
		if (index < mDots.size()) {
			mDots.get(index).setVisibility(isShow ? View.VISIBLE : View.GONE);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		LinearLayout root = new LinearLayout(getActivity());
		root.setOrientation(LinearLayout.VERTICAL);
		root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));

		mViewPager = new ViewPager(getActivity());
		// The pager's fragments are attached to their container by its id, so the pager needs one.
		mViewPager.setId(View.generateViewId());
		// Height 0 with weight 1 gives the pager whatever the 54dp menu and the 1px line leave.
		root.addView(mViewPager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

		View line = new View(getActivity());
		line.setBackgroundColor(0xffdddddd);
		root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

		mLinearLayout_menu = new LinearLayout(getActivity());
		mLinearLayout_menu.setOrientation(LinearLayout.HORIZONTAL);
		mLinearLayout_menu.setBackgroundColor(Color.WHITE);
		root.addView(mLinearLayout_menu, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(54)));

		mTabs.clear();
		mDots.clear();
		for (int i = 0; i < mFragments.size(); i++) {
			addTab(i);
		}

		FragmentPagerAdapter mAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
			@Override
			public Fragment getItem(int position) {
				return mFragments.get(position);
			}

			@Override
			public int getCount() {
				return mFragments.size();
			}
		};
		mViewPager.setAdapter(mAdapter);
		mViewPager.setOffscreenPageLimit(offscreenPageLimit);
		mViewPager.setPageTransformer(false, new ViewPager.PageTransformer() {
			@Override
			public void transformPage(View page, float position) {
				// Alpha falls off with distance from the centre, capped at one page: with
				// fadeDegree 0.5, a page at position 0.5 gets 0.75, and any page a full screen or
				// more away gets 0.5.
				page.setAlpha(1 - fadeDegree * Math.min(1, Math.abs(position)));
			}
		});
		mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				check(position);
				if (host instanceof OnPageSelset) {
					((OnPageSelset) host).OnPageSelseTed(position);
				}
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				if (host instanceof OnPageScroll) {
					((OnPageScroll) host).OnPageScroll(position, positionOffset, positionOffsetPixels);
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
		// check is also called directly so the tabs are marked even when the pager reports no page
		// change, as when the saved page is 0; because current is unchanged, the host gets no
		// OnCheckChange from this call.
		mViewPager.setCurrentItem(current, false);
		check(current);
		return root;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// These are cleared so that later setOffscreenPageLimit, setIsShow and tab-click calls
		// skip views that no longer exist; the page lists stay for the next onCreateView.
		mViewPager = null;
		mLinearLayout_menu = null;
		mTabs.clear();
		mDots.clear();
	}

	private void addTab(final int index) {
		FrameLayout mFrameLayout = new FrameLayout(getActivity());
		CheckedTextView mTextView = new CheckedTextView(getActivity());
		mTextView.setId(View.generateViewId());
		mTextView.setGravity(Gravity.CENTER);
		mTextView.setText(mTitles.get(index));
		mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
		mTextView.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_checked}, {}},
				new int[]{COLOR_CHECKED, COLOR_NORMAL}));
		// Icon 0 means no icon; any other value is drawn above the title.
		if (mIcons.get(index) != 0) {
			mTextView.setCompoundDrawablesWithIntrinsicBounds(0, mIcons.get(index), 0, 0);
		}
		mTextView.setPadding(0, dp(4), 0, dp(4));
		mTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mViewPager != null) {
					mViewPager.setCurrentItem(index, false);
				}
				check(index);
			}
		});
		mFrameLayout.addView(mTextView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));

		TextView mTextView_dot = new TextView(getActivity());
		GradientDrawable red = new GradientDrawable();
		red.setShape(GradientDrawable.OVAL);
		red.setColor(Color.RED);
		mTextView_dot.setBackground(red);
		// An 8dp dot at the top centre, shifted 16dp right by its left margin and 4dp down.
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(dp(8), dp(8), Gravity.TOP | Gravity.CENTER_HORIZONTAL);
		lp.leftMargin = dp(16);
		lp.topMargin = dp(4);
		mTextView_dot.setVisibility(mShows.get(index) ? View.VISIBLE : View.GONE);
		mFrameLayout.addView(mTextView_dot, lp);

		mLinearLayout_menu.addView(mFrameLayout, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
		mTabs.add(mTextView);
		mDots.add(mTextView_dot);
	}

	/**
	 * 选中第 index 个菜单，选中项变化时通知宿主
	 */
	private void check(int index) {
		// changed is taken before current is overwritten, so only a move to a different tab
		// notifies the host.
		boolean changed = index != current;
		current = index;
		for (int i = 0; i < mTabs.size(); i++) {
			mTabs.get(i).setChecked(i == index);
			mTabs.get(i).setSelected(i == index);
		}
		// The size check stops the callback when no tabs are built. The event passed is the tab's
		// generated view id, which differs after each rebuild.
		if (changed && host instanceof OnCheckChange && index < mTabs.size()) {
			((OnCheckChange) host).onCheckedChanged(mTabs.get(index).getId(), index);
		}
	}

	private int dp(int v) {
		// Converts dp to pixels for this screen, truncating: 54dp at density 2.0 is 108px.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
	}
}
