// Stand-in for PictureSelector 2.x (not served): the grid is near its end, load the next page.
package com.luck.picture.lib.listener;

public interface OnRecyclerViewPreloadMoreListener {
    void onRecyclerViewPreloadMore();
}
