/*
 * Lets the user pick a seal from a list and, in the scan-signing flow, carries out the whole
 * signing exchange with the server. When isScanTo is false, a tap stores the chosen SE seal in
 * SDKMobileSSLData and returns result code SEALBEANFLAG with a boolean extra. In the scan flow, a
 * tap fetches the seal's certificate and then checks or sets the signing password. It then posts
 * seal data to the mobile server (scanSignType 1) or to a cloud endpoint parsed from changeKey
 * (scanSignType 2). getUpdateHash shows a waiting dialog while runnable polls every 5 seconds for
 * a digest, and handler signs that digest with CryptoEngine.p7SignWithHash and sends the signature
 * back. Scan-flow outcomes end in sendBroadcastSign, which broadcasts the result and finishes the
 * activity.
 */
package com.fenmevo.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import azt.com.aztmobilesslsdk.CryptoEngine;

import cert.client.CertPrefs;
import cert.client.ToastUtil;

import com.fenmevo.AZTPDFSignSDK;
import com.fenmevo.adapter.MobileSealListAdapt;
import com.fenmevo.adapter.SEMobileSealListAdapt;
import com.fenmevo.bean.MobileInfoBean;
import com.fenmevo.bean.MobileSealSignBean;
import com.fenmevo.bean.MobileSignSomeBean;
import com.fenmevo.bean.SEMobileSealBean;
import com.fenmevo.data.PostInfoUtils;
import com.fenmevo.data.ReceiverTag;
import com.fenmevo.data.SDKMobileSSLData;
import com.fenmevo.pdfsignsdk.R;
import com.fenmevo.tool.net.MobileSSLRequestTools;
import com.fenmevo.view.PayPsdInputView;
import com.fenmevo.view.dialog.WaitingDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yqt.autolayout.AutoLayoutActivity;
import com.yqt.autolayout.config.AutoLayoutConfig;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.melrodex.codec.AesUtil;
import org.melrodex.codec.ResponseParser;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Most fields are filled step by step by the asynchronous callbacks below, so each step depends on
 * the earlier steps having stored their values.
 */
public class MobileSealListActivity extends AutoLayoutActivity {

    /**
     * Back control; its handler behaves exactly like onBackPressed.
     */
    private LinearLayout backBtn;

    /**
     * Shows sealBeans when isScanTo is true and SESealBeans otherwise, and a tapped position
     * indexes into that same list.
     */
    private ListView seSealLv;

    /**
     * Scan-flow seals: only entries of SDKMobileSSLData.mobileSealSignBeans whose user cert type
     * is "2", in their original order.
     */
    private List<MobileSealSignBean> sealBeans;
    /**
     * Non-scan seals, taken unfiltered from SDKMobileSSLData.seMobileSealBeans; this reference
     * keeps the list after the static field is cleared.
     */
    private List<SEMobileSealBean> SESealBeans;

    /**
     * Read from the intent; its trimmed userId is sent in scan messages and, joined with the
     * chosen applyId, keys the stored private key.
     */
    private MobileInfoBean mobileInfoBean;
    /**
     * 是否为扫码签章流程
     */
    private boolean isScanTo;

    /**
     * 获取正确的二维码地址
     */
    private String changeKey;

    /**
     * Created only by getUpdateHash; runnable, handler and scanICloud dismiss or test it, so they
     * rely on getUpdateHash having run first.
     */
    private AlertDialog waitDialog;

    /**
     * 印模选择结果码
     */
    private final static int SEALBEANFLAG = 8001;

    /**
     * Set on a tap in the scan flow and read by every later step (certificate fetch, seal data,
     * cloud request, key lookup).
     */
    private MobileSealSignBean chooseBean;

    /**
     * Password dialog and its digit view, rebuilt on each CheckSignPs call.
     */
    AlertDialog signpwdialog;
    PayPsdInputView tv;

    /**
     * Dialog styled by WaitingDialog.createCustomDialog in initData.
     */
    private Dialog loadingView;

    /**
     * From the intent: 1 selects the mobile-server QR route and 2 the cloud route; with the
     * default 0, neither branch in the password callbacks or the poll runs.
     */
    private int scanSignType;

    /*云印章扫码所需数据*/
    private String baseUrl;
    /**
     * Parsed from changeKey on every scanICloud call.
     */
    private String appid;
    private String fileid;

    /**
     * Shows a non-cancelable password dialog. When issetsign is true the entered password is sent
     * to commitSetInfo to become the new signing password; otherwise it is verified by
     * checkSealPassword.
     */
    private void CheckSignPs(boolean issetsign) {

        signpwdialog = new AlertDialog.Builder(this).create();
        // A placeholder EditText is set before show() so the AlertDialog window is created able to
        // take soft-keyboard input, even though the custom layout then replaces the content.
        EditText editText = new EditText(this);
        signpwdialog.setView(editText);
        signpwdialog.show();
        signpwdialog.setCancelable(false);
        // The custom layout is set after show(), because the dialog installs its own content while
        // showing; the password view is then found inside this layout.
        signpwdialog.getWindow().setContentView(R.layout.azt_viewer_check_password_dialog);
        tv = (PayPsdInputView) signpwdialog.getWindow().findViewById(R.id.viewer_password_view);
        // One-shot timer, 300 ms after the dialog is shown: it cancels itself and opens the
        // keyboard via runOnUiThread, because TimerTask runs on a background thread.
        final Timer keyboardTimer = new Timer();
        keyboardTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                keyboardTimer.cancel();
                runOnUiThread(() -> showKeyboard(tv));
            }
        }, 300);
        // The dialog_pw_ok button acts as a cancel: it closes the dialog and broadcasts a failure,
        // which also finishes the activity.
        signpwdialog.getWindow().findViewById(R.id.dialog_pw_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signpwdialog.dismiss();
                sendBroadcastSign(false, "", "用户取消签章密码校验");
            }
        });
        // Fires once the password view reports a complete entry; the dialog closes before the
        // network request starts.
        tv.getCompletePassword(new PayPsdInputView.onCompleteListener() {
            @Override
            public void onComplete(String content) {
                signpwdialog.dismiss();
                if (issetsign) {
                    commitSetInfo(content);
                } else {
                    checkSealPassword(content);
                }
            }
        });

    }

    /**
     * Sends a setSignPwd request carrying the AES-encoded token and password. On status "0000" it
     * continues exactly as a successful password check does. Any other status, a failed request or
     * an unparsable reply ends the flow with a failure broadcast.
     */
    private void commitSetInfo(String pw) {

        JSONObject base = new JSONObject();
        JSONObject req = new JSONObject();
        try {
            base.put("token", AesUtil.encodeText(AZTPDFSignSDK.getLoginSuccessInfo().getToken()));
            base.put("method", "setSignPwd");
            base.put("userId", AZTPDFSignSDK.getLoginSuccessInfo().getUserId());
            req.put("signPwd", AesUtil.encodeText(pw));
            base.put("req", req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MobileSSLRequestTools.getSSLRequest(this, AZTPDFSignSDK.getServicLicense().getMobileSever() + "/Mobile/callingInterface",
                base.toString(), new MobileSSLRequestTools.GetSSLRequestInterface() {
                    @Override
                    public void getResult(boolean flag, String info) {

                        try {
                            if (flag == true) {
                                JSONObject datainfo = null;
                                // The reply is Base64 text holding UTF-8 JSON. A missing msg,
                                // status or data key makes getString throw, which is reported
                                // below as a parse error.
                                String result = ResponseParser.decodeBase64Utf8(info);
                                datainfo = new JSONObject(result);
                                String msg = datainfo.getString("msg");
                                String status = datainfo.getString("status");
                                String data = datainfo.getString("data");
                                if(status.equals("0000")){
                                    //签章密码设置成功
                                    if(scanSignType == 1){
                                        saveScanQRCodeToken();
                                    }else if(scanSignType == 2){
                                        // Cloud type 1 announces the seal; on code "0" scanICloud
                                        // starts the waiting dialog and polling.
                                        scanICloud(1, "");
                                    }
                                }else{
                                    sendBroadcastSign(false, null, msg);
                                }
                            } else {
                                sendBroadcastSign(false, null, info);
                            }
                        } catch (JSONException e) {
                            sendBroadcastSign(false, null, "数据解析异常");
                        }
                    }
                });
    }

    /**
     * Reads the intent extras and fills the list. It must run after initView, because it sets the
     * adapter on seSealLv. For example, scan-flow seals with cert types "1", "2", "2" produce a
     * two-row list.
     */
    private void initData() {
        sealBeans = new ArrayList<>();
        loadingView = new Dialog(this, R.style.loading_dialog);
        WaitingDialog.createCustomDialog(MobileSealListActivity.this, loadingView);
        isScanTo = getIntent().getBooleanExtra("isScanTo", false);
        scanSignType = getIntent().getIntExtra("scanSignType", 0);
        changeKey = getIntent().getStringExtra("changeKey");
        mobileInfoBean = (MobileInfoBean) getIntent().getSerializableExtra("mobileInfoBean");
        // Only the scan flow filters; the SE list is shown as given.
        if (isScanTo) {
            for (MobileSealSignBean bean : SDKMobileSSLData.mobileSealSignBeans) {
                if (bean.getUserCertType().equals("2")) {
                    sealBeans.add(bean);
                }
            }
            seSealLv.setAdapter(new MobileSealListAdapt(MobileSealListActivity.this, sealBeans));
        } else {
            SESealBeans = SDKMobileSSLData.seMobileSealBeans;
            seSealLv.setAdapter(new SEMobileSealListAdapt(MobileSealListActivity.this, SESealBeans));
        }
        // Both shared static lists are cleared after use, so whoever opens this screen again must
        // fill them first.
        SDKMobileSSLData.mobileSealSignBeans = null;
        SDKMobileSSLData.seMobileSealBeans = null;
    }

    /**
     * Binds the views and their listeners; the list listener branches on isScanTo, which initData
     * sets right after this method returns.
     */
    private void initView() {
        backBtn = (LinearLayout) findBaseViewById(R.id.lin_back_seseal_list);
        seSealLv = (ListView) findBaseViewById(R.id.lv_seseal_list);

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In the scan flow, leaving is reported as a cancelled signing by broadcast.
                // Otherwise the caller receives SEALBEANFLAG with MobileSealBeanFlag false.
                if (isScanTo) {
                    sendBroadcastSign(false, "", "用户退出印模选择");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("MobileSealBeanFlag", false);
                    setResult(SEALBEANFLAG, intent);
                    MobileSealListActivity.this.finish();
                }
            }
        });

        seSealLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (isScanTo) {
                    // Starts the certificate fetch for the tapped seal; the password dialog
                    // follows only if that fetch succeeds.
                    chooseBean = sealBeans.get(position);
                    scanSealChoose();
                } else {
                    // The chosen bean goes back through a static field; the result intent only
                    // carries the true flag.
                    SDKMobileSSLData.chooseSEMobileSealSignBean = SESealBeans.get(position);
                    Intent intent = new Intent();
                    intent.putExtra("MobileSealBeanFlag", true);
                    setResult(SEALBEANFLAG, intent);
                    MobileSealListActivity.this.finish();
                }
            }
        });
    }

    /**
     * Created while the activity is constructed, so it runs messages on the main thread. It
     * receives 1001 with the type-1 poll result and 1002 with a cloud digest for type 2, and both
     * cases first dismiss waitDialog, which ends the polling loop.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                /*手机证书扫码*/
                case 1001:
                    waitDialog.dismiss();
                    Bundle bundle = msg.getData();
                    String result = bundle.getString("data");
                    // A false flag means the request failed, and data then holds the error text,
                    // which is broadcast as is.
                    if (bundle.getBoolean("flag")) {
                        try {
                            JSONObject js = new JSONObject(result);
                            // sign_data holds Base64 UTF-8 JSON whose operate field is either
                            // "cancel" or a signing request with hashType and digestData.
                            String resultinfo = js.getString("sign_data");

                            JSONObject jsondata = new JSONObject(ResponseParser.decodeBase64Utf8(resultinfo));
                            String operate = jsondata.getString("operate");
                            if (operate.equals("cancel")) {
                                ToastUtil.showCenterToast(MobileSealListActivity.this, "扫码签章取消");
                                finish();
                            } else {
                                // Maps the named hash to the engine's code. For example, "sha256"
                                // gives 3, and any unknown name gives 0.
                                String hashType_str = jsondata.getString("hashType");
                                // 摘要算法编码：2-SHA1，3-SHA256，4-SM3，0-无
                                int hashType;
                                if (hashType_str.equals("sha1")) {
                                    hashType = 2;
                                } else if (hashType_str.equals("sha256")) {
                                    hashType = 3;
                                } else if (hashType_str.equals("sm3")) {
                                    hashType = 4;
                                } else {
                                    hashType = 0;
                                }
                                // The decoded digest bytes are signed whole, with their length
                                // passed explicitly.
                                byte[] srcData = ResponseParser.decodeBase64(jsondata.getString("digestData"));
                                ArrayList<String> signList = new ArrayList<>();
                                // The signing call reads this list by position: private half,
                                // certificate data, then algorithm, all from the certificate
                                // fetched in scanSealChoose.
                                signList.add(SDKMobileSSLData.signCertInfo.getPrivateHalf());
                                signList.add(SDKMobileSSLData.signCertInfo.getCerData());
                                signList.add(SDKMobileSSLData.signCertInfo.getAlgorithm());

                                // The stored key is looked up by trimmed userId plus trimmed
                                // applyId; for example, "u1" and "a9" give "u1a9".
                                String firstPrivateKey = CertPrefs.getFirstPrivateKey(MobileSealListActivity.this, mobileInfoBean.getUserId().trim() + chooseBean.getApplyId().trim());
                                CryptoEngine.initialize(MobileSealListActivity.this);
                                ArrayList<String> data = CryptoEngine.p7SignWithHash(firstPrivateKey, srcData, srcData.length, hashType, signList);
                                // The engine returns a list whose first element is "0" on success,
                                // with the signature string as the second element.
                                if (data.get(0).equals("0")) {
                                    String resultSignDataStr = data.get(1);
                                    JSONObject reqs = new JSONObject();
                                    JSONObject reqsData = new JSONObject();
                                    JSONObject certData = new JSONObject();

                                    try {
                                        // The reply reuses the session uuid with receiverid
                                        // "mobile". The signature is nested as a JSON string in
                                        // signData, and the whole payload is Base64-encoded into
                                        // sign_data.
                                        reqs.put("uuid", changeKey);
                                        reqs.put("receiverid", "mobile");

                                        reqsData.put("operate", "sign");
                                        reqsData.put("userId", mobileInfoBean.getUserId().trim());
                                        reqsData.put("version", "1.0");
                                        certData.put("p7Data", resultSignDataStr);

                                        reqsData.put("signData", certData.toString());
                                        reqsData.put("algorithm", SDKMobileSSLData.signCertInfo.getAlgorithm());

                                        reqs.put("sign_data", ResponseParser.encodeBase64Utf8(reqsData.toString()));
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    MobileSSLRequestTools.scanQRSignData(MobileSealListActivity.this, AZTPDFSignSDK.getServicLicense().getMobileSever() + "/Mobile/callingInterface",
                                            reqs.toString(), new MobileSSLRequestTools.PcScanQRSignDataInterface() {
                                                @Override
                                                public void getResult(boolean isSuccess, String result) {
                                                    if (isSuccess) {
                                                        // Only a successful upload of the signature counts
                                                        // as a completed signing.
                                                        sendBroadcastSign(true, "签名成功", "");
                                                    } else {
                                                        sendBroadcastSign(false, null, result);
                                                    }
                                                }
                                            });
                                } else {
                                    ToastUtil.showCenterToast(MobileSealListActivity.this, "数据签名失败");
                                    sendBroadcastSign(false, null, "数据签名失败");
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            sendBroadcastSign(false, null, e.toString());
                        }
                    } else {
                        sendBroadcastSign(false, null, result);
                    }
                    break;
                /**获取数字签名信息*/
                case 1002:
                    // Case 1002 derives the hash code from the certificate algorithm: "RSA" gives
                    // 3 (SHA256), and anything else gives 4 (SM3). This matches the HASH256 or
                    // HASHSM3 value sent in scanICloud.
                    waitDialog.dismiss();
                    Bundle bundledigest = msg.getData();
                    String digestData = bundledigest.getString("data");
                    int algorithmcode;
                    if (SDKMobileSSLData.signCertInfo.getAlgorithm().equals("RSA")) {
                        algorithmcode = 3;
                    } else {
                        algorithmcode = 4;
                    }
                    // The digest arrives as the cloud response's summary field, Base64-encoded.
                    byte[] srcData = ResponseParser.decodeBase64(digestData);
                    ArrayList<String> signCertList = new ArrayList<>();
                    signCertList.add(SDKMobileSSLData.signCertInfo.getPrivateHalf());
                    signCertList.add(SDKMobileSSLData.signCertInfo.getCerData());
                    signCertList.add(SDKMobileSSLData.signCertInfo.getAlgorithm());

                    String firstPrivateKey = CertPrefs.getFirstPrivateKey(MobileSealListActivity.this, mobileInfoBean.getUserId().trim() + chooseBean.getApplyId().trim());

                    CryptoEngine.initialize(MobileSealListActivity.this);
                    ArrayList<String> data = CryptoEngine.p7SignWithHash(firstPrivateKey, srcData, srcData.length, algorithmcode, signCertList);
                    if (data.get(0).equals("0")) {
                        String resultSignDataStr = data.get(1);
                        // Cloud type 3 submits the signature, and success there ends the flow.
                        scanICloud(3, resultSignDataStr);
                    } else {
                        sendBroadcastSign(false, null, "数据签名失败");
                    }
                    break;
            }
        }
    };

    /**
     * Polling loop started by getUpdateHash. Each run does work and reschedules itself 5 seconds
     * later only while waitDialog is showing, so any dismissal stops the chain at the next tick.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (waitDialog.isShowing()) {
                if (scanSignType == 1) {
                    JSONObject base = new JSONObject();
                    JSONObject req = new JSONObject();
                    try {
                        // Asks the mobile server for what the other side posted under this uuid,
                        // addressed as receiverid "pc".
                        base.put("method", "getScanQRSignData");
                        req.put("uuid", changeKey);
                        req.put("receiverid", "pc");
                        base.put("req", req);
                        MobileSSLRequestTools.setWaitShow(false);
                        MobileSSLRequestTools.getSSLRequest(MobileSealListActivity.this, AZTPDFSignSDK.getServicLicense().getMobileSever() + "/Mobile/callingInterface",
                                base.toString(), new MobileSSLRequestTools.GetSSLRequestInterface() {
                                    @Override
                                    public void getResult(boolean flag, String info) {
                                        Message message = new Message();
                                        message.what = 1001;
                                        Bundle bundle = new Bundle();
                                        try {
                                            if (flag == true) {
                                                String infoJson = new String(ResponseParser.decodeBase64Utf8(info));
                                                JSONObject jsonobj = new JSONObject(infoJson);
                                                String results = jsonobj.getString("status");
                                                // Only status "0000" produces a message for handler.
                                                if (results.equals("0000")) {
                                                    String data = jsonobj.getString("data");
                                                    bundle.putBoolean("flag", true);
                                                    bundle.putString("data", data);
                                                } else {
                                                    // Other statuses send nothing, so the loop simply
                                                    // polls again on the next tick.
                                                    return;
                                                }
                                            } else {
                                                // A network failure is passed on and ends the flow
                                                // through handler case 1001.
                                                bundle.putBoolean("flag", false);
                                                bundle.putString("data", info);
                                            }
                                            message.setData(bundle);
                                            handler.sendMessage(message);
                                        } catch (JSONException e) {
                                            bundle.putBoolean("flag", false);
                                            bundle.putString("data", e.toString());
                                            message.setData(bundle);
                                            handler.sendMessage(message);
                                        }
                                    }
                                });
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (scanSignType == 2) {
                    // Cloud type 2 polls for the digest; scanICloud ignores network errors and
                    // codes that are not yet final for this type.
                    scanICloud(2, "");
                }
                // Rescheduling sits inside the isShowing check, which is what lets a dismissed
                // dialog end polling.
                handler.postDelayed(this, 5000);

            }
        }
    };

    /**
     * 向扫码端提交所选印章数据
     */
    private void saveScanQRCodeToken() {

        JSONObject req = new JSONObject();
        JSONObject reqs = new JSONObject();

        try {
            req.put("uuid", changeKey);
            req.put("receiverid", "mobile");

            reqs.put("operate", "sealData");
            reqs.put("userId", mobileInfoBean.getUserId().trim());
            reqs.put("version", "1.0");
            reqs.put("sealId", "");
            reqs.put("sealName", chooseBean.getSealName());
            reqs.put("sealDataType", chooseBean.getSealDataType());
            reqs.put("sealType", chooseBean.getSealType());
            reqs.put("sealImg",chooseBean.getSealImg());
            reqs.put("certData", SDKMobileSSLData.signCertInfo.getCerData());
            reqs.put("algorithm", SDKMobileSSLData.signCertInfo.getAlgorithm());

            if (SDKMobileSSLData.signCertInfo.getAlgorithm().equals("RSA")) {
                reqs.put("hashType", "sha1");


            } else {

                reqs.put("hashType", "sm3");


            }

            // The seal description goes out as Base64-encoded UTF-8 JSON in sign_data, the same
            // shape used for the signature and cancel messages.
            req.put("sign_data", ResponseParser.encodeBase64Utf8(reqs.toString()));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        MobileSSLRequestTools.scanQRSignData(MobileSealListActivity.this, AZTPDFSignSDK.getServicLicense().getMobileSever() + "/Mobile/callingInterface",
                req.toString(), new MobileSSLRequestTools.PcScanQRSignDataInterface() {
                    @Override
                    public void getResult(boolean isSuccess, String result) {
                        if (isSuccess) {
                            getUpdateHash();
                        } else {
                            sendBroadcastSign(false, null, result);
                        }
                    }
                });
    }
    /**
     * One call per cloud step, chosen by type: 0 cancels, 1 announces the seal after the password
     * step, 2 polls for the digest, and 3 submits the signature. changeKey must contain "?",
     * "appId=", "&file=" and "&&cloudAccount=", or indexOf returns -1 and substring throws. For
     * example, "base?appId=A1&file=F2&&cloudAccount=X" gives baseUrl "base", appid "A1" and fileid
     * "F2".
     */
    private void scanICloud(int type,String data){
        baseUrl = changeKey.substring(0, changeKey.indexOf("?"));
        appid = changeKey.substring(changeKey.indexOf("appId=") + 6, changeKey.indexOf("&file="));
        fileid = changeKey.substring(changeKey.indexOf("file=") + 5,changeKey.indexOf("&&cloudAccount="));
        JSONObject object = new JSONObject();
        try {
            object.put("file_id",fileid);
            object.put("seal_data",chooseBean.getSealImg());
            object.put("type",type);
            // The arithmetic value follows the certificate algorithm and matches the hash code
            // used to sign in handler case 1002.
            if (SDKMobileSSLData.signCertInfo.getAlgorithm().equals("RSA")) {
                object.put("arithmetic", "HASH256");
            }else{
                object.put("arithmetic", "HASHSM3");
            }
            object.put("sign_data",data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The whole request is built by PostInfoUtils.getScanPostInfo from the base URL, app id
        // and JSON, and no separate body is passed.
        MobileSSLRequestTools.getSSLRequest(MobileSealListActivity.this, PostInfoUtils.getScanPostInfo(baseUrl,appid,object.toString()),
                null, new MobileSSLRequestTools.GetSSLRequestInterface() {
                    @Override
                    public void getResult(boolean isSuccess, String responseResult) {
                        if(isSuccess){
                            try {
                                // The reply wraps a JSON string under "response", whose code,
                                // sub_msg and sub_code fields decide the next step; code "0" means
                                // success.
                                JSONObject object = new JSONObject(responseResult);
                                String response = object.getString("response");
                                JSONObject responseData = new JSONObject(response);
                                String code = responseData.getString("code");
                                String subMsg = responseData.getString("sub_msg");
                                String sub_code = responseData.getString("sub_code");
                                if(code.equals("0")){
                                    // After a successful announce, the app waits for the digest.
                                    if(type == 1){
                                        getUpdateHash();
                                    }else if(type == 0){
                                        // A cancel is reported only while the dialog is still up;
                                        // dismissing it also stops the poll loop.
                                        if(waitDialog.isShowing()){
                                            waitDialog.dismiss();
                                            sendBroadcastSign(false, "", "用户取消签名");
                                        }
                                    }else if(type == 3){
                                        sendBroadcastSign(true, "签名成功", "");
                                    }else if(type == 2){
                                        // The digest is handed to handler case 1002 for signing on
                                        // the main thread.
                                        String signData = responseData.getString("summary");
                                        Message message = new Message();
                                        message.what = 1002;
                                        Bundle bundle = new Bundle();
                                        bundle.putString("data",signData);
                                        message.setData(bundle);
                                        handler.sendMessage(message);
                                    }
                                }else{
                                    // While polling, non-zero codes are ignored so polling
                                    // continues, except sub_code "100", which ends the flow with a
                                    // seal-expired message.
                                    if(type == 2){
                                        if(sub_code.equals("100")){
                                            if(waitDialog.isShowing()){
                                                waitDialog.dismiss();
                                            }
                                            sendBroadcastSign(false, "", "印章已失效请重新扫码");
                                        }
                                    }else{
                                        sendBroadcastSign(false, "", subMsg);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                sendBroadcastSign(false, "", e.toString());
                            }
                        }else{
                            // Network failures during polling are ignored as well; for other types
                            // they end the flow.
                            if(type == 2){
                                 return;
                            }
                            sendBroadcastSign(false, "", responseResult);
                        }

                    }
                });
    }

    /**
     * 扫码签章点击印模选择流程
     */
    private void scanSealChoose() {
        // Fetches the certificate for the tapped seal's applyId and stores its data field as a
        // MobileSignSomeBean in SDKMobileSSLData.signCertInfo, which every later signing step
        // reads. A user whose haveSignPwd is "1" is asked for the password. Otherwise a new
        // password is requested and set. A failed fetch only shows a toast, so the list stays open
        // for another choice.
        MobileSSLRequestTools.getMobileCert(MobileSealListActivity.this, mobileInfoBean, chooseBean.getApplyId(), new MobileSSLRequestTools.GetMobileCertInterface() {
            @Override
            public void getResult(boolean isSuccess, String result) {
                try {
                    if (isSuccess) {
                        JSONObject object = new JSONObject(result);
                        Gson gson = new Gson();
                        Type type = new TypeToken<MobileSignSomeBean>() {
                        }.getType();
                        SDKMobileSSLData.signCertInfo = gson.fromJson(object.getString("data"), type);

                        if (AZTPDFSignSDK.getLoginSuccessInfo().getHaveSignPwd().equals("1")) {
                            CheckSignPs(false);
                        } else {
                            ToastUtil.showCenterToast(MobileSealListActivity.this, "用户未设置签署密码请输入签署密码设置");
                            CheckSignPs(true);
                        }
                    } else {
                        ToastUtil.showCenterToast(MobileSealListActivity.this, result);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 发送签章结果广播
     */
    private void sendBroadcastSign(boolean resultBool, String resultSuccess, String resultErro) {
        Intent intent = new Intent();
        intent.setAction(ReceiverTag.getFunctionSendInterface(MobileSealListActivity.this));
        intent.putExtra("azt_viewer_function_tag", 8);
        intent.putExtra("resultBool", resultBool);
        intent.putExtra("resultSuccess", resultSuccess);
        intent.putExtra("resultErro", resultErro);
        sendBroadcast(intent);
        MobileSealListActivity.this.finish();
    }

    @Override
    public void onBackPressed() {

        // Mirrors the back button: a broadcast in the scan flow, or a false SEALBEANFLAG result
        // otherwise.
        if (isScanTo) {
            sendBroadcastSign(false, "", "用户退出印模选择");
        } else {
            Intent intent = new Intent();
            intent.putExtra("MobileSealBeanFlag", false);
            setResult(SEALBEANFLAG, intent);
            MobileSealListActivity.this.finish();
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The design size is registered before the layout is inflated, so the layout is built with
        // it in place.
        AutoLayoutConfig.getInstance().setDesignSize(1080, 1920).init(this);
        setContentView(R.layout.azt_activity_seseal_list);
        // initView must run first, because initData sets the adapter on the list view that
        // initView looks up.
        initView();
        initData();
    }

    /**
     * Makes the view focusable, requests focus and asks the input method manager to show the soft
     * keyboard, with flags 0. Null input is ignored.
     */
    public void showKeyboard(PayPsdInputView editTextget) {

        if (editTextget != null) {
            //设置可获得焦点
            editTextget.setFocusable(true);
            editTextget.setFocusableInTouchMode(true);
            //请求获得焦点
            editTextget.requestFocus();
            //调用系统输入法
            InputMethodManager inputManager = (InputMethodManager) editTextget
                    .getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(editTextget, 0);
        }
    }

    /**
     * Shows the non-cancelable waiting dialog and schedules the first poll 5 seconds later. The
     * dialog's cancel button ends the session. For type 1 it sends operate "cancel" to the server,
     * then dismisses the dialog, removes pending polls and broadcasts. For type 2 it sends cloud
     * type 0.
     */
    public void getUpdateHash() {
        waitDialog = new AlertDialog.Builder(MobileSealListActivity.this).create();
        waitDialog.show();
        waitDialog.setCancelable(false);
        waitDialog.getWindow().setContentView(R.layout.azt_success_mobile_sign_dialog);
        waitDialog.getWindow().findViewById(R.id.dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (scanSignType == 1) {
                    JSONObject base = new JSONObject();
                    JSONObject req = new JSONObject();
                    try {
                        base.put("uuid", changeKey);
                        base.put("receiverid", "mobile");
                        req.put("operate", "cancel");
                        base.put("sign_data", ResponseParser.encodeBase64Utf8(req.toString()));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    MobileSSLRequestTools.scanQRSignData(MobileSealListActivity.this, AZTPDFSignSDK.getServicLicense().getMobileSever() + "/Mobile/callingInterface",
                            base.toString(), new MobileSSLRequestTools.PcScanQRSignDataInterface() {
                                @Override
                                public void getResult(boolean isSuccess, String result) {
                                    waitDialog.dismiss();
                                    // Removing the pending callback stops a poll already queued;
                                    // on its own, the dismissal would only stop the loop at the
                                    // next tick.
                                    handler.removeCallbacks(runnable);
                                    if (isSuccess) {
                                        sendBroadcastSign(false, "", "用户取消签名");
                                    } else {
                                        sendBroadcastSign(false, "", result);
                                    }
                                }
                            });
                } else if (scanSignType == 2) {
                    // The type-2 cancel is handled in scanICloud, which dismisses the dialog and
                    // broadcasts only on code "0".
                    scanICloud(0, "");
                }
            }
        });
        handler.postDelayed(runnable, 5000);
    }

    /**
     * Verifies the entered password with a checkSignPwd request built like the one in
     * commitSetInfo. On status "0000" it continues with saveScanQRCodeToken for type 1 or a cloud
     * announce for type 2. A wrong password or a failed request ends the flow with a broadcast.
     */
    public void checkSealPassword(String pwd) {

        JSONObject base = new JSONObject();
        JSONObject req = new JSONObject();
        try {
            String token = AZTPDFSignSDK.getLoginSuccessInfo().getToken();
            String userId = AZTPDFSignSDK.getLoginSuccessInfo().getUserId();
            base.put("token", AesUtil.encodeText(token));
            base.put("method", "checkSignPwd");
            base.put("userId", userId);
            req.put("signPwd", AesUtil.encodeText(pwd));
            base.put("req", req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MobileSSLRequestTools.getSSLRequest(this, AZTPDFSignSDK.getServicLicense().getMobileSever() + "/Mobile/callingInterface",
                base.toString(), new MobileSSLRequestTools.GetSSLRequestInterface() {
                    @Override
                    public void getResult(boolean flag, String info) {

                        try {
                            if (flag == true) {
                                JSONObject datainfo = null;
                                // The reply is decoded from Base64 as UTF-8 JSON; a missing msg or
                                // status key is reported as a parse error.
                                String result = ResponseParser.decodeBase64Utf8(info);
                                datainfo = new JSONObject(result);
                                String msg = datainfo.getString("msg");
                                String status = datainfo.getString("status");
                                if(status.equals("0000")){
                                    //扫码签章
                                    if(scanSignType == 1){
                                        saveScanQRCodeToken();
                                    }else if(scanSignType == 2){
                                        //云印章扫码
                                        scanICloud(1, "");
                                    }
                                }else{
                                    sendBroadcastSign(false, null, msg);
                                }
                            } else {
                                sendBroadcastSign(false, null, info);
                            }
                        } catch (JSONException e) {
                            sendBroadcastSign(false, null, "数据解析异常");
                        }
                    }
                });
    }
}
