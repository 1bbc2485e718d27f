// Stand-in for Agora's lrcview (not served): LrcLoadUtils.parse, reads LRC text ("[mm:ss.xx]line", several
// time tags per line allowed) into time-ordered lines.
package io.agora.lrcview;

import io.agora.lrcview.bean.LrcData;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class LrcLoadUtils {
    private static final Pattern TAG = Pattern.compile("\\[(\\d{1,3}):(\\d{1,2})(?:[.:](\\d{1,3}))?]");

    public static LrcData parse(File file) {
        try {
            return parse(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        } catch (Exception e) {
            return new LrcData();
        }
    }

    public static LrcData parse(String lrc) {
        LrcData data = new LrcData();
        if (lrc == null) return data;
        for (String line : lrc.split("\\r?\\n")) {
            Matcher m = TAG.matcher(line);
            int end = 0;
            java.util.List<Long> times = new java.util.ArrayList<>();
            while (m.find() && m.start() == end) {
                String frac = m.group(3) == null ? "0" : m.group(3);
                long ms = Long.parseLong(frac) * (frac.length() == 1 ? 100 : frac.length() == 2 ? 10 : 1);
                times.add(Long.parseLong(m.group(1)) * 60000 + Long.parseLong(m.group(2)) * 1000 + ms);
                end = m.end();
            }
            String text = line.substring(end).trim();
            for (Long t : times) data.entrys.add(new LrcData.Line(t, text));
        }
        data.entrys.sort((a, b) -> Long.compare(a.startTime, b.startTime));
        return data;
    }
}
