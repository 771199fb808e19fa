/*
 * Robolectric tests of the More tab's rows: the title bar buttons, About, the rate dialog and the
 * share-app screen. tapMoreRow builds the main screen, shows tab 4 and clicks a row. openFromMore
 * also checks which activity that click started and builds it, and FeedbackTest reuses it. Share
 * texts and the link come from analytics config parameters, and forgetParams resets every key in
 * SHARE_KEYS after each test so a value set in one test is not seen by the next. sent and
 * lastShare record the intent of each share button.
 */
package com.zaldarel.superface.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.gjsl.ouitwe.R;
import com.umeng.analytics.MobclickAgent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MoreTabTest {

    /**
     * The config parameter keys read by the share screen: four message texts, one for each share
     * button, then the link.
     */
    static final String[] SHARE_KEYS = {"分享app提示语_微信", "分享app提示语_微信朋友圈", "分享app提示语_QQ",
            "分享app提示语_短信", "分享app地址"};

    /** Starts the main screen, shows the More tab and taps the row rowId; returns the main screen. */
    static MainActivity tapMoreRow(int rowId) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainActivityTest.tabButton(main, 4).performClick();
        // shownTab idles the looper so the More fragment's views exist before the row is looked
        // up.
        MainActivityTest.shownTab(main);
        main.findViewById(rowId).performClick();
        return main;
    }

    /** Taps the More tab's row rowId and starts the screen it asks for. */
    static <T extends Activity> T openFromMore(int rowId, Class<T> screen) {
        // The class is checked before the activity is built, so a row that opens the wrong screen
        // fails here.
        Intent next = shadowOf(tapMoreRow(rowId)).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    @Test
    public void titleBarRightButtonSharesTheAppAndLeftButtonGoesBack() {
        // The title bar's right button on the More tab starts the share screen. The left button
        // there shows the same exit toast as a first back press.
        MainActivity main = tapMoreRow(R.id.title_right_btn);
        assertEquals(ShareAppActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.title_left_btn).performClick();
        assertEquals(main.getString(R.string.exit_message), ShadowToast.getTextOfLatestToast());
    }

    static String title(Activity screen) {
        return ((TextView) screen.findViewById(R.id.title_text_tv)).getText().toString();
    }

    @After
    public void forgetParams() {
        for (String key : SHARE_KEYS) {
            MobclickAgent.setConfigParam(key, "");
        }
    }

    @Test
    public void aboutOpensAndGoesBack() {
        AboutActivity about = openFromMore(R.id.more_about_us_rl, AboutActivity.class);
        assertEquals(about.getString(R.string.more_about_us), title(about));
        assertFalse(about.isFinishing());
        about.findViewById(R.id.title_left_btn).performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void rateDialogLaterOnlyClosesAndConfirmOpensTheMarketPage() {
        MainActivity main = tapMoreRow(R.id.more_pingjia_rl);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // In this dialog the positive button only dismisses; confirm is on the negative button, as
        // its label check below shows.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the dismissal before isShowing is checked, and no activity is started.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());

        main.findViewById(R.id.more_pingjia_rl).performClick();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(main.getString(R.string.more_comment_msg_confirm),
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming starts an ACTION_VIEW intent for this app's market details page, built from
        // getPackageName().
        Intent market = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=" + main.getPackageName(), market.getDataString());
    }

    /** The intent of the last share that sent() saw. */
    static Intent lastShare;

    /**
     * Clicks a share button and keeps its intent in lastShare so callers can check its component.
     * A null pkg marks the SMS share, whose text is in the "sms_body" extra; the others use
     * EXTRA_TEXT.
     */
    static String sent(Activity screen, int button, String pkg) {
        screen.findViewById(button).performClick();
        Intent share = lastShare = shadowOf(screen).getNextStartedActivity();
        assertEquals(pkg, share.getPackage());
        return share.getStringExtra(pkg == null ? "sms_body" : Intent.EXTRA_TEXT);
    }

    @Test
    public void shareAppSendsEachTargetsOnlineTextAndLinkOrTheBuiltInText() {
        MobclickAgent.setConfigParam("分享app提示语_微信", "wx text");
        MobclickAgent.setConfigParam("分享app提示语_短信", "sms text ");
        MobclickAgent.setConfigParam("分享app地址", "http://get.example/app");
        ShareAppActivity share = openFromMore(R.id.more_share_rl, ShareAppActivity.class);
        assertEquals(share.getString(R.string.more_share_app), title(share));
        assertEquals("wx text http://get.example/app", sent(share, R.id.iv_share_weixin_friend, "com.tencent.mm"));
        assertEquals("com.tencent.mm.ui.tools.ShareImgUI", lastShare.getComponent().getClassName());
        assertEquals("微信表情大全，玩转微信的必备神器 http://get.example/app",
                sent(share, R.id.iv_share_weixin_friendster, "com.tencent.mm"));
        assertEquals("com.tencent.mm.ui.tools.ShareToTimeLineUI", lastShare.getComponent().getClassName());
        assertEquals("聊天没有吊炸天的表情怎么可以？快来看看微信表情大全 http://get.example/app",
                sent(share, R.id.iv_share_qq, "com.tencent.mobileqq"));
        assertEquals("sms text http://get.example/app", sent(share, R.id.iv_share_sms, null));
    }

    @Test
    public void shareAppWithoutALinkParameterSendsTheDefaultLink() {
        ShareAppActivity share = Robolectric.buildActivity(ShareAppActivity.class).setup().get();
        assertTrue(sent(share, R.id.iv_share_sms, null).endsWith("快来看看微信表情大全http://www.share-app.example/app"));
        // The literal string "null" is treated like a missing parameter and also falls back to the
        // default link.
        MobclickAgent.setConfigParam("分享app地址", "null");
        share = Robolectric.buildActivity(ShareAppActivity.class).setup().get();
        assertTrue(sent(share, R.id.iv_share_qq, "com.tencent.mobileqq").endsWith(" http://www.share-app.example/app"));
    }
}
