package com.fenmevo.data;

import android.util.Base64;

import com.fenmevo.AZTPDFSignSDK;

import java.net.URLEncoder;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Request parameters of the cloud-seal server (service type 1). A call is the query string
 * app_id, app_token, method, format, charset, sign_type, timestamp, version and biz_content (the
 * AES-encrypted business JSON), signed with the user's private key from the licence
 * (SHA256withRSA over the query string, Base64) and sent as "&sign=".
 */
public class PostInfoUtils {

    /**
     * Builds the unsigned query string for one method; values are URL-encoded.
     */
    public static String getPostUrlInfo(String method, String bizContent) {
        DeployServicLicense license = AZTPDFSignSDK.getServicLicense();
        String timestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        return "app_id=" + enc(license.getAppId())
                + "&app_token=" + enc(license.getAppToken())
                + "&method=" + enc(method)
                + "&format=json&charset=utf-8"
                + "&sign_type=" + enc(license.getSignType())
                + "&timestamp=" + enc(timestamp)
                + "&version=1.0"
                + "&biz_content=" + enc(bizContent);
    }

    /**
     * Appends "&sign=" to the query; gives "0001" when the private key is missing or unusable.
     */
    public static String getPostInfoSign(String postUrlInfo) {
        try {
            byte[] keyBytes = Base64.decode(AZTPDFSignSDK.getServicLicense().getUserPrikey(), Base64.DEFAULT);
            PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(keyBytes));
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initSign(key);
            signature.update(postUrlInfo.getBytes("UTF-8"));
            return postUrlInfo + "&sign=" + enc(Base64.encodeToString(signature.sign(), Base64.NO_WRAP));
        } catch (Exception e) {
            e.printStackTrace();
            return "0001";
        }
    }

    /**
     * Scan-sign submission URL of the server named in the scanned code: baseUrl with the app id
     * and the Base64 of the JSON payload.
     */
    public static String getScanPostInfo(String baseUrl, String appId, String json) {
        try {
            String data = Base64.encodeToString(json.getBytes("UTF-8"), Base64.NO_WRAP);
            return baseUrl + (baseUrl.contains("?") ? "&" : "?") + "appId=" + enc(appId) + "&data=" + enc(data);
        } catch (Exception e) {
            return baseUrl;
        }
    }

    private static String enc(String value) {
        try {
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (Exception e) {
            return "";
        }
    }
}
