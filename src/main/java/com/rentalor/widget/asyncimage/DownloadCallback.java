package com.rentalor.widget.asyncimage;

/**
 * Hears a download on the main thread.
 */
public interface DownloadCallback {

	/**
	 * DownloadTask passes -1 here, before any size is known.
	 */
	void onDownloadStart(String url, int bytes);

	void onDownloadCompleted(String url, boolean result);

	void onRemoteProgress(String url, int progress);
}
