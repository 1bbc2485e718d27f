/*
 * Wraps a list of service seals. Each nested MobileSealBean holds a seal id, a name, a state and a
 * certificate algorithm as strings. The no-argument constructor leaves the list null, while the
 * list constructor stores the list it is given.
 */
package com.fenmevo.bean;

import java.io.Serializable;
import java.util.List;

public class MobileSealBeanS implements Serializable {

    /**
     * The getter returns this same list reference, not a copy, so adding to the returned list
     * changes this object.
     */
    private List<MobileSealBean> mobileSealBeans ;


    public MobileSealBeanS() {

    }

    public List<MobileSealBean> getMobileSealBeans() {
        return mobileSealBeans;
    }

    public void setMobileSealBeans(List<MobileSealBean> mobileSealBeans) {
        this.mobileSealBeans = mobileSealBeans;
    }

    public MobileSealBeanS(List<MobileSealBean> mobileSealBeans) {
        this.mobileSealBeans = mobileSealBeans;
    }

    /**
     * Static, so it can be created without an outer instance, as the field in MobileInfoBean uses
     * it. It implements Serializable itself because a non-serializable list element would make
     * serializing the outer object fail with NotSerializableException.
     */
    public static class MobileSealBean implements Serializable {

        private String applyId; // 服务印章id

        private String sealName; //印章名称

        /**
         * The state is a free-form string; no set of allowed values is defined here.
         */
        private String state; //状态

        private String algorithm; //服务证书算法

        public String getAlgorithm() {
            return algorithm;
        }

        public String getApplyId() {
            return applyId;
        }

        public String getSealName() {
            return sealName;
        }

        public String getState() {
            return state;
        }

        public void setAlgorithm(String algorithm) {
            this.algorithm = algorithm;
        }

        public void setApplyId(String applyId) {
            this.applyId = applyId;
        }

        public void setSealName(String sealName) {
            this.sealName = sealName;
        }

        public void setState(String state) {
            this.state = state;
        }
    }
}
