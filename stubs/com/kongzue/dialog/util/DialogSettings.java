// Stand-in for Kongzue DialogV3 (not served): DialogSettings, process-wide defaults for new dialogs.
package com.kongzue.dialog.util;

public class DialogSettings {
    public enum STYLE {
        STYLE_MATERIAL, STYLE_KONGZUE, STYLE_IOS, STYLE_MIUI
    }

    /** Style given to dialogs built afterwards. */
    public static STYLE style = STYLE.STYLE_MATERIAL;
    /** Text style of the non-positive buttons (cancel, other). */
    public static TextInfo buttonTextInfo;
}
