// Stand-in for the signing SDK's certificate service (easy-sign, not to be had): /uclient/cert-operation and /api/gateway.do, bodies framed and encrypted as cert.client.Codec does; certificates issued with Bouncy Castle.
package backend;

import backend.BackendServer.Req;

import cert.client.Codec;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x500.X500NameBuilder;
import org.bouncycastle.asn1.x500.style.BCStyle;
import org.bouncycastle.asn1.x509.BasicConstraints;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.KeyUsage;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cert.X509v3CertificateBuilder;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.operator.jcajce.JcaContentVerifierProviderBuilder;
import org.bouncycastle.pkcs.PKCS10CertificationRequest;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.STORE;
import static backend.BackendServer.route;

/**
 * Accounts of the SDK's integrators are rows of table "easysignAccount" {account, password}.
 * cert-operation opEvent 1 (certApplyVO): checks the PKCS#10 request in "pubkey", issues a one-year
 * certificate for userName/idNumber signed by this service's CA and keeps it, with the key share
 * the device sent ("prikeySection"), for clientUserId + deviceId (table "easysignCert"); an earlier
 * one of that device is replaced. opEvent 2 (getSignCertVO): that device's certificate, share and
 * algorithm (code "2" when there is none). gateway.do: user.ud.cert.list.query lists the user's
 * certificates (data: JSON text), user.ud.cert.revoke revokes the device's one. Messages are Base64 text.
 */
final class CertServiceRoutes {
    private static final SecureRandom RANDOM = new SecureRandom();
    private static KeyPair caKeys;
    private static X509CertificateHolder caCert;

    private CertServiceRoutes() {
    }

    static void register() {
        route("POST", "/uclient/cert-operation", r -> answer(r, CertServiceRoutes::operation));
        route("POST", "/api/gateway.do", r -> answer(r, CertServiceRoutes::gateway));
        // The cloud-seal service (service type 1) serves only licensed apps: this stand-in holds no
        // licence for any app_id, so it refuses every call.
        route("POST", "/cloudseal/gateway", r -> {
            throw new BackendServer.Refused(403, "40002", "应用未获授权：" + r.query.get("app_id"));
        });
    }

    private interface Op {
        Map<String, Object> run(JsonObject in) throws Exception;
    }

    private static byte[] answer(Req r, Op op) {
        try {
            return handle(r, op);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] handle(Req r, Op op) throws Exception {
        JsonObject in = JsonParser.parseString(Codec.decodeResponse(new String(r.body, StandardCharsets.UTF_8))).getAsJsonObject();
        Map<String, Object> out;
        if (!account(in)) {
            out = reply("1", "账号或密码错误", null);
        } else {
            synchronized (STORE.table("easysignCert")) {
                out = op.run(in);
            }
        }
        return Codec.encodeRequest(new Gson().toJson(out)).getBytes(StandardCharsets.UTF_8);
    }

    private static boolean account(JsonObject in) {
        for (Map<String, Object> a : STORE.table("easysignAccount")) {
            if (a.get("account").equals(str(in, "account")) && a.get("password").equals(str(in, "password"))) return true;
        }
        return false;
    }

    private static Map<String, Object> operation(JsonObject in) throws Exception {
        if ("1".equals(str(in, "opEvent"))) {
            JsonObject vo = in.getAsJsonObject("certApplyVO");
            X509CertificateHolder cert = issue(str(vo, "pubkey"), str(vo, "userName"), str(vo, "idNumber"));
            if (cert == null) {
                return reply("1", "证书请求无效", null);
            }
            BigInteger serial = cert.getSerialNumber();
            X500Name dn = cert.getSubject();
            STORE.table("easysignCert").removeIf(c -> c.get("clientUserId").equals(str(vo, "clientUserId")) && c.get("deviceId").equals(str(vo, "deviceId")));
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("clientUserId", str(vo, "clientUserId"));
            row.put("deviceId", str(vo, "deviceId"));
            row.put("accessPwd", str(vo, "accessPwd"));
            row.put("keyData", str(vo, "prikeySection"));
            row.put("certData", Base64.getEncoder().encodeToString(cert.getEncoded()));
            row.put("certAlgm", str(vo, "certAlgm"));
            row.put("certSn", serial.toString(16));
            row.put("certDn", dn.toString());
            row.put("certStatus", "1");
            STORE.table("easysignCert").add(row);
            return reply("0", "", null);
        }
        JsonObject vo = in.getAsJsonObject("getSignCertVO");
        Map<String, Object> c = find(str(vo, "clientUserId"), str(vo, "deviceId"));
        if (c == null) {
            return reply("2", "证书不存在", null);
        }
        if (!String.valueOf(c.get("accessPwd")).equals(str(vo, "accessPwd"))) {
            return reply("1", "访问密码错误", null);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        for (String k : new String[]{"keyData", "certData", "certAlgm"}) data.put(k, c.get(k));
        return reply("0", "", data);
    }

    /** A one-year certificate from this service's CA for the key of a Base64 PKCS#10 request; null when the request's signature fails. */
    static synchronized X509CertificateHolder issue(String p10, String name, String idNumber) throws Exception {
        PKCS10CertificationRequest csr = new PKCS10CertificationRequest(Base64.getMimeDecoder().decode(p10));
        if (!csr.isSignatureValid(new JcaContentVerifierProviderBuilder().setProvider(new BouncyCastleProvider()).build(csr.getSubjectPublicKeyInfo()))) {
            return null;
        }
        X500Name dn = new X500NameBuilder(BCStyle.INSTANCE).addRDN(BCStyle.CN, name).addRDN(BCStyle.SERIALNUMBER, idNumber).build();
        Date start = new Date(System.currentTimeMillis() - 60_000L);
        if (caCert == null) {
            KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
            gen.initialize(2048, RANDOM);
            caKeys = gen.generateKeyPair();
            X500Name ca = new X500Name("CN=Easysign CA (stand-in)");
            caCert = new JcaX509v3CertificateBuilder(ca, BigInteger.ONE, start, new Date(start.getTime() + 3650L * 86_400_000), ca, caKeys.getPublic())
                    .addExtension(Extension.basicConstraints, true, new BasicConstraints(true))
                    .build(new JcaContentSignerBuilder("SHA256withRSA").build(caKeys.getPrivate()));
        }
        return new X509v3CertificateBuilder(caCert.getSubject(), new BigInteger(64, RANDOM), start,
                new Date(start.getTime() + 365L * 86_400_000), dn, csr.getSubjectPublicKeyInfo())
                .addExtension(Extension.keyUsage, true, new KeyUsage(KeyUsage.digitalSignature | KeyUsage.nonRepudiation | KeyUsage.keyEncipherment))
                .build(new JcaContentSignerBuilder("SHA256withRSA").build(caKeys.getPrivate()));
    }

    private static Map<String, Object> gateway(JsonObject in) {
        JsonObject biz = in.getAsJsonObject("bizContent");
        String method = str(in, "method");
        if (method.equals("user.ud.cert.list.query")) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> c : STORE.table("easysignCert")) {
                if (c.get("clientUserId").equals(str(biz, "clientUserId"))) {
                    Map<String, Object> info = new LinkedHashMap<>(c);
                    info.remove("keyData");
                    info.remove("accessPwd");
                    list.add(info);
                }
            }
            return reply("0", "", new Gson().toJson(list)); // the list travels as JSON text, as the SDK reads it
        }
        if (method.equals("user.ud.cert.revoke")) {
            Map<String, Object> c = find(str(biz, "clientUserId"), str(biz, "deviceId"));
            if (c == null) {
                return reply("1", "证书不存在", null);
            }
            STORE.table("easysignCert").remove(c);
            return reply("0", "", null);
        }
        return reply("500", "不支持的方法：" + method, null);
    }

    private static Map<String, Object> find(String userId, String deviceId) {
        for (Map<String, Object> c : STORE.table("easysignCert")) {
            if (c.get("clientUserId").equals(userId) && c.get("deviceId").equals(deviceId)) return c;
        }
        return null;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static Map<String, Object> reply(String code, String message, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("message", Codec.encodeText(message));
        m.put("msg", message);
        m.put("data", data);
        return m;
    }
}
