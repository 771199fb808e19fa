package com.zaldarel.superface.app;

import android.os.Environment;

import org.robolectric.shadows.ShadowEnvironment;

import stubserver.StubServer;

/**
 * The app as it starts on a device that is online (the stand-in server answers from the first
 * request on) and has its external storage mounted.
 */
public class ServedApplication extends SuperFaceApplication {

    @Override
    public void onCreate() {
        // StubServer.start throws a checked IOException, which onCreate cannot declare, so it is
        // rethrown unchecked.
        try {
            StubServer.start();
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Last, so that the server answers and the storage is mounted before the app's own start
        // runs.
        super.onCreate();
    }
}
