/*
 * Builds and checks PKCS#7/CMS SignedData packages, using a CryptoDevice to digest, sign and
 * verify with keys. For signing, callers register signers and certificates, and buildSignedData
 * turns each pending SignerInfo into a SignerInfoAsn1 and stores the assembled SignedData.
 * encodeSignedData, writeToFile or toInputStream then serialize it inside an outer ContentInfo.
 * For checking, loadFromFile, loadFromBytes, readSignedData or setSignedData install a parsed
 * SignedData, and the verify methods match signer identifiers to certificates before checking
 * signing-time validity, the message-digest and content-type attributes, and the signature. The
 * signedData and sourceData fields are shared by both sides, so an instance holds one package at a
 * time.
 */
package crypto.envelope2;

import crypto.error.Asn1Codec;
import crypto.error.CryptoException;
import crypto.asn1.ASN1EncodableVector;
import crypto.asn1.ASN1Set;
import crypto.asn1.Asn1Collection;
import crypto.asn1.Asn1InputStream;
import crypto.asn1.Asn1NullParams;
import crypto.asn1.Asn1OctetBytes;
import crypto.asn1.Asn1OctetHolder;
import crypto.asn1.Asn1OctetString;
import crypto.asn1.AsnVector;
import crypto.asn1.AttributeValue;
import crypto.asn1.BerOutputStream;
import crypto.asn1.DateValue;
import crypto.asn1.DerOutputStream;
import crypto.asn1.ObjectIdentifier;
import crypto.asn1.cms.Attribute;
import crypto.asn1.cms.AttributeTable;
import crypto.asn1.cms.CmsAttributes;
import crypto.asn1.cms.ContentInfo;
import crypto.asn1.cms.IssuerAndSerial;
import crypto.asn1.cms.SignedData;
import crypto.asn1.cms.SignerIdentifier;
import crypto.asn1.cms.SignerInfoAsn1;
import crypto.asn1.cms.SigningTime;
import crypto.asn1.pkcs.PkcsObjectIds;
import crypto.asn1.x509.AlgorithmIdentifier;
import crypto.asn1.x509.CertificateStructure;
import crypto.asn1.x509.DigestInfo;
import crypto.asn1.x509.SubjectKeyIdentifier;
import crypto.asn1.x509.SubjectPublicKeyInfo;
import crypto.attr.AttributeEntry;
import crypto.cert.RecipientCertificate;
import license.crypto.AlgorithmSpec;
import license.crypto.CertHolder;
import license.crypto.CryptoDevice;
import license.crypto.DeviceManager;
import crypto.util.Base64Codec;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.cert.CertStore;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateFactory;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.CollectionCertStoreParameters;
import java.security.cert.X509CertSelector;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

/**
 * PKCS7数字签名辅助类
 * 该类支持数字签名(signData方法或buildSignedData方法)。
 * 支持数字签名的验证(verify*方法)。
 * 支持读取签名数据包(loadFromFile方法或loadFromBytes方法)。
 * 支持获取签名者证书(getSignerCertificate)
 */

public class PkcsSignatureVerifier {

    /**
     * Device that computes digests, signs and verifies; every SignerInfo created by addSigner or
     * addSignerWithAttributes receives this same instance.
     */
    private CryptoDevice cryptoProvider = null;
    /**
     * The package being built or the one last loaded; verification methods read signer infos and
     * the content type from it, so it must be set before any verify call.
     */
    private SignedData signedData = null;
    /**
     * Despite its name, buildSignedData places this vector in the certificates slot of SignedData;
     * addSignedAttributes fills it with parsed certificate structures.
     */
    private AsnVector signedAttrs = new AsnVector();
    /**
     * Filled by addUnsignedAttributes; buildSignedData passes this vector as the fourth SignedData
     * constructor argument, right after the certificate set.
     */
    private AsnVector unsignedAttrs = new AsnVector();
    /**
     * Pending SignerInfo objects; buildSignedData turns each one into a SignerInfoAsn1 in
     * insertion order and does not clear the list afterwards.
     */
    private ArrayList signerInfoList = new ArrayList();
    /**
     * Original content of the current package: set by buildSignedData, cleared by setSignedData
     * and readSignedData, and filled lazily by getContent. When both this and signedData are
     * non-null, buildSignedData returns without doing anything.
     */
    private byte[] sourceData = null;

    /**
     * 建立数字签名 辅助类
     * @param ic 密码设备
     */
    public PkcsSignatureVerifier(CryptoDevice ic) {
        // Only the device is stored; no package exists yet, so one must be built or loaded before
        // any verify or encode call gives a meaningful result.
        this.cryptoProvider = ic;
    }


    /**
     * 验证数字签名
     * @return boolean true，验证成功；false，验证失败
     */
    private boolean verifyWithCertificate(InputStream inContent,
                                                 X509Certificate cert,
                                                 SignerInfoAsn1 sinfo,
                                                 boolean checkValidity) throws CryptoException {
        //验证有效期
        AttributeTable attrs = sinfo.getSignedAttrs() == null ? null : new AttributeTable(sinfo.getSignedAttrs());
        // Validity is checked against the signed signing-time value, not against the current
        // clock. When checkValidity is true but the signer has no signed attributes or no
        // signing-time attribute, this check is skipped and only the signature is verified.
        if (checkValidity) {
            if (attrs != null) {
                Attribute attr = attrs.getAttribute(CmsAttributes.SIGNING_TIME);
                if (attr != null) {
                    // Only the first value of the signing-time attribute is used.
                    SigningTime st = SigningTime.getInstance(attr.getValues().getObjectAt(0).toAsn1Object());
                    try {
                        // checkValidity throws one of the two exceptions caught below when the
                        // signing time falls outside the certificate's validity period; either one
                        // makes the method return false instead of propagating.
                        cert.checkValidity(st.getTime());
                    } catch (CertificateNotYetValidException ce) {
                        return false;
                    } catch (CertificateExpiredException cee) {
                        return false;
                    }
                }
            }
        }
        //执行验证操作
        return verifyStreamSignature(cert.getPublicKey(),
                                     attrs,
                                     signatureAlgorithmOf(sinfo),
                                     sinfo.getSignedAttrs(),
                                     inContent,
                                     sinfo.getSignature().getOctets());
    }


    /**
     * Byte-array counterpart of verifyWithCertificate: the same signing-time check, then
     * verifyBytesSignature, which turns CryptoException and IOException into false. A null bf
     * falls back to the package's own content. Called by verifyAllSigners, verifyWithCertMap and
     * verifySingleSigner.
     */
    private boolean verifyWithCertificateBytes(byte[] bf, X509Certificate cert, SignerInfoAsn1 sinfo, boolean checkValidity) {
        //验证有效期
        AttributeTable attrs = sinfo.getSignedAttrs() == null ? null : new AttributeTable(sinfo.getSignedAttrs());
        if (checkValidity) {
            if (attrs != null) {
                Attribute attr = attrs.getAttribute(CmsAttributes.SIGNING_TIME);
                if (attr != null) {
                    SigningTime st = SigningTime.getInstance(attr.getValues().getObjectAt(0).toAsn1Object());
                    try {
                        cert.checkValidity(st.getTime());
                    } catch (CertificateNotYetValidException ce) {
                        return false;
                    } catch (CertificateExpiredException cee) {
                        return false;
                    }
                }
            }
        }

        //执行验证操作
        return verifyBytesSignature(cert.getPublicKey(),
                                    attrs,
                                    signatureAlgorithmOf(sinfo),
                                    sinfo.getSignedAttrs(),
                                    bf,
                                    sinfo.getSignature().getOctets());
    }

    /**
     * Requires signedData to be set. Every signer must find a certificate in listCert and pass
     * verification with the validity check on; the first miss or failure returns false. With zero
     * signer infos the loop never runs and the result is true.
     */
    private boolean verifyAllSigners(byte[] bf, ArrayList listCert) {
        CertStore store = null;
        try {
            // A Collection CertStore lets X509CertSelector perform issuer/serial or key-identifier
            // matching over the supplied certificates.
            store = CertStore.getInstance("Collection",
                                          new CollectionCertStoreParameters(listCert));
        } catch (Exception e) {
            return false;
        }

        ASN1Set signerInfos = signedData.getSignerInfos();
        for (int i = 0; i < signerInfos.size(); i++) {
            SignerInfoAsn1 sinfo = SignerInfoAsn1.getInstance(signerInfos.getObjectAt(i));
            // SignerCertSelector only redefines equals and hashCode, so matching still uses the
            // X509CertSelector criteria set below.
            X509CertSelector selector = new SignerCertSelector();
            SignerIdentifier sid = sinfo.getSid();
            // X509CertSelector.setSubjectKeyIdentifier expects the DER encoding of an OCTET
            // STRING, so the raw identifier is wrapped and DER-encoded before it is set.
            if (sid.isSubjectKeyIdentifier()) {
                ByteArrayOutputStream kb = new ByteArrayOutputStream();
                DerOutputStream kout = new DerOutputStream(kb);
                try {
                    kout.writeObject(Asn1OctetHolder.getInstance(sid.
                        getIdentifier()));
                    kout.flush();
                    selector.setSubjectKeyIdentifier(kb.toByteArray());
                    kout.close();
                } catch (IOException e) {
                    return false;
                }
            } else {
                // For issuer-and-serial identifiers, the certificate must match both the issuer
                // name and the serial number.
                IssuerAndSerial iasn = IssuerAndSerial.getInstance(sid.
                        getIdentifier());
                ByteArrayOutputStream b = new ByteArrayOutputStream();
                BerOutputStream berout = new BerOutputStream(b);
                try {
                    // setIssuer takes the encoded Name, so the issuer is serialized first; an
                    // IOException from encoding, or from setIssuer rejecting the bytes, makes the
                    // whole verification return false.
                    berout.writeObject(iasn.getIssuer());
                    selector.setIssuer(b.toByteArray());
                    berout.flush();
                    berout.close();
                    b.flush();
                    b.close();
                } catch (IOException e) {
                    return false;
                }
                selector.setSerialNumber(iasn.getSerialNumber().getValue());
            }

            X509Certificate cert = null;
            Collection certCol = null;
            try {
                certCol = store.getCertificates(selector);
            } catch (Exception e) {
                return false;
            }
            Iterator certIt = certCol.iterator();
            // A signer with no matching certificate fails the whole check; when several
            // certificates match, only the first one returned by the store is tried.
            if (!certIt.hasNext()) {
                return false;
            }
            // The validity check is always on here, whatever the public caller wanted, because
            // true is passed below.
            cert = (X509Certificate) certIt.next();

            //验证有效期
            boolean SigOK = verifyWithCertificateBytes(bf, cert, sinfo, true);
            if (!SigOK) {
                return false;
            }
        }
        return true;
    }

    /**
     * 把ASN.1对象编码成der格式
     * @param attr AttributeValue
     * @return byte[]
     * @throws CryptoException
     */
    private static byte[] encodeDer(AttributeValue attr) throws CryptoException { //8503850306
        ByteArrayOutputStream b = null;
        DerOutputStream derout = null;
        try {
            b = new ByteArrayOutputStream();
            derout = new DerOutputStream(b);
            // Any failure while encoding is rethrown as a CryptoException with the code shown
            // below, so getContent callers see a single exception type.
            derout.writeObject(attr);
            byte[] derBytes = b.toByteArray();
            derout.flush();
            derout.close();
            b.flush();
            b.close();
            return derBytes;
        } catch (Exception e) {
            // 捕获异常,转换成自定义的异常
            throw new CryptoException("8503850306", "获取DER对象byte编码失败", e);
        }
    }

    /**
     * 根据指定的签名方式返回消息摘要名称
     * @param sigSpec AlgorithmSpec
     * @return String
     * @throws CryptoException
     */
    private String digestNameFor(AlgorithmSpec sigSpec) throws
        CryptoException {
        // Maps the five signature names this class supports to a MessageDigest name. The initial
        // SHA1 is always overwritten or the method throws, so any other name, such as
        // SHA256withDSA, raises CryptoException 850205 instead of defaulting.
        String digestName = "SHA1";
        if (sigSpec.getAlgorithmName().equals("MD2withRSAEncryption")) {
            digestName = "MD2";
        } else if (sigSpec.getAlgorithmName().equals("MD5withRSAEncryption")) {
            digestName = "MD5";
        } else if (sigSpec.getAlgorithmName().equals("SHA1withRSAEncryption")) {
            digestName = "SHA1";
        } else if (sigSpec.getAlgorithmName().equals("SHA256withRSAEncryption")) {
            digestName = "SHA256";
        } else if (sigSpec.getAlgorithmName().equals("SHA1withDSA")) {
            digestName = "SHA1";
        } else {
            StringBuffer b = new StringBuffer();
            b.append("签名操作失败").append(" ").append("本操作不支持此种机制类型").
                    append(" ").append(sigSpec.getAlgorithmName());

            throw new CryptoException("850205", b.toString());
        }
        return digestName;
    }

    /**
     * 返回签名方式
     * @param signerInfo SignerInfoAsn1
     * @return AlgorithmSpec
     */
    private AlgorithmSpec signatureAlgorithmOf(SignerInfoAsn1 signerInfo) {
        // Reverses the SignerInfo tables by combining the signature-algorithm OID with the digest
        // OID to rebuild the AlgorithmSpec name. Example: signature OID 1.2.840.113549.1.1.1 with
        // digest OID 2.16.840.1.101.3.4.2.1 gives SHA256withRSAEncryption. Any unlisted pair
        // returns null, and the verify methods turn null into false.
        String digestOid = signerInfo.getDigestAlgorithm().getAlgorithm().getId();
        if (signerInfo.getSignatureAlgorithm().getAlgorithm().getId().equals("1.2.840.113549.1.1.1")) {
            if (digestOid.equals("1.2.840.113549.2.2")) {
                return new AlgorithmSpec("MD2withRSAEncryption");
            } else if (digestOid.equals("1.2.840.113549.2.5")) {
                return new AlgorithmSpec("MD5withRSAEncryption");
            } else if (digestOid.equals("1.3.14.3.2.26")) {
                return new AlgorithmSpec("SHA1withRSAEncryption");
            } else if (digestOid.equals("2.16.840.1.101.3.4.2.1")) {
                return new AlgorithmSpec("SHA256withRSAEncryption");
            }
        } else if (signerInfo.getSignatureAlgorithm().getAlgorithm().getId().equals("1.2.840.10040.4.3")) {
            if (digestOid.equals("1.3.14.3.2.26")) {
                return new AlgorithmSpec("SHA1withDSA");
            }
        } else {
            return null;
        }
        return null;
    }

    /**
     * 用指定的证书对原文数据流执行验证操作
     * @param pubkey PublicKey
     * @param signedAttrs AttributeTable
     * @param signedAttrsObj ASN1Set
     * @return boolean
     * @throws CryptoException
     */
    private boolean verifyStreamSignature(PublicKey pubkey,
                                                 AttributeTable signedAttrs,
                                                 AlgorithmSpec dgtAlgoSpec,
                                                 ASN1Set signedAttrsObj,
                                                 InputStream inContent,
                                                 byte[] signature) throws
            CryptoException {
        // An unrecognised algorithm pair from signatureAlgorithmOf arrives as null and is reported
        // as a failed verification, not as an exception.
        if (dgtAlgoSpec == null) {
            return false;
        }

        CertHolder certHolder = null;
        try {
            // The certificate's public key is converted into the device's key-holder form, which
            // every later device call takes.
            certHolder = Asn1Codec.toKeyHolder(pubkey);
        } catch (CryptoException ce) {
            throw ce;
        }

        //生成摘要算法对象
        MessageDigest digest = null;
        try {
            // The digest is computed locally through the security provider registered as "BC",
            // which must be installed; a missing provider or algorithm becomes a CryptoException
            // carrying the cause's message.
            digest = MessageDigest.getInstance(digestNameFor(dgtAlgoSpec), "BC");
        } catch (Exception e) {
            //摘要算法不支持
            String msg = "验证数字签名失败，不支持的文摘算法：" +
                                e.getMessage();
            throw new CryptoException(msg);
        }

        byte[] outputDigest = null;

        // Read the message
        int length;
        // The stream is hashed in 2048-byte chunks. A read returning 0 ends the loop just as -1
        // does, and the stream is closed afterwards, so each call needs a fresh stream.
        byte[] bytes = new byte[2048];
        try {
            while ( (length = inContent.read(bytes)) > 0) {
                digest.update(bytes, 0, length);
            }
            outputDigest = digest.digest();
            inContent.close();
        } catch (IOException ie) {
            String msg = "验证数字签名失败，对原文做文摘错误：" +
                                ie.getMessage();
            throw new CryptoException(msg);
        }

        // Without signed attributes, the device's sign call is run with RSA/ECB/PKCS1PADDING over
        // the signature bytes, and its output is compared with an encoded DigestInfo. The OID
        // placed in that DigestInfo is always DIGEST_OID with a NULL parameter, whatever
        // dgtAlgoSpec names; dgtAlgoSpec only selects the hash.
        if (signedAttrs == null) {
            ObjectIdentifier oid = new ObjectIdentifier(
                    PkcsObjectIds.DIGEST_OID.getId());
            AlgorithmIdentifier algId = new AlgorithmIdentifier(oid,
                    new Asn1NullParams());
            DigestInfo digestInfo = new DigestInfo(algId, outputDigest);

            byte[] digestInfoBytes = Asn1Codec.encode(digestInfo);
            byte[] sig = cryptoProvider.sign(new AlgorithmSpec(
                    "RSA/ECB/PKCS1PADDING"), certHolder, signature);

            // isEqual returns true only when both arrays have the same length and the same bytes.
            return MessageDigest.isEqual(sig, digestInfoBytes);
        } else {
            // With signed attributes, the content is bound through them. Both message-digest and
            // content-type must be present, the digest must equal the hash just computed, and the
            // content type must equal the one in signedData; only then is the signature checked
            // over the attributes.
            Attribute dgtAttr = signedAttrs.getAttribute(
                    CmsAttributes.MESSAGE_DIGEST);
            Attribute ctypeAttr = signedAttrs.getAttribute(CmsAttributes.
                    CONTENT_TYPE);

            if (dgtAttr == null) {
                return false;
            } else if (ctypeAttr == null) {
                return false;
            }

            if (!MessageDigest.isEqual(outputDigest,
                                       ( (Asn1OctetHolder) dgtAttr.getValues().
                                        getObjectAt(0)).getOctets())) {
                return false;
            }

            // Compared with the outer package's content type, so signedData must be set even when
            // the content comes from the caller's stream.
            if (!( (ObjectIdentifier) ctypeAttr.getValues().getObjectAt(0)).
                equals(signedData.getContentInfo().getContentType())) {
                return false;
            }

            // p) Get the encoding SignedAttributes.
            ByteArrayOutputStream bOut = null;
            DerOutputStream dOut = null;
            byte[] sis = null;
            try {
                bOut = new ByteArrayOutputStream();
                dOut = new DerOutputStream(bOut);
                // The signature covers the DER encoding of the whole attribute SET, so
                // signedAttrsObj is re-encoded here rather than the parsed AttributeTable.
                dOut.writeObject(signedAttrsObj);
                sis = bOut.toByteArray();
                dOut.flush();
                dOut.close();
                bOut.flush();
                bOut.close();
            } catch (IOException ie) {
                String msg = "验证数字签名失败，序列化签名属性错误：" +
                                    ie.getMessage();
                throw new CryptoException(msg);
            }

            // The device checks the signature over those encoded attributes using the named
            // signature algorithm and the converted key.
            return cryptoProvider.verifyWithKey(dgtAlgoSpec, certHolder, sis,
                    signature);
        }
    }



    /**
     * 用指定的证书对原文数据执行验证操作
     * @param pubkey PublicKey
     * @param signedAttrs AttributeTable
     * @param signedAttrsObj ASN1Set
     * @param bf 原文数据，为null时取签名包中的原文
     * @return boolean
     */
    private boolean verifyBytesSignature(PublicKey pubkey,
                                                 AttributeTable signedAttrs,
                                                 AlgorithmSpec dgtAlgoSpec,
                                                 ASN1Set signedAttrsObj,
                                                 byte[] bf,
                                                 byte[] signature) {
        // A null bf means verifying against the package itself: cached sourceData first, otherwise
        // content extracted by getContent. A DATA package without embedded content makes
        // getContent throw, so it ends here with false.
        if (bf == null) {
            bf = sourceData;
            if (sourceData == null) {
                try {
                    bf = getContent();
                } catch (CryptoException ex) {
                    return false;
                }
            }
            if (bf == null) {
                return false;
            }
        }

        if (dgtAlgoSpec == null) {
            return false;
        }

        CertHolder certHolder = null;
        try {
            certHolder = Asn1Codec.toKeyHolder(pubkey);
            if (signedAttrs == null) {
                // Without signed attributes, the device verifies the signature directly over the
                // raw content bytes.
                return cryptoProvider.verifyWithKey(dgtAlgoSpec, certHolder, bf, signature);
            } else {
                // Here the digest comes from the device's encrypt call given a digest name, not
                // from MessageDigest as in verifyStreamSignature. For example,
                // SHA256withRSAEncryption maps to SHA256.
                byte[] outputDigest = cryptoProvider.encrypt(new AlgorithmSpec(digestNameFor(dgtAlgoSpec)), bf);

                Attribute dgtAttr = signedAttrs.getAttribute(CmsAttributes.MESSAGE_DIGEST);
                Attribute ctypeAttr = signedAttrs.getAttribute(CmsAttributes.CONTENT_TYPE);
                if (dgtAttr == null) {
                    return false;
                } else if (ctypeAttr == null) {
                    return false;
                }

                if (!MessageDigest.isEqual(outputDigest,
                                       ( (Asn1OctetHolder) dgtAttr.getValues().
                                        getObjectAt(0)).getOctets())) {
                    return false;
                }
                if (!( (ObjectIdentifier) ctypeAttr.getValues().getObjectAt(0)).
                    equals(signedData.getContentInfo().getContentType())) {
                    return false;
                }

                // p) Get the encoding SignedAttributes.
                ByteArrayOutputStream bOut = null;
                DerOutputStream dOut = null;
                byte[] sis = null;

                bOut = new ByteArrayOutputStream();
                dOut = new DerOutputStream(bOut);
                // The signed attribute SET is re-encoded as DER, the same as in
                // verifyStreamSignature, because that encoding is what was signed.
                dOut.writeObject(signedAttrsObj);
                sis = bOut.toByteArray();
                dOut.flush();
                dOut.close();
                bOut.flush();
                bOut.close();

                return cryptoProvider.verifyWithKey(dgtAlgoSpec, certHolder,
                        sis, signature);
            }
        } catch (CryptoException ie) {
            // Failures in key conversion, digesting, encoding and verification all collapse to
            // false, so callers cannot tell a bad signature from an internal error.
            return false;
        } catch (IOException iEe) {
            return false;
        }
    }

    /**
     * Demonstration entry point. It registers a device with DeviceManager under a fixed name,
     * loads a package from a fixed path, and prints the certificate of the first signer that
     * verifies against a content file. Any exception is printed instead of rethrown.
     */
    public static void main(String[] args) {
        try {
            DeviceManager dm = DeviceManager.getInstance();
            dm.addDevice("JSOFT_LIB", null);
            CryptoDevice ic = dm.getDevice("JSOFT_LIB");
            PkcsSignatureVerifier sv = null;
            try {
                byte[] b1 = "test".getBytes();
                byte[] b2 = "test".getBytes();
                boolean eq = Arrays.equals(b1, b2);

            } catch (Exception e) {
            }

            sv = new PkcsSignatureVerifier(ic);
            sv.loadFromFile("d:/gw/files/300Ms");

            String str = sv.getSignerCertificate(new FileInputStream("d:/gw/files/测试300M8.enc")).getInfo();
            System.out.println("cert info : " + str);
        } catch (Exception e) {
            System.out.println("ex: " + e.toString());
        }
    }

    /**
     * 验证签名(带原文)
     * @param bf byte[]
     * @param certTable Map
     * @param skiTocert Map
     * @param checkValidity boolean
     * @return boolean
     */
    public boolean verifyWithCertMap(byte[] bf, Map certTable, Map skiTocert, boolean checkValidity) {

        // Requires signedData. Every signer must resolve to a certificate through the two maps and
        // then verify; the first unresolved signer or failed check returns false.
        ASN1Set signerInfos = signedData.getSignerInfos();
        for (int i = 0; i < signerInfos.size(); i++) {
            RecipientCertificate rc = null;
            SignerInfoAsn1 sinfo = SignerInfoAsn1.getInstance(signerInfos.getObjectAt(i));
            SignerIdentifier sid = sinfo.getSid();

            if (sid.isSubjectKeyIdentifier()) {
                // For key-identifier signers, the lookup has two steps: the Base64 text of the
                // identifier is the key into certTable, and the String value found there is the
                // key into skiTocert.
                byte[] ski = Base64Codec.encode(SubjectKeyIdentifier.
                        getInstance(sid.getIdentifier()).getKeyIdentifier());
                String dnStr = (String) certTable.get(new String(ski));
                rc = (RecipientCertificate) skiTocert.get(dnStr);
            } else {
                IssuerAndSerial iasn = IssuerAndSerial.getInstance(sid.
                        getIdentifier());
                // For issuer-and-serial signers, the skiTocert key is the issuer's toString
                // followed directly by the decimal serial. For example, an issuer printing as
                // "CN=A" with serial 255 gives the key "CN=A255".
                rc = (RecipientCertificate) skiTocert.get(iasn.getIssuer().
                        toString() + iasn.getSerialNumber().getValue().toString());
            }

            // A signer without a mapped certificate fails the whole verification, including when
            // certTable has no entry for its identifier.
            if (rc == null) {
                return false;
            }

            try {
                CertificateFactory certificateFactory = null;
                X509Certificate rcCert = null;
                // The mapped RecipientCertificate is re-parsed as an X.509 certificate so that its
                // public key and validity dates are available to the check.
                certificateFactory = CertificateFactory.getInstance(
                        "X.509");
                rcCert = (X509Certificate) certificateFactory.
                        generateCertificate(new ByteArrayInputStream(rc.getCertBytes()));

                //执行验证操作(验证签名和原文)
                if (!verifyWithCertificateBytes(bf, rcCert, sinfo, checkValidity)) {
                    return false;
                }

            } catch (CryptoException ce) {
                return false;
            } catch (CertificateException ce) {
                return false;
            }

        }
        return true;
    }

    /**
     * 验证签名(带原文)
     * @param bf byte[]
     * @param rcArray RecipientCertificate[]
     * @return boolean
     */
    public boolean verifyWithCertArray(byte[] bf, RecipientCertificate[] rcArray) {
        X509Certificate rcCert = null;

        // Null entries in rcArray are skipped; any entry that fails to parse fails the whole call
        // before any signature is checked.
        ArrayList listCert = new ArrayList();
        try {
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");

            for (int i = 0; i < rcArray.length; i++) {
                if (rcArray[i] != null) {
                    rcCert = (X509Certificate) certificateFactory.
                            generateCertificate(new ByteArrayInputStream(rcArray[i].getCertBytes()));
                    listCert.add(rcCert);
                }
            }

        } catch (CryptoException ce) {
            return false;
        } catch (CertificateException ce) {
            return false;
        }

        // The validity check is always applied here, because verifyAllSigners passes true for
        // every signer.
        return verifyAllSigners(bf, listCert);

    }

    /**
     * 验证单纯的签名
     * @param rcArray RecipientCertificate[]
     * @return boolean
     */
    public boolean verifyCertsOnly(RecipientCertificate[] rcArray) {
        // Passing null makes every signer verify against the content embedded in, or cached for,
        // the current package.
        return verifyWithCertArray(null, rcArray);
    }

    /**
     * 设置不加密签名属性
     * @param ae AttributeEntry  属性
     */
    public void addUnsignedAttributes(AttributeEntry ae) throws CryptoException {
        // The entry's bytes are parsed right away, so malformed bytes throw here rather than in
        // buildSignedData, which is the only consumer of this vector.
        unsignedAttrs.add(Asn1Codec.parseAttributeBytes(ae.getBytes()));
    }

    /**
     * 设置加密签名属性
     * @param rc RecipientCertificate  证书
     */
    public void addSignedAttributes(RecipientCertificate rc) throws CryptoException {
        // Adds the parsed certificate info of rc; buildSignedData places these in the certificates
        // field, not in any signer's signed attributes.
        signedAttrs.add(Asn1Codec.parseCertBytes(rc.getCertInfo()));
    }

    /**
     * 增加一个签名者
     * @param publicKey 签名密钥
     * @param rc 证书(为生成SignerIdentifer)
     * @param digestSigDgtOid 数字签名算法
     */
    public void addSigner(CertHolder publicKey,
                          RecipientCertificate rc,
                          AlgorithmSpec digestSigDgtOid) {
        // The signer's attribute tables stay null, so buildSignedData's addDefaultAttrs flag alone
        // decides whether content-type, signing-time and message-digest attributes are created.
        SignerInfo si = new SignerInfo(cryptoProvider, publicKey, rc, digestSigDgtOid);
        signerInfoList.add(si);
    }


    /**
     * 增加一个签名者
     * @param publicKey 签名密钥
     * @param rc 证书(为生成SignerIdentifer)
     * @param digestSigDgtOid 数字签名算法
     * @param signed 签名属性
     * @param unSigned 不签名属性
     */
    public void addSignerWithAttributes(CertHolder publicKey,
                          RecipientCertificate rc,
                          AlgorithmSpec digestSigDgtOid,
                          AttributeTable signed, AttributeTable unSigned){
        // With a non-null signed table, buildSignedData always produces signed attributes
        // regardless of addDefaultAttrs, and replaces any supplied message-digest with a freshly
        // computed one.
        SignerInfo si = new SignerInfo(cryptoProvider, publicKey, rc, digestSigDgtOid,signed, unSigned);
        signerInfoList.add(si);
    }


    /**
     * 进行签名操作
     * @param oid 消息ID，类如：PKCSObjectIdentifiers.ID_DATA
     * @param sdata 需要签名的数据
     * @param attached 是否在签名包中包含原文
     * @param issuerAndSerial 是否issuerAndSerial机制
     * @throws CryptoException
     * @throws IOException
     */
    public void signData(String oid,
                         byte[] sdata,
                         boolean attached,
                         boolean issuerAndSerial) throws
            CryptoException, IOException {
        // Always requests default attributes, which only affect signers that were added without a
        // signed-attribute table.
        buildSignedData(oid, sdata, attached, true, issuerAndSerial);
    }

    /**
     * Builds the SignedData in memory; nothing is serialized until encodeSignedData. oid is both
     * the inner content type and the value given to generated content-type attributes. Signers
     * must be added first: with none, the digest-algorithm and signer-info sets are empty.
     */
    public void buildSignedData(String oid,
                         byte[] sdata,
                         boolean attached,
                         boolean addDefaultAttrs,
                         boolean issuerAndSerial) throws
            CryptoException, IOException {
        // Once a package has been built, later calls are ignored. A loaded package has sourceData
        // null, so building after a load replaces it, unless getContent has since cached that
        // package's content.
        if (sourceData != null && signedData != null) {
            return;
        }
        // c) Add the digestAlgorithm
        Asn1Collection digestAlgos = null;
        Asn1Collection signerInfos = null;
        {
            ASN1EncodableVector v = new AsnVector();
            ASN1EncodableVector sv = new AsnVector();
            ObjectIdentifier contentTypeOid = new ObjectIdentifier(oid);
            Iterator it = signerInfoList.iterator();
            while (it.hasNext()) {
                SignerInfo si = (SignerInfo) it.next();
                // One digest AlgorithmIdentifier with NULL parameters is added per signer, so two
                // signers that use the same digest each contribute an entry.
                v.add(new AlgorithmIdentifier(new ObjectIdentifier(si.digestOid()),
                        new Asn1NullParams()));

                // Each signer digests and signs sdata at this point, so device errors surface from
                // this call.
                sv.add(si.buildSignerInfo(contentTypeOid, sdata, addDefaultAttrs, issuerAndSerial));
            }
            digestAlgos = new Asn1Collection(v);
            signerInfos = new Asn1Collection(sv);
        }
        // d) Add the Certificates
        Asn1Collection certSet = new Asn1Collection(signedAttrs);

        // Create the unsigned attributes field
        Asn1Collection crlSet = new Asn1Collection(unsignedAttrs);

        // Create the contentinfo
        ContentInfo contentInfo = null;
        // Attached mode embeds a copy of sdata as an octet string. Detached mode leaves the
        // content absent, so verifiers of the encoded package must supply the original separately.
        if (attached) {
            ByteArrayOutputStream bOut = new ByteArrayOutputStream();
            bOut.write(sdata);
            Asn1OctetBytes octs = new Asn1OctetBytes(bOut.toByteArray());
            contentInfo = new ContentInfo(new ObjectIdentifier(oid),
                                          octs);
            bOut.flush();
            bOut.close();
        } else {
            contentInfo = new ContentInfo(new ObjectIdentifier(oid),
                                          null);
        }

        // Create a signed data Asn1Object
        signedData = new SignedData(digestAlgos,
                                    contentInfo,
                                    certSet,
                                    crlSet,
                                    signerInfos);

        // Caching sdata here lets null-bf verify calls check a detached package right after it is
        // built.
        sourceData = sdata;
    }



    /**
     * 进行签名操作
     * 消息类型为DATA
     * @param sdata 需要签名的数据
     * @param attached 是否在签名包中包含原文
     * @param issuerAndSerial 是否issuerAndSerial机制
     * @throws CryptoException
     * @throws IOException
     */
    public void signDataWithDefaultType(byte[] sdata, boolean attached, boolean issuerAndSerial) throws
            CryptoException, IOException {
        // Fixes the content type to PkcsObjectIds.DATA and always adds default attributes.
        signData(PkcsObjectIds.DATA.getId(),
                 sdata,
                 attached,
                 issuerAndSerial);
    }

    /**
     * 进行签名
     * 消息类型为DATA
     * @param sdata 签名数据
     * @param attached  是否在签名包中包含原文
     * @throws CryptoException
     * @throws IOException
     */
    public void buildSignedDataDefault(byte[] sdata, boolean attached, boolean addDefaultAttrs, boolean issuerAndSerial) throws
        CryptoException, IOException {
        // Same as buildSignedData with the content type fixed to PkcsObjectIds.DATA; the other
        // flags pass through unchanged.
        buildSignedData(PkcsObjectIds.DATA.getId(), sdata, attached, addDefaultAttrs, issuerAndSerial);

    }


    /**
     * 取SignedData结构
     * @return SignedData(SignedData)
     * @throws CryptoException
     */
    public SignedData getSignedData() throws CryptoException {
        // Returns the field itself, null until a package is built or loaded.
        return signedData;
    }


    /**
     *
     * DataPack=ContentInfo(SignData(DIG",DATA))
     * @return byte[]
     * @throws CryptoException
     */
    public byte[] encodeSignedData() throws CryptoException, IOException {
        // Returns null instead of throwing when nothing has been built or loaded; writeToFile
        // turns that null into an exception.
        if (signedData == null) {
            return null;
        }

        // Wraps the SignedData in an outer ContentInfo typed SIGNED_DATA, the form that
        // readSignedData expects to read back.
        ContentInfo contentInfo = new ContentInfo(PkcsObjectIds.SIGNED_DATA,
                signedData);
        //encode the Asn1Object ContentInfo
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        // The outer package is written with the BER encoder, whereas signed attributes are always
        // DER-encoded because their bytes are what gets signed.
        BerOutputStream berout = new BerOutputStream(b);
        berout.writeObject(contentInfo);
        byte[] encodeByte = b.toByteArray();

        berout.flush();
        berout.close();
        b.flush();
        b.close();
        return encodeByte;
    }

    /**
     * 把签名写到文件中
     * @param sigFile 签名文件名称
     * @throws CryptoException
     * @throws IOException
     */
    public void writeToFile(String sigFile) throws CryptoException, IOException {
        byte[] encoded = encodeSignedData();
        if (encoded == null) {
            throw new CryptoException("签名数据为空");
        }
        // The file is created or overwritten, and it is closed in finally even when the write
        // fails.
        OutputStream fos = new FileOutputStream(sigFile);
        try {
            fos.write(encoded);
            fos.flush();
        } finally {
            fos.close();
        }
    }

    /**
     * 以输入流形式返回签名
     * @throws CryptoException
     * @throws IOException
     * @return InputStream
     */
    public InputStream toInputStream() throws CryptoException, IOException {
        return new ByteArrayInputStream(encodeSignedData());
    }

    /**
     * 取得原文内容
     * @return byte[]
     * @throws CryptoException
     */
    public byte[] getContent() throws CryptoException {
        // A cached sourceData is returned as is; with no package at all, the result is null rather
        // than an exception.
        if (sourceData != null || signedData == null) {
            return sourceData;
        } else {
            ContentInfo ci = signedData.getContentInfo();

            // For DATA and ALTERNATE_DATA, the content is an octet string whose bytes are the
            // original; absent content, as in a detached package, throws 850604.
            if (ci.getContentType().equals(PkcsObjectIds.DATA) ||
                ci.getContentType().equals(PkcsObjectIds.ALTERNATE_DATA)) {
                if (ci.getContent() == null) {
                    throw new CryptoException("850604",
                            "解析PKCS7签名数据包失败 解析PKCS7签名数据包失败",
                            new Exception("no sourceData to be verify."));
                }
                // The extracted bytes are cached, so later null-bf verifications reuse them, and
                // buildSignedData now treats the instance as already built.
                sourceData = ( (Asn1OctetHolder) ci.getContent()).getOctets();
            } else {
                // Any other content type is returned as the DER encoding of its ASN.1 content
                // object.
                sourceData = encodeDer(ci.getContent());
            }
            return sourceData;
        }
    }

    /**
     * 设置SignedData结构
     * @param sd SignedData
     * @throws CryptoException
     */
    public void setSignedData(SignedData sd) throws CryptoException {
        // Clears sourceData so that content is read from the new structure rather than left over
        // from the previous package.
        signedData = sd;
        sourceData = null;
    }

    /**
     * 获得SignedData结构
     * @param is InputStream
     * @throws CryptoException
     */
    public void readSignedData(InputStream is) throws CryptoException {
        Asn1InputStream dis = null;

        dis = new Asn1InputStream(is);

        try {
            // Expects an outer ContentInfo wrapping SignedData; any parse or cast failure becomes
            // CryptoException 850604.
            ContentInfo ci = ContentInfo.getInstance(dis.readObject());

            signedData = SignedData.getInstance(ci.getContent());
            // The caller's stream and the ASN.1 stream are closed only when parsing succeeds.
            is.close();
            dis.close();
        } catch (Exception ex) {
            throw new CryptoException("850604", "解析PKCS7签名数据包失败", ex);
        }
        // sourceData is cleared only after a successful parse, so a failed read leaves the
        // previous content cached.
        sourceData = null;
    }

    /**
     * 从文件中读取信息
     * @param fName 文件名称
     * @throws CryptoException
     */
    public void loadFromFile(String fName) throws CryptoException {
        byte[] input;

        try {
            FileInputStream fis = new FileInputStream(fName);
            try {
                // The whole file is read into memory in one call before parsing starts.
                input = new byte[fis.available()];
                fis.read(input);
            } finally {
                fis.close();
            }
        } catch (Exception e) {
            throw new CryptoException("850604", "解析PKCS7签名数据包失败", e);
        }
        // Parsing runs outside the file try block, so parse errors keep the CryptoException raised
        // by readSignedData.
        loadFromBytes(input);
    }

    /**
     * 从字节数组中读取信息
     * @param fileBytes 文件bytes
     * @throws CryptoException
     */
    public void loadFromBytes(byte[] fileBytes)
        throws CryptoException {
        // Accepts either raw encoded bytes or a Base64-wrapped form detected by Asn1Codec; the
        // wrapped text is extracted and decoded before parsing.
        this.readSignedData(new ByteArrayInputStream(
            Asn1Codec.isBase64Wrapped(fileBytes) ? Base64Codec.decode(Asn1Codec.extractBase64(fileBytes)) : fileBytes));
    }

    /**
     * 根据原文，获得签名者证书信息
     * @param inSigned 原文数据流
     * @return RecipientCertificate
     * @throws CryptoException
     */
    public RecipientCertificate getSignerCertificate(InputStream inSigned) throws CryptoException {
        // Only certificates embedded in the package are candidates; with no certificates set, the
        // list stays empty and the result is null.
        ArrayList listCert = new ArrayList();
        ByteArrayOutputStream bOut = new ByteArrayOutputStream();
        BerOutputStream dOut = new BerOutputStream(bOut);

        Enumeration en = null;
        ASN1Set certs = signedData.getCertificates();

        try {
            CertificateFactory certificateFactory = CertificateFactory.
                    getInstance("X.509");

            if (certs != null) {
                en = certs.getObjects();
                while (en.hasMoreElements()) {
                    // Each certificate element is BER-encoded alone into bOut and parsed, then
                    // bOut is reset so that the next element starts from an empty buffer.
                    dOut.writeObject(en.nextElement());
                    X509Certificate rcCert = (X509Certificate)
                            certificateFactory.generateCertificate(
                                    new ByteArrayInputStream(bOut.toByteArray()));
                    listCert.add(rcCert);
                    bOut.reset();
                }
            }
            dOut.flush();
            dOut.close();
            bOut.flush();
            bOut.close();
        } catch (IOException ie) {
            String msg = "验证数字签名失败，取签名者证书错误：" + ie.getMessage();
            throw new CryptoException(msg);
        } catch (CertificateException ce) {
            String msg = "验证数字签名失败，取签名者证书错误：" + ce.getMessage();
            throw new CryptoException(msg);
        }

        // Returns the certificate of the first signer that verifies against the stream's content,
        // or null if none does.
        RecipientCertificate rcCert = findSignerCertificate(inSigned, listCert);

        return rcCert;
    }

    /**
     * 验证数字签名(使用签名包中的原文)
     * @return boolean
     */
    public boolean verifyDetached() {
        // Despite its name, this passes null, so signatures are checked against the package's
        // embedded or cached content, not a separately supplied original.
        return verifyAllSignatures(null);
    }

    /**
     * 验证分离式数字签名
     * @param bf 原文数据
     * @return boolean
     */
    public boolean verifyAllSignatures(byte[] bf) {
        // Requires signedData. Candidate certificates come only from the package's own
        // certificates set, decoded the same way as in getSignerCertificate; any decode failure
        // returns false.
        ArrayList listCert = new ArrayList();

        ByteArrayOutputStream bOut = new ByteArrayOutputStream();
        BerOutputStream dOut = new BerOutputStream(bOut);

        Enumeration en = null;
        ASN1Set certs = signedData.getCertificates();
        try {
            CertificateFactory certificateFactory = CertificateFactory.
                    getInstance("X.509");

            if (certs != null) {
                en = certs.getObjects();
                while (en.hasMoreElements()) {
                    dOut.writeObject(en.nextElement());

                    X509Certificate rcCert = (X509Certificate)
                            certificateFactory.generateCertificate(
                                    new ByteArrayInputStream(bOut.toByteArray()));

                    listCert.add(rcCert);

                    bOut.reset();
                }
            }
            dOut.flush();
            dOut.close();
            bOut.flush();
            bOut.close();
        } catch (IOException ie) {
            return false;
        } catch (CertificateException ce) {
            return false;
        }

        // bf may be null, in which case each signer is checked against the embedded content.
        return verifyAllSigners(bf, listCert);
    }




    /**
     * 验证签名(带原文)
     * @param bf byte[]
     * @param rc RecipientCertificate
     * @param sinfo SignerInfoAsn1
     * @return boolean
     */
    public boolean verifySingleSigner(byte[] bf, RecipientCertificate rc,
                                       SignerInfoAsn1 sinfo) {
        // Checks one signer info against one supplied certificate with the validity check on;
        // parse or device errors give false instead of an exception.
        try {
            CertificateFactory certificateFactory = null;
            X509Certificate rcCert = null;
            certificateFactory = CertificateFactory.getInstance("X.509");

            rcCert = (X509Certificate) certificateFactory.
                       generateCertificate(new ByteArrayInputStream(rc.getCertBytes()));

            //执行验证操作(验证签名和原文)
            return verifyWithCertificateBytes(bf, rcCert, sinfo, true);

        } catch (CryptoException ce) {
            return false;
        } catch (CertificateException ce) {
            return false;
        }
    }



    /**
     * 签名者信息
     */
    private class SignerInfo {
        /**
         * Provider, key, certificate and algorithm are set at construction; buildSignerInfo reads
         * them and never reassigns them.
         */
        CryptoDevice provider = null;
        /**
         * Passed as the signing key to encryptWithKey in buildSignerInfo, despite its name.
         */
        CertHolder publicKey = null;
        RecipientCertificate certificate = null;
        AlgorithmSpec signatureAlgorithm = null;
        /**
         * Optional tables: a null signed table leaves defaults to addDefaultAttrs, and a null
         * unsigned table means no unsigned attributes are written.
         */
        AttributeTable signedAttributes = null;
        AttributeTable unsignedAttributes = null;

        SignerInfo(CryptoDevice dev,
                   CertHolder ch,
                   RecipientCertificate rc,
                   AlgorithmSpec dgtSpec) {
            provider = dev;
            publicKey = ch;
            certificate = rc;
            signatureAlgorithm = dgtSpec;
        }

        SignerInfo(CryptoDevice dev,
                   CertHolder ch,
                   RecipientCertificate rc,
                   AlgorithmSpec dgtSpec,
                   AttributeTable signedAttributes,
                   AttributeTable unsignedAttributes){
            provider = dev;
            publicKey = ch;
            certificate = rc;
            signatureAlgorithm = dgtSpec;
            this.signedAttributes = signedAttributes;
            this.unsignedAttributes = unsignedAttributes;
        }

        /**
         * 获取java下的摘要算法名称：MD5,SHA1
         * @return digestName
         * @throws CryptoException
         */
        String digestAlgorithmName() throws CryptoException {
            // Same name-to-digest table as digestNameFor in the outer class; the two must stay in
            // step, or signing and verifying will choose different hashes.
            String digestName = "SHA1";
            if (signatureAlgorithm.getAlgorithmName().equals("MD2withRSAEncryption")) {
                digestName = "MD2";
            } else if (signatureAlgorithm.getAlgorithmName().equals("MD5withRSAEncryption")) {
                digestName = "MD5";
            } else if (signatureAlgorithm.getAlgorithmName().equals("SHA1withRSAEncryption")) {
                digestName = "SHA1";
            } else if (signatureAlgorithm.getAlgorithmName().equals("SHA256withRSAEncryption")) {
                digestName = "SHA256";
            } else if (signatureAlgorithm.getAlgorithmName().equals("SHA1withDSA")) {
                digestName = "SHA1";
            } else {
                StringBuffer b = new StringBuffer();
                b.append("签名操作失败").append(" ").append("本操作不支持此种机制类型").
                        append(" ").append(signatureAlgorithm.getAlgorithmName());

                throw new CryptoException("850205", b.toString());
            }

            return digestName;
        }

        /**
         * 获取摘要算法OID
         * @return digestOid
         * @throws CryptoException
         */
        String digestOid() throws CryptoException {
            // Digest OIDs for the same five names. This OID becomes the signer's digestAlgorithm
            // and an entry in the package's digest-algorithm set, and signatureAlgorithmOf maps it
            // back during verification.
            String digestOid = "1.3.14.3.2.26";
            if (signatureAlgorithm.getAlgorithmName().equals("MD2withRSAEncryption")) {
                digestOid = "1.2.840.113549.2.2";
            } else if (signatureAlgorithm.getAlgorithmName().equals("MD5withRSAEncryption")) {
                digestOid = "1.2.840.113549.2.5";
            } else if (signatureAlgorithm.getAlgorithmName().equals("SHA1withRSAEncryption")) {
                digestOid = "1.3.14.3.2.26";
            } else if (signatureAlgorithm.getAlgorithmName().equals("SHA256withRSAEncryption")) {
                digestOid = "2.16.840.1.101.3.4.2.1";
            } else if (signatureAlgorithm.getAlgorithmName().equals("SHA1withDSA")) {
                digestOid = "1.3.14.3.2.26";
            } else {
                StringBuffer b = new StringBuffer();
                b.append("签名操作失败").append(" ").append("本操作不支持此种机制类型").
                        append(" ").append(signatureAlgorithm.getAlgorithmName());

                throw new CryptoException("850205", b.toString());
            }

            return digestOid;
        }

        /**
         * 获取签名密钥算法名称：RSA,DSA
         * @return name
         * @throws CryptoException
         */
        String keyAlgorithmName() throws CryptoException {
            // Key family for the five names: DSA only for SHA1withDSA, RSA for the other four; any
            // other name throws 850205.
            String name = "RSA";
            if (signatureAlgorithm.getAlgorithmName().equals("MD2withRSAEncryption")) {
                name = "RSA";
            } else if (signatureAlgorithm.getAlgorithmName().equals("MD5withRSAEncryption")) {
                name = "RSA";
            } else if (signatureAlgorithm.getAlgorithmName().equals("SHA1withRSAEncryption")) {
                name = "RSA";
            } else if (signatureAlgorithm.getAlgorithmName().equals("SHA256withRSAEncryption")) {
                name = "RSA";
            } else if (signatureAlgorithm.getAlgorithmName().equals("SHA1withDSA")) {
                name = "DSA";
            } else {
                StringBuffer b = new StringBuffer();
                b.append("签名操作失败").append(" ").append("本操作不支持此种机制类型").
                        append(" ").append(signatureAlgorithm.getAlgorithmName());

                throw new CryptoException("850205", b.toString());
            }

            return name;
        }

        /**
         * 获取编码签名算法OID
         * @return algOid
         * @throws CryptoException
         */
        String keyOid() throws CryptoException {
            // Signature-algorithm OID for the signer info. The four RSA names share one OID and
            // SHA1withDSA has its own, matching the two cases that signatureAlgorithmOf accepts.
            String algOid = "1.2.840.113549.1.1.1";
            if (signatureAlgorithm.getAlgorithmName().equals("MD2withRSAEncryption")) {
                algOid = "1.2.840.113549.1.1.1";
            } else if (signatureAlgorithm.getAlgorithmName().equals("MD5withRSAEncryption")) {
                algOid = "1.2.840.113549.1.1.1";
            } else if (signatureAlgorithm.getAlgorithmName().equals("SHA1withRSAEncryption")) {
                algOid = "1.2.840.113549.1.1.1";
            } else if (signatureAlgorithm.getAlgorithmName().equals("SHA256withRSAEncryption")) {
                algOid = "1.2.840.113549.1.1.1";
            } else if (signatureAlgorithm.getAlgorithmName().equals("SHA1withDSA")) {
                algOid = "1.2.840.10040.4.3";
            } else {
                StringBuffer b = new StringBuffer();
                b.append("签名操作失败").append(" ").append("本操作不支持此种机制类型").
                        append(" ").append(signatureAlgorithm.getAlgorithmName());

                throw new CryptoException("850205", b.toString());
            }

            return algOid;
        }

        RecipientCertificate getCertificate() {
            return certificate;
        }

        CertHolder getPublicKey() {
            return publicKey;
        }

        AlgorithmSpec getSignatureAlgorithm() {
            return signatureAlgorithm;
        }

        AttributeTable getSignedAttributes() {
            return signedAttributes;
        }

        AttributeTable getUnsignedAttributes() {
            return unsignedAttributes;
        }

        /**
         * 求签名者认证信息
         * @param sigBytes 签名数据
         * @return SignerInfoAsn1
         * @throws CryptoException
         */
        SignerInfoAsn1 buildSignerInfo(ObjectIdentifier contentTypeOid,
                                              byte[] sigBytes, boolean addDefaultAttrs, boolean issuerAndSerial) throws
                CryptoException, IOException {
            // c) Add the digestAlgorithm
            AlgorithmIdentifier digestAlgorithm = new AlgorithmIdentifier(new
                    ObjectIdentifier(digestOid()),
                    new Asn1NullParams());

            // e) Add the digestEncryptionAlgorithm
            AlgorithmIdentifier digestEncryptionAlgorithm = null;
            // The DSA algorithm identifier is written without parameters, the RSA one with an
            // explicit NULL parameter.
            if (keyOid().equals("1.2.840.10040.4.3")) {
                digestEncryptionAlgorithm = new AlgorithmIdentifier(
                        new ObjectIdentifier(keyOid()));
            } else {
                digestEncryptionAlgorithm = new AlgorithmIdentifier(
                        new ObjectIdentifier(keyOid()),
                        new Asn1NullParams());
            }

            // a) Create the digest
            byte[] digest = provider.encrypt(new AlgorithmSpec(digestAlgorithmName()), sigBytes);

            // f) Create the signed attributes
            Asn1Collection signedAtts = null;
            // The device has already computed the digest of sigBytes just above; whichever
            // attribute branch runs embeds it as the message-digest value.
            AttributeTable attrs = this.getSignedAttributes();
            if (attrs != null) {
                ASN1EncodableVector v = new AsnVector();
                ObjectIdentifier oid;
                // i)  create or copy a new content-type attribute
                if (attrs.getAttribute(oid = CmsAttributes.CONTENT_TYPE) == null) {
                    v.add(new Attribute(oid,
                                        new Asn1Collection(contentTypeOid)));
                } else {
                    v.add(attrs.getAttribute(oid));
                }

                // ii) create or copy a new signing-time Attribute
                if (attrs.getAttribute(oid = CmsAttributes.SIGNING_TIME) == null) {
                    v.add(new Attribute(oid,
                                        new Asn1Collection(new SigningTime(new Date()))));
                } else {
                    v.add(attrs.getAttribute(oid));
                }

                // iii) create a new digest Attribute
                v.add(new Attribute(oid = CmsAttributes.MESSAGE_DIGEST,
                                    new Asn1Collection(new Asn1OctetString(digest))));

                // iv) create new attribute added Attributes
                Hashtable added = attrs.getAttributeTable();
                // The three attributes already placed are removed so they are not added twice; the
                // remaining ones follow in the Hashtable's iteration order, after the fixed three.
                added.remove(CmsAttributes.CONTENT_TYPE);
                added.remove(CmsAttributes.SIGNING_TIME);
                added.remove(CmsAttributes.MESSAGE_DIGEST);
                Iterator it = added.values().iterator();
                while (it.hasNext()) {
                    v.add(Attribute.getInstance(it.next()));
                }
                signedAtts = new Asn1Collection(v);
            } else if (addDefaultAttrs){
                // With no table but addDefaultAttrs set, exactly three attributes are created, and
                // signing time here is a DateValue rather than a SigningTime. With neither,
                // signedAtts stays null.
                ASN1EncodableVector v = new AsnVector();

                v.add(new Attribute(CmsAttributes.CONTENT_TYPE,
                                    new Asn1Collection(contentTypeOid)));

                // ii) create or copy a new signing-time Attribute
                v.add(new Attribute(CmsAttributes.SIGNING_TIME,
                                    new Asn1Collection(new DateValue(new Date()))));

                // iii) create a new digest Attribute
                v.add(new Attribute(CmsAttributes.MESSAGE_DIGEST,
                                    new Asn1Collection(new Asn1OctetString(digest))));
                signedAtts = new Asn1Collection(v);
            }

            //Create the unsigned attributes field
            Asn1Collection unsignedAtts = null;
            AttributeTable attrs1 = this.getUnsignedAttributes();
            // Unsigned attributes are copied from the table unchanged, in Hashtable iteration
            // order.
            if (attrs1 != null) {
                ASN1EncodableVector v = new AsnVector();
                Iterator it = attrs1.getAttributeTable().values().iterator();
                while (it.hasNext()) {
                    v.add(Attribute.getInstance(it.next()));
                }
                unsignedAtts = new Asn1Collection(v);
            }

            //Finally size the encryptedDigest
            ByteArrayOutputStream bOut = new ByteArrayOutputStream();
            // The bytes to sign are the DER encoding of the signed attribute SET when it exists,
            // otherwise the raw data itself; verifyBytesSignature mirrors both cases.
            if (signedAtts != null) {
                // k) Get the encoding SignedAttributes.
                DerOutputStream dOut = new DerOutputStream(bOut);
                dOut.writeObject(signedAtts);
                dOut.flush();
                dOut.close();
            } else {
                // k) Get the encoding SignedAttributes.
                bOut.write(sigBytes);
            }

            //编码数字签名
            byte[] encryptedDigest = provider.encryptWithKey(signatureAlgorithm,
                    publicKey,
                    bOut.toByteArray());

            // The signature value is stored as an octet string in the signer info.
            Asn1OctetString asnEnDig = new Asn1OctetString(encryptedDigest);

            // The certificate is re-parsed to read the issuer and serial number needed for an
            // issuer-and-serial identifier.
            ByteArrayInputStream b3 = new ByteArrayInputStream(certificate.
                    getEncoded());
            Asn1InputStream dis = new Asn1InputStream(b3);
            CertificateStructure cs = null;
            cs = CertificateStructure.getInstance(dis.readObject());

            SignerIdentifier sid;
            // issuerAndSerial selects the identifier form; the other form derives a
            // SubjectKeyIdentifier from the certificate's public key info, which verifiers match
            // against certificate key identifiers.
            if (issuerAndSerial) {             //issuerAndSerialNumber
                IssuerAndSerial isuAs = new IssuerAndSerial(cs.getIssuer(),
                        cs.getSerialNumber().getValue());
                sid = new SignerIdentifier(isuAs);
            } else {                   //subjectKeyIdentifier
                SubjectPublicKeyInfo sKey = certificate.getCertInfo().
                        getPublicKeyInfo();
                Asn1OctetHolder encodedCert = (Asn1OctetHolder) new
                        SubjectKeyIdentifier(sKey).toAsn1Object();
                sid = new SignerIdentifier(encodedCert);
            }
            //最后创建SignerInfoAsn1结构

            bOut.flush();
            bOut.close();
            dis.close();
            b3.close();
            // signedAtts and unsignedAtts may be null, which leaves those optional fields out of
            // the signer info.
            return new SignerInfoAsn1(sid, digestAlgorithm, signedAtts,
                                   digestEncryptionAlgorithm, asnEnDig, unsignedAtts);
        }

    }

    /**
     * Selector for finding signer certificates in a Collection CertStore; matching is inherited
     * from X509CertSelector, and only equality and hashing are redefined.
     */
    private class SignerCertSelector extends X509CertSelector {
        /**
         * 判断两个选择器是否相等
         * @param obj Object
         * @return boolean
         */
        @Override
        public boolean equals(Object obj) {
            // Serial and issuer are compared only when set on the other selector, while the key
            // identifier is compared only when set on this one; unset criteria on the checked side
            // are ignored.
            if (! (obj instanceof SignerCertSelector)) {
                return false;
            }
            X509CertSelector that = (SignerCertSelector) obj;

            if (that.getSerialNumber() != null) {
                if (! that.getSerialNumber().equals(this.getSerialNumber())) {
                    return false;
                }
            }
            if (that.getIssuerAsString() != null) {
                if (! that.getIssuerAsString().equals(this.getIssuerAsString())) {
                    return false;
                }
            }

            byte[] keyid = this.getSubjectKeyIdentifier();
            if (keyid != null) {
                byte[] thatkeyid = that.getSubjectKeyIdentifier();
                if (thatkeyid == null ||
                    ! Arrays.equals(keyid,thatkeyid)) {
                    return false;
                }
            }

            return true;
        }

        /**
         * 由于重写了equals方法，所以应该同时重写hashCode方法
         * @return int
         */
        @Override
        public int hashCode() {
            // XORs the serial hash, the issuer-string hash and the key-identifier bytes, with each
            // key byte shifted left by its index modulo 4. For example, key bytes 0x01 and 0x02
            // contribute 1 ^ (2 << 1) = 5.
            int rv = 0;
            BigInteger value = this.getSerialNumber();
            if (value != null) {
                rv = this.getSerialNumber().hashCode();
            }

            if (this.getIssuerAsString() != null) {
                rv ^= this.getIssuerAsString().hashCode();
            }

            byte[] keyid = this.getSubjectKeyIdentifier();
            if (keyid != null) {
                int i = 0;
                while (i != keyid.length) {
                    rv ^= ( (int) keyid[i] & 0xFF) << (i % 4);
                    i++;
                }
            }

            return rv;
        }
    }

    /**
     * 根据证书集合查找对应的签名者证书
     * @param inputStream 原文数据流
     * @param listCert 证书列表
     * @throws CryptoException
     * @return RecipientCertificate
     */
    private RecipientCertificate findSignerCertificate(InputStream inputStream,
                                                 ArrayList listCert) throws CryptoException {
        // Returns the first signer certificate that verifies, or null when none does; unlike
        // verifyAllSigners, a signer without a matching certificate is skipped rather than failing
        // the search.
        RecipientCertificate certificate = null;
        CertStore certStore = null;

        try {
            certStore = CertStore.getInstance("Collection",
                                              new CollectionCertStoreParameters(listCert));
        } catch (Exception e) {
            throw new CryptoException("验证数字签名失败，加载证书错误：" + e.getMessage());
        }

        ASN1Set signerInfos = signedData.getSignerInfos();

        byte[] content = null;
        try {
            // The stream is read fully into memory and closed, because verifyStreamSignature
            // consumes and closes its stream; each signer then gets a fresh ByteArrayInputStream
            // over the same bytes.
            ByteArrayOutputStream cOut = new ByteArrayOutputStream();
            byte[] buf = new byte[2048];
            int len;
            while ((len = inputStream.read(buf)) > 0) {
                cOut.write(buf, 0, len);
            }
            inputStream.close();
            content = cOut.toByteArray();
        } catch (IOException e) {
            throw new CryptoException("验证数字签名失败" + ": " + e.getMessage());
        }

        for (int i = 0; i < signerInfos.size(); i++) {
            SignerInfoAsn1 sinfo = SignerInfoAsn1.getInstance(signerInfos.getObjectAt(i));

            X509CertSelector selector = new SignerCertSelector();
            SignerIdentifier sid = sinfo.getSid();
            // The selector is set up exactly as in verifyAllSigners, but encoding errors throw
            // CryptoException instead of returning false.
            if (sid.isSubjectKeyIdentifier()) {
                ByteArrayOutputStream kb = new ByteArrayOutputStream();
                DerOutputStream kout = new DerOutputStream(kb);
                try {
                    kout.writeObject(Asn1OctetHolder.getInstance(sid.getIdentifier()));
                    kout.flush();
                    selector.setSubjectKeyIdentifier(kb.toByteArray());
                    kout.close();
                } catch (IOException e) {
                    throw new CryptoException("验证数字签名失败" + ": " + e.getMessage());
                }
            } else {
                IssuerAndSerial iasn = IssuerAndSerial.getInstance(sid.getIdentifier());
                ByteArrayOutputStream b = new ByteArrayOutputStream();
                BerOutputStream berout = new BerOutputStream(b);
                try {
                    berout.writeObject(iasn.getIssuer());
                    selector.setIssuer(b.toByteArray());
                    berout.flush();
                    berout.close();
                    b.flush();
                    b.close();
                } catch (IOException e) {
                    throw new CryptoException("验证数字签名失败" + ": " + e.getMessage());
                }
                selector.setSerialNumber(iasn.getSerialNumber().getValue());
            }


            X509Certificate cert = null;
            Collection certCol = null;
            try {
                certCol = certStore.getCertificates(selector);
            } catch (Exception e) {
                throw new CryptoException("验证数字签名失败" + ": " + e.getMessage());
            }
            Iterator certIt = certCol.iterator();
            if (!certIt.hasNext()) {
                // A signer whose certificate is not among the embedded ones is skipped, and the
                // next signer is tried.
                continue;
            }
            cert = (X509Certificate) certIt.next();

            //验证签名(验证签的名和原文)
            boolean SigOK = verifyWithCertificate(new ByteArrayInputStream(content), cert, sinfo, true);
            // The first verified signer ends the search; its certificate is rewrapped from its
            // encoded form as a RecipientCertificate.
            if (SigOK) {
                try {
                    certificate = new RecipientCertificate(cert.getEncoded());
                } catch (Exception ce) {
                    throw new CryptoException("验证数字签名失败，解析签名者证书错误："
                                              + ce.getMessage());
                }
                return certificate;
            }
        }
        // Reached only when no signer verified, so certificate is still null.
        return certificate;
    }
}
