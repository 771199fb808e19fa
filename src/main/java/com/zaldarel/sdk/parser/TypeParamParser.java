/*
 * Copies the block that PosParser reads from "typeParams" into a Widget, one string key per
 * setter, in groups for layout, title font, icon box and title extras.
 */
package com.zaldarel.sdk.parser;

import org.json.JSONObject;

import com.zaldarel.sdk.config.Widget;
import com.zaldarel.sdk.util.JsonUtil;

/**
 * 入口相关参数解析器
 */
public class TypeParamParser extends BaseParser {
    /**
     * 解析对象
     *
     * @param jo entry obj
     * @return widget
     */
    public Widget parseTypeParam(JSONObject jo) {
        Widget widget = new Widget();
        widget.setWidgetStyle(JsonUtil.getString(jo, "backstyle"));
        // scalex and scaley land in widgetId and widgetName, while typepostion, typeheight and
        // typewidth go to widgetType, widgetOrder and widgetWidth.
        widget.setWidgetId(JsonUtil.getString(jo, "scalex"));
        widget.setWidgetName(JsonUtil.getString(jo, "scaley"));
        widget.setWidgetHeight(JsonUtil.getString(jo, "height"));
        widget.setWidgetType(JsonUtil.getString(jo, "typepostion"));
        widget.setWidgetOrder(JsonUtil.getString(jo, "typeheight"));
        widget.setWidgetWidth(JsonUtil.getString(jo, "typewidth"));

        widget.setWidgetLabel(JsonUtil.getString(jo, "defaulttitle"));
        widget.setWidgetColor(JsonUtil.getString(jo, "fontname"));
        widget.setFontsize(JsonUtil.getString(jo, "fontsize"));
        widget.setWidgetAction(JsonUtil.getString(jo, "fontbold"));

        // The icon box keys iconx, icony, iconwidth and iconheight go to widgetTarget,
        // widgetState, widgetSource and widgetOwner.
        widget.setWidgetTarget(JsonUtil.getString(jo, "iconx"));
        widget.setWidgetState(JsonUtil.getString(jo, "icony"));
        widget.setWidgetSource(JsonUtil.getString(jo, "iconwidth"));
        widget.setWidgetOwner(JsonUtil.getString(jo, "iconheight"));

        widget.setWidgetNote(JsonUtil.getString(jo, "titlespace"));
        widget.setWidgetUrl(JsonUtil.getString(jo, "cornervalue"));
        widget.setWidgetTheme(JsonUtil.getString(jo, "showstyle"));
        return widget;
    }

}
