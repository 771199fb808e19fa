/*
 * Client hooks for an image view's load: optional bitmap processing, load, download and progress
 * events, and onImageLoaded with a success flag.
 */
package com.rentalor.widget.asyncimage;

import android.graphics.Bitmap;

public interface ImageListener {
	
	public Bitmap processBitmap(String imageUrl, Bitmap bitmap);

	public void onLoadStart(String url);

	public void onImageLoaded(String url, boolean success);

	public void onDownloadStart(String url, int bytes);

	public void onDownloadCompleted(String url, boolean result);
	
	public void onRemoteProgress(String url, int progress);

}
