package app.device;

import android.content.Context;

import app.exception.DeviceException;
import signature.cert.SignTypes.KeySize;

import java.io.Serializable;
import java.util.List;

public interface DeviceManager extends Serializable {

	/**
	 * to import a certificate into the key device
	 * 
	 * @param cert
	 *            BASE64 encoded certificate to be imported
	 * @throws DeviceException
	 */
	void importCertificate(String cert, Context context)
			throws DeviceException;

	/**
	 * to get the list of certificates on the key device
	 * 
	 * @return List of certificates
	 */
	List<Certificate2> getCertificates();

	/**
	 * to change certificate password on the key device
	 * 
	 * @param oldPassword
	 *            old password
	 * @param newPassword
	 *            new password
	 * @throws DeviceException
	 */
	void changeCertificatePassword(String oldPassword, String newPassword,
			Context context, Certificate2 certificate)
			throws DeviceException;

	/**
	 * to generate a new public and private key pair on the key device and
	 * build a CSR signed with the new private key
	 * 
	 * @param keySize
	 *            key size
	 * @return BASE64 encoded signed CSR
	 * @throws DeviceException
	 */
	String signMessage(KeySize keySize, String password, Context context)
			throws DeviceException;

	/**
	 * 删除设备上的证书.
	 * 
	 * @param certificate
	 * @throws DeviceException
	 */
	void deleteCertificate(Context context, Certificate2 certificate)
			throws DeviceException;

}
