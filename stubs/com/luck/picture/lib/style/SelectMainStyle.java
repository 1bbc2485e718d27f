// Stand-in for PictureSelector 3.x (not served): SelectMainStyle. The picker here is the system chooser, which
// has no screen of ours to style, so the setters keep nothing.
package com.luck.picture.lib.style;

/**
 * Each setter has an empty body and stores nothing, unlike PictureSelector's SelectMainStyle,
 * which keeps every value for its picker and preview screens to read.
 */
public class SelectMainStyle {
    public void setAdapterItemIncludeEdge(boolean adapterItemIncludeEdge) { }
    public void setAdapterPreviewGalleryBackgroundResource(int adapterPreviewGalleryBackgroundResource) { }
    public void setAdapterPreviewGalleryItemSize(int adapterPreviewGalleryItemSize) { }
    public void setCompleteSelectRelativeTop(boolean completeSelectRelativeTop) { }
    public void setDarkStatusBarBlack(boolean darkStatusBarBlack) { }
    public void setMainListBackgroundColor(int mainListBackgroundColor) { }
    public void setPreviewDisplaySelectGallery(boolean previewDisplaySelectGallery) { }
    public void setPreviewSelectBackground(int previewSelectBackground) { }
    public void setPreviewSelectMarginRight(int previewSelectMarginRight) { }
    public void setPreviewSelectNumberStyle(boolean previewSelectNumberStyle) { }
    public void setPreviewSelectRelativeBottom(boolean previewSelectRelativeBottom) { }
    public void setPreviewSelectText(String previewSelectText) { }
    public void setPreviewSelectTextColor(int previewSelectTextColor) { }
    public void setPreviewSelectTextSize(int previewSelectTextSize) { }
    public void setSelectBackground(int selectBackground) { }
    public void setSelectBackgroundResources(int selectBackgroundResources) { }
    public void setSelectNormalBackgroundResources(int selectNormalBackgroundResources) { }
    public void setSelectNormalText(String selectNormalText) { }
    public void setSelectNormalTextColor(int selectNormalTextColor) { }
    public void setSelectNumberStyle(boolean selectNumberStyle) { }
    public void setSelectText(String selectText) { }
    public void setSelectTextColor(int selectTextColor) { }
    public void setStatusBarColor(int statusBarColor) { }
}
