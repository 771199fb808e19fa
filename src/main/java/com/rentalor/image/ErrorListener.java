/*
 * Callback receiving the source string and exception when saving an image fails.
 */
package com.rentalor.image;

public interface ErrorListener {
	void onError(String url, Exception ex);
}
