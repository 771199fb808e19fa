/*
 * Shows a short toast with text from a string resource id.
 */
package com.zaldarel.superface.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
	
	public static void showToast(Context context, int resId) {
		Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
	}

}
