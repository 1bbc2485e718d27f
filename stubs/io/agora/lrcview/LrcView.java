// Stand-in for Agora's lrcview (not served): LrcView shows the lines of an LrcData centred, the line at
// the current time highlighted, and follows updateTime. Light lines for the room's dark picture; only whole lines
// are drawn, the current one centred.
package io.agora.lrcview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import io.agora.lrcview.bean.LrcData;

public class LrcView extends View {
    private final Paint normal = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint current = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LrcData data;
    private long time;
    private long totalDuration;
    private boolean enableDrag = true;

    public LrcView(Context context) {
        this(context, null);
    }

    public LrcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float sp = getResources().getDisplayMetrics().scaledDensity;
        normal.setTextSize(15 * sp);
        normal.setColor(0xCCFFFFFF);
        normal.setTextAlign(Paint.Align.CENTER);
        current.setTextSize(17 * sp);
        current.setColor(0xFFFFD666);
        current.setTextAlign(Paint.Align.CENTER);
    }

    public void setLrcData(LrcData data) {
        this.data = data;
        invalidate();
    }

    public void reset() {
        data = null;
        time = 0;
        totalDuration = 0;
        invalidate();
    }

    public void setTotalDuration(long duration) {
        totalDuration = duration;
    }

    /**
     * The flag is only stored: this stub handles no touch events, so the lines cannot be dragged,
     * unlike the library's view, which lets the user drag the lyrics to seek when dragging is
     * enabled.
     */
    public void setEnableDrag(boolean enableDrag) {
        this.enableDrag = enableDrag;
    }

    public void updateTime(long time) {
        this.time = time;
        invalidate();
    }

    private int currentLine() {
        int index = -1;
        for (int i = 0; data != null && i < data.entrys.size() && data.entrys.get(i).startTime <= time; i++) index = i;
        return index;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null || data.entrys.isEmpty()) return;
        int playing = currentLine(), index = Math.max(0, playing);
        Paint.FontMetrics m = current.getFontMetrics();
        float lineHeight = (m.descent - m.ascent) * 1.15f;
        float cx = getWidth() / 2f, cy = getHeight() / 2f - (m.ascent + m.descent) / 2f;
        for (int i = 0; i < data.entrys.size(); i++) {
            float y = cy + (i - index) * lineHeight;
            Paint paint = i == playing ? current : normal;
            if (y + paint.ascent() < 0 || y + paint.descent() > getHeight()) continue;
            canvas.drawText(data.entrys.get(i).text, cx, y, paint);
        }
    }
}
