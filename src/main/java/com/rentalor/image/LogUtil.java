/*
 * Sends debug and error messages to Android's Log, gated by a private flag that stays true.
 */
package com.rentalor.image;

import android.util.Log;

public class LogUtil {
	
	private static String logTag = "LogManager";
	private static boolean enabled = true;
	
	public static void d(String tag, String msg) {
		if(enabled) {
			Log.d(tag, msg);
		}
	}
	
	public static void e(String tag, String msg) {
		if(enabled) {
			Log.e(tag, msg);
		}
	}
	
}
