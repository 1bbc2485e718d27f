/*
 * Shows the result of a signature check taken from intent extras. The verification flag picks a
 * message saying either that the document is intact or that it was altered, and the subject,
 * issuer, signing time and signer name are copied into text views. The signing time is passed
 * through TimeUtils.getTime1 before it is shown.
 */
package org.melrodex.ui.viewer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import com.fenmevo.pdfsignsdk.R;
import com.fenmevo.tool.TimeUtils;

public class SignInfoActivity extends Activity
{

    TextView titleView;

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.azt_sign_info);
        titleView = findViewById(R.id.title);// 标题
        Intent intent = getIntent();
        // A missing extra counts as a failed check, so the altered-document message is shown.
        boolean isverifSucceed = intent.getBooleanExtra("isverifSucceed", false);
        String textIv = isverifSucceed ? "验签成功，文档未被篡改" : "验签失败,文档已被篡改";
        String subjectName = intent.getStringExtra("subjectName");
        String issuerName = intent.getStringExtra("issuerName");
        String signDate = intent.getStringExtra("signDate");
        String signer = intent.getStringExtra("signer");

        TextView tView = null;
        tView = findViewById(R.id.cert_subject_name);// 主题人
        tView.setText(subjectName);
        tView = findViewById(R.id.cert_issuer_name);// 签发人
        tView.setText(issuerName);
        tView = findViewById(R.id.signDate);// 签名时间
        // The raw extra is replaced by the converted time before display.
        signDate = TimeUtils.getTime1(signDate);
        tView.setText(signDate);

        tView = findViewById(R.id.isverifSucceed);// 文档是否被篡改
        tView.setText(textIv);
        tView = findViewById(R.id.signer);// 签名人
        tView.setText(signer);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Delegates unchanged, so keys behave as in a plain Activity.
        return super.onKeyDown(keyCode, event);
    }
    
}
