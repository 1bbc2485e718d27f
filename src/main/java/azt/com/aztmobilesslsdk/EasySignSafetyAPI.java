/*
 * Provides static entry points for device-key and certificate operations: signing, encryption,
 * decryption, digests, certificate query, apply and revoke, and a QR scan-to-sign flow. Each
 * public call usually clears shared static state through reset, stores its activity, request and
 * callback in static fields, and validates input. It then either computes synchronously through
 * CryptoEngine, or starts a worker thread that calls CertService and posts the raw response to
 * messageHandler, which parses it and invokes the stored callback. Signing, decryption with a
 * certificate, certificate lookup and certificate application first run initDeviceKey, which loads
 * the stored device private key, requests permissions and fetches the signing certificate. Steps
 * gated by permissions resume in onRequestPermissionsResult, so the host activity must forward its
 * permission results, and starting another operation clears fields an earlier one may still read.
 */
package azt.com.aztmobilesslsdk;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import azt.com.scan.MobileSSIDMipcaActivityCapture;

import cert.client.callback.ApplyCertCallback;
import cert.client.callback.AuthcSignCallback;
import cert.client.callback.CertCallback;
import cert.client.callback.CertListCallback;
import cert.client.callback.DecryptCallback;
import cert.client.callback.DecryptDataCallback;
import cert.client.callback.DeviceIdCallback;
import cert.client.callback.DeviceKeyCallback;
import cert.client.callback.DigestCallback;
import cert.client.callback.EncryptCallback;
import cert.client.callback.EncryptDataCallback;
import cert.client.callback.InitKeyCallback;
import cert.client.callback.LoadCertCallback;
import cert.client.callback.P7SignCallback;
import cert.client.callback.RevokeCertCallback;
import cert.client.callback.ScanCallback;
import cert.client.callback.SignCallback;
import cert.client.callback.VerifyCallback;

import app.sign.CertInfo;
import app.sign.SignRequestData;
import app.sign.SignResponse;

import cert.client.Codec;
import cert.client.CertPrefs;
import cert.client.CertService;
import cert.client.DeviceInfo;
import cert.client.GsonUtil;
import cert.client.HttpClient2;
import cert.client.TimeUtil;
import util.net.JsonConverter;
import cert.client.util.permission.request.PermissionRequester;
import cert.client.util.permission.request.PermissionRequesterFactory;
import cert.client.util.permission.result.PermissionResultFactory;
import cert.client.util.permission.result.PermissionResultHandler;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All members are static, so the class holds at most one set of per-operation state at a time;
 * callers never create instances.
 */
public class EasySignSafetyAPI {

    // 错误码
    // 0000:处理成功
    // 1001:网络错误
    // 1010:数据有误
    // 1020:设备授权失败
    // 2002:Key初始化失败
    // 2010:设备密钥加载失败
    // 2020:设备密钥验证失败
    // 3010:证书加载失败
    // 3003:此类型证书不存在
    // 3004:已存在可用证书
    // 4010:数据签名失败
    // 4020:验证签名失败
    // 5010:加密数据失败
    // 5020:解密数据失败
    // 5030:数据做摘要失败

    private static final int REQ_INIT_KEY = 1;
    /**
     * Permission request codes; onRequestPermissionsResult matches the code it receives against
     * these to decide which step to resume or which callback gets the denial.
     */
    private static final int REQ_CERT_LIST = 3;
    private static final int REQ_REVOKE_CERT = 4;
    private static final int REQ_DEVICE_ID = 5;
    private static final int REQ_SCAN = 6;

    /**
     * Message.what values that tag which worker result messageHandler is processing; each is
     * paired with its own Bundle key holding the raw server response.
     */
    private static final int INIT_KEY_MSG = 1001;
    private static final int APPLY_CERT_MSG = 1002;
    private static final int CERT_LIST_MSG = 1003;
    private static final int REVOKE_CERT_MSG = 1004;
    private static final int AUTHC_SIGN_MSG = 1005;

    /**
     * Created once in the static initializer below and used by every permission check and result
     * in this class.
     */
    static PermissionRequester permissionRequester;
    static PermissionResultHandler permissionResultHandler;

    /**
     * Device private key string, either loaded from CertPrefs for the current user id or produced
     * by applyCertRequest; passed into the CryptoEngine sign and decrypt calls and cleared by
     * reset.
     */
    private static String deviceKey;

    /**
     * Request of the current operation; worker threads and messageHandler read it after the public
     * call has returned, and the scan flow overwrites its content, length and hash type.
     */
    private static SignRequestData easySignParams;

    /**
     * One stored callback per operation; after reset only the callback assigned by the current
     * call is non-null, and the handler and permission result paths call whichever one their
     * request code names.
     */
    private static InitKeyCallback initKeyCallback;
    private static ApplyCertCallback applyCertCallback;
    private static CertListCallback certListCallback;
    private static RevokeCertCallback revokeCertCallback;
    private static SignCallback signCallback;
    private static P7SignCallback p7SignCallback;
    private static DeviceKeyCallback deviceKeyCallback;
    private static EncryptCallback encryptCallback;
    private static DecryptCallback decryptCallback;
    private static CertCallback certCallback;
    private static DigestCallback digestCallback;
    private static EncryptDataCallback symmetricEncryptCallback;
    private static DecryptDataCallback decryptDataCallback;
    private static VerifyCallback verifyCallback;
    private static LoadCertCallback loadCertCallback;
    private static DeviceIdCallback deviceIdCallback;
    private static AuthcSignCallback authcSignCallback;
    /**
     * While true, reset keeps authcSignCallback, because authcSignPdf calls signData, which calls
     * reset before the signing result arrives.
     */
    private static boolean authcSignPending;

    /**
     * Registered only during a scan flow and unregistered by notifyScanResult; scanResult keeps
     * the raw scanned text so SubmitSignTask can return it on success.
     */
    private static ScanReceiver scanReceiver;
    private static ScanCallback scanCallback;
    /**
     * Context for receiver registration, scanner launch and the CertService and CertPrefs calls;
     * reset sets it to null, so each public call assigns it again.
     */
    private static Activity currentActivity;
    private static String scanResult;

    /**
     * A Handler built with the no-argument constructor binds to the looper of the thread that
     * initializes this class, so every callback below is delivered on that thread.
     */
    static Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Each case reads the response under its own key; an empty result means the
            // CertService call returned nothing and is reported as network error 1001.
            switch (msg.what) {
                case INIT_KEY_MSG: {
                    String result = msg.getData().getString("InitKey_result");
                    if (TextUtils.isEmpty(result)) {
                        initKeyCallback.getResult(false, null, "网络请求错误", "1001");
                        break;
                    }
                    // Server code "0" is success, "1" maps to 1010, "2" to 3001 and "3" to 3002;
                    // applyCert treats 3001 and 3002 as a reason to request a new certificate.
                    SignResponse signCertMap = GsonUtil.getInstance().fromJson(result, SignResponse.class);
                    String errMsg = Codec.decodeMessage(signCertMap.getMessage());
                    if (signCertMap.getCode().equals("0")) {
                        ArrayList<String> signCert = new ArrayList<>();
                        // Key data, certificate and algorithm are all required, because later
                        // steps index into the list built from them.
                        if (TextUtils.isEmpty(signCertMap.getData().getKeyData()) || TextUtils.isEmpty(signCertMap.getData().getCertAlgm())
                                || TextUtils.isEmpty(signCertMap.getData().getCertData())) {
                            initKeyCallback.getResult(false, null, "数据获取有误", "1010");
                            break;
                        }
                        // Order fixes the indices callers rely on: 0 is key data, 1 certificate
                        // data, 2 algorithm name; getCertificate reads 1 and 2, applyCert reads 2,
                        // decryptWithCert uses 0 and 2.
                        signCert.add(signCertMap.getData().getKeyData());
                        signCert.add(signCertMap.getData().getCertData());
                        signCert.add(signCertMap.getData().getCertAlgm());
                        // An empty deviceKey means CertPrefs had no key stored for this user id;
                        // applyCert reacts to code 2010 by generating and applying for a new key.
                        if (TextUtils.isEmpty(deviceKey)) {
                            initKeyCallback.getResult(false, null, "设备密钥加载失败", "2010");
                            break;
                        }
                        // Signs the user id bytes with sign type 1 as a check that the stored
                        // private key works with the fetched certificate; a first element of "0"
                        // marks success, anything else yields 2020.
                        ArrayList<String> retMap = CryptoEngine.p7Sign(
                                deviceKey, easySignParams.getUserId().getBytes(),
                                easySignParams.getUserId().getBytes().length, 1, signCert);
                        if (retMap != null && retMap.get(0).equals("0")) {
                            initKeyCallback.getResult(true, signCert, "", "0000");
                        } else {
                            initKeyCallback.getResult(false, null, "设备密钥验证失败", "2020");
                        }
                    } else if (signCertMap.getCode().equals("1")) {
                        initKeyCallback.getResult(false, null, errMsg, "1010");
                    } else if (signCertMap.getCode().equals("2")) {
                        initKeyCallback.getResult(false, null, errMsg, "3001");
                    } else if (signCertMap.getCode().equals("3")) {
                        initKeyCallback.getResult(false, null, errMsg, "3002");
                    }
                    break;
                }
                case APPLY_CERT_MSG: {
                    String result = msg.getData().getString("ApplyCert_result");
                    if (TextUtils.isEmpty(result)) {
                        applyCertCallback.getResult("1001", "网络请求错误", null);
                        break;
                    }
                    // The apply-certificate response carries its text under "message", while the
                    // list, revoke and authentication responses use "msg".
                    String code = GsonUtil.getInstance().getValue(result, "code").toString();
                    String message = GsonUtil.getInstance().getValue(result, "message").toString();
                    if (code.equals("0")) {
                        // Persists the key generated in applyCertRequest under the user id so
                        // later initDeviceKey calls load it; if saving fails the call reports 2010
                        // even though the server accepted the request.
                        if (CertPrefs.saveFirstPrivateKey(
                                currentActivity, easySignParams.getUserId(), deviceKey)) {
                            applyCertCallback.getResult("0000", "", null);
                        } else {
                            applyCertCallback.getResult("2010", "设备密钥加载失败", null);
                        }
                    } else {
                        applyCertCallback.getResult("1010", Codec.decodeMessage(message), null);
                    }
                    break;
                }
                case CERT_LIST_MSG: {
                    String result = msg.getData().getString("GetCertList_result");
                    if (TextUtils.isEmpty(result)) {
                        certListCallback.getResult("1001", "网络请求错误", null);
                        break;
                    }
                    String code = GsonUtil.getInstance().getValue(result, "code").toString();
                    String message = GsonUtil.getInstance().getValue(result, "msg").toString();
                    if (code.equals("0")) {
                        // The "data" value is turned back into a JSON string and parsed as a list
                        // of CertInfo; the anonymous TypeToken subclass keeps the generic element
                        // type for Gson.
                        String certDetail = GsonUtil.getInstance().getValue(result, "data").toString();
                        Gson gson = new Gson();
                        List<CertInfo> userList = gson.fromJson(certDetail, new com.google.gson.reflect.TypeToken<List<CertInfo>>() {
                        }.getType());
                        certListCallback.getResult("0000", "", userList);
                    } else if (code.equals("500")) {
                        certListCallback.getResult("1000", message, null);
                    } else {
                        certListCallback.getResult("1010", message, null);
                    }
                    break;
                }
                // Same mapping as the certificate list: "0" to 0000, "500" to 1000, anything else
                // to 1010.
                case REVOKE_CERT_MSG: {
                    String result = msg.getData().getString("RevokeCert_result");
                    if (TextUtils.isEmpty(result)) {
                        revokeCertCallback.getResult("1001", "网络请求错误", null);
                        break;
                    }
                    String code = GsonUtil.getInstance().getValue(result, "code").toString();
                    String message = GsonUtil.getInstance().getValue(result, "msg").toString();
                    if (code.equals("0")) {
                        revokeCertCallback.getResult("0000", "", null);
                    } else if (code.equals("500")) {
                        revokeCertCallback.getResult("1000", message, null);
                    } else {
                        revokeCertCallback.getResult("1010", message, null);
                    }
                    break;
                }
                // Result of authcSign, mapped the same way; no data is returned on success.
                case AUTHC_SIGN_MSG: {
                    String result = msg.getData().getString("AuthcSign_result");
                    if (TextUtils.isEmpty(result)) {
                        authcSignCallback.getResult("1001", "网络请求错误", null);
                        break;
                    }
                    String code = GsonUtil.getInstance().getValue(result, "code").toString();
                    String message = GsonUtil.getInstance().getValue(result, "msg").toString();
                    if (code.equals("0")) {
                        authcSignCallback.getResult("0000", "", null);
                    } else if (code.equals("500")) {
                        authcSignCallback.getResult("1000", message, null);
                    } else {
                        authcSignCallback.getResult("1010", message, null);
                    }
                    break;
                }
            }
        }
    };

    static {
        // Runs once at class initialization, so every entry point can use the requester and
        // handler without null checks.
        permissionRequester = PermissionRequesterFactory.create();
        permissionResultHandler = PermissionResultFactory.create();
    }

    /**
     * Produces a p7 signature of the request content with the device key. After input checks it
     * runs initDeviceKey; on success it signs with the returned key, certificate and algorithm
     * list and answers 0000 with a JSON object holding "p7Data". Init failures pass their code and
     * message through unchanged.
     */
    public static void signData(final Activity activity, final SignRequestData signParams, final SignCallback callback) {
        reset();
        currentActivity = activity;
        easySignParams = signParams;
        signCallback = callback;
        // Sign type 0 and zero content length are treated as missing input and rejected with 1010
        // before any key or network work.
        if (!hasRequiredFields(signParams) || (signParams.getContent() == null) ||
                (easySignParams.getContentLength() == 0) || (signParams.getSignType() == 0)) {
            callback.getResult("1010", "传入数据有误", null);
            return;
        }
        initDeviceKey(activity, signParams, new InitKeyCallback() {
            @Override
            public void getResult(boolean tag, ArrayList<String> retMap, String msg, String code) {
                if (tag) {
                    ArrayList<String> retData = CryptoEngine.p7Sign(deviceKey, easySignParams.getContent(),
                            easySignParams.getContentLength(), easySignParams.getSignType(), retMap);
                    // The first element of the CryptoEngine result is a status, where "0" means
                    // success and the second element holds the signature.
                    if (!retData.get(0).equals("0")) {
                        signCallback.getResult("4010", "数据签名失败", null);
                    } else {
                        Map<String, Object> map = new HashMap<>();
                        map.put("p7Data", retData.get(1));
                        signCallback.getResult("0000", "", JsonConverter.mapToString(map));
                    }
                } else {
                    signCallback.getResult(code, msg, null);
                }
            }
        });
    }

    /**
     * The five connection and identity fields that network-backed operations need; params must not
     * be null because each getter is called directly.
     */
    private static boolean hasRequiredFields(SignRequestData params) {
        return !TextUtils.isEmpty(params.getServiceUrl()) &&
                !TextUtils.isEmpty(params.getUserId()) &&
                !TextUtils.isEmpty(params.getAccout()) &&
                !TextUtils.isEmpty(params.getPassword()) &&
                !TextUtils.isEmpty(params.getVersion());
    }

    /**
     * Used only by encryptData: content must be present with non-zero length, and key1 and iv must
     * be non-empty.
     */
    private static boolean hasKeyFields(SignRequestData params) {
        return params.getContent() != null &&
                params.getContentLength() != 0 &&
                !TextUtils.isEmpty(params.getKey1()) &&
                !TextUtils.isEmpty(params.getIv());
    }

    /**
     * Returns the device id; when permissions are not yet available the lookup continues from
     * onRequestPermissionsResult under REQ_DEVICE_ID.
     */
    public static void getDeviceId(final Activity activity, final DeviceIdCallback callback) {
        reset();
        currentActivity = activity;
        deviceIdCallback = callback;
        // A true return is taken to mean the permissions are already held, so the step runs now;
        // false leaves the continuation to the permission result callback.
        if (requestBasicPermissions(activity, REQ_DEVICE_ID)) {
            fetchDeviceId();
        }
    }

    /**
     * Returns the current user's certificate and its algorithm name as JSON with keys "certData"
     * and "certAlgm", taken from indices 1 and 2 of the initDeviceKey list; ScanReceiver uses the
     * algorithm to choose a hash type.
     */
    public static void getCertificate(final Activity activity, final SignRequestData signParams, final CertCallback callback) {
        reset();
        currentActivity = activity;
        easySignParams = signParams;
        certCallback = callback;
        if (!hasRequiredFields(signParams)) {
            callback.getResult("1010", "传入数据有误", null);
            return;
        }
        initDeviceKey(activity, signParams, new InitKeyCallback() {
            @Override
            public void getResult(boolean tag, ArrayList<String> retMap, String msg, String code) {
                if (tag) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("certData", retMap.get(1));
                    map.put("certAlgm", retMap.get(2));
                    certCallback.getResult("0000", "", JsonConverter.mapToString(map));
                } else {
                    certCallback.getResult(code, msg, null);
                }
            }
        });
    }

    /**
     * Reads currentActivity, so a caller must have set it; an empty id is reported as 1010.
     */
    private static void fetchDeviceId() {
        String deviceId = DeviceInfo.getDeviceId(currentActivity);
        if (TextUtils.isEmpty(deviceId)) {
            deviceIdCallback.getResult("1010", "设备id获取失败", null);
        } else {
            deviceIdCallback.getResult("0000", "", deviceId);
        }
    }

    /**
     * Hashes the content synchronously with the requested hash type; hash type 0 and empty content
     * are rejected, and a non-"0" status from hashData yields 5030.
     */
    public static void digest(final Activity activity, final SignRequestData signParams, final DigestCallback callback) {
        reset();
        currentActivity = activity;
        easySignParams = signParams;
        digestCallback = callback;
        if (signParams.getContent() == null || signParams.getContentLength() == 0
                || signParams.getHashType() == 0) {
            callback.getResult("1010", "传入数据有误", null);
            return;
        }
        String[] ret = CryptoEngine.hashData(signParams.getContent(), signParams.getContentLength(), signParams.getHashType());
        if (ret[0].equals("0")) {
            callback.getResult("0000", "", ret[1]);
        } else {
            callback.getResult("5030", "数据做摘要失败", null);
        }
    }

    /**
     * Listens for the action the scanner activity broadcasts; from API 33 a runtime receiver needs
     * an export flag, and RECEIVER_NOT_EXPORTED limits it to broadcasts from this app.
     */
    private static void registerScanReceiver() {
        scanReceiver = new ScanReceiver();
        IntentFilter scanFilter = new IntentFilter();
        scanFilter.addAction("MipcaActivityCapture_function");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            currentActivity.registerReceiver(scanReceiver, scanFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            currentActivity.registerReceiver(scanReceiver, scanFilter);
        }
    }

    /**
     * Shared first stage for operations that need the device key: stores the request and the
     * caller's InitKeyCallback in static fields, loads the saved key, then fetches the signing
     * certificate once permissions allow; the result arrives in the INIT_KEY_MSG case.
     */
    private static void initDeviceKey(final Activity activity, final SignRequestData signParams, final InitKeyCallback initKeyCallback) {
        easySignParams = signParams;
        EasySignSafetyAPI.initKeyCallback = initKeyCallback;
        if (!TextUtils.isEmpty(signParams.getUserId())) {
            // The loaded key may be empty when nothing was saved for this user; that is not
            // checked here but after the certificate arrives, where it becomes code 2010.
            deviceKey = CertPrefs.getFirstPrivateKey(activity, signParams.getUserId());
            if (requestBasicPermissions(activity, REQ_INIT_KEY)) {
                initKey(activity);
            }
        } else {
            initKeyCallback.getResult(false, null, "传入参数有误", "1010");
        }
    }

    /**
     * The host activity must forward its permission results here. Granted requests resume the step
     * stored under the request code; denials report 1020 to that operation's callback. Both paths
     * read static state set by the call that asked for permissions.
     */
    public static void onRequestPermissionsResult(final Activity activity, int reqCode, String[] perms, int[] results) {
        if (permissionResultHandler.handleResult(activity, perms, results)) {
            if (reqCode == REQ_INIT_KEY) {
                initKey(activity);
            } else if (reqCode == REQ_CERT_LIST) {
                getCertList();
            } else if (reqCode == REQ_REVOKE_CERT) {
                revokeCertAsync();
            } else if (reqCode == REQ_DEVICE_ID) {
                fetchDeviceId();
            } else if (reqCode == REQ_SCAN) {
                // The receiver is registered before the scanner starts so its result broadcast
                // cannot arrive with nobody listening.
                registerScanReceiver();
                launchScanner();
            }
        } else {
            if (reqCode == REQ_INIT_KEY) {
                initKeyCallback.getResult(false, null, "设备授权失败", "1020");
            } else if (reqCode == REQ_CERT_LIST) {
                certListCallback.getResult("1020", "设备授权失败", null);
            } else if (reqCode == REQ_REVOKE_CERT) {
                revokeCertCallback.getResult("1020", "设备授权失败", null);
            } else if (reqCode == REQ_DEVICE_ID) {
                deviceIdCallback.getResult("1020", "设备授权失败", null);
            } else if (reqCode == REQ_SCAN) {
                notifyScanResult("1020", "设备授权失败", null);
            }
        }
    }

    /**
     * Sends the scanned view id and a timestamp to the service URL through PdfHashTask; a
     * JSONException can only come from building the request and is reported as 1010.
     */
    private static void fetchPdfHash(String serviceUrl, String viewId, String timestamp) {
        try {
            JSONObject json = new JSONObject();
            json.put("viewId", viewId);
            json.put("aztStamp", timestamp);
            // H5PDF接口
            PdfHashTask task = new PdfHashTask();
            task.execute(serviceUrl, json.toString());
        } catch (JSONException e) {
            notifyScanResult("1010", "数据解析异常", null);
            e.printStackTrace();
        }
    }

    /**
     * Adds camera and vibrate to the basic set, since the scan flow opens the camera scanner.
     */
    private static boolean requestScanPermissions(Activity activity, int reqCode) {
        String[] permissions = new String[]{
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.VIBRATE,
        };
        return permissionRequester.requestPermissions(activity, permissions, reqCode);
    }

    /**
     * Phone state and storage permissions used by every permission-gated operation other than
     * scanning.
     */
    private static boolean requestBasicPermissions(Activity activity, int reqCode) {
        String[] permissions = new String[]{
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
        };
        return permissionRequester.requestPermissions(activity, permissions, reqCode);
    }

    /**
     * Clears per-operation fields before each public call. scanCallback, scanReceiver and
     * scanResult are left alone, so the scan flow survives the reset inside its nested
     * getCertificate and signWithCert calls. authcSignCallback is kept while a business-id signing
     * is pending.
     */
    private static void reset() {
        easySignParams = null;
        applyCertCallback = null;
        initKeyCallback = null;
        certListCallback = null;
        revokeCertCallback = null;
        signCallback = null;
        p7SignCallback = null;
        deviceKey = null;
        currentActivity = null;
        encryptCallback = null;
        decryptCallback = null;
        certCallback = null;
        digestCallback = null;
        symmetricEncryptCallback = null;
        decryptDataCallback = null;
        verifyCallback = null;
        loadCertCallback = null;
        deviceIdCallback = null;
        if (!authcSignPending) {
            authcSignCallback = null;
        }
    }

    /**
     * Revokes the user's certificate through a worker thread once permissions allow; the result
     * arrives in the REVOKE_CERT_MSG case.
     */
    public static void revokeCert(final Activity activity, final SignRequestData signParams, final RevokeCertCallback callback) {
        reset();
        currentActivity = activity;
        easySignParams = signParams;
        revokeCertCallback = callback;
        if (hasRequiredFields(signParams)) {
            if (requestBasicPermissions(currentActivity, REQ_REVOKE_CERT)) {
                revokeCertAsync();
            }
        } else {
            callback.getResult("1010", "传入数据有误", null);
        }
    }

    /**
     * Verifies a signature against the content without any device key or activity; the signed
     * value is converted with Codec.toBytes, and a null conversion is treated as bad input.
     */
    public static void verifySign(final SignRequestData signParams, final VerifyCallback callback) {
        reset();
        easySignParams = signParams;
        verifyCallback = callback;
        if (signParams.getContent() == null || signParams.getSignedValue() == null ||
                signParams.getContentLength() == 0) {
            callback.getResult("1010", "传入数据有误", null);
            return;
        }
        byte[] signBytes = Codec.toBytes(easySignParams.getSignedValue());
        if (signBytes == null) {
            callback.getResult("1010", "传入数据有误", null);
        } else {
            boolean tag = CryptoEngine.verifySignature(easySignParams.getContent(),
                    easySignParams.getContentLength(), signBytes, signBytes.length);
            if (tag) {
                callback.getResult("0000", "", null);
            } else {
                callback.getResult("4020", "验证签名失败", null);
            }
        }
    }

    /**
     * Starts the scan-to-sign chain: permissions, receiver registration and scanner launch, then
     * ScanReceiver, getCertificate, fetchPdfHash, PdfHashTask, signWithCert, submitSign and
     * SubmitSignTask. Every outcome reaches the caller through notifyScanResult.
     */
    public static void scanToSign(final Activity activity, final SignRequestData signParams, final ScanCallback callback) {
        reset();
        currentActivity = activity;
        scanCallback = callback;
        easySignParams = signParams;
        if (hasRequiredFields(signParams)) {
            if (requestScanPermissions(activity, REQ_SCAN)) {
                registerScanReceiver();
                launchScanner();
            }
        } else {
            notifyScanResult("1010", "传入数据有误", null);
        }
    }

    /**
     * Decrypts synchronously: encrypt type 1 uses decryptSm, 2 uses decryptRsa, and any other type
     * leaves the result null, which reports 5020. The value 400 is rejected earlier as bad input.
     */
    public static void decryptData(final Activity activity, final SignRequestData signParams, final DecryptDataCallback callback) {
        reset();
        currentActivity = activity;
        easySignParams = signParams;
        decryptDataCallback = callback;
        if (signParams.getEncryptionValue() == null || easySignParams.getEncryptType() == 400
                || TextUtils.isEmpty(signParams.getKey1()) || TextUtils.isEmpty(signParams.getIv())) {
            callback.getResult("1010", "传入数据有误", null);
            return;
        }
        byte[] encBytes = Codec.toBytes(signParams.getEncryptionValue());
        if (encBytes == null) {
            callback.getResult("1010", "传入数据有误", null);
            return;
        }
        String[] ret = null;
        if (easySignParams.getEncryptType() == 1) {
            ret = CryptoEngine.decryptSm(encBytes, encBytes.length);
        } else if (easySignParams.getEncryptType() == 2) {
            ret = CryptoEngine.decryptRsa(encBytes, encBytes.length);
        }
        if (ret == null || !ret[0].equals("0")) {
            callback.getResult("5020", "解密数据失败", null);
        } else {
            // A successful status with empty plaintext still counts as failure 5020, with the
            // empty value passed along.
            if (TextUtils.isEmpty(ret[1])) {
                callback.getResult("5020", "解密数据失败", ret[1]);
            } else {
                callback.getResult("0000", "", ret[1]);
            }
        }
    }

    /**
     * Encrypts synchronously with the same type selection as decryptData: 1 uses encryptSm, 2 uses
     * encryptRsa, and any other type ends in 5010 because no result is produced.
     */
    public static void encryptData(final Activity activity, final SignRequestData signParams, final EncryptDataCallback callback) {
        reset();
        currentActivity = activity;
        easySignParams = signParams;
        symmetricEncryptCallback = callback;
        if (!hasKeyFields(signParams) || easySignParams.getEncryptType() == 400) {
            callback.getResult("1010", "传入数据有误", null);
            return;
        }
        String[] ret = null;
        if (easySignParams.getEncryptType() == 1) {
            ret = CryptoEngine.encryptSm(signParams.getContent(), signParams.getContentLength());
        } else if (easySignParams.getEncryptType() == 2) {
            ret = CryptoEngine.encryptRsa(signParams.getContent(), signParams.getContentLength());
        }
        if (ret == null || !ret[0].equals("0")) {
            callback.getResult("5010", "加密数据失败", null);
        } else {
            callback.getResult("0000", "", ret[1]);
        }
    }

    /**
     * Generates a fresh key pair for the requested algorithm. Element 0 becomes deviceKey, which
     * APPLY_CERT_MSG saves after the server accepts. Element 1 is the op mode, and the key derived
     * from both is sent to CertService.applyCert on a worker thread. Any generation failure
     * reports 2011.
     */
    private static void applyCertRequest() {
        String[] keyPair = CryptoEngine.generateKeyPair(easySignParams.getCertAlgm());
        if (keyPair != null) {
            deviceKey = keyPair[0];
            final String opMode = keyPair[1];
            final String devKey = CryptoEngine.deriveKey(keyPair[0], opMode);
            if (devKey != null) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Message msg = messageHandler.obtainMessage();
                        msg.what = APPLY_CERT_MSG;
                        Bundle data = new Bundle();
                        String result = CertService.applyCert(currentActivity, easySignParams, devKey, opMode);
                        data.putString("ApplyCert_result", result);
                        msg.setData(data);
                        messageHandler.sendMessage(msg);
                    }
                }).start();
            } else {
                applyCertCallback.getResult("2011", "设备密钥加载失败", null);
            }
        } else {
            applyCertCallback.getResult("2011", "设备密钥加载失败", null);
        }
    }

    /**
     * Sends the business id and its p7 signature to the server off the main thread; the response
     * is handled in the AUTHC_SIGN_MSG case.
     */
    private static void authcSign(final String businessId, final String p7Data) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message msg = messageHandler.obtainMessage();
                msg.what = AUTHC_SIGN_MSG;
                Bundle data = new Bundle();
                String result = CertService.authCert(easySignParams, businessId, p7Data);
                data.putString("AuthcSign_result", result);
                msg.setData(data);
                messageHandler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * Network query on a worker thread; the handler's CERT_LIST_MSG case turns the response into a
     * list of CertInfo.
     */
    private static void getCertList() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message msg = messageHandler.obtainMessage();
                msg.what = CERT_LIST_MSG;
                Bundle data = new Bundle();
                String result = CertService.queryCertList(currentActivity, easySignParams);
                data.putString("GetCertList_result", result);
                msg.setData(data);
                messageHandler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * CryptoEngine must initialize before the certificate is fetched; if it fails, initKeyCallback
     * gets 2002 without any network call.
     */
    private static void initKey(final Context context) {
        if (CryptoEngine.initialize(context)) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Message msg = messageHandler.obtainMessage();
                    msg.what = INIT_KEY_MSG;
                    Bundle data = new Bundle();
                    String result = CertService.getSignCert(context, easySignParams);
                    data.putString("InitKey_result", result);
                    msg.setData(data);
                    messageHandler.sendMessage(msg);
                }
            }).start();
        } else {
            initKeyCallback.getResult(false, null, "key初始化失败", "2002");
        }
    }

    /**
     * Package-level accessor for the current device key, which is null after reset until an
     * operation loads or generates one.
     */
    static String getDeviceKey() {
        return deviceKey;
    }

    /**
     * Applies for a new certificate for certAlgm 0 or 1, with any other value answering 3003. If
     * initDeviceKey finds a usable certificate of the requested kind it answers 3004; otherwise
     * applyCertRequest runs. For example, certAlgm 0 with an existing "RSA" certificate matches
     * neither check, so a new application is sent.
     */
    public static void applyCert(final Activity activity, final SignRequestData signParams, final ApplyCertCallback callback) {
        reset();
        easySignParams = signParams;
        applyCertCallback = callback;
        currentActivity = activity;
        if ((signParams.getCertAlgm() != 0) && (signParams.getCertAlgm() != 1)) {
            callback.getResult("3003", "此类型证书不存在", null);
            return;
        }
        if (!hasRequiredFields(easySignParams)) {
            applyCertCallback.getResult("1010", "传入数据有误", null);
            return;
        }

        initDeviceKey(activity, signParams, new InitKeyCallback() {
            @Override
            public void getResult(boolean tag, ArrayList<String> retMap, String msg, String code) {
                if (tag) {
                    if (retMap.get(2).equals("RSA") && (easySignParams.getCertAlgm() == 1)) {
                        applyCertCallback.getResult("3004", "已存在可用证书", null);
                    } else if (retMap.get(2).equals("SM2") && (easySignParams.getCertAlgm() == 0)) {
                        applyCertCallback.getResult("3004", "已存在可用证书", null);
                    } else {
                        applyCertRequest();
                    }
                } else {
                    // These init failures mean no usable key or certificate exists: 3001 and 3002
                    // from the server, 2010 for no saved key and 2020 for a failed key check, so a
                    // new key is generated and applied for; other codes are passed back.
                    if (code.equals("3001") || code.equals("3002") || code.equals("2010") || code.equals("2020")) {
                        applyCertRequest();
                    } else {
                        applyCertCallback.getResult(code, msg, null);
                    }
                }
            }
        });
    }

    /**
     * Creates a key pair without touching shared state: there is no reset, and the local deviceKey
     * shadows the static field. Element 2 of the generated array is replaced by the derived key,
     * so generateKeyPair must return at least three elements.
     */
    public static void generateDeviceKey(Activity activity, int certAlgm, DeviceKeyCallback callback) {
        currentActivity = activity;
        if (CryptoEngine.initialize(activity)) {
            String[] keys = CryptoEngine.generateKeyPair(certAlgm);
            if (keys != null) {
                String deviceKey = CryptoEngine.deriveKey(keys[0], keys[1]);
                if (deviceKey != null) {
                    keys[2] = deviceKey;
                    callback.getResult(true, "", keys);
                } else {
                    callback.getResult(false, "设备密钥创建失败", null);
                }
            } else {
                callback.getResult(false, "设备密钥创建失败", null);
            }
        } else {
            callback.getResult(false, "设备初始化失败", null);
        }
    }

    /**
     * Decrypts data with the user's device key and the key data and algorithm that initDeviceKey
     * returns; a missing encryption value is rejected before any permission or network work.
     */
    public static void decryptWithCert(final Activity activity, final SignRequestData signParams, final DecryptCallback callback) {
        reset();
        currentActivity = activity;
        easySignParams = signParams;
        decryptCallback = callback;
        if (!hasRequiredFields(signParams)) {
            callback.getResult("1010", "传入数据有误", null);
            return;
        }
        if (signParams.getEncryptionValue() == null) {
            callback.getResult("1010", "签名数据不能为空", null);
            return;
        }
        deviceKey = CertPrefs.getFirstPrivateKey(activity, signParams.getUserId());
        initDeviceKey(activity, signParams, new InitKeyCallback() {
            @Override
            public void getResult(boolean tag, ArrayList<String> retMap, String msg, String code) {
                if (tag) {
                    byte[] encBytes = Codec.toBytes(signParams.getEncryptionValue());
                    // Index 0 of the init list is the key data and index 2 the algorithm name,
                    // both needed alongside deviceKey to pick the decryption.
                    String[] ret = CryptoEngine.decryptWithAlg(deviceKey, retMap.get(0), encBytes, encBytes.length, retMap.get(2));
                    if (ret[0].equals("0")) {
                        if (TextUtils.isEmpty(ret[1])) {
                            decryptCallback.getResult("5020", "解密数据失败", null);
                        } else {
                            decryptCallback.getResult("0000", "", ret[1]);
                        }
                    } else {
                        decryptCallback.getResult("5020", "解密数据失败", null);
                    }
                } else {
                    decryptCallback.getResult(code, msg, null);
                }
            }
        });
    }

    /**
     * Encrypts content with a certificate the caller supplies, so no device key or initDeviceKey
     * step is needed; certAlgm 0 selects "SM2", 1 selects "RSA", and other values including 400
     * are rejected with 1010.
     */
    public static void encryptWithCert(Activity activity, SignRequestData signParams, EncryptCallback callback) {
        reset();
        currentActivity = activity;
        easySignParams = signParams;
        encryptCallback = callback;
        if (!hasRequiredFields(signParams) || signParams.getContent() == null ||
                signParams.getContentLength() == 0 || signParams.getCertAlgm() == 400 ||
                signParams.getCertBaseStr() == null) {
            callback.getResult("1010", "传入数据有误", null);
            return;
        }
        if (easySignParams.getCertAlgm() != 0 && easySignParams.getCertAlgm() != 1) {
            callback.getResult("1010", "传入数据有误", null);
            return;
        }
        String certAlgm = "SM2";
        if (easySignParams.getCertAlgm() != 0) {
            certAlgm = "RSA";
        }
        String[] ret = CryptoEngine.encryptWithAlg(Codec.toBytes(signParams.getCertBaseStr()), signParams.getContent(), signParams.getContentLength(), certAlgm);
        if (ret[0].equals("0")) {
            callback.getResult("0000", "", ret[1]);
        } else {
            callback.getResult("5010", "数据加密失败", null);
        }
    }

    /**
     * Same flow as signData but signs with an explicit hash type through p7SignWithHash;
     * PdfHashTask uses it to sign the downloaded document hash.
     */
    public static void signWithCert(final Activity activity, final SignRequestData signParams, final P7SignCallback callback) {
        reset();
        currentActivity = activity;
        easySignParams = signParams;
        p7SignCallback = callback;
        if (!hasRequiredFields(signParams) || easySignParams.getContent() == null ||
                (easySignParams.getContentLength() == 0) || (easySignParams.getHashType() == 0)) {
            callback.getResult("1010", "传入数据有误", null);
            return;
        }
        initDeviceKey(currentActivity, signParams, new InitKeyCallback() {
            @Override
            public void getResult(boolean tag, ArrayList<String> retMap, String msg, String code) {
                if (tag) {
                    ArrayList<String> retData = CryptoEngine.p7SignWithHash(deviceKey, easySignParams.getContent(),
                            easySignParams.getContentLength(), easySignParams.getHashType(), retMap);
                    if (!retData.get(0).equals("0")) {
                        p7SignCallback.getResult("4010", "数据签名失败", null);
                    } else {
                        Map<String, Object> map = new HashMap<>();
                        map.put("p7Data", retData.get(1));
                        p7SignCallback.getResult("0000", "", JsonConverter.mapToString(map));
                    }
                } else {
                    p7SignCallback.getResult(code, msg, null);
                }
            }
        });
    }

    /**
     * Parses a certificate without any device key; certAlgm -1 or any value above 5 is rejected,
     * so for example 3 is accepted and 6 is not, and a null parse result reports 3010.
     */
    public static void loadCert(String certBase, int certAlgm, LoadCertCallback callback) {
        reset();
        loadCertCallback = callback;
        if (TextUtils.isEmpty(certBase) || (certAlgm == -1) || (certAlgm > 5)) {
            callback.getResult("1010", "传入数据有误", null);
            return;
        }
        String ret = CryptoEngine.parseCert(Codec.toBytes(certBase), certAlgm);
        if (ret == null) {
            callback.getResult("3010", "证书加载失败", null);
        } else {
            callback.getResult("0000", "", ret);
        }
    }

    /**
     * Fixed version string returned to the caller; it does not change at runtime.
     */
    public static String getVersion() {
        final String sdkVersion = "1.0";
        return sdkVersion;
    }

    /**
     * Posts the signed result of a scan flow: params[0] is the URL and params[1] the JSON body,
     * encoded with Codec before sending and decoded on return. A "CODE" of "0" ends the flow with
     * 0000 and the raw scanned text.
     */
    static class SubmitSignTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {
            // 1 url
            // 2 数据
            String jsonString = params[1];
            String encodeData = Codec.encode(jsonString);
            String retJsonCon = HttpClient2.post(params[0], encodeData);
            return retJsonCon;
        }

        @Override
        protected void onPostExecute(String result) {
            if (TextUtils.isEmpty(result)) {
                notifyScanResult("1001", "网络请求错误", null);
            } else {
                try {
                    String data = Codec.decode(result);
                    JSONObject jsonObject = new JSONObject(data);
                    String code = jsonObject.getString("CODE");
                    String msg = jsonObject.getString("MSG");
                    if (code.equals("0")) {
                        notifyScanResult("0000", "", scanResult);
                    } else {
                        notifyScanResult("1010", msg, null);
                    }
                } catch (JSONException e) {
                    notifyScanResult("1010", "数据解析异常", null);
                    e.printStackTrace();
                }
                super.onPostExecute(result);
            }
        }
    }

    /**
     * Fetches the document hash for a scanned view id. On "CODE" "0" it reads viewId, returnUrl
     * and pdfHash, a nested JSON string holding HASHSM3 and HASH256. It picks one by the hash
     * type, signs it with signWithCert and submits the signature to returnUrl.
     */
    static class PdfHashTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {
            // 1 url
            // 2 数据
            String jsonString = params[1];
            String encodeData = Codec.encode(jsonString);
            String retJsonCon = HttpClient2.post(params[0], encodeData);
            return retJsonCon;
        }

        @Override
        protected void onPostExecute(String contents) {
            if (TextUtils.isEmpty(contents)) {
                notifyScanResult("1001", "网络请求错误", null);
            } else {
                try {
                    String data = Codec.decode(contents);
                    JSONObject jsonObject = new JSONObject(data);
                    String msg = jsonObject.getString("MSG");
                    if (jsonObject.getString("CODE").equals("0")) {
                        final String viewId = jsonObject.getString("viewId");
                        final String returnUrl = jsonObject.getString("returnUrl");
                        final String pdfHash = jsonObject.getString("pdfHash");
                        JSONObject hashObject = new JSONObject(pdfHash);
                        String hashVal;
                        // ScanReceiver set hash type 4 when the certificate algorithm is SM2 and 3
                        // otherwise, so the SM3 hash pairs with an SM2 certificate.
                        if (easySignParams.getHashType() == 4) {
                            hashVal = hashObject.getString("HASHSM3");
                        } else {
                            hashVal = hashObject.getString("HASH256");
                        }
                        byte[] hashData = Codec.toBytes(hashVal);
                        // The decoded hash replaces the request content and length, so the
                        // signature covers the document hash rather than the document.
                        easySignParams.setContent(hashData);
                        easySignParams.setContentLength(hashData.length);
                        // signWithCert calls reset, but the arguments are read before it runs and
                        // reset leaves scanCallback untouched, so the scan flow can still report
                        // through notifyScanResult.
                        signWithCert(currentActivity, easySignParams, new P7SignCallback() {
                            @Override
                            public void getResult(String code, String msg, String data) {
                                if (code.equals("0000")) {
                                    String p7Data = GsonUtil.getInstance().getValue(data, "p7Data").toString();
                                    submitSign(returnUrl, p7Data, viewId);
                                } else {
                                    notifyScanResult(code, msg, data);
                                }
                            }
                        });
                    } else {
                        notifyScanResult("1010", msg, null);
                    }
                } catch (JSONException e) {
                    notifyScanResult("1010", "数据解析异常", null);
                    e.printStackTrace();
                }
            }
            super.onPostExecute(contents);
        }
    }

    /**
     * Builds the submission body with the signature, view id, type "1" and the current timestamp,
     * then posts it through SubmitSignTask to the URL returned by the hash service.
     */
    private static void submitSign(final String serviceUrl, final String sign,
                                   final String viewId) {
        try {
            // 签名数据
            JSONObject sourceJson = new JSONObject();
            sourceJson.put("signData", sign);
            sourceJson.put("viewId", viewId);
            sourceJson.put("type", "1");
            sourceJson.put("aztStamp", TimeUtil.currentTimestamp());
            SubmitSignTask task = new SubmitSignTask();
            task.execute(serviceUrl, sourceJson.toString());

        } catch (JSONException e) {
            notifyScanResult("1010", "数据解析异常", null);
            e.printStackTrace();
        }
    }

    /**
     * Runs the revoke request off the main thread and hands the raw response to messageHandler
     * under REVOKE_CERT_MSG.
     */
    private static void revokeCertAsync() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message msg = messageHandler.obtainMessage();
                msg.what = REVOKE_CERT_MSG;
                Bundle data = new Bundle();
                String result = CertService.revokeCert(easySignParams);
                data.putString("RevokeCert_result", result);
                msg.setData(data);
                messageHandler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * Receives the scanner's result broadcast. A false "Flag" extra means the user cancelled, and
     * only text containing the pdfHash path is handled. For "X/H5PDF/pdfShow/pdfHash/42", viewId
     * is "42" and serviceUrl is "X/H5PDF/pdfShow/pdfHash".
     */
    public static class ScanReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            boolean tag = intent.getBooleanExtra("Flag", false);
            if (tag) {
                scanResult = intent.getStringExtra("MipcaActivityCapture_result");
                if (!TextUtils.isEmpty(scanResult) &&
                        scanResult.contains("/H5PDF/pdfShow/pdfHash/")) {
                    final String viewId = scanResult.substring(
                            scanResult.lastIndexOf("/") + 1, scanResult.length());
                    // The timestamp is captured when the scan arrives and sent as "aztStamp" with
                    // the hash request.
                    final String timestamp = TimeUtil.currentTimestamp();
                    final String serviceUrl = scanResult.substring(0, scanResult.lastIndexOf("/"));

                    // The arguments are evaluated before getCertificate calls reset, so the
                    // current activity and request carry over into the nested call.
                    EasySignSafetyAPI.getCertificate(
                            currentActivity, easySignParams, new CertCallback() {
                                @Override
                                public void getResult(String code, String msg, String data) {
                                    if (code.equals("0000")) {
                                        String algm = GsonUtil.getInstance().getValue(
                                                data, "certAlgm").toString();
                                        if (algm.equals("SM2")) {
                                            easySignParams.setHashType(4);
                                        } else {
                                            easySignParams.setHashType(3);
                                        }
                                        fetchPdfHash(serviceUrl, viewId, timestamp);
                                    } else {
                                        notifyScanResult(code, msg, data);
                                    }
                                }
                            });
                } else {
                    // Unsupported scan content ends the flow with code 0001 and returns the raw
                    // text so the caller can handle it.
                    notifyScanResult("0001", "数据格式不支持", scanResult);
                }
            } else {
                notifyScanResult("1010", "用户取消扫码", null);
            }
        }
    }

    /**
     * Starts the scanner activity with the current request in its extras, so SignRequestData must
     * be Serializable; the scanner reports back through the broadcast ScanReceiver listens for.
     */
    private static void launchScanner() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("EasySignSafetyObject", easySignParams);
        intent.putExtras(bundle);
        intent.setClass(currentActivity, MobileSSIDMipcaActivityCapture.class);
        currentActivity.startActivity(intent);
    }

    /**
     * Delivers a scan outcome to the caller; once a receiver is registered, the first delivery
     * clears the callback and unregisters the receiver, so later calls in the same flow are
     * ignored.
     */
    private static void notifyScanResult(String code, String desc, String data) {
        if (scanCallback != null) {
            scanCallback.getResult(code, desc, data);
            if (scanReceiver != null) {
                scanCallback = null;
                currentActivity.unregisterReceiver(scanReceiver);
                scanReceiver = null;
            }
        }
    }

    /**
     * Signs the text "businessId:" followed by the content, using sign type 1, then sends the
     * business id and signature to the server. For content "A1" the signed bytes are
     * "businessId:A1".
     */
    private static void authcSignPdf(final Activity activity, final SignRequestData signParams,
                                     final AuthcSignCallback callback) {
        reset();
        authcSignCallback = callback;
        // Set after this method's own reset, so the reset inside signData keeps authcSignCallback
        // until the signing result arrives.
        authcSignPending = true;
        final String businessId = new String(signParams.getContent());
        if ((signParams.getContent() == null) || (signParams.getContentLength() == 0)) {
            callback.getResult("1010", "传入数据有误", null);
        } else {
            String content = "businessId:" + new String(signParams.getContent());
            content = content.trim();
            byte[] contentBytes = content.getBytes();
            signParams.setContent(contentBytes);
            signParams.setContentLength(contentBytes.length);
            signParams.setSignType(1);
            signData(activity, signParams, new SignCallback() {
                @Override
                public void getResult(String code, String desc, String data) {
                    // Cleared when signing completes so the next reset frees the callback again.
                    authcSignPending = false;
                    if (code.equals("0000")) {
                        String p7Data = GsonUtil.getInstance().getValue(data, "p7Data").toString();
                        authcSign(businessId, p7Data);
                    } else {
                        authcSignCallback.getResult(code, desc, data);
                    }
                }
            });
        }
    }

    /**
     * Lists the user's certificates through a worker thread once permissions allow; on a bad
     * request it answers 1010 without any network call.
     */
    public static void queryCertList(final Activity activity, final SignRequestData signParams, final CertListCallback callback) {
        reset();
        currentActivity = activity;
        easySignParams = signParams;
        certListCallback = callback;
        if (hasRequiredFields(signParams)) {
            if (requestBasicPermissions(currentActivity, REQ_CERT_LIST)) {
                getCertList();
            }
        } else {
            callback.getResult("1010", "传入数据有误", null);
        }
    }
}
