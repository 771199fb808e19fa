/*
 * Holds seven banner settings as text: delay, color, link, key, theme, icon and alignment; each
 * setter stores its argument as given.
 */
package com.zaldarel.sdk.config;

/**
 * Banner display settings. Only the first delay has a getter, and every value is a string that starts
 * null.
 */
public class Banner {
    /**
     * The delay is a string, so it must be parsed before use as a number; a value such as "1.5"
     * makes Integer.parseInt throw NumberFormatException.
     */
    private String firstDelay;
    private String bannerColor;
    private String bannerLink;
    private String bannerKey;
    private String bannerTheme;
    private String bannerIcon;
    private String bannerAlign;

    public String getFirstDelay() {
        return firstDelay;
    }

    public void setBannerColor(String bannerColor) {
        this.bannerColor = bannerColor;
    }

    public void setBannerKey(String bannerKey) {
        this.bannerKey = bannerKey;
    }

    public void setFirstDelay(String firstDelay) {
        this.firstDelay = firstDelay;
    }

    public void setBannerAlign(String bannerAlign) {
        this.bannerAlign = bannerAlign;
    }

    public void setBannerLink(String bannerLink) {
        this.bannerLink = bannerLink;
    }

    public void setBannerIcon(String bannerIcon) {
        this.bannerIcon = bannerIcon;
    }

    public void setBannerTheme(String bannerTheme) {
        this.bannerTheme = bannerTheme;
    }
}
