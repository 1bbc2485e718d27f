// Stand-in for BGAQRCode (not served): QRCodeView, a camera preview (android.hardware.Camera) whose
// frames, while spotting, are handed to the subclass's decoder off the main thread; the first result
// stops spotting and goes to the Delegate. startSpotAndShowRect also draws the scan frame. What the camera
// sees may be given as an image file by the setting camera.image: each startSpot then decodes it as one frame.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.RelativeLayout;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

@SuppressWarnings("deprecation")
public abstract class QRCodeView extends RelativeLayout implements Camera.PreviewCallback, SurfaceHolder.Callback {
    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    private final SurfaceView surface;
    private final View frame;
    private final Handler main = new Handler(Looper.getMainLooper());
    private Camera camera;
    private Delegate delegate;
    private volatile boolean spotting;
    private volatile boolean decoding;
    private Boolean dark;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surface = new SurfaceView(context);
        surface.getHolder().addCallback(this);
        addView(surface, new LayoutParams(-1, -1));
        frame = new View(context) {
            private final Paint paint = new Paint();

            @Override
            protected void onDraw(Canvas canvas) {
                int side = Math.min(getWidth(), getHeight()) * 2 / 3;
                int l = (getWidth() - side) / 2, t = (getHeight() - side) / 2;
                paint.setColor(0x60000000);
                canvas.drawRect(0, 0, getWidth(), t, paint);
                canvas.drawRect(0, t + side, getWidth(), getHeight(), paint);
                canvas.drawRect(0, t, l, t + side, paint);
                canvas.drawRect(l + side, t, getWidth(), t + side, paint);
                paint.setColor(Color.WHITE);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
                canvas.drawRect(l, t, l + side, t + side, paint);
                paint.setStyle(Paint.Style.FILL);
            }
        };
        frame.setVisibility(GONE);
        addView(frame, new LayoutParams(-1, -1));
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void startCamera() {
        if (camera != null) return;
        try {
            camera = Camera.open();
            camera.setDisplayOrientation(90);
            if (surface.getHolder().getSurface() != null && surface.getHolder().getSurface().isValid()) {
                camera.setPreviewDisplay(surface.getHolder());
            }
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            camera = null;
            if (delegate != null) delegate.onScanQRCodeOpenCameraError();
        }
    }

    public void stopCamera() {
        stopSpot();
        if (camera == null) return;
        camera.setPreviewCallback(null);
        camera.stopPreview();
        camera.release();
        camera = null;
    }

    public void startSpot() {
        spotting = true;
        if (camera == null) startCamera();
        String image = System.getProperty("camera.image");
        Bitmap seen;
        try {
            byte[] png = image == null ? null : Files.readAllBytes(Paths.get(image));
            seen = png == null ? null : BitmapFactory.decodeByteArray(png, 0, png.length);
        } catch (IOException e) {
            seen = null;
        }
        if (seen == null) return;
        int w = seen.getWidth(), h = seen.getHeight();
        int[] px = new int[w * h];
        seen.getPixels(px, 0, w, 0, 0, w, h);
        byte[] nv21 = new byte[w * h * 3 / 2];
        for (int i = 0; i < px.length; i++) {
            nv21[i] = (byte) ((Color.red(px[i]) * 299 + Color.green(px[i]) * 587 + Color.blue(px[i]) * 114) / 1000);
        }
        decodeFrame(nv21, w, h);
    }

    public void startSpotAndShowRect() {
        frame.setVisibility(VISIBLE);
        startSpot();
    }

    public void stopSpot() {
        spotting = false;
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }

    /** Decodes one preview frame (NV21, width x height); returns the text found or null. */
    protected abstract String processData(byte[] data, int width, int height);

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (data == null) return;
        Camera.Size size = camera.getParameters().getPreviewSize();
        decodeFrame(data, size.width, size.height);
    }

    private void decodeFrame(byte[] data, int width, int height) {
        if (!spotting || decoding) return;
        decoding = true;
        new Thread(() -> {
            long sum = 0;
            for (int i = 0; i < width * height; i += 16) sum += data[i] & 0xff;
            boolean isDark = sum * 16 / Math.max(1, width * height) < 60;
            String result = processData(data, width, height);
            main.post(() -> {
                decoding = false;
                if (delegate == null) return;
                if (dark == null || dark != isDark) delegate.onCameraAmbientBrightnessChanged(dark = isDark);
                if (result != null && spotting) {
                    spotting = false;
                    delegate.onScanQRCodeSuccess(result);
                }
            });
        }).start();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (camera == null) return;
        try {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
