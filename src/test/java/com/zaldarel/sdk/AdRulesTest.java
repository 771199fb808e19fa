package com.zaldarel.sdk;

import static com.zaldarel.sdk.AdTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.zaldarel.sdk.callback.AdvertCallback;
import com.zaldarel.sdk.callback.RequestCallback;
import com.zaldarel.sdk.config.AdConfig;
import com.zaldarel.sdk.data.ReportCache;
import com.zaldarel.sdk.material.AdClickListener;
import com.zaldarel.sdk.net.HttpConnector;
import com.zaldarel.sdk.net.callback.HttpCallBack;
import com.zaldarel.sdk.report.ReportManager;
import com.zaldarel.sdk.state.SdkState;
import com.zaldarel.sdk.util.SignUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** The rules and error paths the SDK's jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class AdRulesTest {

    @Test
    public void marketBrowserAndDownloadTargetsEachDoTheirAction() {
        Application app = RuntimeEnvironment.getApplication();
        new AdClickListener(app, "store@market://details?id=com.example.app", null).onClick(null);
        Intent market = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.example.app", market.getDataString());

        new AdClickListener(app, "browser@http://ads.example/ad/page.html", null).onClick(null);
        assertEquals("http://ads.example/ad/page.html", shadowOf(app).getNextStartedActivity().getDataString());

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
        cache.save(first);
        assertEquals(first + "###" + second, cache.getCachedData());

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
                answers.add(Looper.myLooper() == Looper.getMainLooper() ? t : "off main");
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                answers.add(Looper.myLooper() == Looper.getMainLooper() ? errorNo : "off main");
            }
        };
        HttpConnector connector = new HttpConnector(sdk.app, new com.zaldarel.sdk.callback.RequestInfoProvider(
                new com.zaldarel.superface.app.SdkInfoProvider(), com.zaldarel.sdk.data.SdkPreferences.getInstance(sdk.app)));
        connector.send("http://ads.example/ad/report.php", record);
        until(() -> answers.size() == 1);
        connector.send("http://ads.example/ad/missing.php", record);
        until(() -> answers.size() == 2);
        assertEquals(Arrays.asList("{\"status\":\"99\",\"return\":{\"data\":\"ok\"}}\n", 404), answers);
    }

    @Test
    public void aStoppedAdOrAFailureWithNothingStoredCallsBackFailed() throws Exception {
        List<AdConfig> shown = new ArrayList<>();
        AdvertCallback views = new AdvertCallback() {
            public void onNormalAd(AdConfig normalad) { shown.add(normalad); }
            public void onPopAd(AdConfig popad) { shown.add(popad); }
        };
        AdTestSupport.Events events = new AdTestSupport.Events();
        SdkState.entryType = "7";
        new RequestCallback(views, events).onSuccess("{\"status\":\"0\",\"return\":{\"data\":\"\"}}");
        assertEquals(Arrays.asList("failed"), events.seen);

        events.seen.clear();
        new RequestCallback(views, events).onFailure(new java.io.IOException(), 0, null);
        assertEquals("failed", events.seen.get(events.seen.size() - 1));
        assertTrue(shown.isEmpty());
    }
}
