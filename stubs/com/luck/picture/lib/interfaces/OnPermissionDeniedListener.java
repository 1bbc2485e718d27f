// Stand-in for PictureSelector 3.x (not served): OnPermissionDeniedListener, a marker (the system
// chooser needs no storage permission).
package com.luck.picture.lib.interfaces;

public interface OnPermissionDeniedListener {
}
