package com.zaldarel.sdk.config;

import java.util.List;

/**
 * A campaign with string attributes, a resource, a left and a right creative, and a raw list of
 * creatives. Field declarations are interleaved with the methods.
 */
public class Campaign {

    private String campaignName;

    private String campaignEnd;

    /**
     * The start, end and budget are strings, so no range or ordering between them is enforced.
     */
    private String campaignStart;

    private String defaultButtonText;

    private String campaignOwner;

    public String getCampaignId() {
        return campaignId;
    }

    public String getCampaignName() {
        return campaignName;
    }

    public void setCampaignResource(Resource campaignResource) {
        this.campaignResource = campaignResource;
    }

    public void setCampaignLeft(Creative campaignLeft) {
        this.campaignLeft = campaignLeft;
    }

    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

    private String campaignLabel;

    private String campaignId;

    /**
     * This is a raw list, so its element type is not checked when it is stored.
     */
    private List campaignCreatives;

    public void setCampaignCreatives(List campaignCreatives) {
        this.campaignCreatives = campaignCreatives;
    }

    public void setCampaignRight(Creative campaignRight) {
        this.campaignRight = campaignRight;
    }

    private String campaignChannel;

    public String getCampaignStart() {
        return campaignStart;
    }

    public void setCampaignLabel(String campaignLabel) {
        this.campaignLabel = campaignLabel;
    }

    private String campaignPriority;

    private String campaignBudget;

    public void setCampaignName(String campaignName) {
        this.campaignName = campaignName;
    }

    private String campaignTheme;

    public String getCampaignEnd() {
        return campaignEnd;
    }

    private String closeMode;

    private String campaignCode;

    public void setCampaignStart(String campaignStart) {
        this.campaignStart = campaignStart;
    }

    public String getCampaignBudget() {
        return campaignBudget;
    }

    public void setCampaignEnd(String campaignEnd) {
        this.campaignEnd = campaignEnd;
    }

    public String getCampaignStatus() {
        return campaignStatus;
    }

    public void setCampaignBudget(String campaignBudget) {
        this.campaignBudget = campaignBudget;
    }

    private String campaignType;

    public String getCampaignOwner() {
        return campaignOwner;
    }

    public void setCampaignStatus(String campaignStatus) {
        this.campaignStatus = campaignStatus;
    }

    public String getCloseMode() {
        return closeMode;
    }

    private String campaignStatus;

    public void setCampaignOwner(String campaignOwner) {
        this.campaignOwner = campaignOwner;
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

    private String closeTime;

    public Resource getCampaignResource() {
        return campaignResource;
    }

    public List getCampaignCreatives() {
        return campaignCreatives;
    }

    public Creative getCampaignLeft() {
        return campaignLeft;
    }

    public Creative getCampaignRight() {
        return campaignRight;
    }

    public String getDefaultButtonText() {
        return defaultButtonText;
    }

    private Resource campaignResource;

    private Creative campaignLeft;

    private Creative campaignRight;
}
