/*
 * Groups a list of reader UI items with a count of how many to show, which starts at 5; the list
 * stays null until setUiBeans is called.
 */
package com.fenmevo.bean;

import java.io.Serializable;
import java.util.List;

public class AztReaderBeans implements Serializable {


    List<AztReaderUiBean> uiBeans;
    /**
     * The count is not compared with the list size, so a value larger than the list, or a negative
     * one, is stored as given.
     */
    int showNumber = 5; // 默认显示5个标签

    public int getShowNumber() {
        return showNumber;
    }

    public List<AztReaderUiBean> getUiBeans() {
        return uiBeans;
    }

    public void setShowNumber(int showNumber) {
        this.showNumber = showNumber;
    }

    public void setUiBeans(List<AztReaderUiBean> uiBeans) {
        this.uiBeans = uiBeans;
    }
}
