/*
 * Holds one record of a signing operation as plain strings: a business number, the operation type
 * and its outcome, the device, seal and certificate details, the file name and hash, the signing
 * time, the operator and remarks. Callers fill the record through setters and read it back through
 * getters. No field is checked, trimmed or converted. The no-argument constructor presets only the
 * signing component, so a new instance has that one field set and every other field null.
 */
package com.fenmevo.bean;

import java.io.Serializable;

/**
 * Implements Serializable without declaring serialVersionUID, so the JVM derives the id from the
 * class structure; adding, removing or renaming a field changes that id.
 */
public class AnySignLogBean implements Serializable {

    private String business_no; // 业务流水号
    private String operate_type; // 操作类型
    private String state; // 处理状态
    private String fail_reason; // 失败信息
    private String mobile_uuid; // 设备标识
    private String sign_component; // 签章组件
    private String seal_type; // 签章类型
    private String seal_id; // 签章id
    private String seal_name; // 签名名称
    /**
     * The certificate is kept as an opaque string; this bean neither parses it nor checks its
     * format.
     */
    private String cert; // 用户证书
    /**
     * The password is stored and returned unchanged as a plain string, and like every field it is
     * part of the serialized form.
     */
    private String pfx_passwd; // 证书密码
    private String file_name; // 文件名称
    /**
     * The hash is a plain string whose algorithm and encoding are chosen by whoever sets it;
     * nothing here recomputes it from the file.
     */
    private String file_hash; // 文件hash
    private String cert_serial_num; // 证书序列号
    private String cert_thumbprint; // 证书指纹
    /**
     * The time is kept as text, so this bean does no date parsing or time-zone handling; its
     * format is whatever the caller supplies.
     */
    private String sign_time; // 签章时间
    private String user_id; //操作人id
    private String remarks; //备注

    /**
     * Presets sign_component to "2" before any setter runs; a later call to setSign_component
     * replaces that value, and passing null clears it.
     */
    public AnySignLogBean() {
        this.sign_component = "2";
    }

    public String getBusiness_no() {
        return business_no;
    }

    public String getCert() {
        return cert;
    }

    public String getCert_serial_num() {
        return cert_serial_num;
    }

    public String getCert_thumbprint() {
        return cert_thumbprint;
    }

    public String getFail_reason() {
        return fail_reason;
    }

    public String getFile_hash() {
        return file_hash;
    }

    public String getFile_name() {
        return file_name;
    }

    public String getMobile_uuid() {
        return mobile_uuid;
    }

    public String getOperate_type() {
        return operate_type;
    }

    public String getPfx_passwd() {
        return pfx_passwd;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getSeal_id() {
        return seal_id;
    }

    public String getSeal_name() {
        return seal_name;
    }

    public String getSeal_type() {
        return seal_type;
    }

    public String getSign_component() {
        return sign_component;
    }

    public String getSign_time() {
        return sign_time;
    }

    public String getState() {
        return state;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setBusiness_no(String business_no) {
        this.business_no = business_no;
    }

    public void setCert(String cert) {
        this.cert = cert;
    }

    public void setCert_serial_num(String cert_serial_num) {
        this.cert_serial_num = cert_serial_num;
    }

    public void setCert_thumbprint(String cert_thumbprint) {
        this.cert_thumbprint = cert_thumbprint;
    }

    public void setFail_reason(String fail_reason) {
        this.fail_reason = fail_reason;
    }

    public void setFile_hash(String file_hash) {
        this.file_hash = file_hash;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public void setMobile_uuid(String mobile_uuid) {
        this.mobile_uuid = mobile_uuid;
    }

    public void setOperate_type(String operate_type) {
        this.operate_type = operate_type;
    }

    public void setPfx_passwd(String pfx_passwd) {
        this.pfx_passwd = pfx_passwd;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setSeal_id(String seal_id) {
        this.seal_id = seal_id;
    }

    public void setSeal_name(String seal_name) {
        this.seal_name = seal_name;
    }

    public void setSeal_type(String seal_type) {
        this.seal_type = seal_type;
    }

    public void setSign_component(String sign_component) {
        this.sign_component = sign_component;
    }

    public void setSign_time(String sign_time) {
        this.sign_time = sign_time;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
