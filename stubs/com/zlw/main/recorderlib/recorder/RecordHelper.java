// Stand-in for the zlw audio recorder (not served; a device with native LAME): no microphone here, so a recording is
// silence. It keeps time like the real one (pause excluded), reports state, time and loudness on the main thread, and on
// stop writes a silent file of the recorded length in the asked format (WAV, PCM, or MP3 made of silent MPEG frames).
package com.zlw.main.recorderlib.recorder;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.zlw.main.recorderlib.recorder.listener.RecordFftDataListener;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;
import com.zlw.main.recorderlib.recorder.listener.RecordSoundSizeListener;
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener;
import com.zlw.main.recorderlib.recorder.listener.RecordTimeListener;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class RecordHelper {
    public enum RecordState {
        IDLE, RECORDING, PAUSE, STOP, FINISH
    }

    private static final long TICK_MS = 100;
    private static final RecordHelper instance = new RecordHelper();

    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile RecordState state = RecordState.IDLE;
    private RecordConfig config;
    private long recordedMs;
    private long segmentStart;
    public RecordStateListener stateListener;
    public RecordResultListener resultListener;
    public RecordSoundSizeListener soundSizeListener;
    public RecordFftDataListener fftDataListener;
    public RecordTimeListener timeListener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (state != RecordState.RECORDING) return;
            if (timeListener != null) timeListener.onRecordTime(elapsed());
            // Loudness is always reported as 0 and FFT data as 128 zero bytes, since nothing is
            // captured; the library reports measured values.
            if (soundSizeListener != null) soundSizeListener.onSoundSize(0);
            if (fftDataListener != null) fftDataListener.onFftData(new byte[128]);
            main.postDelayed(this, TICK_MS);
        }
    };

    public static RecordHelper getInstance() {
        return instance;
    }

    public RecordState getState() {
        return state;
    }

    /** Recorded length so far, pauses excluded. */
    public long elapsed() {
        return recordedMs + (state == RecordState.RECORDING ? SystemClock.elapsedRealtime() - segmentStart : 0);
    }

    public void start(RecordConfig config) {
        if (state == RecordState.RECORDING || state == RecordState.PAUSE) return;
        this.config = config;
        recordedMs = 0;
        segmentStart = SystemClock.elapsedRealtime();
        setState(RecordState.RECORDING);
        main.postDelayed(tick, TICK_MS);
    }

    public void pause() {
        if (state != RecordState.RECORDING) return;
        recordedMs = elapsed();
        main.removeCallbacks(tick);
        setState(RecordState.PAUSE);
    }

    public void resume() {
        if (state != RecordState.PAUSE) return;
        segmentStart = SystemClock.elapsedRealtime();
        setState(RecordState.RECORDING);
        main.postDelayed(tick, TICK_MS);
    }

    public void stop() {
        if (state != RecordState.RECORDING && state != RecordState.PAUSE) return;
        final long length = elapsed();
        recordedMs = length;
        main.removeCallbacks(tick);
        setState(RecordState.STOP);
        final File file;
        try {
            file = writeSilence(config, length);
        } catch (IOException e) {
            state = RecordState.IDLE;
            final RecordStateListener l = stateListener;
            if (l != null) main.post(() -> l.onError("录音文件写入失败: " + e.getMessage()));
            return;
        }
        setState(RecordState.FINISH);
        final RecordResultListener r = resultListener;
        main.post(() -> {
            if (timeListener != null) timeListener.onRecordTime(length);
            if (r != null) r.onResult(file);
        });
        state = RecordState.IDLE;
    }

    private void setState(final RecordState newState) {
        state = newState;
        final RecordStateListener l = stateListener;
        if (l != null) main.post(() -> l.onStateChange(newState));
    }

    static File writeSilence(RecordConfig c, long ms) throws IOException {
        File dir = new File(c.getRecordDir());
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
        String name = "record_" + new SimpleDateFormat("yyyyMMdd_HH_mm_ss", Locale.SIMPLIFIED_CHINESE).format(new Date());
        File file = new File(dir, name + c.getFormat().getExtension());
        int channels = c.getChannelCount();
        long samples = c.getSampleRate() * ms / 1000;
        try (OutputStream out = new BufferedOutputStream(new FileOutputStream(file))) {
            if (c.getFormat() == RecordConfig.RecordFormat.MP3) {
                writeSilentMp3(out, c.getSampleRate(), channels, samples);
            } else {
                int bits = c.getRealEncoding();
                long dataBytes = samples * channels * (bits / 8);
                if (c.getFormat() == RecordConfig.RecordFormat.WAV) writeWavHeader(out, c.getSampleRate(), channels, bits, dataBytes);
                writeZeros(out, dataBytes);
            }
        }
        return file;
    }

    private static void writeWavHeader(OutputStream out, int rate, int channels, int bits, long dataBytes) throws IOException {
        int blockAlign = channels * bits / 8;
        out.write(new byte[]{'R', 'I', 'F', 'F'});
        le(out, 36 + dataBytes, 4);
        out.write(new byte[]{'W', 'A', 'V', 'E', 'f', 'm', 't', ' '});
        le(out, 16, 4);
        le(out, 1, 2);
        le(out, channels, 2);
        le(out, rate, 4);
        le(out, (long) rate * blockAlign, 4);
        le(out, blockAlign, 2);
        le(out, bits, 2);
        out.write(new byte[]{'d', 'a', 't', 'a'});
        le(out, dataBytes, 4);
    }

    /** Layer III frames with empty side info decode to silence: 128 kbps for MPEG-1 rates, 32 kbps below. */
    private static void writeSilentMp3(OutputStream out, int rate, int channels, long samples) throws IOException {
        int version, rateIndex;
        int[] v1 = {44100, 48000, 32000}, v2 = {22050, 24000, 16000}, v25 = {11025, 12000, 8000};
        if ((rateIndex = indexOf(v1, rate)) >= 0) version = 3;
        else if ((rateIndex = indexOf(v2, rate)) >= 0) version = 2;
        else if ((rateIndex = indexOf(v25, rate)) >= 0) version = 0;
        else throw new IOException("MP3 cannot hold " + rate + " Hz");
        int perFrame = version == 3 ? 1152 : 576;
        int kbps = version == 3 ? 128 : 32;
        int kbpsIndex = version == 3 ? 9 : 4;
        int frameBytes = (perFrame / 8) * kbps * 1000 / rate;
        byte[] frame = new byte[frameBytes];
        frame[0] = (byte) 0xff;
        frame[1] = (byte) (0xe0 | (version << 3) | (1 << 1) | 1);
        frame[2] = (byte) ((kbpsIndex << 4) | (rateIndex << 2));
        frame[3] = (byte) (channels == 1 ? 0xc0 : 0x00);
        for (long n = (samples + perFrame - 1) / perFrame; n > 0; n--) out.write(frame);
    }

    private static int indexOf(int[] a, int v) {
        for (int i = 0; i < a.length; i++) if (a[i] == v) return i;
        return -1;
    }

    private static void le(OutputStream out, long v, int bytes) throws IOException {
        for (int i = 0; i < bytes; i++) out.write((int) (v >> (8 * i)) & 0xff);
    }

    private static void writeZeros(OutputStream out, long count) throws IOException {
        byte[] zeros = new byte[8192];
        while (count > 0) {
            int n = (int) Math.min(zeros.length, count);
            out.write(zeros, 0, n);
            count -= n;
        }
    }
}
