/*
 * Wraps the JDK KeyStore, CertificateFactory, Cipher and Signature APIs for PKCS#12 (PFX) bundles
 * held as byte arrays and X.509 certificates held as DER bytes. Readers open a PFX through
 * loadKeyStore or the same steps inline. They then use the given alias or, when it is null or
 * empty, the first alias the store lists. Signing and verifying both derive their algorithm name
 * through signatureAlgorithm. Several methods swallow exceptions and return null or false, while
 * the cipher and signature methods let them propagate.
 */
package org.melrodex.codec;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Date;
import java.util.Enumeration;

import javax.crypto.Cipher;

public class PfxCrypto {
	public PfxCrypto() {
	}

	/**
	 * Gives two uppercase hex digits per byte, masked with 255 so negatives are not sign-extended:
	 * byte -1 gives FF, byte 10 gives 0A, and an empty array gives an empty string.
	 */
	public static String toHexString(byte[] b) {
		String ret = "";
		for (int n = 0; n < b.length; n++) {
			String stmp = Integer.toHexString(b[n] & (255));
			// Integer.toHexString drops leading zeros, so single-digit values are padded to keep
			// each byte two characters wide.
			if (stmp.length() == 1) {
				ret += "0" + stmp;
			} else
				ret += stmp;
		}
		return ret.toUpperCase();
	}

	/**
	 * Big-endian: the loop fills from index 3 down, taking the low 8 bits each time, so 0x01020304
	 * gives {1, 2, 3, 4}. Four steps cover all 32 bits, so shifting a negative value changes
	 * nothing in the result.
	 */
	public static byte[] intToBytes(int num) {
		byte[] bytes = new byte[4];
		for (int n = 3; n > -1; n--) {
			bytes[n] = new Integer(num & 0xff).byteValue();
			num = num >> 8;
		}
		return bytes;
	}

	/**
	 * Builds a one-entry PKCS12 store in memory, with the password serving as the alias, the entry
	 * password and the store password, and serializes it. Any failure is printed and yields null.
	 */
	public static byte[] createPfx(String password, X509Certificate certificate, PrivateKey privateKey) {
		byte[] pfxBytes = null;
		try {
			KeyStore pfxKeyStore = KeyStore.getInstance("PKCS12");
			Certificate[] chain = new Certificate[1];
			chain[0] = certificate;
			// A KeyStore must be loaded before entries can be set; a null stream starts an empty
			// store.
			pfxKeyStore.load(null, password.toCharArray());
			pfxKeyStore.setKeyEntry(password, privateKey, password.toCharArray(), chain);
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			pfxKeyStore.store(bos, password.toCharArray());
			pfxBytes = bos.toByteArray();
			bos.close();
			pfxKeyStore.deleteEntry(password);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return pfxBytes;
	}

	/**
	 * Always reads the first alias the store lists. A null or blank password goes to both load and
	 * getKey as null. Any failure leaves the result null.
	 */
	public PrivateKey loadPrivateKey(byte[] pfxBytes, String password) {
		PrivateKey privateKey = null;
		try {
			KeyStore ks = KeyStore.getInstance("PKCS12");
			InputStream bis = new ByteArrayInputStream(pfxBytes);
			char[] keyPwd = null;
			if (password != null && !password.trim().equals("")) {
				keyPwd = password.toCharArray();
			}
			ks.load(bis, keyPwd);
			bis.close();
			Enumeration<String> enum_ = ks.aliases();
			String keyAlias = null;
			if (enum_.hasMoreElements()) {
				keyAlias = enum_.nextElement();
			}
			privateKey = (PrivateKey) ks.getKey(keyAlias, keyPwd);
			ks.getCertificate(keyAlias);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return privateKey;
	}

	/**
	 * getInstance gets the key's bare algorithm name, e.g. RSA, so the provider's default mode and
	 * padding apply; the other three cipher methods work the same way.
	 */
	public byte[] decryptWithPrivateKey(byte[] data, byte[] pfxBytes, String alias, String password) throws Exception {
		PrivateKey key = getPrivateKey(pfxBytes, alias, password);
		Cipher cipher = Cipher.getInstance(key.getAlgorithm());
		cipher.init(Cipher.DECRYPT_MODE, key);
		return cipher.doFinal(data);
	}

	public byte[] decryptWithPublicKey(byte[] data, byte[] cert) throws Exception {
		PublicKey key = getPublicKey2(cert);
		Cipher cipher = Cipher.getInstance(key.getAlgorithm());
		cipher.init(Cipher.DECRYPT_MODE, key);
		return cipher.doFinal(data);
	}

	public byte[] encryptWithPrivateKey(byte[] data, byte[] pfxBytes, String alias, String password) throws Exception {
		PrivateKey key = getPrivateKey(pfxBytes, alias, password);
		Cipher cipher = Cipher.getInstance(key.getAlgorithm());
		cipher.init(Cipher.ENCRYPT_MODE, key);
		return cipher.doFinal(data);
	}

	public byte[] encryptWithPublicKey(byte[] data, byte[] cert) throws Exception {
		PublicKey key = getPublicKey2(cert);
		Cipher cipher = Cipher.getInstance(key.getAlgorithm());
		cipher.init(Cipher.ENCRYPT_MODE, key);
		return cipher.doFinal(data);
	}

	/**
	 * Returns the serial number as a decimal string, or null if the bytes do not parse as a
	 * certificate.
	 */
	public String getSerialNumber2(byte[] cert) {
		String certSn = null;
		try {
			CertificateFactory cf = CertificateFactory.getInstance("X509");
			X509Certificate x509Cert = (X509Certificate) cf.generateCertificate(new ByteArrayInputStream(cert));
			certSn = x509Cert.getSerialNumber().toString();
		} catch (CertificateException e) {
		}
		return certSn;
	}

	public Certificate parseCertificate(byte[] cert) throws Exception {
		CertificateFactory factory = CertificateFactory.getInstance("X.509");
		InputStream bis = new ByteArrayInputStream(cert);
		Certificate c = factory.generateCertificate(bis);
		bis.close();
		return c;
	}

	public Certificate getCertificate(byte[] pfxBytes, String alias, String password) {
		Certificate cert = null;
		KeyStore ks = loadKeyStore(pfxBytes, password);
		if (ks == null) {
			return null;
		}
		try {
			String keyAlias = alias;
			if (keyAlias == null || keyAlias.length() == 0) {
				Enumeration<String> enum_ = ks.aliases();
				if (enum_.hasMoreElements()) {
					keyAlias = enum_.nextElement();
				}
			}
			cert = ks.getCertificate(keyAlias);
		} catch (KeyStoreException e) {
			e.printStackTrace();
		}
		return cert;
	}

	/**
	 * A null or blank password is loaded as a null char array. Any failure, such as a wrong
	 * password or malformed bytes, returns null instead of throwing, so callers test for null.
	 */
	public KeyStore loadKeyStore(byte[] pfxBytes, String password) {
		try {
			KeyStore ks = KeyStore.getInstance("PKCS12");
			InputStream bis = new ByteArrayInputStream(pfxBytes);
			char[] keyPwd = null;
			if (password != null && !password.trim().equals("")) {
				keyPwd = password.toCharArray();
			}
			ks.load(bis, keyPwd);
			bis.close();
			return ks;
		} catch (Exception ex) {
			return null;
		}
	}

	/**
	 * A store that fails to load gives null rather than an exception. getKey takes
	 * password.toCharArray(), so password must not be null here.
	 */
	public PrivateKey getPrivateKey(byte[] pfxBytes, String alias, String password) throws Exception {
		KeyStore ks = loadKeyStore(pfxBytes, password);
		if (ks == null) {
			return null;
		}
		String keyAlias = alias;
		if (keyAlias == null || keyAlias.length() == 0) {
			Enumeration<String> enum_ = ks.aliases();
			if (enum_.hasMoreElements()) {
				keyAlias = enum_.nextElement();
			}
		}
		PrivateKey priKeyValue = (PrivateKey) ks.getKey(keyAlias, password.toCharArray());
		return priKeyValue;
	}

	public PublicKey getPublicKey2(byte[] cert) throws Exception {
		Certificate c = parseCertificate(cert);
		return c.getPublicKey();
	}

	/**
	 * Returns the DER encoding of the chosen certificate, or null if the store cannot be loaded or
	 * any step throws.
	 */
	public byte[] getCertificateEncoded(byte[] pfxBytes, String alias, String password) {
		Certificate cert = null;
		KeyStore ks = loadKeyStore(pfxBytes, password);
		if (ks == null) {
			return null;
		}
		try {
			String keyAlias = alias;
			if (keyAlias == null || keyAlias.length() == 0) {
				Enumeration<String> enum_ = ks.aliases();
				if (enum_.hasMoreElements()) {
					keyAlias = enum_.nextElement();
				}
			}
			cert = ks.getCertificate(keyAlias);
			return cert.getEncoded();
		} catch (Exception ex) {
			return null;
		}
	}

	/**
	 * Writes the certificate's DER bytes to the path, replacing any existing file; errors are
	 * ignored.
	 */
	public void saveCertificate(String certStorePath, X509Certificate cert) {
		try {
			FileOutputStream fos = new FileOutputStream(new File(certStorePath));
			fos.write(cert.getEncoded());
			fos.close();
		} catch (Exception e) {
		}
	}

	/**
	 * The signature algorithm is the certificate's own signature algorithm when it fits the entry
	 * key's type, else its digest paired with the key's type, e.g. SHA256withRSA.
	 * verifySignature uses the same rule, so signer and verifier must use the same certificate.
	 */
	public byte[] signData(byte[] data, byte[] pfxBytes, String alias, String password) throws Exception {
		KeyStore keyStore = loadKeyStore(pfxBytes, password);
		String keyAlias = alias;
		if (keyAlias == null || keyAlias.length() == 0) {
			Enumeration<String> enumeration = keyStore.aliases();
			if (enumeration.hasMoreElements()) {
				keyAlias = enumeration.nextElement();
			}
		}
		X509Certificate cert = (X509Certificate) keyStore.getCertificateChain(keyAlias)[0];
		PrivateKey priKeyValue = (PrivateKey) keyStore.getKey(keyAlias, password.toCharArray());
		Signature sig = Signature.getInstance(signatureAlgorithm(cert, priKeyValue.getAlgorithm()));
		sig.initSign(priKeyValue);
		sig.update(data);
		return sig.sign();
	}

	public boolean verifySignature(byte[] data, byte[] signature, Certificate cert) throws Exception {
		X509Certificate x509Cert = (X509Certificate) cert;
		PublicKey pubKey = x509Cert.getPublicKey();
		Signature sig = Signature.getInstance(signatureAlgorithm(x509Cert, pubKey.getAlgorithm()));
		sig.initVerify(pubKey);
		sig.update(data);
		return sig.verify(signature);
	}

	/**
	 * Worked cases: sigAlg SHA256withRSA with an EC key gives keyPart ECDSA, and RSA does not
	 * start with ECDSA, so the result is SHA256withECDSA. With an RSA key the name comes back
	 * unchanged. A name without WITH is returned as is.
	 */
	private static String signatureAlgorithm(X509Certificate cert, String keyAlgorithm) {
		String sigAlg = cert.getSigAlgName();
		int i = sigAlg.toUpperCase().indexOf("WITH");
		if (i < 0) {
			return sigAlg;
		}
		// Java names EC keys EC but signature algorithms use ECDSA, so the key type is renamed
		// before comparing.
		String keyPart = "EC".equals(keyAlgorithm) ? "ECDSA" : keyAlgorithm;
		// A certificate signed with the entry key's own type keeps its algorithm, e.g. SM3withSM2.
		String certKeyPart = sigAlg.substring(i + 4).toUpperCase();
		if (certKeyPart.startsWith(keyPart.toUpperCase())
				|| ("ECDSA".equals(keyPart) && certKeyPart.startsWith("SM2"))) {
			return sigAlg;
		}
		return sigAlg.substring(0, i) + "with" + keyPart;
	}

	public boolean isCertificateValidNow(Certificate cert) {
		return isCertificateValidAt(new Date(), cert);
	}

	/**
	 * checkValidity throws when the date falls outside the certificate's validity window. That
	 * failure, and any other such as a null or non-X.509 certificate, gives false.
	 */
	public boolean isCertificateValidAt(Date date, Certificate cert) {
		boolean bValid = false;
		try {
			X509Certificate x509 = (X509Certificate) cert;
			x509.checkValidity(date);
			bValid = true;
		} catch (Exception e) {
		}
		return bValid;
	}

	public boolean isCertificateBytesValidAt(Date date, byte[] certBytes) {
		boolean bValid = false;
		try {
			Certificate cert = parseCertificate(certBytes);
			bValid = isCertificateValidAt(date, cert);
		} catch (Exception ex) {
		}
		return bValid;
	}

	/**
	 * A PFX that cannot be opened yields a null certificate, which makes isCertificateValidAt
	 * return false.
	 */
	public boolean isPfxValidAt(Date date, byte[] pfxBytes, String alias, String password) {
		boolean bValid = false;
		try {
			Certificate cert = getCertificate(pfxBytes, alias, password);
			bValid = isCertificateValidAt(date, cert);
		} catch (Exception ex) {
		}
		return bValid;
	}

	public boolean isPfxValidNow(byte[] pfxBytes, String alias, String password) {
		return isPfxValidAt(new Date(), pfxBytes, alias, password);
	}
}
