// Stand-in for the carrier gateway behind Aliyun one-key login (not served; carrier network): the SIM's number is the system
// property "pns.phone"; a token is "pns1.<base64url(phone|issuedAtMillis)>.<base64url(HMAC-SHA256(authSdkInfo, payload))>",
// keyed by the string the app passes to setAuthSDKInfo. The backend stand-in calls verify() with the same secret to learn
// the number; a token is good for 10 minutes and once.
package com.mobile.auth.gatewayauth;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class CarrierGateway {
    public static final String PHONE_PROPERTY = "pns.phone";
    public static final long TOKEN_TTL_MS = 10 * 60 * 1000L;
    private static final int B64 = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;
    private static final Set<String> used = Collections.synchronizedSet(new HashSet<>());

    private CarrierGateway() {
    }

    /** The number of the SIM in this device, or null without one. */
    public static String simPhone() {
        String phone = System.getProperty(PHONE_PROPERTY);
        return phone != null && phone.trim().matches("1\\d{10}") ? phone.trim() : null;
    }

    public static String issue(String phone, String secret) {
        String payload = Base64.encodeToString((phone + "|" + System.currentTimeMillis()).getBytes(StandardCharsets.UTF_8), B64);
        return "pns1." + payload + "." + sign(payload, secret);
    }

    /** The phone number the token was issued for, or null if it is forged, expired or already used. */
    public static String verify(String token, String secret) {
        if (token == null || secret == null) return null;
        String[] parts = token.split("\\.");
        if (parts.length != 3 || !"pns1".equals(parts[0])) return null;
        if (!MessageDigest.isEqual(sign(parts[1], secret).getBytes(StandardCharsets.UTF_8), parts[2].getBytes(StandardCharsets.UTF_8))) return null;
        String[] fields;
        try {
            fields = new String(Base64.decode(parts[1], B64), StandardCharsets.UTF_8).split("\\|");
        } catch (IllegalArgumentException e) {
            return null;
        }
        if (fields.length != 2) return null;
        long issuedAt;
        try {
            issuedAt = Long.parseLong(fields[1]);
        } catch (NumberFormatException e) {
            return null;
        }
        long age = System.currentTimeMillis() - issuedAt;
        if (age < 0 || age > TOKEN_TTL_MS || !used.add(token)) return null;
        return fields[0];
    }

    private static String sign(String payload, String secret) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return Base64.encodeToString(mac.doFinal(payload.getBytes(StandardCharsets.UTF_8)), B64);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** 138****0000 */
    public static String mask(String phone) {
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
