/*
 * Receives byte progress: the total, bytes so far, and whether finished.
 */
package com.zaldarel.sdk.callback.download;

public interface ProgressListener {

	public void onProgress(long max, long progress, boolean finished);
}
