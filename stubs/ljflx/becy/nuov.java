/*
 * Stand-in for an app packer's entry point, called from Application.attachBaseContext: s(Context)
 * does nothing.
 */
package ljflx.becy;

import android.content.Context;

public class nuov {

    public static void s(Context context) {
    }
}
