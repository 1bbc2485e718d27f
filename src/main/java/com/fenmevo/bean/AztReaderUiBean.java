/*
 * Pairs one function's image value with its label text; both fields start null.
 */
package com.fenmevo.bean;

import java.io.Serializable;

public class AztReaderUiBean implements Serializable {

    /**
     * Declared as a boxed Integer, so an unset image is null rather than 0; unboxing it into an
     * int throws NullPointerException.
     */
    Integer functionImg;
    String functionTxt;

    public Integer getFunctionImg() {
        return functionImg;
    }

    public String getFunctionTxt() {
        return functionTxt;
    }

    public void setFunctionImg(Integer functionImg) {
        this.functionImg = functionImg;
    }

    public void setFunctionTxt(String functionTxt) {
        this.functionTxt = functionTxt;
    }
}
