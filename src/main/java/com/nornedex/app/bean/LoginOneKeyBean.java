/*
 * Plain mutable bean holding the outcome of a one-key login request: a result code, message,
 * request code and id, a vendor name and raw failure data. It has no logic beyond getters and
 * setters.
 */
package com.nornedex.app.bean;

public class LoginOneKeyBean {
    /**
     * Failure details are held as one unparsed string; no method here splits or decodes it.
     */
    private String carrierFailedResultData;
    private int code;
    private String msg;
    private int requestCode;
    private String requestId;
    private String vendorName;

    public String getCarrierFailedResultData() {
        return this.carrierFailedResultData;
    }

    public int getCode() {
        return this.code;
    }

    public String getMsg() {
        return this.msg;
    }

    public int getRequestCode() {
        return this.requestCode;
    }

    public String getRequestId() {
        return this.requestId;
    }

    public String getVendorName() {
        return this.vendorName;
    }

    public void setCarrierFailedResultData(String carrierFailedResultData) {
        this.carrierFailedResultData = carrierFailedResultData;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }
}
