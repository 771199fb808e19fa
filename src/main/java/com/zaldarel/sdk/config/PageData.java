/*
 * Describes one page as a mutable bean of mostly string fields: identity (page id, temporary id,
 * slug), text (title, caption, summary, notes, footnote, description), authorship and timestamps,
 * plus a raw item list and extras map. Six values near the end are written by setters whose names
 * differ from the field and getter. setDestAddr, setDesc, setPic, setHtml, setButName and
 * setCheckNew fill clickUrl, description, imageUrl, webUrl, buttonText and redDotState. Nothing is
 * checked or converted on set, and fields never set read back as null.
 */
package com.zaldarel.sdk.config;

import java.util.List;
import java.util.Map;

public class PageData {
    private String source;
    /**
     * The raw item list and extras map are kept by reference, so a caller that changes them
     * afterwards changes what this page holds.
     */
    private List items;
    private String theme;
    private String owner;
    private String slug;
    private String summary;
    private String status;
    private String notes;
    private String caption;
    /**
     * The created, updated and published times are plain strings with no parsing, so no format or
     * order between them is enforced.
     */
    private String createdAt;
    private String origin;
    private String pageId;
    private String reference;
    private String footnote;
    private String updatedAt;
    /**
     * Revision and version are separate strings; setting one does not touch the other.
     */
    private String revision;
    private String locale;
    private String keywords;
    private String category;
    private Map extras;
    private String title;
    /**
     * The temporary id is independent of pageId; nothing links the two.
     */
    private String tempId;
    private String author;
    private String publishedAt;
    private String version;

    public String getPageId() {
        return pageId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public void setItems(List items) {
        this.items = items;
    }

    public void setExtras(Map extras) {
        this.extras = extras;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getFootnote() {
        return footnote;
    }

    public void setFootnote(String footnote) {
        this.footnote = footnote;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public Map getExtras() {
        return extras;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public String getTitle() {
        return title;
    }

    public String getTempId() {
        return tempId;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public String getVersion() {
        return version;
    }

    public void setPublishedAt(String publishedAt) {
        this.publishedAt = publishedAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setTempId(String tempId) {
        this.tempId = tempId;
    }

    public void setRevision(String revision) {
        this.revision = revision;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    private String clickUrl;

    public void setDestAddr(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    private String description;

    public void setDesc(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    private String imageUrl;

    public void setPic(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * setHtml stores into webUrl; whether the value is markup or an address is not checked, and
     * getWebUrl returns it unchanged.
     */
    private String webUrl;

    public void setHtml(String webUrl) {
        this.webUrl = webUrl;
    }

    public String getWebUrl() {
        return webUrl;
    }

    private String buttonText;

    public void setButName(String buttonText) {
        this.buttonText = buttonText;
    }

    public String getButtonText() {
        return buttonText;
    }

    /**
     * The red-dot state is text, not a boolean, so a reader must decide which strings mean shown;
     * no value is checked here.
     */
    private String redDotState;

    public void setCheckNew(String redDotState) {
        this.redDotState = redDotState;
    }

    public String getRedDotState() {
        return redDotState;
    }
}
