package com.zaldarel.superface.app;

import com.zaldarel.sdk.AdInfo;

/**
 * Fixed identity sent with ad requests; the user fields are empty and only the channel varies.
 */
public class SdkInfoProvider implements AdInfo {
    @Override
    public String getUserId() {
        return "";
    }

    @Override
    public String getUserType() {
        // User type is always the string "0".
        return String.valueOf(0);
    }

    @Override
    public String getUserName() {
        return "";
    }

    @Override
    public String getUserAvatar() {
        return "";
    }

    @Override
    public String getPlatform() {
        return "1";
    }

    @Override
    public String getAppName() {
        return "SUPEREMOJI";
    }

    @Override
    public String getAppVersion() {
        return "1.0.0";
    }

    @Override
    public String getChannel() {
        // Read on each call, so it reflects AppConfig.channel after AppConfig.init.
        return AppConfig.channel;
    }

    @Override
    public String getExtra() {
        return "";
    }
}
