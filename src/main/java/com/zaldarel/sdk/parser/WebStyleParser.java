/*
 * Maps one web-style JSON object into a Creative, and TemplateParser calls it for both
 * tempParamDay and tempParamNight. Only webbackcolor matches its setter; color, opacity,
 * bordercolor, shadowcolor, webtitlecolor and backimg go to creativeName, creativeType,
 * creativeFormat, creativeSize, creativeStatus and creativeUrl.
 */
package com.zaldarel.sdk.parser;

import org.json.JSONObject;

import com.zaldarel.sdk.config.Creative;
import com.zaldarel.sdk.util.JsonUtil;

/**
 * Web配置样式解析器
 */
public class WebStyleParser extends BaseParser {
    /**
     * 解析对象
     *
     * @param jo child typeparamsday obj
     * @return child typeparamsday
     */
    public Creative parseWebStyle(JSONObject jo) {
        Creative creative = new Creative();
        creative.setCreativeName(JsonUtil.getString(jo, "color"));
        creative.setCreativeType(JsonUtil.getString(jo, "opacity"));
        creative.setCreativeFormat(JsonUtil.getString(jo, "bordercolor"));
        creative.setCreativeSize(JsonUtil.getString(jo, "shadowcolor"));
        creative.setWebBackColor(JsonUtil.getString(jo, "webbackcolor"));
        creative.setCreativeStatus(JsonUtil.getString(jo, "webtitlecolor"));
        creative.setCreativeUrl(JsonUtil.getString(jo, "backimg"));
        return creative;
    }

}
