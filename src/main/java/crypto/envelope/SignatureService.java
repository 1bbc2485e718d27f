/*
 * Creates, co-signs and verifies CMS/PKCS#7 signed data and raw RSA signatures for files and byte
 * arrays, handing every key operation to a CryptoDevice and passing most inputs and results as
 * Base64. The verify and parse methods record what they find in instance fields (signer name,
 * certificate list or chain, content bytes) and set the parsed or signed flag;
 * getSignerCertificates, getSignatureBytes and getSignerName only read those fields, so a verify
 * or parse call must come first on the same instance. The streaming signers configure a
 * CmsSignedDataGenerator with a signer, a certificate store and sometimes an extra signed
 * attribute, then open an output stream on it and copy the source through a buffer of the caller's
 * size. Failures are rethrown as CryptoException carrying a numeric code and a message.
 */
package crypto.envelope;

import crypto.error.Asn1Codec;
import crypto.error.CryptoException;
import com.sdk.core.crypto.asn1.ObjectIdentifier;
import com.sdk.core.crypto.asn1.Asn1OctetString;
import com.sdk.core.crypto.asn1.RsaPrivateKeyStructure;
import com.sdk.core.crypto.asn1.Asn1Collection;
import com.sdk.core.crypto.asn1.Asn1Container;
import com.sdk.core.crypto.asn1.AsnVector;
import com.sdk.core.crypto.asn1.cms.Asn1Time;
import com.sdk.core.crypto.asn1.cms.AttributeSet;
import com.sdk.core.crypto.asn1.cms.Pkcs9Oids;
import com.sdk.core.crypto.asn1.Asn1NullParams;
import com.sdk.core.crypto.asn1.pkcs.PkcsObjectIds;
import com.sdk.core.crypto.asn1.x509.AlgorithmIdentifier;
import com.sdk.core.crypto.asn1.x509.DigestInfo;
import com.sdk.core.crypto.cert.RecipientCertificate;
import license.crypto.AlgorithmSpec;
import license.crypto.CertHolder;
import license.crypto.CryptoDevice;
import com.sdk.core.crypto.encoding.Base64Codec;
import com.sdk.core.crypto.envelope2.CmsSignedDataGenerator;
import com.sdk.core.crypto.envelope2.DetachedContentStream;
import com.sdk.core.crypto.envelope2.AttributeGenerator;
import crypto.envelope2.CmsRecipientInfo;
import com.sdk.core.crypto.envelope2.SignerInfoStore;
import crypto.envelope2.CmsException;
import crypto.envelope2.CmsSignedData;
import com.sdk.core.crypto.envelope2.CmsSignedDataParser;
import crypto.pkcs7.Pkcs7Signer;
import com.sdk.core.util.RandomGenerator;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.cert.CertStore;
import java.security.cert.CertStoreException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CollectionCertStoreParameters;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class SignatureService {
	
	public static final String md5WithRsa = "MD5withRSAEncryption";
	public static final String sha1WithRsa = "SHA1withRSAEncryption";
	/**
	 * Every algorithm check in this class compares only against md5WithRsa and sha1WithRsa, so
	 * passing sha256WithRsa to any method is refused with the unsupported-algorithm error.
	 */
	public static final String sha256WithRsa = "SHA256withRSAEncryption";
	/**
	 * Digest names that hashFile and hashBytes accept, and the AlgorithmSpec names the signing
	 * methods derive: md5WithRsa maps to MD5, sha1WithRsa to SHA1.
	 */
	public static final String md5Digest = "MD5";
	public static final String sha1Digest = "SHA1";
	
	/**
	 * Set by verifySignedData and verifyDetachedSignature from the attached info, and by the
	 * streaming CMS verifiers for each signer that checks out; never cleared, so a call that does
	 * not set it leaves the previous value visible.
	 */
	private String signerName = null;	
	
	/**
	 * Filled only by verifySignedData with the embedded content; getSignatureBytes hands it out.
	 */
	private byte[] signatureBytes = null;
	/**
	 * Raw X509Certificate objects collected by the CMS parse methods; getSignerCertificates turns
	 * them into RecipientCertificate objects on demand.
	 */
	private List signerCertificates = null;	
	/**
	 * Set directly by the Pkcs7Signer-based verifiers, or rebuilt from signerCertificates by
	 * getSignerCertificates.
	 */
	private RecipientCertificate[] certificateChain = null;	

	/**
	 * True once a CMS parse method has finished its success path; never reset.
	 */
	private boolean parsed = false;
	
	/**
	 * Set by the Pkcs7Signer-based verifiers and by verifySignature and verifyRawSignature; never
	 * reset. Because getSignerCertificates checks it before parsed, it wins over any later parse.
	 */
	private boolean signed = false;

	/**
	 * Leading text of the random signed attribute value built in signFileWithAttribute and
	 * signFileWithAttributeToFile.
	 */
	static final String contentPrefix = "EXAMPLESECLD";
	
	public SignatureService(){
	}
	
	/**
	 * Checks a Base64 CMS signature held in sigFile against the content of the file named
	 * filename, which is supplied as detached content. It returns true only when every signer
	 * verifies, and it records the signer name and the full certificate list for the getters.
	 */
	public boolean verifyFileSignature(String filename , byte[] sigFile , int bufferSize , CryptoDevice device) 
			throws CryptoException {
		ByteArrayInputStream encoded = new ByteArrayInputStream(Base64Codec.decode(sigFile));
		// BufferedInputStream rejects a bufferSize of zero or less with IllegalArgumentException;
		// this happens before any try block, so that error reaches the caller unwrapped.
		BufferedInputStream encodedStream = new BufferedInputStream(encoded,bufferSize);
		
		FileInputStream fis = null;

		try {
			fis = new FileInputStream(filename);

		}catch(FileNotFoundException fnfe){
			// A missing content file fails with the same code used for parse failures.
			throw new CryptoException("850914" , "解析文件签名失败 " + fnfe.getMessage(), fnfe);
		}		
		// Presents the file as data-type content, so the parser reads the signed bytes from the
		// file and not from the signature.
		DetachedContentStream content = new DetachedContentStream(PkcsObjectIds.DATA.getId(), fis, bufferSize);
		
		boolean verifyResult = false;
		try{
			CmsSignedDataParser signedData = new CmsSignedDataParser(content, encodedStream);
			// Reads the whole content through the parser first, because in SignedData the
			// certificates and signer infos come after the content in the stream.
			signedData.getSignedContent().drain();
			CertStore crlsAndCerts = signedData.getCertStore("Collection", "BC");
			
			// Each signer's certificate is looked up in the embedded store by signer id and the
			// first match is used. If none matches, next() throws NoSuchElementException, which
			// the catch below wraps.
			Iterator signers = signedData.getSignerInfos().getSigners().iterator();
			while (signers.hasNext()) {
				CmsRecipientInfo	signer = (CmsRecipientInfo) signers.next();

				ArrayList certCollection = new ArrayList(crlsAndCerts.getCertificates(signer.getSignerId()));

				X509Certificate cert = (X509Certificate) certCollection.iterator().next();
				// verifyResult holds the outcome of the last signer checked. Example: with three
				// signers where the second fails, the loop breaks and returns false, and
				// signerName keeps the first signer's name. With no signers the method returns
				// false.
				verifyResult=signer.verify((X509Certificate) cert, "BC");
				if(verifyResult)
				{
					signerName = signer.getSignerName(); 
				}
				else{
					break;
				}
				
			}
			
			/* Retrieve all certificates */
			Iterator certsIt = crlsAndCerts.getCertificates(null).iterator();
			signerCertificates = new ArrayList();
			while (certsIt.hasNext())
			{
				signerCertificates.add(certsIt.next());
			}
			signedData.close();
			
			// Reached only if nothing above threw, so parsed marks a completed parse, whatever
			// verifyResult says.
			parsed = true;
			return verifyResult;
		}
		catch(Exception e){
			// fis cannot be null here, since a missing file has already thrown above.
			try { fis.close(); } catch (IOException ioe) { }
			throw new CryptoException("850914" , "解析文件签名失败 " + e.getMessage(), e);
		}
		
	}
	
	/**
	 * Verifies an encoded PKCS#7 structure that carries its content. It then keeps the embedded
	 * content in signatureBytes, the attached info in signerName and the certificate chain in
	 * certificateChain, and sets signed.
	 */
	public boolean verifySignedData(byte[] signature, CryptoDevice device) throws CryptoException {
		Pkcs7Signer signedDataParser = new Pkcs7Signer(device);
		
		signedDataParser.loadFromEncodedBytes(signature);
		// Verify CMS Signed-Data object
		boolean verifyResult = signedDataParser.verifyContent();
		signerName = signedDataParser.getAttachedInfo();
		signed=true;
		// results
		signatureBytes = signedDataParser.getContent(); /* the content bytes*/
		certificateChain = signedDataParser.getCertificates();
		return verifyResult;
	}
	
	/**
	 * Same as verifySignedData, but the content arrives separately as sourceData. signatureBytes
	 * is not touched, so getSignatureBytes can afterwards return null or bytes left by an earlier
	 * call.
	 */
	public boolean verifyDetachedSignature(byte[] signature, byte[] sourceData, CryptoDevice device) throws CryptoException {
		Pkcs7Signer signedDataParser = new Pkcs7Signer(device);
		signedDataParser.loadFromEncodedBytes(signature);
		boolean verifyResult = signedDataParser.verifyBytes(sourceData);
		signerName = signedDataParser.getAttachedInfo();
		signed=true;
		
		certificateChain = signedDataParser.getCertificates();

		return verifyResult;
	}
	
	/**
	 * Unwraps the signature with Asn1Codec, Base64-decodes it and verifies it as CMS with
	 * encapsulated content. The loop matches verifyFileSignature, except that signerName is never
	 * updated here.
	 */
	public boolean parseSignature(byte[] signature, CryptoDevice device) throws CryptoException {
		// The unwrapped bytes are Base64 text, which is why they are decoded before parsing.
		byte[] encodedCms= Asn1Codec.unwrap(signature);
		
		try{
			CmsSignedDataParser signedData = new CmsSignedDataParser(new ByteArrayInputStream(Base64Codec.decode(encodedCms)));
			signedData.getSignedContent().drain();
			CertStore crlsAndCerts = signedData.getCertStore("Collection", "BC");
			
			Iterator signers = signedData.getSignerInfos().getSigners().iterator();
			
			boolean verifyResult = false;
			while (signers.hasNext()) {
				CmsRecipientInfo	signerInfo = (CmsRecipientInfo) signers.next();
				ArrayList certCollection = new ArrayList(crlsAndCerts.getCertificates(signerInfo.getSignerId()));
				
				X509Certificate cert = (X509Certificate) certCollection.iterator().next();
				verifyResult=signerInfo.verify((X509Certificate) cert, "BC");
				// Stops at the first failing signer, so false means at least one signer failed.
				// true needs at least one signer and all of them passing.
				if(!verifyResult)
				{
					break;
				}
			}
			
			/* Retrieve all certificates */
			Iterator certsIt = crlsAndCerts.getCertificates(null).iterator();
			signerCertificates = new ArrayList();
			while (certsIt.hasNext())
			{
				signerCertificates.add(certsIt.next());
			}
			
			signedData.close();
			parsed = true;
			return verifyResult;
		}
		catch(Exception e){
			throw new CryptoException("850914" , "解析文件签名失败 " + e.getMessage(), e);
		}
	}

	/**
	 * Returns certificateChain as is once signed is set. Otherwise, after a CMS parse, it converts
	 * signerCertificates into a new array that replaces certificateChain. Example: parseSignature
	 * found 2 certificates, so this returns 2 RecipientCertificate objects built from their DER
	 * encodings. An empty list gives null.
	 */
	public RecipientCertificate[] getSignerCertificates() throws CryptoException{
		if(signed){
			return certificateChain;
		}
		
		// Neither a verify nor a parse method has run on this instance.
		if(!parsed)
			throw new CryptoException("850913" ,"没有执行验签名操作");
			
		int len = signerCertificates.size();
		if(len == 0)
			return null;
	
		certificateChain = new RecipientCertificate[len];
		for(int i = 0; i < len; i++)
		{
			try{
				// Goes through the DER encoding so that each X509Certificate becomes a
				// RecipientCertificate.
				certificateChain[i] = new RecipientCertificate(
						((X509Certificate)signerCertificates.get(i)).getEncoded());
			}
			catch(CertificateEncodingException e){
		throw new CryptoException("850915" , "获得签名者证书的X509Certificate编码失败 " + e.getMessage(), e);
			}			
		}
		return certificateChain;
	}
	
	/**
	 * Throws unless signed is true. signed is also set by methods that leave signatureBytes
	 * untouched, so a non-throwing call can still return null.
	 */
	public byte[] getSignatureBytes() throws CryptoException{
		if( !signed )
			throw new CryptoException("850913" ,"没有执行验签名操作");
		else
			return signatureBytes;
	}
	
	/**
	 * null until one of the methods that record a signer name has run.
	 */
	public String getSignerName() {
		return signerName;
	}

	/**
	 * Reads the signing-time signed attribute from a CMS signature wrapped like parseSignature's
	 * input. It reads no instance fields and changes none.
	 */
	public String getSigningTime(byte[] sigFile) throws CryptoException {
		try
		{			
			byte[] encodedCms= Asn1Codec.unwrap(sigFile);

			CmsSignedDataParser parser = new CmsSignedDataParser(new ByteArrayInputStream(Base64Codec.decode(encodedCms)));
			
			Iterator signers = parser.getSignerInfos().getSigners().iterator();
			String signingTime = null;
			while (signers.hasNext())
			{
				CmsRecipientInfo	signer = (CmsRecipientInfo) signers.next();

				// Takes the first value of the signing-time attribute, re-parses its encoding as a
				// time and turns it into a Date. Any failure along this chain, such as a signer
				// without the attribute, ends in the catch below.
				Date signingDate = Asn1Time.parse(signer.getAttributes().getAttribute(Pkcs9Oids.SIGNING_TIME).getValues().getValue(0).getEncoded()).getDate();
				// The pattern gives 24-hour local time; SimpleDateFormat uses the JVM's default
				// time zone.
				SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				// Each pass overwrites signingTime, so the last signer's time is returned, or null
				// when there are no signers.
				signingTime = formatter.format(signingDate);

			}		
			parser.close();
			return signingTime;
		}
		catch(Exception e){
			throw new CryptoException("850914" , "解析文件签名失败 " + e.getMessage(), e);
		}
	}

	/**
	 * Digests the named file on the device with MD5 or SHA1 and returns the digest in Base64.
	 */
	public byte[] hashFile(String filename , int bufferSize ,String algorithm ,
			CryptoDevice device) throws CryptoException {
		// algorithm is dereferenced directly, so a null value throws NullPointerException instead
		// of CryptoException; the same holds for the algorithm checks throughout the class.
		if((!algorithm.equals(md5Digest)) && (!algorithm.equals(sha1Digest)))
			throw new CryptoException("850923" , "不支持的文摘算法类型");
		byte[] signature = null;
		
		FileInputStream fis = null;
		
		try {
				fis = new FileInputStream(filename);
		}catch(FileNotFoundException fnfe){
			throw new CryptoException("850924" , "对文件做HASH失败 " + fnfe.getMessage(), fnfe);
		}
		
		try {
			// The device reads the stream itself in bufferSize chunks. The finally block closes
			// the file whether digesting succeeds or throws.
			signature = device.digestStream(new AlgorithmSpec(algorithm), fis, bufferSize);
		} finally {
			try { fis.close(); } catch (IOException ioe) { }
		}
		
		return Base64Codec.encode(signature);
	}
	
	/**
	 * Checks the digest name like hashFile, passes content and that AlgorithmSpec to
	 * device.encrypt, and returns the result in Base64.
	 */
	public byte[] hashBytes(byte[] content, String algorithm,
			CryptoDevice device) throws CryptoException {
		if((!algorithm.equals(md5Digest)) && (!algorithm.equals(sha1Digest)))
			throw new CryptoException("850923" , "不支持的文摘算法类型");
		
		byte[] signature = device.encrypt(new AlgorithmSpec(algorithm), content);

		return Base64Codec.encode(signature);
	}
	
	/**
	 * content is a Base64 digest. It is wrapped in a DigestInfo tagged with the RSA signature OID
	 * for the chosen algorithm, DER-encoded, and handed to device.mac under RSA/ECB/PKCS1PADDING
	 * with the caller's key holder; the result comes back in Base64.
	 */
	public byte[] signData(byte[] content , String algorithm , CertHolder certHolder , CryptoDevice device)
			throws CryptoException {
		ObjectIdentifier digestAlgorithmOID ;
        byte[] content2 = null;
		
		if(algorithm.equals(md5WithRsa)){
			digestAlgorithmOID = PkcsObjectIds.MD5_WITH_RSA;
		}else if(sha1WithRsa.equals(algorithm)){
			digestAlgorithmOID = PkcsObjectIds.SHA1_WITH_RSA;
		}else{
			throw new CryptoException("850911" ,"不支持的签名算法");
		}		
		// Example: sha1WithRsa selects SHA1_WITH_RSA and pairs it with ASN.1 NULL parameters.
		AlgorithmIdentifier algorithmId = new AlgorithmIdentifier(digestAlgorithmOID,new Asn1NullParams());
		// The decoded bytes are embedded as they are; nothing here checks their length against the
		// chosen algorithm.
		DigestInfo digestInfo = new DigestInfo(algorithmId, Base64Codec.decode(content));
		
		content2 = Asn1Codec.encode(digestInfo);
		

        byte[] signature = device.mac(new AlgorithmSpec("RSA/ECB/PKCS1PADDING") , certHolder , content2);
		return Base64Codec.encode(signature);
	}
	
	/**
	 * Only validates the algorithm name. The signature bytes go to device.encryptWithKey without
	 * Base64 decoding, and the result is returned in Base64.
	 */
	public byte[] decryptSignature(byte[] signature , String algorithm , CertHolder certHolder ,
			CryptoDevice device) throws CryptoException {
		if(!algorithm.equals(md5WithRsa) && !algorithm.equals(sha1WithRsa)){
			throw new CryptoException("850911" ,"不支持的签名算法");
		}

		signature = device.encryptWithKey(new AlgorithmSpec(algorithm) , certHolder , signature);
		return Base64Codec.encode(signature);
	}

	/**
	 * Rebuilds the same DigestInfo encoding that signData produces from base64ByteData. It then
	 * recovers bytes from the Base64 sigData with the certificate's key holder and compares the
	 * two.
	 */
	public boolean verifySignature(byte[] base64ByteData, byte[] sigData, String algorithm,
			RecipientCertificate recipientCert, CryptoDevice device) throws CryptoException {

		byte[] data2;
		ObjectIdentifier digestAlgorithmOID ;
		if(algorithm.equals(md5WithRsa)){
			digestAlgorithmOID = PkcsObjectIds.MD5_WITH_RSA;
		}else if(sha1WithRsa.equals(algorithm)){
			digestAlgorithmOID = PkcsObjectIds.SHA1_WITH_RSA;
		}else{
			throw new CryptoException("850911" ,"不支持的签名算法");
		}		
		AlgorithmIdentifier algorithmId = new AlgorithmIdentifier(digestAlgorithmOID,new Asn1NullParams());
		DigestInfo digestInfo = new DigestInfo(algorithmId, Base64Codec.decode(base64ByteData));
		
		data2 = Asn1Codec.encode(digestInfo);
		
		// The recovered bytes are produced by device.sign under RSA/ECB/PKCS1PADDING.
		byte[] decrypted = device.sign(new AlgorithmSpec("RSA/ECB/PKCS1PADDING"), 
				recipientCert.getCertHolder(), Base64Codec.decode(sigData));
		
		// Sets signed without updating certificateChain, so getSignerCertificates afterwards
		// returns whatever chain an earlier call left, or null.
		signed=true;
		
		// A byte-for-byte comparison: any difference in the DigestInfo encoding, such as a
		// different OID or NULL handling, gives false.
		return Arrays.equals(decrypted, data2);								
		
	}

	/**
	 * encrypt goes to device.verifyWithKey as given, and only the signature is Base64-decoded. The
	 * result is whatever the device reports.
	 */
	public boolean verifyRawSignature(byte[] encrypt, byte[] signature, String algorithm,
			RecipientCertificate recipientCert, CryptoDevice device) throws CryptoException {

		if(!algorithm.equals(md5WithRsa) && !algorithm.equals(sha1WithRsa)){
			throw new CryptoException("850911" ,"不支持的签名算法");
		}   													
		
		boolean verifyResult = device.verifyWithKey(new AlgorithmSpec(algorithm), recipientCert.getCertHolder(), 
				encrypt, Base64Codec.decode(signature));
		
		signed=true;
		
		return verifyResult;
	}


	/**
	 * Loads an existing encoded PKCS#7 structure from sigData, adds an RSA co-signature over the
	 * decoded base64Data with the certificate holder and recipientCerts, and returns the
	 * re-wrapped structure in Base64.
	 */
	public byte[] createSignedData(byte[] base64Data, byte[] sigData, String algorithm,
			CertHolder certHolder, RecipientCertificate[] recipientCerts, CryptoDevice device)
			throws CryptoException {
		if(!algorithm.equals(md5WithRsa) && !algorithm.equals(sha1WithRsa)){
			throw new CryptoException("850911" ,"不支持的签名算法");
		}
		
		Pkcs7Signer signedDataParser = new Pkcs7Signer(device);
		
		signedDataParser.loadFromEncodedBytes(sigData);
		
		AlgorithmSpec digestAlgorithm ;
		// After the check above, any value other than md5WithRsa can only be sha1WithRsa, so this
		// else picks SHA1.
		if(md5WithRsa.equals(algorithm)){
			digestAlgorithm = new AlgorithmSpec(md5Digest);
		}else{
			digestAlgorithm = new AlgorithmSpec(sha1Digest);
		}
		
		
		byte [] signedDataBytes = signedDataParser.cosignRsa(Base64Codec.decode(base64Data),
				digestAlgorithm,certHolder,recipientCerts,null);
		
		// wrapContent shapes the co-signed bytes before the Base64 step, as in the other
		// Pkcs7Signer-based signers.
		return Base64Codec.encode(signedDataParser.wrapContent(signedDataBytes));
	}


	
	
	/**
	 * sourceFilename must already hold CMS signed data. Its content, signer infos and certificates
	 * are read, and a new signed file is written with the new signer added next to the existing
	 * signers and certificates.
	 */
	public void signFile(String sourceFilename, String targetFilename,
			int bufferSize, String algorithm, CertHolder cert,
			RecipientCertificate signerCert, CryptoDevice device)
			throws CryptoException {
		if(!algorithm.equals(md5WithRsa) && !algorithm.equals(sha1WithRsa)){
			throw new CryptoException("850911" ,"不支持的签名算法");
		}	
		
		try
		{
			/*initiation original signature data structure*/
			FileInputStream originalDataFileStream = new FileInputStream(sourceFilename);
			BufferedInputStream originalDataBufferedFileStream = new BufferedInputStream(originalDataFileStream,bufferSize);
			CmsSignedDataParser originalData = new CmsSignedDataParser(originalDataBufferedFileStream);
			
			ByteArrayOutputStream signedContentStream = new ByteArrayOutputStream();
			// The whole embedded content is buffered in memory, so memory use grows with the
			// content size.
			originalData.getSignedContent().writeContentTo(signedContentStream);

			CertStore crlsAndCerts = originalData.getCertStore("Collection", "BC");
			
			SignerInfoStore signerStore = originalData.getSignerInfos();

			Collection certificates = crlsAndCerts.getCertificates(null);

			/*signature algorithms */ 
			ObjectIdentifier digAlg= PkcsObjectIds.SHA1_WITH_RSA;
			String digestAlgorithmOID = digAlg.getId();
			if(md5WithRsa.equals(algorithm))
			{
				digAlg= PkcsObjectIds.MD5_WITH_RSA;
				digestAlgorithmOID = digAlg.getId();
			}else if(sha1WithRsa.equals(algorithm)){
				digAlg= PkcsObjectIds.SHA1_WITH_RSA;
				digestAlgorithmOID = digAlg.getId();
			}
			/*prepare the file for signature */
			FileOutputStream signedTargetFileStream = new FileOutputStream(targetFilename);
			CmsSignedDataGenerator originalSignature = new CmsSignedDataGenerator(device);
		
			// The new signer is added first, then the existing signer infos are carried over
			// unchanged, so earlier signatures are kept.
			originalSignature.addSigner(cert, signerCert, digestAlgorithmOID);
			originalSignature.addSignerInfos(signerStore);

			List otherCerts = new ArrayList();

			// The store holds the new signer's certificate followed by every certificate from the
			// original file.
			otherCerts.add(Asn1Codec.encodeCertificate(signerCert));
			otherCerts.addAll(certificates);

			originalSignature.addCertificates(
					CertStore.getInstance("Collection", new CollectionCertStoreParameters(otherCerts), "BC"));

			// Passes true in the place where signFileToFile passes its detached flag.
			OutputStream encapsulatedSignatureStream = originalSignature.open(signedTargetFileStream, true);	
			/* instantiate an encapsulation stream object */
			BufferedOutputStream encapsulatedBufferedStream = new BufferedOutputStream(encapsulatedSignatureStream,bufferSize);
			
			signedContentStream.writeTo(encapsulatedBufferedStream);
			
			/* we are done writing the original data stream into the encapsulated result object, now let's finish it.
			 *by closing the streams involved.
			 */
			encapsulatedBufferedStream.close();
			signedContentStream.close();
			originalData.close();
			signedTargetFileStream.close();
		}catch(Exception e){
			throw new CryptoException("850912" , "产生文件签名失败 " + e.getMessage(), e);
		}
	}


	/**
	 * Reads an existing CMS signature from signatureFilename, keeps its signer infos and
	 * certificates, adds a new signer, and writes new signed data to targetFilename while
	 * streaming the content of sourceFilename.
	 */
	public void attachSignatureToFile(String sourceFilename, String signatureFilename,
			String targetFilename, int bufferSize, String algorithm,
			CertHolder cert, RecipientCertificate signerCert, CryptoDevice device)
			throws CryptoException {
		if(!algorithm.equals(md5WithRsa) && !algorithm.equals(sha1WithRsa)){
			throw new CryptoException("850911" ,"不支持的签名算法");
		}					
		try{
			/*initiation original signature data structure*/
			FileInputStream originalSignatureFileStream = new FileInputStream(signatureFilename);
			BufferedInputStream originalSignatureStream = new BufferedInputStream(originalSignatureFileStream,bufferSize);
			// CmsSignedData reads the whole signature file at once, unlike the streaming parser
			// used in signFile.
			CmsSignedData originalSignatureData = new CmsSignedData(originalSignatureStream);
			CertStore crlsAndCerts = originalSignatureData.getCertStore("Collection", "BC");
			SignerInfoStore signerStore = originalSignatureData.getSignerInfos();
			
			Collection certificates = crlsAndCerts.getCertificates(null);
			
			/*signature algorithms */ 
			ObjectIdentifier digAlg= PkcsObjectIds.SHA1_WITH_RSA;
			String digestAlgorithmOID = digAlg.getId();
			if(md5WithRsa.equals(algorithm))
			{
				digAlg= PkcsObjectIds.MD5_WITH_RSA;
				digestAlgorithmOID = digAlg.getId();
			}else if(sha1WithRsa.equals(algorithm)){
				digAlg= PkcsObjectIds.SHA1_WITH_RSA;
				digestAlgorithmOID = digAlg.getId();
			}
			/*prepare the file for signature */
			FileOutputStream signedTargetFileStream = new FileOutputStream(targetFilename);
			CmsSignedDataGenerator originalSignature = new CmsSignedDataGenerator(device);
			
			originalSignature.addSigner(cert, signerCert, digestAlgorithmOID);
			originalSignature.addSignerInfos(signerStore);
			
			List otherCerts = new ArrayList();

			otherCerts.add(Asn1Codec.encodeCertificate(signerCert));
			otherCerts.addAll(certificates);
			
			originalSignature.addCertificates(
					CertStore.getInstance("Collection", new CollectionCertStoreParameters(otherCerts), "BC"));

			// Uses the one-argument open, unlike signFile, which passes true.
			OutputStream encapsulatedSignatureStream = originalSignature.open(signedTargetFileStream);	
			/* instantiate an encapsulation stream object */
			BufferedOutputStream encapsulatedBufferedStream = new BufferedOutputStream(encapsulatedSignatureStream,bufferSize);
			
			FileInputStream originalDataFileStream = new FileInputStream(sourceFilename);
			BufferedInputStream originalDataStream = new BufferedInputStream(originalDataFileStream,bufferSize);
			// The content length is fixed when copying starts, and the loop below copies exactly
			// that many bytes.
			int len = originalDataFileStream.available();
			
			byte[] buf = new byte[bufferSize];
			int totalReadLength=0;
			int rf=0;
			// Example: len 10000 and bufferSize 4096 give reads of 4096, 4096 and 1808, and the
			// loop ends at 10000. If the file shrinks to 9000, the read after 9000 returns -1, and
			// because 9000 does not equal 10000 the copy fails. A length of 0 writes no content.
			while(totalReadLength < len) {
				rf = originalDataStream.read(buf);
				if(rf!=-1) {
					encapsulatedBufferedStream.write(buf, 0, rf);
					totalReadLength += rf;
				}
				else {
					if(len != totalReadLength) {
						throw new Exception("读取数据错误");
					}
					else {
						break;
					}
				}
			}
			
			/* we are done writing the original data stream into the encapsulated result object, now let's finish it.
			 *by closing the streams involved.
			 */
			originalDataStream.close();
			encapsulatedBufferedStream.close();
			originalSignatureStream.close();
			signedTargetFileStream.close();
		}catch(Exception e){
			throw new CryptoException("850912" , "产生文件签名失败 " + e.getMessage(), e);
		}
	}

	/**
	 * Same as attachSignatureToFile, except that the existing signature arrives as Base64 bytes
	 * and the new signed data is returned in Base64 instead of written to a file.
	 */
	public byte[] attachSignature(String sourceFilename, byte[] signature, int bufferSize,
			String algorithm, CertHolder cert, RecipientCertificate signerCert, CryptoDevice device)
			throws CryptoException {
		if(!algorithm.equals(md5WithRsa) && !algorithm.equals(sha1WithRsa)){
			throw new CryptoException("850911" ,"不支持的签名算法");
		}						

		try{
			/*initiation original signature data structure*/
			ByteArrayInputStream originalSignatureFileStream = new ByteArrayInputStream(Base64Codec.decode(signature));
			BufferedInputStream originalSignatureStream = new BufferedInputStream(originalSignatureFileStream,bufferSize);
			CmsSignedData originalSignatureData = new CmsSignedData(originalSignatureStream);
			CertStore crlsAndCerts = originalSignatureData.getCertStore("Collection", "BC");
			SignerInfoStore signerStore = originalSignatureData.getSignerInfos();
			
			Collection certificates = crlsAndCerts.getCertificates(null);
			
			/*signature algorithms */ 
			ObjectIdentifier digAlg= PkcsObjectIds.SHA1_WITH_RSA;
			String digestAlgorithmOID = digAlg.getId();
			if(md5WithRsa.equals(algorithm))
			{
				digAlg= PkcsObjectIds.MD5_WITH_RSA;
				digestAlgorithmOID = digAlg.getId();
			}else if(sha1WithRsa.equals(algorithm)){
				digAlg= PkcsObjectIds.SHA1_WITH_RSA;
				digestAlgorithmOID = digAlg.getId();
			}
			/*prepare the file for signature */
			ByteArrayOutputStream signedTargetFileStream = new ByteArrayOutputStream();
			CmsSignedDataGenerator originalSignature = new CmsSignedDataGenerator(device);
			
			originalSignature.addSigner(cert, signerCert, digestAlgorithmOID);
			originalSignature.addSignerInfos(signerStore);
			
			List otherCerts = new ArrayList();

			otherCerts.add(Asn1Codec.encodeCertificate(signerCert));
			otherCerts.addAll(certificates);
			
			originalSignature.addCertificates(
					CertStore.getInstance("Collection", new CollectionCertStoreParameters(otherCerts), "BC"));

			OutputStream encapsulatedSignatureStream = originalSignature.open(signedTargetFileStream);	
			/* instantiate an encapsulation stream object */
			BufferedOutputStream encapsulatedBufferedStream = new BufferedOutputStream(encapsulatedSignatureStream,bufferSize);
			
			FileInputStream originalDataFileStream = new FileInputStream(sourceFilename);
			BufferedInputStream originalDataStream = new BufferedInputStream(originalDataFileStream,bufferSize);
			int len = originalDataFileStream.available();
			
			byte[] buf = new byte[bufferSize];
			int totalReadLength=0;
			int rf=0;
			while(totalReadLength < len) {
				rf = originalDataStream.read(buf);
				if(rf!=-1) {
					encapsulatedBufferedStream.write(buf, 0, rf);
					totalReadLength+=rf;
				}
				else {
					if(len != totalReadLength) {
						throw new Exception("读取数据错误");
					}
					else {
						break;
					}
				}
			}
			
			/* we are done writing the original data stream into the encapsulated result object, now let's finish it.
			 *by closing the streams involved.
			 */
			originalDataStream.close();

			encapsulatedBufferedStream.close();
			originalSignatureStream.close();
			signedTargetFileStream.close();
			// Calling toByteArray after close is fine, since closing a ByteArrayOutputStream has
			// no effect on its contents.
			byte[] byteData = signedTargetFileStream.toByteArray();
			return Base64Codec.encode(byteData);			
			
		}catch(Exception e){
			throw new CryptoException("850912" , "产生文件签名失败 " + e.getMessage(), e);
		}

	}


	/**
	 * plainData is loaded as an encoded PKCS#7 structure. cosign then adds a signer with the given
	 * holder and certificates without supplying new content, and the result is wrapped and
	 * returned in Base64.
	 */
	public byte[] createDetachedSignatureData(byte[] plainData, String algorithm,
			CertHolder cert, RecipientCertificate[] signerCert, CryptoDevice device)
			throws CryptoException {
		if(!algorithm.equals(md5WithRsa) && !algorithm.equals(sha1WithRsa)){
			throw new CryptoException("850911" ,"不支持的签名算法");
		}	
		
		Pkcs7Signer signedDataParser = new Pkcs7Signer(device);
		
		signedDataParser.loadFromEncodedBytes(plainData);
		
		AlgorithmSpec digestAlgorithm;
		if(md5WithRsa.equals(algorithm)){
			digestAlgorithm = new AlgorithmSpec(md5Digest);
		}else{
			digestAlgorithm = new AlgorithmSpec(sha1Digest);
		}
		
		byte [] signedDataBytes = signedDataParser.cosign(digestAlgorithm,cert,signerCert,null);
		
		return Base64Codec.encode(signedDataParser.wrapContent(signedDataBytes));
	}


	/**
	 * Loads the encoded structure in contentData and co-signs using the supplied digest. Unlike
	 * createSignedDataWithoutContent, the digest is passed on without Base64 decoding.
	 */
	public byte[] createSignatureWithContent(byte[] digest, byte[] contentData, String algorithm,
			CertHolder cert, RecipientCertificate[] signerCerts, CryptoDevice device)
			throws CryptoException {
		if(!algorithm.equals(md5WithRsa) && !algorithm.equals(sha1WithRsa)){
			throw new CryptoException("850911" ,"不支持的签名算法");
		}	

		Pkcs7Signer signedDataParser = new Pkcs7Signer(device);
		
		signedDataParser.loadFromEncodedBytes(contentData);
		
		AlgorithmSpec digestAlgorithm ;
		if(md5WithRsa.equals(algorithm)){
			digestAlgorithm = new AlgorithmSpec(md5Digest);
		}else{
			digestAlgorithm = new AlgorithmSpec(sha1Digest);
		}
		
		byte [] signedDataBytes = signedDataParser.cosignDigest(digest, digestAlgorithm, cert, signerCerts, null);

		return Base64Codec.encode(signedDataParser.wrapContent(signedDataBytes));
	}


	/**
	 * Builds a new signed-data structure of data type from a Base64 digest alone. No existing
	 * structure is loaded first.
	 */
	public byte[] createSignedDataWithoutContent(byte[] digest, String algorithm,
			CertHolder cert, RecipientCertificate[] signerCert, CryptoDevice device)
			throws CryptoException {
		if(!algorithm.equals(md5WithRsa) && !algorithm.equals(sha1WithRsa)){
			throw new CryptoException("850911" ,"不支持的签名算法");
		}	

		Pkcs7Signer signedDataParser = new Pkcs7Signer(device);
	
		AlgorithmSpec digestAlgorithm ;
		if(md5WithRsa.equals(algorithm)){
			digestAlgorithm = new AlgorithmSpec(md5Digest);
		}else{
			digestAlgorithm = new AlgorithmSpec(sha1Digest);
		}
		
		byte [] signedDataBytes = signedDataParser.signRsaDigest(signedDataParser.dataOid, Base64Codec.decode(digest), 
				digestAlgorithm, cert, signerCert, null);
		
		return Base64Codec.encode(signedDataParser.wrapContent(signedDataBytes));
	}

	/**
	 * Signs the file named source into a new CMS file at dest, with detached passed on to the
	 * generator's open call. The certificate store holds only the signer's own certificate.
	 */
	public void signFileToFile(boolean detached, String source, String dest,
			int buffSize, String signAlgorithm, CertHolder certHolder,
			RecipientCertificate signerCert, CryptoDevice device) throws CryptoException {
		if(!signAlgorithm.equals(md5WithRsa) && !signAlgorithm.equals(sha1WithRsa)){
			throw new CryptoException("850911" ,"不支持的签名算法");
		}	
		
		CmsSignedDataGenerator sig = new CmsSignedDataGenerator(device);
		/*signature algorithms */ 
		ObjectIdentifier digAlg= PkcsObjectIds.SHA1_WITH_RSA;
		
		String digAlgOid=digAlg.getId();
		if(md5WithRsa.equals(signAlgorithm) )
		{
			digAlg= PkcsObjectIds.MD5_WITH_RSA;
			digAlgOid = digAlg.getId();
		}else if(sha1WithRsa.equals(signAlgorithm)){
			digAlg= PkcsObjectIds.SHA1_WITH_RSA;
			digAlgOid = digAlg.getId();
		}
		
		// Each checked exception from adding the signer is wrapped with the same code and message.
		try {
			sig.addSigner(certHolder,signerCert,digAlgOid);
		} catch (InvalidKeyException e) {
			throw new CryptoException("850912" , "产生文件签名失败 " + e.getMessage(), e);
		} catch (NoSuchProviderException e) {
			throw new CryptoException("850912" , "产生文件签名失败 " + e.getMessage(), e);
		} catch (NoSuchAlgorithmException e) {
			throw new CryptoException("850912" , "产生文件签名失败 " + e.getMessage(), e);
		}
		
		List certs = new ArrayList();
		// Unlike signFile, only the signer's certificate is embedded.
		certs.add(Asn1Codec.encodeCertificate(signerCert));
		CertStore crls_and_certs ;
		try {
			crls_and_certs = CertStore.getInstance("Collection",new CollectionCertStoreParameters(certs), "BC");
		} catch (NoSuchProviderException e) {
			throw new CryptoException("850912" , "产生文件签名失败 " + e.getMessage(), e);
		} catch (NoSuchAlgorithmException e) {
			throw new CryptoException("850912" , "产生文件签名失败 " + e.getMessage(), e);
		} catch (InvalidAlgorithmParameterException e) {
			throw new CryptoException("850912" , "产生文件签名失败 " + e.getMessage(), e);
		}
		
		try{
		sig.addCertificates(crls_and_certs);
		} catch (CmsException e) {
			throw new CryptoException("850912" , "产生文件签名失败 " + e.getMessage(), e);
		} catch (CertStoreException e) {
			throw new CryptoException("850912" , "产生文件签名失败 " + e.getMessage(), e);
		}
		
		File destFile = new File(dest);
		FileOutputStream destFileStream;
		try {
			// Creates or truncates dest before any content is written.
			destFileStream = new FileOutputStream(destFile);
		} catch (FileNotFoundException e) {
			throw new CryptoException("850912" , "产生文件签名失败 " + e.getMessage(), e);
		}
		FileInputStream sourceInput = null;
		try{
		OutputStream eos = sig.open(destFileStream,detached);
		BufferedOutputStream bos = new BufferedOutputStream(eos,buffSize);
		sourceInput = new FileInputStream(source);
		BufferedInputStream bis = new BufferedInputStream(sourceInput,buffSize);
		
		// The copy loop works as in attachSignatureToFile: exactly the length reported at the
		// start is copied, and an early end of file throws.
		int len = sourceInput.available();
		
		byte[] buf = new byte[buffSize];
		int totalReadLength=0;
		int rf=0;
		while(totalReadLength < len) {
			rf = bis.read(buf);
			if(rf!=-1) {
				bos.write(buf, 0, rf);
				totalReadLength += rf;
			}
			else {
				if(len != totalReadLength) {
					throw new Exception("读取原文数据错误");
				}
				else {
					break;
				}
			}
		}
		
		bis.close();
		// Closing the generator stream completes the signature; only then is the destination
		// closed.
		bos.close();
		destFileStream.close();
		}catch(Exception e)
		{
			// On any failure both files are closed before wrapping; the destination is always open
			// at this point, and the source may not be.
			try { destFileStream.close(); } catch (IOException ioe) { }
			if (sourceInput != null) {
				try { sourceInput.close(); } catch (IOException ioe) { }
			}
			throw new CryptoException("850912" , "产生文件签名失败 " + e.getMessage(), e);
		}
	}


	/**
	 * In-memory counterpart of signFileToFile that always passes false as the flag and returns the
	 * generated structure in Base64.
	 */
	public byte[] signFileToBytes(String source, int buffSize,
			String signAlgorithm, CertHolder certHolder,
			RecipientCertificate signerCert, CryptoDevice device) throws CryptoException {
		if(!signAlgorithm.equals(md5WithRsa) && !signAlgorithm.equals(sha1WithRsa)){
			throw new CryptoException("850911" ,"不支持的签名算法");
		}	
		
		CmsSignedDataGenerator sig = new CmsSignedDataGenerator(device);
		/*signature algorithms */ 
		ObjectIdentifier digAlg= PkcsObjectIds.SHA1_WITH_RSA;
		
		String digAlgOid=digAlg.getId();
		if(md5WithRsa.equals(signAlgorithm))
		{
			digAlg= PkcsObjectIds.MD5_WITH_RSA;
			digAlgOid = digAlg.getId();
		}else if(sha1WithRsa.equals(signAlgorithm)){
			digAlg= PkcsObjectIds.SHA1_WITH_RSA;
			digAlgOid = digAlg.getId();
		}
		
		try {
			sig.addSigner(certHolder,signerCert,digAlgOid);
		} catch (InvalidKeyException e) {
			throw new CryptoException("850912" , "产生文件签名失败 " + e.getMessage(), e);
		} catch (NoSuchProviderException e) {
			throw new CryptoException("850912" , "产生文件签名失败 " + e.getMessage(), e);
		} catch (NoSuchAlgorithmException e) {
			throw new CryptoException("850912" , "产生文件签名失败 " + e.getMessage(), e);
		}
		
		List certs = new ArrayList();
		certs.add(Asn1Codec.encodeCertificate(signerCert));
		CertStore crls_and_certs ;
		try {
			crls_and_certs = CertStore.getInstance("Collection",new CollectionCertStoreParameters(certs), "BC");
		} catch (NoSuchProviderException e) {
			throw new CryptoException("850912" , "产生文件签名失败 " + e.getMessage(), e);
		} catch (NoSuchAlgorithmException e) {
			throw new CryptoException("850912" , "产生文件签名失败 " + e.getMessage(), e);
		} catch (InvalidAlgorithmParameterException e) {
			throw new CryptoException("850912" , "产生文件签名失败 " + e.getMessage(), e);
		}
		
		try {
		sig.addCertificates(crls_and_certs);
		} catch (CmsException e) {
			throw new CryptoException("850912" , "产生文件签名失败 " + e.getMessage(), e);
		} catch (CertStoreException e) {
			throw new CryptoException("850912" , "产生文件签名失败 " + e.getMessage(), e);
		}

		ByteArrayOutputStream destFileStream = new ByteArrayOutputStream();
		FileInputStream sourceInput = null;
		try{
		// false sits where signFileToFile passes its detached argument.
		OutputStream eos = sig.open(destFileStream,false);
		BufferedOutputStream bos = new BufferedOutputStream(eos,buffSize);
		sourceInput = new FileInputStream(source);
		BufferedInputStream bis = new BufferedInputStream(sourceInput,buffSize);
		
		int len = sourceInput.available();
		
		byte[] buf = new byte[buffSize];
		int totalReadLength=0;
		int rf=0;
		while(totalReadLength < len) {
			rf = bis.read(buf);
			if(rf!=-1) {
				bos.write(buf, 0, rf);
				totalReadLength += rf;
			}
			else {
				if(len != totalReadLength) {
					throw new Exception("读取原文数据错误");
				}
				else {
					break;
				}
			}
		}
		
		bis.close();
		bos.close();
		destFileStream.close();
		byte[] byteData = destFileStream.toByteArray();
		
		return Base64Codec.encode(byteData);
		
		}catch(Exception e)
		{
			if (sourceInput != null) {
				try { sourceInput.close(); } catch (IOException ioe) { }
			}
			throw new CryptoException("850912" , "产生文件签名失败 " + e.getMessage(), e);
		}
	}


	/**
	 * Like signFileToBytes, but the signer also carries one extra signed attribute whose value is
	 * contentPrefix followed by a fresh random value, so two signatures of the same file differ in
	 * that attribute.
	 */
	public byte[] signFileWithAttribute(String source, int buffSize,
			String signAlgorithm, CertHolder certHolder,
			RecipientCertificate signerCert, CryptoDevice device)
			throws CryptoException {
		if(!signAlgorithm.equals(md5WithRsa) && !signAlgorithm.equals(sha1WithRsa)){
			throw new CryptoException("850911" ,"不支持的签名算法");
		}	
		
		CmsSignedDataGenerator sig = new CmsSignedDataGenerator(device);
		/*signature algorithms */ 
		ObjectIdentifier digAlg= PkcsObjectIds.SHA1_WITH_RSA;
		
		String digAlgOid=digAlg.getId();
		if(md5WithRsa.equals(signAlgorithm))
		{
			digAlg= PkcsObjectIds.MD5_WITH_RSA;
			digAlgOid = digAlg.getId();
		}else if(sha1WithRsa.equals(signAlgorithm)){
			digAlg= PkcsObjectIds.SHA1_WITH_RSA;
			digAlgOid = digAlg.getId();
		}
		
		// Add a signed attribute holding the prefix followed by a random value
		try {
			ObjectIdentifier oid = PkcsObjectIds.ATTRIBUTE_TYPE;
			// getBytes uses the platform default charset to turn the string into the octet
			// string's bytes.
			String content = contentPrefix + RandomGenerator.generateRandom();
			Asn1OctetString os = new Asn1OctetString(content.getBytes());
			Asn1Collection value = new Asn1Collection(os);
			Asn1Container berVec = new AsnVector();
			berVec.add(oid);
			berVec.add(value);
			// The attribute is the vector pairing the attribute-type OID with the value
			// collection, wrapped in RsaPrivateKeyStructure and placed alone in the attribute
			// vector.
			RsaPrivateKeyStructure attr = new RsaPrivateKeyStructure(berVec);
			Asn1Container attrVector = new AsnVector();
			attrVector.add(attr);
			// The AttributeGenerator supplies the signed attributes; the last argument is null.
			sig.addSignerWithAttributes(certHolder,signerCert,digAlgOid, new AttributeGenerator(new AttributeSet(attrVector)),null);
		} catch (InvalidKeyException e) {
			throw new CryptoException("850912" , "产生文件签名失败 " + e.getMessage(), e);
		} catch (NoSuchProviderException e) {
			throw new CryptoException("850912" , "产生文件签名失败 " + e.getMessage(), e);
		} catch (NoSuchAlgorithmException e) {
			throw new CryptoException("850912" , "产生文件签名失败 " + e.getMessage(), e);
		} catch (IOException e) {
			throw new CryptoException("850614" , "产生签名数据包失败", e);
		}
		
		List certs = new ArrayList();
		certs.add(Asn1Codec.encodeCertificate(signerCert));
		CertStore crls_and_certs ;
		try {
			crls_and_certs = CertStore.getInstance("Collection",new CollectionCertStoreParameters(certs), "BC");
		} catch (NoSuchProviderException e) {
			throw new CryptoException("850912" , "产生文件签名失败 " + e.getMessage(), e);
		} catch (NoSuchAlgorithmException e) {
			throw new CryptoException("850912" , "产生文件签名失败 " + e.getMessage(), e);
		} catch (InvalidAlgorithmParameterException e) {
			throw new CryptoException("850912" , "产生文件签名失败 " + e.getMessage(), e);
		}
		
		try {
		sig.addCertificates(crls_and_certs);
		} catch (CmsException e) {
			throw new CryptoException("850912" , "产生文件签名失败 " + e.getMessage(), e);
		} catch (CertStoreException e) {
			throw new CryptoException("850912" , "产生文件签名失败 " + e.getMessage(), e);
		}

		ByteArrayOutputStream destFileStream = new ByteArrayOutputStream();
		
		FileInputStream sourceInput = null;
		try{
			OutputStream eos = sig.open(destFileStream,false);
			BufferedOutputStream bos = new BufferedOutputStream(eos,buffSize);
			sourceInput = new FileInputStream(source);
			BufferedInputStream bis = new BufferedInputStream(sourceInput,buffSize);
			
			// Same length-bounded copy as in the other streaming signers.
			int len = sourceInput.available();
			
			byte[] buf = new byte[buffSize];
			int totalReadLength=0;
			int rf=0;
			while(totalReadLength < len) {
				rf = bis.read(buf);
				if(rf!=-1) {
					bos.write(buf, 0, rf);
					totalReadLength += rf;
				}
				else {
					if(len != totalReadLength) {
						throw new Exception("读取原文数据错误");
					}
					else {
						break;
					}
				}
			}
			
			bis.close();
			bos.close();
			destFileStream.close();
			byte[] byteData = destFileStream.toByteArray();
			
			return Base64Codec.encode(byteData);
		
		}catch(Exception e)
		{
			if (sourceInput != null) {
				try { sourceInput.close(); } catch (IOException ioe) { }
			}
			throw new CryptoException("850912" , "产生文件签名失败 " + e.getMessage(), e);
		}
	}


	/**
	 * File-output counterpart of signFileWithAttribute, with detached passed on to open, and the
	 * same cleanup as signFileToFile on failure.
	 */
	public void signFileWithAttributeToFile(boolean detached, String source,
			String dest, int buffSize, String signAlgorithm,
			CertHolder certHolder, RecipientCertificate signerCert,
			CryptoDevice device) throws CryptoException {
		if(!signAlgorithm.equals(md5WithRsa) && !signAlgorithm.equals(sha1WithRsa)){
			throw new CryptoException("850911" ,"不支持的签名算法");
		}	
		
		CmsSignedDataGenerator sig = new CmsSignedDataGenerator(device);
		/*signature algorithms */ 
		ObjectIdentifier digAlg= PkcsObjectIds.SHA1_WITH_RSA;
		
		String digAlgOid=digAlg.getId();
		if(md5WithRsa.equals(signAlgorithm))
		{
			digAlg= PkcsObjectIds.MD5_WITH_RSA;
			digAlgOid = digAlg.getId();
		}else if(sha1WithRsa.equals(signAlgorithm)){
			digAlg= PkcsObjectIds.SHA1_WITH_RSA;
			digAlgOid = digAlg.getId();
		}
		
		// Add a signed attribute holding the prefix followed by a random value
		try {
			ObjectIdentifier oid = PkcsObjectIds.ATTRIBUTE_TYPE;
			// Each call draws a new random value, so the attribute differs between runs.
			String content = contentPrefix + RandomGenerator.generateRandom();
			Asn1OctetString os = new Asn1OctetString(content.getBytes());
			Asn1Collection value = new Asn1Collection(os);
			Asn1Container berVec = new AsnVector();
			berVec.add(oid);
			berVec.add(value);
			RsaPrivateKeyStructure attr = new RsaPrivateKeyStructure(berVec);
			Asn1Container attrVector = new AsnVector();
			attrVector.add(attr);
			sig.addSignerWithAttributes(certHolder,signerCert,digAlgOid, new AttributeGenerator(new AttributeSet(attrVector)),null);
		} catch (InvalidKeyException e) {
			throw new CryptoException("850912" , "产生文件签名失败 " + e.getMessage(), e);
		} catch (NoSuchProviderException e) {
			throw new CryptoException("850912" , "产生文件签名失败 " + e.getMessage(), e);
		} catch (NoSuchAlgorithmException e) {
			throw new CryptoException("850912" , "产生文件签名失败 " + e.getMessage(), e);
		} catch (IOException e) {
			throw new CryptoException("850614" , "产生签名数据包失败", e);
		}
		
		List certs = new ArrayList();
		certs.add(Asn1Codec.encodeCertificate(signerCert));
		CertStore crls_and_certs ;
		try {
			crls_and_certs = CertStore.getInstance("Collection",new CollectionCertStoreParameters(certs), "BC");
		} catch (NoSuchProviderException e) {
			throw new CryptoException("850912" , "产生文件签名失败 " + e.getMessage(), e);
		} catch (NoSuchAlgorithmException e) {
			throw new CryptoException("850912" , "产生文件签名失败 " + e.getMessage(), e);
		} catch (InvalidAlgorithmParameterException e) {
			throw new CryptoException("850912" , "产生文件签名失败 " + e.getMessage(), e);
		}
		
		try{
		sig.addCertificates(crls_and_certs);
		} catch (CmsException e) {
			throw new CryptoException("850912" , "产生文件签名失败 " + e.getMessage(), e);
		} catch (CertStoreException e) {
			throw new CryptoException("850912" , "产生文件签名失败 " + e.getMessage(), e);
		}
		
		File destFile = new File(dest);
		FileOutputStream destFileStream;
		try {
			destFileStream = new FileOutputStream(destFile);
		} catch (FileNotFoundException e) {
			throw new CryptoException("850912" , "产生文件签名失败 " + e.getMessage(), e);
		}
		
		FileInputStream sourceInput = null;
		try{
		OutputStream eos = sig.open(destFileStream,detached);
		BufferedOutputStream bos = new BufferedOutputStream(eos,buffSize);
		sourceInput = new FileInputStream(source);
		BufferedInputStream bis = new BufferedInputStream(sourceInput,buffSize);
		
		int len = sourceInput.available();
		
		byte[] buf = new byte[buffSize];
		int totalReadLength=0;
		int rf=0;
		while(totalReadLength < len) {
			rf = bis.read(buf);
			if(rf!=-1) {
				bos.write(buf, 0, rf);
				totalReadLength += rf;
			}
			else {
				if(len != totalReadLength) {
					throw new Exception("读取原文数据错误");
				}
				else {
					break;
				}
			}
		}

		bis.close();
		bos.close();
		destFileStream.close();
		
		}catch(Exception e)
		{
			// The destination is closed and, if it was opened, so is the source, before the error
			// is wrapped.
			try { destFileStream.close(); } catch (IOException ioe) { }
			if (sourceInput != null) {
				try { sourceInput.close(); } catch (IOException ioe) { }
			}
			throw new CryptoException("850912" , "产生文件签名失败 " + e.getMessage(), e);
		}
	}


	/**
	 * Signs contentData directly as data-type content, either detached or not, with the MD5 or
	 * SHA1 digest implied by algorithm, and returns the wrapped result in Base64.
	 */
	public byte[] signBytesWithContent(boolean detached, byte[] contentData,
			String algorithm, CertHolder cert, RecipientCertificate[] signerCert,
			CryptoDevice device) throws CryptoException {
		if(!algorithm.equals(md5WithRsa) && !algorithm.equals(sha1WithRsa)){
			throw new CryptoException("850911" ,"不支持的签名算法");
		}	
		
		Pkcs7Signer signedDataParser = new Pkcs7Signer(device);
	
		AlgorithmSpec digestAlgorithm ;
		if(md5WithRsa.equals(algorithm)){
			digestAlgorithm = new AlgorithmSpec(md5Digest);
		}else{
			digestAlgorithm = new AlgorithmSpec(sha1Digest);
		}
		
		byte [] signedDataBytes = signedDataParser.sign(detached, signedDataParser.dataOid, 
				contentData, digestAlgorithm, cert, signerCert, null);
		
		return Base64Codec.encode(signedDataParser.wrapContent(signedDataBytes));
	}


	/**
	 * Like signBytesWithContent, but it takes a precomputed digest, passed without Base64
	 * decoding.
	 */
	public byte[] signBytesWithDigest(boolean detached, byte[] contentDigest,
			String algorithm, CertHolder cert, RecipientCertificate[] signerCert,
			CryptoDevice device) throws CryptoException {
		if(!algorithm.equals(md5WithRsa) && !algorithm.equals(sha1WithRsa)){
			throw new CryptoException("850911" ,"不支持的签名算法");
		}	

		Pkcs7Signer signedDataParser = new Pkcs7Signer(device);
	
		AlgorithmSpec digestAlgorithm ;
		if(md5WithRsa.equals(algorithm)){
			digestAlgorithm = new AlgorithmSpec(md5Digest);
		}else{
			digestAlgorithm = new AlgorithmSpec(sha1Digest);
		}
		
		byte [] signedDataBytes = signedDataParser.signWithDigest(detached, signedDataParser.dataOid, 
				contentDigest, digestAlgorithm, cert, signerCert, null);
		
		return Base64Codec.encode(signedDataParser.wrapContent(signedDataBytes));
	}


	/**
	 * Loads the encoded signature, Base64-decodes contentData and checks it with verifyDigest,
	 * then records the certificate chain and sets signed. signerName is left unchanged.
	 */
	public boolean verifyContentSignature(byte[] contentData, byte[] sigData,
			CryptoDevice device) throws CryptoException {
		Pkcs7Signer signedDataParser = new Pkcs7Signer(device);
		
		signedDataParser.loadFromEncodedBytes(sigData);
		boolean verifyResult = signedDataParser.verifyDigest(Base64Codec.decode(contentData));
		signed=true;
		
		certificateChain = signedDataParser.getCertificates();

		return verifyResult;
	}


	/**
	 * Verifies a CMS file that carries its own content. The embedded content is written out to
	 * filename, then each signer is checked as in verifyFileSignature.
	 */
	public boolean parseSignatureFile(String filename, String signatureFilename,
			int bufferSize, CryptoDevice device) throws CryptoException {
		FileInputStream fis = null;
		try{
		 fis = new FileInputStream(signatureFilename);
		} catch(FileNotFoundException fnfe){
			throw new CryptoException("850914" , "解析文件签名失败 " + fnfe.getMessage(), fnfe);
		}
		
		BufferedInputStream originalDataFileStream = new BufferedInputStream(fis,bufferSize);
		boolean verifyResult = false;
		try{
			CmsSignedDataParser signedData = new CmsSignedDataParser(originalDataFileStream);
			/* write the embedded content out to the given file */
			signedData.getSignedContent().writeContentToFile(filename);
			CertStore crlsAndCerts = signedData.getCertStore("Collection", "BC");
			
			Iterator signers = signedData.getSignerInfos().getSigners().iterator();
			while (signers.hasNext()) {
				CmsRecipientInfo	signer = (CmsRecipientInfo) signers.next();

				ArrayList certCollection = new ArrayList(crlsAndCerts.getCertificates(signer.getSignerId()));

				X509Certificate cert = (X509Certificate) certCollection.iterator().next();
				verifyResult=signer.verify((X509Certificate) cert, "BC");
				if(verifyResult)
				{
					signerName = signer.getSignerName(); 
				}
				else{
					break;
				}
				
			}

			/* Retrieve all certificates */
			Iterator certsIt = crlsAndCerts.getCertificates(null).iterator();
			signerCertificates = new ArrayList();
			while (certsIt.hasNext())
			{
				signerCertificates.add(certsIt.next());
			}
			
			signedData.close();
			parsed = true;
			return verifyResult;
		}
		catch(Exception e){
			try { fis.close(); } catch (IOException ioe) { }
			throw new CryptoException("850914" , "解析文件签名失败 " + e.getMessage(), e);
		}

		
	}


	/**
	 * Variant of verifyFileSignature in which the signature is read unencoded from
	 * signatureFilename and the content comes from filename as detached data.
	 */
	public boolean parseEncryptedSignatureFile(String filename,
			String signatureFilename, int bufferSize, CryptoDevice device)
			throws CryptoException {
		FileInputStream fis = null;
		try{
		 fis = new FileInputStream(signatureFilename);
		} catch(FileNotFoundException fnfe){
			throw new CryptoException("850914" , "解析文件签名失败 " + fnfe.getMessage(), fnfe);
		}
		
		BufferedInputStream originalDataFileStream = new BufferedInputStream(fis,bufferSize);
		
		FileInputStream fis2 = null;

		try {
			fis2 = new FileInputStream(filename);

		}catch(FileNotFoundException fnfe){
			// The signature file is already open at this point, so it is closed before the missing
			// content file is reported.
			try { fis.close(); } catch (IOException ioe) { }
			throw new CryptoException("850914" , "解析文件签名失败 " + fnfe.getMessage(), fnfe);
		}	
		
		DetachedContentStream content = new DetachedContentStream(PkcsObjectIds.DATA.getId(), fis2, bufferSize);
		
		boolean verifyResult = false;
		
		try{
			// The first argument is the detached content and the second is the signature stream.
			CmsSignedDataParser signedData = new CmsSignedDataParser(content, originalDataFileStream);
			signedData.getSignedContent().drain();
			CertStore crlsAndCerts = signedData.getCertStore("Collection", "BC");
			
			Iterator signers = signedData.getSignerInfos().getSigners().iterator();
			while (signers.hasNext()) {
				CmsRecipientInfo	signer = (CmsRecipientInfo) signers.next();

				ArrayList certCollection = new ArrayList(crlsAndCerts.getCertificates(signer.getSignerId()));

				X509Certificate cert = (X509Certificate) certCollection.iterator().next();
				verifyResult=signer.verify((X509Certificate) cert, "BC");
				if(verifyResult)
				{
					signerName = signer.getSignerName(); 
				}
				else{
					break;
				}
				
			}

			/* Retrieve all certificates */
			Iterator certsIt = crlsAndCerts.getCertificates(null).iterator();
			signerCertificates = new ArrayList();
			while (certsIt.hasNext())
			{
				signerCertificates.add(certsIt.next());
			}
			
			signedData.close();
			parsed = true;
			return verifyResult;
		}
		catch(Exception e){
			// Both files are open whenever this catch runs, because each opening failure already
			// threw above.
			try { fis2.close(); } catch (IOException ioe) { }
			try { fis.close(); } catch (IOException ioe) { }
			throw new CryptoException("850914" , "解析文件签名失败 " + e.getMessage(), e);
		}
		
	}
}
