/*
 * Wraps Android logging behind a static level. Debug logs only at level 4 or above, info at 3 and
 * error at 1, so at the initial 0 nothing is logged.
 */
package com.zaldarel.superface.util;

import android.util.Log;

public class Logger {
	private static int level = 0;

	public static void debug(String tag, String message) {
		if (level < 4) {
			return;
		} else {
			Log.d(tag, message);
		}
	}

	public static void info(String tag, String message) {
		if (level < 3) {
			return;
		} else {
			Log.i(tag, message);
		}
	}

	public static void error(String tag, String message) {
		if (level < 1) {
			return;
		} else {
			Log.e(tag, message);
		}
	}
}
