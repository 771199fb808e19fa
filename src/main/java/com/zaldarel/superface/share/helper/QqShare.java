package com.zaldarel.superface.share.helper;

import android.app.Activity;

/**
 * Hands text to QQ with an ACTION_SEND intent aimed at its package.
 */
public class QqShare {

    private final Activity activity;

    public QqShare(Activity activity) {
        this.activity = activity;
    }

    public void share(String text) {
        // Goes through WeChatShareHelper.send with QQ's package, so a missing QQ only logs a
        // warning.
        WeChatShareHelper.send(activity, "com.tencent.mobileqq", text);
    }

    public void shareWebPage(String url, String text) {
        // The URL follows the text after a space, sent as plain text.
        WeChatShareHelper.send(activity, "com.tencent.mobileqq", text + " " + url);
    }
}
