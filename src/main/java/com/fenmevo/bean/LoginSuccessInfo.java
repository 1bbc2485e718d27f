/*
 * Holds the account data for a logged-in user. It covers identity and contact fields, user type
 * and state codes, the joined office and its top-level office with their audit states, and counts
 * of contracts that may be signed or received. It also holds a token, a permission list and an
 * uploaded-contract flag. Every field is set through a setter and read through a getter with no
 * checks. Codes mix types: userType, state and authState are ints, while auditstate and the office
 * audit states are strings.
 */
package com.fenmevo.bean;

import java.io.Serializable;
import java.util.List;

public class LoginSuccessInfo implements Serializable {


    /**
     * Declared as java.lang.String, which is the same type the accessors expose as String.
     */
    private java.lang.String userId; // 用户标识Id

    private java.lang.String loginName; // 登录名

    /**
     * An int left unset stays 0, which matches none of the listed values; state and authState
     * behave the same way.
     */
    private int userType; // 用户类型 1企业用户 2 财务用户 3合同管理员

    private java.lang.String idCard; // 身份证号码

    private int state; // 状态 1正常 2锁定 3禁用

    private int authState; // 认证状态 1已认证 2未认证

    /**
     * Stored as a String, so its codes must be compared with equals, not ==.
     */
    private java.lang.String haveSignPwd;
    //是否有签名密码,0未设置，1已设置

    private java.lang.String email; // 电子邮箱

    private java.lang.String cellPhone; // 手机号

    private java.lang.String contactName; // 联系人姓名

    private java.lang.String address; // 详细地址

    /**
     * auditstate and authState both describe authentication, but they are separate fields set
     * independently, so nothing keeps them consistent.
     */
    private java.lang.String auditstate; // 认证状态 200认证成功 300未认证 100已被锁定

    private java.lang.String officeId; // 加入的企业标识Id

    private java.lang.String officeName; // 加入的企业名称

    private java.lang.String officeEmail; // 加入的企业邮箱

    private java.lang.String topOfficeId; // 加入的最上级企业标识Id

    private java.lang.String topOfficeName; // 加入的最上级企业名称

    /**
     * The accessors repeat this field name exactly as getTopOfficeEmali and setTopOfficeEmali.
     */
    private java.lang.String topOfficeEmali; // 加入的最上级企业邮箱

    private java.lang.String topOfficeAuditState; // 加入的最上级企业认证状态 0未认证 1已认证 2已被锁定 3 认证中

    private java.lang.String name; // 企业名称

    private java.lang.String contactPhone; // 企业联系电话

    private java.lang.String officeAuditState; // 当前公司状态

    /**
     * Holds a total as a string, so it must be parsed before any arithmetic is done on it.
     */
    private java.lang.String dataScope; // 可待签合同总数

    private java.lang.String isdealer; //是否为经销商

    /**
     * Both contract counts are ints that start at 0 and accept any value, including negative ones.
     */
    private int daiqianzhang; // 可合同签章数量

    private int daiqianshou; // 可合同签收数量

    /**
     * The token is stored as given; this bean tracks no expiry for it.
     */
    private String token;

    /**
     * Starts null. The getter returns the stored list itself, so changes made through it alter
     * this object.
     */
    private List<String> permissions;

    /**
     * A boxed Boolean: it is null until set, and unboxing it into a boolean then throws
     * NullPointerException.
     */
    private Boolean hasContract; //是否已上传合同

    /**
     * Leaves every reference field null and every int field 0.
     */
    public LoginSuccessInfo() {
    }

    public String getAddress() {
        return address;
    }

    public String getAuditstate() {
        return auditstate;
    }

    public int getAuthState() {
        return authState;
    }

    public String getCellPhone() {
        return cellPhone;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public int getDaiqianshou() {
        return daiqianshou;
    }

    public int getDaiqianzhang() {
        return daiqianzhang;
    }

    public String getDataScope() {
        return dataScope;
    }

    public String getEmail() {
        return email;
    }

    public Boolean getHasContract() {
        return hasContract;
    }

    public String getHaveSignPwd() {
        return haveSignPwd;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getIsdealer() {
        return isdealer;
    }

    public String getLoginName() {
        return loginName;
    }

    public String getName() {
        return name;
    }

    public String getOfficeAuditState() {
        return officeAuditState;
    }

    public String getOfficeEmail() {
        return officeEmail;
    }

    public String getOfficeId() {
        return officeId;
    }

    public String getOfficeName() {
        return officeName;
    }

    /**
     * The singular accessor name reads and writes the plural permissions field.
     */
    public List<String> getPermission() {
        return permissions;
    }

    public int getState() {
        return state;
    }

    public String getToken() {
        return token;
    }

    public String getTopOfficeAuditState() {
        return topOfficeAuditState;
    }

    public String getTopOfficeEmali() {
        return topOfficeEmali;
    }

    public String getTopOfficeId() {
        return topOfficeId;
    }

    public String getTopOfficeName() {
        return topOfficeName;
    }

    public String getUserId() {
        return userId;
    }

    public int getUserType() {
        return userType;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAuditstate(String auditstate) {
        this.auditstate = auditstate;
    }

    public void setAuthState(int authState) {
        this.authState = authState;
    }

    public void setCellPhone(String cellPhone) {
        this.cellPhone = cellPhone;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public void setDaiqianshou(int daiqianshou) {
        this.daiqianshou = daiqianshou;
    }

    public void setDaiqianzhang(int daiqianzhang) {
        this.daiqianzhang = daiqianzhang;
    }

    public void setDataScope(String dataScope) {
        this.dataScope = dataScope;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setHasContract(Boolean hasContract) {
        this.hasContract = hasContract;
    }

    public void setHaveSignPwd(String haveSignPwd) {
        this.haveSignPwd = haveSignPwd;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setIsdealer(String isdealer) {
        this.isdealer = isdealer;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOfficeAuditState(String officeAuditState) {
        this.officeAuditState = officeAuditState;
    }

    public void setOfficeEmail(String officeEmail) {
        this.officeEmail = officeEmail;
    }

    public void setOfficeId(String officeId) {
        this.officeId = officeId;
    }

    public void setOfficeName(String officeName) {
        this.officeName = officeName;
    }

    public void setPermission(List<String> permission) {
        this.permissions = permission;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTopOfficeAuditState(String topOfficeAuditState) {
        this.topOfficeAuditState = topOfficeAuditState;
    }

    public void setTopOfficeEmali(String topOfficeEmali) {
        this.topOfficeEmali = topOfficeEmali;
    }

    public void setTopOfficeId(String topOfficeId) {
        this.topOfficeId = topOfficeId;
    }

    public void setTopOfficeName(String topOfficeName) {
        this.topOfficeName = topOfficeName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }
}
