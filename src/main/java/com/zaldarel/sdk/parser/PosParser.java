/*
 * Parses one ad-position JSON object into an AdConfig and sits at the root of the parser tree.
 * Top-level strings are copied first, then optional blocks are handed to TimerParser,
 * TypeParamParser, DayNightParamParser, EntryParser, AdPosParser and AdResParser, each only when
 * JsonUtil.hasValidString accepts its key. Sub-entries are parsed by calling parsePos again on
 * nested position data, so recursion depth follows the nesting in the payload. Comma-separated
 * strings for sub-entries and play slots become lists, and the prepared pic and html strings are
 * gathered into an ItemList. Any JSONException from nested parsing propagates, so no partial
 * AdConfig is returned.
 */
package com.zaldarel.sdk.parser;

import android.annotation.SuppressLint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.zaldarel.sdk.config.AdConfig;
import com.zaldarel.sdk.config.Banner;
import com.zaldarel.sdk.config.ItemList;
import com.zaldarel.sdk.config.Metadata;
import com.zaldarel.sdk.config.PageData;
import com.zaldarel.sdk.config.Placement;
import com.zaldarel.sdk.config.Widget;
import com.zaldarel.sdk.util.JsonUtil;
import com.zaldarel.sdk.util.Logger;

/**
 * 展位解析器
 */
public class PosParser extends BaseParser{
    /**
     * 每次只处理一个广告位
     *
     * @param jp parse data
     * @return adconfig data
     * @throws JSONException
     */
    @SuppressLint("UseSparseArrays")
    public AdConfig parsePos(JSONObject jp) throws JSONException {
        AdConfig adConfig = new AdConfig();
        // corpID goes to url, posType to tag and maxResID to label; the setter names do not follow
        // the keys.
        adConfig.setId(JsonUtil.getString(jp, "posID"));
        adConfig.setUrl(JsonUtil.getString(jp, "corpID"));
        adConfig.setTag(JsonUtil.getString(jp, "posType"));
        adConfig.setLabel(JsonUtil.getString(jp, "maxResID"));
        if (JsonUtil.hasValidString(jp, "onlineParams")) {
            Banner timerInfo = new TimerParser().parseTimer(JsonUtil.getJsonObject(jp, "onlineParams"));
            adConfig.setBanner(timerInfo);
        }
        if (JsonUtil.hasValidString(jp, "typeParams")) {
            Widget widget = new TypeParamParser().parseTypeParam(JsonUtil.getJsonObject(jp, "typeParams"));
            adConfig.setWidget(widget);
        }
        if (JsonUtil.hasValidString(jp, "typeParamsDay")) {
            adConfig.setDayTitleStyle(new DayNightParamParser().parseDayNightParam(JsonUtil.getJsonObject(jp, "typeParamsDay")));
        }
        if (JsonUtil.hasValidString(jp, "typeParamsNight")) {
            adConfig.setNightTitleStyle(new DayNightParamParser().parseDayNightParam(JsonUtil.getJsonObject(jp, "typeParamsNight")));
        }
        if (JsonUtil.hasValidString(jp, "entrySet")) {
            Placement placement = new EntryParser().parseEntry(JsonUtil.getJsonObject(jp, "entrySet"));
            adConfig.setPlacement(placement);
        }
        // adPosType is optional, so the debug log reads it leniently (null when missing).
        Logger.error(true, "sss", "debug2--->adPosType=" + JsonUtil.getString(jp, "adPosType"));
        if (JsonUtil.hasValidString(jp, "adPosType")) {
            List<Metadata> adPosList = new ArrayList<>();
            // adPosType is read as a string and parsed again as a JSON array; each element must be
            // an object, and the list keeps the array order.
            JSONArray adPosArr = new JSONArray(JsonUtil.getString(jp, "adPosType"));
            for (int i = 0; i < adPosArr.length(); i++) {
                Metadata adPos = new AdPosParser().parseAdPos(adPosArr.getJSONObject(i));
                adPosList.add(adPos);
            }
            adConfig.setItems(adPosList);
        }

        if (JsonUtil.hasValidString(jp, "subEntryData")) {
            Map<String, Object> map = new HashMap<>();
            JSONObject soj = JsonUtil.getJsonObject(jp, "subEntryData");
            JSONArray array = soj.names();
            for (int i = 0; array != null && i < array.length(); i++) {
                String key = array.getString(i);
                JSONObject ssoj = soj.getJSONObject(key);
                // "return" 字段中是 JSON 字符串，其 "data" 为子入口的展位数据
                String ss = ssoj.getString("return");
                JSONObject sssoj = new JSONObject(ss);
                String sss = sssoj.getString("data");
                // A fresh PosParser builds the sub-entry's AdConfig the same way as this one.
                // getString throws JSONException when "return" or "data" is absent, which aborts
                // the whole outer parse.
                AdConfig subEntry = new PosParser().parsePos(new JSONObject(sss));
                map.put(key, subEntry);
            }
            adConfig.setSubEntries(map);
        }

        String subEntryList = JsonUtil.getString(jp, "subEntryList");
        // Example: "a,b" splits into ["a","b"], trailing empty parts are dropped, and an empty
        // string gives one empty element; Arrays.asList returns a fixed-size list, so adding to or
        // removing from the stored events throws.
        List<String> list = Arrays.asList(subEntryList.split(","));
        adConfig.setEvents(list);

        if (JsonUtil.hasValidString(jp, "adResList")) {
            Map<String, PageData> data = new HashMap<>();
            JSONObject adResListObject = JsonUtil.getJsonObject(jp, "adResList");
            // names() returns null for an empty object, so an empty adResList gives an empty map.
            JSONArray adResIds = adResListObject.names();
            for (int i = 0; adResIds != null && i < adResIds.length(); i++) {
                String resId = adResIds.getString(i);
                PageData adRes = new AdResParser().parseAdRes(adResListObject.getJSONObject(resId));
                data.put(resId, adRes);
            }
            adConfig.setExtras(data);
        }

        ItemList items = new ItemList();
        List<String> primaryItems;
        List<String> secondaryItems;
        // prepareRes is fetched without a hasValidString check; the pic and html arrays are each
        // copied in order only when present, and the ItemList is set even when both are skipped.
        JSONObject prepareRes = JsonUtil.getJsonObject(jp, "prepareRes");
        if (JsonUtil.hasValidString(prepareRes, "pic")) {
            primaryItems = new ArrayList<>();
            JSONArray pic = new JSONArray(JsonUtil.getString(prepareRes, "pic"));
            for (int i = 0; i < pic.length(); i++) {
                primaryItems.add(pic.getString(i));
            }
            items.setPrimaryItems(primaryItems);
        }
        if (JsonUtil.hasValidString(prepareRes, "html")) {
            secondaryItems = new ArrayList<>();
            JSONArray html = new JSONArray(JsonUtil.getString(prepareRes, "html"));
            for (int i = 0; i < html.length(); i++) {
                secondaryItems.add(html.getString(i));
            }
            items.setSecondaryItems(secondaryItems);
        }
        adConfig.setData(items);

        // 去掉首尾括号和引号后按逗号拆分
        String json = JsonUtil.getString(jp, "adResPlay");
        // Worked example: ["s1","s2"] loses its first and last characters to give "s1","s2", then
        // loses every quote to give s1,s2, which splits into s1 and s2.
        String jsonStr = json.substring(1, json.length() - 1).replace("\"", "");
        List<String> listSlot =Arrays.asList(jsonStr.split(","));
        adConfig.setSlots(listSlot);

        return adConfig;
    }
}
