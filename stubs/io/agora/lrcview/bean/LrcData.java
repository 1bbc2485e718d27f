// Stand-in for Agora's lrcview (not served): LrcData, the timed lines of one song.
package io.agora.lrcview.bean;

import java.util.ArrayList;
import java.util.List;

public class LrcData {
    public static class Line {
        public final long startTime;
        public final String text;

        public Line(long startTime, String text) {
            this.startTime = startTime;
            this.text = text;
        }
    }

    public final List<Line> entrys = new ArrayList<>();
}
