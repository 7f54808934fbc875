/*
 * Subclasses implement goReturnDo to receive the Dialog instance.
 */
package com.landetia.view;

import android.app.Dialog;

/**
 * 弹框回调：弹框显示前把弹框交给内容，内容可以自己关闭它
 */
public abstract class CallBackOnly {

	public abstract void goReturnDo(Dialog dialog);
}
