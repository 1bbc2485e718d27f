package com.nornedex.app;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Map;

/**
 * The device's media reader, as a phone has one (robolectric.properties registers it for the start and the tests):
 * any video gives a frame and its length (a WAV's own length, else the minute the device's player gives any media).
 */
@Implements(MediaMetadataRetriever.class)
public class VideoDeviceShadow extends ShadowMediaMetadataRetriever {
    private String path;

    @Implementation
    protected void setDataSource(String path) {
        this.path = path;
        super.setDataSource(path);
    }

    @Implementation
    protected void setDataSource(String uri, Map<String, String> headers) {
        this.path = uri;
        super.setDataSource(uri, headers);
    }

    @Implementation
    protected String extractMetadata(int key) {
        String v = super.extractMetadata(key);
        if (v != null) return v;
        switch (key) {
            case MediaMetadataRetriever.METADATA_KEY_DURATION: return String.valueOf(length());
            case MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH: return "1280";
            case MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT: return "720";
            default: return null;
        }
    }

    @Implementation
    protected Bitmap getFrameAtTime(long timeUs, int option) {
        Bitmap b = super.getFrameAtTime(timeUs, option);
        return b != null ? b : frame(1280, 720);
    }

    @Implementation
    protected Bitmap getFrameAtTime() {
        return getFrameAtTime(-1, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
    }

    @Implementation
    protected Bitmap getScaledFrameAtTime(long timeUs, int option, int dstWidth, int dstHeight) {
        Bitmap b = super.getScaledFrameAtTime(timeUs, option, dstWidth, dstHeight);
        return b != null ? b : frame(dstWidth, dstHeight);
    }

    private static Bitmap frame(int w, int h) {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.DKGRAY);
        return b;
    }

    /** Milliseconds: a PCM WAV's data size (as its header gives it) over its byte rate, else a minute. */
    private long length() {
        try (RandomAccessFile f = new RandomAccessFile(path, "r")) {
            byte[] h = new byte[44];
            f.readFully(h);
            ByteBuffer b = ByteBuffer.wrap(h).order(ByteOrder.LITTLE_ENDIAN);
            if (new String(h, 0, 4).equals("RIFF") && new String(h, 36, 4).equals("data") && b.getInt(28) > 0) {
                return (b.getInt(40) & 0xffffffffL) * 1000 / b.getInt(28);
            }
        } catch (Exception e) {
            // not a file this device can read: a minute, as its player gives any media
        }
        return 60_000;
    }

    /** The device's media extractor: a PCM WAV gives one raw audio track, its format and samples as its header gives them. */
    @Implements(MediaExtractor.class)
    public static class Extractor extends ShadowMediaExtractor {
        @Implementation
        protected void setDataSource(String path) {
            try (RandomAccessFile f = new RandomAccessFile(path, "r")) {
                byte[] h = new byte[44];
                f.readFully(h);
                ByteBuffer b = ByteBuffer.wrap(h).order(ByteOrder.LITTLE_ENDIAN);
                if (new String(h, 0, 4).equals("RIFF") && new String(h, 36, 4).equals("data")) {
                    byte[] samples = new byte[(int) Math.min(b.getInt(40) & 0xffffffffL, f.length() - 44)];
                    f.readFully(samples);
                    addTrack(DataSource.toDataSource(path),
                            MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_RAW, b.getInt(24), b.getShort(22)), samples);
                }
            } catch (Exception e) {
                // not a file this device can read: no tracks
            }
            super.setDataSource(path);
        }
    }
}
