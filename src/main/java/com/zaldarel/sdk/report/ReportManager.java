/*
 * Sends signed ad report URLs through a RequestManager, choosing by the cached report type whether
 * to send at once or to store the URL in a ReportCache and then send the first cached entry. One
 * shared instance holds the HTTP client, the cache and a retry counter, and passes itself into
 * each ReportCallBack. scheduleReport posts a ReportRetryTask that reads and increments
 * retryCount; sendCachedReports sets it back to zero.
 */
package com.zaldarel.sdk.report;

import android.content.Context;
import android.os.Handler;

import com.zaldarel.sdk.callback.ReportCallBack;
import com.zaldarel.sdk.callback.RequestManager;
import com.zaldarel.sdk.data.ReportCache;
import com.zaldarel.sdk.util.Logger;
import com.zaldarel.sdk.util.SignUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ReportManager {
	/**
	 * Created with the instance, so it binds to the Looper of the thread that first calls
	 * getInstance; building it on a thread without a Looper throws.
	 */
	private Handler handler = new Handler();

	private ReportManager(Context context, RequestManager httpClient) {
		this.httpClient = httpClient;
		this.reportCache = ReportCache.getInstance(context);
	}

	public static ReportManager instance;

	RequestManager httpClient;
	// indicate the retry count for handler.
	int retryCount = 0;
	ReportCache reportCache;

	/**
	 * The context and client are used only on the first call; later arguments are ignored.
	 */
	public static synchronized ReportManager getInstance(Context context,
			RequestManager httpClient) {
		if (instance == null)
			instance = new ReportManager(context, httpClient);
		return instance;
	}

	/**
	 * Types 0 and 2 send the URL directly; type 1 caches it first and then sends whatever entry is
	 * first in the cache; any other type sends nothing.
	 */
	private void dispatchReport(int reportType, String url) {
		Logger.error(false, "ReportManager", "index=" + reportType + "-==========" + url);
		switch (reportType) {
		case 0:
			this.httpClient.sendRequest(url, new ReportCallBack(true, this.reportCache, url, this));
			break;
		case 1:
			reportCache.save(url);
			sendCachedReports();
			String cacheURL = this.reportCache.getCacheUrl();
			if (cacheURL == null || cacheURL.equals(""))
				return;
			break;
		case 2:
			this.httpClient.sendRequest(url, new ReportCallBack(true, this.reportCache, url, this));
			break;
		}
	}

	/**
	 * Sends only the first URL, so the list must be non-empty.
	 */
	private void sendCachedItem(List urls) {
		httpClient.sendRequest((String) urls.get(0), new ReportCallBack(true, reportCache, (String) urls.get(0), this));
	}

	public void sendCachedReports() {
		// A report went through or a new one is sent: the retries count from zero again.
		retryCount = 0;
		String data = this.reportCache.getCachedData();
		List urls = new ArrayList();
		if (data != null && !data.equals("")) {
			// Entries are separated by "###"; collapsing doubled separators until none remain
			// drops empty entries between them, so "a######b" splits into [a, b].
			while (data.contains("######")) {
				data = data.replace("######", "###");
			}
			urls = Arrays.asList(data.split("###"));
		}

		if (urls != null && urls.size() > 0)
			sendCachedItem(urls);

	}

	/**
	 * The 20-second delay always applies; whether anything is sent is left to the task's retry
	 * limit.
	 */
	public void scheduleReport(String url) {
		handler.postDelayed(new ReportRetryTask(this, url),
				20000L);
	}

	/**
	 * Signs a key-sorted copy so the signature follows key order, then writes "auth" into the
	 * caller's own map, which is the one turned into the URL.
	 */
	public void sendSignedReport(Map params) {
		Map sortParams = new TreeMap(params);
		String signCode = SignUtil.sign(sortParams);
		params.put("auth", signCode);
		String url = SignUtil.buildUrl("https://ads.example/ad/report.php", params);
		dispatchReport(reportCache.getReportType(), url);
	}
}
