// Stand-in for the zlw audio recorder (not served; a device): recorded length so far, in ms.
package com.zlw.main.recorderlib.recorder.listener;

public interface RecordTimeListener {
    void onRecordTime(long mills);
}
