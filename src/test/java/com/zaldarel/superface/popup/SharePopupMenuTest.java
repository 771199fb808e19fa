/*
 * Checks SharePopupMenu's items under ServedApplication. The send items start intents that carry
 * the face text, collect stores a favorite under the face's type, copy fills the clipboard, cancel
 * only closes the menu, and the qq item refuses gifs. Menus are opened through ViewEditShareTest's
 * editor and share helpers or are built directly. click presses one item and checks that the menu
 * closed before returning the activity it started.
 */
package com.zaldarel.superface.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.gjsl.ouitwe.R;
import com.zaldarel.superface.activity.EditFaceActivity;
import com.zaldarel.superface.activity.EditTextFaceActivity;
import com.zaldarel.superface.activity.ShowSuperFaceActivity;
import com.zaldarel.superface.activity.ViewEditShareTest;
import com.zaldarel.superface.app.ServedApplication;
import com.zaldarel.superface.app.SuperFaceApplication;
import com.zaldarel.superface.db.FavoriteManager;
import com.zaldarel.superface.db.FavoriteManagerTest;
import com.zaldarel.superface.model.SuperFaceInfo;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = ServedApplication.class)
public class SharePopupMenuTest {

    /** Clicks a menu item; the menu closes and the screen is no longer dimmed. */
    static Intent click(Activity screen, PopupWindow menu, int item) {
        menu.getContentView().findViewById(item).performClick();
        assertFalse(menu.isShowing());
        // The delta of 0 demands an alpha of exactly 1.
        assertEquals(1f, screen.getWindow().getAttributes().alpha, 0);
        // This is null when the item started no activity, which the collect, copy and cancel
        // checks rely on.
        return shadowOf(screen).getNextStartedActivity();
    }

    static FavoriteManager db() {
        return ((SuperFaceApplication) RuntimeEnvironment.getApplication()).getDatabase();
    }

    @Test
    public void eachItemHandsTheFaceOnAndClosesTheMenu() {
        EditFaceActivity editor = ViewEditShareTest.editor(EditFaceActivity.class, "(^_^)", null);
        // click closes the menu, so share is called again to open a fresh one for every item.
        Intent wx = click(editor, ViewEditShareTest.share(editor), R.id.btn_pop_menu_wx_friend);
        assertEquals(Intent.ACTION_SEND, wx.getAction());
        assertEquals("com.tencent.mm", wx.getPackage());
        assertEquals("(^_^)", wx.getStringExtra(Intent.EXTRA_TEXT));
        Intent qq = click(editor, ViewEditShareTest.share(editor), R.id.btn_pop_menu_qq);
        assertEquals("com.tencent.mobileqq", qq.getPackage());
        assertEquals("(^_^)", qq.getStringExtra(Intent.EXTRA_TEXT));
        Intent sms = click(editor, ViewEditShareTest.share(editor), R.id.btn_pop_menu_sms);
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        // The SMS intent has an empty recipient and carries the text in the sms_body extra, not in
        // EXTRA_TEXT.
        assertEquals("smsto:", sms.getDataString());
        assertEquals("(^_^)", sms.getStringExtra("sms_body"));

        assertNull(click(editor, ViewEditShareTest.share(editor), R.id.btn_pop_menu_collect));
        // The editor's face is stored under type "1", as the collect test below also expects.
        assertEquals("(^_^)", db().getFavoritesByType("1").get(0).getSample());
        assertNull(click(editor, ViewEditShareTest.share(editor), R.id.btn_pop_menu_copy));
        ClipboardManager cm = (ClipboardManager) editor.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("(^_^)", cm.getPrimaryClip().getItemAt(0).getText().toString());
        // Copy also shows the content_copied toast.
        assertEquals(editor.getString(R.string.content_copied), ShadowToast.getTextOfLatestToast());
        assertNull(click(editor, ViewEditShareTest.share(editor), R.id.btn_pop_menu_cancle));
    }

    @Test
    public void qqRefusesGifsAndSharesEmojiTextAndCharFaces() {
        // A plain Activity is enough to host a menu built directly.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        for (String type : new String[]{"0", "1", "2", "3"}) {
            SharePopupMenu menu = new SharePopupMenu(screen);
            SuperFaceInfo face = FavoriteManagerTest.face(type, "face " + type, "face " + type);
            // Every type gets a gif url, so only type "0" decides the refusal and the url does
            // not.
            face.setUrl("http://img.example/faces/laugh.gif");
            menu.setSuperFace(face);
            menu.setShareText(face.getSample());
            menu.show();
            // Toasts are cleared after show, so only the qq click can add one.
            ShadowToast.reset();
            Intent qq = click(screen, shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow(),
                    R.id.btn_pop_menu_qq);
            if (type.equals("0")) {
                assertNull(qq);
                assertEquals(screen.getString(R.string.qq_share_gif_not_supported), ShadowToast.getTextOfLatestToast());
            } else {
                assertEquals("face " + type, qq.getStringExtra(Intent.EXTRA_TEXT));
                assertEquals(0, ShadowToast.shownToastCount());
            }
        }
    }

    @Test
    public void collectKeepsEachScreensFaceUnderItsTypeWithoutTheAppendedText() {
        Intent gif = new Intent().putExtra("url", "http://img.example/faces/cry.gif").putExtra("name", "哭泣");
        ShowSuperFaceActivity viewer = Robolectric.buildActivity(ShowSuperFaceActivity.class, gif).setup().get();
        click(viewer, ViewEditShareTest.share(viewer), R.id.btn_pop_menu_collect);
        EditFaceActivity[] editors = {ViewEditShareTest.editor(EditFaceActivity.class, "(^_^)", null),
                ViewEditShareTest.editor(EditTextFaceActivity.class, "(＾▽＾)", "开心")};
        for (EditFaceActivity editor : editors) {
            ((TextView) editor.findViewById(R.id.face_input_et)).setText(" 早安");
            click(editor, ViewEditShareTest.share(editor), R.id.btn_pop_menu_collect);
        }
        // Indexed by type: 0 is the gif viewer, 1 is EditFaceActivity and 2 is
        // EditTextFaceActivity. Each entry is name, url and sample joined by spaces, with a
        // missing value printed as "null".
        String[] expected = {"哭泣 http://img.example/faces/cry.gif null", "null null (^_^)", "开心 null (＾▽＾)"};
        for (int type = 0; type < 3; type++) {
            List<SuperFaceInfo> favorites = db().getFavoritesByType("" + type);
            // Exactly one favorite per type, so the viewer's collect did not also land under type
            // 1 or 2.
            assertEquals(1, favorites.size());
            SuperFaceInfo f = favorites.get(0);
            assertEquals(expected[type], f.getName() + " " + f.getUrl() + " " + f.getSample());
        }
    }
}
