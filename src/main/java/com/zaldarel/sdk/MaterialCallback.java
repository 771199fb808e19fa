package com.zaldarel.sdk;

/**
 * various callbacks for events.
 */
public interface MaterialCallback {
	void onAdShown();
	void onAdClosed();
	void onAdClicked();
    void onAdLoaded();
	void onAdFailed();
}
