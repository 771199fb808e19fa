/*
 * Holds six descriptive strings for a metadata entry (key, type, source, note, locale, name); each
 * setter stores its value unchecked, and the key is the one value with a getter.
 */
package com.zaldarel.sdk.config;

public class Metadata {
    private String metaKey;
    private String metaType;
    private String metaSource;
    private String metaNote;
    /**
     * The locale is a plain string, not a java.util.Locale, so no tag format is enforced.
     */
    private String metaLocale;
    private String metaName;

    public String getMetaKey() {
        return metaKey;
    }

    public void setMetaName(String metaName) {
        this.metaName = metaName;
    }

    public void setMetaKey(String metaKey) {
        this.metaKey = metaKey;
    }

    public void setMetaType(String metaType) {
        this.metaType = metaType;
    }

    public void setMetaLocale(String metaLocale) {
        this.metaLocale = metaLocale;
    }

    public void setMetaSource(String metaSource) {
        this.metaSource = metaSource;
    }

    public void setMetaNote(String metaNote) {
        this.metaNote = metaNote;
    }
}
