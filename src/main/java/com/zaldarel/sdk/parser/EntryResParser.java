/*
 * Converts one entry-resource JSON object into a Template in three steps. It first copies five
 * identity strings, then, when present, a flat "params" object of position, size, font, shadow and
 * click settings, and finally day and night button layouts parsed by ButtonStyleParser.
 * TemplateParser calls it once for each element of a template's "list" array. Any optional block
 * whose key fails JsonUtil.hasValidString is skipped, and its setters are left uncalled.
 */
package com.zaldarel.sdk.parser;

import org.json.JSONObject;

import com.zaldarel.sdk.config.Layout;
import com.zaldarel.sdk.config.Template;
import com.zaldarel.sdk.util.JsonUtil;

/**
 * 入口样式资源解析器
 */
public class EntryResParser extends BaseParser {
    /**
     * 解析对象
     *
     * @param jo childRes object
     * @return childRes
     */
    public Template parseEntryRes(JSONObject jo) {
        Template template = new Template();
        // Identity keys land in setters with other names: setId in pageSubtitle, entryResId in
        // breadcrumb, title in navigation and layIndex in sidebar.
        template.setPageSubtitle(JsonUtil.getString(jo, "setId"));
        template.setBreadcrumb(JsonUtil.getString(jo, "entryResId"));
        template.setNavigation(JsonUtil.getString(jo, "title"));
        template.setElementType(JsonUtil.getString(jo, "type"));
        template.setSidebar(JsonUtil.getString(jo, "layIndex"));
        if (JsonUtil.hasValidString(jo, "params")) {
            JSONObject json = JsonUtil.getJsonObject(jo, "params");
            template.setXtype(JsonUtil.getString(json, "xtype"));
            template.setXvalue(JsonUtil.getString(json, "xvalue"));
            template.setYtype(JsonUtil.getString(json, "ytype"));
            template.setYvalue(JsonUtil.getString(json, "yvalue"));
            template.setWidth(JsonUtil.getString(json, "width"));
            template.setHeight(JsonUtil.getString(json, "height"));
            template.setSizetype(JsonUtil.getString(json, "sizetype"));
            // From here on, many keys map to unrelated setters; for example, color goes to
            // metaTags, fontname to footerText, fontalign to bodyClass and default to pageBody.
            template.setMetaTags(JsonUtil.getString(json, "color"));
            template.setFooterText(JsonUtil.getString(json, "fontname"));
            template.setFontsize(JsonUtil.getString(json, "fontsize"));
            template.setFontbold(JsonUtil.getString(json, "fontbold"));
            template.setBodyClass(JsonUtil.getString(json, "fontalign"));
            template.setLinecount(JsonUtil.getString(json, "linecount"));
            template.setSectionTitle(JsonUtil.getString(json, "shadowoffsetx"));
            template.setSummaryText(JsonUtil.getString(json, "shadowoffsety"));
            template.setActionLabel(JsonUtil.getString(json, "checkres"));
            template.setActionUrl(JsonUtil.getString(json, "hotclick"));
            template.setTagline(JsonUtil.getString(json, "clicktype"));
            template.setIconName(JsonUtil.getString(json, "clickres"));
            template.setLinkText(JsonUtil.getString(json, "clicklog"));
            template.setCaption(JsonUtil.getString(json, "xpoint"));
            template.setSubheading(JsonUtil.getString(json, "ypoint"));
            template.setPageBody(JsonUtil.getString(json, "default"));
            template.setFitType(JsonUtil.getString(json, "fittype"));
        }
        if (JsonUtil.hasValidString(jo, "paramDay")) {
            // Day and night use the same parser and key set; if one side fails the check, only
            // that side's layout setter is skipped.
            Layout layout = new ButtonStyleParser().parseButtonStyle(JsonUtil.getJsonObject(jo, "paramDay"));
            template.setDayLayout(layout);
        }
        if (JsonUtil.hasValidString(jo, "paramNight")) {
            Layout layout = new ButtonStyleParser().parseButtonStyle(JsonUtil.getJsonObject(jo, "paramNight"));
            template.setNightLayout(layout);
        }
        return template;
    }
}
