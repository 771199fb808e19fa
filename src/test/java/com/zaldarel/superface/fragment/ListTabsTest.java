/*
 * Checks what each list tab shows: on a first run, the rows parsed from its bundled asset, which
 * are then stored as its catalogue; on the next run, what the database holds; and, under
 * ServedApplication, the ad in its header. Its static helpers are shared with ListTabJobsTest.
 * showTab clicks a tab's radio button, asset parses a tab's asset, rows reduces a tab's list or a
 * parsed list to display strings, and await runs the main looper until a condition holds.
 */
package com.zaldarel.superface.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Button;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.gjsl.ouitwe.R;
import com.zaldarel.sdk.data.SdkPreferences;
import com.zaldarel.superface.activity.MainActivity;
import com.zaldarel.superface.app.AppPreferences;
import com.zaldarel.superface.app.ServedApplication;
import com.zaldarel.superface.app.SuperFaceApplication;
import com.zaldarel.superface.db.FavoriteManager;
import com.zaldarel.superface.model.SuperFaceInfo;
import com.zaldarel.superface.util.CommonUtils;
import com.zaldarel.superface.util.SuperFaceParser;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class ListTabsTest {

    /**
     * Indexed by tab type 0 to 3.
     */
    static final String[] ASSETS = {"super_face.txt", "super_emoji.txt", "super_text.txt", "super_char.txt"};

    /** Runs the main looper until condition holds, for at most 10 s. */
    public static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Each round first runs posted main-thread work, then tests the condition. The 20 ms
            // sleep gives background threads time to post their results.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            // The condition is tested before the deadline is, so a condition that already holds
            // passes even when the first round takes longer than 10 s.
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    /** Shows tab type of a started MainActivity and returns its list fragment. */
    static BaseListFragment showTab(MainActivity main, int type) {
        ((Button) main.findViewById(R.id.main_radio).findViewWithTag("radio_button_" + type)).performClick();
        // Idling commits the tab's fragment transaction before the fragment is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return (BaseListFragment) main.getSupportFragmentManager().findFragmentById(R.id.real_tab_content);
    }

    /** The list's rows (name of a gif, sample otherwise), headers and footer left out. */
    static List<String> rows(BaseListFragment tab) {
        // Unwrapping the HeaderViewListAdapter leaves out the pull header, the ad header and the
        // footer. The cast fails if the list is not wrapped.
        ListAdapter adapter = ((HeaderViewListAdapter) tab.getListView().getAdapter()).getWrappedAdapter();
        List<Object> items = new ArrayList<Object>();
        for (int i = 0; i < adapter.getCount(); i++) {
            items.add(adapter.getItem(i));
        }
        return rows(items);
    }

    static List<String> rows(List items) {
        List<String> rows = new ArrayList<String>();
        for (Object o : items) {
            SuperFaceInfo info = (SuperFaceInfo) o;
            // A row shows its name only when it has a name and no sample, as a gif does; otherwise
            // it shows its sample. A face with sample "(^_^)" therefore gives "(^_^)" whatever its
            // name.
            rows.add(info.getName() != null && info.getSample() == null ? info.getName() : info.getSample());
        }
        return rows;
    }

    static List asset(int type) {
        String text = CommonUtils.readAsset(RuntimeEnvironment.getApplication(), ASSETS[type]);
        // Even types are parsed as gifs and odd types as emojis.
        return type % 2 == 0 ? SuperFaceParser.parseGifs(text, "" + type) : SuperFaceParser.parseEmojis(text, "" + type);
    }

    @Test
    public void listTabsShowTheAssetOnFirstRunAndTheDatabaseOnTheNext() throws Exception {
        final SuperFaceApplication app = (SuperFaceApplication) RuntimeEnvironment.getApplication();
        final AppPreferences prefs = app.getPrefs();
        final FavoriteManager db = app.getDatabase();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int type = 0; type < 4; type++) {
            final BaseListFragment tab = showTab(main, type);
            final List<String> expected = rows(asset(type));
            // Requiring more than one row keeps an empty or one-row asset from matching a list
            // that has not loaded.
            assertTrue(expected.size() > 1);
            await(() -> rows(tab).equals(expected));
        }
        // Waits until the four saveData flags add up to 4, as they do when each one is 1.
        await(() -> prefs.saveDataFace.getValue() + prefs.saveDataEmoji.getValue()
                + prefs.saveDataText.getValue() + prefs.saveDataChar.getValue() == 4);
        for (int type = 0; type < 4; type++) {
            assertEquals(rows(asset(type)), rows(db.queryByType("" + type)));
            // The next run lists what the database holds, not the asset.
            SuperFaceInfo stored = new SuperFaceInfo();
            stored.setType("" + type);
            stored.setName("stored " + type);
            stored.setSample(type == 0 ? null : "stored " + type);
            db.deleteByType("" + type);
            // Each catalogue becomes a single row. Type 0 gets no sample, so rows() still reads
            // "stored 0" from its name.
            db.insertAll(Arrays.asList(stored));
        }

        // A second activity in the same test plays the next run: prefs and database carry over.
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int type = 0; type < 4; type++) {
            final BaseListFragment tab = showTab(next, type);
            final List<String> expected = Arrays.asList("stored " + type);
            await(() -> rows(tab).equals(expected));
        }
    }

    @Test
    @Config(application = ServedApplication.class)
    public void eachListTabsAdHeaderShowsTheAdForSeat2() throws Exception {
        // The app registers with the ad server on start (behind the splash) and keeps each seat's switch.
        final SdkPreferences sdk = SdkPreferences.getInstance(RuntimeEnvironment.getApplication());
        // "2" is the seat whose switch value must have arrived before the tabs are built.
        await(() -> !sdk.getString("2").isEmpty());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int type = 0; type < 4; type++) {
            ListView list = showTab(main, type).getListView();
            // Header 0 is the list's pull-to-refresh header, header 1 the tab's ad container.
            final View header = list.getAdapter().getView(1, null, list);
            final ArrayList<View> found = new ArrayList<View>();
            await(() -> {
                // The SDK shows the ad a moment after its data arrives.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
                // findViewsWithText appends every view in the header whose text contains the ad
                // title. One found view ends the wait.
                header.findViewsWithText(found, "Orange Cat Stickers", View.FIND_VIEWS_WITH_TEXT);
                return !found.isEmpty();
            });
            // Once the ad is shown, the header container must be visible.
            assertEquals(View.VISIBLE, header.getVisibility());
        }
    }
}
