/*
 * Carries the outcome of one operation as an int tag, a boolean result flag, a success text and an
 * error text. The single constructor sets all four, and setters can change them afterwards.
 */
package com.fenmevo.bean;

import java.io.Serializable;

public class AztBroadcaseResultBean implements Serializable {

    private int tag;
    private String erro;
    private String success;
    private boolean resultBool;

    /**
     * Takes the two strings in the order success, then erro, which differs from the field order;
     * swapping them still compiles. With no no-argument constructor, every instance must be given
     * all four values.
     */
    public AztBroadcaseResultBean(int tag, boolean resultBool, String success, String erro) {
        this.tag = tag;
        this.resultBool = resultBool;
        this.success = success;
        this.erro = erro;
    }

    public String getErro() {
        return erro;
    }

    public String getSuccess() {
        return success;
    }

    public int getTag() {
        return tag;
    }

    public boolean isResultBool() {
        return resultBool;
    }

    public void setErro(String erro) {
        this.erro = erro;
    }

    public void setResultBool(boolean resultBool) {
        this.resultBool = resultBool;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }
}
