/*
 * Contract for a key device backend used by DeviceManagerImpl and X509CertificateImpl. Each
 * operation takes byte arrays, strings and an Android Context, and reports failure as
 * DeviceException. Certificates go in and come out as DER bytes, and signing and decryption take a
 * certificate together with its password.
 */
package app.device.impl;

import android.content.Context;

import app.exception.DeviceException;

import java.io.Serializable;
import java.util.List;

public interface KeyDriver extends Serializable {

	public abstract byte[] getVerifyImage();

	public abstract int getPasswordRetries(byte[] derCert) throws DeviceException;

	public abstract byte[] signData(byte[] derCert, String password,
			Context context, byte[] rawData, String algo, int pkcsMode,
			String savePKCSEncoding) throws DeviceException;

	public abstract byte[] createRsaKey(String password, Context context,
			int iLen) throws DeviceException;

	public abstract boolean isConnected() throws DeviceException;

	public abstract void changePassword(byte[] oldCert, String oldPass,
			String newPass, Context context) throws DeviceException;

	public abstract byte[] decryptEnvelope(byte[] derCert, String password,
			Context context, byte[] envelopData) throws DeviceException;

	public abstract void importX509Certificate(byte[] certificate,
			Context context) throws DeviceException;

	public abstract String getDeviceSerialNumber(Context context)
			throws DeviceException;

	/**
	 * NativeKeyDriver returns an empty list, rather than failing, when the device holds no
	 * certificate file.
	 */
	public abstract List<byte[]> listX509Certificates(Context context)
			throws DeviceException;

}
