// Stand-in for PictureSelector 3.x (not served): PictureSelectorStyle, the parts of the picker's look.
package com.luck.picture.lib.style;

/**
 * Unlike PictureSelectorStyle, only the window animation style has a getter here.
 */
public class PictureSelectorStyle {
    private TitleBarStyle titleBarStyle = new TitleBarStyle();
    private BottomNavBarStyle bottomBarStyle = new BottomNavBarStyle();
    private SelectMainStyle selectMainStyle = new SelectMainStyle();
    private PictureWindowAnimationStyle windowAnimationStyle = new PictureWindowAnimationStyle();

    public void setTitleBarStyle(TitleBarStyle titleBarStyle) { this.titleBarStyle = titleBarStyle; }
    public void setBottomBarStyle(BottomNavBarStyle bottomBarStyle) { this.bottomBarStyle = bottomBarStyle; }
    public void setSelectMainStyle(SelectMainStyle selectMainStyle) { this.selectMainStyle = selectMainStyle; }
    public PictureWindowAnimationStyle getWindowAnimationStyle() { return windowAnimationStyle; }
}
