// Stand-in for Aliyun one-key login (not served): how the sign-in page looks. The page here shows the texts, the
// privacy links, the checkbox and the switch link; colours and sizes are accepted and kept.
package com.mobile.auth.gatewayauth;

import android.graphics.drawable.Drawable;

public class AuthUIConfig {
    String navText = "";
    boolean navHidden;
    String switchAccText = "切换到其他方式";
    boolean switchAccHidden;
    boolean privacyState;
    boolean checkboxHidden;
    String privacyOneName, privacyOneUrl, privacyTwoName, privacyTwoUrl;
    String vendorPrivacyPrefix = "《", vendorPrivacySuffix = "》";
    int navColor, navTextColor, numberColor, privacyBaseColor, privacyLinkColor;
    int numberSizeDp = 24;

    public static class Builder {
        private final AuthUIConfig c = new AuthUIConfig();

        public Builder setAppPrivacyOne(String name, String url) { c.privacyOneName = name; c.privacyOneUrl = url; return this; }

        public Builder setAppPrivacyTwo(String name, String url) { c.privacyTwoName = name; c.privacyTwoUrl = url; return this; }

        public Builder setAppPrivacyColor(int baseColor, int linkColor) { c.privacyBaseColor = baseColor; c.privacyLinkColor = linkColor; return this; }

        public Builder setNavHidden(boolean hidden) { c.navHidden = hidden; return this; }

        public Builder setNavText(String text) { c.navText = text; return this; }

        public Builder setNavColor(int color) { c.navColor = color; return this; }

        public Builder setNavTextColor(int color) { c.navTextColor = color; return this; }

        /**
         * This setter and the logo, slogan, light-colour, log-button, status-bar, web-nav and
         * screen-orientation setters below return the builder without storing their value, so they
         * change nothing on the page here, unlike the Aliyun SDK, whose sign-in page applies each
         * of them.
         */
        public Builder setNavReturnImgDrawable(Drawable drawable) { return this; }

        public Builder setLogoHidden(boolean hidden) { return this; }

        public Builder setSloganHidden(boolean hidden) { return this; }

        public Builder setSwitchAccHidden(boolean hidden) { c.switchAccHidden = hidden; return this; }

        public Builder setSwitchAccText(String text) { c.switchAccText = text; return this; }

        public Builder setPrivacyState(boolean checked) { c.privacyState = checked; return this; }

        public Builder setCheckboxHidden(boolean hidden) { c.checkboxHidden = hidden; return this; }

        public Builder setLightColor(boolean light) { return this; }

        public Builder setLogBtnHeight(int dp) { return this; }

        public Builder setLogBtnTextSizeDp(int dp) { return this; }

        public Builder setLogBtnBackgroundPath(String drawableName) { return this; }

        public Builder setStatusBarColor(int color) { return this; }

        public Builder setWebNavTextSizeDp(int dp) { return this; }

        public Builder setWebNavTextColor(int color) { return this; }

        public Builder setWebNavColor(int color) { return this; }

        public Builder setNumberSizeDp(int dp) { c.numberSizeDp = dp; return this; }

        public Builder setNumberColor(int color) { c.numberColor = color; return this; }

        public Builder setVendorPrivacyPrefix(String prefix) { c.vendorPrivacyPrefix = prefix; return this; }

        public Builder setVendorPrivacySuffix(String suffix) { c.vendorPrivacySuffix = suffix; return this; }

        public Builder setScreenOrientation(int orientation) { return this; }

        public AuthUIConfig create() {
            return c;
        }
    }
}
