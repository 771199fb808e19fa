/*
 * Robolectric tests of the feedback screen: sending a message, the toast for an empty one, the
 * one-second guard on the send button, and how replies are laid out. The helpers text, type and
 * rows read and write views by id, and rows builds every conversation row again through the
 * adapter. Several tests build a second FeedbackActivity after the first and expect to see the
 * first one's contact, conversation or draft, so that state has to outlive a single activity
 * instance.
 */
package com.zaldarel.superface.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gjsl.ouitwe.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    /**
     * Casts to TextView, so id must name a TextView or a subclass; EditText fields such as the
     * contact and reply inputs qualify.
     */
    static String text(FeedbackActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static void type(FeedbackActivity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** The texts of the conversation list's rows. */
    static List<String> rows(FeedbackActivity screen) {
        // Each row comes from getView(i, null, list), which builds a new row rather than reading
        // children on screen, so this works even before the list is laid out. Every row must hold
        // a umeng_fb_reply_content TextView.
        ListView list = (ListView) screen.findViewById(R.id.umeng_fb_reply_list);
        List<String> rows = new ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            rows.add(((TextView) list.getAdapter().getView(i, null, list)
                    .findViewById(R.id.umeng_fb_reply_content)).getText().toString());
        }
        return rows;
    }

    @Test
    public void sendKeepsTheMessageAndTheContactForNextTime() {
        // openFromMore asserts that the More row started FeedbackActivity before it builds the
        // screen from that intent.
        FeedbackActivity feedback = MoreTabTest.openFromMore(R.id.more_feed_back_rl, FeedbackActivity.class);
        String welcome = feedback.getString(R.string.umeng_fb_reply_content_default);
        // A new conversation has exactly one row, the default welcome string.
        assertEquals(Arrays.asList(welcome), rows(feedback));
        type(feedback, R.id.umeng_fb_contact_info, "qq 10001");
        type(feedback, R.id.umeng_fb_reply_content, "  the gif tab is slow ");
        feedback.findViewById(R.id.umeng_fb_send).performClick();
        // "  the gif tab is slow " shows as "the gif tab is slow", so the text is trimmed at both
        // ends before it is added. The input is then cleared.
        assertEquals(Arrays.asList(welcome, "the gif tab is slow"), rows(feedback));
        assertEquals("", text(feedback, R.id.umeng_fb_reply_content));

        // Built without the More tab's intent, so the contact and the two rows can only come from
        // state that the first instance saved.
        FeedbackActivity next = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        assertEquals("qq 10001", text(next, R.id.umeng_fb_contact_info));
        assertEquals(Arrays.asList(welcome, "the gif tab is slow"), rows(next));
    }

    @Test
    public void anEmptyMessageToastsAQuickSecondTapSendsNothingAndTheDraftComesBack() {
        ActivityController<FeedbackActivity> controller = Robolectric.buildActivity(FeedbackActivity.class).setup();
        FeedbackActivity feedback = controller.get();
        // Only spaces, which count as empty, so the no-content toast appears and no row is added.
        type(feedback, R.id.umeng_fb_reply_content, "   ");
        feedback.findViewById(R.id.umeng_fb_send).performClick();
        assertEquals(feedback.getString(R.string.umeng_fb_no_content), ShadowToast.getTextOfLatestToast());
        assertEquals(1, rows(feedback).size());

        // Within a second of the last tap the send button does nothing.
        ShadowToast.reset();
        type(feedback, R.id.umeng_fb_reply_content, "first");
        feedback.findViewById(R.id.umeng_fb_send).performClick();
        assertEquals(1, rows(feedback).size());
        // Moving the looper clock forward exactly one second is enough for the next click to send
        // "first" and make two rows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        feedback.findViewById(R.id.umeng_fb_send).performClick();
        assertEquals(2, rows(feedback).size());
        assertNull(ShadowToast.getLatestToast());

        type(feedback, R.id.umeng_fb_reply_content, "half written");
        // Running pause, stop and destroy gives the activity its teardown callbacks, where the
        // unsent text is kept; the next instance puts it back into the reply field.
        controller.pause().stop().destroy();
        FeedbackActivity back = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        assertEquals("half written", text(back, R.id.umeng_fb_reply_content));
    }

    /** Whether the row's text stands against the right edge, as the user's own replies do. */
    static boolean onTheRight(FeedbackActivity screen, int row) {
        ListView list = (ListView) screen.findViewById(R.id.umeng_fb_reply_list);
        View content = list.getAdapter().getView(row, null, list).findViewById(R.id.umeng_fb_reply_content);
        // getRules() is indexed by verb constant, and a non-zero entry means the rule is set, so
        // this checks whether ALIGN_PARENT_RIGHT is applied to the row's text.
        return ((RelativeLayout.LayoutParams) content.getLayoutParams()).getRules()[RelativeLayout.ALIGN_PARENT_RIGHT] != 0;
    }

    @Test
    public void aDeveloperReplyHeardOnResumeShowsOnTheLeftAndTheUsersOnTheRight() {
        ActivityController<FeedbackActivity> controller = Robolectric.buildActivity(FeedbackActivity.class).setup();
        FeedbackActivity feedback = controller.get();
        type(feedback, R.id.umeng_fb_reply_content, "hello");
        feedback.findViewById(R.id.umeng_fb_send).performClick();
        // A developer reply is added straight to the activity's conversation field, and the list
        // does not show it until the screen resumes.
        feedback.conversation.addDevReply("thanks");
        controller.pause().resume();
        assertEquals(Arrays.asList(feedback.getString(R.string.umeng_fb_reply_content_default), "hello", "thanks"),
                rows(feedback));
        // Row 0 is the welcome, row 1 the user's "hello" and row 2 the developer's "thanks". Only
        // the user's own row is aligned right.
        assertTrue(!onTheRight(feedback, 0) && onTheRight(feedback, 1) && !onTheRight(feedback, 2));
    }
}
