package com.zaldarel.sdk;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.zaldarel.sdk.callback.RequestManager;
import com.zaldarel.sdk.callback.SwitchCallBack;
import com.zaldarel.sdk.config.AdContainer;
import com.zaldarel.sdk.data.SdkPreferences;
import com.zaldarel.sdk.material.AdvertManager;
import com.zaldarel.sdk.report.ReportManager;
import com.zaldarel.sdk.state.SdkState;
import com.zaldarel.sdk.util.DensityUtil;
import com.zaldarel.sdk.util.JsonUtil;
import com.zaldarel.sdk.util.Logger;
import com.zaldarel.sdk.util.ParamChecker;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Manager for SDK instance.
 */
public class Reporter implements ViewTreeObserver.OnScrollChangedListener{
	private static int instanceCount;
	private Context context;
	private SdkPreferences settings;
	private RequestManager adLoader;
	private AdvertManager adDispatcher;
	/**
	 * Static, so each new Reporter replaces the instance seen by all others.
	 */
	public static ReportManager statistics;

	private ViewGroup adContainer;
	/** the "demo" value of the enabled switch. */

	private String demoText = "";
	/** sdk init flag. */
	private static boolean initialized = false;
	/** 用户是否看到广告标示 */	  
	private  boolean bannerStopped = false;
	private static long lastScrollTime = 0;
 
	private boolean pending = false;

	/**
	 * The order matters: initComponents creates adLoader, which requestAppEntry uses.
	 */
	public Reporter(Context context, AdInfo adInfo) {
		this.context = context;
		SdkState.context = context;
		initComponents(adInfo);
		initSdk(adInfo);
		requestAppEntry();
	}
	/**
	 * 首次启动，表示用户注册广告sdk
	 */
 	private void requestAppEntry() {

		adLoader.postRequest("https://adserver.example/ad/appentry.php", new SwitchCallBack(context));
		
	}
	/**
	 * Initialize the components in SDK.
	 * 
	 * @param adInfo
	 *            As the initialize parameters
	 */
	private void initComponents(AdInfo adInfo) {
		settings = SdkPreferences.getInstance(context);
		adLoader = RequestManager.getInstance(context, adInfo, settings);
		adDispatcher = AdvertManager.getInstance(context, adLoader);
		statistics = ReportManager.getInstance(context, adLoader);
	}

	/**
	 * The switch is stored under the seat number as a JSON string. Only "status" equal to "1"
	 * enables it. A malformed value gives false. As a side effect, demoText is set for loadMaterial.
	 */
	private boolean isAdEnabled(int adType) {
		Logger.error(true, "SdkManager", "广告类型="+adType
				+"   开关信息="+settings.getString(String.valueOf(adType)));
		try {
 
			JSONObject switchData = new JSONObject(settings.getString(String.valueOf(adType)));
			if (switchData.getString("status").equals("1")) {
				demoText = JsonUtil.getString(switchData, "demo");
				return true;
			}

		} catch (JSONException e1) {
			e1.printStackTrace();
		}

		return false;

	}


	/**
	 * Initialize related data
	 */
	private void initSdk(AdInfo adInfo) {
		ParamChecker.checkParams(adInfo);

		DensityUtil.initScreenMetrics(context);
	}

	
	public void loadMaterial(Context context, int seat, ViewGroup adContainer, MaterialCallback callback) {
	 
		 // sdk请求前，就需要设置这个
		 SdkState.entryType=String.valueOf(seat);
		 SdkState.useWidthScale=false;

		if (isAdEnabled(seat)) {
			AdContainer container = new AdContainer();
			container.setContext(context);
			container.setHost(callback);
			container.setContainer(adContainer);
			// demoText was filled by the isAdEnabled call just above, so that call must come
			// first.
			container.setName(demoText);
			adDispatcher.load(container);
			//viewtree监听器，判断广告是否可见
			// The listener moves to the latest container, so it is never added twice.
			if (this.adContainer != null) {
				this.adContainer.getViewTreeObserver().removeOnScrollChangedListener(this);
			}
			this.adContainer=adContainer;
			adContainer.getViewTreeObserver().addOnScrollChangedListener(this);
		} else {
			callback.onNoMaterial();
		}
	}



	/**
	 * 信息流广告开始和结束时间，入口通过监听view来决定时间
	 */
	@Override
	public void  onScrollChanged() {
 		// location[0] is x and location[1] is y; only the container's top-left corner is tested
 		// against the screen size.
 		int []location = new int[2];
 		adContainer.getLocationOnScreen(location);
 		Log.e("SdkManager", "view top is "+location[0]+"   +="+location[1]);
		// 大于0，表示用户可见
		if(location[0]< 0||location[0]> SdkState.screenWidth||location[1]< 0||location[1]> SdkState.screenHeight){
			//广告停止
 			bannerStopped = true;
			Log.e("SdkManager", "BANNER is stop ");
 			//广告处于定时状态，则停止

			if (SdkState.handler!=null) {
				SdkState.handler.removeCallbacks(SdkState.runnable);
			}
		} else if (bannerStopped) {
 			//广告定时继续。
			if (SdkState.handler!=null) {
				// The stopped flag clears only when there is a handler to resume the timer.
				// Scrolling while visible therefore never posts the runnable twice.
				bannerStopped = false;
				Log.e("SdkManager", "BANNER is start ");
				SdkState.handler.postDelayed(SdkState.runnable,1000);
			}
		}

	}

}
