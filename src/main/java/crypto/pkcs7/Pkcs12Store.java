package crypto.pkcs7;

import crypto.error.Asn1Codec;
import crypto.error.CryptoException;
import crypto.asn1.Asn1Encodable;
import crypto.asn1.Asn1InputStream;
import crypto.asn1.Asn1OctetHolder;
import crypto.asn1.Asn1Sequence;
import crypto.asn1.AttributeValue;
import crypto.asn1.ObjectIdentifier;
import crypto.asn1.ec.EcPrivateKeyInfo;
import crypto.asn1.pkcs.PkcsObjectIds;
import crypto.asn1.pkcs.keys.PrivateKeyInfoHolder;
import crypto.asn1.pkcs.pkcs12.Pfx;
import crypto.asn1.pkcs.pkcs12.SafeBag;
import crypto.asn1.pkcs.pkcs7.ContentInfo;
import crypto.asn1.x509.CertificateEntry;
import crypto.certificate.RecipientCertificate;
import license.crypto.CertHolder;
import crypto.device.provider.DefaultProvider;
import crypto.encoding.Base64Codec;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Vector;

/**
 * p12证书类.
 */
public class Pkcs12Store

{
    private static final int DEFAULT_ITERATIONS = 2000;

    /**
     * Whether the pfx content has been decrypted.
     */
    private boolean decrypted = false;

    private DefaultProvider randomSource = new DefaultProvider();

    /**
     * The pfx structure.
     */
    private Pfx pfx = null;

    /**
     * The safeBags structure.
     */
    private SafeBag[] safeBags = null;

    /**
     * The privateKeyInfo structure.
     */
    private AttributeValue privateKeyInfo = null;

    private ContentInfo authSafe = null;

    private ContentInfo encryptedAuthSafe = null;

    private byte[] sourceBytes = null;

    /**
     * Instantiates a new p12 store.
     */
    public Pkcs12Store() {
        decrypted = false;
    }

    /**
     * Decode the octet to ASN.1 sequence.
     */
    private Asn1Sequence decodeAsn1Sequence(Asn1OctetHolder octet)
            throws Exception

    {
        byte[] bytes = octet.getOctets();

        ByteArrayInputStream bais = new ByteArrayInputStream(bytes);

        Asn1InputStream is = new Asn1InputStream(bais);

        return (Asn1Sequence) is.readObject();
    }

    /**
     * Gets the first certificate.
     *
     * @return The first certificate in the P12 file.
     * @throws CryptoException the crypto exception
     */
    public RecipientCertificate getFirstCertificate() throws CryptoException {
        RecipientCertificate[] certs = getCertificates();

        if (certs != null) {
            return certs[0];
        } else {
            return null;
        }
    }

    /**
     * Gets the certificates, in-class must have decrypted before call the method.
     *
     * @return The certificates array in P12 file.
     * @throws CryptoException the crypto exception
     */
    public RecipientCertificate[] getCertificates() throws CryptoException {
        try {
            if (!decrypted) {
                // Content decrypted
                throw new Exception("pfx file hasn't been decrypted yet.");
            }

            Vector certs = new Vector();

            for (int i = 0; i < safeBags.length; i++) {
                ObjectIdentifier type = safeBags[i].getBagId();

                if (type.equals(PkcsObjectIds.x509Certificate)) {
                    // 获得SafeBag容纳的证书
                    CertificateEntry entry = CertificateEntry.getInstance(decodeAsn1Sequence(Asn1OctetHolder.getInstance(safeBags[i].getBagValue())));
                    certs.add(new RecipientCertificate(entry));
                }
                else if (!type.equals(PkcsObjectIds.sdsiCertificate)) {
                    throw new Exception("not support certBag type, id="
                            + type.getId());
                }
            }

            RecipientCertificate[] certChain = new RecipientCertificate[certs
                    .size()];
            certs.toArray(certChain);

            return certChain;
        } catch (Exception e) {
            throw new CryptoException("850608", "获取P12公钥证书失败", e);
        }
    }

    /**
     * Gets the PFX structure in P12 store class.
     *
     * @return The PFX structure.
     */
    public Pfx getPfx() {
        return pfx;
    }

    /**
     * Gets the private key, in-class must have decrypted before call the
     * method.
     *
     * @return The private key.
     * @throws CryptoException the crypto exception
     */
    public CertHolder getPrivateKey() throws CryptoException {
        try {
            if (!decrypted) {
                // Content decrypted
                throw new Exception("pfx file hasn't been decrypted yet.");
            }

            Asn1Sequence seq = (Asn1Sequence) privateKeyInfo;

            if (seq.size() == 2) {
                Asn1Encodable ecKey = new EcPrivateKeyInfo((Asn1Sequence) privateKeyInfo);

                return new CertHolder("ECDES_Private", Asn1Codec.encodeDer(ecKey.toAsn1Object()));
            }
            // Parsing checks the RSA private key structure.
            new PrivateKeyInfoHolder((Asn1Sequence) privateKeyInfo);

            PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(
                    Asn1Codec.encodeDer(seq));

            return new CertHolder("RSA_Private".toString(),
                    keySpec.getEncoded());
        } catch (Exception e) {
            throw new CryptoException("850607", "获取P12私钥失败", e);
        }
    }

    /**
     * Sets the PFX structure in P12 store object.
     *
     * @param pfx The PFX structure to be stored in in P12 object.
     */
    public void setPfx(Pfx pfx) {
        this.pfx = pfx;
    }

    /**
     * Load a P12 file from input stream.
     *
     * @param inputStream The input stream of the P12 content.
     * @throws CryptoException the crypto exception
     */
    public void loadFromStream(InputStream inputStream) throws CryptoException {
        try {
            Asn1InputStream is = new Asn1InputStream(inputStream);

            pfx = Pfx.getInstance(is.readObject());

            is.close();
            inputStream.close();

        } catch (Exception e) {
            throw new CryptoException("850605", "载入P12对象错误", e);
        }
    }

    /**
     * Load a P12 file.
     *
     * @param filePath The source's filename of the P12 fie.
     * @throws CryptoException the crypto exception
     */
    public void loadFromFile(String filePath) throws CryptoException {
        try {
            FileInputStream fis = new FileInputStream(filePath);

            byte[] bytes = new byte[fis.available()];
            fis.read(bytes);
            fis.close();

            loadFromBytes(bytes);
        } catch (Exception e) {
            throw new CryptoException("850605", "载入P12对象错误", e);
        }
    }

    /**
     * Load a P12 file from its content bytes.
     *
     * @param pfxBytes The pfx bytes.
     * @throws CryptoException the crypto exception
     */
    public void loadFromBytes(byte[] pfxBytes) throws CryptoException {
        byte[] bytes = pfxBytes;
        if (Asn1Codec.isBase64(pfxBytes)) {
            bytes = Base64Codec.decode(Asn1Codec.cleanBase64(pfxBytes));
        }

        try {
            ByteArrayInputStream bais = new ByteArrayInputStream(bytes);

            Asn1InputStream is = new Asn1InputStream(bais);

            pfx = Pfx.getInstance(is.readObject());

            is.close();
            bais.close();

        } catch (Exception e) {
            throw new CryptoException("850605", "载入P12对象错误", e);
        }
    }

    /**
     * Clear the stored data.
     */
    public void clear() {
        pfx = null;
        safeBags = null;
        privateKeyInfo = null;
        authSafe = null;
        encryptedAuthSafe = null;
        sourceBytes = null;
        decrypted = false;
    }
}
