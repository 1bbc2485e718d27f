// Stand-in for PictureSelector 2.x (not served): events of PictureImageGridAdapter.
package com.luck.picture.lib.listener;

import java.util.List;

public interface OnPhotoSelectChangedListener<T> {
    void onTakePhoto();

    void onChange(List<T> selectData);

    void onPictureClick(T media, int position);
}
