/*
 * Describes where and how an ad is placed: position, display, weight, priority, channel, play and
 * change modes, an SKU, a nested Style and Credentials, and raw template and attribute maps. Two
 * getters are named differently from their setters and fields. getContainerType returns what
 * setParentType stored, and getPreloadMode returns what setPrepareRes stored.
 */
package com.zaldarel.sdk.config;

import java.util.Map;

public class Placement {
    private String sku;
    /**
     * Raw map of templates, kept by reference; key and value types are unchecked.
     */
    private Map templates;
    private String display;
    private Style style;
    /**
     * Weight and priority are strings, so any arithmetic or ordering on them needs a parse first.
     */
    private String weight;
    private String position;
    private String changeMode;
    private Credentials credentials;
    /**
     * Marked deprecated, though Java issues no deprecation warning for uses inside the same
     * top-level class, so the setter below compiles silently.
     */
    @Deprecated
    private String deprecatedCode;
    private Map attributes;
    private String channel;
    private String priority;
    private String playMode;

    public String getSku() {
        return sku;
    }

    public String getPlayMode() {
        return playMode;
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

    public String getChangeMode() {
        return changeMode;
    }

    public void setPlayMode(String playMode) {
        this.playMode = playMode;
    }

    public void setTemplates(Map templates) {
        this.templates = templates;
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

    public Map getTemplates() {
        return templates;
    }

    public void setChangeMode(String changeMode) {
        this.changeMode = changeMode;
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
