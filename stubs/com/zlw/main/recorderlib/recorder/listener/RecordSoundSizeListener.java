// Stand-in for the zlw audio recorder (not served; a device): loudness in dB while recording.
package com.zlw.main.recorderlib.recorder.listener;

public interface RecordSoundSizeListener {
    void onSoundSize(int soundSize);
}
