/*
 * Builds a Tracker from one tempSet entry, and EntryParser calls it once per key: showType becomes
 * eventName, tempId becomes eventUrl and tempVer becomes eventTime, all copied as strings.
 */
package com.zaldarel.sdk.parser;

import org.json.JSONObject;

import com.zaldarel.sdk.config.Tracker;
import com.zaldarel.sdk.util.JsonUtil;

/**
 * 模板相关对象解析器
 */
public class TempRefParser extends BaseParser {
    /**
     * 解析对象
     *
     * @param jo tempSet
     * @return subEntry
     */
    public Tracker parseTempRef(JSONObject jo) {
        Tracker tracker = new Tracker();
        tracker.setEventName(JsonUtil.getString(jo, "showType"));
        tracker.setEventUrl(JsonUtil.getString(jo, "tempId"));
        tracker.setEventTime(JsonUtil.getString(jo, "tempVer"));
        return tracker;
    }

}
