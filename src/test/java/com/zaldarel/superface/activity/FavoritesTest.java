/*
 * Robolectric tests of the four favorite list screens, where type 0 to 3 indexes ENTRIES, SCREENS
 * and TABS in parallel. The first test writes two favorites per type into the app's database,
 * opens FavoriteActivity from the More tab, then opens each type's screen and deletes rows through
 * the confirm dialog until the empty hint shows. The second opens each screen with no favorites
 * and checks that its go-main link opens MainActivity on the matching tab. The helpers read rows
 * through the adapter that HeaderViewListAdapter wraps, so header and footer views are never
 * counted.
 */
package com.zaldarel.superface.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;

import com.gjsl.ouitwe.R;
import com.zaldarel.superface.app.SuperFaceApplication;
import com.zaldarel.superface.db.FavoriteManager;
import com.zaldarel.superface.fragment.CharFragment;
import com.zaldarel.superface.fragment.EmojiFragment;
import com.zaldarel.superface.fragment.SuperFaceFragment;
import com.zaldarel.superface.fragment.SuperTextFragment;
import com.zaldarel.superface.model.SuperFaceInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {

    /**
     * All three arrays share one order, so an index is also the type string a favorite is saved
     * with.
     */
    static final int[] ENTRIES = {R.id.favorite_face_tv, R.id.favorite_emoji_tv, R.id.favorite_txt_tv,
            R.id.favorite_char_tv};
    static final List<Class<? extends BaseListActivity>> SCREENS = Arrays.asList(FaceFavoriteActivity.class, EmojiFavoriteActivity.class,
            TextFavoriteActivity.class, CharFavoriteActivity.class);
    static final Class<?>[] TABS = {SuperFaceFragment.class, EmojiFragment.class, SuperTextFragment.class,
            CharFragment.class};

    static FavoriteManager db() {
        return ((SuperFaceApplication) RuntimeEnvironment.getApplication()).getDatabase();
    }

    /** A gif's name, else the sample, of each item. */
    static List<String> labels(List<?> items) {
        List<String> labels = new ArrayList<String>();
        for (Object o : items) {
            SuperFaceInfo face = (SuperFaceInfo) o;
            // Type 0 items have a gif url and a null sample, so their name is used; the other
            // types carry a sample equal to the label, so either way the label comes back.
            labels.add(face.getSample() == null ? face.getName() : face.getSample());
        }
        return labels;
    }

    static ListAdapter rows(BaseListActivity screen) {
        // Unwrapping drops the ListView's headers and footers, so position 0 is the first
        // favorite.
        return ((HeaderViewListAdapter) screen.getListView().getAdapter()).getWrappedAdapter();
    }

    static List<String> shown(BaseListActivity screen) {
        List<Object> items = new ArrayList<Object>();
        for (int i = 0; i < rows(screen).getCount(); i++) {
            items.add(rows(screen).getItem(i));
        }
        return labels(items);
    }

    /** Taps the delete icon of the list's first row and answers the dialog with button. */
    static void deleteFirst(BaseListActivity screen, int button) {
        // Row 0 is built fresh from the adapter; clicking its delete icon opens the confirm
        // dialog.
        View row = rows(screen).getView(0, null, screen.getListView());
        row.findViewById(R.id.delete_favorite_iv).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // The main looper is idled so any list update posted by the button's handler runs before
        // the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static boolean emptyHintShown(BaseListActivity screen) {
        // Empty means the hint is VISIBLE and the list is INVISIBLE, not GONE.
        return screen.findViewById(R.id.no_favorite_ll).getVisibility() == View.VISIBLE
                && screen.getListView().getVisibility() == View.INVISIBLE;
    }

    @Test
    public void favoritesListTheDatabaseAndDeleteAsksThenRemovesDownToTheEmptyHint() {
        for (int type = 0; type < 4; type++) {
            for (String label : new String[]{"a" + type, "b" + type}) {
                SuperFaceInfo face = new SuperFaceInfo();
                face.setType("" + type);
                face.setName(label);
                // Type 0 gets a gif url and no sample; the other types get a sample equal to the
                // label and no url.
                face.setUrl(type == 0 ? "http://img.example/faces/laugh.gif" : null);
                face.setSample(type == 0 ? null : label);
                db().add(face);
            }
        }
        FavoriteActivity favorites = MoreTabTest.openFromMore(R.id.more_favorite_rl, FavoriteActivity.class);
        assertEquals(favorites.getString(R.string.title_bar_text_favorite), MoreTabTest.title(favorites));
        for (int type = 0; type < 4; type++) {
            favorites.findViewById(ENTRIES[type]).performClick();
            Intent next = shadowOf(favorites).getNextStartedActivity();
            assertEquals(SCREENS.get(type).getName(), next.getComponent().getClassName());
            BaseListActivity screen = Robolectric.buildActivity(SCREENS.get(type), next).setup().get();
            assertEquals(Arrays.asList("a" + type, "b" + type), shown(screen));
            assertEquals(View.INVISIBLE, screen.findViewById(R.id.no_favorite_ll).getVisibility());

            // The negative button keeps both rows; the positive one removes the first row on
            // screen and in the database.
            deleteFirst(screen, DialogInterface.BUTTON_NEGATIVE);
            assertEquals(Arrays.asList("a" + type, "b" + type), shown(screen));
            deleteFirst(screen, DialogInterface.BUTTON_POSITIVE);
            assertEquals(Arrays.asList("b" + type), shown(screen));
            assertEquals(Arrays.asList("b" + type), labels(db().getFavoritesByType("" + type)));
            assertTrue(screen.getListView().isShown());
            // Deleting the last row must switch the screen to the empty hint.
            deleteFirst(screen, DialogInterface.BUTTON_POSITIVE);
            assertEquals(0, db().getFavoritesByType("" + type).size());
            assertTrue(emptyHintShown(screen));
        }
    }

    @Test
    public void anEmptyListShowsItsHintAndGoMainOpensTheMatchingTab() {
        for (int type = 0; type < 4; type++) {
            // No favorites are written in this test, so each screen opens empty.
            BaseListActivity screen = Robolectric.buildActivity(SCREENS.get(type)).setup().get();
            assertTrue(emptyHintShown(screen));
            screen.findViewById(R.id.go_main_tv).performClick();
            Intent next = shadowOf(screen).getNextStartedActivity();
            MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            // The type index selects both the expected fragment class and the tab button that must
            // be selected.
            assertEquals(TABS[type], MainActivityTest.shownTab(main).getClass());
            assertTrue(MainActivityTest.tabButton(main, type).isSelected());
        }
    }
}
