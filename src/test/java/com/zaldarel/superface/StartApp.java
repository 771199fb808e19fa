/*
 * Runnable demo rather than an assertion test. It starts the package's launcher intent as
 * SplashScreenActivity, waits for registration, follows the splash to MainActivity, and waits for
 * the list to fill. It then prints the tab labels, the search bar text, the ad header's texts and
 * the first list rows, and saves a PNG drawn from the decor view. The Config annotation fixes the
 * application class and a 360x640 dp screen, and NATIVE graphics mode gives draw real pixels to
 * save.
 */
package com.zaldarel.superface;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.gjsl.ouitwe.R;
import com.zaldarel.sdk.data.SdkPreferences;
import com.zaldarel.superface.activity.MainActivity;
import com.zaldarel.superface.activity.SplashScreenActivity;
import com.zaldarel.superface.app.ServedApplication;
import com.zaldarel.superface.model.SuperFaceInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app the way its host starts it: the manifest's launcher (the splash), then MainActivity,
 * with the stand-in server answering from the app's start on (ServedApplication). Prints what the main screen shows and saves a screenshot to
 * target/superface-main.png. Run: mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp", application = ServedApplication.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, launch).setup().get();
        System.out.println("Started " + launch.getComponent().getClassName());
        // While the splash shows, the app registers with the ad server (at most 10 s here).
        SdkPreferences sdk = SdkPreferences.getInstance(RuntimeEnvironment.getApplication());
        // Up to 100 rounds of 100 ms, ending early once key "2" is stored.
        for (int i = 0; i < 100 && sdk.getString("2").isEmpty(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Three seconds of looper time lets the splash's delayed start of the next activity run;
        // if nothing started, next is null and the test fails below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("Splash opened " + next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();

        ListView list = (ListView) main.findViewById(R.id.listview);
        // The list, its ad header and its images load in the background; wait for them, at most 10 s.
        for (int i = 0; i < 100 && (list.getAdapter().getCount() <= 3 || i < 30); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        StringBuilder tabs = new StringBuilder();
        for (int i = 0; i < 5; i++) {
            // Tab buttons are found by tags radio_button_0 to radio_button_4; the selected one
            // prints in brackets.
            Button b = (Button) main.findViewById(R.id.main_radio).findViewWithTag("radio_button_" + i);
            tabs.append(b.isSelected() ? " [" + b.getText() + "]" : "  " + b.getText() + " ");
        }
        System.out.println("Tab buttons:" + tabs);
        TextView search = (TextView) main.findViewById(R.id.search_bar_tv);
        System.out.println("Search bar: " + search.getText());
        // Adapter position 1 is built fresh as the ad header view, with no view to reuse.
        View ad = list.getAdapter().getView(1, null, list);
        System.out.println("Ad header" + (ad.getVisibility() == View.VISIBLE ? ": " + texts(ad) : " hidden"));
        System.out.println("List (" + (list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount()) + " rows):");
        // Stops before position 8, so at most 8 minus the header count rows are printed.
        for (int i = list.getHeaderViewsCount(); i < list.getCount() - list.getFooterViewsCount() && i < 8; i++) {
            SuperFaceInfo info = (SuperFaceInfo) list.getItemAtPosition(i);
            System.out.println("  " + info.getName() + "  " + info.getUrl());
        }

        View root = main.getWindow().getDecorView();
        // Uses the decor view's laid-out size; a size of zero would make createBitmap throw.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        File png = new File("target/superface-main.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath() + " (" + shot.getWidth() + "x" + shot.getHeight() + ")");
    }

    static String texts(View v) {
        // Depth-first, it appends each shown TextView's text followed by two spaces; hidden views
        // add nothing.
        String s = v instanceof TextView && v.isShown() ? ((TextView) v).getText() + "  " : "";
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            s += texts(((ViewGroup) v).getChildAt(i));
        }
        return s;
    }
}
