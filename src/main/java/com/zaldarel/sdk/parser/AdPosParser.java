package com.zaldarel.sdk.parser;

import org.json.JSONObject;

import com.zaldarel.sdk.config.Metadata;
import com.zaldarel.sdk.util.JsonUtil;

/**
 * 展位类型解析器
 */
public class AdPosParser extends BaseParser {

    /**
     * The title is shown as the header text when the position has a single type.
     */
    public Metadata parseAdPos(JSONObject jo) {
        Metadata metadata = new Metadata();
        // Only the "title" field is read, and it is stored as the meta key.
        metadata.setMetaKey(JsonUtil.getString(jo, "title"));
        return metadata;
    }
}
