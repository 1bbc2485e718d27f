// Stand-in for the zlw audio recorder (not served; a device): spectrum data while recording.
package com.zlw.main.recorderlib.recorder.listener;

public interface RecordFftDataListener {
    void onFftData(byte[] data);
}
