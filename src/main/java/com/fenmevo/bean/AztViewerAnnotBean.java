/*
 * Names an annotation author and an annotation type. Both fields are public and also have getters
 * and setters, so either route can change them.
 */
package com.fenmevo.bean;

import java.io.Serializable;

public class AztViewerAnnotBean implements Serializable {

    public String   annotAuthor;
    /**
     * The only constructor always assigns annotType, so the initial value 2 is replaced on every
     * construction; a caller that wants 2 must pass it.
     */
    public int      annotType = 2; //自定义涂鸦类型,默认=2自定义类型

    public AztViewerAnnotBean(int annotType,String annotAuthor) {
        this.annotType = annotType;
        this.annotAuthor = annotAuthor;
    }

    public String getAnnotAuthor() {
        return annotAuthor;
    }

    public int getAnnotType() {
        return annotType;
    }

    public void setAnnotAuthor(String annotAuthor) {
        this.annotAuthor = annotAuthor;
    }

    public void setAnnotType(int annotType) {
        this.annotType = annotType;
    }
}
