/*
 * Builds and opens CMS/PKCS#7 digital envelopes for files and for byte arrays. Recipient
 * certificates collected through addRecipient are shared state that encryptFile and packEnvelope
 * read. Each of those registers every stored recipient either by subject key identifier or by
 * certificate, depending on keyIdMode, so that flag must be set before those calls. The opening
 * paths work the other way: they walk the envelope's recipient entries, pick the one matching the
 * caller's certificate, and recover the content with the caller's private key. Failures are
 * rethrown as CryptoException with a numeric code, such as 850919 for file encryption.
 */
package crypto.envelope;

import crypto.error.Asn1Codec;
import crypto.error.CryptoException;
import crypto.cert.RecipientCertificate;
import crypto.envelope2.CmsByteSource;
import crypto.cms.CmsStreamParser;
import crypto.cms.EnvelopeDecryptor;
import crypto.envelope2.EnvelopeGenerator;
import crypto.cms.EnvelopeParser;
import crypto.cms.RecipientInfo;
import crypto.envelope2.RecipientStore;
import crypto.pkcs7.DigitalEnvelope;
import crypto.pkcs7.Pkcs7Constants;
import license.crypto.AlgorithmSpec;
import license.crypto.CertHolder;
import license.crypto.CryptoDevice;
import crypto.provider.bc.BcCryptoDevice;
import crypto.provider.params.CipherParams;
import crypto.util.Base64Codec;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.cert.X509CertSelector;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class EnvelopeCodec {
    /**
     * The five cipher names form the whitelist that encryptFile, encrypt and packEnvelope each
     * check with exact, case-sensitive equals, so a spelling such as "des/cbc/pkcs7padding" is
     * rejected with code 850916.
     */
    public static final String RC4_ALGORITHM = "RC4";
    public static final String DES_ECB_ALGORITHM = "DES/ECB/PKCS7Padding";
    public static final String DES_CBC_ALGORITHM = "DES/CBC/PKCS7Padding";
    public static final String DESEDE_ECB_ALGORITHM = "DESede/ECB/PKCS7Padding";
    public static final String DESEDE_CBC_ALGORITHM = "DESede/CBC/PKCS7Padding";
    /**
     * The two digest OIDs, SHA-1 and MD5, are the only values encrypt accepts as digestAlg;
     * anything else raises code 850923.
     */
    public static final String SHA1_OID = "1.3.14.3.2.26";
    public static final String MD5_OID = "1.2.840.113549.2.5";
    /**
     * Recipients persist across calls and nothing in this class removes them, so a reused instance
     * keeps every certificate added so far, duplicates included, in insertion order.
     */
    private List<RecipientCertificate> recipients = new ArrayList<>();
    // When set, recipients are added by subject key identifier instead of by certificate
    public boolean keyIdMode = false;

    /**
     * Appends without any check, so the certificate is only inspected when a later encryptFile or
     * packEnvelope call registers it with the generator or decryptor.
     */
    public void addRecipient(RecipientCertificate recipientPubKeyCert) throws CryptoException {
        this.recipients.add(recipientPubKeyCert);
    }

    /**
     * Streams the source file through an envelope generator into dest, using bufferSize both for
     * the stream buffers and for the copy chunk. Validation runs in a fixed order: an empty
     * recipient list raises 850917 before the cipher name is checked.
     */
    public void encryptFile(String dest, String source, int bufferSize, String cipherAlg, CryptoDevice provider) throws CryptoException {
        BufferedInputStream bufIs;
        AlgorithmSpec cipherAlgorithm;
        BufferedOutputStream bufOs;
        EnvelopeGenerator envelopeGenerator = new EnvelopeGenerator(provider);
        if (this.recipients.size() == 0) {
            throw new CryptoException("850917", "数字信封接收者证书为空");
        }
        if (cipherAlg.equals(RC4_ALGORITHM) || cipherAlg.equals(DES_ECB_ALGORITHM) || cipherAlg.equals(DES_CBC_ALGORITHM) || cipherAlg.equals(DESEDE_ECB_ALGORITHM) || cipherAlg.equals(DESEDE_CBC_ALGORITHM)) {
            // Chooses the cipher parameters from the name: "DES/CBC/PKCS7Padding" has "CBC" at
            // index 4, so CBC mode is set, while "RC4" gives indexOf -1 and gets a spec with no
            // parameters.
            if (cipherAlg.indexOf("CBC") <= 0 || cipherAlg.indexOf("AES") <= 0) {
                if (cipherAlg.indexOf("CBC") > 0) {
                    CipherParams params = new CipherParams();
                    params.setMode(CipherModes.CBC);
                    cipherAlgorithm = new AlgorithmSpec(cipherAlg, params);
                } else {
                    cipherAlgorithm = new AlgorithmSpec(cipherAlg);
                }
            } else {
                CipherParams params2 = new CipherParams();
                params2.setMode(CipherModes.AES_CBC);
                cipherAlgorithm = new AlgorithmSpec(cipherAlg, params2);
            }
            // In keyIdMode every recipient must carry a subject key identifier; the first one
            // without it aborts with 850933 before any file is opened.
            for (RecipientCertificate aRec : this.recipients) {
                if (this.keyIdMode) {
                    CertHolder certHolder = aRec.getCertHolder();
                    if (aRec.getSubjectKeyIdentifier() == null) {
                        throw new CryptoException("850933", "证书中不包含主题密钥标识符");
                    }
                    envelopeGenerator.addKeyRecipient(certHolder, aRec.getSubjectKeyIdentifier().getBytes());
                } else {
                    envelopeGenerator.addRecipient(aRec);
                }
            }
            FileOutputStream fos = null;
            FileInputStream fis = null;
            try {
                if (provider instanceof BcCryptoDevice) {
                    fos = new FileOutputStream(dest);
                    OutputStream envOut = envelopeGenerator.open(fos, cipherAlgorithm);
                    bufOs = new BufferedOutputStream(envOut, bufferSize);
                    fis = new FileInputStream(source);
                    bufIs = new BufferedInputStream(fis, bufferSize);
                    // The expected length comes from available() on the raw file stream. The loop
                    // copies chunks until that many bytes are written, and it throws if the stream
                    // ends early, which the catch turns into 850919.
                    int dataSize = fis.available();
                    int readCount = 0;
                    byte[] data = new byte[bufferSize];
                    while (readCount < dataSize) {
                        int readLen = bufIs.read(data);
                        if (readLen != -1) {
                            bufOs.write(data, 0, readLen);
                            readCount += readLen;
                        } else if (dataSize != readCount) {
                            throw new Exception("读取原文数据错误");
                        } else {
                            break;
                        }
                    }
                    // Closing the buffered output flushes its remaining bytes into the envelope
                    // stream before that stream is closed; closing the file stream only afterwards
                    // keeps the order inner to outer.
                    bufIs.close();
                    bufOs.close();
                    fos.close();
                    return;
                }
                // Same copy as the BcCryptoDevice branch. Both assign fos and fis as they open, so
                // the catch block can close whichever streams exist.
                FileOutputStream fos2 = new FileOutputStream(dest);
                fos = fos2;
                OutputStream envOut2 = envelopeGenerator.open(fos2, cipherAlgorithm);
                bufOs = new BufferedOutputStream(envOut2, bufferSize);
                FileInputStream fis2 = new FileInputStream(source);
                fis = fis2;
                bufIs = new BufferedInputStream(fis2, bufferSize);
                int dataSize2 = fis2.available();
                int readCount2 = 0;
                byte[] data2 = new byte[bufferSize];
                while (readCount2 < dataSize2) {
                    int readLen2 = bufIs.read(data2);
                    if (readLen2 != -1) {
                        bufOs.write(data2, 0, readLen2);
                        readCount2 += readLen2;
                    } else if (dataSize2 != readCount2) {
                        throw new Exception("读取原文数据错误");
                    } else {
                        break;
                    }
                }
                bufIs.close();
                bufOs.close();
                fos2.close();
            } catch (Exception e) {
                closeQuietly(fis);
                closeQuietly(fos);
                throw new CryptoException("850919", "产生文件数字信封失败 " + e.getMessage(), e);
            }
        } else {
            throw new CryptoException("850916", "不支持的加密算法类型");
        }
    }

    /**
     * Signs and envelopes src in one step through DigitalEnvelope, then wraps the result and
     * returns it Base64-encoded. The cipher name is checked first (850916) and then the digest OID
     * (850923).
     */
    public byte[] encrypt(byte[] src, String symmetricAlg, String digestAlg, CertHolder senderPriKey, RecipientCertificate senderCert, RecipientCertificate recipientPubKeyCert, CryptoDevice provider) throws CryptoException {
        AlgorithmSpec cipherAlgorithm;
        if (symmetricAlg.equals(RC4_ALGORITHM) || symmetricAlg.equals(DES_ECB_ALGORITHM) || symmetricAlg.equals(DES_CBC_ALGORITHM) || symmetricAlg.equals(DESEDE_ECB_ALGORITHM) || symmetricAlg.equals(DESEDE_CBC_ALGORITHM)) {
            if (digestAlg.equals(SHA1_OID) || digestAlg.equals(MD5_OID)) {
                if (symmetricAlg.indexOf("CBC") <= 0 || symmetricAlg.indexOf("AES") <= 0) {
                    if (symmetricAlg.indexOf("CBC") > 0) {
                        CipherParams params = new CipherParams();
                        params.setMode(CipherModes.CBC);
                        cipherAlgorithm = new AlgorithmSpec(symmetricAlg, params);
                    } else {
                        cipherAlgorithm = new AlgorithmSpec(symmetricAlg);
                    }
                } else {
                    CipherParams params2 = new CipherParams();
                    params2.setMode(CipherModes.AES_CBC);
                    cipherAlgorithm = new AlgorithmSpec(symmetricAlg, params2);
                }
                DigitalEnvelope nenv = new DigitalEnvelope(provider);
                // Builds the message with the data content type and passes the sender key, the
                // recipient certificate and the sender certificate on to signAndEnvelope. It
                // ignores the recipients list and keyIdMode.
                return Base64Codec.encode(nenv.wrapEnvelope(nenv.signAndEnvelope(Pkcs7Constants.DATA_CONTENT_TYPE, src, digestAlg, cipherAlgorithm, senderPriKey, recipientPubKeyCert, senderCert)));
            }
            throw new CryptoException("850923", "不支持的文摘算法类型");
        }
        throw new CryptoException("850916", "不支持的加密算法类型");
    }

    /**
     * Registers the stored recipients with an EnvelopeDecryptor, runs its decrypt over src wrapped
     * as a CmsByteSource, and returns the Base64 of the resulting content. An unsupported cipher
     * name is rejected before the empty-recipient check.
     */
    public byte[] packEnvelope(byte[] src, String symmetricAlg, CryptoDevice provider) throws CryptoException {
        AlgorithmSpec cipherAlgorithm;
        if (symmetricAlg.equals(RC4_ALGORITHM) || symmetricAlg.equals(DES_ECB_ALGORITHM) || symmetricAlg.equals(DES_CBC_ALGORITHM) || symmetricAlg.equals(DESEDE_ECB_ALGORITHM) || symmetricAlg.equals(DESEDE_CBC_ALGORITHM)) {
            EnvelopeDecryptor envelopeDecryptor = new EnvelopeDecryptor(provider);
            if (this.recipients.size() == 0) {
                throw new CryptoException("850917", "数字信封接收者证书为空");
            }
            // Uses the same keyIdMode rule as encryptFile: a recipient without a subject key
            // identifier raises 850933.
            for (RecipientCertificate aRec : this.recipients) {
                if (this.keyIdMode) {
                    CertHolder certHolder = aRec.getCertHolder();
                    if (aRec.getSubjectKeyIdentifier() == null) {
                        throw new CryptoException("850933", "证书中不包含主题密钥标识符");
                    }
                    envelopeDecryptor.addKeyRecipient(certHolder, aRec.getSubjectKeyIdentifier().getBytes());
                } else {
                    envelopeDecryptor.addRecipient(aRec);
                }
            }
            if (symmetricAlg.indexOf("CBC") <= 0 || symmetricAlg.indexOf("AES") <= 0) {
                if (symmetricAlg.indexOf("CBC") > 0) {
                    CipherParams params = new CipherParams();
                    params.setMode(CipherModes.CBC);
                    cipherAlgorithm = new AlgorithmSpec(symmetricAlg, params);
                } else {
                    cipherAlgorithm = new AlgorithmSpec(symmetricAlg);
                }
            } else {
                CipherParams params2 = new CipherParams();
                params2.setMode(CipherModes.AES_CBC);
                cipherAlgorithm = new AlgorithmSpec(symmetricAlg, params2);
            }
            try {
                // Any failure from decrypt or encoding is reported as 850932; the CryptoException
                // thrown earlier in this method escapes without being rewrapped.
                return Base64Codec.encode(envelopeDecryptor.decrypt(new CmsByteSource(src), cipherAlgorithm).getContent());
            } catch (Exception e) {
                throw new CryptoException("850932", "产生消息数字信封失败", e);
            }
        } else {
            throw new CryptoException("850916", "不支持的加密算法类型");
        }
    }

    /**
     * Opens a file envelope with the caller's private key and certificate and writes the recovered
     * content to dest. Because the whole body sits inside one try, every error, including the
     * null-argument check and a recipient mismatch, ends up rethrown as 850934.
     */
    public void decryptFile(String dest, String source, int bufferSize, CertHolder recipientPriKey, RecipientCertificate recipientCert, CryptoDevice provider) throws CryptoException {
        FileInputStream fis = null;
        FileOutputStream fos = null;
        try {
            if (recipientCert == null || recipientPriKey == null) {
                throw new CryptoException("850918", "解析文件数字信封，接收者私钥和证书不能为空");
            }
            String issuer = recipientCert.getIssuer();
            BigInteger serial = recipientCert.getSerialNumber();
            // The certificate may lack a subject key identifier; keyId then stays null and
            // matching falls back to issuer and serial number.
            byte[] keyId = recipientCert.getSubjectKeyIdentifier() == null ? null : recipientCert.getSubjectKeyIdentifier().getBytes();
            boolean valid = false;
            fis = new FileInputStream(source);
            BufferedInputStream bufIs = new BufferedInputStream(fis, bufferSize);
            CmsStreamParser sp = new CmsStreamParser(bufIs);
            RecipientStore recipientInfoStore = sp.getRecipientStore();
            Iterator it = recipientInfoStore.getAllRecipients().iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                RecipientInfo info = (RecipientInfo) it.next();
                X509CertSelector selector = info.getSelector();
                String sel_issuer = selector.getIssuerAsString();
                BigInteger sel_serial = selector.getSerialNumber();
                byte[] sel_keyId = selector.getSubjectKeyIdentifier();
                // A recipient entry matches on equal key identifiers, or failing that on an equal
                // issuer string and serial number. If the entry has key identifier {1,2} and the
                // certificate has none, Arrays.equals returns false and the issuer and serial
                // comparison decides.
                if (sel_keyId != null && Arrays.equals(sel_keyId, keyId)) {
                    valid = true;
                } else if (issuer.equals(sel_issuer) && 0 == serial.compareTo(sel_serial)) {
                    valid = true;
                }
                if (valid) {
                    // Content is recovered with the private key converted by Asn1Codec and the
                    // provider name "BC". The output file is created only after a match, so a
                    // mismatch leaves dest untouched.
                    InputStream in = info.recoverContent(Asn1Codec.toKey(recipientPriKey), "BC").getInputStream();
                    BufferedInputStream iss = new BufferedInputStream(in, bufferSize);
                    fos = new FileOutputStream(dest);
                    BufferedOutputStream bos = new BufferedOutputStream(fos, bufferSize);
                    byte[] bytContent = new byte[bufferSize];
                    while (true) {
                        int readLen = iss.read(bytContent, 0, bufferSize);
                        // A read of zero or -1 bytes ends the copy; decrypted data is written in
                        // chunks of at most bufferSize bytes.
                        if (readLen <= 0) {
                            break;
                        }
                        bos.write(bytContent, 0, readLen);
                    }
                    iss.close();
                    bos.close();
                    // Only the first matching entry is used; valid is never reset because the loop
                    // exits as soon as it turns true.
                    break;
                }
            }
            sp.close();
            // No matching entry raises 850634, which the surrounding catch rewraps as 850934 with
            // this exception as cause.
            if (!valid) {
                throw new CryptoException("850634", "使用的私钥证书和封装数字信封的公钥证书不匹配");
            }
        } catch (Exception e) {
            closeQuietly(fos);
            closeQuietly(fis);
            throw new CryptoException("850934", "解析文件数字信封失败 " + e.toString(), e);
        }
    }

    /**
     * Loads a Base64-encoded envelope and returns what verifyEnvelope yields for senderCert. A
     * null certificate raises 850918; other failures propagate from DigitalEnvelope unchanged.
     */
    public byte[] decrypt(byte[] evnBuf, CertHolder senderCert, CryptoDevice provider) throws CryptoException {
        if (senderCert == null) {
            throw new CryptoException("850918", "解析文件数字信封，接收者私钥和证书不能为空");
        }
        DigitalEnvelope nenv = new DigitalEnvelope(provider);
        nenv.loadFromBase64Bytes(evnBuf);
        return nenv.verifyEnvelope(senderCert);
    }

    /**
     * Byte-array version of decryptFile: it Base64-decodes evnBuf, parses the envelope in memory,
     * and returns the bytes recovered for the matching recipient entry.
     */
    public byte[] unpackEnvelope(byte[] evnBuf, CertHolder recipientPriKey, RecipientCertificate recipientCert, CryptoDevice provider) throws CryptoException {
        if (recipientCert == null || recipientPriKey == null) {
            try {
                // The null-argument error is caught at once and rethrown as 850935, with the
                // 850918 exception kept as the cause.
                throw new CryptoException("850918", "解析文件数字信封，接收者私钥和证书不能为空");
            } catch (Exception e) {
                throw new CryptoException("850935", "解析消息数字信封失败 " + e.toString(), e);
            }
        } else {
            byte[] symContent = null;
            try {
                EnvelopeParser ep = new EnvelopeParser(Base64Codec.decode(evnBuf));
                RecipientStore recipientInfoStore = ep.getRecipientStore();
                String issuer = recipientCert.getIssuer();
                BigInteger serial = recipientCert.getSerialNumber();
                byte[] keyId = recipientCert.getSubjectKeyIdentifier() == null ? null : recipientCert.getSubjectKeyIdentifier().getBytes();
                boolean valid = false;
                Iterator it = recipientInfoStore.getAllRecipients().iterator();
                while (it.hasNext()) {
                    RecipientInfo info = (RecipientInfo) it.next();
                    X509CertSelector selector = info.getSelector();
                    String sel_issuer = selector.getIssuerAsString();
                    BigInteger sel_serial = selector.getSerialNumber();
                    byte[] sel_keyId = selector.getSubjectKeyIdentifier();
                    // Matching works as in decryptFile: key identifier first, then issuer string
                    // and serial number.
                    if (sel_keyId != null && Arrays.equals(sel_keyId, keyId)) {
                        valid = true;
                    } else if (issuer.equals(sel_issuer) && 0 == serial.compareTo(sel_serial)) {
                        valid = true;
                    }
                    // Only the recipient entry matching this certificate can be opened with its key
                    if (valid) {
                        symContent = info.recoverBytes(Asn1Codec.toKey(recipientPriKey), "BC");
                        break;
                    }
                }
                if (valid) {
                    return symContent;
                }
                // A mismatch raises 850634 inside the try, so callers see it wrapped as 850935
                // together with every parse or key error.
                throw new CryptoException("850634", "使用的私钥证书和封装数字信封的公钥证书不匹配");
            } catch (Exception e2) {
                throw new CryptoException("850935", "解析消息数字信封失败 " + e2.toString(), e2);
            }
        }
    }

    /**
     * Null-tolerant close for the catch blocks. It swallows IOException so a failed close cannot
     * replace the exception being reported.
     */
    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }

    // Switches recipient handling to subject key identifiers
    public void enableKeyIdMode() {
        this.keyIdMode = true;
    }
}
