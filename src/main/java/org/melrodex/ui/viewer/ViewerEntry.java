package org.melrodex.ui.viewer;

/**
 * One signature of a batch validation reply from the viewer: signer, signing time, page, certificate subject and whether it verified.
 */
public class ViewerEntry {
    private String signer;
    private String signTime;
    private int page;
    private String certSubject;
    private boolean valid;

    public String getSigner() {
        return signer;
    }

    public void setSigner(String signer) {
        this.signer = signer;
    }

    public String getSignTime() {
        return signTime;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public String getCertSubject() {
        return certSubject;
    }

    public void setCertSubject(String certSubject) {
        this.certSubject = certSubject;
    }

    public boolean getValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }
}
