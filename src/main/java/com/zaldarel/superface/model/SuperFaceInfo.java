/*
 * Holds one face item (id, type, name, sample and url). Parsers fill it through the setters, the
 * share menu reads it through the getters, and it can be copied into ContentValues for database
 * storage.
 */
package com.zaldarel.superface.model;

import android.content.ContentValues;

public class SuperFaceInfo {

    private String id;
    private String type;
    private String name;
    private String sample;
    private String url;

    /**
     * Writes type, url, name and sample into the given ContentValues, or into a new one when null,
     * and returns it. The id is not written.
     */
    public ContentValues toContentValues(ContentValues values) {
        if (values == null) {
            values = new ContentValues();
        }

        values.put("type", getType());
        values.put("url", getUrl());
        values.put("name", getName());
        values.put("sample", getSample());

        return values;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSample() {
        return sample;
    }

    public void setSample(String sample) {
        this.sample = sample;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "SuperFace [id=" + id + ", type=" + type + ", name=" + name + ", sample=" + sample + ", url=" + url + "]";
    }

}
