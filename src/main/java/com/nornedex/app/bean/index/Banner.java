/*
 * Holds one banner: image, target URL and a click listener name.
 */
package com.nornedex.app.bean.index;

public class Banner {
    private String img;
    /**
     * Only settable; no method here reads this String back.
     */
    private String onClickListener;
    private String toUrl;

    public String getImg() {
        return img;
    }

    public void setOnClickListener(String onClickListener) {
        this.onClickListener = onClickListener;
    }

    public String getToUrl() {
        return toUrl;
    }
}
