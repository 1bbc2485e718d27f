/*
 * Adapts the JNI-backed NativeKeyDeviceDriver to KeyDriver and CertificateRemover. Most methods
 * forward their arguments to the native call and read back the JniResult. When its result code is
 * not zero, they throw a DeviceException whose code is that native result code; otherwise they
 * return the data, string or list the result carries. getVerifyImage, getPasswordRetries and
 * isConnected return the result's value without checking its code.
 */
package app.device.impl;

import android.content.Context;

import app.device.Certificate2;
import app.exception.DeviceException;
import cfca.mobile.keydevice.CertificateRemover;
import cfca.mobile.keydevice.JniResult;
import cfca.mobile.keydevice.NativeKeyDeviceDriver;

import java.util.ArrayList;
import java.util.List;

public class NativeKeyDriver implements KeyDriver, CertificateRemover {

	private static final long serialVersionUID = 1L;

	private int SUCCESS = 0;

	/**
	 * Native code meaning that no certificate file exists; listX509Certificates turns it into an
	 * empty list.
	 */
	private int FILE_ERR_NO_FILE = -40001;

	private NativeKeyDeviceDriver nativeKeyDeviceDriver;

	/**
	 * The driver name from the device list XML is handed unchanged to the native driver.
	 */
	public NativeKeyDriver(String driver) {
		nativeKeyDeviceDriver = new NativeKeyDeviceDriver(driver);
	}

	@Override
	public byte[] getVerifyImage() {
		return nativeKeyDeviceDriver.getVImage().getData();
	}

	@Override
	public int getPasswordRetries(byte[] derCert) throws DeviceException {
		JniResult jniresult = nativeKeyDeviceDriver
				.getPasswordCanRetries(derCert);
		return jniresult.getIntValue();
	}

	@Override
	public byte[] signData(byte[] derCert, String password, Context context,
			byte[] rawData, String algo, int pkcsMode,
			String saveEncodingFunction) throws DeviceException {
		JniResult jniresult = nativeKeyDeviceDriver.signMessage(derCert,
				password, context, rawData, algo, pkcsMode,
				saveEncodingFunction);
		// A failure becomes a DeviceException whose code is the number as text, with an empty
		// message. For example, result -40001 gives code "-40001".
		long resultCode = jniresult.getResultCode();
		if (resultCode != SUCCESS) {
			throw new DeviceException("" + resultCode, "");
		}
		return jniresult.getData();
	}

	@Override
	public byte[] createRsaKey(String password, Context context, int iLen)
			throws DeviceException {
		JniResult jniresult = nativeKeyDeviceDriver.createRSAKey(password,
				context, iLen);
		if (jniresult.getResultCode() != SUCCESS) {
			throw new DeviceException("" + jniresult.getResultCode(), "");
		}
		return jniresult.getData();
	}

	@Override
	public boolean isConnected() {
		return nativeKeyDeviceDriver.isConnected().getBoolValue();
	}

	@Override
	public void removeCertificate(Context context, Certificate2 certificate)
			throws DeviceException {
		// The certificate's cached Base64 text is decoded to DER before it is passed to the native
		// delete.
		JniResult jniresult = nativeKeyDeviceDriver.deleteCertificate(
				org.bouncycastle.util.encoders.Base64.decode(certificate.getCertEncode()), context);
		long resultCode = jniresult.getResultCode();
		if (resultCode != SUCCESS) {
			throw new DeviceException("" + resultCode, "");
		}
	}

	@Override
	public void changePassword(byte[] oldCert, String oldPass, String newPass,
			Context context) throws DeviceException {
		JniResult jniresult = nativeKeyDeviceDriver.changePassword(oldCert,
				oldPass, newPass, context);
		long resultCode = jniresult.getResultCode();
		if (resultCode != SUCCESS) {
			throw new DeviceException("" + resultCode, "");
		}
	}

	@Override
	public byte[] decryptEnvelope(byte[] derCert, String password,
			Context context, byte[] envelopData) throws DeviceException {
		JniResult jniresult = nativeKeyDeviceDriver.decryptEnvelopeData(
				derCert, password, context, envelopData);
		long resultCode = jniresult.getResultCode();
		if (resultCode != SUCCESS) {
			throw new DeviceException("" + resultCode, "");
		}
		return jniresult.getData();
	}

	@Override
	public void importX509Certificate(byte[] certificate, Context context)
			throws DeviceException {
		// Writes the Base64 form of the certificate to standard output before importing it.
		System.out.println("" + new String(org.bouncycastle.util.encoders.Base64.encode(certificate)));

		JniResult jniresult = nativeKeyDeviceDriver.importX509Certificate(
				certificate, context);
		long resultCode = jniresult.getResultCode();
		if (resultCode != SUCCESS) {
			throw new DeviceException("" + resultCode, "");
		}
	}

	@Override
	public String getDeviceSerialNumber(Context context) throws DeviceException {
		JniResult jniresult = nativeKeyDeviceDriver
				.getDeviceSerialNumber(context);
		long resultCode = jniresult.getResultCode();
		if (resultCode != SUCCESS) {
			throw new DeviceException("" + resultCode, "");
		}
		String serialNumber = jniresult.getStringValue();
		return serialNumber;
	}

	@Override
	public List<byte[]> listX509Certificates(Context context)
			throws DeviceException {
		List<byte[]> list = null;
		JniResult jniresult = nativeKeyDeviceDriver.getX509Certificates(context);
		// The long code is narrowed to int so it can be compared with the int constants. On
		// success the native list is returned as it is.
		int resultCode = (int) jniresult.getResultCode();
		if (resultCode == SUCCESS) {
			list = jniresult.getDataList();
		} else if (resultCode == FILE_ERR_NO_FILE) {
			// no certificate stored yet
			list = new ArrayList<byte[]>();
		} else {
			throw new DeviceException("" + resultCode, "");
		}
		return list;
	}

}
