/*
 * Stand-in for the analytics service's agent (com.umeng.analytics.MobclickAgent): the service is not
 * rebuilt. Events, sessions and errors are written to the log; getConfigParams answers the online
 * parameter kept for a key, "" when none is kept, and only a test's own call to setConfigParam keeps one.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class MobclickAgent {

    private static final String TAG = "MobclickAgent";
    private static final Map<String, String> configParams = new HashMap<String, String>();

    public static void onResume(Context context) {
        Log.i(TAG, "session resume: " + context.getClass().getName());
    }

    public static void onPause(Context context) {
        Log.i(TAG, "session pause: " + context.getClass().getName());
    }

    public static void onEvent(Context context, String eventId, String label) {
        Log.i(TAG, "event " + eventId + ": " + label);
    }

    public static void updateOnlineConfig(Context context) {
        // Fetches nothing, unlike the real agent, which downloads the online parameters from the
        // service.
        Log.i(TAG, "online config: " + configParams.size() + " parameters kept");
    }

    public static void setDebugMode(boolean debug) {
        Log.i(TAG, "debug mode " + debug);
    }

    public static void onError(Context context) {
        Log.i(TAG, "error reporting on");
    }

    public static void reportError(Context context, String error) {
        Log.e(TAG, "error: " + error);
    }

    public static synchronized String getConfigParams(Context context, String key) {
        String value = configParams.get(key);
        return value == null ? "" : value;
    }

    /** Keeps an online parameter; only tests call it. */
    public static synchronized void setConfigParam(String key, String value) {
        configParams.put(key, value);
    }
}
