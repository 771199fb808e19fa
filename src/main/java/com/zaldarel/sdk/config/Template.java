/*
 * Carries text, link, icon and layout settings for a template, plus a day and a night Layout and
 * values for width, height, size type and position. Several setters use names that differ from
 * their fields and getters. setFontsize, setFontbold and setLinecount fill fontSize, bold and
 * lines, and setSizetype fills sizeType. setXtype, setXvalue, setYtype and setYvalue fill
 * leftType, left, topType and top, the same scheme as in Resource. Values are stored as given with
 * no parsing or defaults, so an unset field reads as null.
 */
package com.zaldarel.sdk.config;

public class Template {

    private String footerText;

    private String bodyClass;

    /**
     * The day and night layouts are held by reference, so changes made to a layout after it is
     * set are seen through this template.
     */
    private Layout nightLayout;

    private String linkText;

    private String sidebar;

    private String ribbon;

    /**
     * dayLayout and nightLayout are independent; setting one does not fill the other, so a reader
     * that picks by mode may get null for the unset one.
     */
    private Layout dayLayout;

    private String badge;

    private String breadcrumb;

    private String caption;

    /**
     * The element type and fit type are free strings with no set of allowed values, so a typo
     * passes through to whatever reads getElementType or getFitType.
     */
    private String elementType;

    private String navigation;

    private String actionUrl;

    private String metaTags;

    private String tagline;

    private String shareText;

    private String sectionTitle;

    private String copyright;

    private String fitType;

    private String summaryText;

    private String subheading;

    private String disclaimer;

    /**
     * This setter precedes its field's declaration; Java fields are visible across the whole class
     * body, so the member order has no effect.
     */
    public void setPageSubtitle(String pageSubtitle) {
        this.pageSubtitle = pageSubtitle;
    }

    private String pageSubtitle;

    private String versionTag;

    /**
     * The share URL and share text are stored separately and as given; no URL format is checked.
     */
    private String shareUrl;

    public void setPageBody(String pageBody) {
        this.pageBody = pageBody;
    }

    private String pageBody;

    public void setFitType(String fitType) {
        this.fitType = fitType;
    }

    public void setDayLayout(Layout dayLayout) {
        this.dayLayout = dayLayout;
    }

    public void setNightLayout(Layout nightLayout) {
        this.nightLayout = nightLayout;
    }

    public String getFitType() {
        return fitType;
    }

    public String getPageBody() {
        return pageBody;
    }

    public String getElementType() {
        return elementType;
    }

    public void setBreadcrumb(String breadcrumb) {
        this.breadcrumb = breadcrumb;
    }

    public void setNavigation(String navigation) {
        this.navigation = navigation;
    }

    public void setSidebar(String sidebar) {
        this.sidebar = sidebar;
    }

    public void setElementType(String elementType) {
        this.elementType = elementType;
    }

    public void setMetaTags(String metaTags) {
        this.metaTags = metaTags;
    }

    public void setFooterText(String footerText) {
        this.footerText = footerText;
    }

    public String getFooterText() {
        return footerText;
    }

    public void setBodyClass(String bodyClass) {
        this.bodyClass = bodyClass;
    }

    public String getBodyClass() {
        return bodyClass;
    }

    public void setSectionTitle(String sectionTitle) {
        this.sectionTitle = sectionTitle;
    }

    public String getSectionTitle() {
        return sectionTitle;
    }

    public void setSummaryText(String summaryText) {
        this.summaryText = summaryText;
    }

    public String getSummaryText() {
        return summaryText;
    }

    public void setActionLabel(String actionLabel) {
        this.actionLabel = actionLabel;
    }

    public String getActionLabel() {
        return actionLabel;
    }

    public void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }

    public String getActionUrl() {
        return actionUrl;
    }

    public void setTagline(String tagline) {
        this.tagline = tagline;
    }

    public String getTagline() {
        return tagline;
    }


    private String actionLabel;


    public void setIconName(String iconName) {
        this.iconName = iconName;
    }

    public void setLinkText(String linkText) {
        this.linkText = linkText;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public String getCaption() {
        return caption;
    }

    public void setSubheading(String subheading) {
        this.subheading = subheading;
    }

    public String getSubheading() {
        return subheading;
    }

    public void setBadge(String badge) {
        this.badge = badge;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    private String iconUrl;

    private String iconName;

    public void setRibbon(String ribbon) {
        this.ribbon = ribbon;
    }

    public void setDisclaimer(String disclaimer) {
        this.disclaimer = disclaimer;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setShareText(String shareText) {
        this.shareText = shareText;
    }

    private String footerLinks;

    public void setFooterLinks(String footerLinks) {
        this.footerLinks = footerLinks;
    }

    public void setLegalText(String legalText) {
        this.legalText = legalText;
    }

    public void setCopyright(String copyright) {
        this.copyright = copyright;
    }

    public void setVersionTag(String versionTag) {
        this.versionTag = versionTag;
    }

    private String legalText;

    public Layout getDayLayout() {
        return dayLayout;
    }

    public Layout getNightLayout() {
        return nightLayout;
    }

    /**
     * setFontsize and getFontSize differ only in the case of one letter, so a search by exact name
     * finds one and not the other.
     */
    private String fontSize;

    public void setFontsize(String fontSize) {
        this.fontSize = fontSize;
    }

    public String getFontSize() {
        return fontSize;
    }

    /**
     * bold is a string rather than a boolean, so a reader decides which text counts as bold;
     * setFontbold stores it unchanged.
     */
    private String bold;

    public void setFontbold(String bold) {
        this.bold = bold;
    }

    public String getBold() {
        return bold;
    }

    /**
     * The line count is text; a value such as "2" must be parsed with Integer.parseInt before use
     * as a limit.
     */
    private String lines;

    public void setLinecount(String lines) {
        this.lines = lines;
    }

    public String getLines() {
        return lines;
    }

    /**
     * Width and height are separate strings with no unit; sizeType, set through setSizetype, is
     * held apart from them, and nothing links the three.
     */
    private String width;

    public void setWidth(String width) {
        this.width = width;
    }

    public String getWidth() {
        return width;
    }

    private String height;

    public void setHeight(String height) {
        this.height = height;
    }

    public String getHeight() {
        return height;
    }

    private String sizeType;

    public void setSizetype(String sizeType) {
        this.sizeType = sizeType;
    }

    public String getSizeType() {
        return sizeType;
    }

    /**
     * Position is kept per axis as a type and a value, for example leftType and left; the two are
     * set by separate calls and are not checked against each other.
     */
    private String leftType;

    public void setXtype(String leftType) {
        this.leftType = leftType;
    }

    public String getLeftType() {
        return leftType;
    }

    private String left;

    public void setXvalue(String left) {
        this.left = left;
    }

    public String getLeft() {
        return left;
    }

    private String topType;

    public void setYtype(String topType) {
        this.topType = topType;
    }

    public String getTopType() {
        return topType;
    }

    private String top;

    public void setYvalue(String top) {
        this.top = top;
    }

    public String getTop() {
        return top;
    }
}
