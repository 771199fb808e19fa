/*
 * Ends the splash screen: it opens MainActivity only if shouldOpenMain is set when run() executes,
 * then finishes the splash activity in either case.
 */
package com.zaldarel.superface.activity;

import android.content.Intent;

  class SplashFinishRunnable implements Runnable {

    final SplashScreenActivity activity;

    SplashFinishRunnable(SplashScreenActivity activity) {
      super();
      this.activity = activity;
    }

    @Override
    public void run() {
      if (activity.shouldOpenMain) {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
      }
      activity.finish();
    }
  }
