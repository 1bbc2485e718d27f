// Stand-in for the face-liveness SDK cn.unitid.liveness (vendor, camera + native, not served): no camera here, so the
// screen lists the configured actions and its "done" button ends the check with the preview
// frame (the screen drawn to a PNG) as "bestImage0"; "timeout" ends it with Error_LivenessTimeout.
package cn.unitid.liveness;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;

public class FaceLivenessActivity extends Activity {

    /** Set when every configured action was done. */
    protected boolean mIsCompletion;

    private LinearLayout preview;
    private boolean previewRunning;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preview = new LinearLayout(this);
        preview.setOrientation(LinearLayout.VERTICAL);
        preview.setBackgroundColor(Color.WHITE);
        TextView actions = new TextView(this);
        actions.setText("Liveness: " + FaceSDKManager.getInstance().getFaceConfig().getLivenessTypeList());
        preview.addView(actions);
        Button done = new Button(this);
        done.setId(android.R.id.button1);
        done.setText("done");
        done.setOnClickListener(v -> complete());
        preview.addView(done);
        Button timeout = new Button(this);
        timeout.setId(android.R.id.button2);
        timeout.setText("timeout");
        timeout.setOnClickListener(v -> onLivenessCompletion(FaceStatusEnum.Error_LivenessTimeout, "timeout", new HashMap<>()));
        preview.addView(timeout);
        setContentView(preview);
        previewRunning = true;
    }

    private void complete() {
        if (!previewRunning) {
            return;
        }
        HashMap<String, String> images = new HashMap<>();
        images.put("bestImage0", frame());
        mIsCompletion = true;
        onLivenessCompletion(FaceStatusEnum.OK, "", images);
    }

    private String frame() {
        View v = preview;
        int w = Math.max(v.getWidth(), 1);
        int h = Math.max(v.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(bitmap));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /** Called when the check ends; images hold Base64 JPEG frames by name. */
    public void onLivenessCompletion(FaceStatusEnum status, String message, HashMap<String, String> images) {
    }

    public void stopPreview() {
        previewRunning = false;
    }
}
