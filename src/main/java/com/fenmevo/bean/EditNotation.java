/*
 * Configures annotation editing: a permission type that defaults to 2, an author string that tells
 * annotation content apart, image bytes shown when an annotation is not selected, and a mode that
 * defaults to 1. No constructor is declared, so these defaults hold until setters change them.
 */
package com.fenmevo.bean;

import java.io.Serializable;

public class EditNotation implements Serializable {

    private int annotPermissionsType = 2; // 涂鸦限制类型 默认等于2自定义类型
    private String annotAuthor;// 涂鸦权限标识名称,涂鸦内容的区分字段
    /**
     * The array reference passed to the setter is kept, not copied.
     */
    private byte[] annotImgData; // 未选中状态时显示的那张图
    /**
     * Values outside 1 to 3 are stored as given; nothing here rejects them.
     */
    private int annotType = 1; // 1 仅普通涂鸦 2 仅书签涂鸦 3 普通涂鸦与书签涂鸦同时进行

    public String getAnnotAuthor() {
        return annotAuthor;
    }

    public byte[] getAnnotImgData() {
        return annotImgData;
    }

    public int getAnnotPermissionsType() {
        return annotPermissionsType;
    }

    public int getAnnotType() {
        return annotType;
    }

    public void setAnnotAuthor(String annotAuthor) {
        this.annotAuthor = annotAuthor;
    }

    public void setAnnotImgData(byte[] annotImgData) {
        this.annotImgData = annotImgData;
    }

    public void setAnnotPermissionsType(int annotPermissionsType) {
        this.annotPermissionsType = annotPermissionsType;
    }

    public void setAnnotType(int annotType) {
        this.annotType = annotType;
    }
}
