/*
 * Declares a single no-argument hook that implementers run to signal completion.
 */
package com.zaldarel.sdk.report;

public interface ReportCallback {
	public void onFinished();
}
