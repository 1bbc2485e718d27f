/*
 * Builds JSON requests for a certificate service, posts them, and returns the reply text. Gateway
 * calls (list, authenticate, revoke, put and get temporary data) send credentials plus a "method"
 * name and a "bizContent" object. That text goes through Codec.encodeRequest to /api/gateway.do,
 * and the reply comes back through Codec.decodeResponse. applyCert and getSignCert send an
 * "opEvent" code with a nested VO object to /uclient/cert-operation, framed by wrapRequest and
 * read back by unwrapResponse. Every public method catches all exceptions and then returns "".
 */
package cert.client;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

import app.sign.SignRequestData;

public class CertService {

    /**
     * 证书列表查询
     */
    public static String queryCertList(Context context, SignRequestData model) {
        // Stays "" if building, posting or decoding throws.
        String result = "";
        try {
            JSONObject json = new JSONObject();
            // Each gateway request carries version, businessId, account and password at the top
            // level. Per-call fields go inside bizContent.
            json.put("version", model.getVersion());
            json.put("businessId", model.getBusinessId());
            json.put("account", model.getAccout());
            json.put("password", model.getPassword());
            json.put("method", "user.ud.cert.list.query");
            JSONObject content = new JSONObject();
            content.put("clientUserId", model.getUserId());
            content.put("deviceId", model.getDeviceId());
            // Text that may hold arbitrary characters goes through Codec.encodeText: this device
            // model, and the device name and revoke reason in revokeCert. Ids are sent as they
            // are.
            content.put("deviceName", Codec.encodeText(android.os.Build.MODEL));
            json.put("bizContent", content);
            // Same shape in every gateway call. The JSON text is encoded, sent as the POST body
            // under a JSON Content-Type, and the raw reply is decoded.
            String ret = CertService.post(model.getServiceUrl() + "/api/gateway.do", Codec.encodeRequest(json.toString()), "application/json");
            result = Codec.decodeResponse(ret);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 证书认证
     *
     * @param lastBusinessId 业务ID
     * @param p7bData        p7b数据
     */
    public static String authCert(SignRequestData model, String lastBusinessId, String p7bData) {
        String result = "";
        try {
            JSONObject json = new JSONObject();
            json.put("version", model.getVersion());
            // Takes the caller's lastBusinessId rather than the model's businessId, unlike the
            // other gateway calls.
            json.put("businessId", lastBusinessId);
            json.put("account", model.getAccout());
            json.put("password", model.getPassword());
            json.put("method", "user.ukey.cert.authc");
            JSONObject bizContent = new JSONObject();
            bizContent.put("p7bData", p7bData);
            json.put("bizContent", bizContent);
            String ret = CertService.post(model.getServiceUrl() + "/api/gateway.do", Codec.encodeRequest(json.toString()), "application/json");
            result = Codec.decodeResponse(ret);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Runs the whole JSON text through Crypto.encrypt and puts the result between begin and end
     * markers. unwrapResponse expects replies in the same frame.
     */
    private static String wrapRequest(JSONObject body) {
        String data = Crypto.encrypt(body.toString());
        data = "<EasysignBegin>" + data + "<EasysignEnd>";
        return data;
    }

    private static String unwrapResponse(String response) {
        // Takes the text between the first begin marker and the first end marker. If the end
        // marker is missing, indexOf gives -1 and substring throws
        // StringIndexOutOfBoundsException. A null response throws NullPointerException. In both
        // cases the calling method returns "".
        String payload = response.substring(
                response.indexOf("<EasysignBegin>") + "<EasysignBegin>".length(),
                response.indexOf("<EasysignEnd>"));
        return Crypto.decrypt(payload);
    }

    /**
     * Sends body as a POST and reads the whole reply into memory. Returns null on any exception,
     * including a status of 400 or above, where getInputStream throws IOException.
     */
    private static String post(String url, String body, String type) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.addRequestProperty("Content-Type", type);
            connection.setDoOutput(true);
            connection.setDoInput(true);
            // PrintWriter over the raw stream encodes the request with the platform default
            // charset, while the reply below is decoded as GBK.
            PrintWriter pw = new PrintWriter(connection.getOutputStream());
            pw.write(body);
            pw.flush();
            // The body must be written and closed before getInputStream, which waits for the
            // response.
            pw.close();
            BufferedInputStream in = new BufferedInputStream(connection.getInputStream());
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;
            // Copies in 1024-byte chunks until read returns -1 at end of stream.
            while ((len = in.read(buffer)) != -1) {
                os.write(buffer, 0, len);
                os.flush();
            }
            os.close();
            in.close();
            return os.toString("gbk");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (connection != null) {
                // Runs on both success and failure, releasing the connection either way.
                connection.disconnect();
            }
        }

    }


    /**
     * 吊销证书
     *
     * @param model 吊销证书参数实体类
     */
    public static String revokeCert(SignRequestData model) {
        String result = "";
        try {
            JSONObject json = new JSONObject();
            json.put("version", model.getVersion());
            json.put("businessId", model.getBusinessId());
            json.put("account", model.getAccout());
            json.put("password", model.getPassword());
            json.put("method", "user.ud.cert.revoke");
            JSONObject content = new JSONObject();
            content.put("clientUserId", model.getUserId());
            content.put("deviceId", model.getDeviceId());
            // The device name here comes from the model, whereas queryCertList sends Build.MODEL.
            content.put("deviceName", Codec.encodeText(model.getDeviceName()));
            content.put("revokeReason", Codec.encodeText(model.getRevokeReason()));
            json.put("bizContent", content);
            String ret = CertService.post(model.getServiceUrl() + "/api/gateway.do", Codec.encodeRequest(json.toString()), "application/json");
            result = Codec.decodeResponse(ret);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String putPcData(SignRequestData model, String pcData) {
        String result = "";
        try {
            JSONObject json = new JSONObject();
            json.put("version", model.getVersion());
            json.put("method", "temporary.put.pc.data");
            json.put("account", model.getAccout());
            json.put("password", model.getPassword());
            json.put("businessId", model.getBusinessId());
            JSONObject bizContent = new JSONObject();
            bizContent.put("uuid", "1234567890");
            bizContent.put("pcData", pcData);
            json.put("bizContent", bizContent);
            String ret = CertService.post(model.getServiceUrl() + "/api/gateway.do", Codec.encodeRequest(json.toString()), "application/json");
            result = Codec.decodeResponse(ret);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    public static String getMobileData(SignRequestData model) {
        String result = "";
        try {
            JSONObject json = new JSONObject();
            json.put("version", model.getVersion());
            json.put("method", "temporary.get.mobile.data");
            json.put("account", model.getAccout());
            json.put("password", model.getPassword());
            json.put("businessId", model.getBusinessId());
            JSONObject bizContent = new JSONObject();
            bizContent.put("uuid", "1234567890");
            json.put("bizContent", bizContent);
            String ret = CertService.post(model.getServiceUrl() + "/api/gateway.do", Codec.encodeRequest(json.toString()), "application/json");
            result = Codec.decodeResponse(ret);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * 申请证书
     *
     * @param model         证书申请实体类
     * @param pubkey        公钥
     * @param prikeySection 分段私钥
     * @return 申请证书返回值
     */
    public static String applyCert(Context context, SignRequestData model, String pubkey, String prikeySection) {
        String result = "";
        try {
            JSONObject json = new JSONObject();
            // applyCert sends opEvent "1" and getSignCert sends "2". Both post to the same
            // cert-operation endpoint with the same top-level fields.
            json.put("opEvent", "1");
            json.put("account", model.getAccout());
            json.put("password", model.getPassword());
            json.put("ip", model.getIp());
            json.put("mac", model.getMac());
            json.put("version", model.getVersion());
            json.put("osVersion", model.getOsVersion());
            json.put("termainal", "android");
            JSONObject certApplyVO = new JSONObject();
            certApplyVO.put("businessId", model.getBusinessId());
            // The device id comes from DeviceInfo through the context, not from
            // model.getDeviceId() as in the gateway calls.
            certApplyVO.put("deviceId", DeviceInfo.getDeviceId(context));
            certApplyVO.put("deviceName", Codec.encodeText(android.os.Build.MODEL));
            certApplyVO.put("userType", "1");
            certApplyVO.put("userName", model.getUserName());
            certApplyVO.put("idNumber", model.getIdNumber());
            certApplyVO.put("clientUserId", model.getUserId());

            certApplyVO.put("prikeySection", prikeySection);
            certApplyVO.put("pubkey", pubkey);
            // certAlgm 0 maps to "SM2" and 1 to "RSA". Any other value leaves the field out of the
            // request.
            if (model.getCertAlgm() == 0) {
                certApplyVO.put("certAlgm", "SM2");
            } else if (model.getCertAlgm() == 1) {
                certApplyVO.put("certAlgm", "RSA");
            }
            certApplyVO.put("accessPwd", model.getAccessPwd());
            // years is always sent as 1.
            certApplyVO.put("years", 1);
            json.put("certApplyVO", certApplyVO);
            // The body is the framed text from wrapRequest rather than Codec output, and the reply
            // is read with unwrapResponse.
            String ret = CertService.post(model.getServiceUrl() + "/uclient/cert-operation", wrapRequest(json), "application/json");
            // A null from post (network failure or error status) makes unwrapResponse throw, which
            // is caught and leaves result "".
            result = unwrapResponse(ret);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;

    }


    /**
     * 获取签名证书
     *
     * @param model 证书申请实体类
     * @return 获取签名证书返回值
     */
    public static String getSignCert(Context context, SignRequestData model) {
        String result = "";
        try {
            JSONObject json = new JSONObject();
            json.put("opEvent", "2");
            json.put("account", model.getAccout());
            json.put("password", model.getPassword());
            json.put("ip", model.getIp());
            json.put("mac", model.getMac());
            json.put("version", model.getVersion());
            json.put("osVersion", model.getOsVersion());
            json.put("termainal", "android");
            JSONObject getSignCertVO = new JSONObject();
            getSignCertVO.put("businessId", model.getBusinessId());
            // Same device fields as applyCert. There are no key fields; only accessPwd and the ids
            // identify the certificate.
            getSignCertVO.put("deviceId", DeviceInfo.getDeviceId(context));
            getSignCertVO.put("deviceName", Codec.encodeText(android.os.Build.MODEL));
            getSignCertVO.put("clientUserId", model.getUserId());
            getSignCertVO.put("accessPwd", model.getAccessPwd());
            json.put("getSignCertVO", getSignCertVO);
            String ret = CertService.post(model.getServiceUrl() + "/uclient/cert-operation", wrapRequest(json), "application/json");
            result = unwrapResponse(ret);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


}
