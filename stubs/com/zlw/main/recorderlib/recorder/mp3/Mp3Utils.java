// Stand-in for the zlw audio recorder's MP3 helper (not served; LAME is native): length of an MP3 file from its frame headers.
package com.zlw.main.recorderlib.recorder.mp3;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;

public class Mp3Utils {
    private static final int[] RATES_V1 = {44100, 48000, 32000};
    private static final int[] KBPS_V1_L3 = {0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320};
    private static final int[] KBPS_V2_L3 = {0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160};

    /** Duration in ms; 0 when the file is unreadable or holds no MPEG layer III frames. */
    public static long getDuration(String path) {
        long samples = 0;
        int sampleRate = 0;
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(path)))) {
            byte[] h = new byte[4];
            in.readFully(h, 0, 3);
            if (h[0] == 'I' && h[1] == 'D' && h[2] == '3') {
                byte[] rest = new byte[7];
                in.readFully(rest);
                int size = ((rest[3] & 0x7f) << 21) | ((rest[4] & 0x7f) << 14) | ((rest[5] & 0x7f) << 7) | (rest[6] & 0x7f);
                in.skipBytes(size);
                in.readFully(h, 0, 3);
            }
            in.readFully(h, 3, 1);
            while (true) {
                if ((h[0] & 0xff) != 0xff || (h[1] & 0xe0) != 0xe0 || ((h[1] >> 1) & 3) != 1) break;
                int version = (h[1] >> 3) & 3; // 3 = MPEG1, 2 = MPEG2, 0 = MPEG2.5
                int kbpsIndex = (h[2] >> 4) & 15, rateIndex = (h[2] >> 2) & 3, padding = (h[2] >> 1) & 1;
                if (version == 1 || kbpsIndex == 0 || kbpsIndex == 15 || rateIndex == 3) break;
                int rate = RATES_V1[rateIndex] >> (version == 3 ? 0 : version == 2 ? 1 : 2);
                int kbps = (version == 3 ? KBPS_V1_L3 : KBPS_V2_L3)[kbpsIndex];
                int perFrame = version == 3 ? 1152 : 576;
                int length = (perFrame / 8) * kbps * 1000 / rate + padding;
                samples += perFrame;
                sampleRate = rate;
                in.skipBytes(length - 4);
                in.readFully(h);
            }
        } catch (EOFException e) {
            // end of the last frame
        } catch (IOException e) {
            return 0;
        }
        return sampleRate == 0 ? 0 : samples * 1000 / sampleRate;
    }
}
