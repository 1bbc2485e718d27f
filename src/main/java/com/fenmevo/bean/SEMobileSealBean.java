/*
 * Describes a seal to be created or registered. It holds the seal's code, name, pixel size, image
 * format and type, the operator and associated party, the seal data with its make time, the
 * organisation ids, and the certificate it binds to together with the signing mode. Numeric
 * options are ints and text values are Strings, and the accessors are plain, with no validation.
 * Fields use underscore names while nearly all accessors use camel case. As a result, JavaBeans
 * property names such as sealCode and associaterId differ from field names such as seal_code and
 * associater_id, so tools that read fields and tools that read properties see different keys.
 */
package com.fenmevo.bean;

import java.io.Serializable;

public class SEMobileSealBean implements Serializable{
    private String seal_code;   //  印章编号
    private String seal_name;   //  印章名称
    /**
     * Every int field starts at 0 when the bean is built. None of the defaults named in the
     * comments, such as 4 for seal_format or 1 for associater_type, is assigned in this class, so
     * an unset field reads as 0.
     */
    private int seal_width;   //  印章像素宽度
    private int seal_height;   //  印章像素高度
    private String seal_img_suffix;   //  印章图片格式，非必填，默认 jpeg
    private int seal_format;   //  默认4，生成印章图片的格式（ png=1,jpeg=2,gif=3,bmp=4）
    private String seal_type;   //  2外置签名印章 ( 默认2 )
    private String operator_name;   //  经办人姓名，可留空
    private int operator_cert_no_type;   //  1：中国居民身份证；Z：中华人民共和国港澳居住证；E:其他
    private String operator_cert_no;   //  证件号码
    private String associater_id;   //  印章关联组织或个人id，仅限 AIP_UID
    private int associater_type;   //  非必填 默认1 关联类型；1个人；2企业；; 3 机构
    private String associater_id_number;   //  关联方证件号码
    private String associater_name;   //  关联方名称
    private String seal_data;   //  印章数据，印章原文图片base64，与印章制作时间、印章编号放入SES证书扩展项。
    /**
     * Like certNature, signSealType and sealUserImg, these fields are camelCase, so their field
     * and property names agree.
     */
    private String orgName;   //  组织名称
    private String orgId;   //  组织唯一id，即组织代码
    private String seal_make_time;   //  印章创建时间
    private int seal_source;   //  印章来源，非必填 默认2 印章来源
    private String cert_id;   //  证书id
    private String cert_algm;   //  证书算法
    private int certNature;   //  证书类型 个人、企业 必填 1 个人证书 2 企业证书 3 设备证书
    private int signSealType;   //  签章方式 非必填 默认1 签章方式，1私钥在移动端，2证书在移动端，私钥在服务
    private int seal_img_create_way;   //  1系统生成 2手动创建 3 mdp定制，默认为3
    //  印章保护状态：1正常；2 用户强行上报的印章关键信息（如类型、名称、图片信息）与原关键信息不符，但类型、名称、图片格式等都符合标准
    //  默认1
    private int seal_state;
    /**
     * The array is stored and returned by reference. A caller that changes it after setSealUserImg
     * or getSealUserImg also changes this bean's image.
     */
    private byte[] sealUserImg;

    public String getAssociaterId() {
        return associater_id;
    }

    public String getAssociaterIdNumber() {
        return associater_id_number;
    }

    public String getAssociaterName() {
        return associater_name;
    }

    public int getAssociaterType() {
        return associater_type;
    }

    public String getCertAlgm() {
        return cert_algm;
    }

    public String getCertId() {
        return cert_id;
    }

    public int getCertNature() {
        return certNature;
    }

    public String getOperatorCertNo() {
        return operator_cert_no;
    }

    public int getOperatorCertNoType() {
        return operator_cert_no_type;
    }

    public String getOperatorName() {
        return operator_name;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getSealCode() {
        return seal_code;
    }

    public String getSealData() {
        return seal_data;
    }

    /**
     * Returns the raw int with no mapping to a file type. The unset value 0 matches none of the
     * formats listed on the field.
     */
    public int getSealFormat() {
        return seal_format;
    }

    public int getSealHeight() {
        return seal_height;
    }

    public int getSealImgCreateWay() {
        return seal_img_create_way;
    }

    public String getSealImgSuffix() {
        return seal_img_suffix;
    }

    public String getSealMakeTime() {
        return seal_make_time;
    }

    public String getSealName() {
        return seal_name;
    }

    public int getSealSource() {
        return seal_source;
    }

    /**
     * Reads 0 until set, not the state 1 named on the field.
     */
    public int getSealState() {
        return seal_state;
    }

    public String getSealType() {
        return seal_type;
    }

    public byte[] getSealUserImg() {
        return sealUserImg;
    }

    public int getSealWidth() {
        return seal_width;
    }

    /**
     * Returns 0 if never set, which is outside the 1 and 2 modes listed on the field.
     */
    public int getSignSealType() {
        return signSealType;
    }

    public void setAssociaterId(String associaterId) {
        associater_id = associaterId;
    }

    public void setAssociaterIdNumber(String associaterIdNumber) {
        associater_id_number = associaterIdNumber;
    }

    public void setAssociaterName(String associaterName) {
        associater_name = associaterName;
    }

    public void setAssociaterType(int associaterType) {
        associater_type = associaterType;
    }

    public void setCertAlgm(String certAlgm) {
        cert_algm = certAlgm;
    }

    public void setCertId(String certId) {
        cert_id = certId;
    }

    public void setCertNature(int certNature) {
        this.certNature = certNature;
    }

    public void setOperatorCertNo(String operatorCertNo) {
        operator_cert_no = operatorCertNo;
    }

    public void setOperatorCertNoType(int operatorCertNoType) {
        operator_cert_no_type = operatorCertNoType;
    }

    public void setOperatorName(String operatorName) {
        operator_name = operatorName;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setSealCode(String sealCode) {
        seal_code = sealCode;
    }

    /**
     * The seal picture must already be base64 text, because the bean neither encodes nor decodes
     * it.
     */
    public void setSealData(String sealData) {
        seal_data = sealData;
    }

    public void setSealFormat(int sealFormat) {
        seal_format = sealFormat;
    }

    public void setSealHeight(int sealHeight) {
        seal_height = sealHeight;
    }

    public void setSealImgCreateWay(int sealImgCreateWay) {
        seal_img_create_way = sealImgCreateWay;
    }

    public void setSealImgSuffix(String sealImgSuffix) {
        seal_img_suffix = sealImgSuffix;
    }

    public void setSealMakeTime(String sealMakeTime) {
        seal_make_time = sealMakeTime;
    }

    public void setSealName(String sealName) {
        seal_name = sealName;
    }

    public void setSealSource(int sealSource) {
        seal_source = sealSource;
    }

    public void setSealState(int sealState) {
        seal_state = sealState;
    }

    public void setSealType(String sealType) {
        seal_type = sealType;
    }

    public void setSealUserImg(byte[] sealUserImg) {
        this.sealUserImg = sealUserImg;
    }

    public void setSealWidth(int sealWidth) {
        seal_width = sealWidth;
    }

    public void setSignSealType(int signSealType) {
        this.signSealType = signSealType;
    }
}
