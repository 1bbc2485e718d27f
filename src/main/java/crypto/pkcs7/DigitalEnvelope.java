/*
 * Builds and reads PKCS#7 EnvelopedData. The enveloping methods ask the CryptoDevice for a session
 * key, pass that key's bytes through the device's mac call with each recipient's key holder, pass
 * the content through mac with the session key, and DER-encode the result as a bare
 * EnvelopedDataStructure. wrapEnvelope and wrapEnvelopeBytes add the ContentInfo layer, and
 * unwrapEnvelope strips it again. The load methods and setEnvelopeData fill the instance field
 * envelopeData, which decryptEnvelope, verifyAndDecrypt and verifyEnvelope then read, so one of
 * them must run before any of those three. signAndEnvelope first builds a CMS signed-data blob and
 * envelopes its encoding, and verifyAndDecrypt undoes both layers; two static tables translate
 * cipher names to OIDs and back.
 */
package crypto.pkcs7;

import crypto.asn1.Asn1Container;
import crypto.asn1.Asn1InputStream;
import crypto.asn1.Asn1Integer;
import crypto.asn1.Asn1ListContainer;
import crypto.asn1.Asn1NullParams;
import crypto.asn1.Asn1OctetHolder;
import crypto.asn1.Asn1OctetString;
import crypto.asn1.Asn1Sequence;
import crypto.asn1.Asn1SetOf;
import crypto.asn1.AsnVector;
import crypto.asn1.ObjectIdentifier;
import crypto.asn1.ec.EcDsaOids;
import crypto.asn1.pkcs.PkcsObjectIds;
import crypto.asn1.pkcs.cms.ContentInfo;
import crypto.asn1.pkcs.cms.EncryptedContent;
import crypto.asn1.pkcs.cms.EnvelopedDataStructure;
import crypto.asn1.pkcs.cms.RecipientIdentifier;
import crypto.asn1.pkcs.cms.RecipientInfo;
import crypto.asn1.x509.AlgorithmIdentifier;
import crypto.asn1.x509.X500Name;
import crypto.cert.RecipientCertificate;
import crypto.encoding.Base64Codec;
import crypto.envelope2.CmsByteSource;
import crypto.envelope2.CmsException;
import crypto.envelope2.CmsSignedData;
import crypto.envelope2.CmsSignedDataGenerator;
import crypto.envelope2.SignerInformation;
import crypto.error.Asn1Codec;
import crypto.error.CryptoException;
import crypto.provider.bc.BouncyCastleProvider;
import license.crypto.AlgorithmSpec;
import license.crypto.CertHolder;
import license.crypto.CryptoDevice;
import license.crypto.params.CipherParams;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.PrivateKey;
import java.security.cert.CertificateFactory;
import java.security.cert.CollectionCertStoreParameters;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import javax.crypto.spec.IvParameterSpec;

/**
 * Each instance keeps one parsed envelope for the decrypting methods and one recipient list for
 * envelopeForRecipients; the two are independent and neither is reset by the other methods, so one
 * object can hold a loaded envelope while recipients are being added for a new one.
 */
public class DigitalEnvelope {
    /**
     * Maps a cipher transformation string to its OID for the content-encryption
     * AlgorithmIdentifier; lookups use param.getAlgorithm() exactly as given, so a key in a
     * different case finds nothing. The table is static and public, so every instance and any
     * caller share it and can change it.
     */
    static public Hashtable algorithmOids = new Hashtable();
    /**
     * Reverse of algorithmOids, used by the decrypting methods to turn the content-encryption OID
     * found in an envelope back into a name. A cipher added to only one table can be enveloped but
     * not decrypted, or the other way round; each name also needs a branch in createSessionKey and
     * in the decrypt paths.
     */
    static public Hashtable algorithmNames = new Hashtable();
    static {
        // 算法名称 -> 算法标识OID
        algorithmOids.put("DES/CBC/PKCS7Padding",PkcsObjectIds.desCbc);
        algorithmOids.put("DES/ECB/PKCS7Padding",PkcsObjectIds.desEcb);
        algorithmOids.put("DESede/CBC/PKCS7Padding",PkcsObjectIds.desEdeCbc);
        algorithmOids.put("DESede/ECB/PKCS7Padding",PkcsObjectIds.desEdeEcb);
        algorithmOids.put("RSA/ECB/PKCS1PADDING",PkcsObjectIds.rsaEncryption);
        algorithmOids.put("EC_DSA",EcDsaOids.ecDsa);
        algorithmOids.put("RC2/CBC/PKCS7Padding",PkcsObjectIds.rc2Cbc);
        algorithmOids.put("RC2/ECB/PKCS7Padding",PkcsObjectIds.rc2Ecb);
        algorithmOids.put("AES/ECB/PKCS7Padding",PkcsObjectIds.aesEcb);
        algorithmOids.put("AES/CBC/PKCS7Padding",PkcsObjectIds.aesCbc);
        // RC4 carries no mode or padding suffix, so createSessionKey and the decrypt paths match
        // it by full name rather than by the CBC and ECB substring tests.
        algorithmOids.put("RC4",PkcsObjectIds.rc4);
        
        // PBE算法标识OID
        algorithmOids.put("PBEWithMD5AndDES",PkcsObjectIds.pbeWithMd5AndDes);
        algorithmOids.put("PBEWithSHA1AndDES",PkcsObjectIds.pbeWithSha1AndDes);
        algorithmOids.put("PBEWITHSHAAND2-KEYTRIPLEDES-CBC",PkcsObjectIds.pbeWithShaAnd2KeyTripleDesCbc);
        algorithmOids.put("PBEWITHSHAAND3-KEYTRIPLEDES-CBC",PkcsObjectIds.pbeWithShaAnd3KeyTripleDesCbc);
        // 算法标识OID -> 算法名称
        algorithmNames.put(PkcsObjectIds.desCbc,"DES/CBC/PKCS7Padding");
        algorithmNames.put(PkcsObjectIds.desEcb,"DES/ECB/PKCS7Padding");
        algorithmNames.put(PkcsObjectIds.desEdeCbc,"DESede/CBC/PKCS7Padding");
        algorithmNames.put(PkcsObjectIds.desEdeEcb,"DESede/ECB/PKCS7Padding");
        algorithmNames.put(PkcsObjectIds.rsaEncryption,"RSA/ECB/PKCS1PADDING");
        algorithmNames.put(EcDsaOids.ecDsa,"EC_DSA");
        algorithmNames.put(PkcsObjectIds.rc2Cbc,"RC2/CBC/PKCS7Padding");
        algorithmNames.put(PkcsObjectIds.rc2Ecb,"RC2/ECB/PKCS7Padding");
        algorithmNames.put(PkcsObjectIds.aesEcb,"AES/ECB/PKCS7Padding");
        algorithmNames.put(PkcsObjectIds.aesCbc,"AES/CBC/PKCS7Padding");

        algorithmNames.put(PkcsObjectIds.rc4,"RC4");

        // PBE算法标识OID
        algorithmNames.put(PkcsObjectIds.pbeWithMd5AndDes,"PBEWithMD5AndDES");
        algorithmNames.put(PkcsObjectIds.pbeWithSha1AndDes,"PBEWithSHA1AndDES");
        algorithmNames.put(PkcsObjectIds.pbeWithShaAnd2KeyTripleDesCbc,"PBEWITHSHAAND2-KEYTRIPLEDES-CBC");
        algorithmNames.put(PkcsObjectIds.pbeWithShaAnd3KeyTripleDesCbc,"PBEWITHSHAAND3-KEYTRIPLEDES-CBC");
    }
    /**
     * Device that generates session keys and performs every mac and sign call; set once by the
     * constructor and never replaced.
     */
    private CryptoDevice provider = null;
    /**
     * Envelope to be decrypted; set only by parseEnvelope and setEnvelopeData. While it is still
     * null the decrypting methods fail inside their try blocks and report the failure under their
     * own parse error code.
     */
    private EnvelopedDataStructure envelopeData = null;
    /**
     * Recipients gathered by addRecipient for envelopeForRecipients; nothing removes entries, so
     * each later call envelopes for every recipient added so far, duplicates included.
     */
    private List recipientCertificates = new ArrayList();

    /**
     * The device is stored as given with no null check, so a null device fails at the first key or
     * mac call.
     */
    public DigitalEnvelope(CryptoDevice provider) {
        this.provider = provider;
    }

    /**
     * Builds the content-encryption AlgorithmIdentifier: NULL parameters by default, and for any
     * name containing CBC in any case the IV from the CipherParams as an OCTET STRING. Example:
     * AES/CBC/PKCS7Padding with a 16-byte IV gives (aesCbc, OCTET STRING of 16 bytes), while RC4
     * gives (rc4, NULL). A null spec, params of another type and the missing-params error are all
     * caught and rethrown as 850623.
     */
    private AlgorithmIdentifier createContentParams(AlgorithmSpec param, ObjectIdentifier contentAlgOid) throws CryptoException {
        AlgorithmIdentifier contentAlg = new AlgorithmIdentifier(contentAlgOid, new Asn1NullParams());
        try
        {
            // The CBC test works on the upper-cased name, so a lower-case cbc in the name also
            // demands an IV here.
            if (param.getAlgorithm().toUpperCase().indexOf("CBC") != -1) {
                if (param.getParams() == null)
                    throw new CryptoException("850622", "产生数字信封数据，CBC参数为空");
                CipherParams keyParam = (CipherParams) param.getParams();
                // The IV travels in the AlgorithmIdentifier so the decrypting methods can rebuild
                // the CBC spec from the envelope alone.
                Asn1OctetString iv = new Asn1OctetString(keyParam.getIv());
                contentAlg = new AlgorithmIdentifier(contentAlgOid, iv);
            }
        }
        catch (Exception ex) {
            throw new CryptoException("850623", "产生数字信封数据失败", ex);
        }
        return contentAlg;
    }

    /**
     * Picks the key family and size from the exact transformation name and asks the device for a
     * fresh key: DES 64 bits, DESede 192, RC2, IDEA, AES and RC4 128. The CBC and ECB tests are
     * case-insensitive but the branches compare exact strings, so a name such as
     * aes/cbc/pkcs7padding, or any name not listed, leaves the result null; callers treat null as
     * key-generation failure and throw 850620.
     */
    private CertHolder createSessionKey(AlgorithmSpec param) throws CryptoException {
        CertHolder sessionKey = null;
        try {
            //CBC模式需要IV参数
            if (param.getAlgorithm().toUpperCase().indexOf("CBC") != -1) {
                // CBC requests must carry CipherParams; constructing IvParameterSpec also rejects
                // a null IV, so a CBC request without an IV fails here before any key is made.
                CipherParams keyParam = (CipherParams) param.getParams();
                if (keyParam == null) {
                    throw new CryptoException("850622", "产生数字信封数据，CBC参数为空");
                }
                IvParameterSpec iv = new IvParameterSpec(keyParam.getIv());

                //判断对称加密算法
                if (param.getAlgorithm().equals("DES/CBC/PKCS7Padding")) {
                    //获取KEY
                    sessionKey = provider.getKey(new AlgorithmSpec("DES"), 64);
                }
                else if (param.getAlgorithm().equals("DESede/CBC/PKCS7Padding")) {
                    //获取KEY
                    sessionKey = provider.getKey(new AlgorithmSpec("DESede"), 192);
                }
                else if (param.getAlgorithm().equals("RC2/CBC/PKCS7Padding")) {
                    //获取KEY
                    sessionKey = provider.getKey(new AlgorithmSpec("RC2"), 128);
                }
                else if (param.getAlgorithm().equals("IDEA/CBC/PKCS7Padding")) {
                    //获取KEY
                    sessionKey = provider.getKey(new AlgorithmSpec("IDEA"), 128);
                }
                else if (param.getAlgorithm().equals("AES/CBC/PKCS7Padding")) {
                    // AES keys are always 128 bits here; the spec gives no way to ask for a longer
                    // one.
                    sessionKey = provider.getKey(new AlgorithmSpec("AES"), 128);
                }
            }
            else if (param.getAlgorithm().toUpperCase().indexOf("ECB") != -1) {
                //判断对称加密算法
                if (param.getAlgorithm().equals("DES/ECB/PKCS7Padding")) {
                    //获取KEY
                    sessionKey = provider.getKey(new AlgorithmSpec("DES"), 64);
                }
                else if (param.getAlgorithm().equals("DESede/ECB/PKCS7Padding")) {
                    //获取KEY
                    sessionKey = provider.getKey(new AlgorithmSpec("DESede"), 192);
                }
                else if (param.getAlgorithm().equals("RC2/ECB/PKCS7Padding")) {
                    //获取KEY
                    sessionKey = provider.getKey(new AlgorithmSpec("RC2"), 128);
                }
                else if (param.getAlgorithm().equals("IDEA/ECB/PKCS7Padding")) {
                    //获取KEY
                    sessionKey = provider.getKey(new AlgorithmSpec("IDEA"), 128);
                }
                else if (param.getAlgorithm().equals("AES/ECB/PKCS7Padding")) {
                    sessionKey = provider.getKey(new AlgorithmSpec("AES"), 128);
                }
            }
            else if (param.getAlgorithm().toUpperCase().equals("RC4")) {
                // RC4 is matched after upper-casing, so this branch accepts rc4 in any case.
                sessionKey = provider.getKey(new AlgorithmSpec("RC4"), 128);
            }
        }
        catch (Exception ex) {
            // Every failure, including the missing-IV error and device errors, reaches the caller
            // as 850620 with the original as cause.
            throw new CryptoException("850620", "产生数字信封数据，产生会话密钥失败", ex);
        }

        return sessionKey;
    }

    /**
     * Reads one ASN.1 object from the stream, expects a ContentInfo SEQUENCE and takes its content
     * as EnvelopedData; the ContentInfo content type is not checked here. The field is assigned
     * only after the whole parse succeeds, so a failed load keeps whatever envelope was loaded
     * before.
     */
    private void parseEnvelope(InputStream envelopeStream) throws CryptoException {
        ContentInfo encryptData = null;
        EnvelopedDataStructure envelopeDataStructure = null;
        Asn1InputStream dis = new Asn1InputStream(envelopeStream);
        try {
            // 获取数字信封结构
            Asn1Sequence s = (Asn1Sequence) dis.readObject();
            // Only the first object is read and any bytes after it are ignored; a top-level object
            // that is not a SEQUENCE fails the cast and is reported as 850624.
            encryptData = ContentInfo.getInstance(s);
            envelopeDataStructure = EnvelopedDataStructure.getInstance(
                    encryptData.getContent());
            // Both streams are closed here; every caller in this class passes a fresh
            // ByteArrayInputStream.
            envelopeStream.close();
            dis.close();
        }
        catch (Exception ex) {
            throw new CryptoException("850624", "解析数字信封数据失败", ex);
        }
        this.envelopeData = envelopeDataStructure;
    }

    /**
     * Appends without validation or null check; only envelopeForRecipients reads this list.
     */
    public void addRecipient(RecipientCertificate recipient) throws CryptoException {
        this.recipientCertificates.add(recipient);
    }

    
    /**
     * Takes DER EnvelopedData bytes, whatever the parameter name says, re-parses them and wraps
     * them in a ContentInfo of type envelopedData. This turns the bare output of the enveloping
     * methods into the ContentInfo form that parseEnvelope and unwrapEnvelope read.
     */
    public byte[] wrapEnvelope(byte[] plainData)
            throws CryptoException {
        EnvelopedDataStructure envelopeData = EnvelopedDataStructure.
                getInstance(Asn1Codec.parseAsn1(plainData));
        ContentInfo contentInfo=new ContentInfo(PkcsObjectIds.envelopedData,
                            envelopeData);
        //返回数组
        return Asn1Codec.encodeAsn1(contentInfo);
    }    
    

    /**
     * Envelopes sourceData for every recipient added so far: one session key is made, its bytes go
     * through the device's mac call once per recipient with that recipient's key holder, and the
     * content goes through mac once with the session key. The result is bare DER EnvelopedData
     * with version 0, not wrapped in ContentInfo. The content parameters are built before the key
     * so a missing IV fails early, and an unsupported recipient key algorithm aborts the whole
     * call.
     */
    public byte[] envelopeForRecipients(String contentTypeOid, byte[] sourceData,
                                        AlgorithmSpec param) throws
            CryptoException {
        // 默认pkcs7
        if (contentTypeOid == null) {
            // A null content type falls back to Pkcs7Signer.dataOid; the string becomes an
            // ObjectIdentifier only when the EncryptedContent is built, after all key work.
            contentTypeOid = Pkcs7Signer.dataOid;
        }
        //判断当前接受者列表是否为空
        if (recipientCertificates.size() == 0) {
            throw new CryptoException("850619", "产生数字信封数据，接收者证书为空");
        }
        //创建内容加密算法参数
        AlgorithmIdentifier contentAlg = createContentParams(param,(ObjectIdentifier) algorithmOids.get(param.getAlgorithm()));
        //产生会话密钥
        CertHolder sessionKey = createSessionKey(param);
        //判断产生的会话密钥
        if (sessionKey == null) {
            // Null means createSessionKey found no branch for the algorithm name.
            throw new CryptoException("850620", "产生数字信封数据，产生会话密钥失败");
        }
        //解析接受者证书列表
        Asn1Container recipients = new AsnVector();
        // Each recipient gets its own RecipientInfo, but all of them wrap the same session key, so
        // the single EncryptedContent built after the loop serves every recipient.
        for (int i = 0; i < recipientCertificates.size(); i++) {
            RecipientCertificate recipient = (RecipientCertificate) recipientCertificates.get(i);
            //分析接收者证书
            BigInteger recipientSn = recipient.getSerialNumber();
            // Recipients are identified by issuer name and serial number, the pair decryptEnvelope
            // later compares.
            String recipientIssuer = recipient.getIssuer();
            RecipientIdentifier recipientIdentifier = new RecipientIdentifier(
                    new X500Name(recipientIssuer), recipientSn);
            //分析RecipientInfo参数
            AlgorithmIdentifier keyAlg = null;
            AlgorithmSpec keyParam = null;
            // The key algorithm is chosen by substring: a name containing RSA gets rsaEncryption
            // with NULL params, otherwise one containing EC gets ecDsa; RSA is tested first. Any
            // other name throws 850621 and discards the work already done for earlier recipients.
            if (recipient.getKeyAlgorithm().indexOf("RSA") != -1) {
                keyAlg = new AlgorithmIdentifier(PkcsObjectIds.rsaEncryption,
                        new Asn1NullParams());
                keyParam = new AlgorithmSpec("RSA/ECB/PKCS1PADDING");
            }
            else if (recipient.getKeyAlgorithm().indexOf("EC") != -1)
            {
                keyAlg = new AlgorithmIdentifier(EcDsaOids.ecDsa, new Asn1NullParams());
                keyParam = new AlgorithmSpec("EC_DSA");
            }            
            else {
                throw new CryptoException("850621", "产生数字信封数据,加密算法不支持");
            }
            // 用接收者公钥加密会话密钥，构造RecipientInfo参数
            CertHolder recipientKey = recipient.getKeyHolder();
            // The session key's raw bytes go through the device's mac call with the recipient's
            // key holder under the chosen spec; the output is stored as the RecipientInfo
            // encrypted key and is what decryptEnvelope later passes to the device's sign call.
            byte[] encryptedKeyBytes = provider.mac(keyParam, recipientKey,
                    sessionKey.getKeyBytes());
            
            // RecipientInfo version is fixed at 0.
            Asn1Integer version = new Asn1Integer(0);
            RecipientInfo recipientInfo = new RecipientInfo(version,
                    recipientIdentifier,
                    keyAlg,
                    new Asn1OctetString(encryptedKeyBytes));
            recipients.add(recipientInfo);
        }
        Asn1SetOf recipientInfos = new Asn1SetOf(recipients);
        //用会话密钥加密内容
        byte[] encryptedContent = provider.mac(param, sessionKey,
                sourceData);
        // The content type, the content AlgorithmIdentifier (carrying the IV for CBC) and the mac
        // output over sourceData together form the EncryptedContent.
        EncryptedContent ec = new EncryptedContent(
                new ObjectIdentifier(contentTypeOid),
                contentAlg,
                new Asn1OctetString(encryptedContent));
        //生成EnvelopedData
        Asn1Integer version = new Asn1Integer( 0);
        // EnvelopedData version is also fixed at 0.
        EnvelopedDataStructure envelopedData = new
                EnvelopedDataStructure(version, recipientInfos,
                                             ec);
        //返回数组
        return Asn1Codec.encodeAsn1(envelopedData);
    }

    /**
     * Single-recipient variant of envelopeForRecipients: it ignores the list from addRecipient and
     * envelopes for the given certificate only, with the same algorithm rules, the same version 0
     * values and the same bare EnvelopedData output.
     */
    public byte[] envelopeForRecipient(String contentTypeOid, byte[] sourceData,
                                       AlgorithmSpec param,
                                       RecipientCertificate recipient) throws
            CryptoException {
        if (contentTypeOid == null) {
            contentTypeOid = Pkcs7Signer.dataOid;
        }
        if (recipient == null) {
            throw new CryptoException("850619", "产生数字信封数据，接收者证书为空");
        }
        //分析接收者证书
        BigInteger recipientSn = recipient.getSerialNumber();
        // Here the recipient's issuer and serial are read first, before the content parameters and
        // the session key are built.
        String recipientIssuer = recipient.getIssuer();
        RecipientIdentifier recipientIdentifier = new RecipientIdentifier(
                new X500Name(recipientIssuer), recipientSn);
        //创建内容加密算法参数
        AlgorithmIdentifier contentAlgorithm = createContentParams(param,(ObjectIdentifier) algorithmOids.get(param.getAlgorithm()));
        //产生会话密钥
        CertHolder sessionKey = createSessionKey(param);
        if (sessionKey == null) {
            throw new CryptoException("850620", "产生数字信封数据，产生会话密钥失败");
        }
        //分析RecipientInfo参数
        AlgorithmIdentifier keyAlg = null;
        AlgorithmSpec keyParam = null;
        // Same substring rule as the list variant: RSA first, then EC, otherwise 850621.
        if (recipient.getKeyAlgorithm().indexOf("RSA") != -1) {
            keyAlg = new AlgorithmIdentifier(PkcsObjectIds.rsaEncryption,
                    new Asn1NullParams());
            keyParam = new AlgorithmSpec("RSA/ECB/PKCS1PADDING");
        }
        else if (recipient.getKeyAlgorithm().indexOf("EC") != -1) {
            keyAlg = new AlgorithmIdentifier(EcDsaOids.ecDsa, new Asn1NullParams());
            keyParam = new AlgorithmSpec("EC_DSA");
        }
        else {
            throw new CryptoException("850621", "产生数字信封数据,加密算法不支持");
        }
        // 用接收者公钥加密会话密钥，构造RecipientInfo参数
        CertHolder recipientKey = recipient.getKeyHolder();
        // The wrapped session key becomes the encrypted key of the single RecipientInfo.
        byte[] encryptedKeyBytes = provider.mac(keyParam, recipientKey,
                sessionKey.getKeyBytes());

        Asn1Integer version = new Asn1Integer(0);
        RecipientInfo recipientInfo = new RecipientInfo(version,
                recipientIdentifier, keyAlg,
                new Asn1OctetString(encryptedKeyBytes));
        Asn1Container recipients = new AsnVector();
        recipients.add(recipientInfo);
        Asn1SetOf recipientInfos = new Asn1SetOf(recipients);

        //用会话密钥加密内容
        byte[] encryptedContent = provider.mac(param, sessionKey,
                sourceData);
        
        // The mac output over sourceData with the session key is stored as the encrypted content.
        EncryptedContent ec = new EncryptedContent(
                new ObjectIdentifier(contentTypeOid),
                contentAlgorithm, new Asn1OctetString(encryptedContent));
        //生成EnvelopedData
         version = new Asn1Integer(0);
        EnvelopedDataStructure envelopedData = new
                EnvelopedDataStructure(version, recipientInfos, ec);

        return Asn1Codec.encodeAsn1(envelopedData);
    }


    /**
     * Same steps as wrapEnvelope: parse bare EnvelopedData and wrap it in a ContentInfo of type
     * envelopedData.
     */
    public byte[] wrapEnvelopeBytes(byte[] envelopeBytes)
            throws CryptoException {
        EnvelopedDataStructure envelopeData = EnvelopedDataStructure.
                getInstance(Asn1Codec.parseAsn1(envelopeBytes));
        ContentInfo contentInfo = new ContentInfo(PkcsObjectIds.envelopedData,
                            envelopeData);
        //返回数组
        return Asn1Codec.encodeAsn1(contentInfo);
    }    
    
    
    
    
    
    /**
     * Signs data into a CMS signed-data structure with the named signature algorithm and the
     * signer's key and certificate, then envelopes the encoded signed data for one receiver using
     * the content cipher in spec. The signing half goes through the JCA with the provider named
     * BC, so that provider must be registered; its failures are reported as 850642. The enveloping
     * half follows envelopeForRecipient except that only RSA receivers are accepted, and
     * verifyAndDecrypt reverses both halves.
     */
    public byte[] signAndEnvelope(String contentTypeOid, byte[] data,
                                  String algorithm,
                                  AlgorithmSpec spec,
                                  CertHolder signerPrivateKey,
                                  RecipientCertificate signerCert,
                                  RecipientCertificate receiver) throws CryptoException {
        //
        // 用Crypto API签名
        //
        byte[] cmsSignedDataBytes = null;
        if (contentTypeOid == null) {
            contentTypeOid = Pkcs7Signer.dataOid;
        }
        // The receiver is checked before any signing work is done.
        if (receiver == null) {
            throw new CryptoException("850643",
                                      "产生Crypto API形式的签名数字信封数据，接收者证书为空");
        }
        // The signer key holder is converted to a JCA PrivateKey outside any try block, so its
        // failures reach the caller unchanged.
        PrivateKey sm2PrivateKey = Asn1Codec.toPrivateKey(signerPrivateKey);
        X509Certificate sm2Cert = null;
        try {
            // The signer certificate is parsed from its encoded bytes with the standard X.509
            // CertificateFactory; a null signerCert or undecodable bytes become 850642.
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            ByteArrayInputStream bCert = new ByteArrayInputStream(signerCert.
                    getCertificateBytes());
            sm2Cert = (X509Certificate) cf.generateCertificate(bCert);
        }
        catch (Exception ex) {
            throw new CryptoException("850642", "产生Crypto API形式的签名数字信封数据失败", ex);
        }
        // The store holds only the signer certificate, so the signed data embeds exactly that one;
        // verifyAndDecrypt later looks up the signer's certificate in this embedded set.
        Collection certList = new ArrayList();
        certList.add(sm2Cert);
        CollectionCertStoreParameters certParam = new
                CollectionCertStoreParameters(certList);
        java.security.cert.CertStore certStore = null;
        try {
            // Requesting the Collection store from the provider named BC throws
            // NoSuchProviderException when that provider is not registered.
            certStore = java.security.cert.CertStore.getInstance("Collection",certParam,"BC");
        }
        catch (java.security.NoSuchProviderException ex) {
            throw new CryptoException("850642", "产生Crypto API形式的签名数字信封数据失败",
                                      ex);
        }
        catch (java.security.NoSuchAlgorithmException ex) {
            throw new CryptoException("850642", "产生Crypto API形式的签名数字信封数据失败",
                                      ex);
        }
        catch (java.security.InvalidAlgorithmParameterException ex) {
            throw new CryptoException("850642", "产生Crypto API形式的签名数字信封数据失败",
                                      ex);
        }
        CmsSignedDataGenerator generator = new CmsSignedDataGenerator();
        // algorithm is the signature algorithm handed to the generator; spec is used only for the
        // content cipher further down.
        generator.addSigner(sm2PrivateKey, sm2Cert,
                            algorithm);
        try {
            generator.addCertificates(certStore);
        }
        catch (CmsException ex) {
            throw new CryptoException("850642", "产生Crypto API形式的签名数字信封数据失败",
                                      ex);
        }
        catch (java.security.cert.CertStoreException ex) {
            throw new CryptoException("850642", "产生Crypto API形式的签名数字信封数据失败",
                                      ex);
        }
        CmsByteSource sourceContent = new CmsByteSource(data);
        CmsSignedData fakeSignedData = null;
        try {
            // The content is passed with the true flag and provider BC; the verify path later
            // reads the signed content back out of this structure.
            fakeSignedData = generator.generate(sourceContent, true,"BC");
        }
        catch (CmsException ex) {
            throw new CryptoException("850642", "产生Crypto API形式的签名数字信封数据失败",
                                      ex);
        }
        catch (java.security.NoSuchProviderException ex) {
            throw new CryptoException("850642", "产生Crypto API形式的签名数字信封数据失败",
                                      ex);
        }
        catch (java.security.NoSuchAlgorithmException ex) {
            throw new CryptoException("850642", "产生Crypto API形式的签名数字信封数据失败",
                                      ex);
        }
        try {
            // These encoded bytes, not data itself, become the plaintext of the envelope.
            cmsSignedDataBytes = fakeSignedData.getEncoded();
        }
        catch (IOException ex) {
          throw new CryptoException("850642", "产生Crypto API形式的签名数字信封数据失败",
                                    ex);
        }
        //
        // 用Crypto API的签名结果，构造数字信封数据
        //
        //分析接收者证书
        BigInteger recipientSn = receiver.getSerialNumber();
        String recipientIssuer = receiver.getIssuer();
        RecipientIdentifier recipientIdentifier = new RecipientIdentifier(
                new X500Name(recipientIssuer), recipientSn);
        //创建内容加密算法参数
        AlgorithmIdentifier contentAlgorithm = createContentParams(spec,(ObjectIdentifier) algorithmOids.get(spec.getAlgorithm()));
        //产生会话密钥
        CertHolder sessionKey = createSessionKey(spec);
        // Content parameters and session key follow the same rules as in envelopeForRecipient.
        if (sessionKey == null) {
            throw new CryptoException("850620", "产生数字信封数据，产生会话密钥失败");
        }
        //分析RecipientInfo参数
        AlgorithmIdentifier keyAlg = null;
        AlgorithmSpec keyParam = null;
        // Only RSA receivers are accepted here; an EC receiver, which the other enveloping methods
        // take, throws 850621.
        if (receiver.getKeyAlgorithm().indexOf("RSA") != -1) {
            keyAlg = new AlgorithmIdentifier(PkcsObjectIds.rsaEncryption,
                    new Asn1NullParams());
            keyParam = new AlgorithmSpec("RSA/ECB/PKCS1PADDING");
        }
        else {
            throw new CryptoException("850621", "产生数字信封数据,加密算法不支持");
        }
        //  构造RecipientInfo参数
        CertHolder recipientCertHolder = receiver.getKeyHolder();
        // The session key bytes go through the device's mac call with the receiver's key holder
        // under the RSA spec.
        byte[] encryptedKeyBytes = provider.mac(keyParam, recipientCertHolder,
                sessionKey.getKeyBytes());

        Asn1Integer version = new Asn1Integer( 0);
        RecipientInfo recipientInfo = new RecipientInfo(version,
                recipientIdentifier, keyAlg, new Asn1OctetString(encryptedKeyBytes));
        Asn1Container recipients = new AsnVector();
        recipients.add(recipientInfo);
        Asn1SetOf recipientInfos = new Asn1SetOf(recipients);

        //用会话密钥加密内容
        byte[] encryptedContent = provider.mac(spec,sessionKey, cmsSignedDataBytes);
        // The EncryptedContent is labelled with contentTypeOid, the data type by default, although
        // its plaintext is the signed-data encoding.
        EncryptedContent ec = new EncryptedContent(
                new ObjectIdentifier(contentTypeOid),
                contentAlgorithm, new Asn1OctetString(encryptedContent));

        //生成EnvelopedData
          version = new Asn1Integer( 0);
        EnvelopedDataStructure envelopedData = new
                EnvelopedDataStructure(version, recipientInfos, ec);

        return Asn1Codec.encodeAsn1(envelopedData);
    }
    
    
    /**
     * Decrypts the loaded envelope for the holder of the given certificate and private key, with
     * signerCert naming the recipient. It searches every RecipientInfo for the issuer and serial
     * of signerCert, passes the matching encrypted key to the device's sign call with the private
     * key, rebuilds the content key and cipher spec from the content AlgorithmIdentifier, and
     * passes the encrypted content to sign again. If several entries match, the loop keeps going
     * and the last result is returned.
     */
    public byte[] decryptEnvelope(RecipientCertificate signerCert,
                                  CertHolder signerPrivateKey) throws CryptoException {
        byte[] plainText = null;
        try {
            //判定数字信封是否解析正确
            EncryptedContent ci = envelopeData.getEncryptedContentInfo();
            if (null == ci) {
                throw new CryptoException("850625", "待解析数字信封数据为空");
            }
            //获取加密数据
            byte[] eContent = null;
            // With the data type the encrypted bytes are the OCTET STRING contents; any other type
            // re-encodes the content object to DER and uses that.
            if (ci.getContentType().equals(PkcsObjectIds.data)) {
                //判断加密的内容是否为空
                if (null == ci.getEncryptedContent()) {
                    throw new CryptoException("850624", "解析数字信封数据失败",
                                              new Exception(
                            "no sourceData to be verify."));
                }
                eContent = ci.getEncryptedContent().getOctets();
            }
            else {
                eContent = Asn1Codec.encodeAsn1(ci.getEncryptedContent().toAsn1Object());
            }
            boolean findErrorNumber = false;
            byte[] decryptedData = null;
            Asn1ListContainer recipients = envelopeData.getRecipientInfos();
            for (int i = 0; i < recipients.size(); i++) {
                RecipientInfo info = RecipientInfo.getInstance(envelopeData.getRecipientInfos().getObjectAt(i));
                // The identifier is built from the issuer name of signerCert (held in subject) and
                // its serial number, the same pair the enveloping methods record.
                String subject = signerCert.getIssuer();
                BigInteger serialNumber = signerCert.getSerialNumber();
                RecipientIdentifier recipientIdentifier = new
                        RecipientIdentifier(new X500Name(subject), serialNumber);
                if (recipientIdentifier.equals(info.getRecipientIdentifier())) {
                    //从RecipientInfo读取数据加密的会话密钥
                    byte[] recipientSessionKey = info.getEncryptedKey().getOctets();
                    AlgorithmIdentifier contentParam = ci.getContentEncryptionAlgorithm();
                    ObjectIdentifier contentParamOid = contentParam.getObjectId();

                    AlgorithmSpec param = null;
                    // Only an rsaEncryption key-algorithm OID selects the RSA spec; every other
                    // OID, ecDsa included, falls to EC_DSA.
                    if (info.getKeyEncryptionAlgorithm().getObjectId().getId().equals(
                            PkcsObjectIds.rsaEncryption.getId())) {
                        param = new AlgorithmSpec( "RSA/ECB/PKCS1PADDING");
                    }
                    else {
                        param = new AlgorithmSpec(
                                "EC_DSA");

                    }
                    //解密会话密钥
                    byte[] sessionKey = provider.sign(param, signerPrivateKey,
                            recipientSessionKey);

                    // An OID missing from algorithmNames gives null here, and the indexOf call
                    // below then throws, which the outer catch reports as 850624.
                    String algorithmStr = (String) algorithmNames.get(
                            contentParamOid);
                    CertHolder skey = null;
                    AlgorithmSpec keyParam=null;
                    if (algorithmStr.indexOf("CBC") != -1) {
                        // CBC ciphers take the IV from the AlgorithmIdentifier parameters, where
                        // createContentParams put it; parameters that are not an OCTET STRING fail
                        // this cast.
                        Asn1OctetHolder iv = (Asn1OctetString) contentParam.getParameters();
                        CipherParams keyParamTemp = new CipherParams();
                        keyParamTemp.setIv(iv.getOctets());

                        // The key holder gets the cipher family without mode or padding, e.g.
                        // DESede for DESede/CBC/PKCS7Padding, while keyParam keeps the full name
                        // and the IV.
                        if (algorithmStr.equals("DES/CBC/PKCS7Padding")) {
                            keyParam = new AlgorithmSpec("DES/CBC/PKCS7Padding",
                                    keyParamTemp);
                            skey = new CertHolder("DES", sessionKey);
                        }
                        else if (algorithmStr.equals("DESede/CBC/PKCS7Padding")) {
                            keyParam = new AlgorithmSpec(
                                    "DESede/CBC/PKCS7Padding", keyParamTemp);
                            skey = new CertHolder("DESede", sessionKey);
                        }
                        else if (algorithmStr.equals("RC2/CBC/PKCS7Padding")) {
                            keyParam = new AlgorithmSpec(
                                    "RC2/CBC/PKCS7Padding", keyParamTemp);
                            skey = new CertHolder("RC2", sessionKey);
                        }
                        else if (algorithmStr.equals("AES/CBC/PKCS7Padding")) {
                            keyParam = new AlgorithmSpec(
                                    "AES/CBC/PKCS7Padding", keyParamTemp);
                            skey = new CertHolder("AES", sessionKey);
                        }
                    }
                    else if (algorithmStr.indexOf("ECB") != -1) {
                        if (algorithmStr.equals("DES/ECB/PKCS7Padding")) {
                            keyParam = new AlgorithmSpec("DES/ECB/PKCS7Padding");
                            skey = new CertHolder("DES", sessionKey);
                        }
                        else if (algorithmStr.equals("DESede/ECB/PKCS7Padding")) {
                            keyParam = new AlgorithmSpec(
                                    "DESede/ECB/PKCS7Padding");
                            skey = new CertHolder("DESede", sessionKey);
                        }
                        else if (algorithmStr.equals("AES/ECB/PKCS7Padding")) {
                            keyParam = new AlgorithmSpec(
                                    "AES/ECB/PKCS7Padding");
                            skey = new CertHolder("AES", sessionKey);
                        }
                        else if (algorithmStr.equals("RC2/ECB/PKCS7Padding")) {
                            keyParam = new AlgorithmSpec(
                                    "RC2/ECB/PKCS7Padding");
                            skey = new CertHolder("RC2", sessionKey);
                        }
                    }
                    // BouncyCastle设备的RC4密钥类型为RC4，其他设备为RC4_KEY
                    else if (algorithmStr.equals("RC4")) {
                       keyParam = new AlgorithmSpec("RC4");
                       if (provider instanceof BouncyCastleProvider)
                           skey = new CertHolder("RC4", sessionKey);
                       else
                           skey = new CertHolder("RC4_KEY", sessionKey);
                    }
                    else {
                        // Reached by a known name that contains neither CBC nor ECB and is not
                        // RC4, such as EC_DSA or PBEWithMD5AndDES from the tables.
                        throw new CryptoException("850629",
                                "产生签名数字信封数据,算法不支持Algorithm is:" +
                                algorithmStr);
                    }
                    // The content goes through the device's sign call with the rebuilt key and
                    // spec; the result replaces any from an earlier matching entry.
                    decryptedData = provider.sign(keyParam,
                            skey, eContent);
                    findErrorNumber = true;
                }
            }
            // No RecipientInfo carried the caller's issuer and serial, so 850634 is thrown, which
            // the catch below rewraps as 850624.
            if (findErrorNumber == false) {
                throw new CryptoException("850634", "使用的私钥证书和封装数字信封的公钥证书不匹配");
            }
            plainText = decryptedData;
        }
        catch (Exception ex) {
            // Every failure in the try, including the specific codes thrown above, is rewrapped
            // here, so callers see 850624 and must read the cause for the detail.
            throw new CryptoException("850624", "解析数字信封数据失败", ex);
        }
        return plainText;
    }

    /**
     * Reverses signAndEnvelope: decrypts the loaded envelope with the private key and, when the
     * signed data inside has a signer, checks the first signer against its embedded certificate
     * and returns the signed content. Unlike decryptEnvelope it reads only the first
     * RecipientInfo, always unwraps the key with RSA, and has branches only for DES and DESede in
     * CBC or ECB and for RC4. Every failure is reported as 850637.
     */
    public byte[] verifyAndDecrypt(RecipientCertificate signerCert, CertHolder signerPrivateKey) throws
            CryptoException {
        byte[] plainVerifiedData = null;
        try {
            //判定数字信封是否解析正确
            EncryptedContent ci = envelopeData.getEncryptedContentInfo();
            if (null == ci) {
                throw new CryptoException("850638",
                                          "待解析的Crypto API签名数字信封数据中,加密信息为空");
            }
            //获取加密数据
            byte[] eContent = null;
            // The content bytes are taken the same way as in decryptEnvelope: raw octets for the
            // data type, a DER re-encoding otherwise.
            if (ci.getContentType().equals(PkcsObjectIds.data)) {
                //判断加密的内容是否为空
                if (null == ci.getEncryptedContent()) {
                    throw new CryptoException("850637", "解析Crypto API的签名数字信封数据失败",
                                              new Exception(
                            "no sourceData to be verify."));
                }
                eContent = ci.getEncryptedContent().getOctets();
            }
            else {
                eContent = Asn1Codec.encodeAsn1(ci.getEncryptedContent().toAsn1Object());
            }

            //
            // 分析Envelope的ContentInfo，获取Crypto API签名结果
            //
            //获取RecipientInfo证书序列号等相关信息
            RecipientInfo info = RecipientInfo.getInstance(
            envelopeData.getRecipientInfos().getObjectAt(0));
            //从RecipientInfo读取数据加密的会话密钥
            byte[] recipientSessionKey = info.getEncryptedKey().getOctets();
            // Only the first RecipientInfo is read. With a certificate, its issuer and serial must
            // match that entry or 850639 is thrown; with null, as verifyEnvelope passes, no
            // identity check is made and the first entry's key is used.
            if (signerCert != null) {
                // 校验接收者证书序列号，主题等相关信息
                String subject = signerCert.getIssuer();
                BigInteger serialNumber = signerCert.getSerialNumber();
                RecipientIdentifier recipientIdentifier = new
                        RecipientIdentifier(new X500Name(subject), serialNumber);
                if (!recipientIdentifier.equals(info.getRecipientIdentifier())) {
                    throw new CryptoException("850639",
                                              "待解析的Crypto API签名数字信封数据中,接收者证书不匹配");
                }
            }

            //解密会话密钥
            AlgorithmIdentifier contentParam = ci.getContentEncryptionAlgorithm();
            ObjectIdentifier contentParamOid = contentParam.getObjectId();
            CipherParams keyParamTemp = null;
            AlgorithmSpec param = null;
            // The session key is always unwrapped with the RSA spec, whatever key algorithm the
            // RecipientInfo records, which matches signAndEnvelope accepting only RSA receivers.
            param = new AlgorithmSpec( "RSA/ECB/PKCS1PADDING");
            byte[] sessionKey = provider.sign(param, signerPrivateKey,
                    recipientSessionKey);

            // An unknown OID gives null and fails at the next line, reported as 850637.
            String algorithmStr = (String) algorithmNames.get(contentParamOid);
            AlgorithmSpec keyParam = null;
            CertHolder skey = null;
            if (algorithmStr.indexOf("CBC") != -1) {
                // The IV comes from the AlgorithmIdentifier parameters, as in decryptEnvelope.
                Asn1OctetHolder iv = (Asn1OctetString) contentParam.getParameters();
                keyParamTemp = new CipherParams();
                keyParamTemp.setIv(iv.getOctets());

                if (algorithmStr.equals("DES/CBC/PKCS7Padding")) {
                    keyParam = new AlgorithmSpec("DES/CBC/PKCS7Padding",
                            keyParamTemp);
                    skey = new CertHolder("DES", sessionKey);
                }
                else if (algorithmStr.equals("DESede/CBC/PKCS7Padding")) {
                    keyParam = new AlgorithmSpec("DESede/CBC/PKCS7Padding",
                            keyParamTemp);
                    skey = new CertHolder("DESede", sessionKey);
                }
            }
            else if (algorithmStr.indexOf("ECB") != -1) {
                if (algorithmStr.equals("DES/ECB/PKCS7Padding")) {
                    keyParam = new AlgorithmSpec("DES/ECB/PKCS7Padding");
                    skey = new CertHolder("DES", sessionKey);
                }
                else if (algorithmStr.equals("DESede/ECB/PKCS7Padding")) {
                    keyParam = new AlgorithmSpec("DESede/ECB/PKCS7Padding");
                    skey = new CertHolder("DESede", sessionKey);
                }
            }
            else
            if (algorithmStr.equals("RC4")) {
               // The RC4 key holder is always typed RC4 here, whatever the device, whereas
               // decryptEnvelope uses RC4_KEY for devices other than BouncyCastleProvider.
               keyParam = new AlgorithmSpec("RC4");
               skey = new CertHolder("RC4", sessionKey);
            }
            else {
                // Reached by known names without CBC, ECB or RC4, for example EC_DSA.
                throw new CryptoException("850640",
                                          "解析的Crypto API签名数字信封数据,加密算法不支持Algorithm is:" +
                                          algorithmStr);
            }
            // The decrypted bytes also become the return value if the signed data turns out to
            // have no signers.
            byte[] decryptedData = provider.sign(keyParam,
                    skey, eContent);

            // 校验Crypto API签名并取出被签名的内容；无签名者时返回解密结果
            plainVerifiedData = decryptedData;
            // The plaintext is parsed as CMS signed data, the form signAndEnvelope puts inside the
            // envelope.
            CmsSignedData fakeSignedData = new
                                           CmsSignedData(decryptedData);
            // Certificates embedded in the signed data are read into a Collection store through
            // the provider named BC.
            java.security.cert.CertStore certs = fakeSignedData.getCertStore(
                    "Collection", "BC");
            Collection list = fakeSignedData.getSignerInfos().getSigners();
            for (Iterator iter = list.iterator(); iter.hasNext(); ) {
                SignerInformation signerInfo = (SignerInformation)
                        iter.next();
                Collection certMatches = certs.
                                         getCertificates(
                        signerInfo.getSelector());
                // The first certificate matching the signer's selector is taken; an empty match
                // makes next() throw NoSuchElementException, reported as 850637.
                java.security.cert.Certificate certCA = (java.security.cert.Certificate)
                        certMatches.
                        iterator().next();
                // The signer is checked against that certificate with the BC provider; a false
                // result throws 850641, which the catch rewraps as 850637.
                if(!signerInfo.matches((X509Certificate)certCA,"BC"))
                    throw new CryptoException("850641", "850641");
                ByteArrayOutputStream bOut = new ByteArrayOutputStream();
                // The signed content is copied out and replaces the decrypted bytes as the result.
                fakeSignedData.getSignedContent().write(bOut);
                plainVerifiedData= bOut.toByteArray();
                // Only the first signer is examined.
                break;
            }
        }
        catch (Exception ex) {
            throw new CryptoException("850637", "解析Crypto API的签名数字信封数据失败",
                                      ex);
        }

        return plainVerifiedData;
    }


    /**
     * Decrypts and verifies with only the private key, skipping the recipient identity check in
     * verifyAndDecrypt.
     */
    public byte[] verifyEnvelope(CertHolder key) throws CryptoException {
        return this.verifyAndDecrypt(null, key);
    }    
    
    
    
    /**
     * Reverses wrapEnvelope: parses a ContentInfo, rejects any content type other than
     * envelopedData with 850632, and returns the inner EnvelopedData as DER. The field
     * envelopeData is left untouched.
     */
    public byte[] unwrapEnvelope(byte[] envelopeBytes)
                 throws CryptoException {
          //ContentInfo
          ContentInfo contentInfo=ContentInfo.getInstance(Asn1Codec.parseAsn1(envelopeBytes));
          if (!contentInfo.getContentType().equals(PkcsObjectIds.envelopedData)){
              throw new CryptoException("850632", "数据类型不是数字信封");
          }
          //Envelopd
          EnvelopedDataStructure envelopeData = EnvelopedDataStructure.
                  getInstance(contentInfo.getContent());
          
          return Asn1Codec.encodeAsn1(envelopeData);
                  
     }   
    
    
    /**
     * Sets an already parsed envelope directly, bypassing parseEnvelope; a null value is stored as
     * given.
     */
    public void setEnvelopeData(EnvelopedDataStructure envelopeData) throws CryptoException
    {
        this.envelopeData = envelopeData;
    }

    /**
     * Reads the file into a buffer sized from available() with one read call, then hands the bytes
     * to loadFromBytes, which also accepts Base64 text.
     */
    public void loadFromFile(String envelopeFile) throws CryptoException {
        byte[] envelopeBytes = null;
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(envelopeFile);
            envelopeBytes = new byte[fis.available()];
            fis.read(envelopeBytes);
        } catch (Exception e) {
            // Missing or unreadable files are reported as 850624, the same code used for parse
            // errors.
            throw new CryptoException("850624", "解析数字信封数据失败",e);
        } finally {
            if (fis != null) {
                // Close errors are ignored so they cannot replace the read result or the original
                // exception.
                try { fis.close(); } catch (IOException e) { }
            }
        }
        loadFromBytes(envelopeBytes);
    }

    /**
     * Detects the format first: bytes that Asn1Codec.isBase64 accepts have headers stripped and
     * are Base64-decoded, and anything else goes to the ASN.1 parser as it is.
     */
    public void loadFromBytes(byte[] envelopeBytes) throws CryptoException {
        if (Asn1Codec.isBase64(envelopeBytes)) {
            envelopeBytes = Base64Codec.decode(Asn1Codec.stripHeaders(envelopeBytes));
        }
        parseEnvelope(new ByteArrayInputStream(envelopeBytes));
    }

    /**
     * Same as loadFromFile but always treats the file contents as Base64.
     */
    public void loadFromBase64File(String envelopeFile) throws CryptoException {
        byte[] envelopeBytes = null;
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(envelopeFile);
            envelopeBytes = new byte[fis.available()];
            fis.read(envelopeBytes);
        } catch (Exception e) {
            throw new CryptoException("850624", "解析数字信封数据失败",e);
        } finally {
            if (fis != null) {
                try { fis.close(); } catch (IOException e) { }
            }
        }
        loadFromBase64Bytes(envelopeBytes);
    }

    /**
     * Always strips headers and decodes with no format check, so binary input belongs in
     * loadFromBytes or loadFromRawBytes instead.
     */
    public void loadFromBase64Bytes(byte[] envelopeBytes) throws CryptoException {
            envelopeBytes = Base64Codec.decode(Asn1Codec.stripHeaders(envelopeBytes));
        parseEnvelope(new ByteArrayInputStream(envelopeBytes));
    }

    /**
     * Same as loadFromFile but passes the bytes straight to the ASN.1 parser with no Base64
     * handling.
     */
    public void loadFromRawFile(String envelopeFile) throws CryptoException {
        byte[] envelopeBytes = null;
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(envelopeFile);
            envelopeBytes = new byte[fis.available()];
            fis.read(envelopeBytes);
        } catch (Exception e) {
            throw new CryptoException("850624", "解析数字信封数据失败",e);
        } finally {
            if (fis != null) {
                try { fis.close(); } catch (IOException e) { }
            }
        }
        loadFromRawBytes(envelopeBytes);
    }

    /**
     * No decoding step: the bytes must already be an encoded ContentInfo holding EnvelopedData.
     */
    public void loadFromRawBytes(byte[] envelopeBytes) throws CryptoException {
        parseEnvelope(new ByteArrayInputStream(envelopeBytes));
    }

}
