/*
 * Gathers the values needed to sign through a driver-based device. These are an application name
 * and PIN, a driver id, name, description and class name, device and container names, the
 * container's certificate type, an authorization code and a PlatformInfoData reference. Fields are
 * written only through setters and read through getters. Nothing is validated or derived, so each
 * caller must fill the fields its use needs before handing the object on.
 */
package com.fenmevo.bean;

import com.fenmevo.data.PlatformInfoData;

import java.io.Serializable;

public class DriverSignObject implements Serializable {


    private String appName; //应用企业
    /**
     * The PIN is stored and returned unchanged as a plain string.
     */
    private String appPIN; //应用pin
    private String driverId; //驱动id
    private String driverName;  //驱动名称
    private String driverDescribe; //驱动描述
    /**
     * The class name is held as text; this bean neither loads the class nor checks that it exists.
     */
    private String driverClazz; //驱动Class
    private String deviceName; // USBkey名称
    private String containerName; //容器名称
    /**
     * An int left unset defaults to 0, which is neither listed type, until setContainerCertType is
     * called.
     */
    private int containerCertType; //1.签名证书， 2: 加密证书
    /**
     * Null and empty strings are both stored as given; this bean does not check the code.
     */
    private String authCode; //企业授权码 无需认证可传空

    /**
     * Keeps a reference to the PlatformInfoData passed to the setter, so later changes to that
     * object are visible through the getter.
     */
    private PlatformInfoData platformInfoData;

    public String getAppName() {
        return this.appName;
    }

    public String getAppPIN() {
        return this.appPIN;
    }

    public String getAuthCode() {
        return this.authCode;
    }

    public int getContainerCertType() {
        return this.containerCertType;
    }

    public String getContainerName() {
        return this.containerName;
    }

    public String getDeviceName() {
        return this.deviceName;
    }

    public String getDriverClazz() {
        return this.driverClazz;
    }

    public String getDriverDescribe() {
        return this.driverDescribe;
    }

    public String getDriverId() {
        return this.driverId;
    }

    public String getDriverName() {
        return this.driverName;
    }

    public PlatformInfoData getPlatformInfoData() {
        return this.platformInfoData;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppPIN(String appPIN) {
        this.appPIN = appPIN;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public void setContainerCertType(int containerCertType) {
        this.containerCertType = containerCertType;
    }

    public void setContainerName(String containerName) {
        this.containerName = containerName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDriverClazz(String driverClazz) {
        this.driverClazz = driverClazz;
    }

    public void setDriverDescribe(String driverDescribe) {
        this.driverDescribe = driverDescribe;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setPlatformInfoData(PlatformInfoData platformInfoData) {
        this.platformInfoData = platformInfoData;
    }
}
