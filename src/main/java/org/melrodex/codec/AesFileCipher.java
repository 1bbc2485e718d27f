/*
 * Encrypts and decrypts byte arrays and whole files with AES, using a key that callers pass around
 * as a Base64 string. generateKey and generateRandomKey produce that string. Each encrypt or
 * decrypt method Base64-decodes the string, wraps the raw bytes as an AES key and runs a Cipher
 * obtained for the bare "AES" name, so mode and padding are the provider's defaults. Data from
 * encryptBytes or encryptFile is read back by the matching decrypt method with the same key
 * string.
 */
package org.melrodex.codec;

import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class AesFileCipher {
    /**
     * 算法
     */
    private static final String ALGORITHM = "AES" ;

    /**
     * 密钥长度
     */
    private static final int KEY_SIZE =128 ;

    /**
     * 缓存区大小
     */
    private static final int BUFFER_SIZE =1024;

    /**
     * 以byte数组的形式返回经过加密后的数据
     *
     * @param datasource
     *            byte[]
     * @param password
     *            String
     * @return byte[]
     * @throws Exception
     */
    public static byte[] encryptBytes(byte[] datasource, String password)
            throws Exception {
        // 密码为base64编码的密钥
        byte[] keyBytes = Base64FileCodec.decodeBase64(password);
        // The decoded bytes must be 16, 24 or 32 long. makeSecretKey passes any length through
        // unchecked, and a wrong length makes cipher.init throw InvalidKeyException. A string from
        // generateKey decodes to 16 bytes.
        byte[] pwdBytes = makeSecretKey(keyBytes).getEncoded();
        SecretKeySpec spec = new SecretKeySpec(pwdBytes, ALGORITHM);

        Cipher cipher = Cipher.getInstance(ALGORITHM);
        cipher.init(Cipher.ENCRYPT_MODE, spec);
        // 现在，获取数据并加密
        // 正式执行加密操作
        return cipher.doFinal(datasource);
    }

    /**
     * 以byte数组的形式返回经过解密后的数据
     *
     * @param src
     *            byte[]
     * @param password
     *            String
     * @return byte[]
     * @throws Exception
     */
    public static byte[] decryptBytes(byte[] src, String password)
            throws Exception {
        // 密码为base64编码的密钥
        byte[] keyBytes = Base64FileCodec.decodeBase64(password);
        byte[] pwdBytes = makeSecretKey(keyBytes).getEncoded();

        SecretKeySpec spec = new SecretKeySpec(pwdBytes, ALGORITHM);
        // Cipher对象实际完成解密操作
        Cipher cipher = Cipher.getInstance(ALGORITHM);
        // 现在，获取数据并解密
        // 正式执行解密操作
        cipher.init(Cipher.DECRYPT_MODE, spec);
        // Uses the same key bytes and transformation as encryptBytes. Input from another key or
        // transformation makes doFinal throw or yield wrong bytes.
        return cipher.doFinal(src);
    }

    /**
     * 文件加密
     *
     * @param password
     *            password
     * @param src
     *            原始文件全路径
     * @param des
     *            目标文件全路径
     * @throws Exception
     *             Exception
     */
    public static void encryptFile(String password, String src, String des)
            throws Exception {
        // 原始文件，需要加密的文件
        File file = new File(src);
        File dest_file = new File(des);
        // A missing src, or a src that is a directory, makes the method return without creating
        // des and without any error.
        if (file.exists() && file.isFile()) {
            if (dest_file.getParentFile() != null && !dest_file.getParentFile().exists()) {
                // 如果目标文件所在的目录不存在，则创建目录
                dest_file.getParentFile().mkdirs();
            }
            // createNewFile creates an empty file only when none exists. An existing des is
            // truncated by the FileOutputStream below.
            dest_file.createNewFile();
            InputStream in = new FileInputStream(file);
            try {
            OutputStream out = new FileOutputStream(dest_file);
            try {
            // 整个操作过程相当于一个管道，in表示管道的入口，接收需要加密或者解密的文件的内容，
            // 这些内容通过Cipher的处理再通过out输出后变成加密或者解密后的内容
            byte[] keyBytes = Base64FileCodec.decodeBase64(password);
            byte[] pwdBytes = makeSecretKey(keyBytes).getEncoded();
            SecretKeySpec spec = new SecretKeySpec(pwdBytes, ALGORITHM);
            Cipher cipher = Cipher.getInstance(ALGORITHM);
            // Cipher对象实际完成加密操作
            // 用密钥初始化此 Cipher
            cipher.init(Cipher.ENCRYPT_MODE, spec);
            // 获取一个CipherInputStream，他的实际输入流是一个普通的输入流，从这个管道进去的数据会从这个管道正常的出来，
            //但是从CipherInputStream的read方法出来的数据则已经被加密或者解密过了。
            CipherInputStream cipherin = new CipherInputStream(in, cipher);
            byte[] buffer = new byte[BUFFER_SIZE];
            int r;
            // Each read pulls raw bytes from in and returns what the cipher has produced so far,
            // so r can differ from the bytes consumed. The cipher's final block appears only once
            // in reaches end of file, before -1 is returned.
            while ((r = cipherin.read(buffer)) != -1) {
                out.write(buffer, 0, r);
                out.flush();
            }
            out.close();
            cipherin.close();
            in.close();
            } finally {
                // The finally blocks close out and in even when the cipher or the disk fails. On
                // the normal path they run after the explicit closes above.
                out.close();
            }
            } finally {
                in.close();
            }
        }
    }

    /**
     * 文件解密
     *
     * @param password
     *            password
     * @param src
     *            原始文件全路径
     * @param des
     *            目标文件全路径
     * @throws Exception
     *             Exception
     */
    public static void decryptFile(String password, String src, String des)
            throws Exception {
        File file = new File(src);
        File dest_file = new File(des);
        if (file.exists() && file.isFile()) {
            if (dest_file.getParentFile() != null && !dest_file.getParentFile().exists()) {
                // 如果目标文件所在的目录不存在，则创建目录
                dest_file.getParentFile().mkdirs();
            }
            // 如果文件不存在，则创建一个新文件
            dest_file.createNewFile();
            InputStream in = new FileInputStream(file);
            try {
            OutputStream out = new FileOutputStream(dest_file);
            try {
            // 整个操作过程相当于一个管道，in表示管道的入口，接收需要加密或者解密的文件的内容，
            // 这些内容通过Cipher的处理再通过out输出后变成加密或者解密后的内容
            byte[] keyBytes = Base64FileCodec.decodeBase64(password);
            byte[] pwdBytes = makeSecretKey(keyBytes).getEncoded();
            SecretKeySpec spec = new SecretKeySpec(pwdBytes, ALGORITHM);
            Cipher cipher = Cipher.getInstance(ALGORITHM);
            // 用密钥初始化此 Cipher
            cipher.init(Cipher.DECRYPT_MODE, spec);
            // Decryption happens on the writing side: each byte written here is decrypted and
            // passed on to out.
            CipherOutputStream cipherOut = new CipherOutputStream(out, cipher);
            // 获取一个CipherOutputStream，他的实际输入流是一个普通的输入流，从这个管道进去的数据会从这个管道正常的出来，
            //但是从CipherOutputStream的out输出而进去的数据则已经被加密或者解密过了。
            byte[] buffer = new byte[BUFFER_SIZE];
            int r;
            while ((r = in.read(buffer)) != -1) {
                cipherOut.write(buffer, 0, r);
                cipherOut.flush();
            }
            // Closing cipherOut runs doFinal and writes the last decrypted block to out, so it has
            // to come before out.close(). In the other order the tail of the plaintext would be
            // lost.
            cipherOut.close();
            out.close();
            in.close();
            } finally {
                out.close();
            }
            } finally {
                in.close();
            }
        }
    }

    /**
     * 随机生成密钥串
     *
     * @return String
     * @throws Exception
     *             Exception
     */
    public static String generateRandomKey() throws Exception {
        // A null seed sends generateKey down its random branch.
        return generateKey(null);
    }

    /**
     * 根据指定内容生成密钥串
     *
     * @param seed
     * @return String
     * @throws Exception
     *             Exception
     */
    public static String generateKey(String seed) throws Exception {
        KeyGenerator generator = KeyGenerator.getInstance(ALGORITHM);
        // A non-empty seed gives a deterministic key. Its SHA-256 digest (seed bytes in the
        // platform default charset) is cut to the first 16 bytes (KEY_SIZE 128 / 8) and returned,
        // so the generator is not used. The same seed on the same charset gives the same key
        // string.
        if (seed != null && !"".equals(seed)) {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(seed.getBytes());
            // 16 bytes encode to 24 Base64 characters, ending in "==".
            return new String(Base64.encode(Arrays.copyOf(digest, KEY_SIZE / 8), Base64.DEFAULT));
        } else {
            // A null or empty seed gets a 128-bit key from a fresh SecureRandom.
            generator.init(KEY_SIZE, new SecureRandom());
        }
        SecretKey key = generator.generateKey();
        // 以base64编码返回，与加解密时的base64解码对应
        return new String(Base64.encode(key.getEncoded(), Base64.DEFAULT));
    }

    /**
     * 转换密钥
     *
     * @param key
     *            二进制密钥
     * @return Key 密钥
     * @throws Exception
     *             Exception
     */

    private static Key makeSecretKey(byte[] key) throws Exception {
        // 生成密钥
        return new SecretKeySpec(key, ALGORITHM);
    }
}
