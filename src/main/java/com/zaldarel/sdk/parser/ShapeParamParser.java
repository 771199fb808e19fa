/*
 * Fills a Resource from one shape-parameter object, TemplateParser's "tempParam" block. Position
 * and size keys go to setters with matching names, while border, corner and shadow keys go to
 * resource* setters with unrelated names.
 */
package com.zaldarel.sdk.parser;

import org.json.JSONObject;

import com.zaldarel.sdk.config.Resource;
import com.zaldarel.sdk.util.JsonUtil;

/**
 * 形态参数解析器
 */
public class ShapeParamParser extends BaseParser {
    /**
     * 解析对象
     *
     * @param jo tempParam
     * @return rsc
     */
    public Resource parseShapeParam(JSONObject jo) {
        Resource rsc = new Resource();
        rsc.setXtype(JsonUtil.getString(jo, "xtype"));
        rsc.setXvalue(JsonUtil.getString(jo, "xvalue"));
        rsc.setYtype(JsonUtil.getString(jo, "ytype"));
        rsc.setYvalue(JsonUtil.getString(jo, "yvalue"));
        rsc.setWidth(JsonUtil.getString(jo, "width"));
        rsc.setHeight(JsonUtil.getString(jo, "height"));
        rsc.setSizeType(JsonUtil.getString(jo, "sizetype"));
        // The eight border, corner and shadow keys feed resourceId, resourcePath, resourceSize,
        // resourceHash, resourceVersion, resourceLocale, resourceName and resourceFormat, in that
        // order.
        rsc.setResourceId(JsonUtil.getString(jo, "bordershow"));
        rsc.setResourcePath(JsonUtil.getString(jo, "bordersize"));
        rsc.setResourceSize(JsonUtil.getString(jo, "cornertype"));
        rsc.setResourceHash(JsonUtil.getString(jo, "cornervalue"));
        rsc.setResourceVersion(JsonUtil.getString(jo, "shadowoffsetx"));
        rsc.setResourceLocale(JsonUtil.getString(jo, "shadowoffsety"));
        rsc.setResourceName(JsonUtil.getString(jo, "shadowopacity"));
        rsc.setResourceFormat(JsonUtil.getString(jo, "shadowradius"));
        return rsc;
    }

}
