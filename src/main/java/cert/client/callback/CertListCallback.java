package cert.client.callback;

import app.sign.CertInfo;

import java.util.List;

/**
 * EasySignSafetyAPI reply: result code ("0000" = success), message, and the result data.
 */
public interface CertListCallback {
    void getResult(String code, String msg, List<CertInfo> certList);
}
