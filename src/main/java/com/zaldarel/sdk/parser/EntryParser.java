/*
 * Builds a Placement from one entry-set JSON object. Plain strings are copied first, then up to
 * four optional sub-objects are parsed, each only when its key passes JsonUtil.hasValidString.
 * entryParam goes through BackgroundParser and playParam through ScrollParser, while the keyed
 * maps tempSet and tempParams are walked name by name into Tracker and Campaign values by
 * TempRefParser and TemplateParser. PosParser calls it for "entrySet", and a JSONException from a
 * nested template or from a map value that is not an object aborts the placement.
 */
package com.zaldarel.sdk.parser;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.zaldarel.sdk.config.Campaign;
import com.zaldarel.sdk.config.Credentials;
import com.zaldarel.sdk.config.Placement;
import com.zaldarel.sdk.config.Style;
import com.zaldarel.sdk.config.Tracker;
import com.zaldarel.sdk.util.JsonUtil;

public class EntryParser extends BaseParser {
    /**
     * 解析所有entry
     *
     * @param jo entry data
     * @return entry obj
     * @throws JSONException
     */
    public Placement parseEntry(JSONObject jo) throws JSONException {
        Placement placement = new Placement();
        // The field names do not match the keys: entryName goes to sku, animeType to display,
        // wheelTime to position and showMode to deprecatedCode.
        placement.setSku(JsonUtil.getString(jo, "entryName"));
        placement.setPlayMode(JsonUtil.getString(jo, "playMode"));
        placement.setDisplay(JsonUtil.getString(jo, "animeType"));
        placement.setPosition(JsonUtil.getString(jo, "wheelTime"));
        placement.setChangeMode(JsonUtil.getString(jo, "changeMode"));
        placement.setParentType(JsonUtil.getString(jo, "parentType"));
        placement.setDeprecatedCode(JsonUtil.getString(jo, "showMode"));
        placement.setPrepareRes(JsonUtil.getString(jo, "prepareRes"));
        placement.setWeight(JsonUtil.getString(jo, "showInterval"));

        if (JsonUtil.hasValidString(jo, "entryParam")) {
            Credentials credentials = new BackgroundParser().parseBackground(JsonUtil.getJsonObject(jo, "entryParam"));
            placement.setCredentials(credentials);
        }
        if (JsonUtil.hasValidString(jo, "playParam")) {
            Style style = new ScrollParser().parseScroll(JsonUtil.getJsonObject(jo, "playParam"));
            placement.setStyle(style);
        }
        if (JsonUtil.hasValidString(jo, "tempSet")) {
            Map<String, Tracker> map = new HashMap<>();
            JSONObject object = JsonUtil.getJsonObject(jo, "tempSet");
            // An empty tempSet object gives null names, which adds no reference; the same holds
            // for tempParams below.
            JSONArray names = object.names();
            for (int i = 0; names != null && i < names.length(); i++) {
                String name = names.getString(i);
                // Every value under tempSet must itself be a JSON object, or getJSONObject throws
                // JSONException; the resulting map is keyed by the original JSON keys.
                JSONObject kv = object.getJSONObject(name);
                Tracker tracker = new TempRefParser().parseTempRef(kv);
                map.put(name, tracker);
            }
            placement.setAttributes(map);
        }
        if (JsonUtil.hasValidString(jo, "tempParams")) {
            Map<String, Campaign> tempParams = new HashMap<>();
            JSONObject paramsObj = JsonUtil.getJsonObject(jo, "tempParams");
            JSONArray names = paramsObj.names();
            for (int i = 0; names != null && i < names.length(); i++) {
                String name = names.getString(i);
                JSONObject kv = paramsObj.getJSONObject(name);
                // Each tempParams value becomes a Campaign through TemplateParser, which parses
                // its own nested blocks as well; the Campaign map mirrors the JSON keys one to
                // one.
                Campaign template = new TemplateParser().parseTemplate(kv);
                tempParams.put(name, template);
            }
            placement.setTemplates(tempParams);
        }
        return placement;
    }

}
