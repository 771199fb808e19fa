/*
 * Supplies the device and app fields an HTTP connector needs by implementing RequestConfig. Most
 * values come straight from AdInfo. The device key and source channel are read from SdkPreferences
 * under "devKey" and "source", the keys SwitchCallBack writes from the switch response. The SDK
 * version is a fixed string.
 */
package com.zaldarel.sdk.callback;

import com.zaldarel.sdk.AdInfo;
import com.zaldarel.sdk.data.SdkPreferences;
import com.zaldarel.sdk.net.RequestConfig;

public class RequestInfoProvider implements RequestConfig {

	private AdInfo appInfo;
	private SdkPreferences prefs;

	public RequestInfoProvider(AdInfo appInfo, SdkPreferences prefs) {
		this.appInfo = appInfo;
		this.prefs = prefs;
	}

	@Override
	public String getImei() {
		return appInfo.getImei();
	}

	@Override
	public String getImsi() {
		return appInfo.getImsi();
	}

	@Override
	public String getMacAddress() {
		return appInfo.getMacAddress();
	}

	@Override
	public String getDevKey() {
		return prefs.getString("devKey");
	}

	@Override
	public String getModel() {
		return appInfo.getModel();
	}

	@Override
	public String getOsVersion() {
		return appInfo.getOsVersion();
	}

	@Override
	public String getSdkVersion() {
		return "1.0.0";
	}

	@Override
	public String getAppKey() {
		return appInfo.getAppKey();
	}

	@Override
	public String getSource() {
		return prefs.getString("source");
	}

	@Override
	public String getPackageName() {
		return appInfo.getPackageName();
	}

	@Override
	public String getNetworkType() {
		return appInfo.getNetworkType();
	}

	@Override
	public String getResolution() {
		return appInfo.getResolution();
	}
}
