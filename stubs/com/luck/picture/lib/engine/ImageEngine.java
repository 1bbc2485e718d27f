// Stand-in for PictureSelector (not served): ImageEngine, how the picker's grid loads a thumbnail.
package com.luck.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

public interface ImageEngine {
    void loadImage(Context context, String url, ImageView imageView);
}
