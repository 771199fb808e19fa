/*
 * Stand-in for the update service's agent (com.umeng.update.UmengUpdateAgent): the service is not
 * rebuilt, and update() finds no update.
 */
package com.umeng.update;

import android.content.Context;
import android.util.Log;

public class UmengUpdateAgent {

    /**
     * Only logs; the real agent checks the update server for a newer version.
     */
    public static void update(Context context) {
        Log.i("UmengUpdateAgent", "no update found");
    }
}
