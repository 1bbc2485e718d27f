// Stand-in for the zlw audio recorder (not served; a device with native LAME): the entry point; recording is done by
// RecordHelper (silence of the recorded length, in the format asked).
package com.zlw.main.recorderlib;

import android.app.Application;

import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.RecordHelper;
import com.zlw.main.recorderlib.recorder.listener.RecordFftDataListener;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;
import com.zlw.main.recorderlib.recorder.listener.RecordSoundSizeListener;
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener;
import com.zlw.main.recorderlib.recorder.listener.RecordTimeListener;

public class RecordManager {
    private static final RecordManager instance = new RecordManager();
    private RecordConfig currentConfig = new RecordConfig();
    private Application context;

    public static RecordManager getInstance() {
        return instance;
    }

    /**
     * showLog is ignored here, so turning logging on or off has no effect; the library uses it to
     * switch its logging.
     */
    public void init(Application application, boolean showLog) {
        this.context = application;
    }

    public void start() {
        RecordConfig snapshot = new RecordConfig()
                .setFormat(currentConfig.getFormat())
                .setSampleRate(currentConfig.getSampleRate())
                .setChannelConfig(currentConfig.getChannelConfig())
                .setEncodingConfig(currentConfig.getEncodingConfig())
                .setRecordDir(currentConfig.getRecordDir());
        helper().start(snapshot);
    }

    public void stop() {
        helper().stop();
    }

    public void pause() {
        helper().pause();
    }

    public void resume() {
        helper().resume();
    }

    /** Drops every listener, so a screen going away gets no more calls. */
    public void release() {
        setRecordStateListener(null);
        setRecordResultListener(null);
        setRecordSoundSizeListener(null);
        setRecordFftDataListener(null);
        setRecordTimeListener(null);
    }

    public RecordHelper.RecordState getState() {
        return helper().getState();
    }

    public boolean changeFormat(RecordConfig.RecordFormat format) {
        if (getState() != RecordHelper.RecordState.IDLE && getState() != RecordHelper.RecordState.FINISH) return false;
        currentConfig.setFormat(format);
        return true;
    }

    public boolean changeRecordConfig(RecordConfig config) {
        if (getState() != RecordHelper.RecordState.IDLE && getState() != RecordHelper.RecordState.FINISH) return false;
        currentConfig = config;
        return true;
    }

    public RecordConfig getRecordConfig() {
        return currentConfig;
    }

    public void changeRecordDir(String recordDir) {
        currentConfig.setRecordDir(recordDir);
    }

    public void setRecordStateListener(RecordStateListener listener) {
        helper().stateListener = listener;
    }

    public void setRecordResultListener(RecordResultListener listener) {
        helper().resultListener = listener;
    }

    public void setRecordSoundSizeListener(RecordSoundSizeListener listener) {
        helper().soundSizeListener = listener;
    }

    public void setRecordFftDataListener(RecordFftDataListener listener) {
        helper().fftDataListener = listener;
    }

    public void setRecordTimeListener(RecordTimeListener listener) {
        helper().timeListener = listener;
    }

    private static RecordHelper helper() {
        return RecordHelper.getInstance();
    }
}
