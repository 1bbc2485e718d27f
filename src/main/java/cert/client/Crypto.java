/*
 * Encrypts and decrypts service bodies symmetrically, and encrypt's Base64 output is exactly the
 * form decrypt reads back. The key is derived anew on each call from a system property, so a
 * change to the property affects only later calls. Both directions report failure as null after
 * printing the stack trace.
 */
package cert.client;

import android.util.Base64;

import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Transport encryption of the certificate service bodies: AES-128-CBC, key = first 16 bytes of
 * SHA-256 over the shared secret (setting "easysign.transport.secret", default "easysign"),
 * output Base64(iv | cipher). Returns null when the text cannot be processed.
 */
public class Crypto {

    public static String encrypt(String plain) {
        try {
            byte[] iv = new byte[16];
            // A random IV per message is stored as the first 16 bytes of the output.
            new SecureRandom().nextBytes(iv);
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, key(), new IvParameterSpec(iv));
            byte[] out = c.doFinal(plain.getBytes("UTF-8"));
            byte[] all = new byte[iv.length + out.length];
            System.arraycopy(iv, 0, all, 0, iv.length);
            System.arraycopy(out, 0, all, iv.length, out.length);
            return Base64.encodeToString(all, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String decrypt(String encrypted) {
        try {
            byte[] all = Base64.decode(encrypted.trim(), Base64.DEFAULT);
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // The IV comes from the first 16 decoded bytes; shorter input throws and yields null,
            // as does a null argument.
            c.init(Cipher.DECRYPT_MODE, key(), new IvParameterSpec(all, 0, 16));
            return new String(c.doFinal(all, 16, all.length - 16), "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static SecretKeySpec key() throws Exception {
        String secret = System.getProperty("easysign.transport.secret", "easysign");
        // SHA-256 always gives 32 bytes and the first 16 form the key, so a secret of any length
        // yields an AES-128 key.
        byte[] h = MessageDigest.getInstance("SHA-256").digest(secret.getBytes("UTF-8"));
        return new SecretKeySpec(h, 0, 16, "AES");
    }
}
