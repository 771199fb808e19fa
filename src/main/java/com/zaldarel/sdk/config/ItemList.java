/*
 * Holds two raw lists of primary and secondary items by reference; element types are unchecked,
 * and a list that was never set reads back as null.
 */
package com.zaldarel.sdk.config;

import java.util.List;

public class ItemList {

    public List getPrimaryItems() {
        return primaryItems;
    }

    public void setPrimaryItems(List primaryItems) {
        this.primaryItems = primaryItems;
    }

    private List primaryItems;
    private List secondaryItems;

    public List getSecondaryItems() {
        return secondaryItems;
    }

    public void setSecondaryItems(List secondaryItems) {
        this.secondaryItems = secondaryItems;
    }
}
