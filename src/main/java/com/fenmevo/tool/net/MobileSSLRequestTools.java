/*
 * Wraps the login, device-seal and cloud-certificate HTTP calls of the signing SDK in static,
 * callback-style methods. Each public method stores its listener in a static field and builds a
 * JSON body. It then hands the body to getSSLRequest, which shows a loading dialog and runs
 * MobileSealBaseAsyn to post it off the UI thread. The response string returns to an anonymous
 * GetSSLRequestInterface, which parses it and reports through the stored static listener.
 * Device-bound calls first fetch a device id from EasySignSafetyAPI and nest the request inside
 * that callback. A private key saved through CertPrefs under userId+applyId is later proven by a
 * test signature through CryptoEngine.p7Sign.
 */
package com.fenmevo.tool.net;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import azt.com.aztmobilesslsdk.EasySignSafetyAPI;
import azt.com.aztmobilesslsdk.CryptoEngine;

import com.fenmevo.AZTPDFSignSDK;
import com.fenmevo.bean.LoginSuccessInfo;
import com.fenmevo.bean.MobileInfoBean;
import com.fenmevo.bean.MobileSealBeanS;
import com.fenmevo.bean.MobileSealSignBean;
import com.fenmevo.data.SDKMobileSSLData;
import com.fenmevo.pdfsignsdk.R;
import com.fenmevo.tool.NormalUtils;
import com.fenmevo.tool.httpHelper.HttpHelper;
import com.fenmevo.view.dialog.WaitingDialog;

import cert.client.callback.DeviceIdCallback;
import cert.client.callback.DeviceKeyCallback;
import cert.client.CertPrefs;
import cert.client.DeviceInfo;
import cert.client.EmptyChecker;
import cert.client.GsonUtil;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.melrodex.codec.AesUtil;
import org.melrodex.codec.ResponseParser;
import org.json.JSONException;
import org.json.JSONObject;

public class MobileSSLRequestTools {
    /**
     * Shared request token. getSSLRequest resets it to an empty string and getSSLNoBaseRequest
     * sets it to the caller's token, so it holds whatever the most recent of those two calls put
     * there.
     */
    public static String  token="";
    // Cloud-contract server of the local seal checks (setting "azt.contract.server").
    private static final String CONTRACT_SERVER = System.getProperty("azt.contract.server", "http://localhost:58092");
    /**
     * On success, flag is true, msg is an empty string and the third argument is the parsed
     * LoginSuccessInfo; on any failure, flag is false, msg carries the reason and the info is
     * null.
     */
    public interface  GetLoginInterface{
        void getResult(boolean flag,String msg,LoginSuccessInfo loginSuccessInfo);
    }
    /**
     * Set at the start of each yqtLogin call and read by the response listener, so two logins
     * started before the first answer arrives both report to the second caller's listener.
     */
    private static GetLoginInterface loginInterface;

    /**
     * Sends the "login" method with the credentials in a nested "req" object, then decodes the
     * Base64 response and maps status "0000" to success with its "data" turned into
     * LoginSuccessInfo.
     */
    public static void yqtLogin(Activity activity,String url, String userName, String passWord, GetLoginInterface getLoginInterface) {
        MobileSSLRequestTools.loginInterface =getLoginInterface;

        // A new random UUID is made on every login and AES-encoded with AesUtil, so repeated
        // logins never send the same uuid value.
        String uuid= AesUtil.encodeText(getMyUUID());

        JSONObject jsonObject = new JSONObject();
        JSONObject jreq = new JSONObject();
        try {
            jsonObject.put("method", "login");

            // The login name goes as Base64 of its UTF-8 bytes, while the password is AES-encoded;
            // registrationID is a fixed literal sent on every login.
            jreq.put("loginName", ResponseParser.encodeBase64Utf8(userName));
            jreq.put("password", AesUtil.encodeText(passWord));
            jreq.put("uuid", uuid);
            jreq.put("registrationID", "78978979878");
            // If any put above throws, the exception is only printed and the request still goes
            // out with whatever was built, for example "method" alone without "req".
            jsonObject.put("req", jreq);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // getSSLRequest Base64-encodes the whole body before posting, and this endpoint answers in
        // Base64 too, which is why the listener decodes msg before parsing it.
        MobileSSLRequestTools.getSSLRequest(activity,url, jsonObject.toString(), new MobileSSLRequestTools.GetSSLRequestInterface() {
            @Override
            public void getResult(boolean flag, String msg) {
                JSONObject jsonObject = null;
                try {
                    if (flag) {
                        String jsonString = ResponseParser.decodeBase64Utf8(msg);

                        jsonObject = new JSONObject(jsonString);
                        // getString throws when "msg", "status" or "data" is absent, even on a
                        // successful status; the catch below then reports e.toString() as the
                        // failure message.
                        String message = jsonObject.getString("msg");
                        String status = jsonObject.getString("status");
                        String data = jsonObject.getString("data");
                        if (status.equals("0000")) {
                            LoginSuccessInfo info=GsonUtil.getInstance().fromJson(data,LoginSuccessInfo.class);
                            // The result goes through the static field rather than the captured
                            // getLoginInterface, so it reaches whichever listener the latest
                            // yqtLogin call stored.
                            MobileSSLRequestTools.loginInterface.getResult(true, "", info);
                        } else {
                            MobileSSLRequestTools.loginInterface.getResult(false, message, null);
                        }
                    } else {
                        MobileSSLRequestTools.loginInterface.getResult(false, msg, null);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    MobileSSLRequestTools.loginInterface.getResult(false, e.toString(), null);
                }

            }
        });

    }

    /**
     * On success, msg is the server's "data" string; on failure, it is the server's "msg" text,
     * the transport message or the JSON exception text.
     */
    public interface  PcScanQRSignDataInterface{
        void getResult(boolean flag,String msg);
    }
    /**
     * Shared by every scanQRSignData call; a later call replaces the listener that the pending one
     * will report to.
     */
    private static PcScanQRSignDataInterface signDataInterface;

    /**
     * Posts the "saveScanQRSignData" method with the caller's data as "req", and uses the same
     * Base64-decode and status "0000" handling as yqtLogin.
     */
    public static void scanQRSignData(Activity activity,String url, String data, PcScanQRSignDataInterface pcScanQRSignDataInterface) {
        MobileSSLRequestTools.signDataInterface =pcScanQRSignDataInterface;

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("method", "saveScanQRSignData");
            // data is stored as a string value, so JSONObject escapes it and the server receives
            // one quoted string rather than a nested object, even when data holds JSON text.
            jsonObject.put("req", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        MobileSSLRequestTools.getSSLRequest(activity,url, jsonObject.toString(), new GetSSLRequestInterface() {
            @Override
            public void getResult(boolean flag, String msg) {
                JSONObject jsonObject = null;
                try {
                    if (flag) {
                        String jsonString = ResponseParser.decodeBase64Utf8(msg);

                        jsonObject = new JSONObject(jsonString);
                        String message = jsonObject.getString("msg");
                        String status = jsonObject.getString("status");
                        String data = jsonObject.getString("data");
                        if (status.equals("0000")) {
                            // The "data" field is handed back as raw text without further parsing.
                            MobileSSLRequestTools.signDataInterface.getResult(true, data);
                        } else {
                            MobileSSLRequestTools.signDataInterface.getResult(false, message);
                        }
                    } else {
                        MobileSSLRequestTools.signDataInterface.getResult(false, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    MobileSSLRequestTools.signDataInterface.getResult(false, e.toString());
                }

            }
        });

    }


    /**
     * Each call returns a new random version-4 UUID in its 36-character hyphenated text form.
     */
    public static String getMyUUID(){
        //根据UUID类中的randomUUID()方法生成唯一的字符串
        String uuid = UUID.randomUUID().toString();
        return  uuid;
    }
    /**
     * Maps an endpoint index onto the server base. For base B, index 0 gives B + "/deviceSeal/v1",
     * index 1 gives B + "/yunauth/api", and any other index gives null, which the callers pass on
     * as the URL unchanged.
     */
    private static String getPostUrl(String baseUrl,int index) {

        if (index == 0) {
            return baseUrl+"/deviceSeal/v1";
        } else if (index == 1) {
            return baseUrl+"/yunauth/api";
        } else {
            return null;
        }
    }
    /**
     * On success, msg is the whole raw JSON response, because checkKey reads "data" from it again.
     */
    public interface GetMobileCertInterface {
        void getResult(boolean flag, String msg);
    }
    /**
     * Read by the nested listeners, so overlapping getMobileCert calls, including the one checkKey
     * makes, all report to the most recently stored listener.
     */
    private static GetMobileCertInterface mobileCertInterface;

    /**
     * Asks the device-seal endpoint for the certificate of applyId. It succeeds only when the
     * server answers code "0" and the locally stored private key can also sign with the returned
     * key data.
     */
    public static void getMobileCert(Activity activity, MobileInfoBean mobileInfoBean, String applyId, GetMobileCertInterface getMobileCertInterface) {
        MobileSSLRequestTools.mobileCertInterface = getMobileCertInterface;
        // With false as the second argument, only the bean, its server URL, token and userId are
        // checked; the seal bean itself is not required here.
        if (!mobileSDKbeanCheck(mobileInfoBean, false)) {
            MobileSSLRequestTools.mobileCertInterface.getResult(false, "信息传入有误");

        } else {

            // The device id arrives asynchronously, and the request is built only when the status
            // is "0000"; otherwise the SDK's own message is forwarded as the failure.
            EasySignSafetyAPI.getDeviceId(activity, new DeviceIdCallback() {
                @Override
                public void getResult(String status, String msg, String deviceId) {
                    try {
                        if (status.equals("0000")) {


                            JSONObject jsonObject = new JSONObject();

                            jsonObject.put("method", "getCert");
                            jsonObject.put("authAccount", mobileInfoBean.getAuthAccount());
                            jsonObject.put("authPassword", mobileInfoBean.getAuthPassword());
                            jsonObject.put("userId", mobileInfoBean.getUserId());
                            jsonObject.put("token", mobileInfoBean.getToken());
                            jsonObject.put("applyId", applyId);
                            jsonObject.put("deviceId", deviceId);


                            // This endpoint's response is parsed as plain JSON without Base64
                            // decoding, unlike the responses of the login-style methods.
                            MobileSSLRequestTools.getSSLRequest(activity,
                                    getPostUrl(mobileInfoBean.getServerUrl(), 0), jsonObject.toString(), new GetSSLRequestInterface() {
                                        @Override
                                        public void getResult(boolean flag, String msg) {
                                            if (flag) {
                                                String code = GsonUtil.getInstance().getValue(msg, "code").toString();
                                                String message = GsonUtil.getInstance().getValue(msg, "message").toString();
                                                // A server code of "0" is not enough on its own:
                                                // checkKeyComplete must also prove that the key
                                                // stored on this device matches the returned
                                                // certificate data.
                                                if (code.equals("0")) {
                                                    //申请成功，然后校正key是否在设备上
                                                    if(checkKeyComplete(activity,mobileInfoBean,applyId, msg)){
                                                        MobileSSLRequestTools.mobileCertInterface.getResult(true, msg);
                                                    }else {
                                                        MobileSSLRequestTools.mobileCertInterface.getResult(false, "当前设备密钥验证失败，无法正常签章");
                                                    }

                                                } else {
                                                    MobileSSLRequestTools.mobileCertInterface.getResult(false, message);
                                                }
                                            } else {
                                                MobileSSLRequestTools.mobileCertInterface.getResult(false, msg);
                                            }
                                        }
                                    });
                        } else {
                            MobileSSLRequestTools.mobileCertInterface.getResult(false, msg);

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        MobileSSLRequestTools.mobileCertInterface.getResult(false, e.toString());
                    }
                }
            });

        }
    }

    /**
     * Returns true only when a private key alias is stored for userId+applyId, the response has
     * code "0", and a test signature with that alias and the response's key data reports "0". JSON
     * errors yield false instead of an exception.
     */
    private static boolean checkKeyComplete(Context context,MobileInfoBean mobileInfoBean,String applyId,String resultInfo){
        try {
            // The alias key is the trimmed userId followed by the trimmed applyId. For example, "
            // u7" and "a3 " give "u7a3", which must match the key that mobileSealApply saved.
            String alias = CertPrefs.getFirstPrivateKey(context,mobileInfoBean.getUserId().trim() +
                    applyId.trim());

            // With no stored alias, the function returns false without reading the response at
            // all.
            if (EmptyChecker.anyEmpty(alias)) {
                return false;
            } else {
                String code = GsonUtil.getInstance().getValue(resultInfo, "code").toString();
                if (code.equals("0")) {
                    //申请成功，然后校正key是否在设备上
                    JSONObject jsonObject = new JSONObject(resultInfo);
                    JSONObject data = jsonObject.getJSONObject("data");
                    String privateHalf = data.getString("privateHalf");
                    String cerData = data.getString("cerData");
                    String algorithm = data.getString("algorithm");
                    // The list order privateHalf, cerData, algorithm is positional and must stay
                    // in this order for p7Sign.
                    ArrayList<String> keyInfo = new ArrayList<>();

                    keyInfo.add(privateHalf);
                    keyInfo.add(cerData);
                    keyInfo.add(algorithm);
                    // The engine is initialised with the context before every signing attempt.
                    CryptoEngine.initialize(context);
                    // Signs the six bytes of the literal "123456", with a length argument of 6.
                    // The call succeeds only when the returned list is non-null and its first
                    // element is "0".
                    ArrayList<String> checkInfo = CryptoEngine.p7Sign(alias, "123456".getBytes(), "123456".getBytes().length, 1, keyInfo);
                    if (checkInfo != null && checkInfo.get(0).equals("0")) {
                        return true;
                    }else {
                        return false;
                    }
                } else {
                    return false;
                }
            }
        }catch (JSONException e){
            // A response that lacks "data" or any of its three fields ends up here and counts as a
            // failed key check.
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Shared entry point for the Base64-encoded requests. It resets token, builds a loading dialog
     * for the given context and starts one AsyncTask per call, which receives the listener
     * directly.
     */
    public static void getSSLRequest(Context context, String url, String data, GetSSLRequestInterface getSSLRequestInterface) {
        // The task invokes the listener handed to its constructor, not this static field.
        requestInterface = getSSLRequestInterface;
        MobileSSLRequestTools.token="";
        // The static loadingView is replaced on each call, but each task keeps its own Dialog
        // reference, so each task dismisses only the dialog created for it.
        loadingView = new Dialog(context, R.style.loading_dialog);
        WaitingDialog.createCustomDialog(context, loadingView);
        // The body is Base64-encoded from UTF-8 before posting; the URL and the encoded body
        // become strings[0] and strings[1] of doInBackground.
        new MobileSealBaseAsyn(getSSLRequestInterface, loadingView).execute(url, ResponseParser.encodeBase64Utf8(data));
    }


    /**
     * Same as getSSLRequest, except that the body is posted as given without Base64 encoding and
     * the supplied token is stored in the static field.
     */
    public static void getSSLNoBaseRequest(Context context, String url, String data,String token, GetSSLRequestInterface getSSLRequestInterface) {
        requestInterface = getSSLRequestInterface;
        MobileSSLRequestTools.token=token;
        loadingView = new Dialog(context, R.style.loading_dialog);
        WaitingDialog.createCustomDialog(context, loadingView);
        new MobileSealBaseAsyn(getSSLRequestInterface, loadingView).execute(url, data);
    }

    /**
     * Result shape for getEventCert: on success, msg is the decoded response text; otherwise it is
     * a failure message.
     */
    public interface GetEventCertInterface {
        void getResult(boolean flag, String msg);
    }

    /**
     * Posts one request off the UI thread and reports on the UI thread. Any non-empty response
     * body counts as transport success, leaving server-level codes for the caller to check.
     */
    static class  MobileSealBaseAsyn extends AsyncTask<String,Void,String>{
        private final GetSSLRequestInterface callback;
        private final Dialog dialog;

        MobileSealBaseAsyn(GetSSLRequestInterface callback, Dialog dialog) {
            this.callback = callback;
            this.dialog = dialog;
        }

        @Override
        protected void onPreExecute() {
            // When setWaitShow(false) was called beforehand, no dialog is shown for this request.
            if(waitShow){
                dialog.show();
            }
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            // Runs on the background thread; strings[0] is the URL and strings[1] is the already
            // prepared body.
            return HttpHelper.requestString(strings[0],strings[1]);
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // waitShow is restored to true when any request finishes, so a false setting only
            // lasts until then.
            waitShow=true;
            if(dialog.isShowing()){
                dialog.dismiss();
            }
            // A null or empty body is reported as a failure with a fixed message. Anything else,
            // including an error JSON from the server, arrives with flag true for the caller to
            // inspect.
            if(!TextUtils.isEmpty(s)){
                callback.getResult(true,s);
            }else {
                callback.getResult(false,"数据请求错误");
            }

        }
    }

    /**
     * On success, the list holds the user's seals and msg is empty; on failure, the list is null
     * and msg gives the reason.
     */
    public interface  GetSealSignListInterface{
        void getResult(boolean flag,String msg,List<MobileSealSignBean > mobileSealBeans);
    }
    /**
     * Low-level result: flag true means a non-empty response body in msg; flag false means msg is
     * a failure text.
     */
    public interface GetSSLRequestInterface {
        void getResult(boolean flag, String msg);
    }
    /**
     * Applies to requests whose onPreExecute runs before the next request completes, because
     * onPostExecute sets the flag back to true.
     */
    public static void setWaitShow(boolean waitShow) {
        MobileSSLRequestTools.waitShow = waitShow;
    }

    /**
     * Shared by all tasks; read in onPreExecute and reset in onPostExecute.
     */
    private static boolean waitShow=true;
    private static GetSSLRequestInterface requestInterface;
    private static GetEventCertInterface eventCertInterface;
    private static GetYunCertInterface yunCertInterface;
    private static GetSealSignListInterface sealListInterface;
    /**
     * Holds the dialog of the most recently started request only.
     */
    private static Dialog loadingView;
    private static CheckSignPsInterface checkSignPsInterface;
    /**
     * On success, msg is the raw response of the getLocalCert request; otherwise it is the server
     * message, transport message or exception text.
     */
    public interface GetYunCertInterface {
        void getResult(boolean flag, String msg);
    }
    /**
     * flag true with an empty msg means the signing password was accepted.
     */
    public interface CheckSignPsInterface {
        void getResult(boolean flag, String msg);
    }



    /**
     * Posts the "checkSignPwd" method with the token and signing password both AES-encoded, then
     * decodes the Base64 response and treats status "0000" as acceptance.
     */
    public static void checkSignPs(Activity activity,String url,String ps, MobileInfoBean mobileInfoBean,CheckSignPsInterface signPsInterface){
        MobileSSLRequestTools.checkSignPsInterface=signPsInterface;
        JSONObject jsonObject = new JSONObject();
        JSONObject jreq = new JSONObject();
        try {
            // Unlike getMobileCert, which sends the token as is, this request AES-encodes the
            // token.
            jsonObject.put("token", AesUtil.encodeText(mobileInfoBean.getToken()));
            jsonObject.put("method", "checkSignPwd");
            jsonObject.put("userId", mobileInfoBean.getUserId());
            jreq.put("signPwd", AesUtil.encodeText(ps));

            jsonObject.put("req", jreq);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getSSLRequest(activity,url, jsonObject.toString(), new GetSSLRequestInterface() {
            @Override
            public void getResult(boolean flag, String msg) {
                JSONObject jsonObject = null;
                try {
                    if (flag) {
                        String strResult=ResponseParser.decodeBase64Utf8(msg);
                        jsonObject = new JSONObject(strResult);
                        String message = jsonObject.getString("msg");
                        String status = jsonObject.getString("status");
                        // "data" must be a JSON object: when it is missing or of another type, the
                        // resulting JSONException turns even a "0000" status into a failure.
                        JSONObject data = jsonObject.getJSONObject("data");
                        if(status.equals("0000")){
                            checkSignPsInterface.getResult(true,"");

                        }else {
                            checkSignPsInterface.getResult(false,message);
                        }
                    }else {
                        checkSignPsInterface.getResult(false,msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    checkSignPsInterface.getResult(false,e.toString());
                }
            }
        });
    }

    /**
     * Makes two chained requests to CONTRACT_SERVER: localOrgSealCheck returns the user and
     * organisation certificate types, then the private overload fetches the local certificate for
     * the type that matches the chosen seal.
     */
    public static void getYunCert(Activity activity, MobileInfoBean mobileInfoBean, GetYunCertInterface yunCertInterfacecall) {
        yunCertInterface = yunCertInterfacecall;
        // Only the bean, server URL, token and userId are validated; the seal chosen in
        // SDKMobileSSLData is not checked here.
        if (!mobileSDKbeanCheck(mobileInfoBean, false)) {
            yunCertInterface.getResult(false, "信息传入有误");

        } else {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("token", AesUtil.encodeText(mobileInfoBean.getToken()));
                jsonObject.put("userId",mobileInfoBean.getUserId());

                // CONTRACT_SERVER comes from the system property read at class load, not from the
                // bean's server URL.
                getSSLRequest(activity,CONTRACT_SERVER + "/cloud_contract/mobile/contract/localOrgSealCheck", jsonObject.toString(), new GetSSLRequestInterface() {
                    @Override
                    public void getResult(boolean flag, String msg) {
                        try {
                            if (flag) {
                                String code = GsonUtil.getInstance().getValue(msg, "code").toString();
                                String message = GsonUtil.getInstance().getValue(msg, "message").toString();

                                if (code.equals("0")) {
                                        //校章是否成功
                                    JSONObject jo=new JSONObject(msg);
                                    String data=jo.getString("data");
                                    JSONObject dataJson=new JSONObject(data);
                                    String userCertType=dataJson.getString("userCertType");
                                    String orgCertType=dataJson.getString("orgCertType");
                                    // SDKMobileSSLData.chooseMobileSealSignBean must already be
                                    // set. A sealType of "1" selects orgCertType and any other
                                    // value selects userCertType; for example, sealType "2" sends
                                    // userCertType as signMode.
                                    if(SDKMobileSSLData.chooseMobileSealSignBean.getSealType().equals("1")){
                                        // The second request reports through the same static
                                        // yunCertInterface, so the caller gets a single result for
                                        // the whole chain.
                                        getYunCert(activity, mobileInfoBean,orgCertType);

                                    }else {
                                        getYunCert(activity, mobileInfoBean,userCertType);

                                    }

                                } else {
                                    yunCertInterface.getResult(false, message);
                                }
                            } else {
                                yunCertInterface.getResult(false, msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            yunCertInterface.getResult(false, e.toString());
                        }
                    }
                });
            } catch (JSONException e) {

                // Reached only if building the first request body fails; no request is sent in
                // that case.
                e.printStackTrace();
                yunCertInterface.getResult(false, e.toString());
            }

        }
    }


    /**
     * Second step of getYunCert: posts the token, userId, the chosen signMode and the selected
     * seal's sealType to getLocalCert. Code "0" yields the raw response as msg.
     */
    private static  void getYunCert(Activity activity, MobileInfoBean mobileInfoBean,String signMode){

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", AesUtil.encodeText(mobileInfoBean.getToken()));
            jsonObject.put("userId",mobileInfoBean.getUserId());
            jsonObject.put("signMode",signMode);
            // sealType is read again from the same static selection, so that selection must not
            // change between the two requests.
            jsonObject.put("sealType",SDKMobileSSLData.chooseMobileSealSignBean.getSealType());


            getSSLRequest(activity,CONTRACT_SERVER + "/cloud_contract/mobile/contract/getLocalCert", jsonObject.toString(), new GetSSLRequestInterface() {
                @Override
                public void getResult(boolean flag, String msg) {
                    if (flag) {
                        String code = GsonUtil.getInstance().getValue(msg, "code").toString();
                        String message = GsonUtil.getInstance().getValue(msg, "message").toString();

                        if (code.equals("0")) {
                            yunCertInterface.getResult(true, msg);


                        } else {
                            yunCertInterface.getResult(false, message);
                        }
                    } else {
                        yunCertInterface.getResult(false, msg);
                    }
                }
            });
        } catch (JSONException e) {

            e.printStackTrace();
            yunCertInterface.getResult(false, e.toString());
        }
    }



    /**
     * Requests a short-lived certificate and seal from the cloud-auth path, authenticating with
     * the SDK license's app id and token, and returns the decoded response on code "0".
     */
    public static void getEventCert(Activity activity, MobileInfoBean mobileInfoBean, GetEventCertInterface eventCertInterfacecall) {
        eventCertInterface = eventCertInterfacecall;
        if (!mobileSDKbeanCheck(mobileInfoBean, false)) {
            eventCertInterface.getResult(false, "信息传入有误");

        } else {
            JSONObject jsonObject = new JSONObject();
            try {

                // The account and password come from AZTPDFSignSDK's service license, not from the
                // bean. userType is fixed at "2" and orgUUID is sent empty.
                jsonObject.put("account", AZTPDFSignSDK.getServicLicense().getAppId());
                jsonObject.put("password", AZTPDFSignSDK.getServicLicense().getAppToken());
                jsonObject.put("userType", "2");
                jsonObject.put("userUUID", mobileInfoBean.getUserId());
                jsonObject.put("orgUUID", "");

                // For server base B, this posts to B + "/yunauth/api/getShortCertAndSeal".
                getSSLRequest(activity,getPostUrl(mobileInfoBean.getServerUrl(),1)+"/getShortCertAndSeal", jsonObject.toString(), new GetSSLRequestInterface() {
                    @Override
                    public void getResult(boolean flag, String msg) {
                        if (flag) {
                            // This endpoint answers in Base64, so the response is decoded first,
                            // and the decoded text is what the success result carries.
                            String msgResult =ResponseParser.decodeBase64Utf8(msg);
                            String code = GsonUtil.getInstance().getValue(msgResult, "code").toString();
                            String message = GsonUtil.getInstance().getValue(msgResult, "message").toString();

                            if (code.equals("0")) {
                                eventCertInterface.getResult(true, msgResult);


                            } else {
                                eventCertInterface.getResult(false, message);
                            }
                        } else {
                            eventCertInterface.getResult(false, msg);
                        }
                    }
                });
            } catch (JSONException e) {

                e.printStackTrace();
                eventCertInterface.getResult(false, e.toString());
            }

        }
    }


    /**
     * Shared by all initMobileSSL calls; each call replaces the listener that any pending request
     * will report to.
     */
    private static InitMobileSealInterface initMobileInterface;
    /**
     * Fetches the device id, posts the "packageList" method for device type "2", and converts the
     * response's "data" array into MobileSealBean objects for the listener.
     */
    public static void initMobileSSL(Activity activity, MobileInfoBean mobileInfoBean, InitMobileSealInterface getMobileSealBeanInterface) {
        initMobileInterface = getMobileSealBeanInterface;
        if (!mobileSDKbeanCheck(mobileInfoBean, false)) {
            initMobileInterface.getResult(false, "信息传入有误",null);

        } else {

            EasySignSafetyAPI.getDeviceId(activity, new DeviceIdCallback() {
                @Override
                public void getResult(String status, String msg, String deviceId) {
                    if (status.equals("0000")) {

                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("method", "packageList");
                            jsonObject.put("token", mobileInfoBean.getToken());
                            jsonObject.put("userId", mobileInfoBean.getUserId());
                            jsonObject.put("deviceId", deviceId);
                            jsonObject.put("deviceType", "2");
                            jsonObject.put("authAccount", mobileInfoBean.getAuthAccount());
                            jsonObject.put("authPassword", mobileInfoBean.getAuthPassword());
                        } catch (JSONException e) {
                            // A failure while building the body is only printed, and the request
                            // below is still sent with the fields put so far.
                            e.printStackTrace();
                        }
                        MobileSSLRequestTools.getSSLRequest(activity,
                                getPostUrl(mobileInfoBean.getServerUrl(), 0), jsonObject.toString(), new GetSSLRequestInterface() {
                                    @Override
                                    public void getResult(boolean flag, String msg) {
                                        try {
                                            if (flag) {
                                                String code = GsonUtil.getInstance().getValue(msg, "code").toString();
                                                String message = GsonUtil.getInstance().getValue(msg, "message").toString();
                                                if (code.equals("0")) {
                                                    JSONObject jsonObject=new JSONObject(msg);
                                                    String data= jsonObject.getString("data");

                                                    Gson gson=new Gson();
                                                    // A TypeToken is needed because a plain List class
                                                    // would lose the element type, and Gson would then
                                                    // not build MobileSealBean objects.
                                                    List<MobileSealBeanS.MobileSealBean> mobileSealBeans = gson.fromJson(data, new TypeToken<List<MobileSealBeanS.MobileSealBean>>() {}.getType());
                                                    MobileSSLRequestTools.initMobileInterface.getResult(true, "",mobileSealBeans);
                                                } else {
                                                    MobileSSLRequestTools.initMobileInterface.getResult(false, message,null);
                                                }
                                            } else {
                                                MobileSSLRequestTools.initMobileInterface.getResult(false, msg,null);
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                            MobileSSLRequestTools.initMobileInterface.getResult(false, e.toString(),null);
                                        }

                                    }
                                });
                    } else {
                        MobileSSLRequestTools.initMobileInterface.getResult(false, msg,null);

                    }
                }
            });

        }
    }
    /**
     * Shared by mobileSealApply; set by the public overload before the private one starts.
     */
    private static MobileSealApplyInterface applyInterface;
    public interface MobileSealApplyInterface {
        void getResult(boolean flag, String msg);
    }
    /**
     * Returns false for a null bean or when NormalUtils.checkIsEmpty reports on server URL, token
     * or userId. When has is true, the seal bean must also pass mobileSealBeanCheck. For example,
     * a bean with all three values but no seal bean passes with false and fails with true.
     */
    private static boolean mobileSDKbeanCheck(MobileInfoBean mobileInfoBean, boolean has) {

        if (mobileInfoBean == null) {
            return false;
        }
        if (NormalUtils.checkIsEmpty(mobileInfoBean.getServerUrl(),
                mobileInfoBean.getToken(), mobileInfoBean.getUserId())) {
            return false;
        }
        if (has) {
            if (mobileSealBeanCheck(mobileInfoBean.getMobileSealBean())) {
                return true;
            } else {
                return false;
            }

        } else {
            return true;
        }
    }
    /**
     * Requires a non-null seal bean whose algorithm, applyId and state all pass
     * NormalUtils.checkIsEmpty.
     */
    private static boolean mobileSealBeanCheck(MobileSealBeanS.MobileSealBean mobileSealBean) {

        if (mobileSealBean == null) {
            return false;
        }
        if (NormalUtils.checkIsEmpty(mobileSealBean.getAlgorithm(),
                mobileSealBean.getApplyId(), mobileSealBean.getState())) {
            return false;
        }
        return true;

    }

    /**
     * Stores the listener before starting, because every nested callback of the private overload
     * reports through applyInterface.
     */
    public static void mobileSealApply(Activity activity, MobileInfoBean mobileInfoBean, int algorithm, MobileSealApplyInterface getMobileSealBeanInterface) {
        applyInterface = getMobileSealBeanInterface;
        mobileSealApply(activity, mobileInfoBean, algorithm);
    }

    /**
     * No bean check runs here, so the caller must supply a bean with a non-null seal bean; only
     * JSONException is caught, so any other exception is not reported to the listener.
     */
    private static void mobileSealApply(Activity activity, MobileInfoBean mobileInfoBean, int algorithmSrc) {

            EasySignSafetyAPI.getDeviceId(activity, new DeviceIdCallback() {
                @Override
                public void getResult(String status, String msg, String deviceId) {
                    if (status.equals("0000")) {
                        // On success, keys holds at least three entries: keys[0] is kept on the
                        // device as the private key, and keys[1] and keys[2] are sent as
                        // privateHalf and P10.
                        EasySignSafetyAPI.generateDeviceKey(activity, algorithmSrc, new DeviceKeyCallback() {
                            @Override
                            public void getResult(boolean flag, String msg, String[] keys) {
                                if (!flag) {
                                    MobileSSLRequestTools.applyInterface.getResult(false, msg);
                                    return;
                                }
                                try {
                                    String algorithm = "";
                                    // The first matching branch wins: a seal algorithm of "2" or
                                    // algorithmSrc 0 gives SM2, otherwise "3" or 1 gives RSA, and
                                    // anything else leaves an empty string. For example, seal "3"
                                    // with algorithmSrc 0 still sends SM2.
                                    if (mobileInfoBean.getMobileSealBean().getAlgorithm().equals("2") ||
                                            algorithmSrc == 0) {
                                        algorithm = "SM2";
                                    } else if (mobileInfoBean.getMobileSealBean().getAlgorithm().equals("3") || algorithmSrc == 1) {
                                        algorithm = "RSA";
                                    }

                                    JSONObject jsonObject = new JSONObject();
                                    jsonObject.put("method", "certApply");
                                    // The account and password here come from AZTPDFSignSDK's sign
                                    // certificate, not from the bean as in the other device-seal
                                    // calls.
                                    jsonObject.put("authAccount", AZTPDFSignSDK.getSignCert().getSignCertContent().getAuthAccount());
                                    jsonObject.put("authPassword", AZTPDFSignSDK.getSignCert().getSignCertContent().getAuthPassword());
                                    jsonObject.put("userId", mobileInfoBean.getUserId());
                                    jsonObject.put("token", mobileInfoBean.getToken());
                                    jsonObject.put("applyId", mobileInfoBean.getMobileSealBean().getApplyId());
                                    jsonObject.put("deviceId", deviceId);
                                    jsonObject.put("privateHalf", keys[1]);
                                    jsonObject.put("P10", keys[2]);
                                    jsonObject.put("algorithm", algorithm);
                                    jsonObject.put("ip", DeviceInfo.getIpAddress());
                                    jsonObject.put("mac", DeviceInfo.getMacAddress(activity));
                                    jsonObject.put("systemName", "Android");

                                    MobileSSLRequestTools.getSSLRequest(activity,
                                            getPostUrl(mobileInfoBean.getServerUrl(), 0), jsonObject.toString(), new GetSSLRequestInterface() {
                                                @Override
                                                public void getResult(boolean flag, String msg) {
                                                    if (flag) {
                                                        String code = GsonUtil.getInstance().getValue(msg, "code").toString();
                                                        String message = GsonUtil.getInstance().getValue(msg, "message").toString();
                                                        if (code.equals("0")) {
                                                            //申请成功，然后保存key
                                                            boolean hasSave = CertPrefs.saveFirstPrivateKey(activity,mobileInfoBean.getUserId().trim() +
                                                                    mobileInfoBean.getMobileSealBean().getApplyId().trim(), keys[0]);

                                                            if (hasSave) {

                                                                MobileSSLRequestTools.applyInterface.getResult(true, "设备印章申请成功");
                                                            } else {

                                                                MobileSSLRequestTools.applyInterface.getResult(false, "设备秘钥存储失败");
                                                            }
                                                        } else {
                                                            MobileSSLRequestTools.applyInterface.getResult(false, message);
                                                        }
                                                    } else {
                                                        MobileSSLRequestTools.applyInterface.getResult(false, msg);
                                                    }
                                                }
                                            });
                                } catch (JSONException e) {

                                    e.printStackTrace();

                                    MobileSSLRequestTools.applyInterface.getResult(false, e.toString());
                                }
                            }
                        });


                    } else {
                        MobileSSLRequestTools.applyInterface.getResult(false, "获取硬件信息失败");
                    }
                }
            });

    }

    /**
     * Shared by mobileSealChangeDevice; a later call replaces the listener that a pending change
     * will report to.
     */
    private static MobileSealChangeInterface changeInterface;
    public interface  MobileSealChangeInterface{
        void getResult(boolean flag,String msg);
    }
    /**
     * Moves the seal of the bean's applyId to this device through the "changeDevice" method, then
     * confirms through checkKey that a usable key for it exists locally.
     */
    public static void mobileSealChangeDevice(Activity activity, MobileInfoBean mobileInfoBean,MobileSealChangeInterface mobileSealChangeInterface){
        changeInterface=mobileSealChangeInterface;
        // Here the second argument is true, so a seal bean with algorithm, applyId and state is
        // required as well.
        if (!mobileSDKbeanCheck(mobileInfoBean, true)) {
            changeInterface.getResult(false, "信息传入有误");
        }else {
            EasySignSafetyAPI.getDeviceId(activity, new DeviceIdCallback() {
                @Override
                public void getResult(String status, String msg, String deviceId) {
                    try {
                        if (status.equals("0000")) {

                            JSONObject jsonObject = new JSONObject();

                            jsonObject.put("method", "changeDevice");
                            jsonObject.put("authAccount", mobileInfoBean.getAuthAccount());
                            jsonObject.put("authPassword", mobileInfoBean.getAuthPassword());
                            jsonObject.put("userId", mobileInfoBean.getUserId());
                            jsonObject.put("token", mobileInfoBean.getToken());
                            jsonObject.put("applyId", mobileInfoBean.getMobileSealBean().getApplyId());
                            jsonObject.put("deviceId", deviceId);


                            MobileSSLRequestTools.getSSLRequest(activity,
                                    getPostUrl(mobileInfoBean.getServerUrl(), 0), jsonObject.toString(), new GetSSLRequestInterface() {
                                        @Override
                                        public void getResult(boolean flag, String msg) {
                                            if (flag) {
                                                String code = GsonUtil.getInstance().getValue(msg, "code").toString();
                                                String message = GsonUtil.getInstance().getValue(msg, "message").toString();
                                                if (code.equals("0")) {
                                                    //申请成功，然后校验key是否在设备上
                                                    MobileSSLRequestTools.checkKey(activity, mobileInfoBean, new CheckkeyUserInterface() {
                                                        @Override
                                                        public void getResult(boolean flag, boolean has, String msg) {
                                                            if ((flag && has)) {
                                                                MobileSSLRequestTools.changeInterface.getResult(true, "设备印章变更成功");
                                                            } else {
                                                                // When has is true, the key check itself failed, and
                                                                // a fixed message asking to reapply is shown;
                                                                // otherwise checkKey's message about input, server
                                                                // or parsing is passed on.
                                                                MobileSSLRequestTools.changeInterface.getResult(false, has ? "设备秘钥校验失败，请重新申请设备印章" : msg);
                                                            }
                                                        }
                                                    });


                                                } else {
                                                    MobileSSLRequestTools.changeInterface.getResult(false, message);

                                                }
                                            } else {
                                                MobileSSLRequestTools.changeInterface.getResult(false, msg);
                                            }
                                        }
                                    });
                        } else {
                            MobileSSLRequestTools.changeInterface.getResult(false, "获取硬件信息失败");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        MobileSSLRequestTools.changeInterface.getResult(false, e.toString());
                    }
                }
            });
        }
    }


    /**
     * flag is the overall result. has is true when the outcome came from the local key check (no
     * alias, or a failed signature) and false for input, server or parse failures.
     */
    public interface CheckkeyUserInterface {
        void getResult(boolean flag, boolean has, String msg);
    }
    /**
     * Read by the nested listener, so overlapping checkKey calls report to the most recently
     * stored listener.
     */
    private static CheckkeyUserInterface checkkeyUserInterface;
    /**
     * Checks the bean including its seal, looks up the stored key alias, fetches the certificate
     * through getMobileCert and signs a test value with the alias and the returned key data.
     */
    public static void checkKey(Activity activity, MobileInfoBean mobileInfoBean,CheckkeyUserInterface checkkeyUserInterfac) {
        checkkeyUserInterface = checkkeyUserInterfac;
        if (!mobileSDKbeanCheck(mobileInfoBean, true)) {
            checkkeyUserInterface.getResult(false,false,"信息传入有误");
        } else {
            final String alias = CertPrefs.getFirstPrivateKey(activity,mobileInfoBean.getUserId().trim() +
                    mobileInfoBean.getMobileSealBean().getApplyId().trim());

              // With no stored key, the call fails immediately with has true and sends no request.
              if (EmptyChecker.anyEmpty(alias)) {
                checkkeyUserInterface.getResult(false,true,"设备密钥验证失败");
            } else {
                // getMobileCert already requires checkKeyComplete to pass before it reports
                // success, so reaching code "0" below means that test passed and is now repeated
                // with the same inputs.
                getMobileCert(activity, mobileInfoBean, mobileInfoBean.getMobileSealBean().getApplyId(), new GetMobileCertInterface() {
                    @Override
                    public void getResult(boolean flag, String msg) {
                        //给当前事件增加秘钥校正功能
                        try {
                            if (flag) {
                                String code = GsonUtil.getInstance().getValue(msg, "code").toString();
                                String message = GsonUtil.getInstance().getValue(msg, "message").toString();
                                if (code.equals("0")) {
                                    //申请成功，然后校正key是否在设备上
                                    JSONObject jsonObject = new JSONObject(msg);
                                    JSONObject data = jsonObject.getJSONObject("data");
                                    String privateHalf = data.getString("privateHalf");
                                    String cerData = data.getString("cerData");
                                    String algorithm = data.getString("algorithm");
                                    ArrayList<String> keyInfo = new ArrayList<>();

                                    keyInfo.add(privateHalf);
                                    keyInfo.add(cerData);
                                    keyInfo.add(algorithm);
                                    CryptoEngine.initialize(activity);
                                    // Same test signature as in checkKeyComplete: the six bytes of
                                    // "123456", with success only when the first element of the
                                    // result is "0".
                                    ArrayList<String> checkInfo = CryptoEngine.p7Sign(alias, "123456".getBytes(), "123456".getBytes().length, 1, keyInfo);
                                    if (checkInfo != null && checkInfo.get(0).equals("0")) {
                                        checkkeyUserInterface.getResult(true,true,"");

                                    } else {
                                        checkkeyUserInterface.getResult(false,true,"设备密钥验证失败");
                                    }

                                } else {
                                    // A non-"0" code reports has false, so mobileSealChangeDevice
                                    // shows the server's message instead of asking to reapply.
                                    checkkeyUserInterface.getResult(false,false,message);
                                }
                            } else {
                                checkkeyUserInterface.getResult(false,false,msg);
                            }
                        }catch (JSONException e){

                            e.printStackTrace();
                            checkkeyUserInterface.getResult(false,false,e.toString());
                        }
                    }
                });
            }

        }
    }

    /**
     * On success, msg is empty and the list holds the seals parsed from the packageList "data"
     * array; on failure, the list is null.
     */
    public interface InitMobileSealInterface {
        void getResult(boolean flag, String msg,List<MobileSealBeanS.MobileSealBean> mobileSealBeans);
    }

    /**
     * Fetches the device id, posts the "sealList" method for device type "2", and returns the
     * parsed MobileSealSignBean list. An empty list counts as a failure.
     */
    public static void getSignSealList(Activity activity, MobileInfoBean mobileInfoBean, GetSealSignListInterface mobileSealListInterface) {
        MobileSSLRequestTools.sealListInterface = mobileSealListInterface;
        if (!mobileSDKbeanCheck(mobileInfoBean, false)) {
            MobileSSLRequestTools.sealListInterface.getResult(false, "信息传入有误",null);

        } else {
            EasySignSafetyAPI.getDeviceId(activity, new DeviceIdCallback() {
                   @Override
                    public void getResult(String status, String msg,String deviceId) {
                        try {
                            if (status.equals("0000")) {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("method", "sealList");
                        jsonObject.put("authAccount", mobileInfoBean.getAuthAccount());
                        jsonObject.put("authPassword", mobileInfoBean.getAuthPassword());
                        jsonObject.put("userId", mobileInfoBean.getUserId());
                        jsonObject.put("token", mobileInfoBean.getToken());
                        jsonObject.put("deviceType", "2");
                        jsonObject.put("deviceId", deviceId);


                        MobileSSLRequestTools.getSSLRequest(activity, getPostUrl(mobileInfoBean.getServerUrl(), 0), jsonObject.toString(), new GetSSLRequestInterface() {
                            @Override
                            public void getResult(boolean flag, String msg) {
                                try {
                                    if (flag) {
                                        String code = GsonUtil.getInstance().getValue(msg, "code").toString();

                                        String message = GsonUtil.getInstance().getValue(msg, "message").toString();
                                        if (code.equals("0")) {
                                            JSONObject jsonObject = new JSONObject(msg);
                                            String data = jsonObject.getString("data");
                                            Gson gson = new Gson();
                                            List<MobileSealSignBean> mobileSealBeans = gson.fromJson(data, new TypeToken<List<MobileSealSignBean>>() {
                                            }.getType());
                                            // A successful response with an empty array is
                                            // reported as failure with a fixed no-seal message
                                            // rather than as an empty success.
                                            if (mobileSealBeans.size() == 0) {
                                                MobileSSLRequestTools.sealListInterface.getResult(false, "此用户无印模",null);
                                            } else {
                                                MobileSSLRequestTools.sealListInterface.getResult(true, "",mobileSealBeans);
                                            }


                                        } else {
                                            MobileSSLRequestTools.sealListInterface.getResult(false, message,null);

                                        }
                                    } else {
                                        MobileSSLRequestTools.sealListInterface.getResult(false, msg,null);

                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    MobileSSLRequestTools.sealListInterface.getResult(false, e.toString(),null);
                                }

                            }
                        });
                     } else {
                                MobileSSLRequestTools.sealListInterface.getResult(false, "获取硬件信息失败",null);
                            }
                   } catch (JSONException e) {
                        // Covers failures while building the request body; in that case no request
                        // is sent.
                        e.printStackTrace();
                        MobileSSLRequestTools.sealListInterface.getResult(false, e.toString(),null);
                      }
                    }
            });



        }
    }

}
