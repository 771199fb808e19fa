/*
 * Reports HTTP request failures to Umeng. Call setContext first, since reportHttpError does
 * nothing while the static context is null. Once the context is set, each call records an
 * analytics event. Only when a remote config switch is on does it build a text report with the
 * url, message, tag and fixed build info, log it as a warning and send it with reportError.
 */
package com.zaldarel.superface.util;

import android.content.Context;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;

/**
 * 服务端异常上报工具，用来将服务端异常上报到友盟
 * 
 */
public class ServerExceptionReporter {

	private static Context context;
	
	public static void setContext(Context c) {
		context = c;
	}

	public static void reportHttpError(String url, String message, String tag) {
		if (context != null) {
			MobclickAgent.onEvent(context, "serverExcepton", "HTTP Request Error");
			// 云参数中的开关，用来开启关闭上报服务端异常信息功能
			String serverExceptionCfg = MobclickAgent.getConfigParams(context, "上报服务端异常信息");
			// The remote parameter must equal exactly the string true; a missing value skips the
			// report.
			if ("true".equals(serverExceptionCfg)) {
				StringBuffer stringBuffer = new StringBuffer();
				stringBuffer.append("ServerException---->")
						.append("HTTP Request Error").append(", Exception message is as blow:").append("\n")
						.append("Url = ").append(url).append("\n").append("Detail reason: ")
						.append("\n").append(message).append("\n")
						.append(tag).append("\n").append("Device info:").append(
								"\n").append("VersionName = ").append("3.5.1").append(", VersionCode = ").append(81)
						.append(", Market = ").append("anzhuo");
				Log.w("ServerExceptionUtils", "reportException, " + "HTTP Request Error" + "; " + stringBuffer.toString());
				MobclickAgent.reportError(context, stringBuffer.toString());
			}
		}
	}
}
