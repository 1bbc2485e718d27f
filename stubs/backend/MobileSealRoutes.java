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
 */
final class MobileSealRoutes {
    private MobileSealRoutes() {
    }

    static void register() {
        route("POST", "/Mobile/callingInterface", MobileSealRoutes::call);
        // Device seals (table "deviceSeal" {applyId, userId, sealName, sealImg, state, algorithm}): sealList lists the user's; certApply issues
        // the device's certificate for its PKCS#10 and keeps the server's key share; the seal is then
        // in use (state "2") on that device.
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
            if (!"certApply".equals(in.get("method").getAsString())) {
                throw new Refused(400, "1000", "不支持的方法");
            }
            Map<String, Object> seal = row("deviceSeal", "applyId", in.get("applyId").getAsString());
            if (seal == null || !a.get("userId").equals(seal.get("userId"))) {
                throw new Refused(404, "1", "印章不存在");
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
            seal.put("state", "2");
            return map("applyId", seal.get("applyId"));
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
