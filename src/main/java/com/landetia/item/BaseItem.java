/*
 * Base for list items that hold a content view and a context. findViewById searches only inside
 * contentview, which must be set before it is called.
 */
package com.landetia.item;

import android.content.Context;
import android.view.View;

public class BaseItem implements View.OnClickListener {

	protected View contentview;
	protected Context context;

	@Override
	public void onClick(View v) {

	}

	/**
	 * 查找子View
	 * 
	 * @param id 子View的id
	 * @return 找到的子View
	 */
	public View findViewById(int id) {
		return contentview.findViewById(id);
	}
}
