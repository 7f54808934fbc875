package com.landetia.view;

/**
 * 组件的返回回调接口，可以返回一个对象 回调返回的为一个对象
 * 
 */
public abstract class goReturn {

	/**
	 * 回调返回结果
	 */
	public abstract void go2Object(Object obj);
}
