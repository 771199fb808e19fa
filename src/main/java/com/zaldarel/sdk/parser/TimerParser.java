package com.zaldarel.sdk.parser;

import org.json.JSONObject;

import com.zaldarel.sdk.config.Banner;
import com.zaldarel.sdk.util.JsonUtil;

/**
 * 定时参数解析器
 */
public class TimerParser extends BaseParser {
    /**
     * 解析对象
     *
     * @param jo timerParam
     * @return timerInfo
     */
    public Banner parseTimer(JSONObject jo) {
        // Reads timing fields as raw strings; nothing here converts them or checks that start
        // comes before end or that interval is positive.
        Banner banner = new Banner();
        banner.setFirst(JsonUtil.getString(jo, "first"));
        banner.setInterval(JsonUtil.getString(jo, "interval"));
        banner.setRepeat(JsonUtil.getString(jo, "repeat"));
        banner.setLimit(JsonUtil.getString(jo, "limit"));
        banner.setStart(JsonUtil.getString(jo, "start"));
        banner.setEnd(JsonUtil.getString(jo, "end"));
        banner.setStepinc(JsonUtil.getString(jo, "stepinc"));
        return banner;
    }

}
