/*
 * Wraps text in a fixed AES scheme. encodeText and encodeSdkText Base64-encode the data, append
 * ";" and pad with "i" to a multiple of 32 bytes. They then encrypt with AES/CBC/PKCS5Padding
 * under a key and IV held in the class, and Base64-encode the result. decryptText2 and
 * decryptSdkText2 reverse this: they decrypt with NoPadding, cut at the first ";" and
 * Base64-decode what precedes it. The two families differ only in their key and IV literals, so
 * text must be decoded by the family that encoded it. encryptEcb takes its key from the caller.
 */
package org.melrodex.codec;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesUtil {
    /**
     * 解码
     * @param encrypted base64加密的字符串
     * @return
     * @throws Exception
     */
    public static String decryptText(String encrypted) throws Exception {
        String outs=null;
        try {
            byte[] raw = "<AES_KEY_16_CHR>".getBytes();
            SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
            // NoPadding keeps any padding in the output. For data from encrypt, that padding is a
            // whole trailing PKCS5 block, because padBase64 already made the input a multiple of
            // 16. decryptText2 drops it, together with the "i" filler, by cutting at ";". A
            // ciphertext length that is not a multiple of 16 makes doFinal throw.
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            IvParameterSpec iv = new IvParameterSpec("<AES_IV_16_CHRS>".getBytes());
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);
            byte[] encryptedBytes = ResponseParser.decodeBase64(encrypted);
            try {
                byte[] original = cipher.doFinal(encryptedBytes);
                String originalString = new String(original);
                outs=originalString;
            } catch (Exception e) {
                System.out.println(e.toString());
            }
        } catch (Exception e) {
            System.out.println(e.toString());
        }
        // Any failure above is printed and swallowed, so the caller gets null instead of an
        // exception.
        return outs;
    }
    public static String encrypt(byte[] plain) throws Exception {
        byte[] raw = "<AES_KEY_16_CHR>".getBytes();
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        IvParameterSpec iv = new IvParameterSpec("<AES_IV_16_CHRS>".getBytes());
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);
        byte[] original = cipher.doFinal(plain);
        byte[] encode = Base64.encode(original, Base64.DEFAULT);
        return new String(encode);
    }
    // base64编码后追加";"，再用"i"补齐到32的倍数
    private static byte[] padBase64(byte[] data) {
        // The ";" marker can be found later without ambiguity, because the Base64 alphabet does
        // not contain it.
        String dataStr = new String(Base64.encode(data, Base64.DEFAULT))
                .concat(";");
        int remainder = dataStr.length() % 32;
        System.out.println(remainder);
        // Example: if the encoded text plus ";" is 45 characters, the remainder is 13 and 19 "i"
        // are appended, giving 64. At remainder 0 nothing is added. All these characters are
        // ASCII, so the byte length is a multiple of 32 as well.
        if (remainder > 0) {
            for (int i = 0; i < 32 - remainder; i++) {
                dataStr += "i";
            }
        }
        return dataStr.getBytes();
    }

    /**
     * AES加密
     *
     * @param content
     *            需要加密的内容
     * @param key
     *            加密密钥
     * @return
     */
    public static String encryptEcb(String content, String key) {
        // Returns null rather than throwing: for a null, empty or non-16-character key, and for
        // any failure inside the try.
        if (key == null || "".equals(key)) {
            return null;
        }
        if (key.length() != 16) {
            return null;
        }
        try {
            // The length check counts chars. A key with non-ASCII characters can give more than 16
            // bytes here, and cipher.init then throws, which ends in null.
            byte[] raw = key.getBytes();
            SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");// "算法/模式/补码方式"
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
            byte[] encrypted = cipher.doFinal(content.getBytes("utf-8"));

            byte[] encode = Base64.encode(encrypted, Base64.DEFAULT);
            return new String(encode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    //base64编码加密字符串
    public static String encodeText(String data){
        String code="";
        try {
            InputStream ins=new ByteArrayInputStream(data.getBytes());
            byte[] bty=readStreamBytes(ins);
            // The bytes come back from readStreamBytes unchanged. Any exception, including one
            // from a null data, leaves the result "".
            code= encrypt(padBase64(bty));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return code;
    }
    public static String decryptText2(String data)
    {
        String out="";
        try {
            InputStream stream=new ByteArrayInputStream(data.getBytes());
            byte[] receiveBytes=readStreamBytes(stream);
            String restStr=new String(receiveBytes);
         // decryptText returns null on failure. indexOf then throws, and the catch turns that into
         // a null result.
         restStr = AesUtil.decryptText(restStr);
            String valid_data="";
            // Without a ";" the whole decrypted string, including any filler, is passed on.
            if(restStr.indexOf(";")>=0)
                valid_data=restStr.substring(0,restStr.indexOf(";"));
            else
                valid_data=restStr;
            out=ResponseParser.decodeBase64Gbk(valid_data);
        } catch (Exception e) {
            e.printStackTrace();
            out=null;
        }
        return out;
    }

    public static String decryptSdkText(String encrypted) throws Exception {
        String outs=null;
        try {
            byte[] raw = "<SDK_KEY_16_CHR>".getBytes();
            SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            IvParameterSpec iv = new IvParameterSpec("<SDK_IV_16_CHRS>".getBytes());
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);
            byte[] encryptedBytes = ResponseParser.decodeBase64(encrypted);
            try {
                byte[] original = cipher.doFinal(encryptedBytes);
                String originalString = new String(original);
                outs=originalString;
            } catch (Exception e) {
                System.out.println(e.toString());
            }
        } catch (Exception e) {
            System.out.println(e.toString());
        }
        return outs;
    }
    public static String encryptSdk(byte[] plain) throws Exception {
        byte[] raw = "<SDK_KEY_16_CHR>".getBytes();
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        IvParameterSpec iv = new IvParameterSpec("<SDK_IV_16_CHRS>".getBytes());
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);
        byte[] original = cipher.doFinal(plain);
        byte[] encode = Base64.encode(original, Base64.DEFAULT);
        return new String(encode);
    }

    //base64编码加密字符串
    public static String encodeSdkText(String data){
        String code="";
        try {
            InputStream ins=new ByteArrayInputStream(data.getBytes());
            byte[] bty=readStreamBytes(ins);
            code= encryptSdk(padBase64(bty));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return code;
    }
    public static String decryptSdkText2(String data)
    {
        String out="";
        try {
            InputStream stream=new ByteArrayInputStream(data.getBytes());
            byte[] receiveBytes=readStreamBytes(stream);
            String restStr=new String(receiveBytes);
         restStr = AesUtil.decryptSdkText(restStr);
            String valid_data="";
            if(restStr.indexOf(";")>=0)
                valid_data=restStr.substring(0,restStr.indexOf(";"));
            else
                valid_data=restStr;
            out=ResponseParser.decodeBase64Gbk(valid_data);
        } catch (Exception e) {
            e.printStackTrace();
            out=null;
        }
        return out;
    }
    /**
     * 从流中读出数据
     *
     * @param in
     * @return
     */
    public static byte[] readStreamBytes(InputStream in) {
        byte[] receiveBytes = null;

        ByteArrayOutputStream output = null;
        try {
            output = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len = 0;
            // Reads 4096-byte chunks until read reports no more data. An empty stream gives an
            // empty array and an IOException gives null. The stream is not closed here.
            while ((len = in.read(buffer, 0, 4096)) > 0) {
                output.write(buffer, 0, len);
                output.flush();
            }

            receiveBytes = output.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return receiveBytes;
    }


}
