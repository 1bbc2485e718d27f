/*
 * Holds a document's signing information and status as two strings. Both start null, and the
 * accessors use the same upper-case names as the fields.
 */
package com.fenmevo.bean;

import java.io.Serializable;

public class BatchValidationBean implements Serializable {
    private String DOCSIGNINFO;
    private String DOCSTATUS;


    public String getDOCSIGNINFO() {
        return DOCSIGNINFO;
    }

    public String getDOCSTATUS() {
        return DOCSTATUS;
    }

    public void setDOCSIGNINFO(String DOCSIGNINFO) {
        this.DOCSIGNINFO = DOCSIGNINFO;
    }

    public void setDOCSTATUS(String DOCSTATUS) {
        this.DOCSTATUS = DOCSTATUS;
    }
}
