package com.zaldarel.superface.util;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class CommonUtils {

    public static boolean isKeyboardShowing(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // True while an editor is connected to the input method, taken here as the keyboard
        // showing.
        return imm.isAcceptingText();
    }

    /**
     * Shows the soft keyboard for view when visible is true, hides it otherwise.
     */
    public static void setKeyboardVisible(Context context, View view, boolean visible) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (visible) {
            imm.showSoftInput(view, 0);
        } else {
            // Hiding uses the view's window token, so view must be attached to a window.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // A network can be active yet not connected; only connected counts.
        return info != null && info.isConnected();
    }

    /**
     * The whole asset as UTF-8 text, or null when it cannot be read.
     */
    public static String readAsset(Context context, String fileName) {
        try {
            // readAll closes the stream, also after a read error.
            return readAll(context.getAssets().open(fileName));
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The body of an HTTP GET of url; throws on a failed request or a non-2xx answer.
     */
    public static String httpGet(String url) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Integer division: 200 to 299 give 2 and pass; 404 gives 4 and throws, as does any
            // 3xx or 5xx.
            if (conn.getResponseCode() / 100 != 2) {
                throw new IOException("HTTP " + conn.getResponseCode() + " for " + url);
            }
            return readAll(conn.getInputStream());
        } finally {
            // Runs after the body is read or the error thrown.
            conn.disconnect();
        }
    }

    /**
     * The answer to httpGetAsync, on the main thread: the body, or the error and a null body.
     */
    public interface HttpResult {
        void onResult(String body, Exception error);
    }

    /**
     * GETs url off the main thread; a failure is reported as a server exception under tag.
     */
    public static void httpGetAsync(final String url, final String tag, final HttpResult result) {
        // Bound to the main looper, so the answer reaches result on the UI thread whatever thread
        // called.
        final Handler handler = new Handler(Looper.getMainLooper());
        // One new thread per call, with no way to cancel it.
        new Thread() {
            @Override
            public void run() {
                String body = null;
                Exception error = null;
                try {
                    body = httpGet(url);
                } catch (Exception e) {
                    ServerExceptionReporter.reportHttpError(url, e.toString(), tag);
                    error = e;
                }
                // Copied into finals for the Runnable below.
                final String answer = body;
                final Exception failure = error;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        result.onResult(answer, failure);
                    }
                });
            }
        }.start();
    }

    private static String readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // 4096-byte reads; the whole body is held in memory.
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            // Decoded as UTF-8 whatever charset the server names.
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }

    public static int dpToPx(Context context, int dp) {
        // +0.5 rounds to nearest for non-negative dp: 60 dp at density 2.625 is 157.5, giving 158.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
