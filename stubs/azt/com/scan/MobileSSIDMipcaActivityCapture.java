// Stand-in for the AZT camera QR scanner activity (vendor, not served): the code text is typed in, no camera.
package azt.com.scan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Replies by broadcast "MipcaActivityCapture_function": Flag true with the text as
 * "MipcaActivityCapture_result" on confirm, Flag false when left with back.
 */
public class MobileSSIDMipcaActivityCapture extends Activity {
    public static final String ACTION = "MipcaActivityCapture_function";
    private boolean answered;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        final EditText code = new EditText(this);
        code.setHint("二维码内容");
        Button ok = new Button(this);
        ok.setText("确定");
        ok.setOnClickListener(v -> reply(true, code.getText().toString()));
        layout.addView(code);
        layout.addView(ok);
        setContentView(layout);
    }

    @Override
    public void onBackPressed() {
        reply(false, null);
    }

    private void reply(boolean flag, String result) {
        if (answered) {
            return;
        }
        answered = true;
        Intent intent = new Intent(ACTION);
        intent.putExtra("Flag", flag);
        intent.putExtra("MipcaActivityCapture_result", result);
        sendBroadcast(intent);
        finish();
    }
}
