/*
 * Decodes the first audio track of a music file to raw PCM and writes it as a WAV file.
 * MediaExtractor feeds compressed samples into a MediaCodec decoder, and the decoded bytes go
 * straight to the output file after a 44-byte gap. Once the decoder signals end of stream,
 * waveHeader builds the header from the byte count, sample rate and channel count, and that header
 * is written into the gap. The caller gets onStart at once, then onSuccess or onFail from the
 * worker thread.
 */
package com.nornedex.app.utils;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;

import java.io.RandomAccessFile;
import java.nio.ByteBuffer;

/**
 * Decodes a music file (mp3, aac, ...) to a 16-bit PCM WAV file on a worker thread.
 */
public class AudioDecodeUtils {

    /**
     * onStart runs on the calling thread before the work starts; onSuccess and onFail run on the
     * worker thread.
     */
    public interface convertMusicListener {
        void onStart();

        void onSuccess();

        void onFail();
    }

    /**
     * Any exception from decode, including a file with no audio track, ends in onFail, so the
     * listener gets exactly one of onSuccess or onFail per call.
     */
    public void convertMusicFileToWaveFile(String musicPath, String wavePath, convertMusicListener listener) {
        listener.onStart();
        new Thread(() -> {
            try {
                decode(musicPath, wavePath);
                listener.onSuccess();
            } catch (Exception e) {
                e.printStackTrace();
                listener.onFail();
            }
        }).start();
    }

    /**
     * Takes the first track whose MIME type starts with "audio/"; any later audio tracks are
     * ignored.
     */
    private static void decode(String musicPath, String wavePath) throws Exception {
        MediaExtractor extractor = new MediaExtractor();
        extractor.setDataSource(musicPath);
        MediaFormat format = null;
        for (int i = 0; i < extractor.getTrackCount(); i++) {
            MediaFormat f = extractor.getTrackFormat(i);
            if (f.getString(MediaFormat.KEY_MIME).startsWith("audio/")) {
                extractor.selectTrack(i);
                format = f;
                break;
            }
        }
        // The extractor is released here because the try/finally that releases it further down has
        // not been entered yet.
        if (format == null) {
            extractor.release();
            throw new IllegalArgumentException("no audio track: " + musicPath);
        }
        // These are the source track's values; they are replaced if the decoder reports a
        // different output format, and they only end up in the header.
        int sampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
        int channels = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
        MediaCodec codec = null;
        // If creating, configuring or starting the decoder fails, both native objects are released
        // before the exception goes on to the caller.
        try {
            codec = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME));
            codec.configure(format, null, null, 0);
            codec.start();
        } catch (Exception e) {
            if (codec != null) {
                codec.release();
            }
            extractor.release();
            throw e;
        }
        try (RandomAccessFile out = new RandomAccessFile(wavePath, "rw")) {
            // Truncates any older file at wavePath, so leftover bytes past the new data cannot
            // remain; the 44 zero bytes hold the place of the header.
            out.setLength(0);
            out.write(new byte[44]);
            long dataBytes = 0;
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            boolean inputDone = false;
            while (true) {
                if (!inputDone) {
                    // Both the input and output waits time out after 10000 microseconds (10 ms),
                    // so one loop pass never blocks for long on either side.
                    int in = codec.dequeueInputBuffer(10000);
                    if (in >= 0) {
                        int n = extractor.readSampleData(codec.getInputBuffer(in), 0);
                        // A negative count means the extractor has no more samples; an empty
                        // buffer flagged END_OF_STREAM tells the decoder to flush.
                        if (n < 0) {
                            codec.queueInputBuffer(in, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            inputDone = true;
                        } else {
                            codec.queueInputBuffer(in, 0, n, extractor.getSampleTime(), 0);
                            extractor.advance();
                        }
                    }
                }
                int outIndex = codec.dequeueOutputBuffer(info, 10000);
                // The decoder's own output format wins over the source format, because the PCM
                // written here follows the output format.
                if (outIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    MediaFormat f = codec.getOutputFormat();
                    sampleRate = f.getInteger(MediaFormat.KEY_SAMPLE_RATE);
                    channels = f.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
                } else if (outIndex >= 0) {
                    ByteBuffer buf = codec.getOutputBuffer(outIndex);
                    // Copies exactly info.size bytes starting at info.offset, so only the valid
                    // region of the codec buffer is written.
                    byte[] pcm = new byte[info.size];
                    buf.position(info.offset);
                    buf.get(pcm);
                    out.write(pcm);
                    dataBytes += pcm.length;
                    codec.releaseOutputBuffer(outIndex, false);
                    // The loop ends only when the decoder passes the end-of-stream flag back out,
                    // after all queued input has been drained.
                    if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        break;
                    }
                }
            }
            // The data length is only known now, so the header is written over the placeholder at
            // the start of the file.
            out.seek(0);
            out.write(waveHeader(dataBytes, sampleRate, channels));
        } finally {
            codec.stop();
            codec.release();
            extractor.release();
        }
    }

    /**
     * Builds a 44-byte little-endian header for 16-bit PCM. For 44100 Hz stereo the byte rate is
     * 44100 × 2 × 2 = 176400 and the block align is 4. The RIFF size is 36 + dataBytes, the length
     * of the file minus its first 8 bytes.
     */
    private static byte[] waveHeader(long dataBytes, int sampleRate, int channels) {
        ByteBuffer b = ByteBuffer.allocate(44).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt((int) (36 + dataBytes)).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) channels).putInt(sampleRate)
                .putInt(sampleRate * channels * 2).putShort((short) (channels * 2)).putShort((short) 16)
                .put("data".getBytes()).putInt((int) dataBytes);
        return b.array();
    }
}
