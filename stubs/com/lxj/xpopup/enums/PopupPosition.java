// Stand-in for XPopup 2.x (not served): where an attach/drawer/bubble popup opens.
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Left, Right, Top, Bottom
}
