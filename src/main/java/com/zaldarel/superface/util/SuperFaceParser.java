/*
 * Turns a JSON array string into a list of SuperFaceInfo, stamping each with the caller's type.
 * Both methods return null for null or empty input. On a JSONException they print the error and
 * return the items built so far, so a malformed array yields an empty list.
 */
package com.zaldarel.superface.util;

import android.text.TextUtils;

import com.zaldarel.superface.model.SuperFaceInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SuperFaceParser {

	/**
	 * 解析动图和文本json定义
	 * 
	 * @param jsonString
	 * @return
	 */
	public static List parseGifs(String jsonString, String type) {
		if (TextUtils.isEmpty(jsonString)) {
			return null;
		} else {
			List cards = new ArrayList();
			try {
				JSONArray jsonArray = new JSONArray(jsonString);
				for (int i = 0; i < jsonArray.length(); i++) {
					SuperFaceInfo faceInfo = new SuperFaceInfo();
					// optJSONObject gives null for an element that is not an object, and such
					// elements are skipped.
					JSONObject item = jsonArray.optJSONObject(i);
					// 类型设置
					faceInfo.setType(type);
					if (item != null) {
						// isNull is true for a missing key as well as for a JSON null, so absent
						// fields stay null on the object.
						if (!item.isNull("url")) {
							faceInfo.setUrl(item.getString("url"));
						}
						if (!item.isNull("name")) {
							faceInfo.setName(item.getString("name"));
						}
						if (!item.isNull("sample")) {
							faceInfo.setSample(item.getString("sample"));
						}
						cards.add(faceInfo);
					}
				}
				return cards;
			} catch (JSONException e) {
				System.out.println("parse gif or text error :" + e.getMessage());
				return cards;
			}
		}
	}

	/**
	 * 解析表情json定义
	 * 
	 * @param jsonString
	 * @return
	 */
	public static List parseEmojis(String jsonString, String type) {
		if (TextUtils.isEmpty(jsonString)) {
			return null;
		} else {
			List cards = new ArrayList();
			try {
				JSONArray jsonArray = new JSONArray(jsonString);
				for (int i = 0; i < jsonArray.length(); i++) {
					SuperFaceInfo faceInfo = new SuperFaceInfo();
					// 类型设置
					faceInfo.setSample(jsonArray.get(i).toString());
					faceInfo.setType(type);
					cards.add(faceInfo);
				}
				return cards;
			} catch (JSONException e) {
				System.out.println("parse emoji or char error :" + e.getMessage());
				return cards;
			}
		}
	}
}
