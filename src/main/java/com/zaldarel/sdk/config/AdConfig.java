/*
 * Carries one ad configuration as a mutable bean: string identity fields (id, tag, url, label),
 * nested objects for placement, banner, widget, item data and a day and a night title style, plus
 * untyped lists and maps. Every setter stores the reference it is given without copying or
 * checking. A caller that keeps and later changes a list, map or nested object therefore changes
 * what this config returns, and any field never set reads back as null.
 */
package com.zaldarel.sdk.config;

import java.util.List;
import java.util.Map;

public class AdConfig {
    /**
     * The lists and maps in this class are raw types, so nothing checks their element types at
     * compile time and readers must cast what they take out.
     */
    private List events;
    private String id;
    private Widget widget;
    private ItemList data;
    private Placement placement;
    /**
     * Day and night title styles are separate Dimension objects; setting one leaves the other
     * untouched.
     */
    private Dimension nightTitleStyle;
    private String tag;
    private String url;
    private Map extras;
    private Banner banner;
    private java.util.List items;
    private java.util.List slots;
    private String label;
    private Dimension dayTitleStyle;
    private Map subEntries;

    public String getId() {
        return id;
    }

    public void setPlacement(Placement placement) {
        this.placement = placement;
    }

    public void setBanner(Banner banner) {
        this.banner = banner;
    }

    public void setData(ItemList data) {
        this.data = data;
    }

    public void setWidget(Widget widget) {
        this.widget = widget;
    }

    public void setDayTitleStyle(Dimension dayTitleStyle) {
        this.dayTitleStyle = dayTitleStyle;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setItems(List items) {
        this.items = items;
    }

    public void setExtras(Map extras) {
        this.extras = extras;
    }

    public String getTag() {
        return tag;
    }

    public void setNightTitleStyle(Dimension nightTitleStyle) {
        this.nightTitleStyle = nightTitleStyle;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setEvents(List events) {
        this.events = events;
    }

    public Banner getBanner() {
        return banner;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setSlots(List slots) {
        this.slots = slots;
    }

    public Widget getWidget() {
        return widget;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public Dimension getDayTitleStyle() {
        return dayTitleStyle;
    }

    public Dimension getNightTitleStyle() {
        return nightTitleStyle;
    }

    public Placement getPlacement() {
        return placement;
    }

    public java.util.List getItems() {
        return items;
    }

    public ItemList getData() {
        return data;
    }

    public java.util.List getSlots() {
        return slots;
    }

    public Map getExtras() {
        return extras;
    }

    public void setSubEntries(Map subEntries) {
        this.subEntries = subEntries;
    }

    public Map getSubEntries() {
        return subEntries;
    }
}
