// Stand-in for the CFCA key-device SDK (vendor JNI, not served): a soft key store in the app's files (RSA keys under a
// password, PBKDF2 + AES-GCM), signing PKCS#1 / PKCS#7 and opening CMS envelopes with the JDK and Bouncy Castle.
package cfca.mobile.keydevice;

import android.content.Context;
import android.util.Base64;

import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.cert.jcajce.JcaCertStore;
import org.bouncycastle.cms.CMSEnvelopedData;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedDataGenerator;
import org.bouncycastle.cms.RecipientInformation;
import org.bouncycastle.cms.jcajce.JcaSignerInfoGeneratorBuilder;
import org.bouncycastle.cms.jcajce.JceKeyTransEnvelopedRecipient;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.operator.jcajce.JcaDigestCalculatorProviderBuilder;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class NativeKeyDeviceDriver {

    static final long ERR_NO_FILE = -40001;
    static final long ERR_NO_KEY = -40002;
    static final long ERR_PASSWORD = -40003;
    static final long ERR_LOCKED = -40004;
    static final long ERR_PARAM = -40005;
    static final long ERR_CRYPTO = -40006;

    static final int MAX_RETRIES = 6;

    private static final SecureRandom RANDOM = new SecureRandom();

    private final String driverName;
    private final NativeViewImageDriver viewImage;
    private File dir;

    public NativeKeyDeviceDriver(String driverName) {
        this.driverName = driverName;
        this.viewImage = new NativeViewImageDriver(driverName);
    }

    public JniResult getVImage() {
        return viewImage.getVImage();
    }

    public JniResult isConnected() {
        return JniResult.ofBool(true);
    }

    public JniResult createRSAKey(String password, Context context, int keyLength) {
        if (password == null || password.isEmpty() || (keyLength != 1024 && keyLength != 2048)) {
            return new JniResult(ERR_PARAM);
        }
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(keyLength, RANDOM);
            KeyPair pair = generator.generateKeyPair();
            byte[] pkcs1 = SubjectPublicKeyInfo.getInstance(pair.getPublic().getEncoded()).parsePublicKey().getEncoded();
            Properties key = new Properties();
            key.setProperty("public", b64(pkcs1));
            sealPrivateKey(key, pair.getPrivate().getEncoded(), password);
            key.setProperty("retries", String.valueOf(MAX_RETRIES));
            saveKey(context, pkcs1, key);
            return JniResult.ofData(pkcs1);
        } catch (Exception e) {
            return new JniResult(ERR_CRYPTO);
        }
    }

    /** keyRef: a certificate, a PKCS#1 or an X.509 public key. pkcsMode 0 PKCS#1, 1 PKCS#7 with data, 2 PKCS#7 detached. */
    public JniResult signMessage(byte[] keyRef, String password, Context context, byte[] raw, String algorithm,
                                 int pkcsMode, String saveEncoding) {
        if (raw == null) {
            return new JniResult(ERR_PARAM);
        }
        Unlocked unlocked = unlock(context, keyRef, password);
        if (unlocked.error != 0) {
            return new JniResult(unlocked.error);
        }
        String jcaName = jcaName(algorithm);
        try {
            if (pkcsMode == 0) {
                Signature signature = Signature.getInstance(jcaName);
                signature.initSign(unlocked.privateKey);
                signature.update(raw);
                return JniResult.ofData(signature.sign());
            }
            X509Certificate cert = certificateFor(context, unlocked.publicKey);
            if (cert == null) {
                return new JniResult(ERR_NO_FILE);
            }
            CMSSignedDataGenerator generator = new CMSSignedDataGenerator();
            generator.addSignerInfoGenerator(new JcaSignerInfoGeneratorBuilder(new JcaDigestCalculatorProviderBuilder().build())
                    .build(new JcaContentSignerBuilder(jcaName).build(unlocked.privateKey), cert));
            generator.addCertificates(new JcaCertStore(Collections.singletonList(cert)));
            return JniResult.ofData(generator.generate(new CMSProcessableByteArray(raw), pkcsMode == 1).getEncoded());
        } catch (Exception e) {
            return new JniResult(ERR_CRYPTO);
        }
    }

    public JniResult decryptEnvelopeData(byte[] keyRef, String password, Context context, byte[] envelope) {
        Unlocked unlocked = unlock(context, keyRef, password);
        if (unlocked.error != 0) {
            return new JniResult(unlocked.error);
        }
        try {
            CMSEnvelopedData enveloped = new CMSEnvelopedData(envelope);
            for (RecipientInformation recipient : enveloped.getRecipientInfos().getRecipients()) {
                try {
                    return JniResult.ofData(recipient.getContent(new JceKeyTransEnvelopedRecipient(unlocked.privateKey)));
                } catch (Exception notThisOne) {
                    // next recipient
                }
            }
            return new JniResult(ERR_NO_KEY);
        } catch (Exception e) {
            return new JniResult(ERR_PARAM);
        }
    }

    public JniResult changePassword(byte[] keyRef, String oldPassword, String newPassword, Context context) {
        if (newPassword == null || newPassword.isEmpty()) {
            return new JniResult(ERR_PARAM);
        }
        Unlocked unlocked = unlock(context, keyRef, oldPassword);
        if (unlocked.error != 0) {
            return new JniResult(unlocked.error);
        }
        try {
            sealPrivateKey(unlocked.entry, unlocked.privateKey.getEncoded(), newPassword);
            saveKey(context, unlocked.publicKey, unlocked.entry);
            return JniResult.ok();
        } catch (Exception e) {
            return new JniResult(ERR_CRYPTO);
        }
    }

    public JniResult getPasswordCanRetries(byte[] keyRef) {
        if (dir == null) {
            return new JniResult(ERR_NO_FILE);
        }
        byte[] publicKey = publicKeyOf(keyRef);
        Properties key = publicKey == null ? null : loadKey(publicKey);
        return key == null ? new JniResult(ERR_NO_KEY) : JniResult.ofInt(Integer.parseInt(key.getProperty("retries")));
    }

    /** Stores a certificate whose key is in this store. */
    public JniResult importX509Certificate(byte[] certificate, Context context) {
        byte[] publicKey = publicKeyOf(certificate);
        if (publicKey == null || !certificateIsX509(certificate)) {
            return new JniResult(ERR_PARAM);
        }
        open(context);
        if (loadKey(publicKey) == null) {
            return new JniResult(ERR_NO_KEY);
        }
        try {
            write(new File(certDir(), name(certificate) + ".cer"), certificate);
            return JniResult.ok();
        } catch (Exception e) {
            return new JniResult(ERR_CRYPTO);
        }
    }

    /** Deletes a certificate and the key that goes with it. */
    public JniResult deleteCertificate(byte[] certificate, Context context) {
        open(context);
        File file = new File(certDir(), name(certificate) + ".cer");
        if (!file.exists()) {
            return new JniResult(ERR_NO_FILE);
        }
        file.delete();
        byte[] publicKey = publicKeyOf(certificate);
        if (publicKey != null) {
            new File(dir, name(publicKey) + ".key").delete();
        }
        return JniResult.ok();
    }

    public JniResult getX509Certificates(Context context) {
        open(context);
        File[] files = certDir().listFiles();
        if (files == null || files.length == 0) {
            return new JniResult(ERR_NO_FILE);
        }
        List<byte[]> list = new ArrayList<>();
        try {
            for (File f : files) {
                list.add(read(f));
            }
        } catch (Exception e) {
            return new JniResult(ERR_CRYPTO);
        }
        return JniResult.ofList(list);
    }

    /** A random serial made the first time and kept with the store. */
    public JniResult getDeviceSerialNumber(Context context) {
        open(context);
        File file = new File(dir, "serial");
        try {
            if (!file.exists()) {
                byte[] serial = new byte[8];
                RANDOM.nextBytes(serial);
                write(file, hex(serial).toUpperCase().getBytes("UTF-8"));
            }
            return JniResult.ofString(new String(read(file), "UTF-8"));
        } catch (Exception e) {
            return new JniResult(ERR_CRYPTO);
        }
    }

    // ---- the store ----

    private static class Unlocked {
        long error;
        byte[] publicKey;
        Properties entry;
        PrivateKey privateKey;
    }

    private Unlocked unlock(Context context, byte[] keyRef, String password) {
        Unlocked u = new Unlocked();
        open(context);
        u.publicKey = publicKeyOf(keyRef);
        u.entry = u.publicKey == null ? null : loadKey(u.publicKey);
        if (u.entry == null) {
            u.error = ERR_NO_KEY;
            return u;
        }
        int retries = Integer.parseInt(u.entry.getProperty("retries"));
        if (retries <= 0) {
            u.error = ERR_LOCKED;
            return u;
        }
        try {
            byte[] salt = unb64(u.entry.getProperty("salt"));
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, wrapKey(password, salt), new GCMParameterSpec(128, unb64(u.entry.getProperty("iv"))));
            byte[] pkcs8 = cipher.doFinal(unb64(u.entry.getProperty("private")));
            u.privateKey = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(pkcs8));
            retries = MAX_RETRIES;
        } catch (Exception wrongPassword) {
            retries--;
            u.error = retries <= 0 ? ERR_LOCKED : ERR_PASSWORD;
        }
        u.entry.setProperty("retries", String.valueOf(retries));
        try {
            saveKey(context, u.publicKey, u.entry);
        } catch (Exception e) {
            u.error = ERR_CRYPTO;
        }
        return u;
    }

    private static void sealPrivateKey(Properties key, byte[] pkcs8, String password) throws Exception {
        byte[] salt = new byte[16];
        byte[] iv = new byte[12];
        RANDOM.nextBytes(salt);
        RANDOM.nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, wrapKey(password, salt), new GCMParameterSpec(128, iv));
        key.setProperty("salt", b64(salt));
        key.setProperty("iv", b64(iv));
        key.setProperty("private", b64(cipher.doFinal(pkcs8)));
    }

    private static SecretKeySpec wrapKey(String password, byte[] salt) throws Exception {
        SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256");
        byte[] k = factory.generateSecret(new PBEKeySpec(password == null ? new char[0] : password.toCharArray(), salt, 10000, 256)).getEncoded();
        return new SecretKeySpec(k, "AES");
    }

    private void open(Context context) {
        if (context != null && dir == null) {
            dir = new File(context.getFilesDir(), "keydevice/" + driverName);
        }
        if (dir != null) {
            certDir().mkdirs();
        }
    }

    private File certDir() {
        return new File(dir, "certs");
    }

    private Properties loadKey(byte[] publicKey) {
        File file = new File(dir, name(publicKey) + ".key");
        if (!file.exists()) {
            return null;
        }
        Properties p = new Properties();
        try (FileInputStream in = new FileInputStream(file)) {
            p.load(in);
            return p;
        } catch (Exception e) {
            return null;
        }
    }

    private void saveKey(Context context, byte[] publicKey, Properties key) throws Exception {
        open(context);
        try (FileOutputStream out = new FileOutputStream(new File(dir, name(publicKey) + ".key"))) {
            key.store(out, null);
        }
    }

    private X509Certificate certificateFor(Context context, byte[] publicKey) throws Exception {
        JniResult all = getX509Certificates(context);
        if (all.getResultCode() != 0) {
            return null;
        }
        for (byte[] der : all.getDataList()) {
            if (java.util.Arrays.equals(publicKey, publicKeyOf(der))) {
                return x509(der);
            }
        }
        return null;
    }

    /** The PKCS#1 public key of a certificate, an X.509 public key or a PKCS#1 key; null when none. */
    static byte[] publicKeyOf(byte[] ref) {
        if (ref == null || ref.length == 0) {
            return null;
        }
        try {
            return SubjectPublicKeyInfo.getInstance(x509(ref).getPublicKey().getEncoded()).parsePublicKey().getEncoded();
        } catch (Exception notCert) {
            // not a certificate
        }
        try {
            return SubjectPublicKeyInfo.getInstance(ref).parsePublicKey().getEncoded();
        } catch (Exception notSpki) {
            // not an X.509 public key
        }
        try {
            return org.bouncycastle.asn1.pkcs.RSAPublicKey.getInstance(ref).getEncoded();
        } catch (Exception e) {
            return null;
        }
    }

    private static boolean certificateIsX509(byte[] der) {
        try {
            x509(der);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private static X509Certificate x509(byte[] der) throws Exception {
        return (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(der));
    }

    /** The algorithm by JCA name or OID; blank or unknown means SHA1withRSA. */
    static String jcaName(String algorithm) {
        String a = algorithm == null ? "" : algorithm.toUpperCase().replace("-", "");
        if (a.contains("SHA256") || a.equals("1.2.840.113549.1.1.11")) {
            return "SHA256withRSA";
        }
        if (a.contains("MD5") || a.equals("1.2.840.113549.1.1.4")) {
            return "MD5withRSA";
        }
        return "SHA1withRSA";
    }

    private static String name(byte[] data) {
        try {
            return hex(MessageDigest.getInstance("SHA-1").digest(data));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] data) {
        StringBuilder sb = new StringBuilder();
        for (byte b : data) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    private static String b64(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    private static byte[] unb64(String s) {
        return Base64.decode(s, Base64.NO_WRAP);
    }

    private static byte[] read(File f) throws Exception {
        return java.nio.file.Files.readAllBytes(f.toPath());
    }

    private static void write(File f, byte[] data) throws Exception {
        java.nio.file.Files.write(f.toPath(), data);
    }
}
