/*
 * ResponseParser.parseOperationResult fills it: error gets the ERROR text or "error", and result
 * is set only when that text is "0".
 */
package org.melrodex.data.model;

/**
 * 操作结果
 */
public class OperationResult {

    private String error;
    private String result;


    public String getError() {
        return error;
    }


    public String getResult() {
        return result;
    }


    public void setError(String error) {
        this.error = error;
    }


    public void setResult(String result) {
        this.result = result;
    }
}
