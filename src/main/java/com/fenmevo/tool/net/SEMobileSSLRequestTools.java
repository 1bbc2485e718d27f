/*
 * Wraps the mobile-certificate and device-key steps in static entry points that report back
 * through listener interfaces. mobileCertDownload gets a device id and generates a device key
 * pair. It then has SEAsyncTaskTools download a certificate and stores the private key through
 * CertPrefs. checkKey later reads such a key back and tests it by signing a fixed payload with the
 * downloaded certificate data. getDownloadMobileList and getSSLRequest run AsyncTasks whose
 * onPostExecute answers on the UI thread; listeners and the dialog sit in static fields, so each
 * call replaces the one stored by the previous call of the same kind.
 */
package com.fenmevo.tool.net;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import azt.com.aztmobilesslsdk.CryptoEngine;
import azt.com.aztmobilesslsdk.EasySignSafetyAPI;

import com.fenmevo.AZTPDFSignSDK;
import com.fenmevo.bean.DownloadMobileCert;
import com.fenmevo.bean.SEMobileCertBean;
import com.fenmevo.data.PostInfoUtils;
import com.fenmevo.pdfsignsdk.R;
import com.fenmevo.tool.httpHelper.HttpHelper;
import com.fenmevo.view.dialog.WaitingDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.signverify.AesUtils;

import cert.client.callback.DeviceIdCallback;
import cert.client.callback.DeviceKeyCallback;
import cert.client.CertPrefs;
import cert.client.EmptyChecker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.melrodex.codec.ResponseParser;
import org.json.JSONException;
import org.json.JSONObject;

public class SEMobileSSLRequestTools {
    /**
     * Listener of the latest getSSLRequest call; MobileSealBaseAsyn copies it into its own field
     * when the task object is created.
     */
    private static GetSSLRequestInterface requestInterface;

    private static MobileCertDownloadInterface applyInterface;

    /**
     * Dialog built by getSSLRequest and copied into MobileSealBaseAsyn at construction, so a later
     * call cannot swap the dialog of a task already created.
     */
    private static Dialog loadingView;

    /**
     * Read by GetDownloadMobileListAsyn.onPostExecute, so it must be set before that task is
     * executed.
     */
    private static GetDownloadMobileListInterface mobileListInterface;

    private static CheckkeyUserInterface checkkeyUserInterface;
    /**
     * Lets one request skip the dialog: MobileSealBaseAsyn.onPostExecute sets it back to true, so
     * setWaitShow(false) affects only the next task.
     */
    private static boolean waitShow=true;

    //用户证书私钥验证
    public static void checkKey(final Activity context, final String associaterId, final String sealcode, CheckkeyUserInterface userInterface) {
        // checkKey reports (success, hasKey, message); hasKey is true only once certificate info
        // was fetched and signing was attempted, whatever the signing outcome.
        checkkeyUserInterface = userInterface;
        final String privateKey = CertPrefs.getFirstPrivateKey(context, associaterId);
        // With no stored key the method answers at once, without asking for a device id or
        // touching the network.
        if (EmptyChecker.anyEmpty(privateKey)) {
            checkkeyUserInterface.getResult(false, false, "设备密钥验证失败");
        } else {
            EasySignSafetyAPI.getDeviceId(context, new DeviceIdCallback() {
                @Override
                public void getResult(String respCode, String respMsg, String deviceId) {
                    // "0000" is the only response code taken as success; any other code passes
                    // respMsg on as the failure message.
                    if (respCode.equals("0000")) {
                        SEAsyncTaskTools.getMobileSignInfo(deviceId, sealcode, new SEAsyncTaskTools.GetMobileSignInfoInterface() {
                            @Override
                            public void getResult(boolean isSucess, String msg, SEMobileCertBean bean) {
                                if (isSucess) {
                                    ArrayList<String> certArrayList = new ArrayList<>();
                                    // p7Sign receives these in this order: key password,
                                    // certificate data, algorithm.
                                    certArrayList.add(bean.getKeyPassword());
                                    certArrayList.add(bean.getCer_data());
                                    certArrayList.add(bean.getCertAlgm());//算法
                                    // The engine is initialized right before each p7Sign, since
                                    // this call may be the first crypto use in the process.
                                    CryptoEngine.initialize(context);
                                    // Signs the six bytes of the fixed text "123456" with mode 1;
                                    // the signature itself is discarded, because only whether
                                    // signing works with this key and certificate matters.
                                    ArrayList<String> checkInfo = CryptoEngine.p7Sign(privateKey, "123456".getBytes(), "123456".getBytes().length, 1, certArrayList);
                                    // The first element of the returned list is the status; "0"
                                    // means success, and a null list counts as failure with hasKey
                                    // true.
                                    if (checkInfo != null && checkInfo.get(0).equals("0")) {
                                        checkkeyUserInterface.getResult(true, true, "");
                                    } else {
                                        checkkeyUserInterface.getResult(false, true, "设备密钥验证失败");
                                    }
                                } else {
                                    checkkeyUserInterface.getResult(false, false, msg);
                                }
                            }
                        });
                    } else {
                        checkkeyUserInterface.getResult(false, false, respMsg);
                    }
                }
            });

        }

    }

    //获取可下载印模列表

    public static void getDownloadMobileList(String deviceId, GetDownloadMobileListInterface listInterface) {
        mobileListInterface = listInterface;
        // The task receives service URL, user id and device id as params[0], params[1] and
        // params[2], in that order.
        new GetDownloadMobileListAsyn().execute(AZTPDFSignSDK.getServicLicense().getServiceUrl(), AZTPDFSignSDK.getSignCert().getSignCertContent().getUser_id(), deviceId);
    }

    //上传证书请求文件

    public static void getSSLRequest(Context context,  String postUrl,String sslRequest, GetSSLRequestInterface getSSLRequestInterface) {
        requestInterface = getSSLRequestInterface;
        // A fresh dialog is made on every call and tied to the given context, which therefore must
        // be able to show a dialog.
        loadingView = new Dialog(context, R.style.loading_dialog);
        WaitingDialog.createCustomDialog(context, loadingView);
        // The request text is Base64-encoded as UTF-8 before posting; the task sends it unchanged
        // as the body argument.
        new MobileSealBaseAsyn().execute(postUrl, ResponseParser.encodeBase64Utf8(sslRequest.toString()));
    }

    //下载移动证书
    public static void mobileCertDownload(Activity activity, String deviceId, int certType, MobileCertDownloadInterface certDownloadInterface) {
        // Stored statically because mobileSealApply's nested callbacks report through this field
        // rather than a parameter.
        applyInterface = certDownloadInterface;
        mobileSealApply(activity, deviceId, certType);
    }

    /**
     * Chains three asynchronous steps: device id, then device key pair, then certificate download;
     * a failure at any step ends the chain with that step's message.
     */
    private static void mobileSealApply(final Activity activity, final String associaterId, final int certType) {
        EasySignSafetyAPI.getDeviceId(activity, new DeviceIdCallback() {
            @Override
            public void getResult(String respCode, String respMsg, final String deviceId) {
                // When the device id lookup does not return "0000", applyInterface receives
                // respMsg as a failure.
                if (respCode.equals("0000")) {
                    // certType is passed through to key generation, so the key pair matches the
                    // certificate type requested.
                    EasySignSafetyAPI.generateDeviceKey(activity, certType, new DeviceKeyCallback() {
                        @Override
                        public void getResult(boolean isSucess, String msg, final String[] keypair) {
                            if (isSucess) {
                                // keypair[2] and keypair[1] go to the download request; keypair[0]
                                // stays local and is stored only after the download succeeds, so a
                                // failed download leaves nothing saved.
                                SEAsyncTaskTools.downloadMobileCert(keypair[2], keypair[1], associaterId, deviceId, new SEAsyncTaskTools.DownloadMobileCertInterface() {
                                    @Override
                                    public void getResult(boolean isSuccess, String msg, HashMap<String, String> params) {
                                        if (isSuccess) {
                                            // The storage name joins the trimmed associaterId and
                                            // certId from the server reply, e.g. "A1" + "C9" gives
                                            // "A1C9"; the parameter associaterId is not used here.
                                            String firstPrivateKey = params.get("associaterId").trim() + params.get("certId").trim();
                                            if (CertPrefs.saveFirstPrivateKey(activity, firstPrivateKey, keypair[0])) {//存储成功
                                                // On success the message slot carries the trimmed
                                                // certId instead of text.
                                                applyInterface.getResult(true, params.get("certId").trim());
                                            } else {
                                                applyInterface.getResult(false, "存储异常");
                                            }
                                        } else {
                                            applyInterface.getResult(false, msg);
                                        }

                                    }
                                });
                            } else {
                                applyInterface.getResult(false, msg);
                            }
                        }
                    });
                } else {
                    applyInterface.getResult(false, respMsg);
                }
            }
        });

    }
    public static void setWaitShow(boolean show){
        waitShow=show;
    }

    /**
     * Queries which certificates this user and device may download; doInBackground yields
     * decrypted JSON, the sentinel "0001", or null.
     */
    static class GetDownloadMobileListAsyn extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... params) {
            try {
                String netUrl = params[0];
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("account", params[1]);
                jsonObject.put("userType", AZTPDFSignSDK.getSignCert().getSignCertContent().getUser_type() + "");
                jsonObject.put("deviceId", params[2]);
                // The request JSON is AES-encrypted with the license's secret key, and the same
                // key decrypts the reply below.
                String requestJson = AesUtils.encrypt(jsonObject.toString(), AZTPDFSignSDK.getServicLicense().getAesSecretkey());
                String as = "as-->" + AesUtils.decrypt(requestJson, AZTPDFSignSDK.getServicLicense().getAesSecretkey());
                // Wraps the encrypted payload under the method name
                // "mobileCert.query.allowDownload" and then signs it; a "0001" result from signing
                // is passed through unchanged for onPostExecute.
                String url = PostInfoUtils.getPostUrlInfo("mobileCert.query.allowDownload", requestJson);
                String postInfo = PostInfoUtils.getPostInfoSign(url);
                if (postInfo.equals("0001")) {
                    return postInfo;
                }
                // The signed string is appended as the query part of the service URL.
                String result = HttpHelper.request(netUrl + "?" + postInfo, null);
                if (TextUtils.isEmpty(result)) {
                    return null;
                } else {
                    JSONObject responseJson = new JSONObject(result);
                    // Only the "response" field of the reply is encrypted; a reply without it
                    // throws JSONException and yields null.
                    String decryptJson = AesUtils.decrypt(responseJson.getString("response"), AZTPDFSignSDK.getServicLicense().getAesSecretkey());
                    return decryptJson;
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Null covers an empty reply and parse errors alike, so both surface as the same
            // generic error.
            if (TextUtils.isEmpty(s)) {
                mobileListInterface.getResult(false, "数据请求错误", null);
            } else {
                if (s.equals("0001")) {//签名校验失败
                    mobileListInterface.getResult(false, "签名验签失败", null);
                    return;

                }
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // getString throws when "code" or "sub_msg" is missing, which lands in the
                    // catch and reports the exception message.
                    String code = jsonObject.getString("code");
                    String subMsg = jsonObject.getString("sub_msg");
                    if (code.equals("0")) {
                        Gson gson = new Gson();
                        // certList is read as a JSON string and parsed by Gson into
                        // DownloadMobileCert objects.
                        List<DownloadMobileCert> downloadMobileCertList = gson.fromJson(jsonObject.getString("certList"), new TypeToken<List<DownloadMobileCert>>() {
                        }.getType());
                        // A successful code with an empty list is still reported as failure, with
                        // a null list.
                        if (downloadMobileCertList.size() == 0) {
                            mobileListInterface.getResult(false, "此用户暂无印模", null);
                        } else {
                            mobileListInterface.getResult(true, subMsg, downloadMobileCertList);
                        }
                    } else {
                        mobileListInterface.getResult(false, subMsg, null);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    mobileListInterface.getResult(false, e.getMessage(), null);
                }
            }
        }
    }

    /**
     * Posts the encoded request and hands the raw reply text to the callback it captured at
     * construction.
     */
    static class MobileSealBaseAsyn extends AsyncTask<String, Void, String> {
        /**
         * Both fields are captured when the task is constructed, which getSSLRequest does right
         * after setting the static fields.
         */
        private final Dialog dialog = loadingView;
        private final GetSSLRequestInterface callback = requestInterface;

        @Override
        protected void onPreExecute() {
            if(waitShow) {
                // The dialog is always created in getSSLRequest before this task starts, so
                // dialog is set here.
                dialog.show();
            }
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            // params[0] is the URL and params[1] the Base64 body.
            return HttpHelper.requestString(params[0], params[1]);
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Reset before the callback runs, so a setWaitShow(false) made inside the callback
            // applies to the next request.
            waitShow=true;
            // The check covers the case where waitShow was false and the dialog never appeared.
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            // Any non-empty reply counts as success; its content is not checked here.
            if (TextUtils.isEmpty(s)) {
                callback.getResult(false, "数据请求错误");
            } else {
                callback.getResult(true, s);
            }
        }
    }


    /**
     * msg is the server reply on success and an error text on failure.
     */
    public interface GetSSLRequestInterface {
        void getResult(boolean isSucess, String msg);
    }

    /**
     * On success msg is the downloaded certificate id, not a message.
     */
    public interface MobileCertDownloadInterface {
        void getResult(boolean isSucess, String msg);
    }

    /**
     * certList is non-null only when isSucess is true.
     */
    public interface GetDownloadMobileListInterface {
        void getResult(boolean isSucess, String msg, List<DownloadMobileCert> certList);
    }

    /**
     * hasKey tells key-verification failures apart from failures before signing was attempted.
     */
    public interface CheckkeyUserInterface {
        void getResult(boolean isSucess, boolean hasKey, String msg);

    }

}
