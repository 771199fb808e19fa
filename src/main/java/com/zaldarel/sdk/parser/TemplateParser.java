/*
 * Turns one template JSON object into a Campaign, the value type of EntryParser's tempParams map.
 * Flat size, picture, text-length and close settings are copied first. Optional blocks follow,
 * each parsed only when JsonUtil.hasValidString accepts it: tempParam through ShapeParamParser,
 * tempParamDay and tempParamNight through WebStyleParser, and the "list" array through
 * EntryResParser into Template elements. The checked JSONException here can arise only from the
 * list block.
 */
package com.zaldarel.sdk.parser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.zaldarel.sdk.config.Campaign;
import com.zaldarel.sdk.config.Creative;
import com.zaldarel.sdk.config.Resource;
import com.zaldarel.sdk.config.Template;
import com.zaldarel.sdk.util.JsonUtil;

/**
 * 模板解析器
 */
public class TemplateParser extends BaseParser {
    /**
     * 解析对象
     *
     * @param jsonObject temp
     * @return temp
     * @throws JSONException
     */

    public Campaign parseTemplate(JSONObject jsonObject) throws JSONException {
        Campaign temp = new Campaign();
        temp.setCampaignId(JsonUtil.getString(jsonObject, "tempId"));
        temp.setCampaignLabel(JsonUtil.getString(jsonObject, "tempVer"));
        temp.setAdWidthType(JsonUtil.getString(jsonObject, "adWidthType"));
        temp.setAdWidthValue(JsonUtil.getString(jsonObject, "adWidthValue"));
        temp.setAdHeightType(JsonUtil.getString(jsonObject, "adHeightType"));
        temp.setAdHeightValue(JsonUtil.getString(jsonObject, "adHeightValue"));
        temp.setAdWidthAttach(JsonUtil.getString(jsonObject, "adWidthAttach"));
        temp.setAdHeightAttach(JsonUtil.getString(jsonObject, "adHeightAttach"));
        // picWidth, picHeight, titleLen and descLen go to campaignChannel, campaignPriority,
        // campaignTheme and campaignCode, and showType goes to campaignType.
        temp.setCampaignChannel(JsonUtil.getString(jsonObject, "picWidth"));
        temp.setCampaignPriority(JsonUtil.getString(jsonObject, "picHeight"));
        temp.setCampaignTheme(JsonUtil.getString(jsonObject, "titleLen"));
        temp.setCampaignCode(JsonUtil.getString(jsonObject, "descLen"));
        temp.setCampaignType(JsonUtil.getString(jsonObject, "showType"));
        temp.setCloseMode(JsonUtil.getString(jsonObject, "closeMode"));
        temp.setCloseTime(JsonUtil.getString(jsonObject, "closeTime"));
        temp.setDefaultButtonText(JsonUtil.getString(jsonObject, "butDefName"));
        if (JsonUtil.hasValidString(jsonObject, "tempParam")) {
            Resource resource = new ShapeParamParser().parseShapeParam(JsonUtil.getJsonObject(jsonObject, "tempParam"));
            temp.setShapeParam(resource);
        }
        if (JsonUtil.hasValidString(jsonObject, "tempParamDay")) {
            // Day and night share WebStyleParser; if one side is missing, only its setter is
            // skipped and the other side is still set.
            Creative creative = new WebStyleParser().parseWebStyle(JsonUtil.getJsonObject(jsonObject, "tempParamDay"));
            temp.setDayWebStyle(creative);
        }
        if (JsonUtil.hasValidString(jsonObject, "tempParamNight")) {
            Creative creative = new WebStyleParser().parseWebStyle(JsonUtil.getJsonObject(jsonObject, "tempParamNight"));
            temp.setNightWebStyle(creative);
        }
        if (JsonUtil.hasValidString(jsonObject, "list")) {
            List<Template> list = new ArrayList<>();
            // The list value is read as a string and parsed again as an array; its elements must
            // be objects, and they keep their order in elements.
            JSONArray listArr = new JSONArray(JsonUtil.getString(jsonObject, "list"));
            for (int i = 0; i < listArr.length(); i++) {
                Template template = new EntryResParser().parseEntryRes(listArr.getJSONObject(i));
                list.add(template);
            }
            temp.setElements(list);
        }
        return temp;
    }

}
