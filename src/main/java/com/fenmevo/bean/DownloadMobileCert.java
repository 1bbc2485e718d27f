/*
 * Describes one certificate to download: its serial number, algorithm code, associated id and
 * name, and usage code, all as strings. The accessors use camel case while the fields use
 * underscores; for example, getCertid reads cert_id.
 */
package com.fenmevo.bean;

import java.io.Serializable;

public class DownloadMobileCert implements Serializable {

    private String cert_id;//证书序列号
    /**
     * Codes are strings, so "1" must be compared with equals; any value is accepted, not only the
     * listed codes.
     */
    private String cert_algm; //算法 1 rsa，2 sm2
    private String associater_id; //证书关联id
    private String associater_name; //证书关联名称
    /**
     * The usage code is stored as a string and never checked against the listed values.
     */
    private String cert_type;//证书用途 1 代签服务证书，2 个人证书

    public String getAssociaterId() {
        return associater_id;
    }

    public String getAssociaterName() {
        return associater_name;
    }

    public String getCertAlgm() {
        return cert_algm;
    }

    public String getCertType() {
        return cert_type;
    }

    public String getCertid() {
        return cert_id;
    }

    public void setAssociaterId(String associaterId) {
        this.associater_id = associaterId;
    }

    public void setAssociaterName(String associaterName) {
        this.associater_name = associaterName;
    }

    public void setCertAlgm(String certAlgm) {
        this.cert_algm = certAlgm;
    }

    public void setCertType(String certType) {
        this.cert_type = certType;
    }

    public void setCertid(String certid) {
        this.cert_id = certid;
    }
}
