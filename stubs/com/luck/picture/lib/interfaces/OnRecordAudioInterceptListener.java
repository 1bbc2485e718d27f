// Stand-in for PictureSelector 3.x (not served): OnRecordAudioInterceptListener, a marker (the
// system chooser records nothing for us).
package com.luck.picture.lib.interfaces;

public interface OnRecordAudioInterceptListener {
}
