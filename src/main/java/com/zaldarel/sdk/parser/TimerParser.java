/*
 * Reads the timer block that PosParser takes from "onlineParams" into a Banner. first becomes
 * firstDelay, and interval, repeat, limit, start, end and stepinc fill bannerColor, bannerKey,
 * bannerAlign, bannerLink, bannerIcon and bannerTheme in that order, all as raw strings.
 */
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
        Banner banner = new Banner();
        banner.setFirstDelay(JsonUtil.getString(jo, "first"));
        banner.setBannerColor(JsonUtil.getString(jo, "interval"));
        banner.setBannerKey(JsonUtil.getString(jo, "repeat"));
        banner.setBannerAlign(JsonUtil.getString(jo, "limit"));
        banner.setBannerLink(JsonUtil.getString(jo, "start"));
        banner.setBannerIcon(JsonUtil.getString(jo, "end"));
        banner.setBannerTheme(JsonUtil.getString(jo, "stepinc"));
        return banner;
    }

}
