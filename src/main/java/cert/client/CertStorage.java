/*
 * Keeps string values in one properties file under external storage. Each write reloads the file,
 * sets one key and rewrites the whole file. Key shares are stored under the prefix plus the
 * public-key text, so each public key has its own entry. load and save are synchronized on the
 * class, so writes from one process do not interleave.
 */
package cert.client;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Properties;

/**
 * Second copy of the device id and the device key shares, kept in a file on shared storage
 * (AZTMobileSSL/cert.properties) so they survive clearing the app's preferences. Reads give null
 * and writes false when the file cannot be used.
 */
public class CertStorage {
    private static final String DEVICE_ID = "deviceId";
    private static final String FIRST_KEY = "firstPrivateKey.";

    public static String getDeviceId() {
        return load().getProperty(DEVICE_ID);
    }

    public static boolean saveDeviceId(String deviceId) {
        return save(DEVICE_ID, deviceId);
    }

    public static String getFirstPrivateKey(String pubKey) {
        return load().getProperty(FIRST_KEY + pubKey);
    }

    public static boolean saveFirstPrivateKey(String pubKey, String firstPrivateKey) {
        return save(FIRST_KEY + pubKey, firstPrivateKey);
    }

    private static File file() {
        // The path is rebuilt on each call from the current external storage directory.
        return new File(new File(Environment.getExternalStorageDirectory(), "AZTMobileSSL"), "cert.properties");
    }

    private static synchronized Properties load() {
        Properties p = new Properties();
        File f = file();
        // A missing or unreadable file yields empty properties, so the getters return null.
        if (f.exists()) {
            try (FileInputStream in = new FileInputStream(f)) {
                p.load(in);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return p;
    }

    private static synchronized boolean save(String key, String value) {
        if (key == null || value == null) {
            return false;
        }
        // Reading first keeps every other stored entry when one key is rewritten.
        Properties p = load();
        p.setProperty(key, value);
        File f = file();
        // Creates the AZTMobileSSL directory when it is absent; the write reports false if that
        // fails.
        if (!f.getParentFile().exists() && !f.getParentFile().mkdirs()) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(f)) {
            p.store(out, null);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
