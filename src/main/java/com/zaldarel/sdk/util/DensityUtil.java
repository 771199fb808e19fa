/*
 * Converts between dp, px and sp. dipToPx reads the density cached in SdkState, so
 * initScreenMetrics must run first or every dp value becomes 0.
 */
package com.zaldarel.sdk.util;

import android.content.Context;
import android.util.DisplayMetrics;

import com.zaldarel.sdk.state.SdkState;

public class DensityUtil {
	/** 
	    * 根据手机的分辨率从 dp 的单位 转成为 px(像素) 
	    */ 
	   public static int dipToPx(Context context, float dpValue) { 
	       // Adding 0.5 before truncating rounds positive values: 3 dp at density 1.5 gives 4.5 +
	       // 0.5 = 5 px.
	       return (int) (dpValue * SdkState.density + 0.5f); 
	   } 

	   public static void initScreenMetrics(Context act) {
			DisplayMetrics metrics = act.getResources()
					.getDisplayMetrics();
			SdkState.density = metrics.density;
			SdkState.screenWidth = metrics.widthPixels;
			SdkState.screenHeight = metrics.heightPixels;
	   }
	   
	   public static int pxToSp(Context context, float pxValue) {
			// Reads the live scaledDensity, unlike dipToPx, which uses the cached density.
			final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
			return (int) (pxValue / fontScale + 0.5f);
		}
	   
	   public static int dipToSp(Context context, float dpValue) {
			return pxToSp(context, dipToPx(context, dpValue));
		}
}
