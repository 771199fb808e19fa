/*
 * Throws NullPointerException when the AdInfo's app id, app key or channel is null or empty;
 * params itself must be non-null.
 */
package com.zaldarel.sdk.util;

import android.text.TextUtils;

import com.zaldarel.sdk.AdInfo;

public final class ParamChecker {
	public static final void checkParams(AdInfo params) {
		if (TextUtils.isEmpty(params.getAppId()) || TextUtils.isEmpty(params.getAppKey())
				|| TextUtils.isEmpty(params.getChannel()))
			throw new NullPointerException(" Parameters is null ");

	}
}
