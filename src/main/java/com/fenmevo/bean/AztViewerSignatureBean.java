/*
 * Collects the settings for placing one signature: service access values, signer and certificate
 * data, sign type, seal source and image, and a placement. The placement is a position type plus a
 * position string, resolved into page and x, y coordinates. The constructor trims several strings
 * and then normalises the placement. For type 3 it parses "page&x&y"; for type 2 it rejects an
 * empty string; an unusable value in either case lowers the type to 1. After construction, setters
 * write fields directly with no trimming or parsing.
 */
package com.fenmevo.bean;

import java.io.Serializable;
import java.util.regex.Pattern;

public class AztViewerSignatureBean implements Serializable {

    private String signer = ""; // -- 签署人信息
    private int limitHeight = 150; // --热区高度
    /**
     * page, x and y stay 0 unless a type 3 position string is parsed successfully in the
     * constructor.
     */
    private int page = 0; // 坐标第几页
    private int x = 0; // -- x定位坐标
    private int y = 0; // -- y定位坐标
    /**
     * The constructor never sets signWay, so it stays 0 until setSignWay is called.
     */
    private int signWay = 0; // -- 0=签署pdf 1=签署xml
    private int sealType; // --// 印章类型 0本地图片，1服务端印章
    private byte[] sealImg; // --印章数据byte格式 当sealtype为0时生效！
    private int positionType; // --定位方式，3=页码&x&y坐标
    private String positionStr; // --关键字 or 页码&x&y 字符串
    private int signType;
    private String certData;
    private String certPassword;
    private String license;
    private String userType;
    private String useId;
    private String appid;
    private String serviceUrl;


    public AztViewerSignatureBean(String appId, String license, String serviceUrl, String useId,
                                  String userType, String signer, String certData, String certPassword,
                                  int signType, int positionType, String positionStr,int limitHeight,
                                  int sealType, byte[] sealImg) {
        // appId, license, serviceUrl and useId must be non-null because trim() is called on each.
        // userType, signer, certData and certPassword are stored as given, without trimming.
        this.appid = appId.trim();
        this.license = license.trim();
        this.serviceUrl = serviceUrl.trim();
        this.useId = useId.trim();
        this.userType = userType;
        this.signer = signer;
        this.certData = certData;
        this.certPassword = certPassword;
        this.signType = signType;
        this.positionType = positionType;
        // The position string is trimmed before parsing, so "  2&100&300 " is handled the same as
        // "2&100&300"; it must be non-null.
        this.positionStr = positionStr.trim();
        this.limitHeight = limitHeight;
        // Example: "2&100&300" splits into three parts, giving page 2, x 100 and y 300. "2&0&300"
        // has an x part of "0", so the type becomes 1 and page, x and y stay 0.
        if (this.positionType == 3) {
            Pattern p = Pattern.compile("&");
            // Pattern.split drops trailing empty strings, so "2&100&" yields two parts and the
            // type falls back to 1. A part that is not an integer makes Integer.parseInt throw
            // NumberFormatException out of the constructor.
            String[] parts = p.split(this.positionStr);
            if (parts.length != 3) {
                this.positionType = 1;
            } else {
                // Only the x part is compared with "0". A y of "0" is accepted, so "1&50&0" gives
                // page 1, x 50 and y 0. An x of "00" is not equal to "0" and is parsed as 0.
                if (parts[1].equals("0")) {
                    this.positionType = 1;
                } else {
                    this.page = Integer.parseInt(parts[0]);
                    this.x = Integer.parseInt(parts[1]);
                    this.y = Integer.parseInt(parts[2]);
                }
            }
        } else if(this.positionType == 2){
            // An empty position string, including one that was only spaces before trimming, lowers
            // type 2 to 1. Any other position type is kept unchanged.
            if (this.positionStr.equals("") || this.positionStr == null) {
                this.positionType = 1;
            }
        }
        this.sealType = sealType;
        // The seal image array reference is stored as passed, not copied.
        this.sealImg = sealImg;
    }

    public String getAppid() {
        return appid;
    }

    public String getCertData() {
        return certData;
    }

    public String getCertPassword() {
        return certPassword;
    }

    public String getLicense() {
        return license;
    }

    public int getLimitHeight() {
        return limitHeight;
    }

    public int getPage() {
        return page;
    }

    public String getPositionStr() {
        return positionStr;
    }

    public int getPositionType() {
        return positionType;
    }

    public byte[] getSealImg() {
        return sealImg;
    }

    public int getSealType() {
        return sealType;
    }

    public String getServiceUrl() {
        return serviceUrl;
    }

    public int getSignType() {
        return signType;
    }

    public int getSignWay() {
        return signWay;
    }

    public String getSigner() {
        return signer;
    }

    public String getUseId() {
        return useId;
    }

    public String getUserType() {
        return userType;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setCertData(String certData) {
        this.certData = certData;
    }

    public void setCertPassword(String certPassword) {
        this.certPassword = certPassword;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public void setLimitHeight(int limitHeight) {
        this.limitHeight = limitHeight;
    }

    public void setPage(int page) {
        this.page = page;
    }

    /**
     * Does not re-parse the string, so page, x, y and positionType keep their constructor values;
     * update those with their own setters as well.
     */
    public void setPositionStr(String positionStr) {
        this.positionStr = positionStr;
    }

    public void setPositionType(int positionType) {
        this.positionType = positionType;
    }

    public void setSealImg(byte[] sealImg) {
        this.sealImg = sealImg;
    }

    public void setSealType(int sealType) {
        this.sealType = sealType;
    }

    public void setServiceUrl(String serviceUrl) {
        this.serviceUrl = serviceUrl;
    }

    public void setSignType(int signType) {
        this.signType = signType;
    }

    public void setSignWay(int signWay) {
        this.signWay = signWay;
    }

    public void setSigner(String signer) {
        this.signer = signer;
    }

    public void setUseId(String useId) {
        this.useId = useId;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }
}
