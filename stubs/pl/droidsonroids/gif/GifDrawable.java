// Stand-in for android-gif-drawable (not served; no native decoder): GifDrawable plays a GIF through the
// platform's android.graphics.Movie, or shows its first frame where Movie cannot decode it.
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Movie;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the whole raw resource and checks that it starts with "GIF". It then decodes the bytes
 * with android.graphics.Movie and with BitmapFactory, throwing IOException only if both fail. draw
 * scales the Movie frame for the current playback time into the bounds and invalidates again while
 * running; without a Movie it draws the static first frame. start, pause and seekTo keep position
 * and startTime in step.
 */
public class GifDrawable extends Drawable implements Animatable {
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private Movie movie;
    private Bitmap firstFrame;
    private boolean running;
    private long startTime;
    private int position;

    public GifDrawable(Resources res, int id) throws IOException {
        byte[] bytes;
        try (InputStream in = res.openRawResource(id)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int r; (r = in.read(buf)) > 0; ) out.write(buf, 0, r);
            bytes = out.toByteArray();
        } catch (Resources.NotFoundException e) {
            // A missing resource surfaces here as IOException, whereas the library's constructor
            // declares and throws Resources.NotFoundException itself.
            throw new IOException(e);
        }
        if (bytes.length < 6 || bytes[0] != 'G' || bytes[1] != 'I' || bytes[2] != 'F') throw new IOException("not a GIF");
        try {
            movie = Movie.decodeByteArray(bytes, 0, bytes.length);
        } catch (Throwable e) { // no Movie decoder on this platform
            movie = null;
        }
        firstFrame = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (movie == null && firstFrame == null) throw new IOException("GIF cannot be decoded");
    }

    private int duration() {
        return movie == null ? 0 : movie.duration();
    }

    private int currentPosition() {
        int d = duration();
        if (!running || d <= 0) return position;
        return (int) ((SystemClock.uptimeMillis() - startTime) % d);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        if (movie != null && movie.width() > 0 && movie.height() > 0) {
            canvas.save();
            canvas.translate(b.left, b.top);
            canvas.scale(b.width() / (float) movie.width(), b.height() / (float) movie.height());
            movie.setTime(currentPosition());
            movie.draw(canvas, 0, 0, paint);
            canvas.restore();
            if (running) invalidateSelf();
        } else if (firstFrame != null) {
            canvas.drawBitmap(firstFrame, null, b, paint);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return movie != null ? movie.width() : firstFrame.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return movie != null ? movie.height() : firstFrame.getHeight();
    }

    @Override
    public void start() {
        if (running) return;
        running = true;
        startTime = SystemClock.uptimeMillis() - position;
        invalidateSelf();
    }

    @Override
    public void stop() {
        pause();
    }

    public void pause() {
        position = currentPosition();
        running = false;
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    public void seekTo(int position) {
        this.position = duration() > 0 ? position % duration() : 0;
        startTime = SystemClock.uptimeMillis() - this.position;
        invalidateSelf();
    }

    public void recycle() {
        running = false;
        movie = null;
        if (firstFrame != null) firstFrame.recycle();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
