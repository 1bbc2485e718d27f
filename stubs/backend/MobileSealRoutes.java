// Stand-in for the signing SDK's mobile server (not to be had): POST /Mobile/callingInterface, Base64 JSON in and out; accounts in table "mobileAccount".
package backend;

import backend.BackendServer.Refused;
import backend.BackendServer.Req;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.melrodex.codec.AesUtil;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import static backend.BackendServer.STORE;
import static backend.BackendServer.route;

/**
 * The request is {"method", "req":{..}, "token", "userId"} in Base64; secrets travel as the SDK's
 * AesUtil text. The answer is {"status":"0000" or an error code, "msg", "data"} in Base64.
 * login (req.loginName Base64, req.password) gives a fresh token with the account; setSignPwd and
 * checkSignPwd need that token and the account's userId; a sign password is 6 digits.
 * saveScanQRSignData / getScanQRSignData pass a QR-sign exchange between the computer and the phone (see saveScan).
 */
final class MobileSealRoutes {
    private MobileSealRoutes() {
    }

    static void register() {
        route("POST", "/Mobile/callingInterface", MobileSealRoutes::call);
        // Device seals (table "deviceSeal" {applyId, userId, sealName, sealImg, state, algorithm}): sealList lists the user's; certApply issues
        // the device's certificate for its PKCS#10 and keeps the server's key share; the seal is then
        // in use (state "2") on that device; getCert gives that device its certificate and the server's share.
        route("POST", "/deviceSeal/v1", r -> {
            JsonObject in = JsonParser.parseString(new String(Base64.getMimeDecoder().decode(r.body), StandardCharsets.UTF_8)).getAsJsonObject();
            Map<String, Object> a = account("userId", in.get("userId").getAsString());
            if (a == null || a.get("token") == null || !a.get("token").equals(in.get("token").getAsString())) {
                throw new Refused(401, "999", "登录已失效，请重新登录");
            }
            if ("sealList".equals(in.get("method").getAsString())) { // the user's seals; userCertType "2": a device seal in use
                java.util.List<Map<String, Object>> list = new java.util.ArrayList<>();
                for (Map<String, Object> seal : STORE.table("deviceSeal")) {
                    if (a.get("userId").equals(seal.get("userId"))) {
                        list.add(map("applyId", seal.get("applyId"), "sealName", seal.get("sealName"), "sealImg", seal.get("sealImg"),
                                "sealDataType", 0, "sealType", "2", "userCertType", "2".equals(seal.get("state")) ? "2" : "1"));
                    }
                }
                return list;
            }
            Map<String, Object> seal = row("deviceSeal", "applyId", in.has("applyId") ? in.get("applyId").getAsString() : null);
            if (seal == null || !a.get("userId").equals(seal.get("userId"))) {
                throw new Refused(404, "1", "印章不存在");
            }
            if ("getCert".equals(in.get("method").getAsString())) { // the seal's certificate and server key share, only to the device it was issued on
                if (!"2".equals(seal.get("state")) || !in.get("deviceId").getAsString().equals(seal.get("deviceId"))) {
                    throw new Refused(400, "1", "该印章未在本设备启用");
                }
                return map("cerData", seal.get("certData"), "privateHalf", seal.get("privateHalf"), "algorithm", seal.get("certAlgm"));
            }
            if (!"certApply".equals(in.get("method").getAsString())) {
                throw new Refused(400, "1000", "不支持的方法");
            }
            try {
                org.bouncycastle.cert.X509CertificateHolder cert = CertServiceRoutes.issue(in.get("P10").getAsString(),
                        String.valueOf(a.get("name")), String.valueOf(a.get("idCard")));
                if (cert == null) {
                    throw new Refused(400, "1", "证书请求无效");
                }
                seal.put("certData", Base64.getEncoder().encodeToString(cert.getEncoded()));
            } catch (java.io.IOException e) {
                throw new Refused(500, "1", e.getMessage());
            } catch (Refused e) {
                throw e;
            } catch (Exception e) {
                throw new Refused(500, "1", String.valueOf(e.getMessage()));
            }
            seal.put("deviceId", in.get("deviceId").getAsString());
            seal.put("privateHalf", in.get("privateHalf").getAsString());
            seal.put("certAlgm", in.get("algorithm").getAsString());
            seal.put("state", "2");
            return map("applyId", seal.get("applyId"));
        });
        // Face check (plain JSON, the login token as Bearer): the account's face channel, then a liveness image must come.
        route("POST", "/yunauth/api", r -> {
            JsonObject in = JsonParser.parseString(new String(r.body, StandardCharsets.UTF_8)).getAsJsonObject();
            Map<String, Object> a = account("userId", in.has("userId") ? in.get("userId").getAsString() : null);
            if (a == null || a.get("token") == null || !a.get("token").equals(r.token)) {
                throw new Refused(401, "999", "登录已失效，请重新登录");
            }
            if ("getFaceChannel".equals(in.get("method").getAsString())) {
                return map("channelName", "faceID");
            }
            byte[] face = in.has("faceImage") ? Base64.getMimeDecoder().decode(in.get("faceImage").getAsString()) : new byte[0];
            if (!"faceAuth".equals(in.get("method").getAsString()) || face.length == 0) {
                throw new Refused(400, "1", "人脸比对失败");
            }
            a.put("faceChecked", true);
            return map();
        });
        // Login password reset: an API token for a project (table "mobileProject" {projectNo, aesKey}),
        // an SMS code to the account's phone (written to standard error), the code checked, the new
        // password (AES/ECB with the project's key) stored.
        route("POST", "/test/getApiInfo/*", r -> {
            Map<String, Object> p = row("mobileProject", "projectNo", r.path.substring(r.path.lastIndexOf('/') + 1));
            if (p == null) {
                throw new Refused(404, "1", "项目不存在");
            }
            String token = UUID.randomUUID().toString();
            STORE.table("mobileApiToken").add(map("token", token, "projectNo", p.get("projectNo")));
            return map("apiToken", token, "aesKey", p.get("aesKey"));
        });
        route("POST", "/verify/sendVerifyCode2", r -> {
            project(r);
            String phone = r.str("sendTo");
            if (row("mobileAccount", "loginName", phone) == null) {
                throw new Refused(400, "1", "手机号码不存在");
            }
            String code = String.format("%06d", new java.security.SecureRandom().nextInt(1_000_000));
            STORE.table("mobileSms").add(map("phone", phone, "code", code));
            BackendServer.log("SMS code for " + phone + ": " + code);
            return map();
        });
        route("POST", "/verify/checkVerifyCode2", r -> {
            project(r);
            Map<String, Object> sms = null;
            for (Map<String, Object> m : STORE.table("mobileSms")) if (m.get("phone").equals(r.str("receiving"))) sms = m;
            if (sms == null || !sms.get("code").equals(r.str("verifyCode"))) {
                throw new Refused(400, "1", "验证码错误");
            }
            sms.put("codeuuid", UUID.randomUUID().toString());
            return map("codeuuid", sms.get("codeuuid"));
        });
        route("POST", "/a/reg/findPassWord", r -> {
            Map<String, Object> p = project(r);
            Map<String, Object> sms = row("mobileSms", "codeuuid", r.str("codeuuid"));
            Map<String, Object> a = row("mobileAccount", "loginName", r.str("loginName"));
            if (sms == null || a == null || !sms.get("phone").equals(a.get("loginName"))) {
                throw new Refused(400, "1", "验证码已失效");
            }
            try {
                javax.crypto.Cipher c = javax.crypto.Cipher.getInstance("AES/ECB/PKCS5Padding");
                c.init(javax.crypto.Cipher.DECRYPT_MODE, new javax.crypto.spec.SecretKeySpec(String.valueOf(p.get("aesKey")).getBytes(StandardCharsets.UTF_8), "AES"));
                a.put("password", new String(c.doFinal(Base64.getMimeDecoder().decode(r.str("password"))), StandardCharsets.UTF_8));
            } catch (Exception e) {
                throw new Refused(400, "1", "密码无法解密");
            }
            STORE.table("mobileSms").remove(sms);
            return map();
        });
    }

    private static Map<String, Object> project(Req r) throws Refused {
        Map<String, Object> t = row("mobileApiToken", "token", r.token);
        if (t == null) {
            throw new Refused(401, "401", "apiToken无效");
        }
        return row("mobileProject", "projectNo", t.get("projectNo"));
    }

    private static Map<String, Object> row(String table, String key, Object value) {
        synchronized (STORE.table(table)) {
            for (Map<String, Object> m : STORE.table(table)) if (value != null && value.equals(m.get(key))) return m;
        }
        return null;
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static Object call(Req r) {
        JsonObject in = JsonParser.parseString(new String(Base64.getMimeDecoder().decode(r.body), StandardCharsets.UTF_8)).getAsJsonObject();
        String method = in.get("method").getAsString();
        JsonObject req = in.has("req") && in.get("req").isJsonObject() ? in.getAsJsonObject("req") : new JsonObject();
        synchronized (STORE.table("mobileAccount")) {
            if (method.equals("saveScanQRSignData")) {
                return saveScan(JsonParser.parseString(in.get("req").getAsString()).getAsJsonObject());
            }
            if (method.equals("getScanQRSignData")) { // the latest message the other side (receiverid) left under the code's uuid
                Map<String, Object> m = scan(req.get("uuid").getAsString(), req.get("receiverid").getAsString());
                return m == null ? answer("1005", "暂无扫码数据", null) : answer("0000", "", map("sign_data", m.get("sign_data")));
            }
            if (method.equals("checkLoginName")) { // "0002": the account exists
                String name = new String(Base64.getMimeDecoder().decode(req.get("loginName").getAsString()), StandardCharsets.UTF_8);
                return account("loginName", name) == null ? answer("0003", "账号不存在", null) : answer("0002", "账号存在", new LinkedHashMap<>());
            }
            if (method.equals("login")) {
                String name = new String(Base64.getMimeDecoder().decode(req.get("loginName").getAsString()), StandardCharsets.UTF_8);
                Map<String, Object> a = account("loginName", name);
                if (a == null || !a.get("password").equals(AesUtil.decryptText2(req.get("password").getAsString()))) {
                    return answer("1001", "用户名或密码错误", null);
                }
                a.put("token", UUID.randomUUID().toString());
                Map<String, Object> info = new LinkedHashMap<>();
                for (String k : new String[]{"userId", "loginName", "name", "idCard", "token"}) info.put(k, a.get(k));
                info.put("haveSignPwd", a.get("signPwd") == null ? "0" : "1");
                return answer("0000", "登录成功", info);
            }
            Map<String, Object> a = account("userId", in.has("userId") ? in.get("userId").getAsString() : null);
            if (a == null || a.get("token") == null || !a.get("token").equals(AesUtil.decryptText2(in.get("token").getAsString()))) {
                return answer("999", "登录已失效，请重新登录", null);
            }
            String pwd = req.has("signPwd") ? AesUtil.decryptText2(req.get("signPwd").getAsString()) : "";
            if (method.equals("setSignPwd")) {
                if (!pwd.matches("\\d{6}")) {
                    return answer("1002", "签章密码须为6位数字", null);
                }
                a.put("signPwd", pwd);
                return answer("0000", "设置成功", new LinkedHashMap<>());
            }
            if (method.equals("checkSignPwd")) {
                return pwd.equals(a.get("signPwd")) ? answer("0000", "校验成功", new LinkedHashMap<>()) : answer("1003", "签章密码错误", null);
            }
            return answer("1000", "不支持的方法：" + method, null);
        }
    }

    /**
     * A QR-sign exchange between the computer and the phone (table "scanQR" {uuid, receiverid = the sender, sign_data, operate}):
     * each side leaves its latest message. The phone's "sign" carries a PKCS#7 over the digest the computer left; it is
     * checked against that digest and the certificate inside it before it is kept.
     */
    private static byte[] saveScan(JsonObject req) {
        String uuid = req.get("uuid").getAsString(), from = req.get("receiverid").getAsString(), data = req.get("sign_data").getAsString();
        JsonObject msg = JsonParser.parseString(new String(Base64.getMimeDecoder().decode(data), StandardCharsets.UTF_8)).getAsJsonObject();
        if (msg.get("operate").getAsString().equals("sign")) {
            Map<String, Object> pc = scan(uuid, "pc");
            if (pc == null) {
                return answer("1005", "扫码已失效", null);
            }
            JsonObject asked = JsonParser.parseString(new String(Base64.getMimeDecoder().decode((String) pc.get("sign_data")), StandardCharsets.UTF_8)).getAsJsonObject();
            String p7 = JsonParser.parseString(msg.get("signData").getAsString()).getAsJsonObject().get("p7Data").getAsString();
            if (!signedDigest(Base64.getMimeDecoder().decode(asked.get("digestData").getAsString()), Base64.getMimeDecoder().decode(p7))) {
                return answer("1004", "签名验证失败", null);
            }
        }
        synchronized (STORE.table("scanQR")) {
            STORE.table("scanQR").removeIf(m -> m.get("uuid").equals(uuid) && m.get("receiverid").equals(from));
            STORE.table("scanQR").add(map("uuid", uuid, "receiverid", from, "sign_data", data, "operate", msg.get("operate").getAsString()));
        }
        return answer("0000", "保存成功", new LinkedHashMap<>());
    }

    private static Map<String, Object> scan(String uuid, String from) {
        synchronized (STORE.table("scanQR")) {
            for (Map<String, Object> m : STORE.table("scanQR")) if (m.get("uuid").equals(uuid) && m.get("receiverid").equals(from)) return m;
        }
        return null;
    }

    /** Whether every signer of the detached PKCS#7 signed this digest with the certificate it carries. */
    private static boolean signedDigest(byte[] digest, byte[] p7) {
        try {
            org.bouncycastle.cms.CMSSignedData sd = new org.bouncycastle.cms.CMSSignedData(p7);
            Map<Object, byte[]> hashes = new java.util.HashMap<>();
            for (org.bouncycastle.cms.SignerInformation si : sd.getSignerInfos().getSigners()) {
                hashes.put(si.getDigestAlgOID(), digest);
                hashes.put(si.getDigestAlgorithmID().getAlgorithm(), digest);
            }
            sd = new org.bouncycastle.cms.CMSSignedData(hashes, p7);
            for (org.bouncycastle.cms.SignerInformation si : sd.getSignerInfos().getSigners()) {
                for (Object c : sd.getCertificates().getMatches(si.getSID())) {
                    if (!si.verify(new org.bouncycastle.cms.jcajce.JcaSimpleSignerInfoVerifierBuilder()
                            .setProvider(new org.bouncycastle.jce.provider.BouncyCastleProvider()).build((org.bouncycastle.cert.X509CertificateHolder) c))) return false;
                }
            }
            return !sd.getSignerInfos().getSigners().isEmpty();
        } catch (Exception e) {
            return false;
        }
    }

    private static Map<String, Object> account(String key, Object value) {
        for (Map<String, Object> a : STORE.table("mobileAccount")) if (value != null && value.equals(a.get(key))) return a;
        return null;
    }

    private static byte[] answer(String status, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", status);
        m.put("msg", msg);
        m.put("data", data == null ? "" : data);
        return Base64.getEncoder().encode(new Gson().toJson(m).getBytes(StandardCharsets.UTF_8));
    }
}
