// Stand-in for PictureSelector 2.x (not served): PictureSelectorEngine, supplies the image engine.
package com.luck.picture.lib.engine;

public interface PictureSelectorEngine {
    ImageEngine createEngine();
}
