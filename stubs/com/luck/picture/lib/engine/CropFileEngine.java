// Stand-in for PictureSelector 3.x (not served): CropFileEngine; setting one makes the picker crop
// the picked image itself (PictureCommonFragment), so the engine is a marker.
package com.luck.picture.lib.engine;

public interface CropFileEngine {
}
