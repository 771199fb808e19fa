package com.zaldarel.superface.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import com.gjsl.ouitwe.R;

/**
 * The launcher: shows the splash for a moment, then SplashFinishRunnable opens MainActivity.
 */
public class SplashScreenActivity extends Activity {

    /**
     * Cleared when the user leaves the splash early, so the runnable does not open MainActivity.
     */
    boolean shouldOpenMain = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Posted on a main-thread Handler; after 2000 ms the runnable opens MainActivity only if
        // shouldOpenMain is still true.
        new Handler().postDelayed(new SplashFinishRunnable(this), 2000);
    }

    @Override
    public void onBackPressed() {
        // Cleared before super, which finishes the activity, so the pending runnable sees false.
        shouldOpenMain = false;
        super.onBackPressed();
    }
}
