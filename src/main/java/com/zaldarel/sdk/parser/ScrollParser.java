/*
 * Copies four scroll settings from the "playParam" object that EntryParser passes in into a Style,
 * reusing its font and background setters: droprefresh to fontName, scrolltype to fontSize,
 * scrollinterval to fontColor and scrollstep to background.
 */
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
        Style style = new Style();
        style.setFontName(JsonUtil.getString(jo, "droprefresh"));
        style.setFontSize(JsonUtil.getString(jo, "scrolltype"));
        style.setFontColor(JsonUtil.getString(jo, "scrollinterval"));
        style.setBackground(JsonUtil.getString(jo, "scrollstep"));
        return style;
    }

}
