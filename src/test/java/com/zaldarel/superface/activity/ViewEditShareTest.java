/*
 * Robolectric tests of the gif viewer and the two face editors, run with ServedApplication and the
 * Keyboard shadow. list switches to a tab and returns its fragment's list. tap clicks a row and
 * builds the activity that click started. share opens the title bar's popup menu. copied presses
 * the menu's copy button and reads the clipboard. editor builds an editor straight from a "face"
 * bundle. The tests cover opening faces from tabs, favorites and search, what the copy button
 * yields, the 549-character input limit, and how the done button toggles the keyboard.
 */
package com.zaldarel.superface.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.gjsl.ouitwe.R;
import com.zaldarel.superface.app.ServedApplication;
import com.zaldarel.superface.app.SuperFaceApplication;
import com.zaldarel.superface.db.FavoriteManager;
import com.zaldarel.superface.db.FavoriteManagerTest;
import com.zaldarel.superface.fragment.BaseListFragment;
import com.zaldarel.superface.fragment.ListTabsTest;
import com.zaldarel.superface.model.SuperFaceInfo;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInputMethodManager;

import pl.droidsonroids.gif.GifDrawable;

/** The gif viewer and the two editors, opened the way the app opens them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ServedApplication.class, shadows = ViewEditShareTest.Keyboard.class)
public class ViewEditShareTest {

    /** A keyboard that accepts text while it is shown, as on a device. */
    @Implements(InputMethodManager.class)
    public static class Keyboard extends ShadowInputMethodManager {
        /**
         * isAcceptingText follows the shadow's soft-input visibility, so code that asks whether
         * the keyboard is up gets the same answer the test asserts on.
         */
        @Implementation
        protected boolean isAcceptingText() {
            return isSoftInputVisible();
        }
    }

    static ListView list(MainActivity main, int tab) {
        MainActivityTest.tabButton(main, tab).performClick();
        // The cast requires tabs 0 to 2 to be BaseListFragment instances.
        return ((BaseListFragment) MainActivityTest.shownTab(main)).getListView();
    }

    /** Taps row i of a list (headers counted) and returns the activity the tap started. */
    static <T extends Activity> T tap(Activity from, ListView list, int i, Class<T> expected) {
        // A null view and id 0 are passed, so the row's click handling must depend only on the
        // position, which counts header rows.
        list.performItemClick(null, i, 0);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /** Taps the title bar's share button and returns the menu it shows. */
    public static PopupWindow share(Activity screen) {
        View button = screen.findViewById(R.id.title_right_btn);
        assertTrue(button.isShown());
        button.performClick();
        // The menu is a PopupWindow, which the application shadow records as its latest popup.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        return menu;
    }

    static String copied(PopupWindow menu) {
        menu.getContentView().findViewById(R.id.btn_pop_menu_copy).performClick();
        // Pressing copy also closes the menu.
        assertFalse(menu.isShowing());
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads the first item of the primary clip, which the copy just replaced.
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    static String title(Activity screen) {
        return ((TextView) screen.findViewById(R.id.title_text_tv)).getText().toString();
    }

    public static EditFaceActivity editor(Class<? extends EditFaceActivity> type, String face, String name) {
        Bundle bundle = new Bundle();
        bundle.putString("face", face);
        bundle.putString("name", name);
        // The face and its name, which may be null, go into one Bundle stored under the extra key
        // "face".
        return Robolectric.buildActivity(type, new Intent().putExtra("face", bundle)).setup().get();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aTappedGifShowsByItsUrlUnderItsNameAndItsShareButtonOpensTheMenu() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final ListView list = list(main, 0);
        // The tab fills its list asynchronously, so await polls until there are at least two data
        // rows after the headers; the test uses the second one.
        ListTabsTest.await(() -> list.getCount() > list.getHeaderViewsCount() + 1);
        int row = list.getHeaderViewsCount() + 1;
        SuperFaceInfo face = (SuperFaceInfo) list.getItemAtPosition(row);
        ShowSuperFaceActivity viewer = tap(main, list, row, ShowSuperFaceActivity.class);
        assertEquals(face.getName(), title(viewer));
        final ImageView gif = (ImageView) viewer.findViewById(R.id.gif_iv);
        ListTabsTest.await(() -> gif.getDrawable() instanceof GifDrawable);
        // Copying from the viewer yields the face's url.
        assertEquals(face.getUrl(), copied(share(viewer)));
    }

    @Test
    public void aTappedEmojiOrTextFaceOpensItsEditorThatSharesItWithTheTypedText() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Class<?>[] editors = {EditFaceActivity.class, EditTextFaceActivity.class};
        // Tab 1 opens EditFaceActivity and tab 2 EditTextFaceActivity, matching editors[type - 1].
        for (int type = 1; type <= 2; type++) {
            final ListView list = list(main, type);
            ListTabsTest.await(() -> list.getCount() > list.getHeaderViewsCount() + 1);
            int row = list.getHeaderViewsCount() + 1;
            String face = ((SuperFaceInfo) list.getItemAtPosition(row)).getSample();
            @SuppressWarnings("unchecked")
            EditFaceActivity editor = tap(main, list, row, (Class<EditFaceActivity>) editors[type - 1]);
            assertEquals(face, editor.contentText.getText().toString());
            editor.inputText.setText(" 早安");
            // The preview copies the typed text as it is, leading space included.
            assertEquals(" 早安", editor.appendText.getText().toString());
            // The copy is the face followed directly by the typed text, so the only space is the
            // one typed before "早安".
            assertEquals(face + " 早安", copied(share(editor)));
        }
    }

    @Test
    public void favoritesAndSearchResultsOpenTheEditorOfTheirFace() throws Exception {
        FavoriteManager db = ((SuperFaceApplication) RuntimeEnvironment.getApplication()).getDatabase();
        SuperFaceInfo text = FavoriteManagerTest.face("2", "开心", "(＾▽＾)");
        db.add(text);
        db.add(FavoriteManagerTest.face("1", null, "(^_^)"));
        // The text face is both a favorite and in the search catalogue; the emoji face is only a
        // favorite.
        db.insertAll(Arrays.asList(text));

        TextFavoriteActivity texts = Robolectric.buildActivity(TextFavoriteActivity.class).setup().get();
        EditFaceActivity editor = tap(texts, texts.getListView(), texts.getListView().getHeaderViewsCount(),
                EditTextFaceActivity.class);
        assertEquals("(＾▽＾)", editor.contentText.getText().toString());

        EmojiFavoriteActivity emojis = Robolectric.buildActivity(EmojiFavoriteActivity.class).setup().get();
        ListView list = emojis.getListView();
        // Emoji favorites open the editor from the row's edit_text_tv view, not from a row click,
        // so that view is clicked on a freshly built first row.
        list.getAdapter().getView(list.getHeaderViewsCount(), null, list).findViewById(R.id.edit_text_tv).performClick();
        Intent next = shadowOf(emojis).getNextStartedActivity();
        assertEquals(EditFaceActivity.class.getName(), next.getComponent().getClassName());
        editor = Robolectric.buildActivity(EditFaceActivity.class, next).setup().get();
        assertEquals("(^_^)", editor.contentText.getText().toString());

        Bundle type = new Bundle();
        type.putString("SEARCH_TYPE_KEY", "SEARCH_TYPE_SUPER_TEXT");
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class,
                new Intent().putExtra("SEARCH_TYPE_KEY", type)).setup().get();
        ((TextView) search.findViewById(R.id.et_search)).setText("开心");
        search.findViewById(R.id.btn_search_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        editor = tap(search, search.getListView(), search.getListView().getHeaderViewsCount(), EditTextFaceActivity.class);
        assertEquals("(＾▽＾)", editor.contentText.getText().toString());
    }

    @Test
    public void from550CharactersTheFieldShowsItsErrorAndThePreviewKeepsTheLastText() {
        for (Class<? extends EditFaceActivity> type : Arrays.asList(EditFaceActivity.class, EditTextFaceActivity.class)) {
            EditFaceActivity editor = editor(type, "(^_^)", null);
            // 549 copies of 'a': the new char array holds 549 '\0' characters, and replace turns
            // each one into 'a'.
            String text = new String(new char[549]).replace('\0', 'a');
            editor.inputText.setText(text);
            assertNull(editor.inputText.getError());
            assertEquals(text, editor.appendText.getText().toString());
            // The 550th character sets the error, and the preview keeps the 549-character text
            // instead of following the input.
            editor.inputText.append("b");
            assertEquals("字数超过限制!", editor.inputText.getError().toString());
            assertEquals(text, editor.appendText.getText().toString());
        }
    }

    @Test
    public void doneShowsTheKeyboardWhenHiddenAndHidesItWhenShown() {
        for (Class<? extends EditFaceActivity> type : Arrays.asList(EditFaceActivity.class, EditTextFaceActivity.class)) {
            EditFaceActivity editor = editor(type, "(^_^)", null);
            // The cast holds because the Keyboard shadow is registered in @Config.
            Keyboard keyboard = (Keyboard) shadowOf((InputMethodManager) editor.getSystemService(Context.INPUT_METHOD_SERVICE));
            assertFalse(keyboard.isSoftInputVisible());
            // When the keyboard is hidden, done shows it and focuses the input field; the next tap
            // hides it.
            editor.doneText.performClick();
            // The class name as the message shows which of the two editors failed.
            assertTrue(type.getSimpleName(), keyboard.isSoftInputVisible());
            assertTrue(editor.inputText.hasFocus());
            editor.doneText.performClick();
            assertFalse(type.getSimpleName(), keyboard.isSoftInputVisible());
        }
    }
}
