/*
 * JSON readers that return null or false instead of throwing when the object, the key or a nested
 * value is missing or malformed.
 */
package com.zaldarel.sdk.util;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtil {
	public static String getString(JSONObject json, String key){
		if(json==null) Logger.error(true, "ssss", "ssss=========="+json);
		if (json != null && json.has(key)){
			try {
				return json.getString(key);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return null;
	}
	
	public static boolean hasValidString(JSONObject json, String key) {
		String str = getString(json,key);
		// Strings shorter than five characters count as invalid.
		if (str==null||str.length()<5)
			return false;
		return true;
    }
	
	
	public static JSONObject getJsonObject(JSONObject json, String key) {
		JSONObject js = null;
		String value = getString(json, key);
		if (value == null) {
			return null;
		}
		try {
			// Parses the string returned by getString; on a parse failure js stays null and null
			// is returned.
			js = new JSONObject(value);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return js;
	}

}
