/*
 * Turns an ad request response into an AdConfig for an AdvertCallback, and keeps the last good
 * payload in DataCache under a key built from SdkState.entryType. A status 99 response caches the
 * return.data string, parses return.data with PosParser, and delivers it. It goes as a pop ad if
 * SdkState.centerPending is set, or as a normal ad otherwise. Any other status clears the cache
 * entry. On HTTP failure the cached string is parsed instead and delivered as a normal ad. The
 * optional MaterialCallback hears of each load and failure.
 */
package com.zaldarel.sdk.callback;

import com.zaldarel.sdk.MaterialCallback;
import com.zaldarel.sdk.parser.PosParser;
import com.zaldarel.sdk.data.DataCache;
import com.zaldarel.sdk.net.callback.HttpCallBack;
import com.zaldarel.sdk.state.SdkState;
import com.zaldarel.sdk.util.JsonUtil;
import com.zaldarel.sdk.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestCallback extends HttpCallBack {

	private AdvertCallback listener;
	private MaterialCallback adCallback;
	private DataCache cache;
	private String cacheKey;

	public RequestCallback(AdvertCallback listener, MaterialCallback adCallback) {
		this.listener = listener;
		this.adCallback = adCallback;
		cache = DataCache.getInstance();
		// The key uses SdkState.entryType as it was at construction, so each callback reads and
		// writes the cache slot of that entry type.
		cacheKey = "elves"
				+ SdkState.entryType;
	}

	private void saveCache(String saveData) {
		Logger.error(true, "HttpCallBack", "保存数据");
		cache.put(cacheKey,saveData);
	}

	@Override
	public void onSuccess(Object t) {
		super.onSuccess(t);
		try {
			JSONObject jsonObject = new JSONObject(t.toString());
			String status = JsonUtil.getString(jsonObject, "status");
			Logger.error(true, "ppp", "广告类型="+ SdkState.entryType + "  广告请求数据:"+ jsonObject);
			JSONObject returnSub = JsonUtil.getJsonObject(jsonObject,"return");
			// Only status "99" counts as success; any other status, or a JSON error, reports
			// onMaterialLoadFailed.
			if (status != null && status.equals("99")) {
				if(adCallback != null){
					adCallback.onMaterialLoaded();
				}
				String data = JsonUtil.getString(returnSub, "data");
				saveCache(data);
				// The flag is cleared before delivery, so only this response goes to onPopAd;
				// later ones go to onNormalAd until the flag is set again.
				if (SdkState.centerPending) {
					Logger.error(true, "ppp", "POP广告类型="+ SdkState.entryType  +"  ===弹出回调");
					SdkState.centerPending = false;
					listener.onPopAd(new PosParser().parsePos(JsonUtil.getJsonObject(returnSub, "data")));
				} else {
					Logger.error(true, "ppp",  "广告类型="+ SdkState.entryType +"  ===普通回调");
					listener.onNormalAd(new PosParser().parsePos(JsonUtil.getJsonObject(returnSub, "data")));
				}
			} else {
				if(adCallback != null){
					adCallback.onMaterialLoadFailed();
				}
				String data = JsonUtil.getString(returnSub, "data");
				Logger.error(true, "HttpCallBack", "停止投放广告，删除本地缓存:" + data);
				// Removing the entry means a later network failure has no stored response to fall
				// back on.
				cache.remove(cacheKey);
			}
		} catch (JSONException e) {
			if(adCallback != null){
				adCallback.onMaterialLoadFailed();
			}
			e.printStackTrace();
		}

	}

	@Override
	public void onFailure(Throwable t, int errorNo, String strMsg) {
		super.onFailure(t, errorNo, strMsg);
		try {
			Logger.error(true, "HttpCallBack", "获取本地数据");
			if(adCallback != null){
				// onMaterialLoaded is reported before the cache is read, so a failed read follows it
				// with onMaterialLoadFailed.
				adCallback.onMaterialLoaded();
			}
			// Falls back to the last cached response; any exception from here on reports
			// onMaterialLoadFailed instead.
			String data = cache.get(cacheKey);
			JSONObject jsonObject = new JSONObject(data);
			listener.onNormalAd(new PosParser().parsePos(jsonObject));
		} catch (JSONException e) {
			if(adCallback != null){
				adCallback.onMaterialLoadFailed();
			}
			e.printStackTrace();
		} catch (Exception e){
			if(adCallback != null){
				adCallback.onMaterialLoadFailed();
			}
			Logger.errorWithThrowable(true, "HttpCallBack", "本地没有该广告的缓存:" + cacheKey, e);
		}

	}
}
