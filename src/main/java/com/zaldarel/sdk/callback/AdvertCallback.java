package com.zaldarel.sdk.callback;

import com.zaldarel.sdk.config.AdConfig;

/**
 * In RequestCallback, onPopAd fires only while SdkState.centerPending is set.
 */
public interface AdvertCallback {

	/**
	 * 普通广告数据回调
	 * 
	 * @param normalad
	 *            POS数据
	 */
	void onNormalAd(final AdConfig normalad);

	/**
	 * 弹出广告数据回调
	 * 
	 * @param popad
	 *            POP数据
	 */
	void onPopAd(final AdConfig popad);

}
