package com.zaldarel.sdk;

/**
 * The caller's identity and device values, handed to the SDK with new Reporter(context, adInfo).
 */
public interface AdInfo {
	/**
	 * All values are strings; numeric ones such as the OS version are passed as text too.
	 */
	String getAppId();
	String getAppKey();
	String getChannel();
	String getImei();
	String getImsi();
	String getMacAddress();
	String getModel();
	String getOsVersion();
	String getPackageName();
	String getNetworkType();
	String getResolution();
	String getUserId();
	String getUserType();
	String getUserName();
	String getUserAvatar();
	String getPlatform();
	String getAppName();
	String getAppVersion();
	String getExtra();
}
