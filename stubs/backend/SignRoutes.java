// Stand-in for the app's backend (not to be had): contract signing — event certificates (X.509 + PKCS#12, made with Bouncy Castle) and the signed contract's record.
package backend;

import backend.BackendServer.Refused;
import backend.BackendServer.Req;
import backend.BackendServer.Store;

import org.bouncycastle.asn1.ASN1InputStream;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.DERBMPString;
import org.bouncycastle.asn1.cms.ContentInfo;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x500.X500NameBuilder;
import org.bouncycastle.asn1.x500.style.BCStyle;
import org.bouncycastle.asn1.x509.BasicConstraints;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.KeyUsage;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509ExtensionUtils;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.SignerInformation;
import org.bouncycastle.cms.jcajce.JcaSimpleSignerInfoVerifierBuilder;
import org.bouncycastle.crypto.engines.DESedeEngine;
import org.bouncycastle.crypto.modes.CBCBlockCipher;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.operator.jcajce.JcaContentVerifierProviderBuilder;
import org.bouncycastle.pkcs.PKCS12PfxPduBuilder;
import org.bouncycastle.pkcs.PKCS12SafeBagBuilder;
import org.bouncycastle.pkcs.bc.BcPKCS12MacCalculatorBuilder;
import org.bouncycastle.pkcs.bc.BcPKCS12PBEOutputEncryptorBuilder;
import org.bouncycastle.pkcs.jcajce.JcaPKCS12SafeBagBuilder;
import org.bouncycastle.util.encoders.Hex;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static backend.BackendServer.STORE;
import static backend.BackendServer.route;

/**
 * /easySign/eventCertApply: for the signed-in user whose identity check passed (certify status 3)
 * and whose name and ID number match it, issues a fresh RSA-2048 certificate (valid one year,
 * signed by this server's CA) and answers it as a Base64 PKCS#12 with a random password; each one
 * is kept in table "eventCert". /contract/sign: the OSS key of the signed PDF must name an uploaded
 * file whose PDF signatures all verify with certificates issued here, the one covering the whole file
 * with this user's; then the key is stored ("signedKey"; "content" becomes its URL), the user's party is
 * marked signed, and a contract signed by both parties is in force (status 2).
 */
final class SignRoutes {
    private static final SecureRandom RANDOM = new SecureRandom();
    private static KeyPair caKeys;
    private static X509CertificateHolder caCert;
    private static int nextId = 1;

    private SignRoutes() {
    }

    static void register() {
        route("POST", "/easySign/eventCertApply", req -> {
            Store.User u = req.user();
            if (first("certify", c -> Integer.valueOf(u.id).equals(c.get("userId")) && Integer.valueOf(3).equals(c.get("status"))) == null) {
                throw new Refused(403, "1301", "身份信息未认证");
            }
            String name = req.str("userName");
            String idNumber = req.str("idNumber");
            Map<String, Object> certify = first("certify", c -> Integer.valueOf(u.id).equals(c.get("userId")) && Integer.valueOf(3).equals(c.get("status"))
                    && String.valueOf(c.get("name")).equals(name) && String.valueOf(c.get("icn")).equalsIgnoreCase(idNumber));
            if (certify == null) {
                throw new Refused(400, "1302", "证书申请信息与实名认证信息不一致");
            }
            try {
                return issue(u, name, (String) certify.get("icn"));
            } catch (Exception e) {
                throw new IllegalStateException("证书签发失败", e);
            }
        });
        route("POST", "/contract/sign", req -> {
            int me = req.user().id;
            int id = req.json().has("id") ? req.json().get("id").getAsInt() : 0;
            Map<String, Object> c = first("contract", x -> x.get("id").equals(id)
                    && (Integer.valueOf(me).equals(x.get("partyAId")) || Integer.valueOf(me).equals(x.get("partyBId"))));
            if (c == null) {
                throw new Refused(404, "1110", "合同不存在");
            }
            String side = Integer.valueOf(me).equals(c.get("partyAId")) ? "partyASignState" : "partyBSignState";
            if (!Integer.valueOf(1).equals(c.get("status")) || Integer.valueOf(1).equals(c.get(side))) {
                throw new Refused(400, "1112", "合同不在待签署状态");
            }
            String key = req.str("content");
            byte[] pdf = key == null ? null : STORE.objects.get(key);
            if (pdf == null) {
                throw new Refused(400, "1113", "签署文件未上传");
            }
            X509CertificateHolder signer = signer(pdf);
            if (signer == null || !signer.isValidOn(new Date()) || first("eventCert", e -> Integer.valueOf(me).equals(e.get("userId"))
                    && signer.getSerialNumber().toString(16).equalsIgnoreCase((String) e.get("serialNum"))) == null) {
                throw new Refused(400, "1114", "合同文件未经本人证书签名");
            }
            c.put("signedKey", key);
            c.put("content", WorkRoutes.BASE + "oss/" + key);
            c.put(side, 1);
            if (Integer.valueOf(1).equals(c.get("partyASignState")) && Integer.valueOf(1).equals(c.get("partyBSignState"))) {
                c.put("status", 2);
                c.put("signTime", time(new Date()));
            }
            return null;
        });
    }

    /** A new key pair and certificate for the user, answered as the app's CertBean. */
    private static Map<String, Object> issue(Store.User u, String name, String idNumber) throws Exception {
        KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
        gen.initialize(2048, RANDOM);
        KeyPair keys = gen.generateKeyPair();
        X500Name dn = new X500NameBuilder(BCStyle.INSTANCE).addRDN(BCStyle.CN, name).addRDN(BCStyle.SERIALNUMBER, idNumber)
                .addRDN(BCStyle.O, "Contract signing (backend stand-in)").build();
        BigInteger serial = new BigInteger(64, RANDOM);
        Date start = new Date(System.currentTimeMillis() - 60_000L);
        Date end = new Date(start.getTime() + 365L * 24 * 3600 * 1000);
        JcaX509ExtensionUtils ext = new JcaX509ExtensionUtils();
        X509CertificateHolder holder;
        synchronized (SignRoutes.class) {
            ca();
            holder = new JcaX509v3CertificateBuilder(caCert.getSubject(), serial, start, end, dn, keys.getPublic())
                    .addExtension(Extension.basicConstraints, true, new BasicConstraints(false))
                    .addExtension(Extension.keyUsage, true, new KeyUsage(KeyUsage.digitalSignature | KeyUsage.nonRepudiation))
                    .addExtension(Extension.subjectKeyIdentifier, false, ext.createSubjectKeyIdentifier(keys.getPublic()))
                    .build(new JcaContentSignerBuilder("SHA256withRSA").build(caKeys.getPrivate()));
        }
        X509Certificate cert = new JcaX509CertificateConverter().getCertificate(holder);
        X509Certificate ca = new JcaX509CertificateConverter().getCertificate(caCert);
        String password = String.format("%08d", RANDOM.nextInt(100_000_000));
        char[] pwd = password.toCharArray();
        PKCS12SafeBagBuilder certBag = new JcaPKCS12SafeBagBuilder(cert);
        certBag.addBagAttribute(PKCSObjectIdentifiers.pkcs_9_at_friendlyName, new DERBMPString(name));
        certBag.addBagAttribute(PKCSObjectIdentifiers.pkcs_9_at_localKeyId, ext.createSubjectKeyIdentifier(keys.getPublic()));
        PKCS12SafeBagBuilder keyBag = new JcaPKCS12SafeBagBuilder(keys.getPrivate(), new BcPKCS12PBEOutputEncryptorBuilder(
                PKCSObjectIdentifiers.pbeWithSHAAnd3_KeyTripleDES_CBC, CBCBlockCipher.newInstance(new DESedeEngine())).build(pwd));
        keyBag.addBagAttribute(PKCSObjectIdentifiers.pkcs_9_at_friendlyName, new DERBMPString(name));
        keyBag.addBagAttribute(PKCSObjectIdentifiers.pkcs_9_at_localKeyId, ext.createSubjectKeyIdentifier(keys.getPublic()));
        byte[] pfx = new PKCS12PfxPduBuilder()
                .addEncryptedData(new BcPKCS12PBEOutputEncryptorBuilder(PKCSObjectIdentifiers.pbeWithSHAAnd3_KeyTripleDES_CBC,
                        CBCBlockCipher.newInstance(new DESedeEngine())).build(pwd), new org.bouncycastle.pkcs.PKCS12SafeBag[]{
                        certBag.build(), new JcaPKCS12SafeBagBuilder(ca).build()})
                .addData(keyBag.build())
                .build(new BcPKCS12MacCalculatorBuilder(), pwd).getEncoded();
        int id;
        synchronized (SignRoutes.class) {
            id = nextId++;
        }
        Map<String, Object> bean = MineRoutes.map("certId", String.valueOf(id), "dn", dn.toString(),
                "serialNum", serial.toString(16), "startTime", time(start), "endTime", time(end),
                "pfxData", Base64.getEncoder().encodeToString(pfx), "pfxPwd", password,
                "serviceNumber", String.format("EC%s%06d", new SimpleDateFormat("yyyyMMdd").format(start), id));
        STORE.table("eventCert").add(MineRoutes.map("id", id, "userId", u.id, "serialNum", serial.toString(16),
                "dn", dn.toString(), "startTime", time(start), "endTime", time(end)));
        return bean;
    }

    /** This server's CA, made on first use. */
    private static void ca() throws Exception {
        if (caCert == null) {
            KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
            gen.initialize(2048, RANDOM);
            caKeys = gen.generateKeyPair();
            X500Name name = new X500Name("CN=Contract Signing CA (backend stand-in)");
            Date start = new Date();
            caCert = new JcaX509v3CertificateBuilder(name, BigInteger.ONE, start, new Date(start.getTime() + 3650L * 24 * 3600 * 1000),
                    name, caKeys.getPublic())
                    .addExtension(Extension.basicConstraints, true, new BasicConstraints(true))
                    .addExtension(Extension.keyUsage, true, new KeyUsage(KeyUsage.keyCertSign | KeyUsage.cRLSign))
                    .build(new JcaContentSignerBuilder("SHA256withRSA").build(caKeys.getPrivate()));
        }
    }

    /**
     * The signer of the PDF's signature that covers the whole file (its /ByteRange reaches the end),
     * when every signature of the file (each revision's) verifies: its CMS signature over the bytes
     * of its /ByteRange, with a certificate signed by this CA; otherwise null.
     */
    static X509CertificateHolder signer(byte[] pdf) {
        try {
            String text = new String(pdf, StandardCharsets.ISO_8859_1);
            Matcher m = Pattern.compile("/ByteRange\\s*\\[\\s*(\\d+)\\s+(\\d+)\\s+(\\d+)\\s+(\\d+)\\s*\\]").matcher(text);
            X509CertificateHolder whole = null;
            while (m.find()) {
                int[] r = {Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)), Integer.parseInt(m.group(4))};
                X509CertificateHolder cert = verify(pdf, text, r);
                if (cert == null) {
                    return null;
                }
                whole = r[2] + r[3] == pdf.length ? cert : whole;
            }
            return whole;
        } catch (Exception e) {
            BackendServer.log("signature check failed: " + e);
            return null;
        }
    }

    /** The certificate of one signature when its CMS signature verifies over its byte range r and this CA signed it; otherwise null. */
    private static X509CertificateHolder verify(byte[] pdf, String text, int[] r) throws Exception {
        if (r[0] != 0 || r[1] + 2 > r[2] || r[2] + r[3] > pdf.length) {
            return null;
        }
        byte[] signed = new byte[r[1] + r[3]];
        System.arraycopy(pdf, 0, signed, 0, r[1]);
        System.arraycopy(pdf, r[2], signed, r[1], r[3]);
        // The signature is padded with zeros to the reserved size: only its first ASN.1 object counts.
        ASN1Primitive contents = new ASN1InputStream(Hex.decode(text.substring(r[1] + 1, r[2] - 1).trim())).readObject();
        CMSSignedData cms = new CMSSignedData(new CMSProcessableByteArray(signed), ContentInfo.getInstance(contents));
        SignerInformation info = cms.getSignerInfos().getSigners().iterator().next();
        @SuppressWarnings("unchecked")
        X509CertificateHolder cert = (X509CertificateHolder) cms.getCertificates().getMatches(info.getSID()).iterator().next();
        synchronized (SignRoutes.class) {
            ca();
            if (!cert.isSignatureValid(new JcaContentVerifierProviderBuilder().build(caCert))) {
                return null;
            }
        }
        return info.verify(new JcaSimpleSignerInfoVerifierBuilder().build(cert)) ? cert : null;
    }

    private static Map<String, Object> first(String table, java.util.function.Predicate<Map<String, Object>> p) {
        List<Map<String, Object>> rows = STORE.table(table);
        synchronized (rows) {
            for (Map<String, Object> r : rows) {
                if (p.test(r)) {
                    return r;
                }
            }
        }
        return null;
    }

    private static String time(Date d) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(d);
    }
}
