/*
 * Runs a set of signing-service requests on AsyncTask subclasses and reports each outcome through
 * a small callback interface. Each public static entry point stores its callback in a static
 * field, gathers its arguments (the service URL always comes from AZTPDFSignSDK's license) and
 * starts a task. In doInBackground every task builds a JSON object, AES-encrypts it with the
 * license key, turns it into a signed query string with PostInfoUtils, sends it with HttpHelper,
 * then takes the reply's "response" field and decrypts it with the same key. onPostExecute, on the
 * main thread, maps an empty result to a request error and "0001" to a signing failure; most tasks
 * then parse the decrypted JSON and treat code "0" as success, with sub_msg as the message.
 * Callbacks live in shared static fields, so a second call that writes the same field before the
 * first task finishes sends both results to the newer callback.
 */
package com.fenmevo.tool.net;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.fenmevo.AZTPDFSignSDK;
import com.fenmevo.bean.SECertsBean;
import com.fenmevo.bean.SEMobileCertBean;
import com.fenmevo.bean.SEMobileSealBean;
import com.fenmevo.bean.SESealBean;
import com.fenmevo.data.PostInfoUtils;
import com.fenmevo.tool.NormalUtils;
import com.fenmevo.tool.httpHelper.HttpHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.signverify.AesUtils;

import cert.client.EmptyChecker;

import java.util.HashMap;
import java.util.List;

import org.melrodex.codec.ResponseParser;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has no instance state: every entry point is static and reads the service URL from
 * AZTPDFSignSDK.getServicLicense() on the calling thread, while the AES key is read again inside
 * each background task.
 */
public class SEAsyncTaskTools {
    /**
     * Written by both getSESeal and getIdNumberSESeal and read by both IdGetSealAsyn and
     * IdNumberGetSealAsyn, so those two lookups share one pending callback slot.
     */
    private static GetSESealInterface seSealInterface;
    /**
     * Set by getSEScan only after its null check passes, and read by
     * ScanKeyGetSealAsyn.onPostExecute.
     */
    private static GetSEScanInterface seScanInterface;
    private static GetSEScanTosignInterface seScanTosignInterface;
    private static GetSECertsInterface seCertsInterface;
    private static GetSESealTestInterface seSealTestInterface;
    /**
     * Each of the remaining fields below pairs one entry point with one task class and keeps only
     * the latest callback passed in.
     */
    private static DownloadMobileCertInterface downloadMobileCertInterface;
    private static GetMobileSealInterface mobileSealInterface;
    private static GetMobileSignInfoInterface mobileSignInfoInterface;

    /**
     * Starts the certificate lookup with the user id and password from the sign-certificate
     * configuration; unlike getSESeal it checks nothing and always starts a task.
     */
    public static void getSECerts(GetSECertsInterface paramSeseGetLoginInterface) {
        seCertsInterface = paramSeseGetLoginInterface;
        // Array order is [service URL, user_id, user_pwd]; GetSECertsAsyn reads exactly indexes 0,
        // 1 and 2, so reordering here silently swaps the JSON fields.
        new GetSECertsAsyn().execute(new String[]{AZTPDFSignSDK.getServicLicense().getServiceUrl(),
                AZTPDFSignSDK.getSignCert().getSignCertContent().getUser_id(),
                AZTPDFSignSDK.getSignCert().getSignCertContent().getUser_pwd()});
    }

    /**
     * Looks up seals by user id and sign password; configuration errors are reported synchronously
     * through the callback before any task starts.
     */
    public static void getSESeal(GetSESealInterface paramGetSeSealInterface) {
        seSealInterface = paramGetSeSealInterface;
        // A missing seal-image content object would make every later getter throw, so it is
        // rejected first with the fixed configuration-error message.
        if (AZTPDFSignSDK.getSignSealImg().getSealImgContent() == null) {
            seSealInterface.getResult(false, "参数配置有误", null);
            return;
        }
        // If either user_id or user_pwd is empty (as judged by EmptyChecker.anyEmpty), the call
        // fails the same way and no request is made.
        if ((EmptyChecker.anyEmpty(AZTPDFSignSDK.getSignSealImg().getSealImgContent().getUser_id(), AZTPDFSignSDK.getSignSealImg().getSealImgContent().getUser_pwd()))) {
            seSealInterface.getResult(false, "参数配置有误", null);
            return;
        }
        new IdGetSealAsyn().execute(new String[]{AZTPDFSignSDK.getServicLicense().getServiceUrl(),
                AZTPDFSignSDK.getSignSealImg().getSealImgContent().getUser_id(),
                AZTPDFSignSDK.getSignSealImg().getSealImgContent().getUser_pwd()});
    }

    /**
     * Looks up seals by name, identity number and seal type instead of by user id, but reports
     * through the same seSealInterface slot as getSESeal.
     */
    public static void getIdNumberSESeal(GetSESealInterface paramGetSeSealInterface) {
        seSealInterface = paramGetSeSealInterface;
        if (AZTPDFSignSDK.getSignSealImg().getSealImgContent() == null) {
            seSealInterface.getResult(false, "参数配置有误", null);
            return;
        }
        // All three fields must be non-empty; any one missing gives the configuration-error
        // callback and returns without a task.
        if ((EmptyChecker.anyEmpty(AZTPDFSignSDK.getSignSealImg().getSealImgContent().getUser_name(),
                AZTPDFSignSDK.getSignSealImg().getSealImgContent().getUser_idNumber(),
                AZTPDFSignSDK.getSignSealImg().getSealImgContent().getSealType()))) {
            seSealInterface.getResult(false, "参数配置有误", null);
            return;
        }
        String sealInfo = AZTPDFSignSDK.getSignSealImg().getSealImgContent().getUser_name() + "\n"
                + AZTPDFSignSDK.getSignSealImg().getSealImgContent().getUser_idNumber() + "\n"
                + AZTPDFSignSDK.getSignSealImg().getSealImgContent().getSealType() + "\n";
        // Array order is [service URL, user name, idNumber, sealType], which IdNumberGetSealAsyn
        // maps to name, idno and seal_type at indexes 1 to 3.
        new IdNumberGetSealAsyn().execute(new String[]{AZTPDFSignSDK.getServicLicense().getServiceUrl(),
                AZTPDFSignSDK.getSignSealImg().getSealImgContent().getUser_name(),
                AZTPDFSignSDK.getSignSealImg().getSealImgContent().getUser_idNumber(),
                AZTPDFSignSDK.getSignSealImg().getSealImgContent().getSealType()});
    }

    /**
     * Calls the same endpoint as getSESeal without its configuration checks, and its callback gets
     * the decrypted reply as raw text instead of a parsed list.
     */
    public static void getSETestSeal(GetSESealTestInterface paramGetSESeal) {
        seSealTestInterface = paramGetSESeal;
        new IdGetTestSealAsyn().execute(new String[]{AZTPDFSignSDK.getServicLicense().getServiceUrl(),
                AZTPDFSignSDK.getSignSealImg().getSealImgContent().getUser_id(),
                AZTPDFSignSDK.getSignSealImg().getSealImgContent().getUser_pwd()});
    }

    /**
     * Background half of getSETestSeal; its onPostExecute does not look at the reply's code field.
     */
    static class IdGetTestSealAsyn extends AsyncTask<String, Void, String> {
        /**
         * Runs off the main thread; returns the decrypted reply, "0001" when signing failed, or
         * null when the reply was empty or not parseable.
         */
        protected String doInBackground(String... paramVarArgs) {
            try {
                String str = paramVarArgs[0];
                JSONObject requestJson = new JSONObject();
                // The server expects the password under the key sign_pwd even though it comes from
                // the configuration's user_pwd.
                requestJson.put("user_id", paramVarArgs[1]);
                requestJson.put("sign_pwd", paramVarArgs[2]);
                // The whole JSON body is encrypted with the license AES key; the reply is
                // decrypted with that same key below, so both sides must share it.
                String textJa = AesUtils.encrypt(requestJson.toString(), AZTPDFSignSDK.getServicLicense().getAesSecretkey());
                String debugInfo = "as-->" + AesUtils.decrypt(textJa, AZTPDFSignSDK.getServicLicense().getAesSecretkey());
                // The string names the remote method; PostInfoUtils combines it with the
                // ciphertext and the next call produces the signed query string.
                String postUrlInfo = PostInfoUtils.getPostUrlInfo("get.eseal.byuseridandsignpwd", textJa);
                String postInfoSign = PostInfoUtils.getPostInfoSign(postUrlInfo);
                // "0001" is the sentinel for a failed signing step; it is returned as is so
                // onPostExecute can tell it apart from a network failure.
                if (postInfoSign.equals("0001")) {
                    return postInfoSign;
                }
                // The signed info is appended after "?" to the service URL, so the whole request
                // travels in the query string.
                String result = HttpHelper.request(str + "?" + postInfoSign, null);
                // TextUtils.isEmpty covers both null and "", so either kind of empty reply becomes
                // null and later the request-error message.
                if (TextUtils.isEmpty(result)) {
                    return null;
                }
                // A reply that is not JSON, or lacks a "response" key, throws JSONException here
                // and ends in the catch below with null.
                JSONObject jsonObject = new JSONObject(result);
                String response = jsonObject.getString("response");
                return AesUtils.decrypt(response, AZTPDFSignSDK.getServicLicense().getAesSecretkey());
            } catch (
                    JSONException e) {
                e.printStackTrace();
                return null;
            }
        }

        /**
         * Runs on the main thread, so the callback may touch UI directly.
         */
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if (TextUtils.isEmpty(result)) {
                seSealTestInterface.getResult(false, "数据请求错误", null);
                return;
            }
            if (result.equals("0001")) {
                seSealTestInterface.getResult(false, "签名验签失败", null);
                return;
            } else {
                // Success here only means a non-empty decrypted reply; a reply carrying a non-zero
                // code still reaches the callback as true with the raw text.
                seSealTestInterface.getResult(true, "", result);
                return;
            }
        }
    }

    /**
     * Starts the scan-based seal lookup; with a null callback it returns without starting
     * anything, and the null is still stored in seScanInterface.
     */
    public static void getSEScan(String user_id, String user_name, String seal_type, GetSEScanInterface getSEScanInterface) {
        seScanInterface = getSEScanInterface;
        if (seScanInterface == null) {
            return;
        }
        // The three arguments go straight to the task, which maps them by position, not by
        // parameter name.
        new ScanKeyGetSealAsyn().execute(user_id, user_name, seal_type);
    }

    /**
     * Background half of getSEScan; it reads the service URL itself instead of receiving it as
     * argument 0.
     */
    static class ScanKeyGetSealAsyn extends AsyncTask<String, Void, String> {
        protected String doInBackground(String... paramVarArgs) {
            try {
                String str = AZTPDFSignSDK.getServicLicense().getServiceUrl();
                JSONObject requestJson = new JSONObject();
                // Index 0 (the user_id parameter) is sent as random_key, index 1 (user_name) as
                // account and index 2 (seal_type) as pswd.
                requestJson.put("random_key", paramVarArgs[0]);
                requestJson.put("account", paramVarArgs[1]);
                requestJson.put("pswd", paramVarArgs[2]);
                // A fresh UUID is generated for every request, so no two scan requests carry the
                // same uuid.
                requestJson.put("uuid", NormalUtils.generateUUID());
                String textJa = AesUtils.encrypt(requestJson.toString(), AZTPDFSignSDK.getServicLicense().getAesSecretkey());
                String debugInfo = "as-->" + AesUtils.decrypt(textJa, AZTPDFSignSDK.getServicLicense().getAesSecretkey());
                String postUrlInfo = PostInfoUtils.getPostUrlInfo("sweep.saveqrcodeTokenAndCheck", textJa);
                String postInfoSign = PostInfoUtils.getPostInfoSign(postUrlInfo);
                if (postInfoSign.equals("0001")) {
                    return postInfoSign;
                }
                String result = HttpHelper.request(str + "?" + postInfoSign, null);
                if (TextUtils.isEmpty(result)) {
                    return null;
                }
                JSONObject jsonObject = new JSONObject(result);
                String response = jsonObject.getString("response");
                return AesUtils.decrypt(response, AZTPDFSignSDK.getServicLicense().getAesSecretkey());
            } catch (
                    JSONException e) {
                e.printStackTrace();
                return null;
            }
        }

        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Parsing happens on the main thread; any JSONException, such as a missing code or
            // sub_msg key, becomes a false callback carrying the exception text.
            try {
                if (TextUtils.isEmpty(result)) {
                    seScanInterface.getResult(false, "数据请求错误", null);
                    return;
                }
                if (result.equals("0001")) {
                    seScanInterface.getResult(false, "签名验签失败", null);
                    return;
                }
                String resultInfo = "sweep.saveqrcodeTokenAndCheck-->" + result;
                JSONObject jsonObject = new JSONObject(result);
                String code = jsonObject.getString("code");
                String sub_msg = jsonObject.getString("sub_msg");
                // The server code is compared as a string, so only the exact text "0" counts as
                // success.
                if (code.equals("0")) {
                    // On this endpoint the seal array sits under "sealList"; the ID-based lookups
                    // below read "list" instead.
                    String sealList = jsonObject.getString("sealList");
                    Gson gson = new Gson();
                    // Gson needs the TypeToken to keep the element type; a plain List.class would
                    // give maps instead of SESealBean objects.
                    List<SESealBean> list = gson.fromJson(sealList, new TypeToken<List<SESealBean>>() {
                    }.getType());
                    // A successful code with an empty array is still reported as a failure, e.g.
                    // code "0" with sealList [] gives false and the fixed no-seal message.
                    if (list.size() == 0) {
                        seScanInterface.getResult(false, "此用户暂无印模", null);
                        return;
                    } else {
                        seScanInterface.getResult(true, sub_msg, list);
                        return;
                    }
                } else {
                    seScanInterface.getResult(false, sub_msg, null);
                    return;
                }
            } catch (JSONException e) {
                e.printStackTrace();
                seScanInterface.getResult(false, e.toString(), null);
                return;
            }
        }
    }

    /**
     * Background half of getSECerts; request building and reply handling follow the same steps as
     * IdGetTestSealAsyn but against the certificate method name.
     */
    static class GetSECertsAsyn extends AsyncTask<String, Void, String> {
        protected String doInBackground(String... paramVarArgs) {
            try {
                String str = paramVarArgs[0];
                JSONObject requestJson = new JSONObject();
                requestJson.put("user_id", paramVarArgs[1]);
                requestJson.put("sign_pwd", paramVarArgs[2]);
                String textJa = AesUtils.encrypt(requestJson.toString(), AZTPDFSignSDK.getServicLicense().getAesSecretkey());
                String debugInfo = "as-->" + AesUtils.decrypt(textJa, AZTPDFSignSDK.getServicLicense().getAesSecretkey());
                // Remote method for looking up certificate files by account and sign password.
                String postUrlInfo = PostInfoUtils.getPostUrlInfo("get.certpfx.accountAndSignpwd", textJa);
                String postInfoSign = PostInfoUtils.getPostInfoSign(postUrlInfo);
                if (postInfoSign.equals("0001")) {
                    return postInfoSign;
                }
                String result = HttpHelper.request(str + "?" + postInfoSign, null);
                if (TextUtils.isEmpty(result)) {
                    return null;
                }
                JSONObject jsonObject = new JSONObject(result);
                String response = jsonObject.getString("response");
                return AesUtils.decrypt(response, AZTPDFSignSDK.getServicLicense().getAesSecretkey());
            } catch (
                    JSONException e) {
                e.printStackTrace();
                return null;
            }
        }

        /**
         * Turns the decrypted reply into a list of SECertsBean, or a failure message.
         */
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                if (TextUtils.isEmpty(result)) {
                    seCertsInterface.getResult(false, "数据请求错误", null);
                    return;
                }
                if (result.equals("0001")) {
                    seCertsInterface.getResult(false, "签名验签失败", null);
                    return;
                }
                JSONObject jsonObject = new JSONObject(result);
                String code = jsonObject.getString("code");
                String sub_msg = jsonObject.getString("sub_msg");
                if (code.equals("0")) {
                    // Certificates arrive under "certList"; the key must match exactly or
                    // getString throws and the catch reports the exception text.
                    String certList = jsonObject.getString("certList");
                    Gson gson = new Gson();
                    List<SECertsBean> list = gson.fromJson(certList, new TypeToken<List<SECertsBean>>() {
                    }.getType());
                    // As with seals, code "0" with an empty array becomes a false result with a
                    // fixed no-certificate message.
                    if (list.size() == 0) {
                        seCertsInterface.getResult(false, "此用户暂无证书", null);
                        return;
                    } else {
                        // On success the message is an empty string rather than sub_msg, unlike
                        // the seal lookups.
                        seCertsInterface.getResult(true, "", list);
                        return;
                    }
                } else {
                    seCertsInterface.getResult(false, sub_msg, null);
                    return;
                }
            } catch (JSONException e) {
                e.printStackTrace();
                seCertsInterface.getResult(false, e.toString(), null);
                return;
            }
        }
    }

    /**
     * Sends the seal chosen after a scan together with the sign password; a null callback means
     * nothing is started.
     */
    public static void getSEScanTosign(String token, String account, String sealcode, String sign_pswd, String hash_msg, GetSEScanTosignInterface getSEScanTosignInterface) {
        seScanTosignInterface = getSEScanTosignInterface;
        if (seScanTosignInterface == null) {
            return;
        }
        // Five positional arguments; ScanKeyGetTosignSealAsyn reads them as indexes 0 to 4 in this
        // exact order.
        new ScanKeyGetTosignSealAsyn().execute(token, account, sealcode, sign_pswd, hash_msg);
    }

    /**
     * Background half of getSEScanTosign; only code and sub_msg of the reply are used.
     */
    static class ScanKeyGetTosignSealAsyn extends AsyncTask<String, Void, String> {
        protected String doInBackground(String... paramVarArgs) {
            try {
                String str = AZTPDFSignSDK.getServicLicense().getServiceUrl();
                JSONObject requestJson = new JSONObject();
                // Mapping: token goes to random_key, account to account, sealcode to seal_code,
                // sign_pswd to sign_pswd, and hash_msg (index 4) is sent under the key uuid.
                requestJson.put("random_key", paramVarArgs[0]);
                requestJson.put("account", paramVarArgs[1]);
                requestJson.put("seal_code", paramVarArgs[2]);
                requestJson.put("sign_pswd", paramVarArgs[3]);
                requestJson.put("uuid", paramVarArgs[4]);
                String textJa = AesUtils.encrypt(requestJson.toString(), AZTPDFSignSDK.getServicLicense().getAesSecretkey());
                String debugInfo = "as-->" + AesUtils.decrypt(textJa, AZTPDFSignSDK.getServicLicense().getAesSecretkey());
                // Remote method that selects the seal and checks the sign password in one request.
                String postUrlInfo = PostInfoUtils.getPostUrlInfo("sweep.selectSealAndCheckSignPwd", textJa);
                String postInfoSign = PostInfoUtils.getPostInfoSign(postUrlInfo);
                if (postInfoSign.equals("0001")) {
                    return postInfoSign;
                }
                String result = HttpHelper.request(str + "?" + postInfoSign, null);
                if (TextUtils.isEmpty(result)) {
                    return null;
                }
                JSONObject jsonObject = new JSONObject(result);
                String response = jsonObject.getString("response");
                return AesUtils.decrypt(response, AZTPDFSignSDK.getServicLicense().getAesSecretkey());
            } catch (
                    JSONException e) {
                e.printStackTrace();
                return null;
            }
        }

        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                if (TextUtils.isEmpty(result)) {
                    seScanTosignInterface.getResult(false, "数据请求错误", null);
                    return;
                }
                if (result.equals("0001")) {
                    seScanTosignInterface.getResult(false, "签名验签失败", null);
                    return;
                }
                JSONObject jsonObject = new JSONObject(result);
                String code = jsonObject.getString("code");
                String sub_msg = jsonObject.getString("sub_msg");
                if (code.equals("0")) {
                    // Success passes an empty string as data, so callers can only rely on the flag
                    // and sub_msg.
                    seScanTosignInterface.getResult(true, sub_msg, "");
                    return;
                } else {
                    seScanTosignInterface.getResult(false, sub_msg, null);
                    return;
                }
            } catch (JSONException e) {
                e.printStackTrace();
                seScanTosignInterface.getResult(false, e.toString(), null);
                return;
            }
        }
    }

    /**
     * Background half of getSESeal; it sends the same request as IdGetTestSealAsyn but parses the
     * reply into seal objects.
     */
    static class IdGetSealAsyn extends AsyncTask<String, Void, String> {
        protected String doInBackground(String... paramVarArgs) {
            try {
                String str = paramVarArgs[0];
                JSONObject requestJson = new JSONObject();
                requestJson.put("user_id", paramVarArgs[1]);
                requestJson.put("sign_pwd", paramVarArgs[2]);
                String textJa = AesUtils.encrypt(requestJson.toString(), AZTPDFSignSDK.getServicLicense().getAesSecretkey());
                String debugInfo = "as-->" + AesUtils.decrypt(textJa, AZTPDFSignSDK.getServicLicense().getAesSecretkey());
                // Same remote method as the test-seal task, so both see identical replies and
                // differ only in how onPostExecute treats them.
                String postUrlInfo = PostInfoUtils.getPostUrlInfo("get.eseal.byuseridandsignpwd", textJa);
                String postInfoSign = PostInfoUtils.getPostInfoSign(postUrlInfo);
                if (postInfoSign.equals("0001")) {
                    return postInfoSign;
                }
                String result = HttpHelper.request(str + "?" + postInfoSign, null);
                if (TextUtils.isEmpty(result)) {
                    return null;
                }
                JSONObject jsonObject = new JSONObject(result);
                String response = jsonObject.getString("response");
                return AesUtils.decrypt(response, AZTPDFSignSDK.getServicLicense().getAesSecretkey());
            } catch (
                    JSONException e) {
                e.printStackTrace();
                return null;
            }
        }

        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                if (TextUtils.isEmpty(result)) {
                    seSealInterface.getResult(false, "数据请求错误", null);
                    return;
                }
                if (result.equals("0001")) {
                    seSealInterface.getResult(false, "签名验签失败", null);
                    return;
                }
                String resultInfo = "get.eseal.byuseridandsignpwd-->" + result;
                JSONObject jsonObject = new JSONObject(result);
                String code = jsonObject.getString("code");
                String sub_msg = jsonObject.getString("sub_msg");
                if (code.equals("0")) {
                    // This endpoint returns seals under "list", not "sealList"; a reply without
                    // that key throws and ends in the catch.
                    String sealList = jsonObject.getString("list");
                    Gson gson = new Gson();
                    List<SESealBean> list = gson.fromJson(sealList, new TypeToken<List<SESealBean>>() {
                    }.getType());
                    // Example: code "0" and list [] gives false with the fixed no-seal message;
                    // code "0" and two entries gives true, sub_msg and two SESealBean objects.
                    if (list.size() == 0) {
                        seSealInterface.getResult(false, "此用户暂无印模", null);
                        return;
                    } else {
                        seSealInterface.getResult(true, sub_msg, list);
                        return;
                    }
                } else {
                    seSealInterface.getResult(false, sub_msg, null);
                    return;
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // No return follows because this is the last statement of the method.
                seSealInterface.getResult(false, e.toString(), null);
            }
        }
    }

    /**
     * Background half of getIdNumberSESeal; the endpoint and request keys differ from
     * IdGetSealAsyn but the reply handling is the same.
     */
    static class IdNumberGetSealAsyn extends AsyncTask<String, Void, String> {
        protected String doInBackground(String... paramVarArgs) {
            try {
                String str = paramVarArgs[0];
                JSONObject requestJson = new JSONObject();
                // Only the name goes through ResponseParser.encodeBase64Utf8. idno and seal_type are sent as given.
                requestJson.put("name", ResponseParser.encodeBase64Utf8(paramVarArgs[1]));
                // Indexes 2 and 3 carry idNumber and sealType, in the order set by
                // getIdNumberSESeal.
                requestJson.put("idno", paramVarArgs[2]);
                requestJson.put("seal_type", paramVarArgs[3]);
                String textJa = AesUtils.encrypt(requestJson.toString(), AZTPDFSignSDK.getServicLicense().getAesSecretkey());
                String debugInfo = "as-->" + AesUtils.decrypt(textJa, AZTPDFSignSDK.getServicLicense().getAesSecretkey());
                // Remote method that looks up seals by name and identity number.
                String postUrlInfo = PostInfoUtils.getPostUrlInfo("get.eseal.bynameAndidnoAndtoken", textJa);
                String postInfoSign = PostInfoUtils.getPostInfoSign(postUrlInfo);
                String postInfoText = "postInfo-->" + postInfoSign;
                // A signing failure stops the task before any network call and reaches the
                // callback as the signing-failure message.
                if (postInfoSign.equals("0001")) {
                    return postInfoSign;
                }
                String urlText = "url-->" + str;
                String result = HttpHelper.request(str + "?" + postInfoSign, null);
                if (TextUtils.isEmpty(result)) {
                    return null;
                }
                String resultText = "result-->" + result;
                JSONObject jsonObject = new JSONObject(result);
                String response = jsonObject.getString("response");
                // The decrypted text is the task result; onPostExecute parses it as the seal-list
                // JSON.
                String decrypt = AesUtils.decrypt(response, AZTPDFSignSDK.getServicLicense().getAesSecretkey());
                String responseText = "response-->" + decrypt;
                return decrypt;
            } catch (
                    JSONException e) {
                e.getMessage();
                e.printStackTrace();
                return null;
            }
        }

        /**
         * Same mapping as IdGetSealAsyn.onPostExecute, writing to the shared seSealInterface slot.
         */
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                if (TextUtils.isEmpty(result)) {
                    seSealInterface.getResult(false, "数据请求错误", null);
                    return;
                }
                if (result.equals("0001")) {
                    seSealInterface.getResult(false, "签名验签失败", null);
                    return;
                }
                String resultInfo = "get.eseal.bynameAndidnoAndtoken-->" + result;
                JSONObject jsonObject = new JSONObject(result);
                String code = jsonObject.getString("code");
                String sub_msg = jsonObject.getString("sub_msg");
                if (code.equals("0")) {
                    // Like IdGetSealAsyn, this reply keeps its seals under "list".
                    String sealList = jsonObject.getString("list");
                    Gson gson = new Gson();
                    List<SESealBean> list = gson.fromJson(sealList, new TypeToken<List<SESealBean>>() {
                    }.getType());
                    if (list.size() == 0) {
                        seSealInterface.getResult(false, "此用户暂无印模", null);
                        return;
                    } else {
                        seSealInterface.getResult(true, sub_msg, list);
                        return;
                    }
                } else {
                    seSealInterface.getResult(false, sub_msg, null);
                    return;
                }
            } catch (JSONException e) {
                e.printStackTrace();
                seSealInterface.getResult(false, e.toString(), null);
            }
        }
    }


    //移动端下载签名证书
    public static void downloadMobileCert(String p10, String keyPassword, String orgId, String deviceId, DownloadMobileCertInterface down) {
        // Argument order is [URL, user_id, deviceId, p10, keyPassword, orgId]; e.g. p10 "P",
        // keyPassword "K", orgId "O", deviceId "D" gives strings[2]="D", strings[3]="P",
        // strings[4]="K", strings[5]="O".
        downloadMobileCertInterface = down;
        new DownloadMobileCertAsyn().execute(new String[]{AZTPDFSignSDK.getServicLicense().getServiceUrl(),
                AZTPDFSignSDK.getSignCert().getSignCertContent().getUser_id(), deviceId, p10, keyPassword, orgId});
    }

    //移动端获取印模
    public static void getMobileSeal(String deviceId, GetMobileSealInterface get) {
        // Queries the seals bound to this account and device; the account comes from the
        // sign-certificate configuration, not from a parameter.
        mobileSealInterface = get;
        new GetMobileSealAsyn().execute(new String[]{AZTPDFSignSDK.getServicLicense().getServiceUrl(),
                AZTPDFSignSDK.getSignCert().getSignCertContent().getUser_id(), deviceId});
    }

    //移动端获取签名印模图片及证书
    public static void getMobileSignInfo(String deviceId, String sealCode, GetMobileSignInfoInterface get) {
        // Array order is [URL, user_id, deviceId, sealCode], read by GetMobileSignInfoAsyn at
        // indexes 0 to 3.
        mobileSignInfoInterface = get;
        new GetMobileSignInfoAsyn().execute(new String[]{AZTPDFSignSDK.getServicLicense().getServiceUrl(),
                AZTPDFSignSDK.getSignCert().getSignCertContent().getUser_id(), deviceId, sealCode});
    }


    /**
     * Background half of downloadMobileCert; on success it hands back four fields of the reply as
     * a map.
     */
    static class DownloadMobileCertAsyn extends AsyncTask<String, Void, String> {
        protected String doInBackground(String... strings) {
            try {
                String postURL = strings[0];
                JSONObject jsonObj = new JSONObject();
                jsonObj.put("account", strings[1]);
                // p10 is read from index 3 and deviceId from index 2, matching the array built in
                // downloadMobileCert, not the order of the puts.
                jsonObj.put("p10", strings[3]);
                jsonObj.put("deviceId", strings[2]);
                // userType is read from the configuration at run time and put as its own type,
                // whereas GetMobileSealAsyn converts it to a string first.
                jsonObj.put("userType", AZTPDFSignSDK.getSignCert().getSignCertContent().getUser_type());
                jsonObj.put("keyPassword", strings[4]);
                jsonObj.put("orgId", strings[5]);
                // renewal is always sent as the text "0".
                jsonObj.put("renewal", "0");
                String authString = AesUtils.encrypt(jsonObj.toString(), AZTPDFSignSDK.getServicLicense().getAesSecretkey());
                String debugInfo = "as-->" + AesUtils.decrypt(authString, AZTPDFSignSDK.getServicLicense().getAesSecretkey());
                // Remote method for downloading the mobile certificate.
                String postUrlInfo = PostInfoUtils.getPostUrlInfo("account.mobileCert.download.cert", authString);
                String postInfoSign = PostInfoUtils.getPostInfoSign(postUrlInfo);
                if (postInfoSign.equals("0001")) {
                    return postInfoSign;
                }
                String request = HttpHelper.request(postURL + "?" + postInfoSign, null);
                if (TextUtils.isEmpty(request)) {
                    return null;
                }
                JSONObject jsonObject = new JSONObject(request);
                String response = jsonObject.getString("response");
                return AesUtils.decrypt(response, AZTPDFSignSDK.getServicLicense().getAesSecretkey());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Reached only after a JSONException, which onPostExecute then reports as the
            // request-error message.
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            if (TextUtils.isEmpty(s)) {
                downloadMobileCertInterface.getResult(false, "数据请求错误", null);
                return;
            }
            if (s.equals("0001")) {
                downloadMobileCertInterface.getResult(false, "签名验签失败", null);
                return;
            }
            // The empty and "0001" checks sit outside the try because they cannot throw; only JSON
            // parsing needs the catch.
            try {
                JSONObject jsonObject = new JSONObject(s);
                String code = jsonObject.getString("code");
                String sub_msg = jsonObject.getString("sub_msg");
                if (code.equals("0")) {
                    // All four fields are required; if any is missing getString throws and the
                    // callback gets false with the exception message.
                    String dataType = jsonObject.getString("dataType");
                    String signCert = jsonObject.getString("signCert");
                    String certId = jsonObject.getString("certId");
                    String associaterId = jsonObject.getString("associaterId");
                    // The map keys repeat the reply's field names, so callers read dataType,
                    // signCert, certId and associaterId under those exact strings.
                    HashMap<String, String> downCertHashMap = new HashMap<>();
                    downCertHashMap.put("dataType", dataType);
                    downCertHashMap.put("signCert", signCert);
                    downCertHashMap.put("certId", certId);
                    downCertHashMap.put("associaterId", associaterId);
                    downloadMobileCertInterface.getResult(true, sub_msg, downCertHashMap);
                    return;
                } else {
                    downloadMobileCertInterface.getResult(false, sub_msg, null);
                    return;
                }
            } catch (JSONException e) {
                e.printStackTrace();
                downloadMobileCertInterface.getResult(false, e.getMessage(), null);
            }
        }
    }

    /**
     * Background half of getMobileSeal; on success it returns a non-empty list of
     * SEMobileSealBean.
     */
    static class GetMobileSealAsyn extends AsyncTask<String, Void, String> {
        protected String doInBackground(String... strings) {
            try {
                String postURL = strings[0];
                JSONObject jsonObj = new JSONObject();
                jsonObj.put("account", strings[1]);
                // Appending "" stores userType as a JSON string whatever its declared type.
                jsonObj.put("userType", AZTPDFSignSDK.getSignCert().getSignCertContent().getUser_type() + "");
                jsonObj.put("deviceId", strings[2]);
                String authString = AesUtils.encrypt(jsonObj.toString(), AZTPDFSignSDK.getServicLicense().getAesSecretkey());
                String debugInfo = "as-->" + AesUtils.decrypt(authString, AZTPDFSignSDK.getServicLicense().getAesSecretkey());
                // Remote method for listing the mobile seals of an account on a device.
                String postUrlInfo = PostInfoUtils.getPostUrlInfo("account.mobileCert.inquire.cert", authString);
                String postInfoSign = PostInfoUtils.getPostInfoSign(postUrlInfo);
                if (postInfoSign.equals("0001")) {
                    return postInfoSign;
                }
                String request = HttpHelper.request(postURL + "?" + postInfoSign, null);
                if (TextUtils.isEmpty(request)) {
                    return null;
                }
                JSONObject jsonObject = new JSONObject(request);
                String response = jsonObject.getString("response");
                return AesUtils.decrypt(response, AZTPDFSignSDK.getServicLicense().getAesSecretkey());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            if (TextUtils.isEmpty(s)) {
                mobileSealInterface.getResult(false, "数据请求错误", null);
                return;
            }
            if (s.equals("0001")) {
                mobileSealInterface.getResult(false, "签名验签失败", null);
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject(s);
                String code = jsonObject.getString("code");
                String sub_msg = jsonObject.getString("sub_msg");
                if (code.equals("0")) {
                    // Mobile seals come under "sealList", like the scan lookup.
                    String sealList = jsonObject.getString("sealList");
                    Gson gson = new Gson();
                    List<SEMobileSealBean> lists = gson.fromJson(sealList, new TypeToken<List<SEMobileSealBean>>() {
                    }.getType());
                    // An empty array is reported as failure with the fixed no-seal message, so a
                    // true callback always carries at least one seal.
                    if (lists.size() == 0) {
                        mobileSealInterface.getResult(false, "此用户暂无印模", null);
                        return;
                    }
                    mobileSealInterface.getResult(true, sub_msg, lists);
                    return;
                } else {
                    mobileSealInterface.getResult(false, sub_msg, null);
                    return;
                }
            } catch (JSONException e) {
                e.printStackTrace();
                mobileSealInterface.getResult(false, e.getMessage(), null);
            }
        }
    }

    /**
     * Background half of getMobileSignInfo; the whole decrypted reply becomes one
     * SEMobileCertBean.
     */
    static class GetMobileSignInfoAsyn extends AsyncTask<String, Void, String> {
        protected String doInBackground(String... strings) {
            try {
                String postURL = strings[0];
                JSONObject jsonObj = new JSONObject();
                jsonObj.put("account", strings[1]);
                jsonObj.put("deviceId", strings[2]);
                jsonObj.put("sealCode", strings[3]);
                String authString = AesUtils.encrypt(jsonObj.toString(), AZTPDFSignSDK.getServicLicense().getAesSecretkey());
                String debugInfo = "as-->" + AesUtils.decrypt(authString, AZTPDFSignSDK.getServicLicense().getAesSecretkey());
                // Remote method that returns the seal image and certificate for one sealCode.
                String postUrlInfo = PostInfoUtils.getPostUrlInfo("account.mobileCert.signature.cert", authString);
                String postInfoSign = PostInfoUtils.getPostInfoSign(postUrlInfo);
                if (postInfoSign.equals("0001")) {
                    return postInfoSign;
                }
                String request = HttpHelper.request(postURL + "?" + postInfoSign, null);
                if (TextUtils.isEmpty(request)) {
                    return null;
                }
                JSONObject jsonObject = new JSONObject(request);
                String response = jsonObject.getString("response");
                return AesUtils.decrypt(response, AZTPDFSignSDK.getServicLicense().getAesSecretkey());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            if (TextUtils.isEmpty(s)) {
                mobileSignInfoInterface.getResult(false, "数据请求错误", null);
                return;
            }
            if (s.equals("0001")) {
                mobileSignInfoInterface.getResult(false, "签名验签失败", null);
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject(s);
                String code = jsonObject.getString("code");
                String sub_msg = jsonObject.getString("sub_msg");
                if (code.equals("0")) {
                    Gson gson = new Gson();
                    // Gson reads the entire decrypted reply, code and sub_msg included, so
                    // SEMobileCertBean fields map straight onto top-level reply keys.
                    SEMobileCertBean ldmb = gson.fromJson(s, new TypeToken<SEMobileCertBean>() {
                    }.getType());
                    mobileSignInfoInterface.getResult(true, sub_msg, ldmb);
                    return;
                } else {
                    mobileSignInfoInterface.getResult(false, sub_msg, null);
                    return;
                }
            } catch (JSONException e) {
                e.printStackTrace();
                mobileSignInfoInterface.getResult(false, e.getMessage(), null);
            }
        }
    }

    //下载论证书回调
    public interface DownloadMobileCertInterface {

        /**
         * On success map holds the four keys set in DownloadMobileCertAsyn; on any failure it is
         * null and msg holds the reason.
         */
        void getResult(boolean isSuccess, String msg, HashMap<String, String> map);
    }

    //获取印模回调
    public interface GetMobileSealInterface {

        /**
         * lists is non-null and non-empty only when isSuccess is true; every failure passes null.
         */
        void getResult(boolean isSuccess, String msg, List<SEMobileSealBean> lists);
    }

    //获取签名图片和证书回调
    public interface GetMobileSignInfoInterface {

        /**
         * ldmb is the whole decrypted reply as a bean on success and null otherwise.
         */
        void getResult(boolean isSuccess, String msg, SEMobileCertBean ldmb);
    }

    public interface GetSECertsInterface {

        /**
         * certsBeans is a non-empty list on success, with msg empty; on failure it is null.
         */
        void getResult(boolean isSuccess, String msg, List<SECertsBean> certsBeans);
    }

    public interface GetSEScanInterface {

        /**
         * sealBeans is non-empty on success with sub_msg as msg; failures pass null.
         */
        void getResult(boolean isSuccess, String msg, List<SESealBean> sealBeans);
    }

    public interface GetSEScanTosignInterface {

        /**
         * On success msgData is always the empty string; on failure it is null.
         */
        void getResult(boolean isSuccess, String msg, String msgData);
    }

    public interface GetSESealInterface {

        /**
         * Shared by getSESeal and getIdNumberSESeal; a configuration error is reported through it
         * synchronously, before any request.
         */
        void getResult(boolean isSuccess, String msg, List<SESealBean> sealBeans);
    }

    public interface GetSESealTestInterface {

        /**
         * data is the decrypted reply text, unparsed, whenever it is non-empty and not the
         * signing-failure sentinel.
         */
        void getResult(boolean isSuccess, String msg, String data);
    }
}
