/*
 * Keeps one HttpConnector behind a lazily created singleton, configured with one retry, a
 * 60-second timeout and UTF-8. Its three send methods all pass the URL and callback to the same
 * connector call, so none of them chooses an HTTP method itself.
 */
package com.zaldarel.sdk.callback;

import android.content.Context;

import com.zaldarel.sdk.AdInfo;
import com.zaldarel.sdk.data.SdkPreferences;
import com.zaldarel.sdk.net.HttpConnector;
import com.zaldarel.sdk.net.callback.HttpCallBack;
import com.zaldarel.sdk.util.DensityUtil;

public class RequestManager extends DensityUtil {

	private static RequestManager instance;

	private HttpConnector httpClient;

	private RequestManager(Context context, AdInfo appInfo, SdkPreferences prefs) {
		SdkPreferences contextPrefs = SdkPreferences.getInstance(context);

		httpClient = new HttpConnector(context, new RequestInfoProvider(appInfo, contextPrefs));
		httpClient.setRetryCount(1);
		httpClient.setTimeout(60 * 1000);
		httpClient.setCharset("utf-8");
	}

	/**
	 * Only the first call's arguments build the connector; later calls return that instance and
	 * ignore what they pass.
	 */
	public static RequestManager getInstance(Context context, AdInfo appInfo, SdkPreferences prefs) {
		if (null == instance) {
			instance = new RequestManager(context, appInfo, prefs);
		}
		return instance;
	}

	public void postRequest(String url, HttpCallBack callBack) {
		httpClient.send(url, callBack);
	}

	public void getRequest(String url, HttpCallBack callBack) {
		httpClient.send(url, callBack);
	}
	
	public void sendRequest(String url, HttpCallBack callBack) { 
		httpClient.send(url, callBack);
	}
}
