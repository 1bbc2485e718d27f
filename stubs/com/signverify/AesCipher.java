// Stand-in for the AZT sign-verify library com.signverify (vendor, not served): QR payload decryption.
package com.signverify;

/**
 * Decrypts the parts of a "<softsign>" QR code with the licence key (same cipher as AesUtils);
 * null when the text does not decrypt.
 */
public class AesCipher {

    public static String decryptContent(String content, String key) {
        return AesUtils.decrypt(content, key);
    }

    public static String decryptScanKey(String scanKey, String key) {
        return AesUtils.decrypt(scanKey, key);
    }
}
