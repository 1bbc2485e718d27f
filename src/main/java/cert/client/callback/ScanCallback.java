package cert.client.callback;

/**
 * EasySignSafetyAPI reply: result code ("0000" = success), message, and the result data.
 */
public interface ScanCallback {
    void getResult(String code, String msg, String data);
}
