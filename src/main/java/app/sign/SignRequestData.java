/*
 * Carries the inputs of a signing request as one mutable Serializable bean. It holds user,
 * business and device identifiers, network details, signed and encrypted values with separate
 * length fields, raw content bytes, key fields, credentials, and integer codes for hash, sign,
 * certificate and encryption types. Every setter assigns its argument directly and every getter
 * returns the field as it is, with no validation and no update to any other field.
 */
package app.sign;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so any change to the field set alters the JVM-derived value and
 * breaks reading copies serialized earlier.
 */
public class SignRequestData implements Serializable {

	private String userId;
	private String businessId;
	private String deviceId;
	private String mac;
	private String deviceName;
	private String userName;
	private String idNumber;
	private String signedValue;
	/**
	 * setContent keeps the caller's array and getContent returns that same array, so a change
	 * either side makes to it later shows up in this object.
	 */
	private byte[] content;
	private String years;
	private String serviceUrl;
	private String userType;
	private String version;
	private String key1;
	private String key2;
	private String key3;
	private String revokeReason;
	/**
	 * No field is transient, so accessPwd and password are written into the serialized form
	 * together with every other field.
	 */
	private String accessPwd;
	private String accout;
	private String password;
	private String iv;
	private String ip;
	private String osVersion;
	private String encryptionValue;
	/**
	 * Each length field changes only through its own setter. setEncryptionValue, setSignedValue
	 * and setContent never touch encryptionValueLength, signedValueLength or contentLength, so
	 * callers must keep each length matching its value. For example, after setContent with a
	 * 256-byte array, setContentLength(256) is still needed.
	 */
	private int encryptionValueLength = 0;
	private int signedValueLength = 0;
	private int contentLength = 0;
	/**
	 * hashType and signType start at 0, while certAlgm and encryptType start at 400, so an
	 * instance whose setters were never called carries these values.
	 */
	private int hashType = 0;
	private int certAlgm = 400;
	//证书基本内容
	private String certBaseStr;
	private int signType = 0;

	//签名加密方法类型
	private int encryptType = 400;


	public void setIdNumber(String string) {
		idNumber = string;
	}
	
	public String getIv() {
		return iv;
	}

	public String getKey1() {
		return key1;
	}

	public void setIp(String string) {
		ip = string;
	}
	public void setIv(String string) {
		iv = string;
	}
	public void setKey1(String string) {
		key1 = string;
	}
	public String getKey2() {
		return key2;
	}

	public void setKey2(String string) {
		key2 = string;
	}
	public String getKey3() {
		return key3;
	}
	public void setKey3(String string) {
		key3 = string;
	}

	public String getMac() {
		return mac;
	}

	public void setMac(String string) {
		mac = string;
	}

	public String getOsVersion() {
		return osVersion;
	}

	public void setOsVersion(String string) {
		osVersion = string;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String string) {
		password = string;
	}

	public String getRevokeReason() {
		return revokeReason;
	}

	public void setRevokeReason(String string) {
		revokeReason = string;
	}


	public void setServiceUrl(String string) {
		serviceUrl = string;
	}

	public void setSignType(int i) {
		signType = i;
	}

	public String getServiceUrl() {
		return serviceUrl;
	}

	public int getSignType() {
		return signType;
	}


	public String getSignedValue() {
		return signedValue;
	}
	
	public int getSignedValueLength() {
		return signedValueLength;
	}

	public void setSignedValue(String string) {
		signedValue = string;
	}
	

	public void setSignedValueLength(int i) {
		signedValueLength = i;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String string) {
		userId = string;
	}

	public String getAccessPwd() {
		return accessPwd;
	}

	public void setUserName(String string) {
		userName = string;
	}

	public String getAccout() {
		return accout;
	}

	public void setUserType(String string) {
		userType = string;
	}

	public String getBusinessId() {
		return businessId;
	}

	public String getUserName() {
		return userName;
	}

	public void setVersion(String string) {
		version = string;
	}

	public int getCertAlgm() {
		return certAlgm;
	}

	public String getUserType() {
		return userType;
	}

	public void setYears(String string) {
		years = string;
	}
	public String getCertBaseStr() {
		return certBaseStr;
	}

	public byte[] getContent() {
		return content;
	}

	public String getVersion() {
		return version;
	}

	public int getContentLength() {
		return contentLength;
	}

	public String getYears() {
		return years;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public void setAccessPwd(String string) {
		accessPwd = string;
	}

	public String getDeviceName() {
		return deviceName;
	}

	public void setAccout(String string) {
		accout = string;
	}

	public void setBusinessId(String string) {
		businessId = string;
	}

	public int getEncryptType() {
		return encryptType;
	}

	public String getEncryptionValue() {
		return encryptionValue;
	}

	/**
	 * certAlgm is an int here, while CertInfo stores its certAlgm as a String, so moving a value
	 * between the two classes needs a conversion.
	 */
	public void setCertAlgm(int certAlgm0) {
		certAlgm = certAlgm0;
	}
	public void setCertBaseStr(String certBaseStr0) {
		certBaseStr = certBaseStr0;
	}

	public void setContent(byte[] content0) {
		content = content0;
	}

	public void setContentLength(int contentLength0) {
		contentLength = contentLength0;
	}

	public void setDeviceId(String string) {
		deviceId = string;
	}

	public int getEncryptionValueLength() {
		return encryptionValueLength;
	}

	public void setDeviceName(String string) {
		deviceName = string;
	}

	public int getHashType() {
		return hashType;
	}

	public void setEncryptType(int i) {
		encryptType = i;
	}

	public void setEncryptionValue(String string) {
		encryptionValue = string;
	}

	public String getIdNumber() {
		return idNumber;
	}

	public void setEncryptionValueLength(int i) {
		encryptionValueLength = i;
	}

	public void setHashType(int i) {
		hashType = i;
	}

	public String getIp() {
		return ip;
	}

}
