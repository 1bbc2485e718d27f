package com.nornedex.app.config;

import com.nornedex.app.api.ApiManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Addresses of the app's web pages and shares, all on the backend ({@link ApiManager#baseUrl}),
 * with the paths that callers append to them.
 */
public class AppConfig2 {
    private static final String H5 = ApiManager.baseUrl + "h5/";

    /** Agreement pages; callers append privacyPolicyPath, logoutPath, uploadPath or servesPath. */
    public static final String userAgreementUrl = H5 + "agreement";
    public static final String privacyPolicyPath = "/privacy";
    public static final String logoutPath = "/logout";
    public static final String uploadPath = "/upload";
    public static final String servesPath = "/serves";
    /** Copyright pages; callers append copyrightPath, noncopyrightPath or uploadPath. */
    public static final String userUrl = H5 + "copyright";
    public static final String copyrightPath = "/copyright";
    public static final String noncopyrightPath = "/noncopyright";

    public static final String courseGuideUrl = H5 + "guide";
    public static final String aboutUsUrl = H5 + "about";
    public static final String paymentAgreementUrl = H5 + "agreement/payment";

    /** Detail and share pages; callers append the record's id (and more). */
    public static final String musicBaseUrl = H5 + "music/";
    public static final String digitsDetailedUrl = H5 + "work/";
    public static final String confirmRightsUrl = H5 + "rights/";
    public static final String screenplayUrl = H5 + "screenplay/";
    public static final String homepageUrl = H5 + "user/";
    public static final String dynamicUrl = H5 + "dynamic/";
    public static final String dynamicComUrl = H5 + "dynamic/";
    public static final String circleDetailsUrl = H5 + "group/";
    public static final String GROUP_SHARE_URL = H5 + "group/";
    public static final String roomRankUrl = H5 + "room/rank";
    public static final String roomShareUrl = H5 + "room/";
    public static final String SUMMER_CARNIVAL_POSTER_URL = H5 + "active/poster";

    /** Sent as Referer when media and images are fetched from the backend. */
    public static final String servicesHost = ApiManager.baseUrl;

    /** The advise position of the copyright publicity banner. */
    public static final int versionCode = 1;

    /** The password of every IM account (accounts are "user" + id). */
    public static final String DEFAULT_PASSWORD = "YOUR_IM_DEFAULT_PASSWORD";

    public static Map<String, String> getRefererHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Referer", servicesHost);
        return headers;
    }
}
