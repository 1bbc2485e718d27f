// Stand-in for SmartRefreshLayout 1.x (not served): the handle a header/footer gets on its refresh layout.
package com.scwang.smartrefresh.layout.api;

import androidx.annotation.NonNull;

public interface RefreshKernel {
    @NonNull
    RefreshLayout getRefreshLayout();
}
