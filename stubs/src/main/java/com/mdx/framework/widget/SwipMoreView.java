// Stand-in for the UI framework the app is built on: a list row that slides sideways to reveal
// an action area. swipView() is the sliding front; moreView() is the area it uncovers, laid out
// under the right end of the front (left end for a right swipe) and as wide as it may slide.
package com.mdx.framework.widget;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public abstract class SwipMoreView extends FrameLayout {
	private final int mTouchSlop;
	private float mDownX, mDownY, mStartTranslation;
	private boolean mDragging;

	public SwipMoreView(Context context) {
		super(context);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public abstract View swipView();

	public abstract View moreView();

	public abstract boolean swipLeftAble();

	public abstract boolean swipRightAble();

	/** Closes the row: the front back in place, the action area hidden. */
	public void reset() {
		move(0);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				mDownX = ev.getX();
				mDownY = ev.getY();
				mDragging = false;
				mStartTranslation = swipView() == null ? 0 : swipView().getTranslationX();
				break;
			case MotionEvent.ACTION_MOVE:
				float dx = ev.getX() - mDownX;
				if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(ev.getY() - mDownY)
						&& (mStartTranslation != 0 || (dx < 0 ? swipLeftAble() : swipRightAble()))) {
					mDragging = true;
					if (getParent() != null) {
						getParent().requestDisallowInterceptTouchEvent(true);
					}
				}
				break;
			default:
				break;
		}
		return mDragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				return true;
			case MotionEvent.ACTION_MOVE:
				if (mDragging) {
					move(mStartTranslation + ev.getX() - mDownX);
				}
				return true;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				if (mDragging) {
					mDragging = false;
					View front = swipView();
					float width = moreWidth();
					// Opens when slid over half the action area, otherwise closes
					move(front != null && Math.abs(front.getTranslationX()) > width / 2 ? Math.signum(front.getTranslationX()) * width : 0);
				}
				return true;
			default:
				return super.onTouchEvent(ev);
		}
	}

	private float moreWidth() {
		View more = moreView();
		return more == null ? 0 : more.getWidth();
	}

	private void move(float translation) {
		View front = swipView();
		View more = moreView();
		float width = moreWidth();
		float min = swipLeftAble() ? -width : 0;
		float max = swipRightAble() ? width : 0;
		translation = Math.max(min, Math.min(max, translation));
		if (front != null) {
			front.setTranslationX(translation);
		}
		if (more != null) {
			more.setVisibility(translation == 0 ? View.INVISIBLE : View.VISIBLE);
		}
	}
}
