package com.zaldarel.sdk.data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's stored settings: devKey, source and each ad seat's switch.
 */
public class SdkPreferences {

	private static SdkPreferences instance;
	private SharedPreferences prefs;

	private SdkPreferences(Context context) {
		// In private mode only this app reads the file.
		prefs = context.getSharedPreferences("elves_sdk", Context.MODE_PRIVATE);
	}

	public static synchronized SdkPreferences getInstance(Context context) {
		if (instance == null) {
			instance = new SdkPreferences(context);
		}
		return instance;
	}

	/** "" for a missing key. */
	public String getString(String key) {
		return prefs.getString(key, "");
	}

	public void putString(String key, String value) {
		// commit writes synchronously, so the value is on disk when this returns.
		prefs.edit().putString(key, value).commit();
	}
}
