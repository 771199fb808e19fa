package com.zaldarel.sdk.parser;

import org.json.JSONObject;

import com.zaldarel.sdk.config.Style;
import com.zaldarel.sdk.util.JsonUtil;

/**
 * 滚动参数解析器
 */
public class ScrollParser extends BaseParser {
    /**
     * 解析对象
     *
     * @param jo scrollParam
     * @return scrollInfo
     */
    public Style parseScroll(JSONObject jo) {
        // Reads scroll settings as raw strings; their units and valid ranges are left to the code
        // that consumes the Style.
        Style style = new Style();
        style.setDroprefresh(JsonUtil.getString(jo, "droprefresh"));
        style.setScrolltype(JsonUtil.getString(jo, "scrolltype"));
        style.setScrollinterval(JsonUtil.getString(jo, "scrollinterval"));
        style.setScrollstep(JsonUtil.getString(jo, "scrollstep"));
        return style;
    }

}
