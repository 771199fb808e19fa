/*
 * Stand-in for the feedback service's agent (com.umeng.fb.FeedbackAgent): the feedback service is
 * not rebuilt. The default conversation and the user info are kept on the device.
 */
package com.umeng.fb;

import android.content.Context;
import android.content.SharedPreferences;

import com.umeng.fb.model.Conversation;
import com.umeng.fb.model.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class FeedbackAgent {

    private final SharedPreferences store;

    public FeedbackAgent(Context context) {
        store = context.getSharedPreferences("umeng_feedback", Context.MODE_PRIVATE);
    }

    public Conversation getDefaultConversation() {
        return new Conversation(store);
    }

    /** The stored user info, or null when none is stored. */
    public UserInfo getUserInfo() {
        String stored = store.getString("user_info", null);
        if (stored == null) {
            return null;
        }
        UserInfo info = new UserInfo();
        try {
            JSONObject contact = new JSONObject(stored);
            Map<String, String> map = new HashMap<String, String>();
            for (Iterator<String> keys = contact.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, contact.getString(key));
            }
            info.setContact(map);
        } catch (JSONException e) {
            return null;
        }
        return info;
    }

    public void setUserInfo(UserInfo info) {
        Map<String, String> contact = info.getContact();
        JSONObject json = new JSONObject(contact == null ? new HashMap<String, String>() : contact);
        store.edit().putString("user_info", json.toString()).commit();
    }
}
