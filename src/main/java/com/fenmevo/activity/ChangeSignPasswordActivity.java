/*
 * Lets a logged-in user change their signing password. The activity takes the login info from the
 * launching Intent, checks the old, new and confirm fields when save is pressed, and posts the
 * encrypted new password to the mobile server. initData must run before any save, since
 * commitSetInfo reads the token and user id from info. The network callback puts a boolean tag and
 * a reason string under fixed extra keys, sets result code 8002 and finishes.
 */
package com.fenmevo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenmevo.AZTPDFSignSDK;
import com.fenmevo.bean.LoginSuccessInfo;
import com.fenmevo.pdfsignsdk.R;
import com.fenmevo.tool.BtnClikTimeUtil;
import com.fenmevo.tool.net.MobileSSLRequestTools;
import com.yqt.autolayout.AutoLayoutActivity;

import cert.client.ToastUtil;

import org.melrodex.codec.AesUtil;
import org.melrodex.codec.ResponseParser;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改签名密码
 */

public class ChangeSignPasswordActivity extends AutoLayoutActivity implements View.OnClickListener {
    private LinearLayout oldRelat;
    private EditText oldeEdit;//旧密码
    private EditText newEdit;//新密码
    private EditText newTrueEdit;//确认新密码
    private Button saveBtn;//保存
    private TextView forgetTv;//忘记原始密码
    private TextView newTv;
    /**
     * Set from the Intent extra "LoginSuccessInfo"; callers must supply it, because commitSetInfo
     * dereferences it for the token and user id.
     */
    private LoginSuccessInfo info;//登录者信息
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.azt_change_sign_password_activity);
        initView();
        initData();

    }

    private void initView() {
        oldRelat = (LinearLayout) findBaseViewById(R.id.change_sign_Relat_ps_old);
        oldeEdit = (EditText) findBaseViewById(R.id.change_sign_ps_old);
        newEdit = (EditText) findBaseViewById(R.id.change_sign_ps_new);
        newTrueEdit = (EditText) findBaseViewById(R.id.change_sign_ps_new_true);
        saveBtn = (Button) findBaseViewById(R.id.change_password_sign_button_save);
        newTv = (TextView) findBaseViewById(R.id.change_sign_tv_ps_new);
        forgetTv = (TextView) findBaseViewById(R.id.change_password_sign_forget_tv);
        saveBtn.setOnClickListener(this);
        forgetTv.setOnClickListener(this);


    }

    private void initData() {
        info = (LoginSuccessInfo) getIntent().getSerializableExtra("LoginSuccessInfo");
    }

    @Override
    public void onClick(View v) {
        // Only the save button's id is acted on here.
        if (v.getId() == R.id.change_password_sign_button_save) {
            // The save goes ahead only when isFastClick returns true.
            if (BtnClikTimeUtil.isFastClick()) {
                if (checkInfo()){
                    // The confirm field is sent; checkInfo has already made sure that it equals
                    // the new field.
                    commitSetInfo(newTrueEdit.getText().toString().trim());
                }
            }
        }
    }


    /**
     * 校验修改签名密码信息是否合格
     */
    private Boolean checkInfo() {
        // Checks run in order and stop at the first failure, which shows one toast: old empty,
        // then new empty, confirm empty, new differs from confirm, length not 6, and new equal to
        // old. Example: old "111111", new and confirm "12345" pass the first four checks and fail
        // on length 5. Values are trimmed first, and only the length is checked, so " 123456 "
        // counts as six characters.
        Boolean flag = true;
        String oldPwd = oldeEdit.getText().toString().trim();
        String newPwd = newEdit.getText().toString().trim();
        String trueNewPwd = newTrueEdit.getText().toString().trim();
        if (oldPwd.isEmpty()) {
            flag = false;
            ToastUtil.showCenterToast(this, "\u539f\u59cb\u5bc6\u7801\u4e0d\u80fd\u4e3a\u7a7a");
        }
        if (flag) {
            if (newPwd.isEmpty()) {
                flag = false;
                ToastUtil.showCenterToast(this, "\u4fee\u6539\u5bc6\u7801\u4e0d\u80fd\u4e3a\u7a7a");
            } else if (trueNewPwd.isEmpty()) {
                flag = false;
                ToastUtil.showCenterToast(this, "\u786e\u8ba4\u5bc6\u7801\u4e0d\u80fd\u4e3a\u7a7a");
            } else if (!newPwd.equals(trueNewPwd)) {//设置密码与确认密码是否一致
                flag = false;
                ToastUtil.showCenterToast(this, "\u8bbe\u7f6e\u5bc6\u7801\u4e0e\u786e\u8ba4\u5bc6\u7801\u9700\u4e00\u81f4");
            } else if (newPwd.length() != 6) {
                flag = false;
                ToastUtil.showCenterToast(this, "\u8bf7\u8bbe\u7f6e6\u4f4d\u7eaf\u6570\u5b57\u7b7e\u7ae0\u5bc6\u7801");
            } else if (newPwd.equals(oldPwd)) {
                flag = false;
                ToastUtil.showCenterToast(this, "\u4fee\u6539\u5bc6\u7801\u4e0e\u539f\u59cb\u5bc6\u7801\u4e00\u81f4");
            }
        }
        return flag;
    }


    /**
     * @param newPwd 要修改的密码
     */
    private void commitSetInfo(String newPwd) {
        JSONObject parmesJson = new JSONObject();
        JSONObject parmesData = new JSONObject();
        try {
            // The token and the new password go through AesUtil.encodeText, while the userId goes
            // in plain, and "setSignPwd" names the server operation. A JSONException is only
            // printed, and the request is still sent with whatever fields were added.
            parmesJson.put("token", AesUtil.encodeText(info.getToken()));
            parmesJson.put("method", "setSignPwd");
            parmesJson.put("userId", info.getUserId());
            parmesData.put("signPwd", AesUtil.encodeText(newPwd));
            parmesJson.put("req", parmesData);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url = AZTPDFSignSDK.getServicLicense().getMobileSever() + "/" + "Mobile/callingInterface";
        MobileSSLRequestTools.getSSLRequest(this, url, parmesJson.toString(), new MobileSSLRequestTools.GetSSLRequestInterface() {
            @Override
            public void getResult(boolean tag, String result) {
                Intent intent = new Intent();
                try {
                    // When tag is false the request failed, and result is passed on unchanged as
                    // the reason.
                    if (tag) {
                        // The response body passes through ResponseParser.decodeBase64Utf8 before parsing. A missing msg,
                        // status or data field throws JSONException and is reported as a parse
                        // failure.
                        String jsonStr = ResponseParser.decodeBase64Utf8(result);
                        JSONObject object = new JSONObject(jsonStr);
                        String msg = object.getString("msg");
                        String status = object.getString("status");
                        // The value is read only so that a response without "data" is treated as a
                        // parse failure.
                        object.getString("data");
                        // The status "0000" means success; any other status hands the server's msg
                        // back as the reason.
                        if (status.equals("0000")) {
                            intent.putExtra("ChangeSignPasswordTag", true);
                            intent.putExtra("ChangeSignPasswordReason", "\u7b7e\u7ae0\u5bc6\u7801\u8bbe\u7f6e\u6210\u529f");
                        } else {
                            intent.putExtra("ChangeSignPasswordTag", false);
                            intent.putExtra("ChangeSignPasswordReason", msg);
                        }
                    } else {
                        intent.putExtra("ChangeSignPasswordTag", false);
                        intent.putExtra("ChangeSignPasswordReason", result);
                    }
                } catch (JSONException e) {
                    intent.putExtra("ChangeSignPasswordTag", false);
                    intent.putExtra("ChangeSignPasswordReason", "\u6570\u636e\u89e3\u6790\u5f02\u5e38");
                }
                // The caller reads result code 8002 together with the ChangeSignPasswordTag and
                // ChangeSignPasswordReason extras.
                setResult(8002, intent);
                finish();
            }
        });
    }
}
