/*
 * Drives MainActivity's four list tabs: pull-to-refresh against StubServer, a refresh that fails,
 * the online parameter that turns the pull off, tapping a char row, and reselecting a tab. pull
 * fakes a finger drag, header reads the list's pull header, and feed parses a server file the way
 * ListTabsTest's asset parses a bundled one, so both can be compared through rows. The tests share
 * state through the application's prefs and database. tearDown resets the online parameter and the
 * stubs.www property because both outlive a test in the same JVM.
 */
package com.zaldarel.superface.fragment;

import static com.zaldarel.superface.fragment.ListTabsTest.asset;
import static com.zaldarel.superface.fragment.ListTabsTest.await;
import static com.zaldarel.superface.fragment.ListTabsTest.rows;
import static com.zaldarel.superface.fragment.ListTabsTest.showTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.gjsl.ouitwe.R;
import com.umeng.analytics.MobclickAgent;
import com.zaldarel.superface.activity.MainActivity;
import com.zaldarel.superface.app.AppPreferences;
import com.zaldarel.superface.app.LongPreference;
import com.zaldarel.superface.app.SuperFaceApplication;
import com.zaldarel.superface.db.FavoriteManager;
import com.zaldarel.superface.model.SuperFaceInfo;
import com.zaldarel.superface.util.SuperFaceParser;
import com.zaldarel.superface.widget.XListView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ListTabJobsTest {

    /**
     * Indexed by tab type 0 to 3, in the same order as ListTabsTest.ASSETS. Each name is resolved
     * under data.example/superface in StubServer.root().
     */
    static final String[] FEEDS = {"face.json", "emoji.json", "text_android.json", "char_android.json"};
    /**
     * Key of the online parameter read through MobclickAgent. "false" turns the pull off, and the
     * other tests, which never set it, expect the pull to work.
     */
    static final String PULL = "是否开启下拉刷新";

    final SuperFaceApplication app = (SuperFaceApplication) RuntimeEnvironment.getApplication();
    final AppPreferences prefs = app.getPrefs();
    final FavoriteManager db = app.getDatabase();
    /**
     * Indexed by tab type, like FEEDS.
     */
    final LongPreference[] refreshTimes = {prefs.lastRefTimeGif, prefs.lastRefTimeEmoji, prefs.lastRefTimeText,
            prefs.lastRefTimeChar};

    @After
    public void tearDown() {
        // MobclickAgent keeps parameters in a static map, so "false" would otherwise stay set for
        // later tests.
        MobclickAgent.setConfigParam(PULL, "");
        // One test points this property at a folder that does not exist, so that the server
        // answers 404. Clearing it restores the normal feed.
        System.clearProperty("stubs.www");
    }

    /** Drags the list down by 300 px from its first row (its top when it shows none) and lets go, as a finger pulls it. */
    static void pull(XListView list) {
        // The child right after the headers is the first row. It is null when the list shows no
        // rows, and then the drag starts 10 px from the top.
        View row = list.getChildAt(list.getHeaderViewsCount());
        int from = row == null ? 10 : row.getTop() + 10;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, from, 0));
        // Ten MOVE events, 30 px and 30 ms apart, take the finger from +30 to +300. The UP event
        // follows at t+400 ms, still at +300.
        for (int y = 30; y <= 300; y += 30) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 20, from + y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, 20, from + 300, 0));
    }

    static String header(XListView list, int id) {
        // Adapter position 0 is the pull header. HeaderViewListAdapter returns the live header
        // view for it, so the text read is what the list shows now.
        return ((TextView) list.getAdapter().getView(0, null, list).findViewById(id)).getText().toString();
    }

    static List feed(int type) throws Exception {
        String text = new String(Files.readAllBytes(new File(StubServer.root(), "data.example/superface/" + FEEDS[type])
                .toPath()), StandardCharsets.UTF_8);
        // Even types are parsed as gifs and odd types as emojis, keyed by the type as a string,
        // the same string the database is queried with.
        return type % 2 == 0 ? SuperFaceParser.parseGifs(text, "" + type) : SuperFaceParser.parseEmojis(text, "" + type);
    }

    /** Shows tab type and waits until it lists its asset and has stored it as the catalogue. */
    BaseListFragment showLoadedTab(MainActivity main, final int type) throws Exception {
        final BaseListFragment tab = showTab(main, type);
        final List<String> asset = rows(asset(type));
        // Waiting for the stored catalogue as well as the list means that any later change comes
        // from the pull and not from the first-run load.
        await(() -> rows(tab).equals(asset) && rows(db.queryByType("" + type)).equals(asset));
        return tab;
    }

    @Test
    public void pullToRefreshReplacesEachTabsListAndCatalogueAndShowsTheTime() throws Exception {
        StubServer.start();
        // 3 × 86 400 000 ms is three days. Every tab's stamp is set to it so that its header shows
        // the three-day text first.
        long threeDaysAgo = System.currentTimeMillis() - 3 * 86400000L;
        for (LongPreference time : refreshTimes) {
            time.setValue(threeDaysAgo);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int type = 0; type < 4; type++) {
            final BaseListFragment tab = showLoadedTab(main, type);
            XListView list = tab.getListView();
            assertEquals(main.getString(R.string.xlistview_header_last_time, "3天前"),
                    header(list, R.id.xlistview_header_time_tv));
            // The loading hint must show at once, before the looper runs.
            pull(list);
            assertEquals(main.getString(R.string.xlistview_header_hint_loading), header(list, R.id.xlistview_header_hint_tv));
            // The pull opens no row, not even the one under the finger.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertNull(shadowOf(main).getNextStartedActivity());
            final List<String> fresh = rows(feed(type));
            final String key = "" + type;
            // The refresh counts as done only when both the list and the stored catalogue equal
            // the freshly parsed feed.
            await(() -> rows(tab).equals(fresh) && rows(db.queryByType(key)).equals(fresh));
            // The stamp must now be under 60 s old, so this pull wrote it.
            assertTrue(System.currentTimeMillis() - refreshTimes[type].getValue() < 60000);
            // The header's time text is rebuilt from the new stamp.
            assertEquals(main.getString(R.string.xlistview_header_last_time, "1分钟前"),
                    header(list, R.id.xlistview_header_time_tv));
            // Once the refresh ends, the hint returns to normal.
            assertEquals(main.getString(R.string.xlistview_header_hint_normal), header(list, R.id.xlistview_header_hint_tv));
        }
    }

    @Test
    public void aFailedPullStopsAndKeepsTheListAndTheNextPullGoesThrough() throws Exception {
        StubServer.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Type 2 is the text tab, which is parsed with the gif parser because its type is even.
        final BaseListFragment tab = showLoadedTab(main, 2);
        final XListView list = tab.getListView();
        final List<String> asset = rows(asset(2));
        final String normal = main.getString(R.string.xlistview_header_hint_normal);

        // No network: the no_net toast, the pull stops, nothing is sent.
        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so that connectivity can be restored after the offline pull.
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        pull(list);
        assertEquals(main.getString(R.string.no_net), ShadowToast.getTextOfLatestToast());
        // With no network the hint is normal at once, with no wait.
        assertEquals(normal, header(list, R.id.xlistview_header_hint_tv));
        shadowOf(cm).setActiveNetworkInfo(online);

        // The server answers 404: the pull stops, the list, catalogue and time stay.
        System.setProperty("stubs.www", new File("target/no-www").getAbsolutePath());
        pull(list);
        // Waiting for the normal hint shows that the failed request ended the pull rather than
        // leaving it loading.
        await(() -> normal.equals(header(list, R.id.xlistview_header_hint_tv)));
        assertEquals(asset, rows(tab));
        assertEquals(asset, rows(db.queryByType("2")));
        // The stamp keeps its starting value of 0, because only a successful refresh writes it.
        assertEquals(0L, (long) prefs.lastRefTimeText.getValue());

        System.clearProperty("stubs.www");
        // The same list accepts a new pull after the failure, and this one fetches the feed.
        pull(list);
        final List<String> fresh = rows(feed(2));
        await(() -> rows(tab).equals(fresh));
    }

    @Test
    public void theOnlineParameterTurnsThePullOffOnEachListTab() throws Exception {
        // Set before the activity is built.
        MobclickAgent.setConfigParam(PULL, "false");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Offline, so a pull that went through would show the no_net toast at once.
        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        for (int type = 0; type < 4; type++) {
            pull(showTab(main, type).getListView());
        }
        shadowOf(Looper.getMainLooper()).idle();
        // Not one toast across all four tabs means that no pull reached the network check.
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void tappingACharOpensTheShareMenuWithIt() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BaseListFragment tab = showLoadedTab(main, 3);
        XListView list = tab.getListView();
        // The second data row, below the headers, so it matches rows(tab).get(1) below.
        int position = list.getHeaderViewsCount() + 1;
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getItemIdAtPosition(position));

        // The share menu is found through the application's shadow as its latest popup window.
        PopupWindow menu = shadowOf(app).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        menu.getContentView().findViewById(R.id.btn_pop_menu_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy puts the tapped row's display text on the clipboard.
        assertEquals(rows(tab).get(1), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void reselectingAListTabScrollsItsListToTheTopWithoutSwitching() throws Exception {
        // A stored catalogue of 40 rows per type, longer than the screen.
        for (int type = 0; type < 4; type++) {
            List<SuperFaceInfo> many = new ArrayList<SuperFaceInfo>();
            for (int i = 0; i < 40; i++) {
                SuperFaceInfo info = new SuperFaceInfo();
                info.setType("" + type);
                info.setName("row " + i);
                // Type 0 rows get no sample, so rows() reads them by name, as it does gifs.
                info.setSample(type == 0 ? null : "row " + i);
                many.add(info);
            }
            db.insertAll(many);
        }
        // These are the flags that ListTabsTest sees reach 1 once a tab has stored its asset.
        // Setting them here makes the tabs list the 40 stored rows.
        prefs.saveDataFace.setValue(1);
        prefs.saveDataEmoji.setValue(1);
        prefs.saveDataText.setValue(1);
        prefs.saveDataChar.setValue(1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int type = 0; type < 4; type++) {
            final BaseListFragment tab = showTab(main, type);
            await(() -> rows(tab).size() == 40);
            final XListView list = tab.getListView();
            // Scroll well past the screen's first rows, and wait until the list has actually
            // moved.
            list.setSelection(30);
            await(() -> list.getFirstVisiblePosition() > 20);
            // Clicking the shown tab again must keep the same fragment, not build a new one.
            assertSame(tab, showTab(main, type));
            // The list's top: its first row at most, under the pull header and the ad header.
            await(() -> list.getFirstVisiblePosition() <= list.getHeaderViewsCount());
        }
    }
}
