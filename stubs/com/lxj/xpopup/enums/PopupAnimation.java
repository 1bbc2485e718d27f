// Stand-in for XPopup 2.x (not served): popup animations; this stand-in shows popups without animating them.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    ScaleAlphaFromCenter, TranslateAlphaFromTop, TranslateAlphaFromBottom, TranslateFromTop, TranslateFromBottom, NoAnimation
}
