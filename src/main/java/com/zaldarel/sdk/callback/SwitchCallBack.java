/*
 * Stores the server's switch settings from a status 99 response into SdkPreferences: the "slient"
 * switch, the device key, the source channel, and one value per key of data.entry. Other statuses
 * and HTTP failures only log. A JSON error stops storing at the failing step, leaving earlier
 * values written.
 */
package com.zaldarel.sdk.callback;

import android.content.Context;

import com.zaldarel.sdk.data.SdkPreferences;
import com.zaldarel.sdk.net.callback.HttpCallBack;
import com.zaldarel.sdk.util.JsonUtil;
import com.zaldarel.sdk.util.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SwitchCallBack extends HttpCallBack {

	private SdkPreferences prefs;

	public SwitchCallBack(Context context) {
		prefs = SdkPreferences.getInstance(context);
	}

	@Override
	public void onSuccess(Object t) {
		super.onSuccess(t);
		Logger.error(true, "SwitchCallBack", "数据总开关=" + t);
		try {
			JSONObject jsonObject = new JSONObject(t.toString());
			String status = JsonUtil.getString(jsonObject, "status");
			JSONObject returnObject = JsonUtil.getJsonObject(jsonObject,"return");
			if (status != null && status.equals("99")) {
				JSONObject data = JsonUtil.getJsonObject(returnObject, "data");
				
				//保存总开关
				prefs.putString("slient",JsonUtil.getString(data, "slient"));
				//保存设备key
				prefs.putString("devKey",JsonUtil.getString(data, "devKey"));
				//保存渠道号
				prefs.putString("source",JsonUtil.getString(data, "appSource"));

				//保存各类型广告的开关
				JSONObject entry = JsonUtil.getJsonObject(data, "entry");
				// With no entry object, names is null and the loop stores nothing. Entry keys go
				// under their own names into the same preferences as devKey and source.
				JSONArray names = entry == null ? null : entry.names();
				for(int i = 0;names != null && i < names.length();i++){
					String key = names.getString(i);
					prefs.putString(key, JsonUtil.getString(entry, key));
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(Throwable t, int errorNo, String strMsg) {
		super.onFailure(t, errorNo, strMsg);
		Logger.errorWithThrowable(true, "SwitchCallBack", "数据总开关=" +errorNo, t);
	}
}
