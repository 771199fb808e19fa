/*
 * Process-wide entry point. In onCreate it builds the preferences and favorites database,
 * configures the image cache, analytics and the ad Reporter, and publishes itself and the Reporter
 * through static fields. Fragments reach the preferences and database through getPrefs and
 * getDatabase on the Application, so both return null until onCreate has run.
 */
package com.zaldarel.superface.app;

import android.app.Application;
import android.content.Context;

import com.rentalor.widget.asyncimage.AsyncImageView;
import com.zaldarel.sdk.Reporter;
import com.zaldarel.sdk.util.Logger;
import com.zaldarel.superface.db.FavoriteManager;
import com.zaldarel.superface.util.ServerExceptionReporter;
import com.umeng.analytics.MobclickAgent;

import ljflx.becy.nuov;

public class SuperFaceApplication extends Application {

    private AppPreferences appPreferences;
    private FavoriteManager database;
    /**
     * Assigned in onCreate after the preferences exist, and null before that.
     */
    public static SuperFaceApplication instance;

    /**
     * Created near the end of onCreate. The list fragments call loadMaterial on it, so they depend
     * on onCreate having completed.
     */
    public static Reporter adManager;

    public AppPreferences getPrefs() {
        return appPreferences;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        nuov.s(this);
    }

    protected void initMobclick() {
        MobclickAgent.updateOnlineConfig(this);
        MobclickAgent.setDebugMode(false);
        //错误统计
        MobclickAgent.onError(this);
    }

    public FavoriteManager getDatabase() {
        return database;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appPreferences = new AppPreferences(this);
        instance = this;
        database = FavoriteManager.getInstance(this);
        ServerExceptionReporter.setContext(this);
        // The first size is 6 * 1024 * 1024 = 6,291,456 bytes. The disk size is 104,857,600 bytes,
        // placed in the external-storage folder from ImageCacheConfig.
        AsyncImageView.setCacheConfig(this, 6 * 1024 * 1024, ImageCacheConfig.imageCacheDir, 100L * 1024 * 1024); //100MB cache.
        AppConfig.init(this);
        initMobclick();
        // SdkInfoProvider keeps no context itself and reads device data through SdkState.context
        // when queried.
        adManager = new Reporter(getApplicationContext(), new SdkInfoProvider());
        Logger.setEnabled(false);
    }


}
