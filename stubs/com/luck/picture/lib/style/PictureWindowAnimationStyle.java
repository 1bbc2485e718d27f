// Stand-in for PictureSelector 3.x (not served): PictureWindowAnimationStyle, the preview's enter
// animation (0 keeps the system default).
package com.luck.picture.lib.style;

public class PictureWindowAnimationStyle {
    public int activityEnterAnimation;
}
