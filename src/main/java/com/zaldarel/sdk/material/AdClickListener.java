/*
 * Turns a click on an ad view into one action chosen by the start of the target string: open an
 * app store link, enqueue a download, show a page in WebViewActivity, or hand the link to a
 * browser. Every action uses the text after the first "@" as its address. The report callback is
 * told before any action runs.
 */
package com.zaldarel.sdk.material;

import android.annotation.TargetApi;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.zaldarel.sdk.WebViewActivity;
import com.zaldarel.sdk.data.DownloadRecorder;
import com.zaldarel.sdk.report.ReportCallback;
import com.zaldarel.sdk.util.Logger;

public class AdClickListener implements View.OnClickListener {
    private Context context;
    private DownloadManager downloadManager;
    private String target;
    private ReportCallback listener;

    public AdClickListener(Context context, String target, ReportCallback listener) {
        this.context = context;
        this.target = target;
        this.listener = listener;
    }

    private String stripPrefix(String target) {
        return target.contains("@") ? target.substring(target.indexOf("@") + 1) : target;
    }

    private void openStore() {
        Logger.error(true, "ListenerManager", "事件监听===打开应用市场");
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(this.stripPrefix(this.target)));
            // Starting an activity from a context that is not an Activity requires a new task, and
            // this context is not known to be one.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.context.startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(this.context, "设备上没有安装应用市场", Toast.LENGTH_LONG).show();
        }

    }

    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    private void startDownload() {
        this.downloadManager = (DownloadManager) this.context.getSystemService(Context.DOWNLOAD_SERVICE);
        Uri uri = Uri.parse(this.stripPrefix(this.target));
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        request.setVisibleInDownloadsUi(true);
        // Taken from the whole target, not the stripped address, so the name is whatever follows
        // the last "/", such as "a.apk" in the example above.
        String fileName = this.target.substring(this.target.lastIndexOf("/") + 1);
        // Since Android 10 only the standard folders are accepted, so elves/down lies under Download.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "elves/down/" + fileName);
        long downloadId = downloadManager.enqueue(request);
        // The id returned by enqueue is handed to DownloadRecorder, which keeps it for this
        // download.
        DownloadRecorder.getInstance(context).record(downloadId);
    }

    private void openWebPage() {
        Logger.error(true, "ListenerManager", "事件监听===打开网页");
        Intent intent = new Intent(this.context, WebViewActivity.class);
        intent.putExtra("webUrl", this.stripPrefix(this.target));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.context.startActivity(intent);
    }

    private void openBrowser() {
        Logger.error(true, "ListenerManager", "事件监听===打开网页2222");
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(this.stripPrefix(this.target)));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.context.startActivity(intent);
    }

    public void onClick(View view) {
        // The callback is told first, so it fires even when the action below throws or no prefix
        // matches.
        if (this.listener != null) {
            this.listener.onFinished();
        }

        // Branches are tested in order with startsWith, so the first prefix that matches wins.
        if (this.target.startsWith("store")) {
            this.openStore();
        } else if (this.target.startsWith("down")) {
            this.startDownload();
        } else if (this.target.startsWith("downer")) {
        } else if (this.target.startsWith("http")) {
            this.openWebPage();
        } else if (this.target.startsWith("browser")) {
            this.openBrowser();
        } else if (this.target.startsWith("mod")) {
            ;
        }

    }
}
