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
        // Reads entry widget parameters as raw strings; the key typepostion is spelled as it is
        // and must match the JSON key exactly.
        Widget widget = new Widget();
        widget.setBackstyle(JsonUtil.getString(jo, "backstyle"));
        widget.setScalex(JsonUtil.getString(jo, "scalex"));
        widget.setScaley(JsonUtil.getString(jo, "scaley"));
        widget.setHeight(JsonUtil.getString(jo, "height"));
        widget.setTypepostion(JsonUtil.getString(jo, "typepostion"));
        widget.setTypeheight(JsonUtil.getString(jo, "typeheight"));
        widget.setTypewidth(JsonUtil.getString(jo, "typewidth"));

        // Title font settings; fontsize and fontbold are left as strings, and it is up to the
        // caller to interpret them.
        widget.setDefaulttitle(JsonUtil.getString(jo, "defaulttitle"));
        widget.setFontname(JsonUtil.getString(jo, "fontname"));
        widget.setFontsize(JsonUtil.getString(jo, "fontsize"));
        widget.setFontbold(JsonUtil.getString(jo, "fontbold"));

        // Icon placement and size stay separate from the scalex and scaley values above; nothing
        // here relates the two sets.
        widget.setIconx(JsonUtil.getString(jo, "iconx"));
        widget.setIcony(JsonUtil.getString(jo, "icony"));
        widget.setIconwidth(JsonUtil.getString(jo, "iconwidth"));
        widget.setIconheight(JsonUtil.getString(jo, "iconheight"));

        widget.setTitlespace(JsonUtil.getString(jo, "titlespace"));
        widget.setCornervalue(JsonUtil.getString(jo, "cornervalue"));
        widget.setShowstyle(JsonUtil.getString(jo, "showstyle"));
        return widget;
    }

}
