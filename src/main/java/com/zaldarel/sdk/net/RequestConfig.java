/*
 * Supplies the twelve values that HttpConnector.addParams appends to each URL, in this order; a
 * getter that returns null yields an empty parameter.
 */
package com.zaldarel.sdk.net;

/**
 * The values HttpConnector sends with every request.
 */
public interface RequestConfig {
	String getImei();
	String getImsi();
	String getMacAddress();
	String getDevKey();
	String getModel();
	String getOsVersion();
	String getSdkVersion();
	String getAppKey();
	String getSource();
	String getPackageName();
	String getNetworkType();
	String getResolution();
}
