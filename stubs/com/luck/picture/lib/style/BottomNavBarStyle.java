// Stand-in for PictureSelector 3.x (not served): BottomNavBarStyle. The picker here is the system chooser, which
// has no screen of ours to style, so the setters keep nothing.
package com.luck.picture.lib.style;

public class BottomNavBarStyle {
    public void setBottomPreviewNarBarBackgroundColor(int bottomPreviewNarBarBackgroundColor) { }
    public void setBottomPreviewNormalText(String bottomPreviewNormalText) { }
    public void setBottomPreviewNormalTextColor(int bottomPreviewNormalTextColor) { }
    public void setBottomPreviewNormalTextSize(int bottomPreviewNormalTextSize) { }
    public void setBottomPreviewSelectText(String bottomPreviewSelectText) { }
    public void setBottomPreviewSelectTextColor(int bottomPreviewSelectTextColor) { }
    public void setCompleteCountTips(boolean completeCountTips) { }
    public void setBottomEditorTextColor(int bottomEditorTextColor) { }
    public void setBottomNarBarBackgroundColor(int bottomNarBarBackgroundColor) { }
    public void setBottomOriginalTextColor(int bottomOriginalTextColor) { }
}
