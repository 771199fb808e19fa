/*
 * Answers the AdInfo queries of the Reporter created in SuperFaceApplication. Identity answers are
 * constant strings, and device details are looked up again on each call. Every device lookup goes
 * through context(), which reads SdkState.context, so these getters work only once that static is
 * set. The two telephony identifiers fall back to an empty string when the permission is refused.
 */
package com.zaldarel.superface.app;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.zaldarel.sdk.AdInfo;
import com.zaldarel.sdk.state.SdkState;

/**
 * Fixed identity sent with ad requests; the user fields are empty and only the channel varies.
 * Device values are read from the application context the SDK was started with.
 */
public class SdkInfoProvider implements AdInfo {
    @Override
    public String getUserId() {
        return "";
    }

    @Override
    public String getUserType() {
        return "0";
    }

    @Override
    public String getUserName() {
        return "";
    }

    @Override
    public String getUserAvatar() {
        return "";
    }

    @Override
    public String getPlatform() {
        return "1";
    }

    @Override
    public String getAppName() {
        return "SUPEREMOJI";
    }

    @Override
    public String getAppVersion() {
        return "1.0.0";
    }

    @Override
    public String getChannel() {
        // Read on every call rather than cached, so it reports AppConfig.channel as it stands when
        // the SDK asks.
        return AppConfig.channel;
    }

    @Override
    public String getExtra() {
        return "";
    }

    @Override
    public String getAppId() {
        return "10086";
    }

    @Override
    public String getAppKey() {
        return "a3f9c2e71b4d8605";
    }

    @Override
    public String getImei() {
        try {
            // getDeviceId needs the phone-state permission. Without it a SecurityException is
            // thrown and caught below.
            return telephony().getDeviceId();
        } catch (SecurityException e) {
            // Refused to apps since Android 10.
            return "";
        }
    }

    @Override
    public String getImsi() {
        try {
            return telephony().getSubscriberId();
        } catch (SecurityException e) {
            // Same fallback as getImei when the subscriber id is refused.
            return "";
        }
    }

    @Override
    public String getMacAddress() {
        WifiManager wifi = (WifiManager) context().getSystemService(Context.WIFI_SERVICE);
        return wifi.getConnectionInfo().getMacAddress();
    }

    @Override
    public String getModel() {
        return Build.MODEL;
    }

    @Override
    public String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    @Override
    public String getPackageName() {
        return context().getPackageName();
    }

    @Override
    public String getNetworkType() {
        ConnectivityManager cm = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // With no active network getActiveNetworkInfo returns null, and this yields an empty
        // string. Otherwise it yields a type name such as WIFI or MOBILE.
        return info == null ? "" : info.getTypeName();
    }

    @Override
    public String getResolution() {
        DisplayMetrics dm = context().getResources().getDisplayMetrics();
        // Width then height in pixels for the current orientation. For example, a 1080 by 1920
        // portrait screen gives 1080*1920.
        return dm.widthPixels + "*" + dm.heightPixels;
    }

    private Context context() {
        // Uses the SDK's static context rather than one held here, so every device getter depends
        // on SdkState.context being non-null. getApplicationContext returns the app-wide context
        // even if an activity was stored.
        return SdkState.context.getApplicationContext();
    }

    private TelephonyManager telephony() {
        // Fetched again on each call and shared by getImei and getImsi.
        return (TelephonyManager) context().getSystemService(Context.TELEPHONY_SERVICE);
    }
}
