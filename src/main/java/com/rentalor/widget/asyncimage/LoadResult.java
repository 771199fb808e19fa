/*
 * Output of one decode: a bitmap, or for GIFs an already-built entry flagged by isGif.
 */
package com.rentalor.widget.asyncimage;

import android.graphics.Bitmap;

class LoadResult {

	Bitmap bitmap;
	
	boolean isGif;
	
	ImageEntry entry;

	final ImageLoader loader;

	LoadResult(ImageLoader loader) {
		this.loader = loader;
	}
}
