package com.zaldarel.sdk.parser;

import org.json.JSONObject;

import com.zaldarel.sdk.config.Dimension;
import com.zaldarel.sdk.util.JsonUtil;

/**
 * 日间/夜间标题样式解析器
 */
public class DayNightParamParser extends BaseParser {

    /**
     * The title bar background (a colour or an image URL) is kept as the width, which is what
     * AdvertManager reads.
     */
    public Dimension parseDayNightParam(JSONObject jo) {
        Dimension dimension = new Dimension();
        dimension.setWidth(JsonUtil.getString(jo, "backcolor"));
        return dimension;
    }
}
