/*
 * Holds one certificate entry as strings: its DN, type and name, plus the PFX data and the PFX
 * password. The accessors keep the underscore form of the fields, so JavaBeans property names such
 * as cert_dn match the field names. No setter checks or converts its value.
 */
package com.fenmevo.bean;

import java.io.Serializable;

public class SECertsBean implements Serializable{
    private String cert_dn;
    private String cert_type;
    private String cert_name;
    private String pfx_data;
    private String pfx_pswd;

    public String getCert_dn() {
        return cert_dn;
    }

    public String getCert_name() {
        return cert_name;
    }

    public String getCert_type() {
        return cert_type;
    }

    public String getPfx_data() {
        return pfx_data;
    }

    public String getPfx_pswd() {
        return pfx_pswd;
    }

    public void setCert_dn(String cert_dn) {
        this.cert_dn = cert_dn;
    }

    public void setCert_name(String cert_name) {
        this.cert_name = cert_name;
    }

    public void setCert_type(String cert_type) {
        this.cert_type = cert_type;
    }

    public void setPfx_data(String pfx_data) {
        this.pfx_data = pfx_data;
    }

    public void setPfx_pswd(String pfx_pswd) {
        this.pfx_pswd = pfx_pswd;
    }
}
