package com.zaldarel.sdk.data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The DownloadManager ids of the downloads an ad click started, with their start time.
 */
public class DownloadRecorder {

	private static DownloadRecorder instance;
	private SharedPreferences prefs;

	private DownloadRecorder(Context context) {
		prefs = context.getSharedPreferences("elves_down", Context.MODE_PRIVATE);
	}

	public static synchronized DownloadRecorder getInstance(Context context) {
		if (instance == null) {
			instance = new DownloadRecorder(context);
		}
		return instance;
	}

	public void record(long downloadId) {
		// Keyed by the id as text, e.g. id 42 maps "42" to the current millis; commit writes
		// synchronously.
		prefs.edit().putLong(String.valueOf(downloadId), System.currentTimeMillis()).commit();
	}
}
