/*
 * Builds and signs report parameters. buildReportParams fills a map with report fields and
 * timestamps; sign hashes the concatenated keys and values twice with MD5 into an 8-character hex
 * code; buildUrl appends every entry as a query string.
 */
package com.zaldarel.sdk.util;

import com.zaldarel.sdk.state.SdkState;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class SignUtil {
	public static String md5(String s) {
		// If MD5 or UTF-8 is unavailable, the digest stays empty and an empty string is returned.
		byte[] digest = new byte[0];
		// 获得MD5摘要算法的 MessageDigest 对象
		MessageDigest mdInst;
		try {
			mdInst = MessageDigest.getInstance("MD5");
			digest = mdInst.digest(s.getBytes("UTF-8"));
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < digest.length; i++) {
			// Each byte becomes two lowercase hex digits, so an MD5 digest yields 32 characters.
			sb.append(String.format("%02x", digest[i] & 0xFF));
		}
		return sb.toString();
	}
	
	public static String buildUrl(String url,Map params){
		StringBuilder sb = new StringBuilder();
		for (Map.Entry entry : (Set<Map.Entry>)params.entrySet()) {
			sb.append((String) entry.getKey() + "="
					+ (String) entry.getValue() + "&");
		}
		// Values are appended without URL encoding; an empty map makes substring(0, -1) throw.
		url+="?"+sb.toString().substring(0, sb.toString().length() - 1);
		return url;
	}

	public static String sign(Map params) {
		StringBuffer sb = new StringBuffer();

		for (Map.Entry entry : (Set<Map.Entry>)params.entrySet()) {
			// Keys and values are joined without separators, so the result depends on iteration
			// order; a null value appends the text "null".
			sb.append((String) entry.getKey() + (String) entry.getValue());
		}

		String firstStage = md5(sb.toString());

		// Joins hex characters 23-26 and 4-7 of the first digest, hashes that 8-character string,
		// and takes the same slices again, so every code is 8 hex characters.
		String secondStage = firstStage.substring(23, 27) + firstStage.substring(4, 8);
	

		String thirdStage = md5(secondStage);
		String thirdStart = thirdStage.substring(23, 27);

		return thirdStart + thirdStage.substring(4, 8);
	}

	public static Map buildReportParams(String resId, String adSubkey, String posId,
			String postType, String adIndex, String reportType, String voteId,
			String pkey) {
		Map params = new HashMap();
		params.put("adresid", resId);
		params.put("adsubkey", adSubkey);
		params.put("posid", posId);
		params.put("postype", postType);
		params.put("adindex", adIndex);
		params.put("reporttype", reportType);
		params.put("voteid", voteId);
		// reporttime is in whole seconds, while unique is the millisecond clock.
		params.put("reporttime", (System.currentTimeMillis())/1000+"");
		params.put("unique", String.valueOf(System.currentTimeMillis()));
		params.put("pkey", pkey);
		params.put("entrytype", String.valueOf(SdkState.entryType));
		return params;
	}

}
