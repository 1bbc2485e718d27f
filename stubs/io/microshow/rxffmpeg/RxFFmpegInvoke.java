// Stand-in for RxFFmpeg (not served; ffmpeg is native code): runs the steps of an ffmpeg command that need no codec, on
// the files themselves: stream copy (-c copy / -acodec copy / muxing: the first input's file is copied; a WAV input is cut
// by -ss/-t), concat (WAV samples joined, MP3 frames joined) and amix of WAV inputs (samples summed, each scaled 1/n;
// other formats: the first input is kept). Frame and image extraction need a video decoder: reported as an error.
// Progress and finish go to the listener; async runs call it on a worker thread, like the native library.
package io.microshow.rxffmpeg;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

public class RxFFmpegInvoke {
    public interface IFFmpegListener {
        void onFinish();

        void onProgress(int progress, long progressTime);

        void onCancel();

        void onError(String message);
    }

    private static final RxFFmpegInvoke instance = new RxFFmpegInvoke();
    private volatile boolean canceled;

    public static RxFFmpegInvoke getInstance() {
        return instance;
    }

    /**
     * The flag is ignored; the library's setDebug switches its native ffmpeg logging on or off.
     */
    public RxFFmpegInvoke setDebug(boolean debug) {
        return this;
    }

    /** Stops the running command; its listener gets onCancel. */
    public void exit() {
        canceled = true;
    }

    public void runCommandAsync(final String[] command, final IFFmpegListener listener) {
        Thread t = new Thread(() -> runCommand(command, listener), "rxffmpeg");
        t.setDaemon(true);
        t.start();
    }

    /** Runs on the calling thread; 0 on success, 1 on error or cancel. */
    public synchronized int runCommand(String[] command, IFFmpegListener listener) {
        canceled = false;
        try {
            run(command, listener);
            if (listener != null) listener.onFinish();
            return 0;
        } catch (CanceledException e) {
            if (listener != null) listener.onCancel();
        } catch (Exception e) {
            if (listener != null) listener.onError(String.valueOf(e.getMessage()));
        }
        return 1;
    }

    private static class CanceledException extends IOException {
    }

    private void run(String[] cmd, IFFmpegListener listener) throws IOException {
        List<String> inputs = new ArrayList<>();
        String filter = "", output = null;
        double seek = 0, duration = -1;
        boolean image = false;
        for (int i = cmd.length > 0 && "ffmpeg".equals(cmd[0]) ? 1 : 0; i < cmd.length; i++) {
            String a = cmd[i];
            boolean hasValue = i + 1 < cmd.length;
            if (a.equals("-i") && hasValue) inputs.add(cmd[++i]);
            else if ((a.equals("-filter_complex") || a.equals("-af") || a.equals("-vf")) && hasValue) filter += cmd[++i];
            else if (a.equals("-ss") && hasValue) seek = seconds(cmd[++i]);
            else if (a.equals("-t") && hasValue) duration = seconds(cmd[++i]);
            else if ((a.equals("-f") || a.equals("-vframes")) && hasValue) image |= "image2".equals(cmd[++i]) || a.equals("-vframes");
            else if (a.startsWith("-") && !a.equals("-y") && !a.equals("-an") && !a.equals("-vn") && hasValue) i++;
            else if (!a.startsWith("-")) output = a;
        }
        if (inputs.isEmpty() || output == null) throw new IOException("no input or no output in the command");
        if (image || output.contains("%") || filter.contains("fps=")) {
            throw new IOException("extracting frames needs a video decoder, which this machine lacks");
        }
        File out = new File(output);
        if (out.getParentFile() != null) out.getParentFile().mkdirs();
        List<byte[]> data = new ArrayList<>();
        for (String in : inputs) data.add(read(in));
        byte[] result;
        if (filter.contains("concat")) {
            result = concat(data);
        } else if (filter.contains("amix") && allWav(data)) {
            result = mix(data);
        } else {
            // Codec, bitrate and format options are skipped while parsing, so a command that would
            // re-encode, say a WAV input to out.aac, still writes the input's bytes unchanged,
            // where ffmpeg would transcode.
            result = data.get(0);
            // -ss and -t only cut WAV data here; an MP3 or other input is copied whole, where
            // ffmpeg would trim it.
            if ((seek > 0 || duration >= 0) && Wav.parse(result) != null) result = Wav.parse(result).cut(seek, duration);
        }
        write(result, out, Wav.parse(result), listener);
    }

    private void write(byte[] bytes, File out, Wav wav, IFFmpegListener listener) throws IOException {
        try (OutputStream o = new FileOutputStream(out)) {
            int step = Math.max(64 * 1024, bytes.length / 20);
            for (int off = 0; off < bytes.length; off += step) {
                if (canceled) throw new CanceledException();
                int n = Math.min(step, bytes.length - off);
                o.write(bytes, off, n);
                int percent = (int) ((off + n) * 100L / bytes.length);
                long us = wav == null ? 0 : (long) (wav.seconds() * percent / 100 * 1_000_000);
                if (listener != null) listener.onProgress(percent, us);
            }
        }
    }

    private static boolean allWav(List<byte[]> data) {
        Wav first = Wav.parse(data.get(0));
        for (byte[] d : data) {
            Wav w = Wav.parse(d);
            if (w == null || first == null || w.bits != 16 || w.rate != first.rate || w.channels != first.channels) return false;
        }
        return true;
    }

    private static byte[] concat(List<byte[]> data) throws IOException {
        if (allWav(data)) {
            Wav first = Wav.parse(data.get(0));
            ByteArrayOutputStream pcm = new ByteArrayOutputStream();
            for (byte[] d : data) {
                Wav w = Wav.parse(d);
                pcm.write(d, w.dataOffset, w.dataLength);
            }
            return Wav.build(first.rate, first.channels, first.bits, pcm.toByteArray());
        }
        for (byte[] d : data) {
            if (Wav.parse(d) != null) throw new IOException("concat of WAV with other formats needs a decoder");
        }
        ByteArrayOutputStream joined = new ByteArrayOutputStream();
        for (byte[] d : data) joined.write(d);
        return joined.toByteArray();
    }

    private static byte[] mix(List<byte[]> data) {
        List<Wav> wavs = new ArrayList<>();
        int longest = 0;
        for (byte[] d : data) {
            Wav w = Wav.parse(d);
            wavs.add(w);
            longest = Math.max(longest, w.dataLength);
        }
        ByteBuffer out = ByteBuffer.allocate(longest & ~1).order(ByteOrder.LITTLE_ENDIAN);
        for (int s = 0; s < longest / 2; s++) {
            int sum = 0;
            for (Wav w : wavs) {
                if (s * 2 + 1 < w.dataLength) sum += (short) ((w.d[w.dataOffset + s * 2] & 0xff) | (w.d[w.dataOffset + s * 2 + 1] << 8));
            }
            out.putShort((short) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, sum / wavs.size())));
        }
        Wav first = wavs.get(0);
        return Wav.build(first.rate, first.channels, 16, out.array());
    }

    private static byte[] read(String path) throws IOException {
        try (InputStream in = path.startsWith("http://") || path.startsWith("https://") ? new URL(path).openStream() : new FileInputStream(path)) {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            byte[] buf = new byte[64 * 1024];
            int n;
            while ((n = in.read(buf)) > 0) b.write(buf, 0, n);
            return b.toByteArray();
        }
    }

    /** "12.5", "00:01:02.5" */
    private static double seconds(String t) {
        double s = 0;
        for (String part : t.split(":")) s = s * 60 + Double.parseDouble(part);
        return s;
    }

    private static class Wav {
        byte[] d;
        int rate, channels, bits, dataOffset, dataLength;

        static Wav parse(byte[] d) {
            if (d.length < 12 || d[0] != 'R' || d[1] != 'I' || d[2] != 'F' || d[3] != 'F' || d[8] != 'W' || d[9] != 'A') return null;
            ByteBuffer b = ByteBuffer.wrap(d).order(ByteOrder.LITTLE_ENDIAN);
            Wav w = new Wav();
            w.d = d;
            int pos = 12;
            while (pos + 8 <= d.length) {
                String id = new String(d, pos, 4);
                int size = b.getInt(pos + 4);
                if (id.equals("fmt ")) {
                    w.channels = b.getShort(pos + 10);
                    w.rate = b.getInt(pos + 12);
                    w.bits = b.getShort(pos + 22);
                } else if (id.equals("data")) {
                    w.dataOffset = pos + 8;
                    w.dataLength = Math.min(size, d.length - w.dataOffset);
                    return w.rate > 0 ? w : null;
                }
                pos += 8 + size + (size & 1);
            }
            return null;
        }

        double seconds() {
            return dataLength / (double) (rate * channels * bits / 8);
        }

        byte[] cut(double from, double length) {
            int frame = channels * bits / 8;
            long start = Math.min(dataLength / frame, (long) (from * rate)) * frame;
            long end = length < 0 ? dataLength : Math.min(dataLength, start + (long) (length * rate) * frame);
            byte[] pcm = new byte[(int) Math.max(0, end - start)];
            System.arraycopy(d, dataOffset + (int) start, pcm, 0, pcm.length);
            return build(rate, channels, bits, pcm);
        }

        static byte[] build(int rate, int channels, int bits, byte[] pcm) {
            ByteBuffer b = ByteBuffer.allocate(44 + pcm.length).order(ByteOrder.LITTLE_ENDIAN);
            b.put("RIFF".getBytes()).putInt(36 + pcm.length).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                    .putShort((short) channels).putInt(rate).putInt(rate * channels * bits / 8)
                    .putShort((short) (channels * bits / 8)).putShort((short) bits).put("data".getBytes()).putInt(pcm.length).put(pcm);
            return b.array();
        }
    }
}
