/*
 * Holds process-wide mutable fields shared across the SDK: context, window and root view, screen
 * metrics filled by DensityUtil.initScreenMetrics, ad configuration, and layout flags. Nothing
 * synchronizes access.
 */
package com.zaldarel.sdk.state;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.zaldarel.sdk.config.AdConfig;

import java.util.List;

public final class SdkState {
	public static String entryType = "";

	/**
	 * Computed once at class load from the external storage root.
	 */
	public static final String elvesDir = Environment
			.getExternalStorageDirectory().getAbsolutePath() + "/elves/";

	public static Context context;

	public static WindowManager windowManager;

	public static ViewGroup rootView;
	// 屏幕密度
	public static float density;

	public static AdConfig adParams;

	public static int screenWidth, screenHeight;

	public static Handler handler;

	public static Runnable runnable;

	public static boolean useWidthScale = false;

	/**
	 * MaterialUtil.applyAdContainer centers one container when this is true and clears it.
	 */
	public static boolean centerPending = false;

	public static List cachedList = null;

	public static boolean dayMode = true;

	public static int selectedIndex = -1;
}
