/*
 * Events a LoadTask reports to the requester: bitmap post-processing before wrapping, load and
 * download start, progress, download outcome, and the final entry or null.
 */
package com.rentalor.widget.asyncimage;

import android.graphics.Bitmap;

public interface ImageCallback {

	public Bitmap processBitmap(String imageUrl, Bitmap bitmap);

	public void onLoadStart(String imageUrl);
	
	public void onDownloadStart(String imageUrl, int fileSize);

	public void onDrawableReady(String imageUrl, ImageEntry entry);
	
	public void onDownloadCompleted(String imageUrl, boolean result);
	
	public void onRemoteProgress(String url, int progress);

}
