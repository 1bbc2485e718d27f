/*
 * Performs the SDK's public-key and symmetric operations through the Bouncy Castle provider held
 * in BC. Key-using calls first rebuild a PKCS#8 private key from two Base64 shares in combine.
 * Where a signing request or a certificate check needs the public key, they derive it with
 * publicOf. They then sign through the CMS or PKCS#10 builders. The symmetric calls read
 * deviceSecret, static state that initialize must load first, and report failure until then. Apart
 * from initialize, the public methods catch their exceptions and return null, false or a "1"
 * status carrying the exception message instead of throwing.
 */
package azt.com.aztmobilesslsdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERSet;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.pkcs.CertificationRequestInfo;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cert.jcajce.JcaCertStore;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.CMSSignedDataGenerator;
import org.bouncycastle.cms.SignerInformation;
import org.bouncycastle.cms.jcajce.JcaSignerInfoGeneratorBuilder;
import org.bouncycastle.cms.jcajce.JcaSimpleSignerInfoVerifierBuilder;
import org.bouncycastle.jcajce.provider.asymmetric.ec.BCECPrivateKey;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.jce.spec.ECPublicKeySpec;
import org.bouncycastle.operator.ContentSigner;
import org.bouncycastle.operator.DigestCalculator;
import org.bouncycastle.operator.DigestCalculatorProvider;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.operator.jcajce.JcaDigestCalculatorProviderBuilder;

import java.io.ByteArrayInputStream;
import java.io.OutputStream;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.RSAPublicKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Collections;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

/**
 * Soft key engine of the easy-sign SDK (SM2/RSA keys, PKCS#7 signing, digests, encryption), done
 * with Bouncy Castle. A key pair is split in two: the device keeps one share (generateKeyPair
 * [0]), the server keeps the other ([1], "privateHalf" / "keyData"); the private key exists only
 * while both shares are combined for one operation. Results are String arrays / lists whose first
 * element is "0" on success, followed by the Base64 result; anything else means failure.
 */
public class CryptoEngine {
    /**
     * Lookups in this class pass this instance explicitly, so the provider need not be registered
     * with Security for the algorithms to resolve.
     */
    private static final Provider BC = new BouncyCastleProvider();
    /**
     * Preferences file name and the key under which the Base64 secret is stored.
     */
    private static final String PREFS = "AZTCryptoEngine";
    private static final String PREF_SECRET = "deviceSecret";
    /**
     * Null until initialize succeeds; symmetric uses only its first 16 bytes as the cipher key.
     */
    private static byte[] deviceSecret;

    /**
     * Loads (or creates on first use) the device's own 32-byte secret used by the symmetric calls.
     */
    public static synchronized boolean initialize(Context context) {
        // Without a context nothing can be loaded, so the result only reports whether an earlier
        // call already loaded the secret.
        if (context == null) {
            return deviceSecret != null;
        }
        SharedPreferences sp = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String stored = sp.getString(PREF_SECRET, null);
        // First run: a fresh 32-byte random secret is made and written with commit, which writes
        // synchronously, so later runs read the same value back.
        if (stored == null) {
            byte[] secret = new byte[32];
            new SecureRandom().nextBytes(secret);
            stored = b64(secret);
            sp.edit().putString(PREF_SECRET, stored).commit();
        }
        // Each call with a context reloads the stored value into the static field; a stored value
        // that is not valid Base64 makes decoding throw out of this method.
        deviceSecret = unb64(stored);
        return true;
    }

    /**
     * certAlgm 0 = SM2, otherwise RSA-2048. Returns {device share, server share, null}; slot 2 is
     * filled by the caller with deriveKey's PKCS#10 request.
     */
    public static String[] generateKeyPair(int certAlgm) {
        try {
            KeyPair pair;
            // Only the value 0 selects SM2 on the sm2p256v1 curve; any other value, such as 1 or
            // -1, gives a 2048-bit RSA key.
            if (certAlgm == 0) {
                KeyPairGenerator g = KeyPairGenerator.getInstance("EC", BC);
                g.initialize(new ECGenParameterSpec("sm2p256v1"));
                pair = g.generateKeyPair();
            } else {
                KeyPairGenerator g = KeyPairGenerator.getInstance("RSA", BC);
                g.initialize(2048);
                pair = g.generateKeyPair();
            }
            // The full PKCS#8 encoding is split into a random share of equal length and full XOR
            // share; XOR of the two restores it. Example: key byte 0x30 with random byte 0xA5
            // gives 0x95, and 0x95 XOR 0xA5 is 0x30 again.
            byte[] full = pair.getPrivate().getEncoded();
            byte[] share = new byte[full.length];
            new SecureRandom().nextBytes(share);
            return new String[]{b64(share), b64(xor(full, share)), null};
        } catch (Exception e) {
            e.printStackTrace();
            // Failure is reported as null, not as a status array, so callers must test for null.
            return null;
        }
    }

    /**
     * Combines the two shares and returns a PKCS#10 request (Base64 DER) for the key's public part,
     * signed with the key itself; null when the shares do not form a key.
     */
    public static String deriveKey(String deviceShare, String serverShare) {
        try {
            // combine tries an RSA parse and then EC; its failure, or publicOf's, ends in the
            // catch and yields null.
            PrivateKey key = combine(deviceShare, serverShare);
            PublicKey pub = publicOf(key);
            // The subject is fixed to CN=device and the attribute set is empty, so only the public
            // key differs between requests.
            CertificationRequestInfo info = new CertificationRequestInfo(new X500Name("CN=device"),
                    SubjectPublicKeyInfo.getInstance(pub.getEncoded()), new DERSet());
            // signAlg picks SHA256withRSA for RSA keys and SM3withSM2 otherwise, matching the key
            // made by generateKeyPair.
            ContentSigner signer = new JcaContentSignerBuilder(signAlg(key)).setProvider(BC).build(key);
            // The DER bytes of the request info are written into the signer stream, and the stream
            // is closed before getSignature reads the result.
            OutputStream os = signer.getOutputStream();
            os.write(info.getEncoded("DER"));
            os.close();
            // The PKCS#10 CertificationRequest is assembled by hand as SEQUENCE { info, signature
            // algorithm, signature bit string }, in that order.
            ASN1EncodableVector v = new ASN1EncodableVector();
            v.add(info);
            v.add(signer.getAlgorithmIdentifier());
            v.add(new DERBitString(signer.getSignature()));
            return b64(new DERSequence(v).getEncoded("DER"));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * PKCS#7 signature over data[0..len). signCert = {server key share, certificate (Base64 DER),
     * algorithm}. signType 2 gives a detached signature, anything else embeds the content.
     */
    public static ArrayList<String> p7Sign(String deviceShare, byte[] data, int len, int signType, ArrayList<String> signCert) {
        try {
            // Slot 0 of signCert holds the server share that pairs with the device share.
            PrivateKey key = combine(deviceShare, signCert.get(0));
            X509Certificate cert = parseX509(unb64(signCert.get(1)));
            // A key that does not belong to the certificate throws here, which the catch turns
            // into a "1" result before any signing happens.
            checkPair(key, cert);
            CMSSignedDataGenerator gen = new CMSSignedDataGenerator();
            ContentSigner signer = new JcaContentSignerBuilder(signAlg(key)).setProvider(BC).build(key);
            // The signer info uses Bouncy Castle digest calculators and is tied to the given
            // certificate.
            gen.addSignerInfoGenerator(new JcaSignerInfoGeneratorBuilder(
                    new JcaDigestCalculatorProviderBuilder().setProvider(BC).build()).build(signer, cert));
            // The certificate is embedded so that a verifier such as verifySignature can find it
            // by the signer's identifier.
            gen.addCertificates(new JcaCertStore(Collections.singletonList(cert)));
            // Content is clipped to len by copy; the second argument chooses encapsulation.
            // Example: signType 2 gives false and a detached signature, while signType 1 gives
            // true and embeds the data.
            CMSSignedData sd = gen.generate(new CMSProcessableByteArray(copy(data, len)), signType != 2);
            return ok(b64(sd.getEncoded()));
        } catch (Exception e) {
            e.printStackTrace();
            return fail(e);
        }
    }

    /**
     * Detached PKCS#7 signature for a digest made elsewhere: hash[0..len) becomes the
     * messageDigest attribute. hashType 2 SHA-1, 3 SHA-256, 4 SM3.
     */
    public static ArrayList<String> p7SignWithHash(String deviceShare, byte[] hash, int len, int hashType, ArrayList<String> signCert) {
        try {
            // The caller's hash is copied first, clipped to min(len, hash.length), and captured by
            // the wrapper below.
            final byte[] digest = copy(hash, len);
            PrivateKey key = combine(deviceShare, signCert.get(0));
            X509Certificate cert = parseX509(unb64(signCert.get(1)));
            checkPair(key, cert);
            String digestName = digestName(hashType);
            // The name is built from the digest for RSA keys. Example: hashType 3 gives "SHA-256",
            // then "SHA256withRSA", and hashType 2 gives "SHA1withRSA". Any non-RSA key signs as
            // SM3withSM2 whatever hashType says.
            String alg = (key instanceof RSAPrivateCrtKey ? digestName.replace("-", "") + "withRSA" : "SM3withSM2");
            final DigestCalculatorProvider real = new JcaDigestCalculatorProviderBuilder().setProvider(BC).build();
            // Each call to get returns a fresh calculator with its own first flag, so the
            // substitution happens once per calculator and later digests come from the real one.
            DigestCalculatorProvider given = new DigestCalculatorProvider() {
                @Override
                public DigestCalculator get(final AlgorithmIdentifier id) throws org.bouncycastle.operator.OperatorCreationException {
                    final DigestCalculator inner = real.get(id);
                    return new DigestCalculator() {
                        private boolean first = true;

                        @Override
                        public AlgorithmIdentifier getAlgorithmIdentifier() {
                            return inner.getAlgorithmIdentifier();
                        }

                        @Override
                        public OutputStream getOutputStream() {
                            // Bytes are still written into the real calculator, so the stream
                            // works as usual; its result is only set aside for the first request.
                            return inner.getOutputStream();
                        }

                        @Override
                        public byte[] getDigest() {
                            // The first digest asked for is the content's: it is the given hash.
                            if (first) {
                                first = false;
                                return digest;
                            }
                            return inner.getDigest();
                        }
                    };
                }
            };
            CMSSignedDataGenerator gen = new CMSSignedDataGenerator();
            ContentSigner signer = new JcaContentSignerBuilder(alg).setProvider(BC).build(key);
            // The wrapping provider replaces the real one here, so the supplied hash ends up in
            // the signed attributes.
            gen.addSignerInfoGenerator(new JcaSignerInfoGeneratorBuilder(given).build(signer, cert));
            gen.addCertificates(new JcaCertStore(Collections.singletonList(cert)));
            // Empty content that is not encapsulated: the signature covers only the attributes
            // that carry the given hash.
            CMSSignedData sd = gen.generate(new CMSProcessableByteArray(new byte[0]), false);
            return ok(b64(sd.getEncoded()));
        } catch (Exception e) {
            e.printStackTrace();
            return fail(e);
        }
    }

    /**
     * hashType 1 MD5, 2 SHA-1, 3 SHA-256, 4 SM3. Returns {"0", Base64 digest}.
     */
    public static String[] hashData(byte[] data, int len, int hashType) {
        try {
            // Only hashType 1 maps to MD5 here, since digestName has no MD5 case and turns every
            // unknown value into SHA-256. Example: hashType 0 or 9 gives SHA-256.
            MessageDigest md = MessageDigest.getInstance(hashType == 1 ? "MD5" : digestName(hashType), BC);
            return new String[]{"0", b64(md.digest(copy(data, len)))};
        } catch (Exception e) {
            // String.valueOf turns a null exception message into the text "null", so slot 1 is
            // always non-null.
            return new String[]{"1", String.valueOf(e.getMessage())};
        }
    }

    /**
     * Checks a PKCS#7 signature (attached or detached) against content[0..len).
     */
    public static boolean verifySignature(byte[] content, int len, byte[] p7, int p7Len) {
        try {
            // The given content is supplied as the signed content, which lets detached signatures
            // verify; the PKCS#7 bytes are clipped to p7Len.
            CMSSignedData sd = new CMSSignedData(new CMSProcessableByteArray(copy(content, len)), copy(p7, p7Len));
            for (SignerInformation si : sd.getSignerInfos().getSigners()) {
                // A signer whose certificate is not embedded fails the whole check at once.
                if (sd.getCertificates().getMatches(si.getSID()).isEmpty()) {
                    return false;
                }
                // Every matching certificate must verify the signer; a single failure rejects the
                // signature.
                for (Object holder : sd.getCertificates().getMatches(si.getSID())) {
                    if (!si.verify(new JcaSimpleSignerInfoVerifierBuilder().setProvider(BC).build((X509CertificateHolder) holder))) {
                        return false;
                    }
                }
            }
            // All signers passed, but an empty signer set still gives false instead of falling
            // through to true.
            return !sd.getSignerInfos().getSigners().isEmpty();
        } catch (Exception e) {
            // Parse errors and verification exceptions are reported as false, the same as a bad
            // signature.
            return false;
        }
    }

    /** SM4-CBC under the device secret; {"0", Base64(iv|cipher)}. */
    public static String[] encryptSm(byte[] data, int len) {
        return symmetric(true, "SM4", data, len);
    }

    /**
     * Expects the raw bytes produced by encryptSm after Base64 decoding, iv first, and returns
     * UTF-8 text.
     */
    public static String[] decryptSm(byte[] data, int len) {
        return symmetric(false, "SM4", data, len);
    }

    /** AES-CBC under the device secret; {"0", Base64(iv|cipher)}. */
    public static String[] encryptRsa(byte[] data, int len) {
        // Runs AES-CBC under the device secret through symmetric; no RSA key is involved.
        return symmetric(true, "AES", data, len);
    }

    /**
     * Same input layout as decryptSm, with AES as the cipher.
     */
    public static String[] decryptRsa(byte[] data, int len) {
        return symmetric(false, "AES", data, len);
    }

    /**
     * Encrypts content[0..len) to the certificate's public key (RSA PKCS#1 or SM2).
     */
    public static String[] encryptWithAlg(byte[] certBytes, byte[] content, int len, String certAlgm) {
        try {
            PublicKey pub = parseX509(certBytes).getPublicKey();
            // Only the exact, case-sensitive text "SM2" selects SM2; "sm2", "RSA" or null all give
            // RSA PKCS#1, which fails on an EC certificate key.
            Cipher c = Cipher.getInstance("SM2".equals(certAlgm) ? "SM2" : "RSA/ECB/PKCS1Padding", BC);
            c.init(Cipher.ENCRYPT_MODE, pub);
            // With RSA PKCS#1 padding the input is limited to the key size minus 11 bytes.
            // Example: a 2048-bit key takes up to 245 bytes, and longer content throws and is
            // reported as "1".
            return new String[]{"0", b64(c.doFinal(copy(content, len)))};
        } catch (Exception e) {
            return new String[]{"1", String.valueOf(e.getMessage())};
        }
    }

    /**
     * Decrypts with the key made of both shares; {"0", plain text}.
     */
    public static String[] decryptWithAlg(String deviceShare, String serverShare, byte[] enc, int len, String certAlgm) {
        try {
            // Both shares are needed; a wrong pair either fails to parse or yields a key that
            // cannot decrypt.
            PrivateKey key = combine(deviceShare, serverShare);
            Cipher c = Cipher.getInstance("SM2".equals(certAlgm) ? "SM2" : "RSA/ECB/PKCS1Padding", BC);
            c.init(Cipher.DECRYPT_MODE, key);
            // The plain bytes are returned as UTF-8 text rather than Base64.
            return new String[]{"0", new String(c.doFinal(copy(enc, len)), "UTF-8")};
        } catch (Exception e) {
            return new String[]{"1", String.valueOf(e.getMessage())};
        }
    }

    /**
     * Certificate details as JSON (subject, issuer, serial, validity, algorithm); null if the bytes
     * are no certificate.
     */
    public static String parseCert(byte[] certBytes, int certAlgm) {
        try {
            X509Certificate cert = parseX509(certBytes);
            JSONObject o = new JSONObject();
            o.put("subject", cert.getSubjectX500Principal().getName());
            o.put("issuer", cert.getIssuerX500Principal().getName());
            // The serial is lower-case hex without leading zeros. Example: 255 becomes "ff".
            o.put("serialNumber", cert.getSerialNumber().toString(16));
            // Validity bounds are milliseconds since the epoch.
            o.put("notBefore", cert.getNotBefore().getTime());
            o.put("notAfter", cert.getNotAfter().getTime());
            o.put("sigAlgName", cert.getSigAlgName());
            return o.toString();
        } catch (Exception e) {
            // Any parse failure, including empty or null bytes, yields null.
            return null;
        }
    }

    private static String[] symmetric(boolean encrypt, String alg, byte[] data, int len) {
        try {
            // Checked before anything else, so the result reads "not initialized" instead of
            // throwing on the null secret.
            if (deviceSecret == null) {
                return new String[]{"1", "not initialized"};
            }
            byte[] in = copy(data, len);
            Cipher c = Cipher.getInstance(alg + "/CBC/PKCS5Padding", BC);
            // Bytes 0 to 15 of the 32-byte secret form a 128-bit key, the size that both SM4 and
            // AES-128 take.
            SecretKeySpec k = new SecretKeySpec(deviceSecret, 0, 16, alg);
            if (encrypt) {
                // A new random IV per call makes equal plaintexts encrypt differently.
                byte[] iv = new byte[16];
                new SecureRandom().nextBytes(iv);
                c.init(Cipher.ENCRYPT_MODE, k, new IvParameterSpec(iv));
                byte[] out = c.doFinal(in);
                // The layout is the 16-byte IV followed by the ciphertext. Example: a 5-byte input
                // pads to one 16-byte block, giving 32 bytes and 44 Base64 characters.
                byte[] all = new byte[16 + out.length];
                System.arraycopy(iv, 0, all, 0, 16);
                System.arraycopy(out, 0, all, 16, out.length);
                return new String[]{"0", b64(all)};
            }
            // The IV is read from the first 16 bytes and the ciphertext from the rest; input
            // shorter than 16 bytes makes IvParameterSpec throw, which the catch turns into a "1"
            // result.
            c.init(Cipher.DECRYPT_MODE, k, new IvParameterSpec(in, 0, 16));
            return new String[]{"0", new String(c.doFinal(in, 16, in.length - 16), "UTF-8")};
        } catch (Exception e) {
            return new String[]{"1", String.valueOf(e.getMessage())};
        }
    }

    /**
     * XOR is symmetric, so the order of the shares does not matter; shares of different lengths
     * make xor throw.
     */
    private static PrivateKey combine(String deviceShare, String serverShare) throws Exception {
        byte[] pkcs8 = xor(unb64(serverShare), unb64(deviceShare));
        try {
            // RSA is tried first; bytes that are not an RSA PKCS#8 key fall through to EC, whose
            // own failure reaches the caller.
            return KeyFactory.getInstance("RSA", BC).generatePrivate(new PKCS8EncodedKeySpec(pkcs8));
        } catch (Exception notRsa) {
            return KeyFactory.getInstance("EC", BC).generatePrivate(new PKCS8EncodedKeySpec(pkcs8));
        }
    }

    private static PublicKey publicOf(PrivateKey key) throws Exception {
        // The RSA public key is rebuilt from the modulus and public exponent kept in the CRT
        // private key.
        if (key instanceof RSAPrivateCrtKey) {
            RSAPrivateCrtKey k = (RSAPrivateCrtKey) key;
            return KeyFactory.getInstance("RSA", BC).generatePublic(new RSAPublicKeySpec(k.getModulus(), k.getPublicExponent()));
        }
        // Non-RSA keys are taken as Bouncy Castle EC keys; the public point is G multiplied by d
        // on the key's curve, normalised to affine form.
        BCECPrivateKey k = (BCECPrivateKey) key;
        return KeyFactory.getInstance("EC", BC).generatePublic(
                new ECPublicKeySpec(k.getParameters().getG().multiply(k.getD()).normalize(), k.getParameters()));
    }

    private static void checkPair(PrivateKey key, X509Certificate cert) throws Exception {
        // Compares the full encoded public keys byte for byte, so they match only when the
        // encodings are identical.
        if (!java.util.Arrays.equals(publicOf(key).getEncoded(), cert.getPublicKey().getEncoded())) {
            throw new IllegalStateException("key does not match certificate");
        }
    }

    private static String signAlg(PrivateKey key) {
        // Any key that is not an RSA CRT key is signed as SM2 with SM3.
        return key instanceof RSAPrivateCrtKey ? "SHA256withRSA" : "SM3withSM2";
    }

    /**
     * Value 2 maps to SHA-1 and 4 to SM3; 3, 1 and any other number give SHA-256.
     */
    private static String digestName(int hashType) {
        if (hashType == 2) {
            return "SHA-1";
        } else if (hashType == 4) {
            return "SM3";
        }
        return "SHA-256";
    }

    private static X509Certificate parseX509(byte[] der) throws Exception {
        return (X509Certificate) CertificateFactory.getInstance("X.509", BC).generateCertificate(new ByteArrayInputStream(der));
    }

    private static byte[] xor(byte[] a, byte[] b) {
        // Shares made together by generateKeyPair always have equal length; mismatched shares are
        // rejected.
        if (a.length != b.length) {
            throw new IllegalArgumentException("key shares differ in length");
        }
        byte[] r = new byte[a.length];
        for (int i = 0; i < a.length; i++) {
            r[i] = (byte) (a[i] ^ b[i]);
        }
        return r;
    }

    /**
     * Copies the first min(len, data.length) bytes. Example: len 100 over 40 bytes gives 40. A
     * negative len makes the allocation throw, which every caller catches.
     */
    private static byte[] copy(byte[] data, int len) {
        byte[] r = new byte[Math.min(len, data.length)];
        System.arraycopy(data, 0, r, 0, r.length);
        return r;
    }

    /**
     * Success shape used by the signing calls: the list ["0", value].
     */
    private static ArrayList<String> ok(String value) {
        ArrayList<String> r = new ArrayList<>();
        r.add("0");
        r.add(value);
        return r;
    }

    /**
     * Failure shape: the list ["1", message], where a null message becomes the text "null".
     */
    private static ArrayList<String> fail(Exception e) {
        ArrayList<String> r = new ArrayList<>();
        r.add("1");
        r.add(String.valueOf(e.getMessage()));
        return r;
    }

    private static String b64(byte[] b) {
        // NO_WRAP keeps the output on one line, with no line breaks.
        return Base64.encodeToString(b, Base64.NO_WRAP);
    }

    private static byte[] unb64(String s) {
        // DEFAULT decoding accepts line breaks; malformed input throws IllegalArgumentException.
        return Base64.decode(s, Base64.DEFAULT);
    }
}
