// Stand-in for the AZT sign-verify library com.signverify (vendor, not served): seal image decryption.
package com.signverify;

/**
 * Seal images that the seal servers send encrypted: data is the Base64 text of the AES cipher
 * (key: setting "signverify.seal.key", default "signverify"); the result is the Base64 of the
 * image bytes, or null when it does not decrypt.
 */
public class aztSignVerify {

    public static String decryptSealImage(byte[] data, int type) {
        try {
            return AesUtils.decrypt(new String(data, "UTF-8"), System.getProperty("signverify.seal.key", "signverify"));
        } catch (Exception e) {
            return null;
        }
    }
}
