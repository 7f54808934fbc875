/*
 * Callback receiving a page position with its scroll offset fraction and offset in pixels.
 */
package com.landetia.newMenu;

/**
 * 页面滑动改变动画移动接口
 * 
 */
public interface OnPageScroll {
	public void OnPageScroll(int position, float positionOffset, int positionOffsetPixels);
}
