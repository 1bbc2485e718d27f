package cert.client.callback;

/**
 * EasySignSafetyAPI reply: result code ("0000" = success), message, and the result data.
 */
public interface DeviceIdCallback {
    void getResult(String code, String msg, String deviceId);
}
