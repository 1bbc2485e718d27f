/*
 * Wraps one DER certificate read from a key device. parse reads dates, issuer and serial with the
 * JDK X.509 CertificateFactory and the subject with BouncyCastle ASN.1 classes. It keeps the DER
 * bytes and their Base64 text. Each instance holds its owning DeviceManagerImpl, and sign forwards
 * to that manager's current driver with the stored DER bytes. unescapeJava and checkCharset are
 * standalone static helpers.
 */
package app.device.impl;

import android.content.Context;

import app.device.Certificate2;
import app.exception.DeviceException;
import org.bouncycastle.asn1.ASN1InputStream;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.x509.TBSCertificateStructure;
import org.bouncycastle.asn1.x509.X509CertificateStructure;
import signature.cert.CertUtils;
import signature.cert.SignTypes.PkcsMode;
import signature.cert.SignTypes.SignAlgorithm;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.Serializable;
import java.math.BigInteger;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Date;

public class X509CertificateImpl implements Certificate2, Serializable {

	private static final long serialVersionUID = 6309889756842190700L;

	/**
	 * DER bytes as given to parse; signing passes them to the driver.
	 */
	private byte[] derCode;

	private String subjectDN;

	private String issuerDN;

	private Date notBefore;

	private Date notAfter;

	private BigInteger serialNumber;

	private String certEncode;

	/**
	 * Back reference set by parse. sign reads the driver through it, so replacing a manager's
	 * driver changes where signing goes.
	 */
	private DeviceManagerImpl device;

	private X509CertificateImpl() {
		super();
	}

	/**
	 * Reads the subject through BouncyCastle's TBSCertificate, so its text follows BouncyCastle's
	 * name formatting, while the issuer uses the JDK principal's getName.
	 */
	private static String extractSubjectDN(byte[] certBytes)
			throws DeviceException {
		X509CertificateStructure certificate;
		TBSCertificateStructure tbsCert;
		ASN1InputStream in = null;
		try {
			ByteArrayInputStream bis = new ByteArrayInputStream(certBytes);
			in = new ASN1InputStream(bis);
			// Input whose top-level object is not a sequence throws ClassCastException here; parse
			// catches it and reports ERROR_CERT_PARSE.
			ASN1Sequence seq = (ASN1Sequence) in.readObject();
			certificate = new X509CertificateStructure(seq);
			tbsCert = certificate.getTBSCertificate();
			String subjectDN = tbsCert.getSubject().toString();
			in.close();

			return subjectDN;
		} catch (IOException e) {
			throw new DeviceException(DeviceException.ERROR_IO, ""
					+ e.getMessage(), e);
		}
	}

	/**
	 * Any failure, including input that is not X.509, is reported as ERROR_CERT_PARSE. The message
	 * is the cause's toString, and the cause itself is not chained.
	 */
	public static X509CertificateImpl parse(byte[] certBytes,
			DeviceManagerImpl device) throws DeviceException {
		try {
			ByteArrayInputStream bis = new ByteArrayInputStream(certBytes);
			CertificateFactory cf = CertificateFactory.getInstance("X.509");
			X509Certificate cert = (X509Certificate) cf
					.generateCertificate(bis);

			X509CertificateImpl certificate = new X509CertificateImpl();
			certificate.setDevice(device);
			certificate.setDerCode(certBytes);
			certificate.setNotAfter(cert.getNotAfter());
			certificate.setNotBefore(cert.getNotBefore());
			certificate.setSubjectDN(extractSubjectDN(certBytes));
			certificate.setIssuerDN(cert.getIssuerDN().getName());
			certificate.setSerialNumber(cert.getSerialNumber());
			// This Base64 text is what getCertEncode returns, and what the manager and the native
			// driver decode back to DER.
			String encodeCert = new String(org.bouncycastle.util.encoders.Base64.encode(certBytes));
			certificate.setCertEncode(encodeCert);

			return certificate;
		} catch (Exception e) {
			throw new DeviceException(DeviceException.ERROR_CERT_PARSE, ""
					+ e);
		}

	}

	public static void checkCharset(String funcName, String string, String from,
			String to) {
		try {
			String label = "" + funcName;
			new String(string.getBytes(from), to);
		} catch (Exception e) {
			String label = "" + funcName;
			e.getMessage();
		}
	}

	@Override
	public BigInteger getSerialNumber() {
		return serialNumber;
	}

	@Override
	public String getCertEncode() {
		return certEncode;
	}

	@Override
	public String getSubjectDN() {
		return subjectDN;
	}

	public byte[] getDerCode() {
		return derCode;
	}

	public DeviceManagerImpl getDevice() {
		return device;
	}

	public void setCertEncode(String certEncode) {
		this.certEncode = certEncode;
	}

	public void setDerCode(byte[] derCode) {
		this.derCode = derCode;
	}

	public void setDevice(DeviceManagerImpl device) {
		this.device = device;
	}

	public void setIssuerDN(String issuerDN) {
		this.issuerDN = issuerDN;
	}

	@Override
	public Date getNotAfter() {
		return notAfter;
	}

	@Override
	public Date getNotBefore() {
		return notBefore;
	}

	public void setNotAfter(Date notAfter) {
		this.notAfter = notAfter;
	}

	public void setNotBefore(Date notBefore) {
		this.notBefore = notBefore;
	}

	/**
	 * 用于原文签名
	 */
	private byte[] signRaw(String password, Context context, byte[] raw,
			SignAlgorithm algorithm, PkcsMode mode) throws DeviceException {
		try {
			return device.getDriver().signData(derCode, password, context, raw,
					CertUtils.getAlgorithmName(algorithm),
					CertUtils.pkcsModeCode(mode), null);
		} catch (DeviceException e) {
			throw e;
		} catch (Exception e) {
			throw new DeviceException(DeviceException.ERROR_IO, "", e);
		}
	}

	/**
	 * Undoes Java-style escapes: a backslash followed by u and four hex digits of either case, and
	 * the t, r, n and f escapes. Any other escaped character is kept as itself, so a doubled
	 * backslash gives one. A trailing backslash, or fewer than four digits after u, throws
	 * StringIndexOutOfBoundsException, and a non-hex digit throws IllegalArgumentException.
	 */
	public static String unescapeJava(String str) {
		int sz = str.length();
		StringBuffer out = new StringBuffer(sz);
		int i = 0;
		while (i < sz) {
			char ch = str.charAt(i++);
			if (ch == '\\') {
				char nextChar = str.charAt(i++);
				if (nextChar == 'u') {
					// four hex digits follow
					int value = 0;
					for (int j = 0; j < 4; j++) {
						char chHex = str.charAt(i++);
						switch (chHex) {
						case '0':
						case '1':
						case '2':
						case '3':
						case '4':
						case '5':
						case '6':
						case '7':
						case '8':
						case '9':
							// Each digit shifts the value one hex place. For 0041 the value goes
							// 0, 0, 4, then 4*16+1 = 65, which is appended as 'A'.
							value = (value << 4) + chHex - '0';
							break;
						case 'A':
						case 'B':
						case 'C':
						case 'D':
						case 'E':
						case 'F':
							value = (value << 4) + 10 + chHex - 'A';
							break;
						case 'a':
						case 'b':
						case 'c':
						case 'd':
						case 'e':
						case 'f':
							value = (value << 4) + 10 + chHex - 'a';
							break;
						default:
							throw new IllegalArgumentException("");
						}
					}
					out.append((char) value);
					continue;
				}

				if (nextChar == 't') {
					nextChar = '\t';
				} else if (nextChar == 'r') {
					nextChar = '\r';
				} else if (nextChar == 'n') {
					nextChar = '\n';
				} else if (nextChar == 'f') {
					nextChar = '\f';
				}
				out.append(nextChar);
				continue;
			}
			out.append(ch);
		}

		return out.toString();
	}

	@Override
	public byte[] sign(String password, Context context, byte[] raw,
			SignAlgorithm algorithm, PkcsMode mode) throws DeviceException {
		// An empty raw array passes this check and is handed to the driver.
		if (password == null || password.length() == 0 || context == null
				|| raw == null || raw.length < 0) {
			throw new DeviceException(DeviceException.ERROR_INVALID_PARAM, "");
		}
		return this.signRaw(password, context, raw, algorithm, mode);
	}

	@Override
	public String getIssuerDN() {
		return issuerDN;
	}

	public void setSerialNumber(BigInteger serialNumber) {
		this.serialNumber = serialNumber;
	}

	public void setSubjectDN(String subjectDN) {
		this.subjectDN = subjectDN;
	}

}
