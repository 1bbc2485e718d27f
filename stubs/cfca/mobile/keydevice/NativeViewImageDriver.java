// Stand-in for the CFCA key-device SDK (vendor JNI, not served): a picture code (4 digits drawn on a PNG) and its check.
package cfca.mobile.keydevice;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.io.ByteArrayOutputStream;
import java.security.SecureRandom;

public class NativeViewImageDriver {

    static final long ERR_CODE_MISMATCH = -40010;

    private static final SecureRandom RANDOM = new SecureRandom();

    private String code;

    public NativeViewImageDriver(String driverName) {
    }

    /** Makes a new code and returns its picture as PNG bytes. */
    public JniResult getVImage() {
        code = String.format("%04d", RANDOM.nextInt(10000));
        Bitmap bitmap = Bitmap.createBitmap(160, 60, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(40);
        canvas.drawText(code, 20, 45, paint);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return JniResult.ofData(out.toByteArray());
    }

    /** 0 when the typed code matches the last picture; a code is good once. */
    public JniResult verifyVImage(String typed) {
        boolean match = code != null && code.equals(typed);
        code = null;
        return match ? JniResult.ok() : new JniResult(ERR_CODE_MISMATCH);
    }
}
