package com.zaldarel.superface.share.helper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;

/**
 * Hands text to WeChat with an ACTION_SEND intent aimed at its package.
 */
public class WeChatShareHelper {

    private final Activity activity;

    public WeChatShareHelper(Activity activity) {
        this.activity = activity;
    }

    public void share(String text, int flag) {
        send(activity, "com.tencent.mm", text);
    }

    /**
     * scene 0 is a chat, 1 the moments; each goes to WeChat's share screen for it.
     */
    public void shareWebPage(int scene, String title, String description, String url, Bitmap thumb) {
        // Only title and url, joined by a space, reach WeChat.
        send(activity, "com.tencent.mm", scene == 1 ? "com.tencent.mm.ui.tools.ShareToTimeLineUI"
                : "com.tencent.mm.ui.tools.ShareImgUI", title + " " + url);
    }

    static void send(Activity activity, String pkg, String text) {
        send(activity, pkg, null, text);
    }

    /**
     * Sends the text to pkg, to its screen cls when that is given.
     */
    static void send(Activity activity, String pkg, String cls, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // setPackage bypasses the chooser: only pkg may receive the intent.
        intent.setPackage(pkg);
        if (cls != null) {
            // Aims at that one screen; if pkg lacks it, startActivity throws and the catch below
            // logs it.
            intent.setClassName(pkg, cls);
        }
        try {
            // A missing app or screen is logged, not thrown, so callers need no check.
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w("share", pkg + " is not installed");
        }
    }
}
