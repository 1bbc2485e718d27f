// Stand-in for PictureSelector 2.x (not served): the result callback of forResult.
package com.luck.picture.lib.listener;

import java.util.List;

public interface OnResultCallbackListener<T> {
    void onResult(List<T> result);

    void onCancel();
}
