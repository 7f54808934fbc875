package com.dravera.taizhou.item;

import com.ab.util.HttpResponseListenerSon;

/**
 * Base of the app's row and popup holders: contentview, context, findViewById and onClick come
 * from com.landetia.item.BaseItem; as an HttpResponseListenerSon an item can pass itself to
 * HttpUtil.loadUrlPost and override onSuccess for the replies it cares about.
 */
public class BaseItem extends com.landetia.item.BaseItem implements HttpResponseListenerSon {

	/**
	 * The callbacks are empty, so an item overrides only the replies it handles. Start, finish and
	 * failures are ignored unless overridden.
	 */
	@Override
	public void onStart() {
	}

	@Override
	public void onFinish() {
	}

	@Override
	public void onFailure(int statusCode, String content, Throwable error) {
	}

	@Override
	public void onSuccess(String method, String content) {
	}
}
