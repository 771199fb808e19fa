/*
 * Groups ten layout measurements as strings (offset, background, scale, ratio, radius, depth,
 * unit, margin, padding and border), with a setter for each and a getter only for background.
 */
package com.zaldarel.sdk.config;

public class Dimension {

    private String offset;
    private String background;

    public String getBackground() {
        return background;
    }

    private String scale;
    private String ratio;
    private String radius;

    public void setUnit(String unit) {
        this.unit = unit;
    }

    private String depth;

    public void setDepth(String depth) {
        this.depth = depth;
    }

    /**
     * The unit is kept apart from the numeric-looking values, so a reader must combine, for
     * example, a margin of "8" with the unit to get a size; nothing here joins them.
     */
    private String unit;
    private String margin;
    private String padding;

    public void setScale(String scale) {
        this.scale = scale;
    }

    public void setOffset(String offset) {
        this.offset = offset;
    }

    public void setMargin(String margin) {
        this.margin = margin;
    }

    public void setPadding(String padding) {
        this.padding = padding;
    }

    public void setBorder(String border) {
        this.border = border;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    public void setRadius(String radius) {
        this.radius = radius;
    }

    private String border;
}
