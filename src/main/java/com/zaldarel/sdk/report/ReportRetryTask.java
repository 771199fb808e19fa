/*
 * Resends one report URL when posted by ReportManager.scheduleReport, but only while the owner's
 * shared retryCount is below three; every run counts, including runs that send nothing.
 */
package com.zaldarel.sdk.report;

import com.zaldarel.sdk.callback.ReportCallBack;
import com.zaldarel.sdk.util.Logger;

class ReportRetryTask implements Runnable {

	private final String url;

	final ReportManager owner;

	ReportRetryTask(ReportManager owner, String url) {
		this.owner = owner;
		this.url = url;
	}

	@Override
	public void run() {
		Logger.error(false, "ReportManager", "汇报URL:" + this.url);
		if (owner.retryCount < 3)
			owner.httpClient.sendRequest(url, new ReportCallBack(true, owner.reportCache, url, owner));
		owner.retryCount++;

	}

}
