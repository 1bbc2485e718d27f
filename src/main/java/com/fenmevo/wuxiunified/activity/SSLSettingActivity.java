/*
 * Collects app credentials, keys, a server URL and seal account details from eleven text fields.
 * It builds a deployment license, a seal image and a signing certificate for AZTPDFSignSDK, and it
 * persists all eleven values through SharedPreferencesTools only when every SDK call returns true.
 * onCreate configures the action bar, then initView binds the fields and installs the confirm
 * handler, and then initData fills the fields from stored values. On success the activity returns
 * result code 1 and closes; the home button closes it without setting a result. The server,
 * account, password and id preference keys are the same ones MobileSettingActivity reads and
 * writes.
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
import com.fenmevo.data.DeployServicLicense;
import com.fenmevo.data.SealImgContent;
import com.fenmevo.data.SignCert;
import com.fenmevo.data.SignSealImg;
import com.fenmevo.tool.ToastUtils;
import com.fenmevo.wuxiunified.R;
import com.fenmevo.wuxiunified.tools.SharedPreferencesTools;

import org.melrodex.codec.ResponseParser;

public  class SSLSettingActivity extends AppCompatActivity {

    /**
     * idEt, keyEt, tokenEt, pubkeyEt, prikeyEt, signTypeEt and serverEt feed the deployment
     * license, and accountEt, psEt and sealTypeEt feed the seal image content. accounTypeEt is
     * only checked and stored.
     */
    private EditText idEt;
    private EditText serverEt;
    private EditText tokenEt;
    private EditText pubkeyEt;
    private EditText prikeyEt;
    private EditText keyEt;
    private EditText signTypeEt;
    private EditText accountEt;
    private EditText psEt;
    private EditText accounTypeEt;
    private EditText sealTypeEt;
    private Button confireBtn;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_sign_setting);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            //显示返回键，默认不显示  左上角的返回键显示需要 同时设置actionBar.setDisplayHomeAsUpEnabled(true);actionBar.setHomeButtonEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("参数设置");
        }
        initView();
        // The order matters: initData calls setText on fields that stay null until initView
        // assigns them.
        initData();

    }


    private void initData() {
        idEt.setText(SharedPreferencesTools.getsaveId(SSLSettingActivity.this));
        serverEt.setText(SharedPreferencesTools.getsaveServer(SSLSettingActivity.this));
        tokenEt.setText(SharedPreferencesTools.getsaveToken(SSLSettingActivity.this));
        pubkeyEt.setText(SharedPreferencesTools.getsavePlat_pubkey(SSLSettingActivity.this));
        prikeyEt.setText(SharedPreferencesTools.getsaveUser_prikey(SSLSettingActivity.this));
        keyEt.setText(SharedPreferencesTools.getsaveKey(SSLSettingActivity.this));
        signTypeEt.setText(SharedPreferencesTools.getsaveSignType(SSLSettingActivity.this));
        accountEt.setText(SharedPreferencesTools.getsaveAccount(SSLSettingActivity.this));
        psEt.setText(SharedPreferencesTools.getsavePassword(SSLSettingActivity.this));
        accounTypeEt.setText(SharedPreferencesTools.getAccounType(SSLSettingActivity.this));
        sealTypeEt.setText(SharedPreferencesTools.getSealType(SSLSettingActivity.this));
    }

    private void initView() {
        idEt = findViewById(R.id.id);
        serverEt = findViewById(R.id.server);
        tokenEt = findViewById(R.id.token);
        pubkeyEt = findViewById(R.id.plat_pubkey);
        prikeyEt = findViewById(R.id.user_prikey);
        keyEt = findViewById(R.id.key);
        signTypeEt = findViewById(R.id.signType);
        psEt = findViewById(R.id.password);
        accountEt = findViewById(R.id.account);
        accounTypeEt = findViewById(R.id.account_type);
        confireBtn = findViewById(R.id.continu_btn);
        sealTypeEt = findViewById(R.id.seal_type);
        confireBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String id = idEt.getText().toString().trim();
                String server = serverEt.getText().toString().trim();
                String token = tokenEt.getText().toString().trim();
                String pubkey = pubkeyEt.getText().toString().trim();
                String prikey = prikeyEt.getText().toString().trim();
                String key = keyEt.getText().toString().trim();
                String signType = signTypeEt.getText().toString().trim();
                String account = accountEt.getText().toString().trim();
                String accounType = accounTypeEt.getText().toString().trim();
                String ps = psEt.getText().toString().trim();
                String sealType = sealTypeEt.getText().toString().trim();
                // Ten trimmed values must be non-empty. sealType is read but is not part of this
                // check, so an empty seal type still reaches the SDK and is saved.
                if (checkEmpty(id, server, token, pubkey, prikey, key, signType, account, ps, accounType)) {
                    ToastUtils.showToast(SSLSettingActivity.this, "请填写完全信息");
                } else {

                    DeployServicLicense deployServicLicense = new DeployServicLicense();
                    deployServicLicense.setAesSecretkey(key);
                    deployServicLicense.setAppId(id);
                    deployServicLicense.setAppToken(token);
                    deployServicLicense.setPlatPubkey(pubkey);
                    deployServicLicense.setSignType(signType);
                    deployServicLicense.setUserPrikey(prikey);
                    deployServicLicense.setServiceUrl(server);
                    deployServicLicense.setServiceType(1);

                    // All three setters run in sequence regardless of earlier results; success is
                    // decided only after the third call.
                    boolean flag1 = AZTPDFSignSDK.setDeployServicLicense(deployServicLicense);
                    SignSealImg signSealImg = new SignSealImg();
                    signSealImg.setSealImgType(2);
                    signSealImg.setSealPositionType(1);
                    // Here the seal carries the account and password through SealImgContent,
                    // together with the typed seal type, rather than through certificate content
                    // as on the mobile screen.
                    SealImgContent sealImgContent = new SealImgContent(account, ps);
                    sealImgContent.setSealType(sealType);
                    signSealImg.setSealImgContent(sealImgContent);
                    signSealImg.setSealSigner(ResponseParser.encodeBase64Utf8("demo"));
                    // The seal sign type is fixed at 2 and is not taken from any field.
                    int signSealType=2;
                    signSealImg.setSealSignType(signSealType);
                    boolean flag2 = AZTPDFSignSDK.setSealImage(signSealImg);

                    // The certificate gets only a type and no content, so the account details
                    // reach the SDK only through the seal image.
                    SignCert signCert = new SignCert();
                    signCert.setSignCertType(2);
                    boolean flag3 = AZTPDFSignSDK.setSignCert(signCert);

                    // Values are saved only after all three calls succeed, so a rejected attempt
                    // leaves the stored values, and therefore what initData shows next time,
                    // unchanged.
                    if (flag1 && flag2 && flag3) {
                        SharedPreferencesTools.saveServer(SSLSettingActivity.this, server);
                        SharedPreferencesTools.saveAccount(SSLSettingActivity.this, account);
                        SharedPreferencesTools.savePassword(SSLSettingActivity.this, ps);
                        SharedPreferencesTools.saveId(SSLSettingActivity.this, id);
                        SharedPreferencesTools.saveKey(SSLSettingActivity.this, key);
                        SharedPreferencesTools.savePlat_pubkey(SSLSettingActivity.this, pubkey);
                        SharedPreferencesTools.saveSignType(SSLSettingActivity.this, signType);
                        SharedPreferencesTools.saveUser_prikey(SSLSettingActivity.this, prikey);
                        SharedPreferencesTools.saveToken(SSLSettingActivity.this, token);
                        SharedPreferencesTools.saveAccounType(SSLSettingActivity.this, accounType);
                        SharedPreferencesTools.saveSealType(SSLSettingActivity.this, sealType);
                        ToastUtils.showToast(SSLSettingActivity.this, "设置成功");
                        Intent intent = new Intent();
                        // Result code 1 with an empty intent tells the caller that the settings
                        // were applied.
                        setResult(1, intent);
                        finish();
                    } else {
                        ToastUtils.showToast(SSLSettingActivity.this, "设置失败");
                    }

                }
            }
        });

    }


    /**
     * Uses the same rule as MobileSettingActivity: it returns true at the first null or
     * zero-length argument, and false when all arguments are non-empty or none are passed. For
     * example, ("x", "") returns true at the second argument.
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
            // Handles the up arrow enabled in onCreate by closing the screen; any other item falls
            // through to the superclass.
            case android.R.id.home:
                this.finish();
                return true;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

}
