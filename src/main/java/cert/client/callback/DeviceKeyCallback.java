package cert.client.callback;

/**
 * Device key reply: success flag, message, and the key pair parts (null on failure).
 */
public interface DeviceKeyCallback {
    void getResult(boolean isSuccess, String msg, String[] keys);
}
