/*
 * Keeps two values in a private SharedPreferences file: a device id, and a "first private key"
 * stored per public key. Each getter reads the preferences first. When the stored value is missing
 * or empty it falls back to CertStorage, and returns "" rather than null if that also has nothing.
 * Each saver writes the preferences synchronously with commit() and then writes the same value
 * through CertStorage, returning only CertStorage's result.
 */
package cert.client;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class CertPrefs {

    /**
     * Name of the SharedPreferences file, and also the prefix of both key names below.
     */
    private static final String CERT_CONFIG = "AZTMobileSSL";
    private static final String CONFIG_DEVICE_ID_KEY = CERT_CONFIG + "_cert_pDeviceIdKey";
    private static final String CONFIG_FIRST_PRIVATEKEY = CERT_CONFIG + "_cert_pFirstPrivateKey";


    public static String getDeviceId(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(CERT_CONFIG, Context.MODE_PRIVATE);
        // The "" default makes an absent entry and an entry stored as empty take the same fallback
        // branch.
        String deviceId = preferences.getString(CONFIG_DEVICE_ID_KEY, "");
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = CertStorage.getDeviceId();
            if (deviceId != null) {
                return deviceId;
            } else {
                return "";
            }
        } else {
            return deviceId;
        }
    }

    public static String getFirstPrivateKey(Context context, String pubKey) {
        SharedPreferences preferences = context.getSharedPreferences(CERT_CONFIG, Context.MODE_PRIVATE);
        // The entry key is the trimmed public key followed by a fixed suffix, so each public key
        // has its own entry. pubKey must be non-null. CertStorage receives pubKey untrimmed.
        String firstKey = pubKey.trim() + CONFIG_FIRST_PRIVATEKEY;
        String key = preferences.getString(firstKey, "");
        if (TextUtils.isEmpty(key)) {
            String firstPrivateKey = CertStorage.getFirstPrivateKey(pubKey);
            if (firstPrivateKey != null) {
                return firstPrivateKey;
            } else {
                return "";
            }
        } else {
            return key;

        }
    }

    public static boolean saveDeviceId(Context context, String deviceId) {
        SharedPreferences.Editor pre = context.getSharedPreferences(CERT_CONFIG, Context.MODE_PRIVATE).edit();
        pre.putString(CONFIG_DEVICE_ID_KEY, deviceId);
        pre.commit();
        return CertStorage.saveDeviceId(deviceId);
    }

    public static boolean saveFirstPrivateKey(Context context, String pubKey, String firstPrivateKey) {
        SharedPreferences.Editor pre = context.getSharedPreferences(CERT_CONFIG, Context.MODE_PRIVATE).edit();
        // Same key derivation as getFirstPrivateKey, so a value saved here is the one that method
        // finds.
        String firstKey = pubKey.trim() + CONFIG_FIRST_PRIVATEKEY;
        pre.putString(firstKey, firstPrivateKey);
        pre.commit();
        return CertStorage.saveFirstPrivateKey(pubKey, firstPrivateKey);
    }


}
