/*
 * Harness shared by the SDK tests. The constructor starts the StubServer, nulls the static
 * instance field of each SDK singleton, initialises AppConfig and a Reporter in the app's order,
 * builds an Activity holding the FrameLayout box, and blocks until registration stores a devKey.
 * loadSeat2 then shows seat 2 in box. until runs queued main-looper tasks in real time while
 * background work finishes, idleFor advances the looper clock without real waiting, and goOffline
 * and goOnline switch the folder the server answers from.
 */
package com.zaldarel.sdk;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.FrameLayout;

import com.zaldarel.sdk.callback.RequestManager;
import com.zaldarel.sdk.data.DataCache;
import com.zaldarel.sdk.data.DataManager;
import com.zaldarel.sdk.data.DownloadRecorder;
import com.zaldarel.sdk.data.ReportCache;
import com.zaldarel.sdk.data.SdkPreferences;
import com.zaldarel.sdk.material.AdvertManager;
import com.zaldarel.sdk.material.MaterialManager;
import com.zaldarel.sdk.material.ResourcePreloader;
import com.zaldarel.sdk.report.ReportManager;
import com.zaldarel.sdk.show.PortraitAdapter;
import com.zaldarel.superface.app.AppConfig;
import com.zaldarel.superface.app.SdkInfoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** Starts the SDK as the app does, against the stand-in ad server, and drives the main looper. */
class AdTestSupport {

    /**
     * The two served image URLs, used as keys into DataManager's imageLoader.
     */
    static final String AD1 = "http://img.example/ads/ad1.png";
    static final String AD2 = "http://img.example/ads/ad2.png";

    /** Records what the SDK tells the app. */
    static class Events implements MaterialCallback {
        /**
         * Callbacks are appended in the order they arrive, and repeats are kept, so tests can
         * compare whole lists.
         */
        final List<String> seen = new ArrayList<>();
        public void onMaterialLoaded() { seen.add("loaded"); }
        public void onMaterialLoadFailed() { seen.add("failed"); }
        public void onMaterialClicked() { seen.add("clicked"); }
        public void onNoMaterial() { seen.add("none"); }
        public void onMaterialClosed() { seen.add("closed"); }
    }

    Application app;
    Reporter reporter;
    Activity activity;
    FrameLayout box;
    Events events = new Events();

    /** As SuperFaceApplication.onCreate: AppConfig.init, then new Reporter; waits for registration. */
    AdTestSupport() throws Exception {
        // Started before any SDK object, so the registration that the Reporter constructor begins
        // can reach the server.
        StubServer.start();
        // The SDK's singletons outlive a test; each test starts from a fresh process state.
        for (Class<?> c : new Class<?>[] {RequestManager.class, AdvertManager.class, ReportManager.class,
                MaterialManager.class, PortraitAdapter.class, ResourcePreloader.class, DataManager.class,
                SdkPreferences.class, ReportCache.class, DataCache.class, DownloadRecorder.class}) {
            // Every listed class must declare a static field named instance, or getDeclaredField
            // throws and the constructor fails.
            Field f = c.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
        app = RuntimeEnvironment.getApplication();
        AppConfig.init(app);
        reporter = new Reporter(app, new SdkInfoProvider());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        box = new FrameLayout(activity);
        activity.setContentView(box);
        // Registration finishes off the main thread and posts back, so until keeps idling the
        // looper until devKey is set, or fails after 10 s.
        until(() -> SdkPreferences.getInstance(app).getString("devKey").length() > 0);
    }

    /** As the fragments do: seat 2 into the container; waits until the first slot is shown. */
    AdTestSupport loadSeat2() throws Exception {
        reporter.loadMaterial(activity, 2, box, events);
        // After loaded, one second of looper time lets the first slot's views be filled before
        // tests read them.
        until(() -> events.seen.contains("loaded"));
        idleFor(1);
        return this;
    }

    static void until(BooleanSupplier condition) throws InterruptedException {
        // A 10000 ms real-time limit; a condition already true on entry returns without idling the
        // looper.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            // Ten real milliseconds between idles let background threads progress and post their
            // results.
            Thread.sleep(10);
        }
    }

    static void idleFor(int seconds) {
        // Runs every task due within the given seconds of looper time; background threads are not
        // waited for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Serves from an empty folder, so every request fails with 404 until goOnline. */
    static void goOffline() throws Exception {
        // Each call points the property at a new empty temporary directory.
        System.setProperty("stubs.www", Files.createTempDirectory("offline").toString());
    }

    static void goOnline() {
        // Clearing the property returns the server to its default folder.
        System.clearProperty("stubs.www");
    }
}
