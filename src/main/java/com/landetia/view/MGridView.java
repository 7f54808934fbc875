/*
 * GridView that, while hasScrollBar is true, measures its height with an AT_MOST spec, so it can
 * grow to show every row instead of scrolling.
 */
package com.landetia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class MGridView extends GridView {

	public MGridView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public MGridView(Context context) {
		this(context, null);
	}

	public MGridView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public boolean hasScrollBar = true;

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (hasScrollBar) {
			// MeasureSpec packs the mode into the top two bits, so the size must fit in 30 bits.
			// Integer.MAX_VALUE >> 2 is the largest size that leaves the mode intact.
			int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
			super.onMeasure(widthMeasureSpec, expandSpec);
		} else {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}
}
