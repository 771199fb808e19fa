package com.zaldarel.sdk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;

import com.zaldarel.sdk.util.Logger;

/**
 * Activity showing a web page in a web view.
 * 
 * 
 */
public class WebViewActivity extends Activity {

	/** the web view showing the page. */
	private WebView webView;
	/** the url for the webview. */
	private String url;

	/**
	 * Initialize the web view.
	 */
	@SuppressLint("SetJavaScriptEnabled")
	private void setupWebView() {
		webView = new WebView(this);
		// Scripts on the loaded page run.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadUrl(url);
		setContentView(webView);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.error(true,"WebViewActivity","事件监听===打开网页1111");
		// Must come before setContentView, which setupWebView calls, so the window is still
		// configurable.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Null when the intent lacks the "webUrl" extra.
		url = getIntent().getStringExtra("webUrl");
		setupWebView();
	}
}
