// Stand-in for PictureSelector 3.x (not served): TitleBarStyle. The picker here is the system chooser, which
// has no screen of ours to style, so the setters keep nothing.
package com.luck.picture.lib.style;

public class TitleBarStyle {
    public void setAlbumTitleRelativeLeft(boolean albumTitleRelativeLeft) { }
    public void setHideCancelButton(boolean hideCancelButton) { }
    public void setPreviewTitleLeftBackResource(int previewTitleLeftBackResource) { }
    public void setTitleAlbumBackgroundResource(int titleAlbumBackgroundResource) { }
    public void setTitleDrawableRightResource(int titleDrawableRightResource) { }
    public void setDisplayTitleBarLine(boolean displayTitleBarLine) { }
    public void setTitleBackgroundColor(int titleBackgroundColor) { }
    public void setTitleCancelTextColor(int titleCancelTextColor) { }
    public void setTitleLeftBackResource(int titleLeftBackResource) { }
    public void setTitleTextColor(int titleTextColor) { }
}
