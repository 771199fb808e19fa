/*
 * Robolectric tests of the search screen. storeCatalogue saves two type "0" gif faces and two type
 * "2" text faces and sets both save flags before each test. search types a keyword, clicks the
 * search button, idles the main looper and returns the names of the result rows between the header
 * and footer views. The tests check that results are limited to the screen's type, that a keyword
 * matches a name or a sample, when the empty view shows, and that tapping a result opens the gif
 * viewer or the text editor.
 */
package com.zaldarel.superface.activity;

import static com.zaldarel.superface.activity.MainActivityTest.shownTab;
import static com.zaldarel.superface.activity.MainActivityTest.tabButton;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.gjsl.ouitwe.R;
import com.zaldarel.superface.app.SuperFaceApplication;
import com.zaldarel.superface.model.SuperFaceInfo;
import com.zaldarel.superface.widget.XListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    /**
     * The cast requires the runner's default application to be SuperFaceApplication, which
     * provides the database and prefs used below.
     */
    final SuperFaceApplication app = (SuperFaceApplication) RuntimeEnvironment.getApplication();

    static SuperFaceInfo face(String type, String name, String url, String sample) {
        SuperFaceInfo info = new SuperFaceInfo();
        info.setType(type);
        info.setName(name);
        info.setUrl(url);
        info.setSample(sample);
        return info;
    }

    /** The stored catalogue: two gif and two text faces, already saved, so the tabs list them. */
    @Before
    public void storeCatalogue() {
        // Gif faces carry a url and no sample; text faces carry a sample and no url.
        app.getDatabase().insertAll(Arrays.asList(face("0", "大笑", "http://img.example/faces/laugh.gif", null),
                face("0", "哭泣", "http://img.example/faces/cry.gif", null),
                face("2", "开心", null, "(＾▽＾) 今天也要开开心心哦～"),
                face("2", "晚安", null, "(－ω－) zzZ 晚安，好梦～")));
        app.getPrefs().saveDataFace.setValue(1);
        app.getPrefs().saveDataText.setValue(1);
    }

    static List<String> search(SearchActivity search, String keyword) {
        search.searchInput.setText(keyword);
        search.findViewById(R.id.btn_search_ok).performClick();
        // Results reach the list through the main looper, so it is idled before the list is read.
        shadowOf(Looper.getMainLooper()).idle();
        XListView list = search.getListView();
        List<String> names = new ArrayList<String>();
        // Adapter positions include XListView's header and footer views, so only positions from
        // getHeaderViewsCount() up to getCount() minus the footer count are faces.
        for (int i = list.getHeaderViewsCount(); i < list.getCount() - list.getFooterViewsCount(); i++) {
            names.add(((SuperFaceInfo) list.getItemAtPosition(i)).getName());
        }
        return names;
    }

    static SearchActivity open(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("SEARCH_TYPE_KEY", type);
        // The type is nested twice: a Bundle under "SEARCH_TYPE_KEY" that itself holds the type
        // under the same key.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("SEARCH_TYPE_KEY", bundle);
        return Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
    }

    @Test
    public void searchBarOfGifAndTextTabsSearchesItsTypeAndAMatchOpensTheViewerOrTheEditor() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tab 0 is the gif tab and tab 2 the text tab, and the same number picks the keyword and
        // the expected result.
        for (int type : new int[]{0, 2}) {
            tabButton(main, type).performClick();
            shownTab(main).getView().findViewById(R.id.search_bar_tv).performClick();
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());
            SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();

            // "哭" matches one gif name only, and "晚安" matches one text face's name.
            assertEquals(Arrays.asList(type == 0 ? "哭泣" : "晚安"), search(search, type == 0 ? "哭" : "晚安"));
            XListView list = search.getListView();
            int first = list.getHeaderViewsCount();
            // The position is offset by the headers, so this clicks the first result.
            list.performItemClick(list.getAdapter().getView(first, null, list), first, list.getItemIdAtPosition(first));
            Intent opened = shadowOf(search).getNextStartedActivity();
            if (type == 0) {
                assertEquals(ShowSuperFaceActivity.class.getName(), opened.getComponent().getClassName());
                assertEquals("http://img.example/faces/cry.gif", opened.getStringExtra("url"));
                assertEquals("哭泣", opened.getStringExtra("name"));
            } else {
                assertEquals(EditTextFaceActivity.class.getName(), opened.getComponent().getClassName());
                assertEquals("(－ω－) zzZ 晚安，好梦～", opened.getBundleExtra("face").getString("face"));
            }
        }
    }

    @Test
    public void aKeywordMatchesNameOrSampleOfItsTypeOnlyAndNoMatchShowsTheEmptyView() {
        SearchActivity gifs = open("SEARCH_TYPE_SUPER_FACE");
        View empty = gifs.findViewById(R.id.empty_search_layout);
        // Before any search the empty view is hidden.
        assertEquals(View.GONE, empty.getVisibility());
        // "晚安" is only a text face's name.
        search(gifs, "晚安");
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(View.GONE, gifs.getListView().getVisibility());
        // A match hides the empty view and shows the list again.
        assertEquals(Arrays.asList("大笑"), search(gifs, "笑"));
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals(View.VISIBLE, gifs.getListView().getVisibility());
        // An empty keyword searches nothing and leaves the list as it is.
        assertEquals(Arrays.asList("大笑"), search(gifs, ""));

        SearchActivity texts = open("SEARCH_TYPE_SUPER_TEXT");
        // "好梦" appears only in a sample, not in any name, so samples are searched too.
        assertEquals(Arrays.asList("晚安"), search(texts, "好梦"));
        // "～" occurs in both text samples, and the results come back in insertion order.
        assertEquals(Arrays.asList("开心", "晚安"), search(texts, "～"));
    }
}
