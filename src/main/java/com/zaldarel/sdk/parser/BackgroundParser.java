/*
 * Copies four background-style strings from the "entryParam" object that EntryParser passes in
 * into a Credentials: backcolor to key, backimg to secret, backstyle to token and scrollfontcolor
 * to expiry.
 */
package com.zaldarel.sdk.parser;

import org.json.JSONObject;

import com.zaldarel.sdk.config.Credentials;
import com.zaldarel.sdk.util.JsonUtil;

/**
 * 背景样式参数解析器
 */
public class BackgroundParser extends BaseParser {
    /**
     * 解析对象
     *
     * @param jo backgroundparam
     * @return back
     */
    public Credentials parseBackground(JSONObject jo) {
        Credentials credentials = new Credentials();
        credentials.setKey(JsonUtil.getString(jo, "backcolor"));
        credentials.setSecret(JsonUtil.getString(jo, "backimg"));
        credentials.setToken(JsonUtil.getString(jo, "backstyle"));
        credentials.setExpiry(JsonUtil.getString(jo, "scrollfontcolor"));
        return credentials;
    }

}
