/*
 * Plain serializable holder of the scan-sign parameters; no setter checks its input.
 */
package com.fenmevo.bean;

import java.io.Serializable;

/**
 * 扫码参数：qrScanType 1 移动端 "<softsign>" 码，2 PC 端码（0 = 未设置）；account/password 为云签登录账号。
 */
public class SweepQrCodeBean implements Serializable {
    /**
     * An int field starts at 0, which the class comment calls unset, so a bean built without
     * setQrScanType matches neither code kind.
     */
    private int qrScanType;
    private String account;
    private String password;

    public int getQrScanType() {
        return qrScanType;
    }

    public void setQrScanType(int qrScanType) {
        this.qrScanType = qrScanType;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
