/*
 * Holds the three strings needed to sign with a split key: the base64 certificate, the base64
 * private-key share and the algorithm name. The setters store values as given, and nothing here
 * decodes or checks the base64 text.
 */
package com.fenmevo.bean;

import java.io.Serializable;

public class MobileSignSomeBean implements Serializable {
    /**
     * 证书数据，为证书原文base64字符串
     */
    private String cerData;
    /**
     * 私钥分片，分片密钥的base64编码
     */
    private String privateHalf;
    /**
     * 证书算法
     */
    private String algorithm;

    public String getAlgorithm() {
        return algorithm;
    }

    public String getCerData() {
        return cerData;
    }

    public String getPrivateHalf() {
        return privateHalf;
    }

    public void setAlgorithm(String algorithm) {
        this.algorithm = algorithm;
    }

    public void setCerData(String cerData) {
        this.cerData = cerData;
    }

    public void setPrivateHalf(String privateHalf) {
        this.privateHalf = privateHalf;
    }
}
