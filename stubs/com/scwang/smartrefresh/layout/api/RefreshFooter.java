// Stand-in for SmartRefreshLayout 1.x (not served): a load-more footer.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshInternal {
    /** Shows or clears the no-more-data state; returns whether the footer shows it. */
    boolean setNoMoreData(boolean noMoreData);
}
