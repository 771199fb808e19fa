/*
 * Robolectric tests that call SDK parts directly rather than through a seat load. They cover
 * click-target dispatch in AdClickListener, SignUtil's signature over sorted keys, ReportCache
 * de-duplication and flushing, HttpConnector's callback thread and error code, RequestCallback
 * after an empty or failed answer, SwitchCallBack with no switches, PosParser without adPosType,
 * and AdvertManager with a container type that adds no view. servedAnswer and servedPosition read
 * the very file the StubServer returns for get.php, so parsing is checked on the same JSON the
 * server sends. Tests that need registration or fresh singletons create an AdTestSupport first.
 */
package com.zaldarel.sdk;

import static com.zaldarel.sdk.AdTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.zaldarel.sdk.callback.AdvertCallback;
import com.zaldarel.sdk.callback.RequestCallback;
import com.zaldarel.sdk.callback.SwitchCallBack;
import com.zaldarel.sdk.config.AdConfig;
import com.zaldarel.sdk.config.AdContainer;
import com.zaldarel.sdk.data.ReportCache;
import com.zaldarel.sdk.data.SdkPreferences;
import com.zaldarel.sdk.material.AdClickListener;
import com.zaldarel.sdk.material.AdvertManager;
import com.zaldarel.sdk.net.HttpConnector;
import com.zaldarel.sdk.net.callback.HttpCallBack;
import com.zaldarel.sdk.parser.PosParser;
import com.zaldarel.sdk.report.ReportManager;
import com.zaldarel.sdk.state.SdkState;
import com.zaldarel.sdk.util.SignUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** The rules and error paths the SDK's jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class AdRulesTest {

    /** The stand-in ad server's answer to every ad request. */
    private static String servedAnswer() throws Exception {
        // The path is relative, so it resolves against the working directory and the tests must
        // run from the project root.
        return new String(Files.readAllBytes(Paths.get("stubs/www/ads.example/ad/get.php")), "UTF-8");
    }

    private static JSONObject servedPosition() throws Exception {
        // The position is at return.data of the answer; a missing key throws JSONException and
        // fails the test.
        return new JSONObject(servedAnswer()).getJSONObject("return").getJSONObject("data");
    }

    @Test
    public void marketBrowserAndDownloadTargetsEachDoTheirAction() {
        Application app = RuntimeEnvironment.getApplication();
        // A target is written "kind@url". "store" opens the URL with ACTION_VIEW, and a null view
        // is enough for onClick here.
        new AdClickListener(app, "store@market://details?id=com.example.app", null).onClick(null);
        Intent market = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.example.app", market.getDataString());

        new AdClickListener(app, "browser@http://ads.example/ad/page.html", null).onClick(null);
        assertEquals("http://ads.example/ad/page.html", shadowOf(app).getNextStartedActivity().getDataString());

        // "down" starts no activity; it records one entry in the elves_down preferences and
        // enqueues one DownloadManager request.
        new AdClickListener(app, "down@http://img.example/ads/ad1.png", null).onClick(null);
        Map<String, ?> recorded = app.getSharedPreferences("elves_down", Context.MODE_PRIVATE).getAll();
        assertEquals(1, recorded.size());
        assertEquals(1, shadowOf(app.getSystemService(android.app.DownloadManager.class)).getRequestCount());
    }

    @Test
    public void signatureIsTakenOverTheSortedParameters() {
        Map<String, String> params = new TreeMap<>();
        params.put("c", "3");
        params.put("a", "1");
        params.put("b", "2");
        // TreeMap iterates a, b, c whatever the insertion order, so the expected value depends
        // only on the keys and values.
        assertEquals("5658ad3d", SignUtil.sign(params));
    }

    @Test
    public void keptReportsAreStoredOnceAndAllSentAfterASuccess() throws Exception {
        AdTestSupport sdk = new AdTestSupport();
        ReportCache cache = ReportCache.getInstance(sdk.app);
        String first = "http://ads.example/ad/report.php?adresid=5001&reporttype=1";
        String second = "http://ads.example/ad/report.php?adresid=5002&reporttype=1";
        cache.save(first);
        cache.save(second);
        // Saving first again adds nothing; entries keep the order of their first save.
        cache.save(first);
        assertEquals(first + "###" + second, cache.getCachedData());

        // sendCachedReports sends each kept URL, and the cache empties once they succeed.
        ReportManager.getInstance(sdk.app, null).sendCachedReports();
        until(() -> cache.getCachedData().isEmpty());
    }

    @Test
    public void answersComeOnTheMainThreadWithTheBodyOrTheHttpStatus() throws Exception {
        AdTestSupport sdk = new AdTestSupport();
        List<Object> answers = new ArrayList<>();
        HttpCallBack record = new HttpCallBack() {
            @Override
            public void onSuccess(Object t) {
                // Records the value only when called on the main looper's thread, else "off main",
                // so a callback from a worker thread breaks the list comparison.
                answers.add(Looper.myLooper() == Looper.getMainLooper() ? t : "off main");
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                answers.add(Looper.myLooper() == Looper.getMainLooper() ? errorNo : "off main");
            }
        };
        HttpConnector connector = new HttpConnector(sdk.app, new com.zaldarel.sdk.callback.RequestInfoProvider(
                new com.zaldarel.superface.app.SdkInfoProvider(), com.zaldarel.sdk.data.SdkPreferences.getInstance(sdk.app)));
        // report.php succeeds with its body as a String that includes the trailing newline.
        connector.send("http://ads.example/ad/report.php", record);
        until(() -> answers.size() == 1);
        // missing.php reaches onFailure with the HTTP status 404 as errorNo.
        connector.send("http://ads.example/ad/missing.php", record);
        until(() -> answers.size() == 2);
        assertEquals(Arrays.asList("{\"status\":\"99\",\"return\":{\"data\":\"ok\"}}\n", 404), answers);
    }

    @Test
    public void aStoppedAdDropsTheStoredAnswerSoAFailureCallsBackFailed() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        List<AdConfig> shown = new ArrayList<>();
        AdvertCallback views = new AdvertCallback() {
            public void onNormalAd(AdConfig normalad) { shown.add(normalad); }
            public void onPopAd(AdConfig popad) { shown.add(popad); }
        };
        AdTestSupport.Events events = new AdTestSupport.Events();
        SdkState.entryType = "7";
        // The full answer calls loaded and passes one AdConfig to views; the status "0" answer
        // with empty data then calls failed.
        new RequestCallback(views, events).onSuccess(servedAnswer());
        new RequestCallback(views, events).onSuccess("{\"status\":\"0\",\"return\":{\"data\":\"\"}}");
        assertEquals(Arrays.asList("loaded", "failed"), events.seen);

        events.seen.clear();
        // The empty answer dropped the kept one, so a network failure has nothing to fall back on:
        // it calls failed and shown stays at 1.
        new RequestCallback(views, events).onFailure(new java.io.IOException(), 0, null);
        assertEquals("failed", events.seen.get(events.seen.size() - 1));
        assertEquals(1, shown.size());
    }

    @Test
    public void aRegistrationAnswerWithNoSwitchesStillKeepsTheDeviceKey() throws Exception {
        AdTestSupport sdk = new AdTestSupport();
        // data holds only devKey and no switch records, yet the key is still stored.
        new SwitchCallBack(sdk.app).onSuccess("{\"status\":\"99\",\"return\":{\"data\":{\"devKey\":\"k9\"}}}");
        assertEquals("k9", SdkPreferences.getInstance(sdk.app).getString("devKey"));
    }

    @Test
    public void aPositionWithoutAdPosTypeParsesAndKeepsItsSubEntries() throws Exception {
        JSONObject position = servedPosition();
        // Without adPosType the parser has to take its other path, and the sub entries must still
        // come through.
        position.remove("adPosType");
        // A sub entry wraps a position the way an answer does: return holds a JSON string whose
        // data is itself the position as a string, and subEntryData is a string mapping s1 to that
        // object. The parsed s1 carries the served position's id "201".
        JSONObject sub = new JSONObject().put("return", new JSONObject().put("data", position.toString()).toString());
        position.put("subEntryData", new JSONObject().put("s1", sub).toString());
        AdConfig config = new PosParser().parsePos(position);
        assertEquals("201", ((AdConfig) config.getSubEntries().get("s1")).getId());
    }

    @Test
    public void aContainerTypeWithNoViewAddsNoContent() throws Exception {
        AdTestSupport sdk = new AdTestSupport();
        JSONObject position = servedPosition();
        position.getJSONObject("entrySet").put("parentType", "3");
        AdContainer request = new AdContainer();
        request.setContext(sdk.activity);
        request.setHost(sdk.events);
        request.setContainer(sdk.box);
        SdkState.useWidthScale = false;
        AdvertManager ads = AdvertManager.getInstance(sdk.app, null);
        ads.load(request);
        // onNormalAd is called directly with no network; loaded still fires, but parentType "3"
        // leaves box with no children.
        ads.onNormalAd(new PosParser().parsePos(position));
        assertEquals(Arrays.asList("loaded"), sdk.events.seen);
        assertEquals(0, sdk.box.getChildCount());
    }
}
