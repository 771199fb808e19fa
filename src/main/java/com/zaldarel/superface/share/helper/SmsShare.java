package com.zaldarel.superface.share.helper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the SMS app with the text as the message body.
 */
public class SmsShare {

    private final Activity activity;

    public SmsShare(Activity activity) {
        this.activity = activity;
    }

    public void share(String body) {
        // An empty smsto: leaves the recipient for the user to choose.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
        intent.putExtra("sms_body", body);
        // Throws ActivityNotFoundException when no app handles SENDTO; it is not caught here.
        activity.startActivity(intent);
    }
}
