/*
 * Carries the text, image, link and color values for one layout, all as strings. Most setters
 * store into the field of the same name, but three do not. setFontColor fills textColor,
 * setBackNormal fills background and setBackColor fills backgroundColor. Code that reads a getter
 * must pair it with the matching, differently named setter.
 */
package com.zaldarel.sdk.config;

public class Layout {
    private String highlight;
    /**
     * The sort order is text; ordering layouts by it needs a numeric parse first, since "10" sorts
     * before "2" as strings.
     */
    private String sortOrder;
    private String footerNote;
    private String badgeText;
    private String altText;
    private String caption;
    private String extraNote;
    private String target;
    private String imageUrl;
    private String contentText;
    private String iconText;

    public String getTitleText() {
        return titleText;
    }

    public void setExtraNote(String extraNote) {
        this.extraNote = extraNote;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setIconText(String iconText) {
        this.iconText = iconText;
    }

    public void setBadgeText(String badgeText) {
        this.badgeText = badgeText;
    }

    public void setHighlight(String highlight) {
        this.highlight = highlight;
    }
    /**
     * The link URL is stored as given; nothing checks that it is a well-formed URL.
     */
    private String linkUrl;

    public String getContentText() {
        return contentText;
    }

    public void setContentText(String contentText) {
        this.contentText = contentText;
    }

    public void setFooterNote(String footerNote) {
        this.footerNote = footerNote;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setAltText(String altText) {
        this.altText = altText;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setCtaLabel(String ctaLabel) {
        this.ctaLabel = ctaLabel;
    }

    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    private String subtitle;

    private String titleText;

    private String ctaLabel;

    /**
     * Filled through setFontColor, not a setter named after this field.
     */
    private String textColor;

    public void setFontColor(String textColor) {
        this.textColor = textColor;
    }

    public String getTextColor() {
        return textColor;
    }

    /**
     * background and backgroundColor are two separate fields with separate setters; writing one
     * leaves the other unchanged, so a reader must know which setter its source used.
     */
    private String background;

    public void setBackNormal(String background) {
        this.background = background;
    }

    public String getBackground() {
        return background;
    }

    private String backgroundColor;

    public void setBackColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }
}
