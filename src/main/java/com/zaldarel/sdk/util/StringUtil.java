/*
 * True only for a non-null string with at least one character.
 */
package com.zaldarel.sdk.util;

public final class StringUtil {
	public static boolean isNotEmpty(String str){
		return str==null||str.length()==0?false:true;
	}
}
