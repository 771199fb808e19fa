package com.zaldarel.sdk.data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Report URLs that could not be sent, kept joined by "###" until a send succeeds.
 */
public class ReportCache {

	private static ReportCache instance;
	private SharedPreferences prefs;
	/** 0 = send now, 1 = cache and then flush the cache, 2 = send now. */
	private int reportType = 0;

	private ReportCache(Context context) {
		prefs = context.getSharedPreferences("elves_report", Context.MODE_PRIVATE);
	}

	public static synchronized ReportCache getInstance(Context context) {
		if (instance == null) {
			instance = new ReportCache(context);
		}
		return instance;
	}

	/** A URL already kept is not added twice. */
	public synchronized void save(String url) {
		String data = getCachedData();
		// Padding both sides with "###" matches whole entries only, so "a" is not found inside
		// "ab".
		if (!("###" + data + "###").contains("###" + url + "###")) {
			prefs.edit().putString("urls", data.length() == 0 ? url : data + "###" + url).commit();
		}
	}

	public synchronized void delete(String url) {
		// e.g. removing "b" from "a###b###c" gives "###a###c###", and trimming the ends leaves
		// "a###c".
		String data = ("###" + getCachedData() + "###").replace("###" + url + "###", "###");
		prefs.edit().putString("urls", data.replaceAll("^(###)+|(###)+$", "")).commit();
	}

	public String getCachedData() {
		return prefs.getString("urls", "");
	}

	public String getCacheUrl() {
		// This is the oldest URL kept, since save appends at the end.
		return getCachedData().split("###")[0];
	}

	public int getReportType() {
		return reportType;
	}
}
