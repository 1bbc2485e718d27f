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
    public static final String groupCreatorPath = "/groupCreator";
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
    public static final String circleDetailsUrl = H5 + "circleDetails/";
    public static final String GROUP_SHARE_URL = H5 + "group/";
    public static final String roomRankUrl = H5 + "room/rank";
    public static final String roomShareUrl = H5 + "room/";
    public static final String SUMMER_CARNIVAL_POSTER_URL = H5 + "active/poster";
    public static final String groupAlbumCodeUrl = H5 + "group/album/";
    public static final String resingActiveUrl = H5 + "active/resing";
    public static final String resingActiveShareUrl = H5 + "active/resing/share";
    /** Callers append the scanned code and the latitude and longitude, "/"-separated. */
    public static final String scanGiftUrl = H5 + "gift/scan/";
    public static final String workPublicationView = H5 + "work/publication";

    /** Sent as Referer when media and images are fetched from the backend. */
    public static final String servicesHost = ApiManager.baseUrl;

    /** The advise position of the copyright publicity banner. */
    public static final int versionCode = 1;

    /** Positions of the advise and recommend lists on the first pages. */
    public static final int firstPageRecommendAds = 2;
    public static final int firstPageActiveAds = 3;
    public static final int firstPageRecommendWork = 4;
    public static final int firstPageRecommendChina = 5;
    public static final int firstPageRecommendGroup = 6;
    public static final int firstPageRecommendTask = 7;
    public static final int firstPageTaskAds = 8;
    public static final int firstPageTaskRecommend = 9;
    public static final int firstPageGroupAds = 10;
    public static final int firstPageGroupRecommend = 11;
    public static final int firstPageGroupUser = 12;
    public static final int firstPageGroupAlbums = 13;

    /** The password of every IM account (accounts are "user" + id). */
    public static final String DEFAULT_PASSWORD = "YOUR_IM_DEFAULT_PASSWORD";

    public static Map<String, String> getRefererHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Referer", servicesHost);
        return headers;
    }
}
