/*
 * Starts an activity of the given class from a context. It can pass a non-null Bundle as a single
 * extra, which the target reads back under the same key.
 */
package com.zaldarel.superface.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ActivityLauncher {
	public static void launch(Context activity, Class desClass) {
		Intent intent = new Intent(activity, desClass);
		activity.startActivity(intent);
	}
	
	public static void launchWithBundle(Context activity, Class desClass, String bundleKey, Bundle parms){
		Intent intent = new Intent(activity, desClass);
		if(parms != null){
			intent.putExtra(bundleKey, parms);
		}
		activity.startActivity(intent);
	}
}
