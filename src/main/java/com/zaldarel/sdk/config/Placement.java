package com.zaldarel.sdk.config;

import java.util.Map;

/**
 * Placement settings for an ad. Values are strings or raw maps and are stored without checks.
 */
public class Placement {
    private String sku;
    private Map options;
    private String display;
    private Style style;
    private String weight;
    private String position;
    private String size;
    private Credentials credentials;
    /**
     * This field still has a setter, so callers may fill it even though it is marked deprecated.
     */
    @Deprecated
    private String deprecatedCode;
    private Map attributes;
    private String channel;
    private String priority;
    private String placementName;

    public String getSku() {
        return sku;
    }

    public String getPlacementName() {
        return placementName;
    }

    public void setCredentials(Credentials credentials) {
        this.credentials = credentials;
    }

    public void setStyle(Style style) {
        this.style = style;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setAttributes(Map attributes) {
        this.attributes = attributes;
    }

    public String getSize() {
        return size;
    }

    public void setPlacementName(String placementName) {
        this.placementName = placementName;
    }

    public void setOptions(Map options) {
        this.options = options;
    }

    public String getDisplay() {
        return display;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public Map getOptions() {
        return options;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public void setDeprecatedCode(String deprecatedCode) {
        this.deprecatedCode = deprecatedCode;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    private String parentType;

    public void setParentType(String parentType) {
        this.parentType = parentType;
    }

    public String getContainerType() {
        return parentType;
    }

    private String prepareRes;

    public void setPrepareRes(String prepareRes) {
        this.prepareRes = prepareRes;
    }

    public String getPreloadMode() {
        return prepareRes;
    }
}
