/*
 * Holds certificate and device details as plain strings, with a getter and a setter for each
 * field. Every setter stores its argument unchanged and with no checks, so null is accepted and
 * kept.
 */
package app.sign;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or retyping a field changes that value, and copies serialized before the change then fail to
 * deserialize.
 */
public class CertInfo implements Serializable {
	private String certAlgm;
	private String certData;
	/**
	 * Both dates stay as text, and nothing here parses or compares them, so each keeps whatever
	 * format its setter received.
	 */
	private String certEndDate;
	private String createDate;

	private String mac;
	private String ip;

	private String deviceId;
	private String deviceName;

	private String osVersion;

	public void setIp(String ip) {
		this.ip = ip;
	}

	public void setMac(String mac) {
		this.mac = mac;
	}

	public void setOsVersion(String osVersion) {
		this.osVersion = osVersion;
	}
	public String getCertAlgm() {
		return certAlgm;
	}

	public String getCertData() {
		return certData;
	}

	public String getCertEndDate() {
		return certEndDate;
	}

	public String getCreateDate() {
		return createDate;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public String getDeviceName() {
		return deviceName;
	}

	public String getIp() {
		return ip;
	}

	public String getMac() {
		return mac;
	}

	public String getOsVersion() {
		return osVersion;
	}

	public void setCertAlgm(String certAlgm) {
		this.certAlgm = certAlgm;
	}

	public void setCertData(String certData) {
		this.certData = certData;
	}

	public void setCertEndDate(String certEndDate) {
		this.certEndDate = certEndDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public void setDeviceName(String deviceName) {
		this.deviceName = deviceName;
	}
}
