/*
 * Callbacks for an HTTP request's lifecycle, where success passes a state string with the content.
 */
package com.ab.util;

public interface HttpResponseListenerSon {
	public void onStart();

	public void onFinish();

	public void onFailure(int statusCode, String content, Throwable error);

	void onSuccess(String state, String content);
}
