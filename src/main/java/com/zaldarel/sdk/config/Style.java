/*
 * Holds font name, size, color and background as four strings, each stored as given; the font size
 * is text, so it must be parsed before use as a number.
 */
package com.zaldarel.sdk.config;

public class Style {
    private String fontName;
    private String background;
    private String fontColor;
    private String fontSize;

    public void setFontName(String fontName) {
        this.fontName = fontName;
    }

    public void setFontSize(String fontSize) {
        this.fontSize = fontSize;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public void setBackground(String background) {
        this.background = background;
    }
}
