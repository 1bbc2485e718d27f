// Stand-in for PictureSelector 2.x (not served): a page of MediaStore rows has been read.
package com.luck.picture.lib.listener;

import java.util.List;

public interface OnQueryDataResultListener<T> {
    void onComplete(List<T> result, int currentPage, boolean isHasMore);
}
