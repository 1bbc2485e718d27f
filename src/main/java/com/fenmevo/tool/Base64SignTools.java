/*
 * Encodes text or raw bytes as Base64 with the NO_WRAP flag, so the output is a single line with
 * no inserted line breaks. Both methods return null for null input or for any exception.
 */
package com.fenmevo.tool;

import android.util.Base64;

public class Base64SignTools {

    /**
     * ENCODER String编码成BASE64   【去掉自动换行】  【转utf-8】
     * @param input 要编码的String
     * @return  编码后的字符串
     */
    public static String getFromBASE64StringEncode(String input) {
        if (input == null) {
            return null;
        }
        try {
            // Text becomes UTF-8 bytes before encoding, so a character outside ASCII takes two or
            // more input bytes.
            byte[] m = input.getBytes("utf-8");
            byte[] result = Base64.encode(m, Base64.NO_WRAP);
            return new String(result);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * ENCODER byte[]编码成BASE64  【去掉自动换行】
     * @param inputByte  要编码的byte数组
     * @return 编码后的字符串
     */
    public static String getFromBASE64ByteEncode(byte[] inputByte) {
        if (inputByte == null) {
            return null;
        }
        try {
            byte[] m = inputByte;
            byte[] result = Base64.encode(m, Base64.NO_WRAP);
            return new String(result);
        } catch (Exception e) {
            return null;
        }
    }
}
