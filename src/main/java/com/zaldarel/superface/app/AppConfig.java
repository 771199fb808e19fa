package com.zaldarel.superface.app;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.umeng.analytics.MobclickAgent;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * App-wide settings, all static.
 */
public class AppConfig {

    /**
     * The channel id, read from the manifest's UMENG_CHANNEL meta-data by init.
     */
    public static String channel = "";

    /**
     * One thread, so each type's delete and insert jobs run in order and never interleave.
     */
    public static Executor executor = Executors.newSingleThreadExecutor();

    /**
     * The tab index ("0" to "4") another screen asks MainActivity to show on its next resume; "" for none.
     */
    public static String pendingTabIndex = "";

    /**
     * The online parameter kept for key.
     */
    public static String getConfigParam(Context context, String key) {
        // The value is whatever MobclickAgent holds for key.
        return MobclickAgent.getConfigParams(context, key);
    }

    /**
     * Call before reading channel; with no package info or no meta-data entry, channel keeps its
     * value, "" at start.
     */
    public static void init(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get("UMENG_CHANNEL") != null) {
                // String.valueOf, because a manifest meta-data value may come back as a number
                // rather than a string.
                channel = String.valueOf(info.metaData.get("UMENG_CHANNEL"));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
