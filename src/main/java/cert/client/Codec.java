package cert.client;

import android.text.TextUtils;
import android.util.Base64;

/**
 * Text codecs of the certificate service: Base64 (UTF-8) for single fields and messages, and the
 * "<EasysignBegin>…<EasysignEnd>" frame around an encrypted body for gateway requests/replies.
 */
public class Codec {
    private static final String BEGIN = "<EasysignBegin>";
    private static final String END = "<EasysignEnd>";

    /** Base64 of a field's UTF-8 text; null stays null. */
    public static String encodeText(String text) {
        return encode(text);
    }

    /** Gateway request body: the JSON encrypted and framed. */
    public static String encodeRequest(String json) {
        return BEGIN + Crypto.encrypt(json) + END;
    }

    /** Gateway reply: the framed part decrypted; a reply without the frame is returned as is. */
    public static String decodeResponse(String response) {
        if (response == null) {
            return null;
        }
        int b = response.indexOf(BEGIN);
        int e = response.indexOf(END);
        if (b < 0 || e < b) {
            return response;
        }
        return Crypto.decrypt(response.substring(b + BEGIN.length(), e));
    }

    /** Server messages come Base64-encoded; text that is not Base64 is shown as it is. */
    public static String decodeMessage(String message) {
        if (TextUtils.isEmpty(message)) {
            return message;
        }
        String decoded = decode(message);
        return decoded == null ? message : decoded;
    }

    public static String encode(String text) {
        if (text == null) {
            return null;
        }
        try {
            return Base64.encodeToString(text.getBytes("UTF-8"), Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }

    /** Base64 text back to UTF-8 text; null when it is not Base64. */
    public static String decode(String text) {
        byte[] b = toBytes(text);
        if (b == null) {
            return null;
        }
        try {
            return new String(b, "UTF-8");
        } catch (Exception e) {
            return null;
        }
    }

    /** Base64 text to bytes; null when empty or not Base64. */
    public static byte[] toBytes(String base64) {
        if (TextUtils.isEmpty(base64)) {
            return null;
        }
        try {
            return Base64.decode(base64.trim(), Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
