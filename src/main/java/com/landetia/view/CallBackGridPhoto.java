/*
 * Abstract callback with two handlers, goReturnDo and goReturnDel, each taking an object.
 */
package com.landetia.view;

public abstract class CallBackGridPhoto {
	private static final long serialVersionUID = 1L;

	public abstract void goReturnDo(Object obj);

	public abstract void goReturnDel(Object obj);
}
