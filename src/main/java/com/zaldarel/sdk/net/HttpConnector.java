/*
 * Runs each request on the shared AsyncRunner pool and posts its outcome to the main thread as
 * onSuccess or onFailure. request appends the RequestConfig values to the URL, tries it up to
 * retryCount + 1 times and returns after the first 2xx answer. retryCount, timeout and charset are
 * plain fields that the worker thread reads, so they should be set before send.
 */
package com.zaldarel.sdk.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.zaldarel.sdk.callback.download.EntityStringReader;
import com.zaldarel.sdk.executor.AsyncRunner;
import com.zaldarel.sdk.net.callback.HttpCallBack;

import org.apache.http.entity.BasicHttpEntity;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Sends GET requests on a worker thread and calls back on the main thread. The RequestConfig values
 * are added to each URL's query string.
 */
public class HttpConnector {

	private RequestConfig config;
	private int retryCount;
	/**
	 * Given in milliseconds for both connecting and reading; left at 0, HttpURLConnection waits
	 * without a limit.
	 */
	private int timeout;
	private String charset = "utf-8";
	private Handler handler = new Handler(Looper.getMainLooper());

	public HttpConnector(Context context, RequestConfig config) {
		this.config = config;
	}

	public void setRetryCount(int retryCount) {
		this.retryCount = retryCount;
	}

	public void setTimeout(int timeout) {
		this.timeout = timeout;
	}

	public void setCharset(String charset) {
		this.charset = charset;
	}

	public void send(final String url, final HttpCallBack callBack) {
		AsyncRunner.THREAD_POOL_EXECUTOR.execute(new Runnable() {
			@Override
			public void run() {
				request(url, callBack);
			}
		});
	}

	/** Tries once plus retryCount times on an IOException; a non-2xx answer is not retried. */
	private void request(String url, final HttpCallBack callBack) {
		Throwable error = null;
		int status = 0;
		String message = null;
		// The loop runs again only while status is 0, and only the IOException path leaves it at
		// 0. With retryCount 2, three connection failures give three attempts, while a 404 on the
		// first attempt ends the loop after one.
		for (int i = 0; i <= retryCount && status == 0; i++) {
			HttpURLConnection conn = null;
			try {
				conn = (HttpURLConnection) new URL(addParams(url)).openConnection();
				conn.setConnectTimeout(timeout);
				conn.setReadTimeout(timeout);
				status = conn.getResponseCode();
				message = conn.getResponseMessage();
				// Accepts 200 to 299 only.
				if (status / 100 == 2) {
					BasicHttpEntity entity = new BasicHttpEntity();
					entity.setContent(conn.getInputStream());
					entity.setContentLength(conn.getContentLength());
					// The body is read as a string in charset while the connection is still open,
					// before finally disconnects it.
					final Object body = new EntityStringReader().readString(entity, null, charset);
					handler.post(new Runnable() {
						@Override
						public void run() {
							callBack.onSuccess(body);
						}
					});
					return;
				}
				// A non-2xx answer leaves status nonzero, so onFailure receives the HTTP code.
				error = new IOException("HTTP " + status + " " + message);
			} catch (IOException e) {
				error = e;
				// Reset to 0 so that the loop retries, and so that onFailure reports 0 when the
				// last attempt got no answer.
				status = 0;
				message = e.getMessage();
			} finally {
				if (conn != null) {
					conn.disconnect();
				}
			}
		}
		// These finals hold the values from the last attempt, for the posted Runnable.
		final Throwable t = error;
		final int errorNo = status;
		final String strMsg = message;
		handler.post(new Runnable() {
			@Override
			public void run() {
				callBack.onFailure(t, errorNo, strMsg);
			}
		});
	}

	private String addParams(String url) throws UnsupportedEncodingException {
		StringBuilder sb = new StringBuilder(url);
		// Uses & when the URL already has a query string, and otherwise starts one with ?.
		sb.append(url.contains("?") ? "&" : "?");
		sb.append("imei=").append(encode(config.getImei()));
		sb.append("&imsi=").append(encode(config.getImsi()));
		sb.append("&mac=").append(encode(config.getMacAddress()));
		sb.append("&devkey=").append(encode(config.getDevKey()));
		sb.append("&model=").append(encode(config.getModel()));
		sb.append("&osversion=").append(encode(config.getOsVersion()));
		sb.append("&sdkversion=").append(encode(config.getSdkVersion()));
		sb.append("&appkey=").append(encode(config.getAppKey()));
		sb.append("&source=").append(encode(config.getSource()));
		sb.append("&packagename=").append(encode(config.getPackageName()));
		sb.append("&nettype=").append(encode(config.getNetworkType()));
		sb.append("&resolution=").append(encode(config.getResolution()));
		return sb.toString();
	}

	private String encode(String value) throws UnsupportedEncodingException {
		// A null value becomes an empty parameter, for example imei= with nothing after it.
		return value == null ? "" : URLEncoder.encode(value, charset);
	}
}
