/*
 * Mirrors a certificate-and-seal result record. A status part (code, msg, sub_code, sub_msg) is
 * followed by certificate fields (id, CN, DN, algorithm, nature, type, base64 data), seal fields
 * (code, name, type, format, size and several image or data strings) and a key password. Every
 * field is a String, including seal width, height and format, and each one is set and read through
 * one plain accessor with no parsing or checks. Most accessor names keep the field's underscore
 * form, so their property names match the field names. The one exception is noted below.
 */
package com.fenmevo.bean;

import java.io.Serializable;

public class SEMobileCertBean implements Serializable {
    private String code;

    private String associater_id;
    private String cer_data;
    private String cert_algm;
    private String cert_cn;
    private String cert_dn;
    private String cert_id;
    private String cert_nature;
    private String cert_type;//1个人证书，2企业证书
    private String msg;
    private String seal_code;
    private String seal_data;
    private String seal_data_img;
    private String seal_format;
    /**
     * Width and height are text here, unlike the int fields of SEMobileSealBean, so any conversion
     * to int must handle null or non-numeric text.
     */
    private String seal_height;
    private String seal_img;
    private String seal_name;
    private String seal_type;//2外置签名印章
    private String seal_width;
    private String sub_code;
    private String sub_msg;
    /**
     * Not transient, so Java serialization writes it out with every other field.
     */
    private String keyPassword;

    public String getAssociater_id() {
        return associater_id;
    }

    public String getCer_data() {
        return cer_data;
    }

    /**
     * Unlike the other accessors, this pair is named getCertAlgm/setCertAlgm, so the JavaBeans
     * property is certAlgm while the field is cert_algm. A mapper that matches on property names
     * sees certAlgm, not cert_algm.
     */
    public String getCertAlgm() {
        return cert_algm;
    }

    public String getCert_cn() {
        return cert_cn;
    }

    public String getCert_dn() {
        return cert_dn;
    }

    public String getCert_id() {
        return cert_id;
    }

    public String getCert_nature() {
        return cert_nature;
    }

    public String getCert_type() {
        return cert_type;
    }

    public String getCode() {
        return code;
    }

    public String getKeyPassword() {
        return keyPassword;
    }

    public String getMsg() {
        return msg;
    }

    public String getSeal_code() {
        return seal_code;
    }

    public String getSeal_data() {
        return seal_data;
    }

    public String getSeal_data_img() {
        return seal_data_img;
    }

    public String getSeal_format() {
        return seal_format;
    }

    public String getSeal_height() {
        return seal_height;
    }

    public String getSeal_img() {
        return seal_img;
    }

    public String getSeal_name() {
        return seal_name;
    }

    public String getSeal_type() {
        return seal_type;
    }

    public String getSeal_width() {
        return seal_width;
    }

    public String getSub_code() {
        return sub_code;
    }

    public String getSub_msg() {
        return sub_msg;
    }

    public void setAssociater_id(String associater_id) {
        this.associater_id = associater_id;
    }

    public void setCer_data(String cer_data) {
        this.cer_data = cer_data;
    }

    /**
     * Pairs with getCertAlgm. Both must be renamed together for certAlgm to stay readable and
     * writable as one property.
     */
    public void setCertAlgm(String cert_algm) {
        this.cert_algm = cert_algm;
    }

    public void setCert_cn(String cert_cn) {
        this.cert_cn = cert_cn;
    }

    public void setCert_dn(String cert_dn) {
        this.cert_dn = cert_dn;
    }

    public void setCert_id(String cert_id) {
        this.cert_id = cert_id;
    }

    public void setCert_nature(String cert_nature) {
        this.cert_nature = cert_nature;
    }

    public void setCert_type(String cert_type) {
        this.cert_type = cert_type;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setKeyPassword(String keyPassword) {
        this.keyPassword = keyPassword;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSeal_code(String seal_code) {
        this.seal_code = seal_code;
    }

    public void setSeal_data(String seal_data) {
        this.seal_data = seal_data;
    }

    public void setSeal_data_img(String seal_data_img) {
        this.seal_data_img = seal_data_img;
    }

    public void setSeal_format(String seal_format) {
        this.seal_format = seal_format;
    }

    public void setSeal_height(String seal_height) {
        this.seal_height = seal_height;
    }

    public void setSeal_img(String seal_img) {
        this.seal_img = seal_img;
    }

    public void setSeal_name(String seal_name) {
        this.seal_name = seal_name;
    }

    public void setSeal_type(String seal_type) {
        this.seal_type = seal_type;
    }

    public void setSeal_width(String seal_width) {
        this.seal_width = seal_width;
    }

    public void setSub_code(String sub_code) {
        this.sub_code = sub_code;
    }

    public void setSub_msg(String sub_msg) {
        this.sub_msg = sub_msg;
    }
}
