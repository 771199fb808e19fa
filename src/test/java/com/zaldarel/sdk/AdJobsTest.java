/*
 * Robolectric tests that each build an AdTestSupport, which resets the SDK singletons, registers
 * with the StubServer and waits for a devKey. Most tests then call loadSeat2 to show seat 2 in a
 * FrameLayout and check one visible outcome: stored switches, rendered text and image, replay of a
 * kept answer while offline, signed reports re-sent after a failure, the click target, slot
 * rotation and close, and image preloading. Time moves only when until or idleFor drive the main
 * looper, so each assertion comes after one of those calls. The text and adView helpers read the
 * rendered views by id and by child position.
 */
package com.zaldarel.sdk;

import static com.zaldarel.sdk.AdTestSupport.AD1;
import static com.zaldarel.sdk.AdTestSupport.AD2;
import static com.zaldarel.sdk.AdTestSupport.idleFor;
import static com.zaldarel.sdk.AdTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldarel.sdk.data.DataManager;
import com.zaldarel.sdk.data.ReportCache;
import com.zaldarel.sdk.data.SdkPreferences;
import com.zaldarel.sdk.show.SingleLineView;
import com.zaldarel.sdk.util.SignUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.Map;
import java.util.TreeMap;

/** The SDK's jobs, each from its entry as the app runs it, against the stand-in ad server. */
@RunWith(RobolectricTestRunner.class)
public class AdJobsTest {

    /**
     * A missing id makes findViewById return null, so a wrong id fails here with a
     * NullPointerException.
     */
    private static String text(ViewGroup box, int id) {
        return ((TextView) box.findViewById(id)).getText().toString();
    }

    /**
     * Expects the SDK to put one wrapper ViewGroup at index 0 of box, with the SingleLineView as
     * that wrapper's first child; any other nesting fails with a ClassCastException.
     */
    private static SingleLineView adView(ViewGroup box) {
        return (SingleLineView) ((ViewGroup) box.getChildAt(0)).getChildAt(0);
    }

    @Test
    public void registrationOnStartStoresKeySourceAndSwitches() throws Exception {
        // The constructor blocks until devKey is non-empty, so registration has already written
        // every value read below.
        AdTestSupport sdk = new AdTestSupport();
        SdkPreferences prefs = SdkPreferences.getInstance(sdk.app);
        assertEquals("dk-20261212-0001", prefs.getString("devKey"));
        assertEquals("default", prefs.getString("source"));
        // Keys "2" and "3" hold JSON switch records, and the served registration expects status
        // "1" for the first and "0" for the second.
        assertEquals("1", new JSONObject(prefs.getString("2")).getString("status"));
        assertEquals("0", new JSONObject(prefs.getString("3")).getString("status"));
    }

    @Test
    public void seat2RendersTheAdAndOtherSeatsCallBackNone() throws Exception {
        AdTestSupport sdk = new AdTestSupport().loadSeat2();
        // The image arrives after the texts, so the test waits for the drawable before it reads
        // any pixels.
        until(() -> ((ImageView) sdk.box.findViewById(3)).getDrawable() != null);
        assertEquals("Orange Cat Stickers", text(sdk.box, 1));
        assertEquals("Fresh stickers every day", text(sdk.box, 2));
        Bitmap image = ((BitmapDrawable) ((ImageView) sdk.box.findViewById(3)).getDrawable()).getBitmap();
        // Compares the top-left pixel with the color of the served image, so a missing or wrong
        // bitmap fails.
        assertEquals(Color.rgb(230, 90, 20), image.getPixel(0, 0));

        FrameLayout other = new FrameLayout(sdk.activity);
        AdTestSupport.Events events = new AdTestSupport.Events();
        // Neither load is waited on, so both "none" callbacks must be recorded before loadMaterial
        // returns, and the container must stay empty.
        sdk.reporter.loadMaterial(sdk.activity, 3, other, events);
        sdk.reporter.loadMaterial(sdk.activity, 9, other, events);
        assertEquals(java.util.Arrays.asList("none", "none"), events.seen);
        assertEquals(0, other.getChildCount());
    }

    @Test
    public void offlineTheLastStoredAnswerIsRenderedAgain() throws Exception {
        // Set before loadSeat2 so the answer fetched during that load can be kept for the offline
        // load below.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AdTestSupport sdk = new AdTestSupport().loadSeat2();
        // From here every request gets a 404, so the second load can only render what the first
        // load kept.
        AdTestSupport.goOffline();
        try {
            FrameLayout again = new FrameLayout(sdk.activity);
            AdTestSupport.Events events = new AdTestSupport.Events();
            sdk.reporter.loadMaterial(sdk.activity, 2, again, events);
            until(() -> events.seen.contains("loaded"));
            // One more second of looper time lets the slot views be filled after the loaded
            // callback, as loadSeat2 also does.
            idleFor(1);
            assertEquals("Orange Cat Stickers", text(again, 1));
        } finally {
            // The property is process-wide, so it is cleared even when an assertion fails, or
            // later tests would stay offline.
            AdTestSupport.goOnline();
        }
    }

    @Test
    public void reportsAreSignedAndAFailedOneIsSentAgainLater() throws Exception {
        AdTestSupport sdk = new AdTestSupport().loadSeat2();
        ReportCache cache = ReportCache.getInstance(sdk.app);
        AdTestSupport.goOffline();
        try {
            adView(sdk.box).performClick();
            // reporttype=2 marks the click report; seeing it in the cache shows the failed send
            // was kept.
            until(() -> cache.getCachedData().contains("reporttype=2"));
        } finally {
            AdTestSupport.goOnline();
        }
        // The slot's exposure report may still have been on its way, and then it is kept too.
        String url = null;
        // Kept URLs are joined by "###". The loop keeps the last entry that contains reporttype=2,
        // and until above guarantees that at least one exists.
        for (String kept : cache.getCachedData().split("###")) {
            url = kept.contains("reporttype=2") ? kept : url;
        }
        assertTrue(url, url.startsWith("https://ads.example/ad/report.php?"));
        Map<String, String> params = new TreeMap<>();
        // Splits the query at the first '=' of each pair into a sorted map; values stay exactly as
        // written in the URL.
        for (String pair : url.substring(url.indexOf('?') + 1).split("&")) {
            params.put(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
        }
        assertEquals("5001", params.get("adindex"));
        // auth is taken out before re-signing because the signature covers every other parameter,
        // not itself.
        String auth = params.remove("auth");
        assertEquals(SignUtil.sign(params), auth);

        // Twenty seconds of looper time lets the later resend come due; with the server back
        // online it succeeds and empties the cache.
        idleFor(20);
        until(() -> cache.getCachedData().isEmpty());
    }

    @Test
    public void aClickOnAWebPageTargetOpensWebViewActivity() throws Exception {
        AdTestSupport sdk = new AdTestSupport().loadSeat2();
        // Seat 2's first slot targets a web page, so the click starts WebViewActivity with that
        // page in the webUrl extra.
        adView(sdk.box).performClick();
        Intent intent = shadowOf(sdk.activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("http://ads.example/ad/page.html", intent.getStringExtra("webUrl"));
        // Building the activity from the same intent checks that it loads the URL into the WebView
        // that is the content view's first child.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView web = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("http://ads.example/ad/page.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void slotsRotateEveryFiveSecondsAndTheAdClosesAfterCloseTime() throws Exception {
        AdTestSupport sdk = new AdTestSupport().loadSeat2();
        assertEquals("Orange Cat Stickers", text(sdk.box, 1));
        // loadSeat2 already idled 1 s, so the slot changes by 6 s after "loaded", and the new
        // slot's ad view holds 3 children.
        idleFor(5);
        assertEquals("Blue Sky Themes", text(sdk.box, 1));
        assertEquals(3, adView(sdk.box).getChildCount());
        assertFalse(sdk.events.seen.contains("closed"));
        // Closed has not fired at 6 s after "loaded" but has fired by 9 s (1 + 5 + 3).
        idleFor(3);
        assertTrue(sdk.events.seen.contains("closed"));
    }

    @Test
    public void theEntrysImagesArePreloaded() throws Exception {
        AdTestSupport sdk = new AdTestSupport();
        // Nothing waits for "loaded" here; the test only polls the imageLoader until both entry
        // images are cached.
        sdk.reporter.loadMaterial(sdk.activity, 2, sdk.box, sdk.events);
        DataManager data = DataManager.getInstance(sdk.app);
        until(() -> data.imageLoader.getBitmap(AD1) != null && data.imageLoader.getBitmap(AD2) != null);
        assertEquals(Color.rgb(40, 120, 220), data.imageLoader.getBitmap(AD2).getPixel(0, 0));
    }
}
