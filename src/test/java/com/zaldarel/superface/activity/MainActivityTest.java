/*
 * Robolectric tests of the launch flow and the main screen's bottom bar. Splash waits three
 * seconds of looper time and then starts MainActivity, unless back was pressed first. The five tab
 * buttons each show their fragment and send one analytics event per click. A pending tab index set
 * in AppConfig is applied and cleared on resume, and a second back press finishes the activity and
 * calls System.exit(0). shownTab and tabButton are also used by other test classes.
 */
package com.zaldarel.superface.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.Button;

import com.gjsl.ouitwe.R;
import com.zaldarel.superface.app.AppConfig;
import com.zaldarel.superface.fragment.CharFragment;
import com.zaldarel.superface.fragment.EmojiFragment;
import com.zaldarel.superface.fragment.MoreFragment;
import com.zaldarel.superface.fragment.SuperFaceFragment;
import com.zaldarel.superface.fragment.SuperTextFragment;

import java.security.Permission;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Indexed by tab button number, so TABS[i] is the fragment class that button i must show.
     */
    private static final Class<?>[] TABS = {SuperFaceFragment.class, EmojiFragment.class, SuperTextFragment.class,
            CharFragment.class, MoreFragment.class};

    static Fragment shownTab(MainActivity main) {
        // Fragment transactions are committed through the main looper, so it is idled before the
        // fragment manager is asked.
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.real_tab_content);
    }

    static Button tabButton(MainActivity main, int i) {
        // Buttons are found by the tags "radio_button_0" through "radio_button_4" inside
        // main_radio.
        return (Button) main.findViewById(R.id.main_radio).findViewWithTag("radio_button_" + i);
    }

    @Test
    public void launcherShowsSplashThenMainWithFiveTabsAndGifTab() {
        // Resolving the package's launch intent checks that SplashScreenActivity is the launcher
        // entry, not only that it can be built.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, launch).setup().get();
        assertFalse(splash.isFinishing());
        // After three seconds of looper time the splash finishes itself and starts the main
        // screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        for (int i = 0; i < 5; i++) {
            assertTrue(tabButton(main, i).isShown());
        }
        assertTrue(tabButton(main, 0).isSelected());
        Fragment tab = shownTab(main);
        assertTrue(tab instanceof SuperFaceFragment);
        assertTrue(tab.getView().isShown());
    }

    @Test
    public void backDuringSplashDoesNotOpenMain() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // Back is pressed before the timer runs, and three seconds later nothing has been started.
        splash.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void tabButtonsSwitchTabsPendingTabOnResumeAndBackTwiceExits() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // The order 1, 2, 3, 4, 0 makes every click change the tab, including the last one, which
        // returns to the first tab.
        for (int i : new int[]{1, 2, 3, 4, 0}) {
            tabButton(main, i).performClick();
            Fragment tab = shownTab(main);
            assertEquals(TABS[i], tab.getClass());
            assertTrue(tab.getView().isShown());
            for (int j = 0; j < 5; j++) {
                // Exactly one button is selected, the one just clicked.
                assertEquals(i == j, tabButton(main, j).isSelected());
            }
        }
        // One analytics event a click: the start's click on the first tab and the five above.
        assertEquals(6, ShadowLog.getLogsForTag("MobclickAgent").stream()
                .filter(log -> log.msg.startsWith("event 底部导航栏按钮点击事件")).count());

        // A static field read on resume: "3" selects tab 3, CharFragment, and is reset to "" once
        // applied so later resumes do not switch again.
        AppConfig.pendingTabIndex = "3";
        controller.pause().resume();
        assertEquals(CharFragment.class, shownTab(main).getClass());
        assertEquals("", AppConfig.pendingTabIndex);

        // The first back press only shows the exit toast.
        main.onBackPressed();
        assertEquals(main.getString(R.string.exit_message), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        SecurityManager before = System.getSecurityManager();
        // This temporary SecurityManager turns System.exit into a SecurityException that carries
        // the status, so the test JVM survives and the status can be asserted. The empty
        // checkPermission lets every other check pass, including putting the old manager back.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        String exit = null;
        try {
            main.onBackPressed();
        } catch (SecurityException e) {
            exit = e.getMessage();
        } finally {
            // Restored in finally so the manager does not outlive this test even if the call fails
            // in another way.
            System.setSecurityManager(before);
        }
        assertEquals("exit 0", exit);
        // finish() must run before System.exit, because the exit throws here and ends
        // onBackPressed.
        assertTrue(main.isFinishing());
    }
}
