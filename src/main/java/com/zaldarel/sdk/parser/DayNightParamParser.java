package com.zaldarel.sdk.parser;

import org.json.JSONObject;

import com.zaldarel.sdk.config.Dimension;
import com.zaldarel.sdk.util.JsonUtil;

/**
 * 日间/夜间标题样式解析器
 */
public class DayNightParamParser extends BaseParser {

    /**
     * Only the title bar background (a colour or an image URL) is kept; AdvertManager reads it.
     */
    public Dimension parseDayNightParam(JSONObject jo) {
        Dimension dimension = new Dimension();
        // Stored as read; DataManager.applyBackground tells a '#' colour from an image URL.
        dimension.setBackground(JsonUtil.getString(jo, "backcolor"));
        return dimension;
    }
}
