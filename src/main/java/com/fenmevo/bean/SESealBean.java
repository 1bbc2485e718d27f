/*
 * Bundles one seal with the material for signing with it. It holds the seal id, code, name, image
 * and data strings, the seal as a byte array, a personal photo, a uuid, pixel size and format, and
 * the certificate's DN, name, type, PFX data and PFX password. Each value passes through a plain
 * getter and setter with no checks. Only seal_type has an initial value, so a new bean reports "2"
 * from getSealType while its other fields read null or 0.
 */
package com.fenmevo.bean;

import java.io.Serializable;

public class SESealBean implements Serializable{
    /**
     * The array is kept and handed out by reference, so changing it after setSeal_bit or
     * getSeal_bit changes the bean's seal bytes.
     */
    private byte[] seal_bit;//印章的byte数组
    private String seal_id;
    private String seal_code;
    private String seal_img;
    private String seal_data;
    private String seal_name;
    private String cert_type;

    private String cert_dn;
    private String cert_name;
    private String pfx_data;


    /**
     * Not transient, so Java serialization writes the password together with the PFX data.
     */
    private String pfx_pswd;
    /*个人印章照片*/
    private String img_data;

    private String uuid;



    /**
     * Width, height and format are ints that start at 0, and nothing here checks them against the
     * image strings.
     */
    private int seal_width;
    private int seal_height;
    private int seal_format;

    private String seal_type = "2";//2外置签名印章

    public String getCert_dn() {
        return cert_dn;
    }

    public String getCert_name() {
        return cert_name;
    }

    public String getCert_type() {
        return cert_type;
    }

    public String getImg_data() {
        return img_data;
    }

    public String getPfx_data() {
        return pfx_data;
    }

    public String getPfx_pswd() {
        return pfx_pswd;
    }

    /**
     * This pair uses the camelCase name sealType while the other accessors keep underscores, so
     * the JavaBeans property is sealType, not seal_type.
     */
    public String getSealType() {
        return seal_type;
    }

    public byte[] getSeal_bit() {
        return seal_bit;
    }

    public String getSeal_code() {
        return seal_code;
    }

    public String getSeal_data() {
        return seal_data;
    }

    public int getSeal_format() {
        return seal_format;
    }

    public int getSeal_height() {
        return seal_height;
    }

    public String getSeal_id() {
        return seal_id;
    }

    public String getSeal_img() {
        return seal_img;
    }

    public String getSeal_name() {
        return seal_name;
    }

    public int getSeal_width() {
        return seal_width;
    }

    public String getUuid() {
        return uuid;
    }

    public void setCert_dn(String cert_dn) {
        this.cert_dn = cert_dn;
    }

    public void setCert_name(String cert_name) {
        this.cert_name = cert_name;
    }

    public void setCert_type(String cert_type) {
        this.cert_type = cert_type;
    }

    public void setImg_data(String img_data) {
        this.img_data = img_data;
    }

    public void setPfx_data(String pfx_data) {
        this.pfx_data = pfx_data;
    }

    public void setPfx_pswd(String pfx_pswd) {
        this.pfx_pswd = pfx_pswd;
    }

    public void setSealType(String sealType) {
        seal_type = sealType;
    }

    public void setSeal_bit(byte[] seal_bit) {
        this.seal_bit = seal_bit;
    }

    public void setSeal_code(String seal_code) {
        this.seal_code = seal_code;
    }

    public void setSeal_data(String seal_data) {
        this.seal_data = seal_data;
    }

    public void setSeal_format(int seal_format) {
        this.seal_format = seal_format;
    }

    public void setSeal_height(int seal_height) {
        this.seal_height = seal_height;
    }

    public void setSeal_id(String seal_id) {
        this.seal_id = seal_id;
    }

    public void setSeal_img(String seal_img) {
        this.seal_img = seal_img;
    }

    public void setSeal_name(String seal_name) {
        this.seal_name = seal_name;
    }

    public void setSeal_width(int seal_width) {
        this.seal_width = seal_width;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
