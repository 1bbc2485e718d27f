// Stand-in for SmartRefreshLayout 1.x (not served): how a header/footer moves; this stand-in translates every header and footer with the content.
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate, Scale, FixedBehind, FixedFront, MatchLayout
}
