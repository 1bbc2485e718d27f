/*
 * Collects the string constants shared by the signing code: a digest name, charset names, a
 * version string, a device configuration path with its element and key names, image resource
 * paths, and the XML tag names that parsePayInfoXml looks up. The EMPTY_ entries are what
 * CertUtils passes as exception messages and certificate factory types, and what getAlgorithmName
 * returns as algorithm names.
 */
package signature.cert;

/**
 * Fields declared in an interface are implicitly public static final, so the repeated modifiers
 * change nothing.
 */
public interface SignConstants {
    public static final String EMPTY_A = "";
    public static final String SHA1_DIGEST_NAME = "SHA-1";
    public static final String VERSION_STRING = "1.3.0.1";
    public static final String DEVICE_CONFIG_PATH = "/config/DeviceConfig.xml";
    public static final String DEVICE_ELEMENT = "device";
    public static final String DEVICE_TYPE_KEY = "deviceType";
    public static final String DEVICE_NAME_KEY = "deviceName";
    public static final String LANGUAGE_KEY = "language";
    public static final String JAVA_LANGUAGE = "java";
    public static final String EMPTY_H = "";
    public static final String DRIVER_NAME_KEY = "driverName";
    public static final String EMPTY_J = "";
    public static final String CHARSET_UTF8 = "UTF-8";
    public static final String EMPTY_L = "";
    public static final String EMPTY_M = "";
    public static final String START_IMAGE_PATH = "/res/vendor_start.gif";
    public static final String EMPTY_O = "";
    public static final String BUTTON_CHECKED_IMAGE_PATH = "/res/vendor_buttonchecked.png";
    public static final String FAST_LIGHT_IMAGE_PATH = "/res/vendor_fastlight.gif";
    public static final String GREEN_IMAGE_PATH = "/res/vendor_green.gif";
    public static final String RED_IMAGE_PATH = "/res/vendor_red.gif";
    public static final String BUTTON_IMAGE_PATH = "/res/vendor_button.png";
    /**
     * parsePayInfoXml uses the four tags after ROOT_TAG both as element names to search for and as
     * the keys of its result map.
     */
    public static final String ROOT_TAG = "root";
    public static final String PAY_AMOUNT_TAG = "payAmount";
    public static final String PAYEE_NAME_TAG = "payeeName";
    public static final String PAYEE_ACCOUNT_TAG = "payeeAccount";
    public static final String PAY_ACCOUNT_TAG = "payAccount";
    public static final String CHARSET_ASCII = "ASCII";
}
