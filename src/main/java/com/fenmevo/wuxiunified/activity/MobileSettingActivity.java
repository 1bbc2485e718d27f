/*
 * Collects mobile-signing settings from five text fields and hands them to AZTPDFSignSDK as a
 * deployment license, a seal image and a signing certificate. The values are stored in
 * SharedPreferencesTools only when all three SDK calls report success. onCreate sets up the action
 * bar, then initView binds the fields and the confirm handler, and then initData fills the fields
 * from stored values. On success the activity returns result code 1 to its caller and closes. The
 * action-bar home button closes it without setting a result.
 */
package com.fenmevo.wuxiunified.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.fenmevo.AZTPDFSignSDK;
import com.fenmevo.data.CertContent;
import com.fenmevo.data.DeployServicLicense;
import com.fenmevo.data.SignCert;
import com.fenmevo.data.SignSealImg;
import com.fenmevo.tool.ToastUtils;
import com.fenmevo.wuxiunified.R;
import com.fenmevo.wuxiunified.tools.SharedPreferencesTools;

import org.melrodex.codec.ResponseParser;

public  class MobileSettingActivity extends AppCompatActivity {

    /**
     * The auth server is read and written through the saveServer key, which SSLSettingActivity
     * also uses for its server URL, so both screens show and overwrite the same stored value.
     */
    private EditText authServerEt;
    private EditText serverEt;
    private EditText accountEt;
    private EditText psEt;
    private EditText projectEt;
    private Button confireBtn;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_mobile_setting);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            //显示返回键，默认不显示  左上角的返回键显示需要 同时设置actionBar.setDisplayHomeAsUpEnabled(true);actionBar.setHomeButtonEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("参数设置");
        }
        // initView must run first: initData calls setText on the EditText fields, which stay null
        // until initView assigns them.
        initView();
        initData();

    }


    private void initData() {
        serverEt.setText(SharedPreferencesTools.getMobileServer(MobileSettingActivity.this));
        authServerEt.setText(SharedPreferencesTools.getsaveServer(MobileSettingActivity.this));
        projectEt.setText(SharedPreferencesTools.getsaveId(MobileSettingActivity.this));
        accountEt.setText(SharedPreferencesTools.getsaveAccount(MobileSettingActivity.this));
        psEt.setText(SharedPreferencesTools.getsavePassword(MobileSettingActivity.this));
    }

    private void initView() {
        authServerEt = findViewById(R.id.yun_service);
        serverEt = findViewById(R.id.server);
        psEt = findViewById(R.id.auth_ps);
        accountEt = findViewById(R.id.account);
        projectEt = findViewById(R.id.auth_project);
        confireBtn = findViewById(R.id.continu_btn);
        confireBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String authServer = authServerEt.getText().toString().trim();
                String server = serverEt.getText().toString().trim();
                String account = accountEt.getText().toString().trim();
                String ps = psEt.getText().toString().trim();
                String project = projectEt.getText().toString().trim();

                // Each value is trimmed before the check, so a field holding only spaces counts as
                // empty and nothing is sent to the SDK.
                if (checkEmpty(authServer, server, account, ps, project)) {
                    ToastUtils.showToast(MobileSettingActivity.this, "请填写完全信息");
                } else {

                    DeployServicLicense deployServicLicense = new DeployServicLicense();
                    deployServicLicense.setMobileSever(server);
                    deployServicLicense.setAuthServiceUrl(authServer);
                    deployServicLicense.setServiceType(4);
                    // The three SDK setters run one after another even if an earlier one returns
                    // false; the flags are only combined after the third call.
                    boolean flag1 = AZTPDFSignSDK.setDeployServicLicense(deployServicLicense);
                    SignSealImg signSealImg = new SignSealImg();
                    signSealImg.setSealImgType(2);
                    signSealImg.setSealPositionType(1);
                    signSealImg.setSealSigner(ResponseParser.encodeBase64Utf8("demo"));
                    boolean flag2 = AZTPDFSignSDK.setSealImage(signSealImg);
                    SignCert signCert = new SignCert();
                    // The account, password and project number go to the SDK inside the
                    // certificate content, not the license.
                    com.fenmevo.data.CertContent certContent = new CertContent();
                    certContent.setAuthAccount(account);
                    certContent.setAuthPassword(ps);
                    certContent.setAuthProjectNo(project);
                    signCert.setSignCertContent(certContent);
                    signCert.setSignCertType(6);
                    boolean flag3 = AZTPDFSignSDK.setSignCert(signCert);
                    // Preferences are written only when all three calls succeed, so a failed
                    // attempt keeps the previously stored values that initData loads next time.
                    if (flag1 && flag3 && flag2) {
                        SharedPreferencesTools.saveServer(MobileSettingActivity.this, authServer);
                        SharedPreferencesTools.saveMobileServer(MobileSettingActivity.this, server);
                        SharedPreferencesTools.saveAccount(MobileSettingActivity.this, account);
                        SharedPreferencesTools.savePassword(MobileSettingActivity.this, ps);
                        SharedPreferencesTools.saveId(MobileSettingActivity.this, project);
                        ToastUtils.showToast(MobileSettingActivity.this, "设置成功");
                        Intent intent = new Intent();
                        // Result code 1 with an empty intent tells the caller that the settings
                        // were applied.
                        setResult(1, intent);
                        finish();
                    } else {
                        ToastUtils.showToast(MobileSettingActivity.this, "设置失败");
                    }

                }
            }
        });

    }

    /**
     * Returns true at the first argument that is null or zero-length, and false otherwise,
     * including when no arguments are passed. For example, ("a", "", "b") stops at the second
     * value and returns true.
     */
    public static boolean checkEmpty(String... strings) {
        for (String s : strings) {
            boolean empty = TextUtils.isEmpty(s);
            if (empty) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow enabled in onCreate closes this screen; any other item falls through to
            // the superclass.
            case android.R.id.home:
                this.finish();
                return true;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

}
