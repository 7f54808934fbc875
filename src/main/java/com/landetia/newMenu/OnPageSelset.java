/*
 * SlidingFragment calls this with the page index a swipe settles on.
 */
package com.landetia.newMenu;

/**
 * 页面选中改变接口
 * 
 */
public interface OnPageSelset {
	public void OnPageSelseTed(int position);
}
