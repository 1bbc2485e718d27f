/*
 * Builds, signs and parses PKCS#10 certification requests through the CryptoDevice given at
 * construction. createRequest looks up the algorithm name in sigNameToOid, DER-encodes a
 * CertificationRequestInfo from subject, public key and attributes, and has the device sign those
 * bytes; createEncodedRequest and createRequestDer then return that request as Base64 or raw DER.
 * In the other direction, parseRequest strips PEM armour or Base64 and decodes DER, then calls
 * loadRequest, which maps the OID back through oidToSigName, may verify the signature and fills
 * the fields the getters return. Building and loading write the same fields, so an instance
 * reflects the last request built or loaded.
 */
package crypto.pkcs7;

import crypto.error.Asn1Codec;
import crypto.CryptoConfig;
import crypto.error.CryptoException;
import crypto.asn1.Asn1ListContainer;
import crypto.asn1.Asn1OctetHolder;
import crypto.asn1.Asn1OctetStringHolder;
import crypto.asn1.Asn1Sequence;
import crypto.asn1.ObjectIdentifier;
import crypto.asn1.ecdsa.EcDsaOids;
import crypto.asn1.pkcs.PkcsObjectIds;
import crypto.asn1.pkcs.pkcs10.CertificationRequest;
import crypto.asn1.pkcs.pkcs10.CertificationRequestInfo;
import crypto.asn1.x509.AlgorithmIdentifier;
import crypto.asn1.x509.RsaPublicKeyInfo;
import crypto.asn1.x509.SubjectPublicKeyInfo;
import crypto.asn1.x509.X500Name;
import license.crypto.AlgorithmSpec;
import license.crypto.CertHolder;
import license.crypto.CryptoDevice;
import license.crypto.DeviceManager;
import license.crypto.KeyPairResult;
import crypto.encoding.Base64Codec;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Hashtable;

/**
 * 证书申请类.
 */
public class Pkcs10Request {
    /**
     * SHA1_RSA_ALG 签名算法名称.
     */
    public static final String SHA1_RSA_ALG = "SHA1withRSAEncryption";

    /**
     * SHA256_RSA_ALG 签名算法名称.
     */
    public static final String SHA256_RSA_ALG = "SHA256withRSAEncryption";

    /**
     * MD2_RSA_ALG 签名算法名称.
     */
    public static final String MD2_RSA_ALG = "MD2withRSAEncryption";

    /**
     * MD5_RSA_ALG 签名算法名称.
     */
    public static final String MD5_RSA_ALG = "MD5withRSAEncryption";

    /**
     * SHA1_DSA_ALG 签名算法名称.
     */
    public static final String SHA1_DSA_ALG = "SHA1withDSA";

    /**
     * SHA1_ECDSA_ALG 签名算法名称.
     */
    public static final String SHA1_ECDSA_ALG = "SHA1withECDSA";

    /**
     * SHA256_ECDSA_ALG 签名算法名称.
     */
    public static final String SHA256_ECDSA_ALG = "SHA256withECDSA";


    /**
     * Maps each algorithm name constant, plus "SCHwithECDSA", to its signature OID. Keys are
     * Strings, so createRequest matches names exactly and case-sensitively.
     */
    private static Hashtable sigNameToOid = new Hashtable();
    /**
     * Reverse table from OID to the AlgorithmSpec handed to the device for signing and verifying.
     * Every OID in sigNameToOid has an entry here, so createRequest never passes the device a null
     * spec.
     */
    private static Hashtable oidToSigName = new Hashtable();

    /**
     * 期望的附加属性类型.
     */
    public final static ObjectIdentifier extensionRequestOid = new ObjectIdentifier(
            "1.2.840.113549.1.9.63");

    public final static ObjectIdentifier challengePasswordOid = new ObjectIdentifier(
            "1.2.840.113549.1.9.62");

    static {
        // Both tables are filled from the same local OID objects, eight pairs in all. loadRequest
        // therefore finds a spec whenever a decoded OID equals one of these eight.
        ObjectIdentifier sha1WithRsa = PkcsObjectIds.sha1WithRsaEncryption;
        sigNameToOid.put(SHA1_RSA_ALG, sha1WithRsa);
        ObjectIdentifier sha256WithRsa = PkcsObjectIds.sha256WithRsaEncryption;
        sigNameToOid.put(SHA256_RSA_ALG, sha256WithRsa);
        ObjectIdentifier md5WithRsa = PkcsObjectIds.md5WithRsaEncryption;
        sigNameToOid.put(MD5_RSA_ALG, md5WithRsa);
        ObjectIdentifier md2WithRsa = PkcsObjectIds.md2WithRsaEncryption;
        sigNameToOid.put(MD2_RSA_ALG, md2WithRsa);
        ObjectIdentifier sha1WithDsa = PkcsObjectIds.sha1WithDsa;
        sigNameToOid.put(SHA1_DSA_ALG, sha1WithDsa);
        ObjectIdentifier sha1WithEcDsa = EcDsaOids.ecdsaWithSha1;
        sigNameToOid.put(SHA1_ECDSA_ALG, sha1WithEcDsa);
        ObjectIdentifier sha256WithEcDsa = EcDsaOids.ecdsaWithSha256;
        sigNameToOid.put(SHA256_ECDSA_ALG, sha256WithEcDsa);
        ObjectIdentifier schWithEcDsa = EcDsaOids.schWithEcdsa;
        sigNameToOid.put("SCHwithECDSA", schWithEcDsa);

        // Each AlgorithmSpec is built from the same name used as the forward key. For example,
        // sha256WithRsa maps back to "SHA256withRSAEncryption", the name that selected it.
        oidToSigName.put(sha256WithRsa, new AlgorithmSpec(SHA256_RSA_ALG));
        oidToSigName.put(sha1WithRsa, new AlgorithmSpec(SHA1_RSA_ALG));
        oidToSigName.put(md5WithRsa, new AlgorithmSpec(MD5_RSA_ALG));
        oidToSigName.put(md2WithRsa, new AlgorithmSpec(MD2_RSA_ALG));
        oidToSigName.put(sha1WithDsa, new AlgorithmSpec(SHA1_DSA_ALG));
        oidToSigName.put(sha1WithEcDsa, new AlgorithmSpec(SHA1_ECDSA_ALG));
        oidToSigName.put(sha256WithEcDsa, new AlgorithmSpec(SHA256_ECDSA_ALG));
        oidToSigName.put(schWithEcDsa, new AlgorithmSpec("SCHwithECDSA"));

    }

    public static boolean strictParsing = false;

    /**
     * 主题信息
     */
    private String subjectInfo = null;

    /**
     * 公钥
     */
    private CertHolder publicKey = null;

    /**
     * 附加的属性
     */
    private Asn1ListContainer attributes = null;

    /**
     * 使用的加密设备
     */
    private CryptoDevice cryptoProvider = null;

    /**
     * 验证签名是否通过
     */
    private boolean signatureVerified = false;

    /**
     * Initializes a new P10 certification request.
     *
     * @param cryptoProvider The crypto device object used in later sign/verify operation.
     */
    public Pkcs10Request(CryptoDevice cryptoProvider) {
        // createRequest uses this device to sign and loadRequest uses it to verify, so it must be
        // non-null before either call.
        this.cryptoProvider = cryptoProvider;
    }


    /**
     * A sample program to show how to create a P10 certification request.
     *
     * @param args Not used.
     */
    public static void runSample(String[] args) {
        // Any exception from device setup, key generation or request building is caught and
        // printed, so this method does not throw.
        try {
            /*
             * Get crypto device provider.
			 */
            DeviceManager deviceManager = DeviceManager.getInstance();

            /*
             * Register the crypto service provider.
			 */
            deviceManager.addDevice("JHARD_LIB", null);

            // Looks the device up under the same name it was registered with just above.
            CryptoDevice cryptoDevice = deviceManager.getDevice("JHARD_LIB");

			/*
             * create EC 256 key pair
			 */
            KeyPairResult keyResult = cryptoDevice.generateKeyPairInfo(
                    new AlgorithmSpec("EC"), 256);
            // The generated pair supplies getFirst as the request's public key and getSecond as
            // the signing key in the call below.
            Pkcs10Request p10Request = new Pkcs10Request(cryptoDevice);

            String certFriendlyName = "041@112341234@1243124@00000001";

            String desName = "CN=" + certFriendlyName
                    + ",OU=Customers,O=ExampleOrg,C=CN";

            // SHA1_ECDSA_ALG maps to ecdsaWithSha1 in sigNameToOid. No attributes are passed, and
            // the returned Base64 bytes are discarded.
            p10Request.createEncodedRequest(SHA1_ECDSA_ALG, desName, keyResult.getFirst(),
                    null, keyResult.getSecond());

            // Printed only when every step above completed without an exception.
            System.out.println("OK");
        } catch (Exception e) {
            System.out.println(e.toString());
        }
    }

    /**
     * 创建P10申请请求.
     *
     * @param signatureAlgorithm The signature algorithm.
     * @param subjectInfo        主题信息
     * @param publicKey          公钥
     * @param attributes         申请附加信息
     * @param signatureKey       签名密钥
     * @return 返回P10请求.
     * @throws CryptoException Something crypto error occured.
     */
    public CertificationRequest createRequest(String signatureAlgorithm,
                                              String subjectInfo, CertHolder publicKey,
                                              Asn1ListContainer attributes, CertHolder signatureKey)
            throws CryptoException {
        // The fields are set before any validation. If a check below throws, the getters still
        // return these rejected arguments.
        this.subjectInfo = subjectInfo;
        this.publicKey = publicKey;
        this.attributes = attributes;

        // The X500Name is built before subjectInfo is checked for null below, so a null subject
        // reaches this constructor first.
        X500Name x500Name = new X500Name(subjectInfo);

        // Exact-name lookup. "SHA256withRSAEncryption" yields sha256WithRsaEncryption, while
        // "sha256withrsaencryption" yields null and the exception below.
        ObjectIdentifier sigId = (ObjectIdentifier) sigNameToOid.get(signatureAlgorithm);

        // The checks run in a fixed order: algorithm, subject, public key, signing key. The first
        // one that fails decides which message is thrown.
        if (sigId == null) {
            throw new CryptoException("850602", "产生P10申请书失败 不支持的签名算法 " +
                    signatureAlgorithm);
        }

        if (subjectInfo == null) {
            throw new CryptoException("850602", "产生P10申请书失败 主题信息必须不为空");
        }

        if (publicKey == null) {
            throw new CryptoException("850602", "产生P10申请书失败 公钥必须不为空");
        }

        if (signatureKey == null) {
            throw new CryptoException("850602", "产生P10申请书失败 签名私钥必须不为空");
        }

        // Null parameters, so the identifier carries only the OID.
        AlgorithmIdentifier sigAlgId = new AlgorithmIdentifier(sigId, null);

        SubjectPublicKeyInfo keyInfo = Asn1Codec.toSubjectPublicKeyInfo(publicKey);

        CertificationRequestInfo reqInfo = new CertificationRequestInfo(
                x500Name, keyInfo, attributes);

        // The signature covers exactly these DER bytes. loadRequest re-encodes the parsed request
        // info the same way before verifying.
        byte[] reqInfoBytes = Asn1Codec.encodeDer(reqInfo.toAsn1Object());

        /*
         * Signing the certRequest.
		 */
        byte[] signature = cryptoProvider.encryptWithKey(
                (AlgorithmSpec) oidToSigName.get(sigId), signatureKey,
                reqInfoBytes);

        // The raw bytes returned by the device become the request's signature value unchanged.
        Asn1OctetStringHolder signOctetString = new Asn1OctetStringHolder(
                signature);

        // Returned as a structure. Encoding is left to createEncodedRequest, createRequestDer or
        // the caller.
        CertificationRequest request = new CertificationRequest(reqInfo,
                sigAlgId, signOctetString);

        return request;
    }

    /**
     * 产生经过Base64编码P10证书申请请求.
     *
     * @param signatureAlgorithm the signature algorithm
     * @param subjectInfo        the subject info
     * @param publicKey          the public key
     * @param attributes         the attributes
     * @param signatureKey       the signature key
     * @return The Base64 encoded string for the P10 certificate request
     * @throws CryptoException Something crypto error occured.
     * @see #createRequest(String, String, CertHolder, Asn1ListContainer,
     * CertHolder)
     */
    public byte[] createEncodedRequest(String signatureAlgorithm,
                                       String subjectInfo, CertHolder publicKey,
                                       Asn1ListContainer attributes, CertHolder signatureKey)
            throws CryptoException {

        // Delegates to createRequest, so the same checks and field updates apply. The result is
        // DER-encoded and then Base64-encoded.
        CertificationRequest request = createRequest(signatureAlgorithm,
                subjectInfo, publicKey, attributes, signatureKey);

        // 使用Base64编码p10
        byte[] encodedRequest = Base64Codec.encode(Asn1Codec.encodeDer(request
                .toAsn1Object()));

        return encodedRequest;
    }

    /**
     * 产生二进制P10证书申请请求.
     *
     * @param signatureAlgorithm The signature algorithm.
     * @param subjectInfo        主题信息
     * @param publicKey          公钥
     * @param attributes         申请附加信息
     * @param signatureKey       签名密钥
     * @return 返回P10请求
     * @throws CryptoException Something crypto error occured.
     * @see #createRequest(String, String, CertHolder, Asn1ListContainer,
     * CertHolder)
     */
    public byte[] createRequestDer(String signatureAlgorithm,
                                   String subjectInfo, CertHolder publicKey,
                                   Asn1ListContainer attributes, CertHolder signatureKey)
            throws CryptoException {

        // Same path as createEncodedRequest but returns plain DER without Base64.
        CertificationRequest request = createRequest(signatureAlgorithm,
                subjectInfo, publicKey, attributes, signatureKey);

        byte[] der = Asn1Codec.encodeDer(request.toAsn1Object());

        return der;
    }

    /**
     * @return the attributes
     */
    public Asn1ListContainer getAttributes() {
        // Null until createRequest or loadRequest has run. It holds the last attributes passed in
        // or decoded.
        return attributes;
    }

    /**
     * @return the certKey
     */
    public CertHolder getPublicKey() {
        // Set by createRequest from its argument, or by loadRequest from the request's
        // SubjectPublicKeyInfo.
        return publicKey;
    }

    /**
     * @return the subjectInfo
     */
    public String getSubjectInfo() {
        return subjectInfo;
    }

    /**
     * 从附加属性中取出公钥字符串.
     *
     * @param attributes 属性.
     * @return 申请的公钥字符串.
     * @throws CryptoException Something crypto error return.
     */
    public String getAttributeString(final Asn1ListContainer attributes)
            throws CryptoException {
        // Only the attribute at index 1 is examined and index 0 is ignored. With zero or one
        // attributes the method returns null.
        if (attributes.size() > 1) {
            // The attribute is read as a SEQUENCE whose element 0 is the type OID and element 1
            // the value.
            Asn1Sequence attr = (Asn1Sequence) attributes.getObjectAt(1);

            ObjectIdentifier oid = ObjectIdentifier.getInstance(attr
                    .getObjectAt(0));

            // Only extensionRequestOid is accepted at index 1. Any other type throws with its
            // dotted OID in the cause.
            if (!oid.equals(extensionRequestOid)) {
                throw new CryptoException("850603", "错误的属性类型",
                        new Exception("Not support the Attributes[1] Type ID:" + oid.getId()));
            }

            // The value is unwrapped from an octet holder into a sequence, and the octets of that
            // sequence's element 1 become the key data.
            byte[] data = ((Asn1OctetHolder) Asn1Codec
                    .toSequence(Asn1OctetHolder.getInstance(attr.getObjectAt(1)))
                    .getObjectAt(1)).getOctets();

            // getPublicKey must already be set by createRequest or loadRequest. For "RSA_Public"
            // the octets are decoded as RsaPublicKeyInfo and re-encoded to DER before Base64;
            // other key types are Base64-encoded as found.
            if (getPublicKey().getKeyType().equals("RSA_Public")) {
                RsaPublicKeyInfo pkinfo = new RsaPublicKeyInfo((Asn1Sequence) Asn1Codec.decodeDer(data));

                data = Asn1Codec.encodeDer(pkinfo.toAsn1Object());

                return new String(Base64Codec.encode(data));
            }

            return new String(Base64Codec.encode(data));
        }

        // Reached when the list holds fewer than two attributes.
        return null;
    }

    /**
     * 载入证书申请请求.
     *
     * @param request CertificationRequest structure.
     * @throws CryptoException Something crypto error return.
     */
    public void loadRequest(CertificationRequest request) throws CryptoException {
        // The algorithm is checked first, so an unknown OID is rejected before any key conversion
        // or verification.
        ObjectIdentifier sigId = request.getSignatureAlgorithm().getObjectId();

        AlgorithmSpec sigSpec = (AlgorithmSpec) oidToSigName.get(sigId);

        if (sigSpec == null) {
            throw new CryptoException("850602", "产生P10申请书失败 不支持的签名算法 "
                    + sigId.toString());
        }

        byte[] sigValue = request.getSignature().getBytes();

        CertificationRequestInfo reqInfo = request.getRequestInfo();
        // The signature is checked over the DER re-encoding of the parsed request info, matching
        // the bytes createRequest signs.
        byte[] reqInfoBytes = Asn1Codec.encodeDer(reqInfo.toAsn1Object());

        // The publicKey field is replaced before verification, so it holds the request's key even
        // when verification then throws.
        publicKey = Asn1Codec.toPublicKey(
                reqInfo.getSubjectPublicKeyInfo());

        // Verification runs only if CryptoConfig.isVerifyEnabled returns true. A failure throws,
        // so signatureVerified ends true only when verification ran and passed.
        signatureVerified = CryptoConfig.isVerifyEnabled();
        if (signatureVerified) {
            if (!cryptoProvider.verifyWithKey(sigSpec, publicKey, reqInfoBytes, sigValue)) {
                throw new CryptoException("850603", "解析P10申请书失败 签名验证失败");
            }
        }
        // 申请主题
        subjectInfo = reqInfo.getSubject().toString();

        // 申请属性
        attributes = reqInfo.getAttributes();
    }

    /**
     * 解析P10证书申请请求.
     *
     * @param reqDerBytesorg CertificationRequest structure.
     * @throws CryptoException Something crypto error return.
     */
    public void parseRequest(byte[] reqDerBytesorg) throws CryptoException {
        CertificationRequest request = null;
        byte[] reqDerBytes = reqDerBytesorg;
        // Reads the input as text in the platform default charset, used only to detect PEM armour.
        BufferedReader reader = new BufferedReader(
                new InputStreamReader(
                new ByteArrayInputStream(reqDerBytes)));
        try {
            String line = reader.readLine();
            // Armour is detected only on the first line, case-insensitively, as "BEGIN CERTIFICATE
            // REQUEST" or "BEGIN NEW CERTIFICATE REQUEST".
            if (line != null && line.toUpperCase().matches(".*BEGIN (NEW )?CERTIFICATE REQUEST.*")) {
                StringBuffer sbf = new StringBuffer();
                // Lines are joined without newlines until the END marker or end of input; anything
                // after END is ignored.
                while ((line = reader.readLine()) != null) {
                    if (line.toUpperCase().matches(".*END (NEW )?CERTIFICATE REQUEST.*")) {
                        break;
                    }
                    sbf.append(line);
                }
                reqDerBytes = Base64Codec.decode(Asn1Codec.cleanBase64(sbf.toString().getBytes()));
            } else if (Asn1Codec.isBase64(reqDerBytesorg)) {
                // Without armour, input recognised as Base64 is decoded whole; anything else is
                // treated as DER as given.
                reqDerBytes = Base64Codec.decode(Asn1Codec.cleanBase64(reqDerBytesorg));
            }

        } catch (IOException e) {
            throw new CryptoException("850603", "解析P10申请书失败", e);
        }
        try {
            // The first byte must be 0x30, the DER SEQUENCE tag. An empty array fails on the index
            // and is caught below as well.
            if (reqDerBytes[0] != 0x30) {
                throw new Exception();
            }
            Asn1Sequence seq = (Asn1Sequence) Asn1Codec.decodeDer(reqDerBytes);

            request = new CertificationRequest(seq);

        } catch (Exception e) {
            // Every decoding failure gets this same message, and the caught exception is not
            // chained as the cause.
            throw new CryptoException("850603", "解析P10申请书失败", new Exception("The PKCS10 CertificationRequest content error."));
        }

        // Called outside the try, so loadRequest's own exceptions for an unsupported algorithm or
        // a failed signature propagate unchanged.
        loadRequest(request);
    }
}
