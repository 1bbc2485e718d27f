// Stand-in for PictureSelector 3.x (not served): UriToFileTransformEngine, a marker; the picker
// always copies each picked file into the app's cache (LocalMedia.getRealPath/getAndroidQToPath).
package com.luck.picture.lib.engine;

public interface UriToFileTransformEngine {
}
