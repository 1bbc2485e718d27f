/*
 * Writes a CMS EnvelopedData structure as a stream. open creates a session key for the requested
 * cipher and wraps it for every registered recipient. openEncrypted then writes the content type,
 * version, recipient set and content-encryption algorithm, and returns a stream that encrypts
 * plaintext into the encrypted-content octets. Callers write plaintext to that stream and must
 * close it, because closing finishes the cipher and then closes the nested sequence writers.
 * setBerEncoding and setIvLength only affect output if they are called before open.
 */
package crypto.envelope2;

import crypto.error.Asn1Codec;
import crypto.error.CryptoException;
import crypto.toolkit.sdk.core.asn1.AsnVector;
import crypto.toolkit.sdk.core.asn1.Asn1Collection;
import crypto.toolkit.sdk.core.asn1.Asn1Integer;
import crypto.toolkit.sdk.core.asn1.Asn1NullParams;
import crypto.toolkit.sdk.core.asn1.Asn1Object;
import crypto.toolkit.sdk.core.asn1.Asn1OctetString;
import crypto.toolkit.sdk.core.asn1.Asn1SetOf;
import crypto.toolkit.sdk.core.asn1.ObjectIdentifier;
import crypto.toolkit.sdk.core.asn1.OctetStringStreamWriter;
import crypto.toolkit.sdk.core.asn1.SequenceStreamWriter;
import crypto.toolkit.sdk.core.asn1.cms.CmsObjectIds;
import crypto.toolkit.sdk.core.asn1.pkcs.PkcsObjectIds;
import crypto.toolkit.sdk.core.asn1.x509.AlgorithmIdentifier;
import license.crypto.AlgorithmSpec;
import license.crypto.CertHolder;
import license.crypto.CryptoDevice;
import crypto.toolkit.sdk.core.device.params.CipherParams;
import crypto.toolkit.sdk.core.device.soft.SoftwareCryptoDevice;
import crypto.pkcs7.DigitalEnvelope;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.util.Iterator;

import javax.crypto.CipherOutputStream;

public class EnvelopeGenerator extends RecipientGeneratorBase {

	private Object originator = null;
	private Object unprotected = null;
	/**
	 * Zero, the default, opens the content octet writer with no argument; any other value passes a
	 * new byte array of this length.
	 */
	private int ivLength;
	/**
	 * Device used to generate the session key and to wrap it for each recipient; whether it is a
	 * SoftwareCryptoDevice decides which stream wrapper is returned.
	 */
	private CryptoDevice provider = null;
	
	/**
	 * True writes the recipient infos through Asn1SetOf, false through Asn1Collection.
	 */
	private boolean berEncoding;
	
	public EnvelopeGenerator(CryptoDevice p) {
		super();
		provider = p;
	}
	
	/**
	 * Returns the content-encryption AlgorithmIdentifier. Any algorithm whose upper-cased name
	 * contains CBC gets the IV from its CipherParams as an OCTET STRING, so "AES/CBC/PKCS7Padding"
	 * with a 16-byte IV yields the OID plus those 16 bytes. Other names, such as "RC4", get a
	 * null-parameters entry. A CBC spec without parameters throws, and a parameter object of
	 * another type fails the cast.
	 */
	public static AlgorithmIdentifier buildCipherParams(
			AlgorithmSpec spec, 
			ObjectIdentifier oid)
	throws CryptoException
	{
		AlgorithmIdentifier prepared_algorithmIdentifier = new AlgorithmIdentifier(oid, new Asn1NullParams());
		
		String x = spec.getAlgorithm().toUpperCase();
		int idx = x.indexOf("CBC");
		if (idx != -1) {
			
			if (spec.getParameters() == null) 
				throw new CryptoException("850622","产生数字信封数据，CBC参数为空");
				
			CipherParams cbc_params = (CipherParams)spec.getParameters();
			
			Asn1OctetString iv = new Asn1OctetString(cbc_params.getIv());
			
			prepared_algorithmIdentifier = new AlgorithmIdentifier(oid, iv);
		}
		
		return prepared_algorithmIdentifier;
	}
	
	/**
	 * Maps exact padded names to a key algorithm and size: "DESede/CBC/PKCS7Padding" gives a
	 * 192-bit DESede key, "DES/…" gives 64 bits, and RC2, IDEA and AES give 128 bits. The mode
	 * check uses the upper-cased name, but the final match is case-sensitive except for RC4, so
	 * any unlisted spelling returns null instead of throwing.
	 */
	public static CertHolder createSessionKey(
				AlgorithmSpec spec,
				CryptoDevice crypto)
	throws CryptoException{
		
		CertHolder sessionKey = null;
		String x = spec.getAlgorithm().toUpperCase();
		int idx = x.indexOf("CBC");
		if (idx != -1) {
			// CBC specs must carry CipherParams here even though only the name picks the key;
			// openEncrypted later uses the IV from them.
			CipherParams cbc_params = (CipherParams)spec.getParameters();
			if (cbc_params == null)
				throw new CryptoException("850622","产生数字信封数据，CBC参数为空");
			
			if (spec.getAlgorithm().equals("DES/CBC/PKCS7Padding")){
				sessionKey = crypto.generateKey(new AlgorithmSpec("DES"), 64);
			}
			else if (spec.getAlgorithm().equals("DESede/CBC/PKCS7Padding")){
				sessionKey = crypto.generateKey(new AlgorithmSpec("DESede"), 192);
			}
			else if (spec.getAlgorithm().equals("RC2/CBC/PKCS7Padding")){
				sessionKey = crypto.generateKey(new AlgorithmSpec("RC2"), 128);
			}
			else if (spec.getAlgorithm().equals("IDEA/CBC/PKCS7Padding")){
				sessionKey = crypto.generateKey(new AlgorithmSpec("IDEA"), 128);
			}
			else if (spec.getAlgorithm().equals("AES/CBC/PKCS7Padding")){
				sessionKey = crypto.generateKey(new AlgorithmSpec("AES"), 128);
			}
		}
		else {
			// ECB names need no parameters.
			idx = x.indexOf("ECB");
			if (idx != -1) {
				if (spec.getAlgorithm().equals("DES/ECB/PKCS7Padding")){
					sessionKey = crypto.generateKey(new AlgorithmSpec("DES"), 64);
				}
				else if (spec.getAlgorithm().equals("DESede/ECB/PKCS7Padding")){
					sessionKey = crypto.generateKey(new AlgorithmSpec("DESede"), 192);
				}
				else if (spec.getAlgorithm().equals("RC2/ECB/PKCS7Padding")){
					sessionKey = crypto.generateKey(new AlgorithmSpec("RC2"), 128);
				}
				else if (spec.getAlgorithm().equals("IDEA/ECB/PKCS7Padding")){
					sessionKey = crypto.generateKey(new AlgorithmSpec("IDEA"), 128);
				}
				else if (spec.getAlgorithm().equals("AES/ECB/PKCS7Padding")){
					sessionKey = crypto.generateKey(new AlgorithmSpec("AES"), 128);
				}
				
			}
			else {
				if (spec.getAlgorithm().toUpperCase().equals("RC4")) {
					sessionKey = crypto.generateKey(new AlgorithmSpec("RC4"), 128);
				}
			}
		}
		
		return sessionKey;
	}
	
	/**
	 * Version 0 when both originator and unprotected are null, otherwise 2.
	 */
	private Asn1Integer getVersionInfo() {
		// version 2 if there are originator or unprotected attributes
        Asn1Integer version;
        if (this.originator == null && this.unprotected == null) {
            version = new Asn1Integer(0);
        } else {
            version = new Asn1Integer(2);
        }
        
        return version;
	}
	
	private static byte[] readAll(InputStream p) 
	throws IOException{
		int b;
		ByteArrayOutputStream outf = new ByteArrayOutputStream();
		for (;;){
			b = p.read();
			if (b < 0) break;
			outf.write(b);
		}
		return outf.toByteArray();
	}
	/**
	 * 
	 * @param out 输出流
	 * @param spec 加密算法
	 * @return 写入明文的输出流
	 * @throws NoSuchAlgorithmException 
	 * @throws NoSuchProviderException 
	 */
    public OutputStream open(
        OutputStream out,
        AlgorithmSpec spec
        )
     throws NoSuchAlgorithmException, NoSuchProviderException, CmsException, CryptoException
    {
        CertHolder sessionKey = null;
        try{
        	// Key-generation failures are rewrapped as 850620. A null key from an unlisted name is
        	// not caught here; it fails when a recipient reads its key data and is reported as
        	// 850651.
        	sessionKey = createSessionKey(spec, this.provider);
        }
        catch (CryptoException cre1){
        	throw new CryptoException("850620","产生数字信封数据，产生会话密钥失败", cre1);
        }
        // Every recipient entry wraps the same session key, and one failure aborts the whole
        // envelope. An empty recipient list produces an empty recipient set.
        Iterator it = recipientInfos.iterator();
        AsnVector rid2 = new AsnVector();
        
         // 设置收件人列表 (也就是RecipientInfo类型)
        while (it.hasNext()) {
            RecipientEntry recipient = (RecipientEntry)it.next();
            try {
                rid2.add(recipient.buildRecipientInfo(sessionKey, provider));
            }
            catch (Exception ex) {
                throw new CryptoException("850651", "产生数字信封接收者失败", ex);
            }
        }
        return openEncrypted(out, spec, sessionKey, rid2);
    }

	
	/**
	 * Emits the structure in order: an outer sequence with the EnvelopedData type, an inner writer
	 * holding the version and recipient infos, then a content sequence with the data type,
	 * algorithm identifier and an octet writer that receives ciphertext. All three sequence
	 * writers stay open and are handed to the returned stream so they are completed on close. Any
	 * exception is reported as 850623.
	 */
	protected OutputStream openEncrypted(
            OutputStream     out,
            AlgorithmSpec     spec,
            CertHolder  cert_key,
            AsnVector       recipientInfo
    )
    throws CryptoException
	{
		OutputStream exango = out;
		SequenceStreamWriter dig = null;
		SequenceStreamWriter cont = null;
		
		try {
			// Nested writers emit through their parent's raw output stream, so each must be closed
			// before its parent.
			dig = new SequenceStreamWriter(exango);
            dig.addObject(CmsObjectIds.ENVELOPED_DATA);
            
            // 设置版本号
			SequenceStreamWriter exa = new SequenceStreamWriter(dig.getRawOutputStream(), 0, true);
			exa.addObject(this.getVersionInfo());

        	// 设置接收者 
    		if (this.berEncoding) {
    			exa.getRawOutputStream().write(new Asn1SetOf(recipientInfo).getEncoded());
    		} else {
    			exa.getRawOutputStream().write(new Asn1Collection(recipientInfo).getEncoded());
    		}

            // 设置加密算法信息
    		javax.crypto.Cipher bulkCipher = javax.crypto.Cipher.getInstance(spec.getAlgorithm(), "BC");
            java.security.spec.AlgorithmParameterSpec parameterSpec = null;
            // This CBC test is case-sensitive, unlike the upper-cased test in createSessionKey.
            // The cipher is initialised with the same IV that buildCipherParams writes into the
            // algorithm identifier, which lets a reader recover it.
            if (spec.getAlgorithm().indexOf("CBC") != -1) {
            	CipherParams keyparm = (CipherParams)spec.getParameters();
                if ( keyparm == null ) {
                    throw new CryptoException("CBC参数为空");
                }
                parameterSpec = new javax.crypto.spec.IvParameterSpec(keyparm.getIv());
        		bulkCipher.init(javax.crypto.Cipher.ENCRYPT_MODE, Asn1Codec.toJavaKey(cert_key), parameterSpec);
            }
            else {
            	bulkCipher.init(javax.crypto.Cipher.ENCRYPT_MODE, Asn1Codec.toJavaKey(cert_key));
            }
            
            // 数字信封类型
			cont = new SequenceStreamWriter(exa.getRawOutputStream());
			cont.addObject(PkcsObjectIds.DATA);

			// The lookup uses the exact algorithm name; an unknown name yields null, and that null
			// is passed straight to buildCipherParams.
			ObjectIdentifier cipher_algo_oid = (ObjectIdentifier)DigitalEnvelope.ALGORITHM_OIDS.get(spec.getAlgorithm());
			Asn1Object cerparams;
			try {
				cerparams = buildCipherParams(spec, cipher_algo_oid);
			} catch (Exception e) {
				throw new CryptoException("850623", "产生数字信封数据失败", e);
			}

			cont.getRawOutputStream().write(cerparams.getEncoded());
			
			// Ciphertext is written into this octet writer inside cont.
			OctetStringStreamWriter obep = new OctetStringStreamWriter(cont.getRawOutputStream(), 0, false);
			
            // Both branches build the same CipherOutputStream; only the wrapper class differs.
            if (this.provider instanceof SoftwareCryptoDevice) {
	            javax.crypto.CipherOutputStream eci = null;
	            if (this.ivLength != 0) {
	                eci = new javax.crypto.CipherOutputStream(obep.getOctetOutputStream(new byte[this.ivLength]), bulkCipher);
	            }
	            else {
	                eci = new javax.crypto.CipherOutputStream(obep.getOctetOutputStream(), bulkCipher);
	            }
	            
	            return new CipherEnvelopeStream(eci, dig, exa, cont);
            }
            else {
	            OutputStream eci = null;
	            if (this.ivLength != 0) {
	                eci = new javax.crypto.CipherOutputStream(obep.getOctetOutputStream(new byte[this.ivLength]), bulkCipher);
	            }
	            else {
	                eci = new javax.crypto.CipherOutputStream(obep.getOctetOutputStream(), bulkCipher);
	            }
	            
	            return new PlainEnvelopeStream(eci, dig, exa, cont);
            }
		}
        catch (Exception ex) {
        	throw new CryptoException("850623", "产生数字信封数据失败", ex);
        }
	}
	   /**
	    * 设置BER编码方式
     * @param berEncoding可以取值为true,flase
     */
    public void setBerEncoding(boolean berEncoding) {
        // Chooses how the recipient set is encoded; set it before open.
        this.berEncoding = berEncoding;
    }

    public void setIvLength(int ivLength) {
        // Set this before open; it only changes the call made on the octet writer.
        this.ivLength = ivLength;
    }

	/**
	 * Forwards all writes to the cipher stream. On close, the cipher stream's close finishes the
	 * final block, then cont, exa and dig are closed innermost first so each structure is
	 * completed before its parent.
	 */
	private class CipherEnvelopeStream extends OutputStream {
		  
		  private CipherOutputStream cipherStream;
		  private SequenceStreamWriter dig;
		  private SequenceStreamWriter exa;
		  private SequenceStreamWriter cont;
		  
		  public CipherEnvelopeStream(
		    CipherOutputStream a,
		    SequenceStreamWriter dig,
		    SequenceStreamWriter exa,
		    SequenceStreamWriter cont
		  ) {
		  	this.cipherStream = a;
		    this.dig = dig;
		    this.exa = exa;
		    this.cont = cont;
		  }

		  public void close() throws IOException {
		  	cipherStream.close();
		    
		    cont.close();
		    exa.close();
		    dig.close();
		  }
		  
		  public void write(int b) throws IOException {
		  	cipherStream.write(b);
		  }
		  
		  public void write(byte[] p, int off, int length) throws IOException {
		  	cipherStream.write(p, off, length);
		  }
		  
		  public void write(byte[] p) throws IOException {
		  	cipherStream.write(p);
		  }
		}
	
	/**
	 * Same forwarding and close order as CipherEnvelopeStream, but it holds the cipher stream as a
	 * plain OutputStream.
	 */
	private class PlainEnvelopeStream extends OutputStream {
		  
		  private OutputStream stream;
		  private SequenceStreamWriter dig;
		  private SequenceStreamWriter exa;
		  private SequenceStreamWriter cont;
		  
		  public PlainEnvelopeStream(
		    OutputStream a,
		    SequenceStreamWriter dig,
		    SequenceStreamWriter exa,
		    SequenceStreamWriter cont
		  ) {
		  	this.stream = a;
		    this.dig = dig;
		    this.exa = exa;
		    this.cont = cont;
		  }

		  public void close() throws IOException {
		  	stream.close();
		    
		    cont.close();
		    exa.close();
		    dig.close();
		  }
		  
		  public void write(int b) throws IOException {
		  	stream.write(b);
		  }
		  
		  public void write(byte[] p, int off, int length) throws IOException {
		  	stream.write(p, off, length);
		  }
		  
		  public void write(byte[] p) throws IOException {
		  	stream.write(p);
		  }
		}
}
