// Stand-in for the andbase HTTP library's string reply listener: AbHttpClient calls these on the
// main looper, onStart first, then onSuccess or onFailure, then onFinish.
package com.ab.http;

public abstract class AbStringHttpResponseListener {

	public abstract void onStart();

	public abstract void onFinish();

	/** statusCode is 0 when no HTTP status came back (e.g. the connection failed). */
	public abstract void onFailure(int statusCode, String content, Throwable error);

	public abstract void onSuccess(int statusCode, String content);

	/** Progress of a multipart upload's body, called on the main looper as the bytes go out. */
	public void onProgress(long bytesWritten, long totalSize) {
	}
}
