// Stand-in for Kongzue DialogV3 (not served): TextInfo, text styling for dialog parts (font colour only here).
package com.kongzue.dialog.util;

public class TextInfo {
    private int fontColor = 1;

    public TextInfo setFontColor(int fontColor) {
        this.fontColor = fontColor;
        return this;
    }

    /** The colour set, or 1 when none was set. */
    public int getFontColor() {
        return fontColor;
    }
}
