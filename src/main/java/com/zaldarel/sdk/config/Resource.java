/*
 * Describes a resource with many string attributes (id, name, path, size, hash, version, locale
 * and others), plus a position and size given per axis. The position and size setters carry
 * different names from their fields and getters. setXtype and setXvalue fill leftType and left,
 * setYtype and setYvalue fill topType and top, and setHeight and setWidth fill heightParam and
 * widthParam. Every value is stored as given with no parsing, so an unset field reads as null.
 */
package com.zaldarel.sdk.config;

public class Resource {

    private String resourceEncoding;

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    /**
     * The hash is kept as given; nothing in this class computes it or checks it against the
     * resource.
     */
    private String resourceHash;

    private String resourceKind;

    private String resourceFormat;

    private String sizeType;

    private String resourceNote;

    private String resourcePath;

    private String resourceOwner;

    private String resourceLocale;

    private String resourceTag;

    private String resourceName;

    /**
     * Size is a string; a reader that needs a number must parse it, and a value such as "12KB"
     * would make Long.parseLong throw.
     */
    private String resourceSize;

    private String resourceVersion;

    private String resourceId;

    private String resourceSource;

    public String getSizeType() {
        return sizeType;
    }

    public void setSizeType(String sizeType) {
        this.sizeType = sizeType;
    }

    public String getResourcePath() {
        return resourcePath;
    }

    public void setResourcePath(String resourcePath) {
        this.resourcePath = resourcePath;
    }

    public String getResourceSize() {
        return resourceSize;
    }

    public void setResourceSize(String resourceSize) {
        this.resourceSize = resourceSize;
    }

    public String getResourceHash() {
        return resourceHash;
    }

    public void setResourceHash(String resourceHash) {
        this.resourceHash = resourceHash;
    }

    public String getResourceVersion() {
        return resourceVersion;
    }

    public void setResourceVersion(String resourceVersion) {
        this.resourceVersion = resourceVersion;
    }

    public String getResourceLocale() {
        return resourceLocale;
    }

    public void setResourceLocale(String resourceLocale) {
        this.resourceLocale = resourceLocale;
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    public void setResourceFormat(String resourceFormat) {
        this.resourceFormat = resourceFormat;
    }

    public void setResourceEncoding(String resourceEncoding) {
        this.resourceEncoding = resourceEncoding;
    }

    public void setResourceKind(String resourceKind) {
        this.resourceKind = resourceKind;
    }

    public void setResourceOwner(String resourceOwner) {
        this.resourceOwner = resourceOwner;
    }

    public void setResourceSource(String resourceSource) {
        this.resourceSource = resourceSource;
    }

    public void setResourceTag(String resourceTag) {
        this.resourceTag = resourceTag;
    }

    public void setResourceNote(String resourceNote) {
        this.resourceNote = resourceNote;
    }

    /**
     * Each axis pairs a type with a value, for example leftType with left; the two are set by
     * separate calls, and nothing checks that a value makes sense for its type.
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

    /**
     * Height and width are plain strings; no unit is attached and no parse happens on set.
     */
    private String heightParam;

    public void setHeight(String heightParam) {
        this.heightParam = heightParam;
    }

    public String getHeightParam() {
        return heightParam;
    }

    private String widthParam;

    public void setWidth(String widthParam) {
        this.widthParam = widthParam;
    }

    public String getWidthParam() {
        return widthParam;
    }
}
