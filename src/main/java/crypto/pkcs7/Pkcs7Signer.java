/*
 * Builds PKCS#7 SignedData packages and checks their signatures, with all digesting, signing,
 * encrypting and verifying done by the CryptoDevice passed to the constructor. The loadFrom*
 * methods and setContentInfo fill the contentInfo field. getContent, getCertificates, every
 * verify* method and the cosign* methods read that field, so one of them must run first. sign,
 * signStream, signDigest and signWithAttributes build a new SignedData from a key and certificate
 * array and return its DER bytes without touching contentInfo. The cosign* methods append a signer
 * to the loaded structure, changing it in place. Verifying embedded content that has signed
 * attributes also records attachedInfo, which getAttachedInfo returns.
 */
package crypto.pkcs7;

import crypto.error.CryptoException;
import crypto.error.Asn1Codec;
import app.security.toolkit.crypto.encoding.Base64Codec;
import app.security.toolkit.crypto.asn1.ec.EcDsaOids;
import app.security.toolkit.crypto.asn1.ObjectIdentifier;
import app.security.toolkit.crypto.asn1.Asn1OctetString;
import app.security.toolkit.crypto.asn1.AsnVector;
import app.security.toolkit.crypto.asn1.Asn1SetOf;
import app.security.toolkit.crypto.asn1.Asn1InputStream;
import app.security.toolkit.crypto.asn1.RsaPrivateKeyStructure;
import app.security.toolkit.crypto.asn1.Asn1Collection;
import app.security.toolkit.crypto.asn1.Asn1OctetHolder;
import app.security.toolkit.crypto.asn1.Asn1Sequence;
import app.security.toolkit.crypto.asn1.Asn1ListContainer;
import app.security.toolkit.crypto.asn1.AttributeValue;
import app.security.toolkit.crypto.asn1.Asn1Container;
import app.security.toolkit.crypto.asn1.Asn1Integer;
import app.security.toolkit.crypto.asn1.ValueBase;
import app.security.toolkit.crypto.asn1.Asn1NullParams;
import app.security.toolkit.crypto.asn1.pkcs.PkcsObjectIds;
import app.security.toolkit.crypto.asn1.pkcs.cms.ContentInfo;
import app.security.toolkit.crypto.asn1.pkcs.cms.RecipientIdentifier;
import app.security.toolkit.crypto.asn1.pkcs.cms.SignedDataParser;
import app.security.toolkit.crypto.asn1.pkcs.cms.SignerInfo;
import app.security.toolkit.crypto.asn1.x509.AlgorithmIdentifier;
import app.security.toolkit.crypto.asn1.x509.CertificateEntry;
import app.security.toolkit.crypto.asn1.x509.X500Name;
import app.security.toolkit.crypto.asn1.x509.DigestInfo;
import app.security.toolkit.crypto.cert.RecipientCertificate;
import app.security.toolkit.crypto.attribute.AuxAttribute;
import license.crypto.CertHolder;
import license.crypto.AlgorithmSpec;
import license.crypto.CryptoDevice;
import app.security.toolkit.util.AttachedInfoSource;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.Enumeration;

/**
 * PKCS#7签名数据类，包含签名数据的产生和验证等方法
 */
public class Pkcs7Signer {

    /**
     * 签名数据中附加信息的头
     */
    final static String headerPrefix = "CFCASECLD";

    /**
     * pkcs7数据类型OID的前缀
     */
    final static String pkcs7OidPrefix = "1.2.840.113549.1.7";

    /**
     * pkcs7数据类型的OID
     */
    final public static String dataOid = new ObjectIdentifier("1.2.840.113549.1.7.1").getId();
    /**
     * pkcs7签名数据类型的OID
     */
    final public static String signedDataOid = new ObjectIdentifier("1.2.840.113549.1.7.2").getId();
    /**
     * pkcs7数字信封数据类型的OID
     */
    final public static String envelopedDataOid = new ObjectIdentifier("1.2.840.113549.1.7.3").getId();
    /**
     * pkcs7签名加密数据类型的OID
     */
    final public static String signedEnvelopedDataOid = new ObjectIdentifier("1.2.840.113549.1.7.4").getId();
    /**
     * pkcs7摘要数据类型的OID
     */
    final public static String digestedDataOid = new ObjectIdentifier("1.2.840.113549.1.7.5").getId();
    /**
     * pkcs7加密数据类型的OID
     */
    final public static String encryptedDataOid = new ObjectIdentifier("1.2.840.113549.1.7.6").getId();
    /**
     * 签名数据中的附加信息
     */
    private String attachedInfo = null;
    /**
     * 加密设备
     */
    private CryptoDevice cryptoProvider = null;
    /**
     * 当前加载的内容数据
     */
    private SignedDataParser contentInfo = null;

    /**
     * 用指定的加密设备构建一个PKCS#7签名数据对象。
     * @param cp 加密设备
     */
    public Pkcs7Signer(CryptoDevice cp) {
        // The device is stored without a null check, so a null device only fails when a method
        // first calls digest, sign, encrypt, decrypt or a verify method on it.
        cryptoProvider = cp;
    }

    /**
     * Reads the stream to its end into memory and does not close it; callers close it themselves
     * after this returns.
     */
    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        // read returns -1 only at end of stream, and 0 to n bytes otherwise, so only the bytes
        // actually read are copied. For example, 5000 input bytes arrive as one 4096-byte chunk
        // and one 904-byte chunk.
        while ((n = in.read(buf)) != -1) {
            bos.write(buf, 0, n);
        }
        return bos.toByteArray();
    }

    /**
     * 验证一个外部签名信封中的签名值
     * @param in 用来签名的内容的输入流
     * @param signerInfos 签名值数据集合
     * @param certs 签名者的证书集合
     * @return 返回是否验证成功
     * @exception CryptoException
     */
    private boolean verifyStreamInternal(InputStream in, Asn1ListContainer signerInfos,
                                         RecipientCertificate[] certs) throws CryptoException {
        try {
            // The whole content is buffered once so that each SignerInfo below can get its own
            // fresh ByteArrayInputStream over the same bytes; a single consumed stream could not
            // be verified twice.
            byte[] content = readAll(in);
            in.close();
            // A null certificate array means the certificates embedded in the loaded SignedData
            // are used, which needs contentInfo to be set.
            if (certs == null) {
                certs = getCertificates();
            }
            // Each signer must verify; the first failure returns false at once. With no SignerInfo
            // at all the loop is skipped and the method returns true.
            Enumeration os = signerInfos.getObjects();
            while (os.hasMoreElements()) {
                SignerInfo info = SignerInfo.getInstance(os.nextElement());
                // The signer is matched by the issuer name and serial number in its SignerInfo; a
                // signer with no matching certificate aborts verification instead of counting as a
                // failure.
                RecipientCertificate cert = findCertificate(certs,
                    info.getIssuerAndSerialNumber());
                if (cert == null) {
                    throw new CryptoException("850649",
                        "验证签名时，签名数据中缺少签名者证书");
                }

                // digestAlgOID holds the SignerInfo's digest-encryption (signature) algorithm, and
                // sigOID below holds its digest algorithm; only the RSA and EC encryption OIDs
                // pass this check.
                ValueBase digestAlgOID = info.getDigestEncryptionAlgorithm().getAlgorithm();
                if (!digestAlgOID.equals(PkcsObjectIds.rsaEncryption) && !digestAlgOID.equals(EcDsaOids.ecEncryption)) {
                    throw new CryptoException("850629",
                        "解析数字签名数据,算法不支持");
                }

                // The two OIDs are combined into one device algorithm name. For example,
                // rsaEncryption with sha256 gives "SHA256withRSAEncryption", and ecEncryption with
                // sch gives "SCHwithECDSA". MD2 and MD5 are accepted only with RSA, and any other
                // pairing throws 850629.
                AlgorithmSpec spec = null;
                ObjectIdentifier sigOID = info.getDigestAlgorithm().getAlgorithm();
                if (digestAlgOID.equals(PkcsObjectIds.rsaEncryption)) {
                    if (sigOID.equals(
                        PkcsObjectIds.md2)) {
                        spec = new AlgorithmSpec("MD2withRSAEncryption");
                    } else if (sigOID.equals(
                        PkcsObjectIds.md5)) {
                        spec = new AlgorithmSpec("MD5withRSAEncryption");
                    } else if (sigOID.equals(
                        PkcsObjectIds.sha1)) {
                        spec = new AlgorithmSpec("SHA1withRSAEncryption");
                    } else if (sigOID.equals(
                        PkcsObjectIds.sha256)) {
                        spec = new AlgorithmSpec("SHA256withRSAEncryption");
                    } else {
                        throw new CryptoException("850629",
                            "解析数字签名数据,算法不支持");
                    }
                } else {
                    if (sigOID.equals(
                        PkcsObjectIds.sha1)) {
                        spec = new AlgorithmSpec("SHA1withECDSA");
                    } else if (sigOID.equals(
                        PkcsObjectIds.sha256)) {
                        spec = new AlgorithmSpec("SHA256withECDSA");
                    } else if (sigOID.equals(
                        PkcsObjectIds.sch)) {
                        spec = new AlgorithmSpec("SCHwithECDSA");
                    } else {
                        throw new CryptoException("850629",
                            "解析数字签名数据,算法不支持");
                    }
                }

                // The encryptedDigest octets are the raw signature value handed to the device.
                byte[] signed = info.getEncryptedDigest().getOctets();
                CertHolder certHolder = cert.getPublicKey();

                // The device checks the signature over the raw content bytes; authenticated
                // attributes in the SignerInfo are not consulted on this path, so it matches
                // packages from sign, signStream and the cosign methods.
                if (!
                    cryptoProvider.verifyStream(spec, certHolder, new ByteArrayInputStream(content), signed)) {
                    return false;
                }
            }
            return true;
        } catch (Exception ex) {
            throw new CryptoException("850604",
                "验证PKCS7签名失败", ex);
        }
    }

    /**
     * 验证内部签名数据中的签名值
     * @param data 源信息
     * @param signerInfos 签名值数据集合
     * @param certs 签名者的证书集合或null(使用包含在签名数据中的证书集合)
     * @return 返回是否验证成功
     * @exception CryptoException
     */
    private boolean verifyBytesInternal(byte[] data, Asn1ListContainer signerInfos,
                                        RecipientCertificate[] certs) throws CryptoException {
        try {
            // Null falls back to the certificates embedded in the loaded package, as in the stream
            // variant.
            if (certs == null) {
                certs = getCertificates();
            }
            Enumeration os = signerInfos.getObjects();
            // The flag is reset for each signer and only set true once that signer's content check
            // passes. Because any failure returns early, its final value reflects the last signer.
            // With no SignerInfo it stays false, so an empty signer list verifies as false here.
            boolean bVerifyContentFlag = false;
            while (os.hasMoreElements()) {
                bVerifyContentFlag = false;
                SignerInfo info = SignerInfo.getInstance(os.nextElement());
                RecipientCertificate cert = findCertificate(certs,
                    info.getIssuerAndSerialNumber());
                if (cert == null) {
                    throw new CryptoException("850649",
                        "验证签名时，签名数据中缺少签名者证书");
                }

                // The same algorithm check and OID-to-name mapping as the stream variant; the
                // resulting name is used below both to verify and to pick a digest.
                ValueBase digestAlgOID = info.getDigestEncryptionAlgorithm().getAlgorithm();
                if (!digestAlgOID.equals(PkcsObjectIds.rsaEncryption) && !digestAlgOID.equals(EcDsaOids.ecEncryption)) {
                    throw new CryptoException("850629",
                        "解析数字签名数据,算法不支持");
                }

                AlgorithmSpec spec = null;
                ObjectIdentifier sigOID = info.getDigestAlgorithm().getAlgorithm();
                if (digestAlgOID.equals(PkcsObjectIds.rsaEncryption)) {
                    if (sigOID.equals(
                        PkcsObjectIds.md2)) {
                        spec = new AlgorithmSpec("MD2withRSAEncryption");
                    } else if (sigOID.equals(
                        PkcsObjectIds.md5)) {
                        spec = new AlgorithmSpec("MD5withRSAEncryption");
                    } else if (sigOID.equals(
                        PkcsObjectIds.sha1)) {
                        spec = new AlgorithmSpec("SHA1withRSAEncryption");
                    } else if (sigOID.equals(
                        PkcsObjectIds.sha256)) {
                        spec = new AlgorithmSpec("SHA256withRSAEncryption");
                    } else {
                        throw new CryptoException("850629",
                            "解析数字签名数据,算法不支持");
                    }
                } else {
                    if (sigOID.equals(
                        PkcsObjectIds.sha1)) {
                        spec = new AlgorithmSpec("SHA1withECDSA");
                    } else if (sigOID.equals(
                        PkcsObjectIds.sha256)) {
                        spec = new AlgorithmSpec("SHA256withECDSA");
                    } else if (sigOID.equals(
                        PkcsObjectIds.sch)) {
                        spec = new AlgorithmSpec("SCHwithECDSA");
                    } else {
                        throw new CryptoException("850629",
                            "解析数字签名数据,算法不支持");
                    }
                }

                CertHolder certHolder = cert.getPublicKey();
                byte[] signed = info.getEncryptedDigest().getOctets();

                // Two cases follow. With authenticated attributes, the signature covers their DER
                // encoding and the content is bound only through the messageDigest attribute.
                // Without them, the signature covers the content bytes directly.
                Asn1ListContainer sigAttrs = info.getAuthenticatedAttributes();
                if (sigAttrs != null) {

                    // The attribute collection is re-encoded and verified; signWithAttributes
                    // signs the DER of the same collection, so both sides must encode it the same
                    // way.
                    byte tmp[] = Asn1Codec.encode(sigAttrs);
                    if (!cryptoProvider.verifyWithKey(spec,
                        certHolder, tmp, signed)) {
                        return false;
                    }

                    // Each attribute is a sequence whose element 0 is the attribute type OID and
                    // element 1 is the set of values; only the first value of each set is read.
                    for (int i = 0; i < sigAttrs.size(); i++) {
                        Asn1Sequence sigAttr = (RsaPrivateKeyStructure) sigAttrs.getObjectAt(i).
                            toAsn1Object();
                        // Attribute types are matched by comparing the OIDs' string forms,
                        // ignoring case.
                        if (PkcsObjectIds.messageDigestAttribute.
                            toString().
                            equalsIgnoreCase(sigAttr.getObjectAt(0).
                                             toString())) {
                            Asn1Collection attributes = (Asn1Collection)
                                sigAttr.getObjectAt(1);
                            AttributeValue
                                attrObj = attributes.getObjectAt(0);
                            // A messageDigest value that is not an octet holder is skipped, which
                            // leaves the flag false for this signer.
                            if (attrObj instanceof Asn1OctetHolder) {
                                byte[] octets = ( (Asn1OctetHolder)
                                                 attrObj).getOctets();

                                // The digest algorithm is taken back out of the signature
                                // algorithm name. For example, "SHA256withECDSA" starts with
                                // "SHA256" and gives SHA256. "SCHwithECDSA" gives SCH. Both SHA1
                                // names fall through to the final SHA1 branch.
                                AlgorithmSpec digestSpec = null;
                                if (spec.getName().equals(
                                    "MD5withRSAEncryption")) {
                                    digestSpec = new AlgorithmSpec("MD5");
                                } else if (spec.getName().equals(
                                    "MD2withRSAEncryption")) {
                                    digestSpec = new AlgorithmSpec("MD2");
                                } else if (spec.getName().startsWith("SHA256")) {
                                    digestSpec = new AlgorithmSpec("SHA256");
                                } else if (spec.getName().equals("SCHwithECDSA")) {
                                    digestSpec = new AlgorithmSpec("SCH");
                                } else {
                                    digestSpec = new AlgorithmSpec("SHA1");
                                }

                                // The content is hashed again with that algorithm so it can be
                                // compared with the digest the signer stored in the attribute.
                                byte[] validData = cryptoProvider.digest(
                                    digestSpec, data);
                                Asn1OctetString
                                    validOctets = new Asn1OctetString(octets);
                                Asn1OctetString
                                    dataOctets = new Asn1OctetString(validData);

                                // The stored and recomputed digests are compared through the
                                // string forms of two Asn1OctetString wrappers, ignoring case,
                                // instead of byte by byte.
                                if (dataOctets.toString().
                                    equalsIgnoreCase(validOctets.toString())) {
                                    bVerifyContentFlag = true;
                                }
                            }
                        } else if (PkcsObjectIds.attachedInfoAttribute.
                                   toString().
                                   equalsIgnoreCase(sigAttr.getObjectAt(0).
                                                    toString())) {
                            // The attached-info attribute is read the same way as messageDigest:
                            // first value of the value set, octets only.
                            Asn1Collection attributes = (Asn1Collection)
                                sigAttr.getObjectAt(1);
                            AttributeValue
                                attrObj = attributes.getObjectAt(0);
                            if (attrObj instanceof Asn1OctetHolder) {
                                byte[] octets = ( (Asn1OctetHolder)
                                                 attrObj).getOctets();
                                // 附加信息去掉头后保存
                                attachedInfo = new String(octets);
                                // Only the presence of headerPrefix is checked; the substring then
                                // drops the first headerPrefix.length() characters. A value made
                                // of headerPrefix followed by "a.txt" becomes "a.txt". The field
                                // is overwritten each time the attribute is found and is left
                                // unchanged for signers that lack it.
                                int begin = attachedInfo.indexOf(headerPrefix);
                                if (begin == -1) {
                                    attachedInfo = null;
                                } else {
                                    attachedInfo = attachedInfo.substring(
                                        headerPrefix.length());
                                }
                            }
                        }
                    }
                    // A signer whose attributes verified but whose messageDigest was missing or
                    // did not match fails the whole check.
                    if (!bVerifyContentFlag) {
                        return false;
                    }
                } else {
                    // With no authenticated attributes the device verifies the signature directly
                    // over the supplied data.
                    boolean ret = cryptoProvider.verifyWithKey(spec,
                        certHolder, data, signed);
                    if (!ret) {
                        return false;
                    }
                    bVerifyContentFlag = true;
                }
            }
            return bVerifyContentFlag;
        } catch (Exception ex) {
            // All exceptions, including the CryptoExceptions raised above, come out as 850604 with
            // the original as cause.
            throw new CryptoException("850604",
                "验证PKCS7签名失败", ex);
        }
    }

    /**
     * 验证签名数据中的签名值，只验证第一个签名信息
     * @param digest 签名内容的摘要
     * @param signerInfos 签名值数据集合
     * @param certs 签名者的证书集合或null(使用包含在签名数据中的证书集合)
     * @return 返回是否验证成功
     * @exception CryptoException
     */
    private boolean verifyDigestInternal(byte[] digest, Asn1ListContainer signerInfos,
                                         RecipientCertificate[] certs) throws CryptoException {
        try {
            // Null certs again means the embedded certificates of the loaded package.
            if (certs == null) {
                certs = getCertificates();
            }
            Enumeration os = signerInfos.getObjects();
            // Only the first SignerInfo is checked; any later signers are ignored. With no
            // SignerInfo the method returns true.
            if (os.hasMoreElements()) {
                SignerInfo info = SignerInfo.getInstance(os.nextElement());
                RecipientCertificate cert = findCertificate(certs,
                    info.getIssuerAndSerialNumber());
                if (cert == null) {
                    throw new CryptoException("850649",
                        "验证签名时，签名数据中缺少签名者证书");
                }

                // Only RSA or EC encryption OIDs are accepted as the signature algorithm.
                ValueBase digestAlgOID = info.getDigestEncryptionAlgorithm().getAlgorithm();
                if (!digestAlgOID.equals(PkcsObjectIds.rsaEncryption) && !digestAlgOID.equals(EcDsaOids.ecEncryption)) {
                    throw new CryptoException("850629",
                        "解析数字签名数据,算法不支持");
                }
                // The caller's digest length must fit the digest OID: 16 bytes for MD2 and MD5, 20
                // for SHA1 and 32 for SHA256. An SCH digest is accepted at any length, and other
                // OIDs throw 850629.
                ObjectIdentifier sigOID = info.getDigestAlgorithm().getAlgorithm();
                if (sigOID.equals(PkcsObjectIds.md2) ||
                    sigOID.equals(PkcsObjectIds.md5)) {
                    if (!(digest.length == 16)) {
                        throw new CryptoException("850652",
                            "文摘值与签名数据中的签名算法不匹配");
                    }
                } else if (sigOID.equals(PkcsObjectIds.sha1)) {
                    if (!(digest.length == 20)) {
                        throw new CryptoException("850652",
                            "文摘值与签名数据中的签名算法不匹配");
                    }
                } else if (sigOID.equals(PkcsObjectIds.sha256)) {
                    if (!(digest.length == 32)) {
                        throw new CryptoException("850652",
                            "文摘值与签名数据中的签名算法不匹配");
                    }
                } else if (!sigOID.equals(PkcsObjectIds.sch)) {
                    throw new CryptoException("850629",
                        "解析数字签名数据,算法不支持");
                }
                byte[] signed = info.getEncryptedDigest().getOctets();
                CertHolder certHolder = cert.getPublicKey();

                // A DigestInfo is rebuilt with NULL algorithm parameters around the caller's
                // digest and DER-encoded; this is the byte string expected inside the signature.
                AlgorithmIdentifier algId = new AlgorithmIdentifier(sigOID,
                    new Asn1NullParams());
                DigestInfo dInfo = new DigestInfo(algId, digest);
                byte[] data = Asn1Codec.encode(dInfo);

                // RSA signatures are opened with PKCS#1 padding; for EC keys the device is asked
                // to "decrypt" with the EC_DSA name.
                AlgorithmSpec asymSpec = null;
                if (digestAlgOID.equals(PkcsObjectIds.rsaEncryption)) {
                    asymSpec = new AlgorithmSpec("RSA/ECB/PKCS1PADDING");
                } else {
                    asymSpec = new AlgorithmSpec("EC_DSA");
                }
                // The certificate's public key recovers the signed block from the signature value.
                byte[] digestBytes = cryptoProvider.decrypt(asymSpec
                    , certHolder, signed);

                // The recovered block must equal the rebuilt DigestInfo byte for byte, so a
                // signature over a DigestInfo encoded any other way, such as with absent
                // parameters, compares unequal.
                boolean verFlag = Arrays.equals(digestBytes, data);
                if (!verFlag) {
                    return false;
                }
            }
            return true;
        } catch (Exception ex) {
            // Every failure, including the length and algorithm checks above, surfaces as 850604.
            throw new CryptoException("850604",
                "验证PKCS7签名失败", ex);
        }
    }

    /**
     * 查找匹配签名信息中签名者的信息的证书。
     * @param certs 证书集合
     * @param issuerSerial 当前签名信息中的Issuer和序列号信息
     * @return 返回找到的证书，找不到匹配的证书返回NULL
     * @exception CryptoException
     */
    private RecipientCertificate findCertificate(RecipientCertificate[] certs,
                                  RecipientIdentifier issuerSerial) throws
        CryptoException {
        // The SignerInfo issuer is compared as the string form of its X500Name, so it only matches
        // a certificate whose getIssuer string is exactly the same text.
        String issuer = issuerSerial.getName().toString();
        BigInteger serialNumber = issuerSerial.getSerialNumber().getValue();

        // The array is scanned in order and the first certificate with equal issuer and serial
        // number wins; duplicates later in the array are never reached. A null array throws, and
        // the verify callers wrap that in 850604.
        for (int i = 0; i < certs.length; ++i) {
            String tmpIssuer = certs[i].getIssuer();
            BigInteger tmpSerialNumber = certs[i].getSerialNumber();
            if (tmpIssuer.equals(issuer) &&
                (tmpSerialNumber.compareTo(serialNumber) == 0)) {
                return certs[i];
            }
        }
        return null;
    }

    /**
     * 解析PKCS7格式的数据包。
     * @param in PKCS7格式的数据。可以是带附加数据或不带附加数据的DER编码的二进制数据。
     *  若是Base64编码的数据，需要先解码后才能传入。
     * @exception CryptoException
     */
    private void parseContent(InputStream in) throws CryptoException {
        // The input must hold a DER ContentInfo whose content is SignedData; Base64 text has to be
        // decoded by the caller first.
        Asn1InputStream derIn = new Asn1InputStream(in);
        SignedDataParser tmpContent = null;
        try {
            // Only the first ASN.1 object is read; anything after it in the stream is ignored. A
            // non-sequence top object fails the cast and becomes 850604.
            ContentInfo cInfo = ContentInfo.getInstance( (Asn1Sequence) derIn.
                readObject());
            tmpContent = SignedDataParser.getInstance(cInfo.getContent());
            in.close();
            derIn.close();
        } catch (Exception ex) {
            throw new CryptoException("850604",
                "解析PKCS7签名数据包失败", ex);
        }
        // The field is assigned only after a successful parse, so a failed load leaves the
        // previously loaded package in place.
        contentInfo = tmpContent;
    }

    /**
     * 验证带外部数字签名数据中的签名值。
     * @param digest 待签名内容的文摘值
     * @return 返回是否验证成功
     * @exception CryptoException
     */
    public boolean verifyDigest(byte[] digest) throws CryptoException {
        // Needs a loaded package; uses its embedded certificates and checks only its first signer.
        return verifyDigestInternal(digest, contentInfo.getSignerInfos(), null);
    }

    /**
     * 验证带外部数字签名数据中的签名值。
     * @param digest 待签名内容的文摘值
     * @param certs 签名者的证书集合，用于验证签名值，
     *  当不输入时，使用签名数据中包含的证书集合中的证书。
     * @return 返回是否验证成功
     * @exception CryptoException
     */
    public boolean verifyDigestWithCerts(byte[] digest, RecipientCertificate[]
                                  certs) throws CryptoException {
        // Same as verifyDigest, but a non-null certs array replaces the embedded certificates for
        // signer lookup.
        return verifyDigestInternal(digest, contentInfo.getSignerInfos(), certs);
    }

    /**
     * 产生外部数字签名数据包。
     * @param bIncludeContent 是否需要带上明文内容
     * @param dataTypeOid 内容数据类型的OID，如果带上内容，需要给出内容类型的OID
     * @param in 用来产生外部签名数据包的原始数据内容的输入流，读取后会关闭流
     * @param spec 签名算法标识
     * @param signKey 签名时使用的签名密钥
     * @param certs 需要用到的证书集合，该集合将被签入数字签名数据包中的证书集合中。
     *                  签名时使用的私钥必须是与第一个证书对应的密钥。
     * @return 返回数字签名数据包数据
     * @exception CryptoException
     */
    public byte[] signStream(boolean bIncludeContent,
                             String dataTypeOid, InputStream in, AlgorithmSpec spec,
                             CertHolder signKey, RecipientCertificate[]
                             certs, AuxAttribute[] attrs) throws
        CryptoException {
        try {
            // The stream is read fully and closed before signing; all signing then happens over
            // the buffered bytes.
            byte[] content = readAll(in);
            in.close();
            // Delegates to sign, so the package has no authenticated attributes and the signature
            // covers the content itself.
            return sign(bIncludeContent, dataTypeOid, content, spec, signKey, certs,
                        attrs);
        } catch (Exception ex) {
            // Any failure, including a CryptoException from sign with its own code, is reported as
            // 850614.
            throw new CryptoException("850614",
                "产生签名数据包失败", ex);
        }
    }

    /**
     * 产生数字签名数据包。
     * @param bIncludeContent 是否需要带上明文内容
     * @param dataTypeOid 内容数据类型的OID，如果带上内容，需要给出内容类型的OID
     * @param content 原始数据内容
     * @param spec 签名算法标识
     * @param signKey 签名时使用的签名密钥
     * @param certs 需要用到的证书集合，该集合将被签入数字签名数据包中的证书集合中。
     *                  签名时使用的私钥必须是与第一个证书对应的密钥。
     * @return 返回数字签名数据包数据
     * @exception CryptoException
     */
    public byte[] sign(boolean bIncludeContent,
                       String dataTypeOid, byte[] content, AlgorithmSpec spec,
                       CertHolder signKey, RecipientCertificate[]
                       certs, AuxAttribute[] attrs) throws
        CryptoException {
        // A null array is rejected here. An empty array throws ArrayIndexOutOfBoundsException at
        // certs[0].
        if (certs == null) {
            throw new CryptoException("850615",
                "产生签名数据，证书集合为空");
        }

        // The first certificate identifies the signer by its issuer and serial number; the signing
        // key must belong to it.
        BigInteger serial = certs[0].getSerialNumber();
        String issuer = certs[0].getIssuer();
        X500Name x500Name = new X500Name(issuer);
        RecipientIdentifier issuerAndSerial = new RecipientIdentifier(x500Name,
            serial);

        AlgorithmIdentifier digestAlgId = null;
        AlgorithmIdentifier digestEncryptingAlgId = null;

        AlgorithmSpec signSpec = null;
        // The key type string picks the family: RSA_Private or RSA_PrivateID give RSA,
        // ECDES_Private or ECDES_PrivateID give EC. Any other type throws 850653.
        if (signKey.getType().equals("RSA_Private") ||
            signKey.getType().equals("RSA_PrivateID")) {
            digestEncryptingAlgId = new AlgorithmIdentifier(PkcsObjectIds.rsaEncryption,
                new Asn1NullParams());

            // spec names a digest ("MD2", "MD5", "SHA1", "SHA256"), which is turned into both the
            // digest OID and the combined signature name. A name outside this list leaves
            // digestAlgId and signSpec null, and they are passed on as null.
            if (spec.getName().equals("MD2")) {
                digestAlgId = new AlgorithmIdentifier(PkcsObjectIds.md2,
                    new Asn1NullParams());
                signSpec = new AlgorithmSpec("MD2withRSAEncryption");
            } else if (spec.getName().equals("MD5")) {
                digestAlgId = new AlgorithmIdentifier(PkcsObjectIds.md5,
                    new Asn1NullParams());
                signSpec = new AlgorithmSpec("MD5withRSAEncryption");
            } else if (spec.getName().equals("SHA1")) {
                digestAlgId = new AlgorithmIdentifier(PkcsObjectIds.sha1,
                    new Asn1NullParams());
                signSpec = new AlgorithmSpec("SHA1withRSAEncryption");
            } else if (spec.getName().equals("SHA256")) {
                digestAlgId = new AlgorithmIdentifier(PkcsObjectIds.sha256,
                    new Asn1NullParams());
                signSpec = new AlgorithmSpec("SHA256withRSAEncryption");
            }
        } else if (signKey.getType().equals("ECDES_Private") ||
                   signKey.getType().equals("ECDES_PrivateID")) {
            digestEncryptingAlgId = new AlgorithmIdentifier(EcDsaOids.ecEncryption,
                new Asn1NullParams());
            // EC keys accept only SHA1, SHA256 and SCH; MD2 and MD5 are not mapped for them.
            if (spec.getName().equals("SHA1")) {
                digestAlgId = new AlgorithmIdentifier(PkcsObjectIds.sha1,
                    new Asn1NullParams());
                signSpec = new AlgorithmSpec("SHA1withECDSA");
            } else if (spec.getName().equals("SHA256")) {
                digestAlgId = new AlgorithmIdentifier(PkcsObjectIds.sha256,
                    new Asn1NullParams());
                signSpec = new AlgorithmSpec("SHA256withECDSA");
            } else if (spec.getName().equals("SCH")) {
                digestAlgId = new AlgorithmIdentifier(PkcsObjectIds.sch,
                    new Asn1NullParams());
                signSpec = new AlgorithmSpec("SCHwithECDSA");
            }
        } else {
            throw new CryptoException("850653",
                                      "产生签名数据时私钥类型不支持");
        }

        // The device signs the raw content with the combined algorithm, so verifyBytes,
        // verifyContent and verifyStream check this signature through their no-attribute path.
        byte[] signedOctets = cryptoProvider.sign(
            signSpec, signKey, content);
        Asn1OctetString signValue = new Asn1OctetString(signedOctets);

        // 生成证书签名信息
        SignerInfo signerInfo = new SignerInfo(new Asn1Integer(1),
                                                     issuerAndSerial, digestAlgId, null, digestEncryptingAlgId,
                                                     signValue, null);

        // 生成SignedData 如果带上明文内容，该明文内容会被以OCT_str的形式绑定到包中
        Asn1OctetString octets = new Asn1OctetString(content);

        // bIncludeContent decides whether the octets are embedded or only the content type is
        // recorded, giving a detached signature. A null dataTypeOid defaults to the PKCS#7 data
        // OID.
        ContentInfo cInfo = null;
        if (bIncludeContent) {
            if (dataTypeOid == null) {
                cInfo = new ContentInfo(PkcsObjectIds.data,
                                        octets);
            } else {
                cInfo = new ContentInfo(new ObjectIdentifier(
                    dataTypeOid), octets);
            }
        } else {
            if (dataTypeOid == null) {
                cInfo = new ContentInfo(PkcsObjectIds.data);
            } else {
                cInfo = new ContentInfo(new ObjectIdentifier(
                    dataTypeOid));
            }
        }

        // The digestAlgorithms set holds exactly the one digest algorithm of the single signer.
        Asn1Container v = new  AsnVector();
        v.add(digestAlgId);
        Asn1SetOf digestAlgsSet = new Asn1SetOf(v);

        // The single SignerInfo goes into an Asn1Collection.
        v = new  AsnVector();
        v.add(signerInfo);
        Asn1Collection signerInfosColleciton = new Asn1Collection(v);

        // 开始构造证书链
        v = new  AsnVector();
        // Every supplied certificate is embedded in array order, not only the signer's.
        for (int i = 0; i < certs.length; ++i) {
            CertificateEntry en = certs[i].getCertificateEntry();
            v.add(en);
        }
        Asn1SetOf certsSet = new Asn1SetOf(v);

        // Auxiliary attributes are carried in the CRLs slot of SignedData. A null attrs array
        // leaves that slot null; an empty array gives an empty set.
        Asn1SetOf crlsSet = null;
        if (attrs != null) {
            v = new  AsnVector();
            for (int i = 0; i < attrs.length; i++) {
                v.add(attrs[i].toAsn1Object());
            }
            crlsSet = new Asn1SetOf(v);
        }

        // The SignedData version is written as 1.
        SignedDataParser signedContent = new SignedDataParser(new
            Asn1Integer(1), digestAlgsSet, cInfo, certsSet, crlsSet,
            signerInfosColleciton);

        // The encoding of the SignedDataParser itself is returned; wrapSignedData places such
        // bytes inside a signedData ContentInfo.
        byte[] ret = Asn1Codec.encode(signedContent);
        return ret;
    }

    /**
     * 用预先算好的文摘值产生外部数字签名数据包，签名值由私钥对DigestInfo加密得到（RSA密钥使用PKCS1填充）。
     * @param dataContentOid 内容数据类型的OID
     * @param data 待签名内容的文摘值
     * @param spec 文摘算法标识
     * @param signKey 签名时使用的签名密钥
     * @param certs 需要用到的证书集合，该集合将被签入数字签名数据包中的证书集合中。
     *                  签名时使用的私钥必须是与第一个证书对应的密钥。
     * @return 返回数字签名数据包数据
     * @exception CryptoException
     */
    public byte[] signDigest(String dataContentOid,
                         byte[] data, AlgorithmSpec spec, CertHolder signKey,
                         RecipientCertificate[] certs, AuxAttribute[] attrs) throws CryptoException {
        // The same certificate checks as sign: null is rejected and an empty array fails at
        // certs[0].
        if (certs == null) {
            throw new CryptoException("850615",
                "产生签名数据，证书集合为空");
        }

        BigInteger serial = certs[0].getSerialNumber();
        String issuer = certs[0].getIssuer();
        X500Name x500Name = new X500Name(issuer);
        RecipientIdentifier issuerAndSerial =
            new RecipientIdentifier(x500Name, serial);

        AlgorithmIdentifier digestAlgId = null;
        AlgorithmIdentifier digestEncryptingAlgId = null;

        // Only the digest OID is chosen here. The signature is produced by raw private-key
        // encryption of a DigestInfo, so no combined algorithm name is needed.
        if (signKey.getType().equals("RSA_Private") ||
            signKey.getType().equals("RSA_PrivateID")) {
            digestEncryptingAlgId =
                new AlgorithmIdentifier(PkcsObjectIds.rsaEncryption,
                                        new Asn1NullParams());

            if (spec.getName().equals("MD2")) {
                digestAlgId = new AlgorithmIdentifier(PkcsObjectIds.md2,
                    new Asn1NullParams());
            }
            else if (spec.getName().equals("MD5")) {
                digestAlgId = new AlgorithmIdentifier(PkcsObjectIds.md5,
                    new Asn1NullParams());
            }
            else if (spec.getName().equals("SHA1")) {
                digestAlgId = new AlgorithmIdentifier(PkcsObjectIds.sha1,
                    new Asn1NullParams());
            }
            else if (spec.getName().equals("SHA256")) {
                digestAlgId = new AlgorithmIdentifier(PkcsObjectIds.sha256,
                    new Asn1NullParams());
            }
        } else if (signKey.getType().equals("ECDES_Private") ||
                   signKey.getType().equals("ECDES_PrivateID")) {
            digestEncryptingAlgId =
                new AlgorithmIdentifier(EcDsaOids.ecEncryption, new Asn1NullParams());
            if (spec.getName().equals("SHA1")) {
                digestAlgId = new AlgorithmIdentifier(PkcsObjectIds.sha1,
                    new Asn1NullParams());
            }
            else if (spec.getName().equals("SHA256")) {
                digestAlgId = new AlgorithmIdentifier(PkcsObjectIds.sha256,
                    new Asn1NullParams());
            }
            else if (spec.getName().equals("SCH")) {
                digestAlgId = new AlgorithmIdentifier(PkcsObjectIds.sch,
                    new Asn1NullParams());
            }
        } else {
            throw new CryptoException("850653",
                                      "产生签名数据时私钥类型不支持");
        }
        // The caller's bytes are wrapped unchecked as the digest value; their length is not
        // compared with the chosen algorithm. verifyDigestInternal performs that check.
        DigestInfo dInfo = new DigestInfo(digestAlgId, data);
        byte[] dData = Asn1Codec.encode(dInfo);

        // RSA keys encrypt the DigestInfo with PKCS#1 padding; keys whose type starts with
        // "ECDES_" switch to the EC_DSA name.
        AlgorithmSpec asymSpec = new AlgorithmSpec("RSA/ECB/PKCS1PADDING");
        if (signKey.getType().startsWith("ECDES_")) {
            asymSpec = new AlgorithmSpec("EC_DSA");
        }
        // Encrypting the DER DigestInfo with the private key yields the signature that
        // verifyDigestInternal later decrypts and compares byte for byte.
        byte[] signedOctets = cryptoProvider.encrypt(
            asymSpec, signKey, dData);
        Asn1OctetString signValue = new Asn1OctetString(signedOctets);

        // 生成证书签名信息
        SignerInfo signerInfo =
            new SignerInfo(new Asn1Integer(1),
                                 issuerAndSerial,
                                 digestAlgId, null,
                                 digestEncryptingAlgId,
                                 signValue,
                                 null);

        // 生成SignedData
        ContentInfo cInfo = null;
        // No content is embedded here; only the content type OID is recorded, defaulting to the
        // data OID when null.
        if (dataContentOid == null) {
            cInfo = new ContentInfo(PkcsObjectIds.data);
        } else {
            cInfo = new ContentInfo(new ObjectIdentifier(dataContentOid));
        }

        // The digestAlgorithms set lists only this signer's digest algorithm.
        Asn1Container v = new  AsnVector();
        v.add(digestAlgId);
        Asn1SetOf digestAlgsSet = new Asn1SetOf(v);

        v = new  AsnVector();
        v.add(signerInfo);
        Asn1Collection signerInfosColleciton =
            new Asn1Collection(v);

        // 生成签名证书链
        v = new  AsnVector();
        // All supplied certificates are embedded in order.
        for (int i = 0; i < certs.length; ++i) {
            CertificateEntry en = certs[i].getCertificateEntry();
            v.add(en);
        }
        Asn1SetOf certsSet = new Asn1SetOf(v);
        Asn1SetOf crlsSet = null;
        if (attrs != null) {
            for (int i = 0; i < attrs.length; i++) {
                v.add(attrs[i].toAsn1Object());
            }
            crlsSet = new Asn1SetOf(v);
        }

        // Version 1 SignedData holding the single raw-signature SignerInfo.
        SignedDataParser signedContent = new SignedDataParser(
            new Asn1Integer(1), digestAlgsSet, cInfo,
            certsSet, crlsSet, signerInfosColleciton);
        // Returns the SignedData encoding without a ContentInfo wrapper.
        byte[] ret = Asn1Codec.encode(signedContent);
        return ret;
    }

    /**
     * 将DER编码的SignedData数据封装为signedData类型的ContentInfo。
     * @param data DER编码的SignedData数据
     * @return 返回封装后的数据
     * @exception CryptoException
     */
    public byte[] wrapSignedData(byte[] data) throws
        CryptoException {
        // The bytes are decoded as generic DER and reinterpreted as SignedData; malformed input
        // fails inside those calls.
        SignedDataParser signedData = SignedDataParser.getInstance(
            Asn1Codec.decode(data));

        // The SignedData becomes the content of a ContentInfo typed with the signedData OID, the
        // form parseContent reads.
        ContentInfo cInfo = new ContentInfo(PkcsObjectIds.signedData,
                                                  signedData);
        byte[] ret = Asn1Codec.encode(cInfo);
        return ret;
    }

    /**
     * 产生带签名属性（内容类型、消息摘要和附加信息）的数字签名数据包。
     * @param bIncludeContent 是否需要带上明文内容
     * @param dataContentOid 内容数据类型的OID，如果带上内容，需要给出内容类型的OID
     * @param data 原始数据内容
     * @param spec 签名算法标识
     * @param signKey 签名时使用的签名密钥
     * @param certs 需要用到的证书集合，该集合将被签入数字签名数据包中的证书集合中。
     *                  签名时使用的私钥必须是与第一个证书对应的密钥。
     * @return 返回数字签名数据包数据
     * @exception CryptoException
     */
    public byte[] signWithAttributes(boolean bIncludeContent,
                       String dataContentOid, byte[] data,
                       AlgorithmSpec spec, CertHolder signKey,
                       RecipientCertificate[] certs, AuxAttribute[] attrs) throws
        CryptoException {
        // Same certificate precondition as sign.
        if (certs == null) {
            throw new CryptoException("850615",
                "产生签名数据，证书集合为空");
        }

        BigInteger serial = certs[0].getSerialNumber();
        String issuer = certs[0].getIssuer();
        X500Name x500Name = new X500Name(issuer);
        RecipientIdentifier issuerAndSerial = new RecipientIdentifier(x500Name,
            serial);

        AlgorithmIdentifier digestAlgId = null;
        AlgorithmIdentifier digestEncryptingAlgId = null;
        AlgorithmSpec signSpec = null;

        // The same key-type and digest-name mapping as sign; an unknown digest name leaves
        // digestAlgId and signSpec null.
        if (signKey.getType().equals("RSA_Private") ||
            signKey.getType().equals("RSA_PrivateID")) {
            digestEncryptingAlgId = new AlgorithmIdentifier(PkcsObjectIds.rsaEncryption,
                new Asn1NullParams());

            if (spec.getName().equals("MD2")) {
                digestAlgId = new AlgorithmIdentifier(PkcsObjectIds.md2,
                    new Asn1NullParams());
                signSpec = new AlgorithmSpec("MD2withRSAEncryption");
            } else if (spec.getName().equals("MD5")) {
                digestAlgId = new AlgorithmIdentifier(PkcsObjectIds.md5,
                    new Asn1NullParams());
                signSpec = new AlgorithmSpec("MD5withRSAEncryption");
            } else if (spec.getName().equals("SHA1")) {
                digestAlgId = new AlgorithmIdentifier(PkcsObjectIds.sha1,
                    new Asn1NullParams());
                signSpec = new AlgorithmSpec("SHA1withRSAEncryption");
            } else if (spec.getName().equals("SHA256")) {
                digestAlgId = new AlgorithmIdentifier(PkcsObjectIds.sha256,
                    new Asn1NullParams());
                signSpec = new AlgorithmSpec("SHA256withRSAEncryption");
            }
        } else if (signKey.getType().equals("ECDES_Private") ||
                   signKey.getType().equals("ECDES_PrivateID")) {
            digestEncryptingAlgId = new AlgorithmIdentifier(EcDsaOids.ecEncryption,
                new Asn1NullParams());
            if (spec.getName().equals("SHA1")) {
                digestAlgId = new AlgorithmIdentifier(PkcsObjectIds.sha1,
                    new Asn1NullParams());
                signSpec = new AlgorithmSpec("SHA1withECDSA");
            } else if (spec.getName().equals("SHA256")) {
                digestAlgId = new AlgorithmIdentifier(PkcsObjectIds.sha256,
                    new Asn1NullParams());
                signSpec = new AlgorithmSpec("SHA256withECDSA");
            } else if (spec.getName().equals("SCH")) {
                digestAlgId = new AlgorithmIdentifier(PkcsObjectIds.sch,
                    new Asn1NullParams());
                signSpec = new AlgorithmSpec("SCHwithECDSA");
            }
        } else {
            throw new CryptoException("850653",
                "产生签名数据时私钥类型不支持");
        }

        // First signed attribute: contentType, a sequence of the attribute OID and a one-element
        // set holding the data OID. That OID is written even when dataContentOid names another
        // type.
        ObjectIdentifier dataTmp = PkcsObjectIds.contentTypeAttribute;
        ObjectIdentifier dataObjId = PkcsObjectIds.data;
        Asn1Collection p = new Asn1Collection(dataObjId);

        Asn1Container v0 = new  AsnVector();

        v0.add(dataTmp);
        v0.add(p);

        RsaPrivateKeyStructure s1 = new RsaPrivateKeyStructure(v0);
        ObjectIdentifier mdOID = PkcsObjectIds.messageDigestAttribute;
        // Second attribute: messageDigest, the digest of the content computed with spec directly.
        // The plain names ("SHA256", "SCH" and so on) are the same ones verifyBytesInternal
        // derives back from the signature name.
        byte[] mdData = cryptoProvider.digest(spec, data);

        Asn1OctetString o2 = new Asn1OctetString(mdData);
        Asn1Collection c2 = new Asn1Collection(o2);

        v0 = new  AsnVector();
        v0.add(mdOID);
        v0.add(c2);

        RsaPrivateKeyStructure messDigestSequence = new RsaPrivateKeyStructure(v0);

        ObjectIdentifier mdOID1 = PkcsObjectIds.attachedInfoAttribute;
        byte[] fileName = null;
        try {
            // Third attribute: headerPrefix followed by the text from AttachedInfoSource, encoded
            // with the platform default charset. verifyBytesInternal strips the header again, and
            // an IOException here becomes 850614.
            fileName = (headerPrefix + AttachedInfoSource.read()).getBytes();
        } catch (IOException ex) {
            throw new CryptoException("850614",
                "产生签名数据包失败", ex);
        }
        Asn1OctetString fileNameOct = new Asn1OctetString(fileName);
        Asn1Collection fileNameSeq = new Asn1Collection(fileNameOct);

        v0 = new  AsnVector();
        v0.add(mdOID1);
        v0.add(fileNameSeq);

        RsaPrivateKeyStructure messDigestSequence1 = new RsaPrivateKeyStructure(v0);

        // The three attributes are collected in the order contentType, messageDigest, attached
        // info; this exact order is encoded and signed.
        v0 = new  AsnVector();
        v0.add(s1);
        v0.add(messDigestSequence);
        v0.add(messDigestSequence1);

        Asn1Collection sigAttr = new Asn1Collection(v0);
        // The signature covers the DER encoding of the attribute collection, not the content; the
        // content is bound only through the messageDigest value.
        byte[] p1 = Asn1Codec.encode(sigAttr);
        byte[] signedOctets = cryptoProvider.sign(
            signSpec, signKey, p1);

        Asn1OctetString o1 = new Asn1OctetString(signedOctets);

        // The same attribute collection is stored as the authenticated attributes, so a verifier
        // re-encodes exactly what was signed.
        SignerInfo signerInfo = new SignerInfo(new Asn1Integer(1),
                                                     issuerAndSerial, digestAlgId, sigAttr, digestEncryptingAlgId,
                                                     o1, null);
        // 生成SignedData 如果带上明文内容，该明文内容会被以OCT_str的形式绑定到包中
        Asn1OctetString octets = new Asn1OctetString(data);

        // Embedding follows bIncludeContent as in sign, but a null dataContentOid falls back to
        // the same data OID used in the contentType attribute.
        ContentInfo cInfo = null;
        if (bIncludeContent) {
            if (dataContentOid == null) {
                cInfo = new ContentInfo(dataObjId,
                                        octets);
            } else {
                cInfo = new ContentInfo(new ObjectIdentifier(
                    dataContentOid), octets);
            }
        } else {
            if (dataContentOid == null) {
                cInfo = new ContentInfo(dataObjId);
            } else {
                cInfo = new ContentInfo(new ObjectIdentifier(
                    dataContentOid));
            }
        }

        // One digest algorithm entry for the one signer.
        Asn1Container v = new  AsnVector();
        v.add(digestAlgId);
        Asn1SetOf digestAlgsSet = new Asn1SetOf(v);

        v = new  AsnVector();
        v.add(signerInfo);
        Asn1Collection signerInfosColleciton =
            new Asn1Collection(v);

        // 生成签名证书链
        v = new  AsnVector();
        // All supplied certificates are embedded in order.
        for (int i = 0; i < certs.length; ++i) {
            CertificateEntry en = certs[i].getCertificateEntry();
            v.add(en);
        }
        Asn1SetOf certsSet = new Asn1SetOf(v);
        Asn1SetOf crlsSet = null;
        if (attrs != null) {
            for (int i = 0; i < attrs.length; i++) {
                v.add(attrs[i].toAsn1Object());
            }
            crlsSet = new Asn1SetOf(v);
        }

        // Version 1 SignedData with the attribute-bearing SignerInfo.
        SignedDataParser signedContent = new SignedDataParser(
            new Asn1Integer(1), digestAlgsSet, cInfo,
            certsSet, crlsSet, signerInfosColleciton);
        // Returns the SignedData encoding; wrap it with wrapSignedData to get a loadable
        // ContentInfo.
        byte[] ret = Asn1Codec.encode(signedContent);
        return ret;
    }

    /**
     * 得到数字签名内部的数据内容。
     * @return 返回数字签名中的数据内容，如果没有内容则返回NULL
     * @exception CryptoException
     */
    public byte[] getContent() throws CryptoException {
        // Needs a loaded package. An absent content, as in a detached signature, returns null
        // instead of throwing.
        ContentInfo cInfo = contentInfo.getContentInfo();
        if (cInfo.getContent() == null) {
            return null;
        }

        byte[] data = null;
        // data and octetData contents are returned as their raw octets; any other content type is
        // returned as the DER encoding of the content object.
        if (cInfo.getContentType().equals(PkcsObjectIds.data)||cInfo.getContentType().equals(PkcsObjectIds.octetData)) {
            data = ( (Asn1OctetHolder) cInfo.getContent()).
                getOctets();
        } else {
            data = Asn1Codec.encode(cInfo.getContent().toAsn1Object());
        }

        return data;
    }

    /**
     * 获取数字签名中的附加信息。
     * @return 返回数字签名中的附加信息，如果没有则返回NULL（附加信息为使用verifyContent()、
     *  verifyContentWithCerts()、verifyBytes()/verifyBytesWithCerts()验证内包签名值时获得的）
     */
    public String getAttachedInfo() {
        // Set only as a side effect of verifying embedded or supplied bytes that carry signed
        // attributes; null before such a call or when the attribute lacks headerPrefix. It keeps
        // its last value across later loads.
        return attachedInfo;
    }

    /**
     * 得到签名数据中包含的证书集。
     * @return 返回数字签名中包含的证书集合
     * @exception CryptoException
     */
    public RecipientCertificate[] getCertificates() throws CryptoException {
        // Each embedded certificate is parsed and wrapped in order, so index i of the result is
        // entry i of the certificate set.
        Asn1ListContainer certs = contentInfo.getCertificates();
        RecipientCertificate[] certificates = new RecipientCertificate[certs.size()];
        for (int i = 0; i < certs.size(); ++i) {
            CertificateEntry en = CertificateEntry.getInstance(certs.
                getObjectAt(i));
            certificates[i] = new RecipientCertificate(en);
        }
        return certificates;
    }

    /**
     * 加载解析后的SignedDataParser对象。
     * @param content 是解析后的SignedDataParser对象
     * @exception CryptoException
     */
    public void setContentInfo(SignedDataParser content) throws CryptoException {
        // The parsed object replaces the current one without any check; attachedInfo is not reset.
        contentInfo = content;
    }

    /**
     * 从文件中加载PKCS#7格式签名数据包。
     * @param filename 文件的路径和文件名
     * @exception CryptoException
     */
    public void loadFromFile(String filename) throws CryptoException {
        byte[] content = null;
        try {
            // The file is read into an array sized by available(), then passed to loadFromBytes,
            // which works out its format.
            FileInputStream fis = new FileInputStream(filename);
            try {
                content = new byte[fis.available()];
                fis.read(content);
            } finally {
                fis.close();
            }
        } catch (Exception ex) {
            throw new CryptoException("850604",
                "解析PKCS7签名数据包失败", ex);
        }
        // Format detection and parsing happen in loadFromBytes, so a Base64 file and a DER file
        // both load here.
        loadFromBytes(content);
    }

    /**
     * 加载PKCS#7格式签名数据包的字节数组。
     * @param data 如果是编码的数据，输入编码后的数据，将自动解码；否则为二进制DER编码的数据
     * @exception CryptoException
     */
    public void loadFromBytes(byte[] data) throws CryptoException {
        ByteArrayInputStream in = new ByteArrayInputStream(data);
        // Input that Asn1Codec reports as Base64 is normalized and decoded first; otherwise the
        // bytes are parsed as DER unchanged.
        if (Asn1Codec.isBase64Encoded(data)) {
            byte[] c = Asn1Codec.normalize(data);
            byte[] d = Base64Codec.decode(c);
            in = new ByteArrayInputStream(d);
        }
        parseContent(in);
    }

    /**
     * 加载Base64编码的PKCS#7格式签名数据包文件。
     * @param filename 包含带编码的PKCS#7格式签名数据包的文件的路径和文件名
     * @exception CryptoException
     */
    public void loadFromEncodedFile(String filename) throws CryptoException {
        byte[] content = null;
        try {

            // Same reading as loadFromFile, but the bytes are always treated as Base64.
            FileInputStream fis = new FileInputStream(filename);
            try {
                content = new byte[fis.available()];
                fis.read(content);
            } finally {
                fis.close();
            }

        } catch (Exception ex) {
            throw new CryptoException("850604",
                "解析PKCS7签名数据包失败", ex);
        }
        // No format detection: the content is always normalized and Base64-decoded.
        loadFromEncodedBytes(content);
    }

    /**
     * 加载Base64编码的PKCS#7格式签名数据包的字节数组。
     * @param data 输入已Base64编码的字节数组
     * @exception CryptoException
     */
    public void loadFromEncodedBytes(byte[] data) throws CryptoException {
        // Normalizing before decoding prepares the Base64 text; non-Base64 input fails in decode
        // or later in parseContent.
        byte[] c = Asn1Codec.normalize(data);
        byte[] d = Base64Codec.decode(c);
        ByteArrayInputStream in = new ByteArrayInputStream(d);
        parseContent(in);
    }

    /**
     * 加载二进制格式DER编码的PKCS#7格式签名数据包文件。
     * @param filename 包含PKCS#7格式签名数据包的文件的路径和文件名
     * @exception CryptoException
     */
    public void loadFromRawFile(String filename) throws CryptoException {
        byte[] content = null;
        try {
            // Same reading as loadFromFile, but the bytes go straight to the DER parser.
            FileInputStream fis = new FileInputStream(filename);
            try {
                content = new byte[fis.available()];
                fis.read(content);
            } finally {
                fis.close();
            }
        } catch (Exception ex) {
            throw new CryptoException("850604",
                "解析PKCS7签名数据包失败", ex);
        }
        loadFromRawBytes(content);
    }

    /**
     * 加载二进制DER编码的PKCS#7格式签名数据包的字节数组。
     * @param data 输入二进制DER编码的PKCS#7格式签名数据数组
     * @exception CryptoException
     */
    public void loadFromRawBytes(byte[] data) throws CryptoException {
        // No Base64 detection; the bytes must already be DER.
        ByteArrayInputStream in = new ByteArrayInputStream(data);
        parseContent(in);
    }

    /**
     * 复签已加载的签名数据中的明文内容。
     * @param spec 加密算法标识
     * @param signKey 签名密钥
     * @param certs 签名证书
     * @param attrs 签名时的附加属性
     * @return 返回复签后的数据
     * @exception CryptoException
     */
    public byte[] cosign(AlgorithmSpec spec,
                         CertHolder signKey, RecipientCertificate[] certs,
                         AuxAttribute[] attrs) throws CryptoException {
        // The checks run in order: certificates supplied, then a package loaded, then embedded
        // content present. The first that fails decides the error code.
        if (certs == null) {
            throw new CryptoException("850615",
                "产生签名数据，证书集合为空");
        }

        if (contentInfo == null) {
            throw new CryptoException("850648",
                "复签签名时，没有加载先前的签名数据");
        }

        ContentInfo cInfo = contentInfo.getContentInfo();
        if (cInfo.getContent() == null) {
            throw new CryptoException("850647",
                "复签签名时，没有待签名的明文");
        }

        byte[] data = null;
        // The content to sign is extracted the same way getContent does: raw octets for data and
        // octetData, re-encoded DER for other types.
        if (cInfo.getContentType().equals(PkcsObjectIds.data)||cInfo.getContentType().equals(PkcsObjectIds.octetData)) {
            data = ( (Asn1OctetHolder) cInfo.getContent()).
                getOctets();
        } else {
            data = Asn1Codec.encode(cInfo.getContent().toAsn1Object());
        }

        // The existing lists are captured before any setter runs, so the rebuilt sets start from
        // the loaded values.
        Asn1ListContainer iSiList = contentInfo.getSignerInfos();
        Asn1ListContainer certList = contentInfo.getCertificates();
        Asn1ListContainer crlList = contentInfo.getCrls();
        Asn1ListContainer digestAlgList = contentInfo.getDigestAlgorithms();

        BigInteger serial = certs[0].getSerialNumber();
        String issuer = certs[0].getIssuer();
        X500Name x500Name = new X500Name(issuer);
        RecipientIdentifier issuerAndSerial = new RecipientIdentifier(x500Name,
            serial);

        // The signature algorithm id starts as rsaEncryption and is replaced only in the EC
        // branch.
        AlgorithmIdentifier digestEncryptingAlgId = new AlgorithmIdentifier(
            PkcsObjectIds.rsaEncryption, new Asn1NullParams());
        AlgorithmIdentifier digestAlgId = null;

        AlgorithmSpec signSpec = null;
        // The same key-type and digest-name mapping as sign; an unknown key type throws 850653
        // after nothing has been modified.
        if (signKey.getType().equals("RSA_Private") ||
            signKey.getType().equals("RSA_PrivateID")) {
            if (spec.getName().equals("MD2")) {
                digestAlgId = new AlgorithmIdentifier(
                    PkcsObjectIds.md2, new Asn1NullParams());
                signSpec = new AlgorithmSpec("MD2withRSAEncryption");
            } else if (spec.getName().equals("MD5")) {
                digestAlgId = new AlgorithmIdentifier(
                    PkcsObjectIds.md5, new Asn1NullParams());
                signSpec = new AlgorithmSpec("MD5withRSAEncryption");
            } else if (spec.getName().equals("SHA1")) {
                digestAlgId = new AlgorithmIdentifier(
                    PkcsObjectIds.sha1, new Asn1NullParams());
                signSpec = new AlgorithmSpec("SHA1withRSAEncryption");
            } else if (spec.getName().equals("SHA256")) {
                digestAlgId = new AlgorithmIdentifier(
                    PkcsObjectIds.sha256, new Asn1NullParams());
                signSpec = new AlgorithmSpec("SHA256withRSAEncryption");
            }
        } else if (signKey.getType().equals("ECDES_Private") ||
                   signKey.getType().equals("ECDES_PrivateID")) {
            digestEncryptingAlgId = new AlgorithmIdentifier(
                EcDsaOids.ecEncryption, new Asn1NullParams());
            if (spec.getName().equals("SHA1")) {
                digestAlgId = new AlgorithmIdentifier(
                    PkcsObjectIds.sha1, new Asn1NullParams());
                signSpec = new AlgorithmSpec("SHA1withECDSA");
            } else if (spec.getName().equals("SHA256")) {
                digestAlgId = new AlgorithmIdentifier(
                    PkcsObjectIds.sha256, new Asn1NullParams());
                signSpec = new AlgorithmSpec("SHA256withECDSA");
            } else if (spec.getName().equals("SCH")) {
                digestAlgId = new AlgorithmIdentifier(
                    PkcsObjectIds.sch, new Asn1NullParams());
                signSpec = new AlgorithmSpec("SCHwithECDSA");
            }
        } else {
            throw new CryptoException("850653",
                "产生签名数据时私钥类型不支持");
        }

        // The new signer signs the same content bytes with no attributes, so verifyContent checks
        // it through the direct path alongside the earlier signers.
        byte[] signedOctets = cryptoProvider.sign(
            signSpec, signKey, data);
        Asn1OctetString signValue = new Asn1OctetString(signedOctets);
        SignerInfo signerInfo = new SignerInfo(new Asn1Integer(1),
                                                     issuerAndSerial, digestAlgId, null, digestEncryptingAlgId,
                                                     signValue, null);

        // Existing SignerInfos keep their order and the new one is appended last.
        Asn1Container v = new  AsnVector();
        Enumeration signerInfoCols = iSiList.getObjects();
        while (signerInfoCols.hasMoreElements()) {
            v.add( (AttributeValue) signerInfoCols.nextElement());
        }
        v.add(signerInfo);
        Asn1Collection signerInfosColleciton =
            new Asn1Collection(v);
        // contentInfo is changed in place, so later verify or cosign calls on this object see the
        // added signer, even if a later step here throws.
        contentInfo.setSignerInfos(signerInfosColleciton);

        // Existing certificates are kept and the supplied ones appended; duplicates are not
        // removed.
        v = new  AsnVector();
        Enumeration certCols = certList.getObjects();
        while (certCols.hasMoreElements()) {
            v.add( (AttributeValue) certCols.nextElement());
        }

        for (int i = 0; i < certs.length; ++i) {
            CertificateEntry en = certs[i].getCertificateEntry();
            v.add(en);
        }

        Asn1SetOf certsSet = new Asn1SetOf(v);
        contentInfo.setCertificates(certsSet);

        // The CRLs slot, which carries auxiliary attributes, is rebuilt only when attrs is
        // non-null; otherwise the loaded value stays.
        Asn1SetOf crlsSetTmp = null;
        if (attrs != null) {

            v = new  AsnVector();
            Enumeration sets = crlList.getObjects();
            while (sets.hasMoreElements()) {
                v.add( (AttributeValue)
                    sets.nextElement());
            }
            for (int i = 0; i < attrs.length; ++i) {
                v.add(attrs[i].toAsn1Object());
            }

            crlsSetTmp = new Asn1SetOf(v);
            contentInfo.setCrls(crlsSetTmp);
        }

        // The new digest algorithm is appended even if it is already listed, so two SHA256 signers
        // leave two SHA256 entries.
        v = new  AsnVector();
        Enumeration sets = digestAlgList.getObjects();
        while (sets.hasMoreElements()) {
            v.add( (AttributeValue) sets.nextElement());
        }
        v.add(digestAlgId);
        Asn1SetOf digestAlgsSet = new Asn1SetOf(v);
        contentInfo.setDigestAlgorithms(digestAlgsSet);

        // Returns the updated SignedData encoding without a ContentInfo wrapper.
        return Asn1Codec.encode(contentInfo);
    }

    /**
     * 数字签名数据包的复签。
     * @param data 需要复签的数据
     * @param spec 加密算法标识
     * @param signKey 签名密钥
     * @param certs 签名证书
     * @param attrs 签名时的附加属性
     * @return 返回复签后的数据
     * @exception CryptoException
     */
    public byte[] cosignDigest(byte[] data, AlgorithmSpec spec,
                                CertHolder signKey, RecipientCertificate[]
                                certs, AuxAttribute[] attrs) throws
        CryptoException {
        // Same preconditions as cosign except that no embedded content is needed, since the bytes
        // to sign are supplied.
        if (certs == null) {
            throw new CryptoException("850615",
                "产生签名数据，证书集合为空");
        }

        if (contentInfo == null) {
            throw new CryptoException("850648",
                "复签签名时，没有加载先前的签名数据");
        }

        // The current lists are read before they are replaced below.
        Asn1ListContainer iSiList = contentInfo.getSignerInfos();
        Asn1ListContainer certList = contentInfo.getCertificates();
        Asn1ListContainer crlList = contentInfo.getCrls();
        Asn1ListContainer digestAlgList = contentInfo.getDigestAlgorithms();

        BigInteger serial = certs[0].getSerialNumber();
        String issuer = certs[0].getIssuer();
        X500Name x500Name = new X500Name(issuer);
        RecipientIdentifier issuerAndSerial = new RecipientIdentifier(x500Name,
            serial);

        // The RSA id is the default; only the EC branch replaces it.
        AlgorithmIdentifier digestEncryptingAlgId = new AlgorithmIdentifier(
            PkcsObjectIds.rsaEncryption, new Asn1NullParams());
        AlgorithmIdentifier digestAlgId = null;
        AlgorithmSpec signSpec = null;

        if (signKey.getType().equals("RSA_Private") ||
            signKey.getType().equals("RSA_PrivateID")) {
            if (spec.getName().equals("MD2")) {
                digestAlgId = new AlgorithmIdentifier(
                    PkcsObjectIds.md2, new Asn1NullParams());
                signSpec = new AlgorithmSpec("MD2withRSAEncryption");
            }
            else if (spec.getName().equals("MD5")) {
                digestAlgId = new AlgorithmIdentifier(
                    PkcsObjectIds.md5, new Asn1NullParams());
                signSpec = new AlgorithmSpec("MD5withRSAEncryption");
            }
            else if (spec.getName().equals("SHA1")) {
                digestAlgId = new AlgorithmIdentifier(
                    PkcsObjectIds.sha1, new Asn1NullParams());
                signSpec = new AlgorithmSpec("SHA1withRSAEncryption");
            }
            else if (spec.getName().equals("SHA256")) {
                digestAlgId = new AlgorithmIdentifier(
                    PkcsObjectIds.sha256, new Asn1NullParams());
                signSpec = new AlgorithmSpec("SHA256withRSAEncryption");
            }
        } else if (signKey.getType().equals("ECDES_Private") ||
                   signKey.getType().equals("ECDES_PrivateID")) {
            digestEncryptingAlgId = new AlgorithmIdentifier(
                EcDsaOids.ecEncryption, new Asn1NullParams());
            if (spec.getName().equals("SHA1")) {
                digestAlgId = new AlgorithmIdentifier(
                    PkcsObjectIds.sha1, new Asn1NullParams());
                signSpec = new AlgorithmSpec("SHA1withECDSA");
            } else if (spec.getName().equals("SHA256")) {
                digestAlgId = new AlgorithmIdentifier(
                    PkcsObjectIds.sha256, new Asn1NullParams());
                signSpec = new AlgorithmSpec("SHA256withECDSA");
            } else if (spec.getName().equals("SCH")) {
                digestAlgId = new AlgorithmIdentifier(
                    PkcsObjectIds.sch, new Asn1NullParams());
                signSpec = new AlgorithmSpec("SCHwithECDSA");
            }
        } else {
            throw new CryptoException("850653",
                "产生签名数据时私钥类型不支持");
        }

        // data goes to the device's sign call just as cosign passes the embedded content, so the
        // new signature verifies against data as the message bytes.
        byte[] signedOctets = cryptoProvider.sign(
            signSpec, signKey, data);
        Asn1OctetString signValue = new Asn1OctetString(signedOctets);
        SignerInfo signerInfo = new SignerInfo(new Asn1Integer(1),
                                          issuerAndSerial, digestAlgId, null, digestEncryptingAlgId,
                                          signValue, null);

        // The new SignerInfo is appended after the existing ones and the structure is changed in
        // place.
        Asn1Container v = new  AsnVector();

        Enumeration signerInfoCols = iSiList.getObjects();
        while (signerInfoCols.hasMoreElements()) {
            v.add( (AttributeValue) signerInfoCols.nextElement());
        }
        v.add(signerInfo);
        Asn1Collection signerInfosColleciton =
            new Asn1Collection(v);
        contentInfo.setSignerInfos(signerInfosColleciton);

        // Existing certificates first, then all supplied ones.
        v = new  AsnVector();
        Enumeration certCols = certList.getObjects();
        while (certCols.hasMoreElements()) {
            v.add( (AttributeValue) certCols.nextElement());
        }
        for (int i = 0; i < certs.length; ++i) {
            CertificateEntry en = certs[i].getCertificateEntry();
            v.add(en);
        }
        Asn1SetOf certsSet = new Asn1SetOf(v);
        contentInfo.setCertificates(certsSet);

        // Auxiliary attributes are appended to the CRLs slot only when given.
        Asn1SetOf crlsSetTmp = null;
        if (attrs != null) {
            v = new  AsnVector();
            Enumeration sets = crlList.getObjects();
            while (sets.hasMoreElements()) {
                v.add( (AttributeValue)
                    sets.nextElement());
            }
            for (int i = 0; i < attrs.length; ++i) {
                v.add(attrs[i].toAsn1Object());
            }

            crlsSetTmp = new Asn1SetOf(v);
            contentInfo.setCrls(crlsSetTmp);
        }

        // The new digest algorithm is appended after the existing entries.
        v = new  AsnVector();
        Enumeration sets = digestAlgList.getObjects();
        while (sets.hasMoreElements()) {
            v.add( (AttributeValue) sets.nextElement());
        }
        v.add(digestAlgId);
        Asn1SetOf digestAlgsSet = new Asn1SetOf(v);
        contentInfo.setDigestAlgorithms(digestAlgsSet);

        // Returns the updated SignedData encoding.
        return Asn1Codec.encode(contentInfo);

    }

    /**
     * 用预先算好的文摘值复签数字签名数据包，签名值由私钥对DigestInfo做RSA PKCS1加密得到。
     * @param data 需要复签的数据的文摘值
     * @param spec 文摘算法标识
     * @param signKey 签名密钥
     * @param certs 签名证书
     * @param attrs 签名时的附加属性
     * @return 返回复签后的数据
     * @exception CryptoException
     */
    public byte[] cosignRsa(byte[] data, AlgorithmSpec spec,
                             CertHolder signKey, RecipientCertificate[] certs,
                             AuxAttribute[] attrs) throws CryptoException {
        // Same preconditions as cosignDigest; data must be a digest matching spec, as in
        // signDigest.
        if (certs == null) {
            throw new CryptoException("850615",
                "产生签名数据，证书集合为空");
        }

        if (contentInfo == null) {
            throw new CryptoException("850648",
                "复签签名时，没有加载先前的签名数据");
        }

        // Lists are captured before modification.
        Asn1ListContainer iSiList = contentInfo.getSignerInfos();
        Asn1ListContainer certList = contentInfo.getCertificates();
        Asn1ListContainer crlList = contentInfo.getCrls();
        Asn1ListContainer digestAlgList = contentInfo.getDigestAlgorithms();

        BigInteger serial = certs[0].getSerialNumber();
        String issuer = certs[0].getIssuer();
        X500Name x500Name = new X500Name(issuer);
        RecipientIdentifier issuerAndSerial = new RecipientIdentifier(x500Name,
            serial);

        // Digest OID selection only; the signature comes from raw encryption of a DigestInfo, as
        // in signDigest.
        AlgorithmIdentifier digestEncryptingAlgId = new AlgorithmIdentifier(PkcsObjectIds.rsaEncryption, new Asn1NullParams());
        AlgorithmIdentifier digestAlgId = null;
        if (signKey.getType().equals("RSA_Private") ||
            signKey.getType().equals("RSA_PrivateID")) {
            if (spec.getName().equals("MD2")) {
                digestAlgId = new AlgorithmIdentifier(PkcsObjectIds.md2, new Asn1NullParams());
            } else if (spec.getName().equals("MD5")) {
                digestAlgId = new AlgorithmIdentifier(PkcsObjectIds.md5, new Asn1NullParams());
            } else if (spec.getName().equals("SHA1")) {
                digestAlgId = new AlgorithmIdentifier(PkcsObjectIds.sha1, new Asn1NullParams());
            } else if (spec.getName().equals("SHA256")) {
                digestAlgId = new AlgorithmIdentifier(PkcsObjectIds.sha256, new Asn1NullParams());
            }
        } else if (signKey.getType().equals("ECDES_Private") ||
                   signKey.getType().equals("ECDES_PrivateID")) {
            digestEncryptingAlgId = new AlgorithmIdentifier(EcDsaOids.ecEncryption, new Asn1NullParams());
            if (spec.getName().equals("SHA1")) {
                digestAlgId = new AlgorithmIdentifier(PkcsObjectIds.sha1, new Asn1NullParams());
            } else if (spec.getName().equals("SHA256")) {
                digestAlgId = new AlgorithmIdentifier(PkcsObjectIds.sha256, new Asn1NullParams());
            } else if (spec.getName().equals("SCH")) {
                digestAlgId = new AlgorithmIdentifier(PkcsObjectIds.sch, new Asn1NullParams());
            }
        } else {
            throw new CryptoException("850653", "产生签名数据时私钥类型不支持");
        }

        // The caller's digest is wrapped unchecked in a DigestInfo with the chosen algorithm id.
        DigestInfo dInfo = new DigestInfo(digestAlgId, data);
        byte[] dData = Asn1Codec.encode(dInfo);

        // PKCS#1 RSA encryption by default; types starting with "ECDES_" switch to EC_DSA.
        AlgorithmSpec asymSpec = new AlgorithmSpec("RSA/ECB/PKCS1PADDING");
        if (signKey.getType().startsWith("ECDES_")) {
            asymSpec = new AlgorithmSpec("EC_DSA");
        }
        // The private key encrypts the DER DigestInfo; verifyDigest checks such a signer only if
        // it is the first SignerInfo.
        byte[] signedOctets = cryptoProvider.encrypt(
            asymSpec, signKey, dData);
        Asn1OctetString signValue = new Asn1OctetString(signedOctets);
        SignerInfo signerInfo = new SignerInfo(new Asn1Integer(1),
                                          issuerAndSerial, digestAlgId, null, digestEncryptingAlgId,
                                          signValue, null);

        // The new SignerInfo is appended last, changing contentInfo in place.
        Asn1Container v = new  AsnVector();

        Enumeration signerInfoCols = iSiList.getObjects();
        while (signerInfoCols.hasMoreElements()) {
            v.add( (AttributeValue) signerInfoCols.nextElement());
        }
        v.add(signerInfo);
        Asn1Collection signerInfosColleciton =
            new Asn1Collection(v);
        contentInfo.setSignerInfos(signerInfosColleciton);

        // Existing certificates are kept and the supplied ones appended.
        v = new  AsnVector();
        Enumeration certCols = certList.getObjects();
        while (certCols.hasMoreElements()) {
            v.add( (AttributeValue) certCols.nextElement());
        }
        for (int i = 0; i < certs.length; ++i) {
            CertificateEntry en = certs[i].getCertificateEntry();
            v.add(en);
        }
        Asn1SetOf certsSet = new Asn1SetOf(v);
        contentInfo.setCertificates(certsSet);

        // The CRLs slot is extended only when attrs is non-null.
        Asn1SetOf crlsSetTmp = null;
        if (attrs != null) {
            v = new  AsnVector();
            Enumeration sets = crlList.getObjects();
            while (sets.hasMoreElements()) {
                v.add( (AttributeValue)
                    sets.nextElement());
            }
            for (int i = 0; i < attrs.length; ++i) {
                v.add(attrs[i].toAsn1Object());
            }
            crlsSetTmp = new Asn1SetOf(v);
            contentInfo.setCrls(crlsSetTmp);
        }

        // The digest algorithm is appended even if it is already present.
        v = new  AsnVector();
        Enumeration sets = digestAlgList.getObjects();
        while (sets.hasMoreElements()) {
            v.add( (AttributeValue) sets.nextElement());
        }
        v.add(digestAlgId);

        Asn1SetOf digestAlgsSet = new Asn1SetOf(v);
        contentInfo.setDigestAlgorithms(digestAlgsSet);
        // Returns the updated SignedData encoding.
        return Asn1Codec.encode(contentInfo);
    }

    /**
     * 验证内部签名数据中的数字签名。
     * @return 返回是否验证成功
     * @exception CryptoException
     */
    public boolean verifyContent() throws CryptoException {
        // Needs a loaded package. Verification uses the embedded content, so a detached signature
        // of data or octetData type fails with 850604 and the cause "no sourceData to be verify.".
        ContentInfo cInfo = contentInfo.getContentInfo();
        byte[] srcData = null;
        if (cInfo.getContentType().equals(PkcsObjectIds.data)||cInfo.getContentType().equals(PkcsObjectIds.octetData)) {
            if (cInfo.getContent() == null) {
                throw new CryptoException("850604",
                    "验证PKCS7签名失败",
                    new Exception("no sourceData to be verify."));
            }
            srcData = ( (Asn1OctetHolder) cInfo.getContent()).
                getOctets();
        } else {
            // For other content types the content object is re-encoded to DER and that encoding is
            // what gets verified.
            srcData = Asn1Codec.encode(cInfo.getContent().toAsn1Object());
        }

        Asn1ListContainer signerInfos = contentInfo.getSignerInfos();
        // A copy of the octets is passed, so verification cannot change the bytes held by the
        // loaded structure. Embedded certificates are used.
        return verifyBytesInternal((byte[]) srcData.clone(), signerInfos, null);
    }

    /**
     * 验证外部签名数据中的签名值。
     * @param in 需要验证签名的数据流
     * @return 返回是否验证成功
     * @exception CryptoException
     */
    public boolean verifyStream(InputStream in) throws CryptoException {
        // Detached check over the stream, using the embedded certificates. Every signer must pass
        // and the stream is closed.
        return verifyStreamInternal(in, contentInfo.getSignerInfos(), null);
    }

    /**
     * 验证外部签名数据中的签名值。
     * @param in 需要验证签名的数据流
     * @param certs 如果签名者证书没有包含在当前签名数据中，可以单独输入证书进行验证。
     * @return 返回是否验证成功
     * @exception CryptoException
     */
    public boolean verifyStreamWithCerts(InputStream in, RecipientCertificate[] certs) throws CryptoException {
        // As verifyStream, but a non-null certs array replaces the embedded certificates for
        // signer lookup.
        return verifyStreamInternal(in, contentInfo.getSignerInfos(), certs);
    }

    /**
     * 验证内部签名数据中的数字签名。
     * @param data 源信息
     * @return 返回是否验证成功
     * @exception CryptoException
     */
    public boolean verifyBytes(byte[] data) throws CryptoException {
        // Checks each signer against the supplied bytes, following the attribute or direct path
        // per signer, and may set attachedInfo.
        return verifyBytesInternal(data, contentInfo.getSignerInfos(), null);
    }

    /**
     * 验证内部签名数据中的数字签名。
     * @param data 源信息
     * @param certs 如果签名者证书没有包含在当前签名数据中，可以单独输入证书进行验证。
     * @return 返回是否验证成功，
     * @exception CryptoException
     */
    public boolean verifyBytesWithCerts(byte[] data, RecipientCertificate[] certs) throws CryptoException {
        // As verifyBytes, but signer certificates come from certs when it is non-null.
        return verifyBytesInternal(data, contentInfo.getSignerInfos(), certs);
    }

    /**
     * 验证内部签名数据中的数字签名。
     * @param certs 如果签名者证书没有包含在当前签名数据中，可以单独输入证书进行验证。
     * @return 返回是否验证成功
     * @exception CryptoException
     */
    public boolean verifyContentWithCerts(RecipientCertificate[] certs) throws CryptoException {
        // Same content extraction as verifyContent, with the caller's certificates used for lookup
        // when non-null.
        ContentInfo cInfo = contentInfo.getContentInfo();
        byte[] srcData = null;
        if (cInfo.getContentType().equals(PkcsObjectIds.data)||cInfo.getContentType().equals(PkcsObjectIds.octetData)) {
            if (cInfo.getContent() == null) {
                throw new CryptoException("850604",
                    "验证PKCS7签名失败",
                    new Exception("no sourceData to be verify."));
            }
            srcData = ( (Asn1OctetHolder) cInfo.getContent()).
                getOctets();
        } else {
            srcData = Asn1Codec.encode(cInfo.getContent().toAsn1Object());
        }
        // The extracted octets are passed directly here, without the copy verifyContent makes.
        return verifyBytesInternal(srcData, contentInfo.getSignerInfos(), certs);
    }

}
