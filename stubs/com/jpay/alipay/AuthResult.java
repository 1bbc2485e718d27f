// Stand-in for JPay's Alipay AuthResult (not served): parses the auth result map (resultStatus, result "k=v&k=v", memo).
package com.jpay.alipay;

import java.util.LinkedHashMap;
import java.util.Map;

public class AuthResult {
    private String resultStatus;
    private String result;
    private String memo;
    private String resultCode;
    private String authCode;
    private String alipayOpenId;
    private final Map<String, String> alipayData = new LinkedHashMap<>();

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) return;
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
        if (result == null) return;
        for (String pair : result.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            String value = pair.substring(eq + 1);
            if (removeBrackets && value.startsWith("\"") && value.endsWith("\"") && value.length() > 1) {
                value = value.substring(1, value.length() - 1);
            }
            alipayData.put(pair.substring(0, eq), value);
        }
        resultCode = alipayData.get("result_code");
        authCode = alipayData.get("auth_code");
        alipayOpenId = alipayData.get("alipay_open_id");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }

    public String getResult() {
        return result;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getAlipayOpenId() {
        return alipayOpenId;
    }

    /** The fields of the result string, by name. */
    public Map<String, String> getAlipayDate() {
        return alipayData;
    }
}
