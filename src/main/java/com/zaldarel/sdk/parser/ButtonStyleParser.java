/*
 * Maps one button-style JSON object onto a Layout, with one string key per setter and no nesting
 * or checks. EntryResParser calls it twice for each entry resource, once for "paramDay" and once
 * for "paramNight", so both layouts are read from the same key set.
 */
package com.zaldarel.sdk.parser;

import org.json.JSONObject;

import com.zaldarel.sdk.config.Layout;
import com.zaldarel.sdk.util.JsonUtil;

/**
 * 按钮样式参数解析器
 */
public class ButtonStyleParser extends BaseParser {
    /**
     * 解析对象
     *
     * @param jo icbSet
     * @return icbSet
     */
    public Layout parseButtonStyle(JSONObject jo) {
        Layout layout = new Layout();
        layout.setBackNormal(JsonUtil.getString(jo, "backnormal"));
        // Except for backnormal, fontcolor and backcolor, keys land in setters with other names;
        // for example, backclick goes to extraNote and colornormal goes to subtitle.
        layout.setExtraNote(JsonUtil.getString(jo, "backclick"));
        layout.setSubtitle(JsonUtil.getString(jo, "colornormal"));
        layout.setCaption(JsonUtil.getString(jo, "colorclick"));
        layout.setIconText(JsonUtil.getString(jo, "iconnormal"));
        layout.setBadgeText(JsonUtil.getString(jo, "iconclick"));

        layout.setFontColor(JsonUtil.getString(jo, "fontcolor"));
        layout.setHighlight(JsonUtil.getString(jo, "shadowcolor"));
        layout.setContentText(JsonUtil.getString(jo, "color"));
        layout.setFooterNote(JsonUtil.getString(jo, "file"));
        layout.setBackColor(JsonUtil.getString(jo, "backcolor"));
        layout.setImageUrl(JsonUtil.getString(jo, "backimg"));
        layout.setLinkUrl(JsonUtil.getString(jo, "bordercolor"));
        layout.setAltText(JsonUtil.getString(jo, "backstyle"));
        layout.setTarget(JsonUtil.getString(jo, "linecolor"));
        return layout;
    }

}
