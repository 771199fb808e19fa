/*
 * Describes one campaign as a mutable bean. It holds descriptive strings (label, id, channel,
 * priority, theme, code, type), close mode and time, a default button text, and width and height
 * given as type, value and attachment strings. It also holds a Resource of shape params, two
 * Creative web styles for day and night, and a raw element list. Setters store references as
 * given, and any field never set reads back as null.
 */
package com.zaldarel.sdk.config;

import java.util.List;

/**
 * A campaign with string attributes, shape params, a day and a night web style, and a raw list of
 * elements. Field declarations are interleaved with the methods.
 */
public class Campaign {

    /**
     * Each axis is described by three separate strings (type, value, attachment); nothing keeps
     * them consistent, so changing one does not update the others.
     */
    private String adWidthType;

    private String adHeightType;

    /**
     * The width and height types, values and attachments are strings, so no range is enforced.
     */
    private String adWidthValue;

    private String defaultButtonText;

    private String adHeightAttach;

    /**
     * Returns campaignId even though the field is declared further down; Java field declarations
     * are in scope across the whole class body, so the order of members here has no effect on
     * behaviour.
     */
    public String getCampaignId() {
        return campaignId;
    }

    public String getAdWidthType() {
        return adWidthType;
    }

    public void setShapeParam(Resource shapeParam) {
        this.shapeParam = shapeParam;
    }

    public void setDayWebStyle(Creative dayWebStyle) {
        this.dayWebStyle = dayWebStyle;
    }

    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

    private String campaignLabel;

    private String campaignId;

    /**
     * Raw list: element types are not checked at compile time, and the list is shared with whoever
     * passed it in.
     */
    private List elements;

    public void setElements(List elements) {
        this.elements = elements;
    }

    public void setNightWebStyle(Creative nightWebStyle) {
        this.nightWebStyle = nightWebStyle;
    }

    private String campaignChannel;

    public String getAdWidthValue() {
        return adWidthValue;
    }

    public void setCampaignLabel(String campaignLabel) {
        this.campaignLabel = campaignLabel;
    }

    /**
     * Priority is kept as text, so any ordering by it must parse it first; compared as strings,
     * "10" sorts before "9".
     */
    private String campaignPriority;

    private String adHeightValue;

    public void setAdWidthType(String adWidthType) {
        this.adWidthType = adWidthType;
    }

    private String campaignTheme;

    public String getAdHeightType() {
        return adHeightType;
    }

    private String closeMode;

    private String campaignCode;

    public void setAdWidthValue(String adWidthValue) {
        this.adWidthValue = adWidthValue;
    }

    public String getAdHeightValue() {
        return adHeightValue;
    }

    public void setAdHeightType(String adHeightType) {
        this.adHeightType = adHeightType;
    }

    public String getAdWidthAttach() {
        return adWidthAttach;
    }

    public void setAdHeightValue(String adHeightValue) {
        this.adHeightValue = adHeightValue;
    }

    private String campaignType;

    public String getAdHeightAttach() {
        return adHeightAttach;
    }

    public void setAdWidthAttach(String adWidthAttach) {
        this.adWidthAttach = adWidthAttach;
    }

    public String getCloseMode() {
        return closeMode;
    }

    private String adWidthAttach;

    public void setAdHeightAttach(String adHeightAttach) {
        this.adHeightAttach = adHeightAttach;
    }

    public String getCloseTime() {
        return closeTime;
    }

    public void setCampaignCode(String campaignCode) {
        this.campaignCode = campaignCode;
    }

    public void setCampaignTheme(String campaignTheme) {
        this.campaignTheme = campaignTheme;
    }

    public void setCampaignPriority(String campaignPriority) {
        this.campaignPriority = campaignPriority;
    }

    public void setCampaignChannel(String campaignChannel) {
        this.campaignChannel = campaignChannel;
    }

    public void setCampaignType(String campaignType) {
        this.campaignType = campaignType;
    }

    public void setCloseMode(String closeMode) {
        this.closeMode = closeMode;
    }

    public void setCloseTime(String closeTime) {
        this.closeTime = closeTime;
    }

    public void setDefaultButtonText(String defaultButtonText) {
        this.defaultButtonText = defaultButtonText;
    }

    /**
     * The close time is a string; this class fixes no unit or format for it, and no parsing
     * happens on set or get.
     */
    private String closeTime;

    public Resource getShapeParam() {
        return shapeParam;
    }

    public List getElements() {
        return elements;
    }

    public Creative getDayWebStyle() {
        return dayWebStyle;
    }

    public Creative getNightWebStyle() {
        return nightWebStyle;
    }

    public String getDefaultButtonText() {
        return defaultButtonText;
    }

    /**
     * Shape params reuse the Resource type, whose position setters store into left, top, width and
     * height fields under different names.
     */
    private Resource shapeParam;

    private Creative dayWebStyle;

    private Creative nightWebStyle;
}
