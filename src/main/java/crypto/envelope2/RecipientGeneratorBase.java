/*
 * Collects recipient entries for an envelope generator and turns each one into a CMS RecipientInfo
 * once the session key exists. Recipients are added either by certificate or by public key plus
 * key identifier. Each entry records a wrap algorithm taken from the recipient's
 * SubjectPublicKeyInfo. buildRecipientInfo encrypts the session key bytes with RSA through the
 * supplied device, and identifies the recipient by issuer and serial when a certificate is
 * present, otherwise by the key identifier. Helpers also generate cipher parameters and encode
 * them as an AlgorithmIdentifier.
 */
package crypto.envelope2;

import crypto.error.Asn1Codec;
import crypto.error.CryptoException;
import crypto.toolkit.sdk.core.asn1.Asn1Container;
import crypto.toolkit.sdk.core.asn1.Asn1InputStream;
import crypto.toolkit.sdk.core.asn1.Asn1Integer;
import crypto.toolkit.sdk.core.asn1.Asn1NullParams;
import crypto.toolkit.sdk.core.asn1.Asn1OctetHolder;
import crypto.toolkit.sdk.core.asn1.Asn1OctetString;
import crypto.toolkit.sdk.core.asn1.Asn1Primitive;
import crypto.toolkit.sdk.core.asn1.Asn1Sequence;
import crypto.toolkit.sdk.core.asn1.AsnVector;
import crypto.toolkit.sdk.core.asn1.ObjectIdentifier;
import crypto.toolkit.sdk.core.asn1.ValueBase;
import crypto.toolkit.sdk.core.asn1.cms.IssuerAndSerialNumber;
import crypto.toolkit.sdk.core.asn1.cms.KekIdentifier;
import crypto.toolkit.sdk.core.asn1.cms.KeyTransRecipientInfo;
import crypto.toolkit.sdk.core.asn1.cms.OriginatorKeyInfo;
import crypto.toolkit.sdk.core.asn1.cms.RecipientIdentifier;
import crypto.toolkit.sdk.core.asn1.cms.RecipientInfoStructure;
import crypto.toolkit.sdk.core.asn1.pkcs.PkcsObjectIds;
import crypto.toolkit.sdk.core.asn1.x509.AlgorithmIdentifier;
import crypto.toolkit.sdk.core.asn1.x509.CertificateStructure;
import crypto.toolkit.sdk.core.asn1.x509.SubjectPublicKeyInfo;
import crypto.toolkit.sdk.core.cert.RecipientCertificate;
import license.crypto.AlgorithmSpec;
import license.crypto.CertHolder;
import license.crypto.CryptoDevice;

import java.io.IOException;
import java.security.AlgorithmParameterGenerator;
import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.SecretKey;
import javax.crypto.spec.RC2ParameterSpec;

/**
 * 数字信封接收者信息的生成基类
 */
public class RecipientGeneratorBase {
	/**
	 * RecipientEntry objects in insertion order; EnvelopeGenerator.open iterates this list
	 * directly.
	 */
	List recipientInfos = new ArrayList();
	/**
	 * Supplies the RC2 IV in generateParameters.
	 */
	SecureRandom    rand = new SecureRandom();

    // general symmetric stuff
    public static final String oidIdeaCbc =          "1.3.6.1.4.1.188.7.1.1.2";
    public static final String oidCast5Cbc         =  "1.2.840.113533.7.66.10";
    public static final String oidAesEcb           =  "2.16.840.1.101.3.4.1.1";
    public static final String oidAesCbc           =  "2.16.840.1.101.3.4.1.2";
    
    /**
     * These six identifiers are read from PkcsObjectIds as dotted strings when the class loads.
     */
    public static final String oidCipherOne        =  PkcsObjectIds.CIPHER_ONE.getId();
	public static final String oidCipherTwo        =  PkcsObjectIds.CIPHER_TWO.getId();
	public static final String oidCipherThree      =  PkcsObjectIds.CIPHER_THREE.getId();
	public static final String oidCipherFour        =  PkcsObjectIds.CIPHER_FOUR.getId();
	public static final String oidCipherFive     =  PkcsObjectIds.CIPHER_FIVE.getId();
	
    public static final String oidRc2Cbc           =  PkcsObjectIds.RC2_CBC.getId();    
    
    private static final EnvelopeHelper defaultProvider =
    	EnvelopeHelper.INSTANCE;
	
	/**
     * add a recipient.
     *
     * @param recipient recipient's public key certificate
     * @exception IllegalArgumentException if there is a problem with the certificate
     */
	public void addRecipient(RecipientCertificate recipient)
		throws IllegalArgumentException
    {
		// The entry constructor parses the certificate, so a bad certificate fails here with
		// IllegalArgumentException rather than later in open.
		recipientInfos.add(new RecipientEntry(recipient));
    }
	
    /**
     * add a KEK recipient.
     * @param key 
     * @param keyIdentifier 
     */
    public void addKeyRecipient(
        CertHolder   key,
        byte[]             keyIdentifier)
        throws IllegalArgumentException
    {

    	// The key must convert to a public key; a CryptoException from that conversion becomes
    	// IllegalArgumentException.
    	try {
        this.recipientInfos.add(new RecipientEntry(key, new Asn1OctetString(keyIdentifier)));
    	}
        catch (CryptoException e) {
        	throw new IllegalArgumentException("can't convert key to public key", e);
        }
    }

    /**
     * 产生算法参数，不支持的算法返回null
     */
    protected AlgorithmParameters generateParameters(
        String algorithm,
        SecretKey key,
        String providerName)
        throws NoSuchProviderException, CmsException
    {
        // Gets a parameter generator from the named provider. Only RC2-CBC, matched by its OID
        // string, is initialised explicitly: it gets an 8-byte random IV and an effective key size
        // equal to the key length in bits, so a 16-byte key gives 128. Other algorithms use the
        // generator's defaults. An unknown algorithm returns null, and an unknown provider throws
        // NoSuchProviderException.
        try {
            AlgorithmParameterGenerator generator = AlgorithmParameterGenerator.getInstance(algorithm, providerName);
            if (algorithm.equals(oidRc2Cbc)) {
                byte[] iv = new byte[8];
                // On SecureRandom, setSeed adds to the existing seed rather than replacing it.
                rand.setSeed(System.currentTimeMillis());
                rand.nextBytes(iv);
                try {
                    // An RC2 parameter spec the generator rejects is rethrown as CmsException.
                    generator.init(new RC2ParameterSpec(key.getEncoded().length * 8, iv));
                }
                catch (InvalidAlgorithmParameterException e) {
                    throw new CmsException("parameters generation error: " + e, e);
                }
            }
            return generator.generateParameters();
        }
        catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    /**
     * Re-reads the parameters' ASN.1 encoding as a primitive. Null parameters, as
     * generateParameters returns for unsupported algorithms, become a NULL element.
     */
    protected AlgorithmIdentifier getAlgorithmIdentifier(
        String oid,
        AlgorithmParameters parameters)
        throws IOException
    {
        Asn1Primitive asn1Params = parameters != null
            ? new Asn1InputStream(parameters.getEncoded("ASN.1")).readObject()
            : new Asn1NullParams();
        return new AlgorithmIdentifier(new ObjectIdentifier(oid), asn1Params);
    }
    
    /**
     * Holds one recipient's data, and which fields are set depends on the constructor used.
     * buildRecipientInfo reads certHolder, wrapAlgorithm, and either recipientCert or
     * encKeyHolder; the certificate and key-identifier constructors set these.
     */
    protected class RecipientEntry {

            Asn1OctetHolder    keyIdentifier;
            CertHolder         certHolder;
            RecipientCertificate  recipientCert;
            Asn1OctetHolder    encKeyHolder;
        	AlgorithmIdentifier     wrapAlgorithm;
        	SecretKey secretKey;
         	// 密钥加密信息
         	KekIdentifier keyEncInfo;
         	AlgorithmIdentifier keyAlgorithm;
         	OriginatorKeyInfo symmetricInfo;

            /**
             * basic constructor
             */
            RecipientEntry(RecipientCertificate cert) {
               // Reads the public key and the certificate's public-key algorithm. Failures become
               // IllegalArgumentException, so addRecipient throws no checked exception.
               recipientCert = cert;
                try {
                    certHolder = cert.getPublicKey();
                } catch (CryptoException x) {
                    throw new IllegalArgumentException("can't read public key from certificate", x);
                }
                
                CertificateStructure certStructure = null;
                try {
                    certStructure = CertificateStructure.getInstance(ValueBase.fromByteArray(cert.getEncoded()));
                } catch (CryptoException x) {
                    throw new IllegalArgumentException("can't encode certificate", x);
                } catch (IOException iox) {
                    throw new IllegalArgumentException("can't parse certificate", iox);
                }
               // 解析算法信息
               wrapAlgorithm = certStructure.getSubjectPublicKeyInfo().getAlgorithmId();
            }
            
            // 当有了接收者公钥证书
            RecipientInfoStructure buildRecipientInfo(CertHolder cert_key, CryptoDevice provider)
            throws IOException, GeneralSecurityException, CryptoException{
            	// Encrypts the raw session key bytes under the recipient's public key using
            	// RSA/ECB/PKCS1 padding through the device. wrapAlgorithm is only copied into the
            	// result as its algorithm identifier.
            	AlgorithmSpec cipher_params = new AlgorithmSpec("RSA/ECB/PKCS1PADDING");
            	byte [] src_encKey = provider.encrypt(cipher_params, this.certHolder, cert_key.getKeyData());

            	Asn1OctetString encryptedKey = new Asn1OctetString(src_encKey);
            	
            	// With a certificate, it is re-parsed to build an IssuerAndSerialNumber
            	// identifier; without one, the stored key identifier is used.
            	if (recipientCert != null) {
	            	Asn1InputStream subjectPublicKeyInfoAsnStream = null;
	                try {
	                	subjectPublicKeyInfoAsnStream = new Asn1InputStream(recipientCert.getEncoded());
	                } catch (CryptoException x) {
	                	throw x;
	                }
					CertificateStructure certStructure = CertificateStructure.getInstance(subjectPublicKeyInfoAsnStream.readObject());
	            	IssuerAndSerialNumber c = new
	            	IssuerAndSerialNumber(certStructure.getIssuer(), certStructure.getSerialNumber().getValue());
	            	return new RecipientInfoStructure(new KeyTransRecipientInfo(
							new RecipientIdentifier(c),
							this.wrapAlgorithm, encryptedKey));
            	}
            	else {
	            	return new RecipientInfoStructure(new KeyTransRecipientInfo(
							new RecipientIdentifier(encKeyHolder),
							this.wrapAlgorithm, encryptedKey));
            	}
            }

            /**
             * constructor for subjectKeyIdentifier based recipients.
             */
            RecipientEntry(
                CertHolder            key,
                Asn1OctetHolder         subKeyId)
            	throws CryptoException {

            	// The key serves both for RSA wrapping and, through its encoded
            	// SubjectPublicKeyInfo, as the source of the wrap algorithm. An encoding parse
            	// failure becomes IllegalArgumentException, and conversion errors propagate as
            	// CryptoException.
            	certHolder = key;
            	encKeyHolder = subKeyId;
            	try {
            		SubjectPublicKeyInfo pki = SubjectPublicKeyInfo.getInstance(ValueBase.fromByteArray(Asn1Codec.toPublicKey(key).getEncoded()));
                wrapAlgorithm = pki.getAlgorithmId();
            	}
                catch (IOException ex) {
                    throw new IllegalArgumentException("can't extract key algorithm from this key");
                }
                catch (CryptoException ex) {
                	throw ex;
                }
            }

            /**
             * Picks the wrap OID from the key's algorithm prefix: DES and RC2 keys get fixed OIDs,
             * and an RC2 key also gets an integer parameter. Any other prefix is rejected.
             * certHolder stays null.
             */
            RecipientEntry(
                    SecretKey            key,
                    KekIdentifier         recipientIdentifier
                    )
              
                	{

                this.secretKey = key;
                this.keyEncInfo = recipientIdentifier;

                if (key.getAlgorithm().startsWith("DES")) {
                	this.wrapAlgorithm = new AlgorithmIdentifier(new ObjectIdentifier("1.2.840.113549.1.9.16.3.6"), new Asn1NullParams());
                }
                else if (key.getAlgorithm().startsWith("RC2")) {
                	this.wrapAlgorithm = new AlgorithmIdentifier(new ObjectIdentifier("1.2.840.113549.1.9.16.3.7"), new Asn1Integer(58));// 16进制的3a
                }
                else {
                    throw new IllegalArgumentException("unknown algorithm");
                }
            }
            
            /**
             * Builds wrapAlgorithm as keyAlgorithmOid, with a SEQUENCE parameter holding
             * wrapAlgorithmOid followed by NULL.
             */
            public RecipientEntry(SecretKey key,
            					  String keyAlgorithmOid,
            					  String wrapAlgorithmOid,
            					  OriginatorKeyInfo originatorInfo,
            					  RecipientCertificate cert
                    		) {
            	
            	
            	Asn1Container encrypted_session_key_params = new AsnVector();
            	encrypted_session_key_params.add(new ObjectIdentifier(wrapAlgorithmOid));
            	encrypted_session_key_params.add(Asn1NullParams.INSTANCE);
            	this.secretKey = key;
            	this.wrapAlgorithm = new AlgorithmIdentifier(new ObjectIdentifier(keyAlgorithmOid),
            				new Asn1Sequence(encrypted_session_key_params));
            	symmetricInfo = originatorInfo;
            	this.recipientCert = cert;
            }
            
            /**
             * Stores only the secret key and its algorithm identifier; wrapAlgorithm and
             * certHolder stay null.
             */
            public RecipientEntry(
                    SecretKey            key,
                    AlgorithmIdentifier   keyAlg)
                {
                	this.secretKey = key;
                	this.keyAlgorithm = keyAlg;
                }            
    }
}
