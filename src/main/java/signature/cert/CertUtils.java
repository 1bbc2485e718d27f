/*
 * Static helpers that turn X.509 certificates and signature values into the byte forms the signing
 * code needs, and read payment fields from Base64-encoded XML. getPublicKeyFromCert parses a
 * certificate and passes its encoded public key to stripDerHeader, which walks the DER by hand,
 * using bytesToLength for length fields, to return the key bits. signPkcs7 wraps a signature value
 * and the signer certificate into a PKCS#7 SignedData, taking the digest OID from
 * toDigestAlgorithmId. pkcsModeCode and getAlgorithmName map SignTypes enums to an int code and to
 * a SignConstants string. The class holds no instance state.
 */
package signature.cert;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1InputStream;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERNull;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSet;
import org.bouncycastle.asn1.nist.NISTObjectIdentifiers;
import org.bouncycastle.asn1.oiw.OIWObjectIdentifiers;
import org.bouncycastle.asn1.pkcs.ContentInfo;
import org.bouncycastle.asn1.pkcs.IssuerAndSerialNumber;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.pkcs.SignedData;
import org.bouncycastle.asn1.pkcs.SignerInfo;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.X509CertificateStructure;
import org.bouncycastle.asn1.x509.X509Name;
import app.exception.DeviceException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class CertUtils {
    // DER prefix of a SubjectPublicKeyInfo for an RSA-1024 / RSA-2048 PKCS#1 public key
    public static byte[] emptyPublicKey = {48, -127, -97, 48, 13, 6, 9, 42, -122, 72, -122, -9, 13, 1, 1, 1, 5, 0, 3, -127, -115, 0};
    public static byte[] emptySignature = {48, -126, 1, 34, 48, 13, 6, 9, 42, -122, 72, -122, -9, 13, 1, 1, 1, 5, 0, 3, -126, 1, 15, 0};

    /**
     * Returns the public key bits of a DER X.509 certificate with the SubjectPublicKeyInfo wrapper
     * and the BIT STRING's unused-bits byte removed; null or empty input throws ERROR_IO before
     * any parsing.
     */
    public static byte[] getPublicKeyFromCert(byte[] x509CertBytes) throws DeviceException {
        if (x509CertBytes == null || x509CertBytes.length <= 0) {
            throw new DeviceException(DeviceException.ERROR_IO, SignConstants.EMPTY_O);
        }
        try {
            InputStream certInput = new ByteArrayInputStream(x509CertBytes);
            CertificateFactory cf = CertificateFactory.getInstance(SignConstants.EMPTY_L);
            X509Certificate skfCert = (X509Certificate) cf.generateCertificate(certInput);
            certInput.close();
            // For an X.509 certificate's key, getEncoded yields a SubjectPublicKeyInfo, the layout
            // stripDerHeader expects; a DeviceException raised there is not caught here and
            // reaches the caller unchanged.
            byte[] pk = skfCert.getPublicKey().getEncoded();
            byte[] finalPK = stripDerHeader(pk);
            return finalPK;
        } catch (CertificateException e) {
            String errorStr2 = "\u4ece\u516c\u94a5\u8bc1\u4e66\u5e93\u4e2d\u83b7\u5f97\u516c\u94a5\u9519\u8bef :" + e.getMessage();
            throw new DeviceException(DeviceException.ERROR_IO, SignConstants.EMPTY_H + e.getMessage(), e);
        } catch (IOException e) {
            String errorStr3 = "\u4ece\u516c\u94a5\u8bc1\u4e66\u5e93\u4e2d\u83b7\u5f97\u516c\u94a5\u51fa\u73b0IO\u5f02\u5e38:" + e.getMessage();
            throw new DeviceException(DeviceException.ERROR_IO, SignConstants.EMPTY_J + e.getMessage(), e);
        }
    }

    // Reads up to four bytes as a big-endian number.
    public static long bytesToLength(byte[] src) throws DeviceException {
        // Right-aligns src in a four-byte buffer so a shorter input gets leading zeros; src must
        // hold at most four bytes, because a longer one drives j below zero and the copy throws.
        byte[] newStr = {0, 0, 0, 0};
        for (int i = src.length - 1, j = 3; i >= 0; i--, j--) {
            newStr[j] = src[i];
        }
        // Each byte is masked because Java bytes are signed. Example: src {0x01, 0x0F} becomes {0,
        // 0, 0x01, 0x0F}, so low = 0x0F | 0x0100 = 271, and the two upper terms add nothing.
        long low = (long) (newStr[3] & 0xff) | newStr[2] << 8 & 0xff00;
        return newStr[1] << 16 & 0xff0000 | low | newStr[0] << 24 & ~0xffffff;
    }

    /**
     * Assembles a PKCS#7 SignedData around a signature computed elsewhere: encryptCert goes in as
     * the signer's encrypted digest unchanged, and no hashing or signing happens in this method.
     */
    public static byte[] signPkcs7(byte[] encryptCert, SignTypes.SignAlgorithm algorithm, boolean attachData, byte[] pkcs7Data, byte[] x509Cert) throws Exception {
        DEROctetString encryptedDigest = new DEROctetString(encryptCert);
        ByteArrayInputStream p7ByteArrayInputStream = new ByteArrayInputStream(x509Cert);
        CertificateFactory certificateFactory = CertificateFactory.getInstance(SignConstants.EMPTY_M);
        X509Certificate x509Certificate = (X509Certificate) certificateFactory.generateCertificate(p7ByteArrayInputStream);
        // The issuer name and serial number identify the signer inside SignerInfo and tie it to
        // the certificate embedded further down.
        BigInteger serialNumber = x509Certificate.getSerialNumber();
        String issDN = x509Certificate.getIssuerDN().getName();
        IssuerAndSerialNumber identifier = new IssuerAndSerialNumber(new X509Name(issDN), serialNumber);
        AlgorithmIdentifier digestEncryptionAlgorithmId = new AlgorithmIdentifier(PKCSObjectIdentifiers.rsaEncryption, DERNull.INSTANCE);
        AlgorithmIdentifier digestAlgorithmId = toDigestAlgorithmId(algorithm);
        // Version 1 with no authenticated or unauthenticated attributes, so the supplied signature
        // has to be over the content digest itself rather than over a set of signed attributes.
        SignerInfo signerInfo = new SignerInfo(new ASN1Integer(1), identifier, digestAlgorithmId, null, digestEncryptionAlgorithmId, encryptedDigest, null);
        DEROctetString data = new DEROctetString(pkcs7Data);
        ContentInfo contentInfo = null;
        // With attachData true, pkcs7Data is embedded; with false, ContentInfo carries only the
        // data type OID, which gives a detached signature whose content must be supplied
        // separately for verification.
        if (attachData) {
            contentInfo = new ContentInfo(PKCSObjectIdentifiers.data, data);
        } else {
            contentInfo = new ContentInfo(PKCSObjectIdentifiers.data, null);
        }
        ASN1EncodableVector digestAlgorithmsVector = new ASN1EncodableVector();
        digestAlgorithmsVector.add(digestAlgorithmId);
        DERSet digestAlgorithms = new DERSet(digestAlgorithmsVector);
        ASN1EncodableVector signerInfosVector = new ASN1EncodableVector();
        signerInfosVector.add(signerInfo);
        DERSet signerInfos = new DERSet(signerInfosVector);
        ASN1EncodableVector certificatesVector = new ASN1EncodableVector();
        // The same certificate bytes are read again as a raw ASN.1 sequence so they can go into
        // the certificates set as a certificate structure.
        ByteArrayInputStream certBytesInput = new ByteArrayInputStream(x509Cert);
        ASN1InputStream p7AsInputStream = new ASN1InputStream(certBytesInput);
        ASN1Sequence oldCert = (ASN1Sequence) p7AsInputStream.readObject();
        X509CertificateStructure certificateEntry = new X509CertificateStructure(oldCert);
        certificatesVector.add(certificateEntry);
        DERSet certificates = new DERSet(certificatesVector);
        // Version 1, one digest algorithm, one certificate, no CRLs and one signer; the returned
        // bytes are the SignedData encoding alone, with no outer ContentInfo around it.
        SignedData signedDataParser = new SignedData(new ASN1Integer(1), digestAlgorithms, contentInfo, certificates, null, signerInfos);
        byte[] p7 = signedDataParser.getEncoded();
        return p7;
    }

    /**
     * Maps each SignAlgorithm to its digest OID with NULL parameters. All three values have a
     * case, so the result is never null for a non-null argument; a null argument throws
     * NullPointerException at the switch.
     */
    public static AlgorithmIdentifier toDigestAlgorithmId(SignTypes.SignAlgorithm hashAlgorithm) {
        AlgorithmIdentifier digestAlgorithmId = null;
        switch (hashAlgorithm) {
            case SHA256_RSA:
                digestAlgorithmId = new AlgorithmIdentifier(NISTObjectIdentifiers.id_sha256, DERNull.INSTANCE);
                break;
            case SHA1_RSA:
                digestAlgorithmId = new AlgorithmIdentifier(OIWObjectIdentifiers.idSHA1, DERNull.INSTANCE);
                break;
            case MD5_RSA:
                digestAlgorithmId = new AlgorithmIdentifier(PKCSObjectIdentifiers.md5, DERNull.INSTANCE);
                break;
        }
        return digestAlgorithmId;
    }

    // Returns the BIT STRING contents of a DER-encoded SubjectPublicKeyInfo.
    public static byte[] stripDerHeader(byte[] input) throws DeviceException {
        int dataLen = 0;
        int pkStartIndex = 1;
        // The outer tag must be SEQUENCE (0x30).
        if (input[0] != 48) {
            throw new DeviceException(DeviceException.ERROR_INVALID_PARAM, SignConstants.EMPTY_L);
        }
        // Only long-form lengths with one (0x81) or two (0x82) length bytes are accepted; the
        // indefinite form (0x80) and the short form are rejected, so an outer structure under 128
        // bytes cannot pass.
        if (input[1] == -126) {
            byte[] lengthBytes = {input[2], input[3]};
            dataLen = (int) bytesToLength(lengthBytes);
            pkStartIndex = 1 + 2;
        } else if (input[1] == -127) {
            byte[] lengthBytes = {input[2]};
            dataLen = (int) bytesToLength(lengthBytes);
            pkStartIndex = 1 + 1;
        } else if (input[1] == Byte.MIN_VALUE) {
            throw new DeviceException(DeviceException.ERROR_INVALID_PARAM, SignConstants.EMPTY_M);
        } else {
            throw new DeviceException(DeviceException.ERROR_INVALID_PARAM, "");
        }
        // The outer value starts after the tag, the length marker and its length bytes: index 4
        // with two length bytes, index 3 with one.
        int valueStartIndex = pkStartIndex + 1;
        byte[] valueData = new byte[dataLen];
        // Exactly the declared length is copied; if input is shorter than that, arraycopy throws.
        System.arraycopy(input, valueStartIndex, valueData, 0, valueData.length);
        if (valueData[0] != 48) {
            throw new DeviceException(DeviceException.ERROR_INVALID_PARAM, SignConstants.EMPTY_O);
        }
        // skip the algorithm sequence; the BIT STRING follows it
        int internalLenOffset = 1 + 1;
        // The algorithm sequence length is read from a single short-form byte, so position lands
        // on the tag that follows that sequence.
        int internalDataLen = (int) bytesToLength(new byte[]{valueData[1]});
        int position = internalLenOffset + internalDataLen;
        // Tag 3 is BIT STRING.
        if (valueData[position] != 3) {
            throw new DeviceException(DeviceException.ERROR_INVALID_PARAM, "");
        }
        int bitStringLenIndex = position + 1;
        byte[] pk = null;
        int pkStart;
        if (valueData[bitStringLenIndex] == -127) {
            // headLen covers the 2 + internalDataLen bytes of the algorithm sequence, then the BIT
            // STRING tag, the 0x81 marker, one length byte and the unused-bits byte.
            int headLen = 4 + internalDataLen + 1 + 1;
            pk = new byte[valueData.length - headLen];
            pkStart = headLen;
        } else if (valueData[bitStringLenIndex] == -126) {
            // Same layout with two length bytes. Example: an input starting 0x30 0x82 0x01 0x0A
            // gives dataLen 266 and valueStartIndex 4; with valueData[1] = 13, position = 15, this
            // branch gives headLen 20 and a 246-byte result.
            int headLen = 4 + internalDataLen + 1 + 2;
            pk = new byte[valueData.length - headLen];
            pkStart = headLen;
        } else {
            throw new DeviceException(DeviceException.ERROR_IO, "");
        }
        System.arraycopy(valueData, pkStart, pk, 0, pk.length);
        return pk;
    }

    /**
     * Encodes attached PKCS#7 as 1 and detached as 2; SIGN_PKCS1 goes to the default branch and
     * yields 0.
     */
    public static int pkcsModeCode(SignTypes.PkcsMode pkcsMode) {
        int signType = 0;
        switch (pkcsMode) {
            case SIGN_PKCS7:
                signType = 1;
                break;
            case SIGN_PKCS7_DETACH:
                signType = 2;
                break;
            default:
                break;
        }
        return signType;
    }

    /**
     * Returns the SignConstants string chosen for each algorithm; every SignAlgorithm value has a
     * case, so the initial assignment is replaced for any non-null argument.
     */
    public static String getAlgorithmName(SignTypes.SignAlgorithm signAlgorithm) {
        String algOID = SignConstants.EMPTY_M;
        switch (signAlgorithm) {
            case SHA1_RSA:
                algOID = SignConstants.EMPTY_O;
                break;
            case SHA256_RSA:
                algOID = SignConstants.EMPTY_L;
                break;
            case MD5_RSA:
                algOID = SignConstants.EMPTY_H;
                break;
        }
        return algOID;
    }

    /**
     * Base64-decodes payinfo, parses it as XML and returns the text of the first payAmount,
     * payeeName, payeeAccount and payAccount elements, each keyed by its tag name; a tag that is
     * absent or has no child node is left out of the map.
     */
    public static HashMap<String, String> parsePayInfoXml(byte[] payinfo) throws DeviceException {
        String strXML;
        byte[] payInfoDecodeData = org.bouncycastle.util.encoders.Base64.decode(payinfo);
        try {
            // UTF-8 is a charset every Java platform must support, so this catch is not expected
            // to run.
            strXML = new String(payInfoDecodeData, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            String errorStr = DeviceException.ERROR_IO + e.getMessage();
            throw new DeviceException(DeviceException.ERROR_IO, SignConstants.EMPTY_J, e);
        }
        HashMap<String, String> hashMap = new HashMap<>();
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        try {
            // Refusing DOCTYPE declarations keeps the parser from resolving external entities or
            // expanding entities declared in the payload.
            dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        } catch (ParserConfigurationException e) {
            // parser lacks the feature; at least leave entity references unexpanded
            dbf.setExpandEntityReferences(false);
        }
        ByteArrayInputStream inputStream = new ByteArrayInputStream(strXML.getBytes(StandardCharsets.UTF_8));
        try {
            DocumentBuilder db = dbf.newDocumentBuilder();
            Document doc = db.parse(inputStream);
            if (doc.getElementsByTagName(SignConstants.ROOT_TAG) != null) {
                NodeList payAmountNodes = doc.getElementsByTagName(SignConstants.PAY_AMOUNT_TAG);
                if (payAmountNodes != null) {
                    // Only the first matching element counts, wherever it sits in the document; if
                    // its first child is an element rather than text, getNodeValue returns null
                    // and the key maps to null.
                    Node payAmountNode = payAmountNodes.item(0);
                    if (payAmountNode != null && payAmountNode.getFirstChild() != null) {
                        hashMap.put(SignConstants.PAY_AMOUNT_TAG, payAmountNode.getFirstChild().getNodeValue());
                    }
                }
                NodeList payeeNameNodes = doc.getElementsByTagName(SignConstants.PAYEE_NAME_TAG);
                if (payeeNameNodes != null) {
                    Node payeeNameNode = payeeNameNodes.item(0);
                    if (payeeNameNode != null && payeeNameNode.getFirstChild() != null) {
                        hashMap.put(SignConstants.PAYEE_NAME_TAG, payeeNameNode.getFirstChild().getNodeValue());
                    }
                }
                NodeList payeeAccountNodes = doc.getElementsByTagName(SignConstants.PAYEE_ACCOUNT_TAG);
                if (payeeAccountNodes != null) {
                    Node payeeAccountNode = payeeAccountNodes.item(0);
                    if (payeeAccountNode != null && payeeAccountNode.getFirstChild() != null) {
                        hashMap.put(SignConstants.PAYEE_ACCOUNT_TAG, payeeAccountNode.getFirstChild().getNodeValue());
                    }
                }
                NodeList payAccountNodes = doc.getElementsByTagName(SignConstants.PAY_ACCOUNT_TAG);
                if (payAccountNodes != null) {
                    Node payAccountNode = payAccountNodes.item(0);
                    if (payAccountNode != null && payAccountNode.getFirstChild() != null) {
                        hashMap.put(SignConstants.PAY_ACCOUNT_TAG, payAccountNode.getFirstChild().getNodeValue());
                    }
                }
            }
            return hashMap;
        } catch (ParserConfigurationException e) {
            throw new DeviceException(DeviceException.ERROR_IO, e.getMessage());
        } catch (SAXException e) {
            throw new DeviceException(DeviceException.ERROR_IO, e.getMessage());
        } catch (IOException e) {
            throw new DeviceException(DeviceException.ERROR_IO, e.getMessage());
        }
    }
}
