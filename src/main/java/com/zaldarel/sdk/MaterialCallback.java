/*
 * Receives material events; Reporter.loadMaterial calls onNoMaterial when a seat's switch is off.
 */
package com.zaldarel.sdk;

/**
 * various callbacks for events.
 */
public interface MaterialCallback {
	void onMaterialLoaded();
	void onMaterialLoadFailed();
	void onMaterialClicked();
	void onNoMaterial();
	void onMaterialClosed();
}
