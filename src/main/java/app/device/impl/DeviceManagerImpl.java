/*
 * Implements DeviceManager over one KeyDriver and keeps a cached list of the certificates stored
 * on that device. create and reloadCertificates fill the cache by asking the driver for DER
 * certificates. Each one is parsed into an X509CertificateImpl that points back at this manager,
 * so later signing goes through the same driver. importCertificate and deleteCertificate change
 * the device and then reload the cache. signMessage creates a new RSA key pair on the device and
 * returns a Base64 PKCS#10 request signed by it.
 */
package app.device.impl;

import android.content.Context;

import app.device.Certificate2;
import app.device.DeviceManager;
import app.exception.DeviceException;
import cfca.mobile.keydevice.CertificateRemover;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.pkcs.CertificationRequest;
import org.bouncycastle.asn1.pkcs.CertificationRequestInfo;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.asn1.x509.X509Name;
import signature.cert.CertUtils;
import signature.cert.SignTypes.KeySize;
import signature.cert.SignTypes.PkcsMode;
import signature.cert.SignTypes.SignAlgorithm;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DeviceManagerImpl implements DeviceManager, Serializable {

	private static final long serialVersionUID = -3537793758228766276L;

	private KeyDriver driver;

	private List<Certificate2> certificates;

	private int publicKeyLen_1024 = 1024;

	private int publicKeyLen_2048 = 2048;

	private DeviceManagerImpl() {
		super();
	}

	/**
	 * Works in four steps. It creates the key on the device and wraps the returned key as
	 * SubjectPublicKeyInfo. It encodes an unsigned CertificationRequestInfo and has the device
	 * sign that encoding with SHA1withRSA in PKCS#1 mode. Finally it encodes the request and
	 * Base64s it.
	 */
	private String buildSignature(KeySize keySize, String password,
			Context context) throws DeviceException {
		if (password == null || password.length() == 0 || context == null) {
			throw new DeviceException(DeviceException.ERROR_INVALID_PARAM, "");
		}
		try {
			// Any keySize other than RSA2048 falls back to 1024 bits with the 1024-bit prefix.
			int publicKeyLen = publicKeyLen_1024;
			byte[] emptyPublicKey = CertUtils.emptyPublicKey;
			if (keySize == KeySize.RSA2048) {
				publicKeyLen = publicKeyLen_2048;
				emptyPublicKey = CertUtils.emptySignature;
			}
			byte[] publicKey = driver.createRsaKey(password, context,
					publicKeyLen);

			// The CertUtils prefix goes before the driver's key bytes so that the joined array
			// parses as a SubjectPublicKeyInfo. For example, a 10-byte prefix and a 140-byte key
			// give 150 bytes, with the key starting at index 10.
			byte[] newPublicKey = new byte[emptyPublicKey.length
					+ publicKey.length];
			System.arraycopy(emptyPublicKey, 0, newPublicKey, 0,
					emptyPublicKey.length);
			System.arraycopy(publicKey, 0, newPublicKey,
					emptyPublicKey.length, publicKey.length);

			X509Name subject = new X509Name("");

			// 2. 组织 certificationRequestInfo
			AlgorithmIdentifier algorithm = new AlgorithmIdentifier(
					PKCSObjectIdentifiers.sha1WithRSAEncryption, null);
			SubjectPublicKeyInfo publicKeyInfo = SubjectPublicKeyInfo.getInstance(newPublicKey);
			CertificationRequestInfo certificationRequestInfo = new CertificationRequestInfo(
					subject, publicKeyInfo, null);
			byte[] dataBeforeSign = certificationRequestInfo
					.getEncoded();

			// 3. 签名
			SignAlgorithm signAlgorithm = SignAlgorithm.SHA1_RSA;
			// PKCS1\PKCS7
			PkcsMode mode = PkcsMode.SIGN_PKCS1;
			// The key bytes from createRsaKey go in the slot where other callers pass a DER
			// certificate. CertUtils turns the algorithm and mode into the driver's name string
			// and integer code.
			byte[] signature = driver.signData(publicKey, password, context,
					dataBeforeSign, CertUtils.getAlgorithmName(signAlgorithm),
					CertUtils.pkcsModeCode(mode), null);

			// 4. 组织 certificationCsr
			DERBitString sig = new DERBitString(signature);
			CertificationRequest certificationCsr = new CertificationRequest(
					certificationRequestInfo, algorithm, sig);
			byte[] encodeBeforeBase64 = certificationCsr.getEncoded();
			byte[] encodeAfterBase64 = org.bouncycastle.util.encoders.Base64.encode(encodeBeforeBase64);
			return new String(encodeAfterBase64);
		} catch (DeviceException e) {
			throw e;
		} catch (IOException e) {
			throw new DeviceException(DeviceException.ERROR_IO, "", e);
		}
	}

	/**
	 * Reads the device's certificates once, when the manager is created. A certificate that fails
	 * to parse throws ERROR_CERT_PARSE, and then no manager is returned.
	 */
	public static DeviceManagerImpl create(KeyDriver driver,
			int deviceIType, String deviceName, Context context)
			throws DeviceException {
		DeviceManagerImpl deviceManager = new DeviceManagerImpl();
		deviceManager.setDriver(driver);

		List<byte[]> list = driver.listX509Certificates(context);
		List<Certificate2> certList = new ArrayList<Certificate2>();
		if (list != null && list.size() > 0) {
			for (byte[] value : list) {
				X509CertificateImpl certificate = X509CertificateImpl.parse(
						value, deviceManager);
				certList.add(certificate);
			}
		}
		deviceManager.setCertificates(certList);

		return deviceManager;
	}

	/**
	 * Assigns a new list instead of changing the old one, so a list obtained earlier from
	 * getCertificates keeps its former contents.
	 */
	private void reloadCertificates(Context context) throws DeviceException {
		List<byte[]> list = driver.listX509Certificates(context);
		List<Certificate2> certList = new ArrayList<Certificate2>();
		if (list != null && list.size() > 0) {
			for (byte[] value : list) {
				X509CertificateImpl certificate = X509CertificateImpl.parse(
						value, this);
				certList.add(certificate);
			}
		}
		setCertificates(certList);
	}

	@Override
	public void importCertificate(String cert, Context context)
			throws DeviceException {
		// The Base64 text must have a length that is a multiple of 4. For example, 1000 characters
		// go on to decoding, while 1001 are rejected at once.
		if (cert == null || cert.length() == 0 || context == null
				|| cert.length() % 4 != 0) {
			throw new DeviceException(DeviceException.ERROR_INVALID_PARAM, "");
		}
		byte[] bCert;
		try {
			bCert = org.bouncycastle.util.encoders.Base64.decode(cert);
		} catch (Exception e) {
			throw new DeviceException(DeviceException.ERROR_INVALID_PARAM, "");
		}
		// The cache is reloaded only after the driver import succeeds; a driver exception leaves
		// the old list in place.
		driver.importX509Certificate(bCert, context);
		reloadCertificates(context);
	}

	@Override
	public List<Certificate2> getCertificates() {
		return certificates;
	}

	@Override
	public void changeCertificatePassword(String oldPassword,
			String newPassword, Context context, Certificate2 certificate)
			throws DeviceException {
		if (oldPassword == null || oldPassword.length() == 0
				|| newPassword == null || newPassword.length() == 0
				|| context == null) {
			throw new DeviceException(DeviceException.ERROR_INVALID_PARAM, "");
		}
		// Requires at least one cached certificate, but does not look up the given certificate in
		// that list.
		if (certificates == null || certificates.size() == 0) {
			throw new DeviceException(DeviceException.ERROR_CERT_PARSE, "");
		}

		if (oldPassword == null || oldPassword.length() == 0
				|| newPassword == null || newPassword.length() == 0) {
			throw new DeviceException(DeviceException.ERROR_INVALID_PARAM, "");
		}

		System.out.println("" + certificate.getCertEncode());
		// The cached Base64 form is decoded back to DER because the driver takes the certificate
		// as DER bytes.
		driver.changePassword(org.bouncycastle.util.encoders.Base64.decode(certificate.getCertEncode()),
				oldPassword, newPassword, context);
	}

	@Override
	public String signMessage(KeySize keySize, String password, Context context)
			throws DeviceException {
		if (password == null || password.length() == 0 || context == null) {
			throw new DeviceException(DeviceException.ERROR_INVALID_PARAM, "");
		}

		try {
			return buildSignature(keySize, password, context);
		} catch (DeviceException e) {
			throw e;
		}
	}

	public KeyDriver getDriver() {
		return driver;
	}

	public void setCertificates(List<Certificate2> certificates) {
		this.certificates = certificates;
	}

	public void setDriver(KeyDriver driver) {
		this.driver = driver;
	}

	@Override
	public void deleteCertificate(Context context, Certificate2 certificate)
			throws DeviceException {
		// Removal goes through the CertificateRemover interface, so the driver must also implement
		// it, as NativeKeyDriver does. The cache is reloaded afterwards.
		if (context == null || certificate == null)
			throw new DeviceException(DeviceException.ERROR_INVALID_PARAM, "");

		((CertificateRemover) driver).removeCertificate(context, certificate);

		reloadCertificates(context);
	}

}
