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
        // Day and night web styles use the same field set; the values are copied as strings with
        // no colour or opacity checks.
        Creative creative = new Creative();
        creative.setColor(JsonUtil.getString(jo, "color"));
        creative.setOpacity(JsonUtil.getString(jo, "opacity"));
        creative.setBordercolor(JsonUtil.getString(jo, "bordercolor"));
        creative.setShadowcolor(JsonUtil.getString(jo, "shadowcolor"));
        creative.setWebbackcolor(JsonUtil.getString(jo, "webbackcolor"));
        creative.setWebtitlecolor(JsonUtil.getString(jo, "webtitlecolor"));
        creative.setBackimg(JsonUtil.getString(jo, "backimg"));
        return creative;
    }

}
