/*
 * Pairs an int type code with a MobileSealBeanS.MobileSealBean and a MobileSealSignBean, each
 * settable on its own. A new bean has type 0, the first case listed on the field, and both
 * references are null.
 */
package com.fenmevo.bean;

public class YqtMobileSealBean {
    /*0本机制章   1移动端制章  2已创建印章*/
    private int type;
    private MobileSealBeanS.MobileSealBean mobileSealBean;
    private MobileSealSignBean sealSignBean;

    public MobileSealBeanS.MobileSealBean getMobileSealBean() {
        return mobileSealBean;
    }

    public MobileSealSignBean getSealSignBean() {
        return sealSignBean;
    }

    public int getType() {
        return type;
    }

    public void setMobileSealBean(MobileSealBeanS.MobileSealBean mobileSealBean) {
        this.mobileSealBean = mobileSealBean;
    }

    public void setSealSignBean(MobileSealSignBean sealSignBean) {
        this.sealSignBean = sealSignBean;
    }

    public void setType(int type) {
        this.type = type;
    }
}
