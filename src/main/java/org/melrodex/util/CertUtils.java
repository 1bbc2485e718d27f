/*
 * Keeps a PFX blob in SharedPreferences as a base64 string under pfxDataBase64 and moves it
 * between that preference and files. importCertificate reads a file and hands the bytes to
 * saveCertificate, which stores them only if PfxCrypto can read a certificate from them.
 * verifyCertificate applies the same check before writing the stored bytes out to a file.
 * migrateCertificate re-packs the stored certificate and private key under another alias. The
 * remaining helpers build the cert directory, format a timestamp, test for empty strings, check
 * connectivity and post a completion message.
 */
package org.melrodex.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;

import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;

import org.melrodex.codec.PfxCrypto;
import org.melrodex.codec.ResponseParser;
import org.melrodex.codec.StorageUtils;
import org.melrodex.net.ConnectivityChecker;
import org.melrodex.server.url.ServerUrls;

public class CertUtils {
    public static boolean isSuccessful(String status) {
        return "successful".equals(status);
    }

    /**
     * Nothing is written unless the preference decodes to a non-empty array and PfxCrypto returns
     * a certificate for storeAlias, with null passed as its second argument.
     */
    public static void verifyCertificate(String certPath, String storeAlias, SharedPreferences prefs, Context context) {
        String certificate = prefs.getString("pfxDataBase64", null);
        if (certificate != null) {
            byte[] data = ResponseParser.decodeBase64(certificate);
            if (!(data == null || data.length <= 0 || new PfxCrypto().getCertificate(data, null, storeAlias) == null)) {
                new StorageUtils().writeFileBytes(certPath, data);
            }
        }
    }

    /**
     * Reads the certificate and private key under storeAlias, then replaces the stored value with
     * a new PFX built from them under keyAlias. Any exception is caught and ignored, and the old
     * value stays unless commit has already run.
     */
    public static void migrateCertificate(String storeAlias, String keyAlias, SharedPreferences prefs, Context context) {
        try {
            String certificate = prefs.getString("pfxDataBase64", null);
            if (certificate != null) {
                byte[] data = ResponseParser.decodeBase64(certificate);
                if (data != null && data.length > 0) {
                    PfxCrypto pfx = new PfxCrypto();
                    Certificate cert = pfx.getCertificate(data, null, storeAlias);
                    PrivateKey apk = pfx.getPrivateKey(data, null, storeAlias);
                    if (cert != null) {
                        // A certificate that is not an X509Certificate makes this cast throw, and
                        // the catch below absorbs it without touching the preference.
                        String pfxData = ResponseParser.encodeBase64String(PfxCrypto.createPfx(keyAlias, (X509Certificate) cert, apk));
                        prefs.edit().putString("pfxDataBase64", pfxData).commit();
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Returns null when nothing has been stored; otherwise returns whatever decodeBase64 yields,
     * without checking it as a PFX.
     */
    public static byte[] loadCertificate(String storeAlias, SharedPreferences prefs, Context context) {
        String certificate = prefs.getString("pfxDataBase64", null);
        if (certificate == null) {
            return null;
        }
        return ResponseParser.decodeBase64(certificate);
    }

    public static String currentTimeString() {
        return Long.toString(System.currentTimeMillis());
    }

    /**
     * Builds base path plus "esa/cert", creating each level that does not yet exist. No separator
     * is added before "esa", so a base of /data/app/ gives /data/app/esa/cert.
     */
    public static String certDirectory() {
        StorageUtils fs = new StorageUtils();
        String basePath = fs.getBasePath();
        String esaDirectory = basePath.concat("esa");
        if (!fs.fileExists(esaDirectory)) {
            fs.createDir(esaDirectory);
        }
        String certDirectory = esaDirectory.concat("/cert");
        if (!fs.fileExists(certDirectory)) {
            fs.createDir(certDirectory);
        }
        return certDirectory;
    }

    public static boolean isEmpty(String str) {
        return str == null || "".equals(str);
    }

    /**
     * Besides returning urlSign, this sets the ServerUrls version from the APP_VERSION preference,
     * which is null if that key was never stored.
     */
    public static String getUrlSign(SharedPreferences prefs, Context context) {
        String urlSign = prefs.getString("urlSign", null);
        ServerUrls.setVersion(prefs.getString("APP_VERSION", null));
        return urlSign;
    }

    /**
     * Empty or unreadable files are skipped here, and saveCertificate applies the certificate
     * check before anything is stored.
     */
    public static void importCertificate(String certPath, String storeAlias, SharedPreferences prefs, Context context) {
        byte[] data = StorageUtils.readFileData(certPath);
        if (data != null && data.length > 0) {
            saveCertificate(data, storeAlias, prefs, context);
        }
    }

    /**
     * An existing value is overwritten only when the new bytes yield a certificate for keyAlias;
     * otherwise the preference is left as it was.
     */
    public static void saveCertificate(byte[] data, String keyAlias, SharedPreferences prefs, Context context) {
        if (new PfxCrypto().getCertificate(data, null, keyAlias) != null) {
            String certificate = ResponseParser.encodeBase64String(data);
            prefs.edit().putString("pfxDataBase64", certificate).commit();
        }
    }

    public static boolean isConnected(Context ctx) {
        return Boolean.valueOf(new ConnectivityChecker(ctx.getApplicationContext()).isConnected());
    }

    /**
     * Sends a message with what set to 12 to the given Handler, which handles it on that Handler's
     * thread.
     */
    public static void notifyCompletion(Handler callback) {
        Message msg = callback.obtainMessage();
        msg.what = 12;
        callback.sendMessage(msg);
    }
}
