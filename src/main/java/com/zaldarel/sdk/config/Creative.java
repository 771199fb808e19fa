/*
 * Holds a creative's name, URL, status, type, format, size and web background color as strings;
 * setters store each value as given, and only the URL and background color have getters here.
 */
package com.zaldarel.sdk.config;

public class Creative {
    private String creativeName;
    private String creativeUrl;
    private String creativeStatus;
    private String creativeType;
    /**
     * The background color is free text; no format such as a hex value is checked, so a bad value
     * passes through until something parses it.
     */
    private String webBackColor;
    private String creativeFormat;
    private String creativeSize;

    public String getWebBackColor() {
        return webBackColor;
    }

    public void setWebBackColor(String webBackColor) {
        this.webBackColor = webBackColor;
    }

    public void setCreativeName(String creativeName) {
        this.creativeName = creativeName;
    }

    public void setCreativeType(String creativeType) {
        this.creativeType = creativeType;
    }

    public void setCreativeFormat(String creativeFormat) {
        this.creativeFormat = creativeFormat;
    }

    public void setCreativeSize(String creativeSize) {
        this.creativeSize = creativeSize;
    }

    public void setCreativeStatus(String creativeStatus) {
        this.creativeStatus = creativeStatus;
    }

    public String getCreativeUrl() {
        return creativeUrl;
    }

    public void setCreativeUrl(String creativeUrl) {
        this.creativeUrl = creativeUrl;
    }

}
