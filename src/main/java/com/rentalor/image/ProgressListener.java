/*
 * Receives whole-number percentages, starting at 0, while saveAsImageFile copies a source.
 */
package com.rentalor.image;

public interface ProgressListener {
	void onProgress(final int percentage);
}
