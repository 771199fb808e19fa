/*
 * Parsers that return 0 for null or unparseable input instead of throwing, plus a color parser
 * that returns black unless the string starts with '#'.
 */
package com.zaldarel.sdk.util;

import android.graphics.Color;

public class ParseUtil {
	public static int toInt(String s) {
		int num =0;
		try {
			num = Integer.parseInt(s);
		} catch (Exception e) {
		}
		return num;
	}
	
	public static float toFloat(String s) {
		float num =0;
		try {
			num = Float.parseFloat(s);
		} catch (Exception e) {
		}
		return num;
	}
	
	public static int parseColor(String color) {
		return ((color != null) && (color.length() > 0) && (color.charAt(0) == '#')) ? Color
				.parseColor(color) : Color.BLACK;
	}
}
