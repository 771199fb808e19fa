package com.zaldarel.sdk.net.callback;

/**
 * Answer of one HttpConnector request, called on the main thread.
 */
public class HttpCallBack {

	/** t is the response body as a String. */
	public void onSuccess(Object t) {
	}

	/** errorNo is the HTTP status, or 0 when no answer came. */
	public void onFailure(Throwable t, int errorNo, String strMsg) {
	}
}
