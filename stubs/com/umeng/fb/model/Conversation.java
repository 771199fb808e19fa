/*
 * Stand-in for the feedback service's model (com.umeng.fb.model): the feedback service is not
 * rebuilt. The conversation is kept on the device; sync marks the unsent user replies sent and
 * hands over the developer replies it has, none unless a test adds one with addDevReply.
 */
package com.umeng.fb.model;

import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Conversation {

    public static interface SyncListener {
        void onReceiveDevReply(List<DevReply> replies);

        void onSendUserReply(List<Reply> replies);
    }

    private final SharedPreferences store;
    private final List<Reply> replies = new ArrayList<Reply>();

    public Conversation(SharedPreferences store) {
        this.store = store;
        try {
            JSONArray array = new JSONArray(store.getString("conversation", "[]"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                Date date = new Date(item.getLong("datetime"));
                replies.add(item.optBoolean("dev") ? new DevReply(item.getString("content"), date)
                        : new Reply(item.getString("content"), date, item.optBoolean("sent")));
            }
        } catch (JSONException e) {
            replies.clear();
        }
    }

    public List<Reply> getReplyList() {
        return replies;
    }

    public void addUserReply(String content) {
        replies.add(new Reply(content, new Date(), false));
        save();
    }

    /** Adds a developer reply; only tests call it. */
    public void addDevReply(String content) {
        replies.add(new DevReply(content, new Date()));
        save();
    }

    /**
     * This sync makes no request; it works only on the stored list and hands back every developer
     * reply kept so far on each call, unlike the feedback service's SDK, which exchanges the
     * conversation with its server.
     */
    public void sync(SyncListener listener) {
        List<Reply> sent = new ArrayList<Reply>();
        List<DevReply> devReplies = new ArrayList<DevReply>();
        for (Reply reply : replies) {
            if (reply instanceof DevReply) {
                devReplies.add((DevReply) reply);
            } else if (!reply.sent) {
                reply.sent = true;
                sent.add(reply);
            }
        }
        save();
        if (listener != null) {
            listener.onSendUserReply(sent);
            listener.onReceiveDevReply(devReplies);
        }
    }

    private void save() {
        JSONArray array = new JSONArray();
        try {
            for (Reply reply : replies) {
                array.put(new JSONObject().put("content", reply.content).put("datetime", reply.datetime.getTime())
                        .put("sent", reply.sent).put("dev", reply instanceof DevReply));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        store.edit().putString("conversation", array.toString()).commit();
    }
}
