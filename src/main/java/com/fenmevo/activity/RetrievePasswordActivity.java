/*
 * Runs a password reset on one screen through a chain of network steps. Tapping the code button
 * checks the phone number format. It then asks the server whether that login name exists, fetches
 * an apiToken and aesKey, and has a verification code sent. Tapping the verify button checks that
 * code and swaps the verification panel for the new-password panel, where the register button
 * validates and submits the new password. The personPhone, codeuuid, apiToken and aesKey fields
 * carry state between these steps, so each request relies on the earlier ones having succeeded in
 * this same activity instance.
 */
package com.fenmevo.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenmevo.AZTPDFSignSDK;
import com.fenmevo.pdfsignsdk.R;
import com.fenmevo.tool.BtnClikTimeUtil;
import com.fenmevo.tool.InfoCheckUtil;
import com.fenmevo.tool.ToastUtils;
import com.fenmevo.tool.UpdateCountTime;
import com.fenmevo.tool.net.MobileSSLRequestTools;
import com.yqt.autolayout.AutoLayoutActivity;
import com.yqt.autolayout.config.AutoLayoutConfig;

import org.melrodex.codec.AesUtil;
import org.melrodex.codec.ResponseParser;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles clicks for the code and verify buttons; the register and back buttons get their own
 * anonymous listeners in initView.
 */
public class RetrievePasswordActivity extends AutoLayoutActivity implements View.OnClickListener {

    private LinearLayout backLin;
    private Button retrieve_btn;
    private EditText retrieve_name_ev;
    private EditText retrieve_code_ev;
    private TextView retrieve_code_btn;
    private LinearLayout phoneLin;
    private LinearLayout verifyLin;
    private LinearLayout settingLin;
    private Button registerBtn;
    /**
     * Phone number captured when the code check succeeds; the reset request sends this value
     * rather than rereading the name field.
     */
    private String personPhone;
    private EditText register_next_true_password;
    private EditText register_text_password;
    /**
     * Identifier returned by a successful code check in verifiCheck and sent back unchanged by
     * goRerieve.
     */
    private String codeuuid;
    /**
     * Set, together with aesKey, only inside getToken; getVerifi, verifiCheck and goRerieve pass
     * it to the request tool, so a code must have been requested before verifying or resetting.
     */
    private String apiToken;
    /**
     * Key from getToken that goRerieve uses to AES-ECB encrypt the new password before sending it.
     */
    private String aesKey;
    private Boolean isPhone = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The design size is configured before setContentView so it is in place when the layout is
        // inflated.
        AutoLayoutConfig.getInstance().setDesignSize(1080, 1920).init(this);
        setContentView(R.layout.azt_retrieve_pwd_activity);
        initView();
        initData();
    }

    private void initData() {
        // The screen starts on the verification panel; only a successful verifiCheck switches to
        // the password-setting panel.
        verifyLin.setVisibility(View.VISIBLE);
        settingLin.setVisibility(View.GONE);
    }

    //获取token
    private void getToken(final String phone){
        JSONObject json = new JSONObject();
        try {
            json.put("sendTo",phone);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String trustedCerName = "";
        // Posts the phone number to the getApiInfo endpoint, with the path ending in the auth
        // project number taken from the SDK's sign certificate.
        MobileSSLRequestTools.getSSLNoBaseRequest(RetrievePasswordActivity.this, AZTPDFSignSDK.getServicLicense().getMobileSever()+"/test/getApiInfo/"+AZTPDFSignSDK.getSignCert().getSignCertContent().getAuthProjectNo(), json.toString(),trustedCerName, new MobileSSLRequestTools.GetSSLRequestInterface() {
            @Override
            public void getResult(boolean isSuccess, String result) {
                if (isSuccess) {
                    try {
                        JSONObject object = new JSONObject(result);
                        // A code of "0" stores the token and key and then calls getVerifi at once,
                        // so the code request always runs after the credentials are in place; any
                        // other code shows the server's message.
                        if (object.getString("code").equals("0")) {
                            apiToken = object.getJSONObject("data").getString("apiToken");
                            aesKey = object.getJSONObject("data").getString("aesKey");
                            getVerifi(phone);
                        }else{
                            ToastUtils.showToast(RetrievePasswordActivity.this,object.getString("message"));
                        }
                    } catch (JSONException e) {
                        // A malformed body is only printed, so the user sees no toast in this
                        // case.
                        e.printStackTrace();
                    }

                } else {
                    ToastUtils.showToast(RetrievePasswordActivity.this, result);
                }
            }
        });
    }

    //获取验证码
    private void getVerifi(final String phone){
        JSONObject json = new JSONObject();
        try {
            json.put("sendTo",phone);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sends with the apiToken that getToken has just stored.
        MobileSSLRequestTools.getSSLNoBaseRequest(RetrievePasswordActivity.this, AZTPDFSignSDK.getServicLicense().getMobileSever() + "/verify/sendVerifyCode2", json.toString(),apiToken, new MobileSSLRequestTools.GetSSLRequestInterface() {
            @Override
            public void getResult(boolean isSuccess, String result) {
                if (isSuccess) {
                    try {
                        JSONObject object = new JSONObject(result);
                        if (object.get("code").equals("0")) {
                            ToastUtils.showToast(RetrievePasswordActivity.this,"已发送验证码");
                            isPhone = true;
                            // Starts the countdown on the code button through UpdateCountTime only
                            // after the server accepts the send request.
                            UpdateCountTime myTime = new UpdateCountTime(RetrievePasswordActivity.this, retrieve_code_btn);
                            myTime.startTime();
                        } else{
                            ToastUtils.showToast(RetrievePasswordActivity.this,object.getString("message"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    ToastUtils.showToast(RetrievePasswordActivity.this, result);
                }
            }
        });
    }

    //跳转下一步
    private void goNext(){
        JSONObject jsonJson =  new JSONObject();
        JSONObject json = new JSONObject();
        try {
            jsonJson.put("method","checkLoginName");
            // The login name is Base64-encoded as UTF-8 and wrapped in an envelope of method name
            // plus req object.
            json.put("loginName", ResponseParser.encodeBase64Utf8(retrieve_name_ev.getText().toString().trim()));
            jsonJson.put("req",json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MobileSSLRequestTools.getSSLRequest(RetrievePasswordActivity.this, AZTPDFSignSDK.getServicLicense().getMobileSever()+"/Mobile/callingInterface", jsonJson.toString(), new MobileSSLRequestTools.GetSSLRequestInterface() {
            @Override
            public void getResult(boolean isSuccess, String result) {
                if (isSuccess) {
                    // This endpoint's reply is Base64 text, so it is decoded before being parsed
                    // as JSON.
                    String jsonStr =  ResponseParser.decodeBase64Utf8(result);
                    try {
                        JSONObject object = new JSONObject(jsonStr);
                        String status = object.getString("status");
                        // Status "0003" ends the flow with a number-not-found toast and "0002"
                        // continues to getToken; any other status ends silently.
                        if (status.equals("0003")) {
                            ToastUtils.showToast(RetrievePasswordActivity.this,"手机号码不存在");
                        }else if(status.equals("0002")) {
                            getToken(retrieve_name_ev.getText().toString().trim());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtils.showToast(RetrievePasswordActivity.this, result);
                }
            }
        });
    }

    //找回密码
    private void goRerieve(String password){
        JSONObject json = new JSONObject();
        try {
            json.put("loginName",personPhone);
            json.put("codeuuid",codeuuid);
            // Both password fields carry the same ciphertext of the one argument; infoCheck has
            // already made sure the two entries match.
            json.put("password",AesUtil.encryptEcb(password,aesKey));
            json.put("verifyPassword", AesUtil.encryptEcb(password,aesKey));
            json.put("type","1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MobileSSLRequestTools.getSSLNoBaseRequest(RetrievePasswordActivity.this, AZTPDFSignSDK.getServicLicense().getMobileSever() + "/a/reg/findPassWord", json.toString(),apiToken, new MobileSSLRequestTools.GetSSLRequestInterface() {
            @Override
            public void getResult(boolean isSuccess, String result) {
                if (isSuccess) {
                    try {
                        JSONObject object = new JSONObject(result);
                        if (object.getString("code").equals("0")) {
                            // The activity closes only on code "0"; on any other code the settings
                            // panel stays open and shows the server's msg.
                            finish();
                            ToastUtils.showToast(RetrievePasswordActivity.this,"密码重置成功");
                        } else{
                            ToastUtils.showToast(RetrievePasswordActivity.this,object.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    ToastUtils.showToast(RetrievePasswordActivity.this, result);
                }
            }
        });
    }

    /**
     * Checks the name before the code and toasts only the first empty one; for example, an empty
     * name and an empty code show only the name message.
     */
    private boolean gotocheck(String name, String code) {
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast(RetrievePasswordActivity.this, "登陆账号不能为空");
            return false;
        } else if (TextUtils.isEmpty(code)) {
            ToastUtils.showToast(RetrievePasswordActivity.this, "验证码不能为空");
            return false;
        } else {
            return true;
        }
    }


    private void initView() {
        backLin = (LinearLayout) findBaseViewById(R.id.lin_back_seal_list);
        retrieve_name_ev = (EditText) findBaseViewById(R.id.retrieve_name_ev);
        retrieve_code_ev = (EditText) findBaseViewById(R.id.retrieve_code_ev);
        retrieve_code_btn = (TextView) findBaseViewById(R.id.retrieve_code_btn);
        retrieve_btn = (Button) findBaseViewById(R.id.retrieve_btn);
        phoneLin = (LinearLayout) findBaseViewById(R.id.retrieve_phone_lin);
        verifyLin = (LinearLayout) findBaseViewById(R.id.psw_verify);
        settingLin = (LinearLayout) findBaseViewById(R.id.psw_setting);
        registerBtn = (Button) findBaseViewById(R.id.register_next_btn);
        register_next_true_password = (EditText) findBaseViewById(R.id.register_next_true_password);
        register_text_password = (EditText) findBaseViewById(R.id.register_text_password);
        // The activity itself handles these two buttons; onClick tells them apart by view id.
        retrieve_code_btn.setOnClickListener(this);
        retrieve_btn.setOnClickListener(this);

        registerBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reset is sent only after infoCheck passes; the trimmed text of the first
                // password field is what gets encrypted.
                if(infoCheck()){
                    goRerieve(register_text_password.getText().toString().trim());
                }

            }
        });

        backLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    //验证验证码
    private void verifiCheck(final String phone, String code){
        JSONObject json =  new JSONObject();
        try {
            json.put("receiving",phone);
            json.put("verifyCode",code);
        } catch (JSONException e) {
            e.printStackTrace();
            // The request below is still sent after this toast, carrying whatever fields were
            // added before the failure.
            ToastUtils.showToast(RetrievePasswordActivity.this,"访问异常");
        }
        // Posts the phone and code to checkVerifyCode2 using the apiToken from getToken.
        MobileSSLRequestTools.getSSLNoBaseRequest(RetrievePasswordActivity.this, AZTPDFSignSDK.getServicLicense().getMobileSever() + "/verify/checkVerifyCode2", json.toString(),apiToken, new MobileSSLRequestTools.GetSSLRequestInterface() {
            @Override
            public void getResult(boolean isSuccess, String result) {
                if (isSuccess) {
                    try {
                        JSONObject object = new JSONObject(result);
                        if (object.get("code").equals("0")) {
                            // Saves the verified phone and the returned codeuuid before switching
                            // panels, so the reset step has both values.
                            personPhone = phone;
                            codeuuid = object.getJSONObject("data").getString("codeuuid");
                            verifyLin.setVisibility(View.GONE);
                            settingLin.setVisibility(View.VISIBLE);
                        }else{
                            ToastUtils.showToast(RetrievePasswordActivity.this,object.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastUtils.showToast(RetrievePasswordActivity.this,"访问异常");
                    }
                } else {
                    ToastUtils.showToast(RetrievePasswordActivity.this, result);
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.retrieve_btn) {
            // Each branch acts only when BtnClikTimeUtil.isFastClick() returns true.
            if (BtnClikTimeUtil.isFastClick()){
                // The code check runs only when both fields are non-empty after trimming.
                if (gotocheck(retrieve_name_ev.getText().toString().trim(), retrieve_code_ev.getText().toString().trim())) {
                    verifiCheck(retrieve_name_ev.getText().toString().trim(),retrieve_code_ev.getText().toString().trim());
                }
            }
        } else if (id == R.id.retrieve_code_btn) {
            if (BtnClikTimeUtil.isFastClick()){
                // Only a number that passes InfoCheckUtil's phone check reaches goNext, which
                // starts the chain goNext, getToken, getVerifi.
                if(InfoCheckUtil.infoPersonPhoneCheck(RetrievePasswordActivity.this, retrieve_name_ev.getText().toString().trim())){
                    goNext();
                }
            }
        }
    }

    /**
     * 验证新设置密码页
     */
    public Boolean infoCheck() {
        // Returns true only when both fields are filled, the confirmation is 6 to 20 characters
        // long, both entries match, and psSetOk accepts the value. Every other path shows a toast
        // and returns false. For example, "abc" in both fields fails the length test. These checks
        // use the untrimmed text.
        if (TextUtils.isEmpty(register_text_password.getText().toString())) {
            ToastUtils.showToast(RetrievePasswordActivity.this, "密码不能为空");
            register_text_password.requestFocus();
        } else if (TextUtils.isEmpty(register_next_true_password.getText().toString())) {
            ToastUtils.showToast(RetrievePasswordActivity.this, "请填写确认密码");
            register_next_true_password.requestFocus();
        } else if (register_next_true_password.getText().length() >= 6 && register_next_true_password.getText().length() <= 20) {
            if (!register_text_password.getText().toString().equals(register_next_true_password.getText().toString())) {
                ToastUtils.showToast(RetrievePasswordActivity.this, "两次密码不一致，请重新输入");
            }else if(!InfoCheckUtil.psSetOk(register_next_true_password.getText().toString())) {
                ToastUtils.showLongToast(RetrievePasswordActivity.this, "您输入的密码格式不正确，请输入8-20位密码，由大小写字母，数字，特殊字符以上4种类型中任意的三个组合");
            }else {
                return true;
            }
        } else {
            ToastUtils.showToast(RetrievePasswordActivity.this, "密码长度为6-20位");
            register_next_true_password.requestFocus();
        }
        return false;
    }

}
