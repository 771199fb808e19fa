/*
 * Describes one widget through eighteen string attributes, among them id, name, type, label, icon,
 * size, color, URL and action, plus a text size. Each setter stores its value as given. The text
 * size is the one value whose setter name differs from its field and getter: setFontsize fills
 * textSize, which is read back by getTextSize.
 */
package com.zaldarel.sdk.config;

public class Widget {
    private String widgetName;
    private String widgetNote;
    private String widgetIcon;
    private String widgetOwner;
    private String widgetColor;
    private String widgetId;
    /**
     * Height and width are strings, so a value such as "120" must be parsed before use as a
     * number, and nothing ties them to a unit.
     */
    private String widgetHeight;
    private String widgetTarget;
    private String widgetSource;
    /**
     * The order is text; sorting widgets by it as strings puts "10" before "9", so parse it first.
     */
    private String widgetOrder;
    /**
     * State is a free string; no set of allowed states is enforced.
     */
    private String widgetState;
    private String widgetLabel;
    private String widgetUrl;
    private String widgetTheme;
    private String widgetStyle;
    private String widgetType;
    private String widgetAction;
    private String widgetWidth;

    public String getWidgetType() {
        return widgetType;
    }

    public void setWidgetId(String widgetId) {
        this.widgetId = widgetId;
    }

    public void setWidgetName(String widgetName) {
        this.widgetName = widgetName;
    }

    public void setWidgetStyle(String widgetStyle) {
        this.widgetStyle = widgetStyle;
    }

    public void setWidgetType(String widgetType) {
        this.widgetType = widgetType;
    }

    public void setWidgetWidth(String widgetWidth) {
        this.widgetWidth = widgetWidth;
    }

    public String getWidgetHeight() {
        return widgetHeight;
    }

    public void setWidgetHeight(String widgetHeight) {
        this.widgetHeight = widgetHeight;
    }

    public void setWidgetOrder(String widgetOrder) {
        this.widgetOrder = widgetOrder;
    }

    public String getWidgetLabel() {
        return widgetLabel;
    }

    public void setWidgetLabel(String widgetLabel) {
        this.widgetLabel = widgetLabel;
    }

    public void setWidgetColor(String widgetColor) {
        this.widgetColor = widgetColor;
    }

    public String getWidgetIcon() {
        return widgetIcon;
    }

    public void setWidgetIcon(String widgetIcon) {
        this.widgetIcon = widgetIcon;
    }

    public void setWidgetAction(String widgetAction) {
        this.widgetAction = widgetAction;
    }

    public void setWidgetTarget(String widgetTarget) {
        this.widgetTarget = widgetTarget;
    }

    public void setWidgetState(String widgetState) {
        this.widgetState = widgetState;
    }

    public void setWidgetSource(String widgetSource) {
        this.widgetSource = widgetSource;
    }

    public void setWidgetOwner(String widgetOwner) {
        this.widgetOwner = widgetOwner;
    }

    public void setWidgetNote(String widgetNote) {
        this.widgetNote = widgetNote;
    }

    public void setWidgetUrl(String widgetUrl) {
        this.widgetUrl = widgetUrl;
    }

    public void setWidgetTheme(String widgetTheme) {
        this.widgetTheme = widgetTheme;
    }

    /**
     * Held as text, so a size such as "14" needs a parse before it can be applied.
     */
    private String textSize;

    public void setFontsize(String textSize) {
        this.textSize = textSize;
    }

    public String getTextSize() {
        return textSize;
    }
}
