/*
 * Maps a file path to a MIME type by its extension, and reads a whole file into memory as a byte
 * array, either from a map of keys to files or from the app's assets. The three static methods
 * share no state. Each read method opens its own stream, copies it through a buffer into a
 * ByteArrayOutputStream and closes the stream in a finally block.
 */
package com.amitshekhar.utils;

import android.content.res.AssetManager;
import android.text.TextUtils;
import android.util.Pair;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

public class FileUtils {
    private static final String TAG = "Utils";
    private FileUtils() {
    }

    /**
     * Suffix checks are case-sensitive and run in order: "index.html" gives text/html, while
     * "INDEX.HTML" or "data.json" falls through to application/octet-stream; a null or empty path
     * gives null.
     */
    public static String getMimeType(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        if (filePath.endsWith(".html")) {
            return "text/html";
        }
        if (filePath.endsWith(".js")) {
            return "application/javascript";
        }
        if (filePath.endsWith(".css")) {
            return "text/css";
        }
        return "application/octet-stream";
    }

    /**
     * 根据 key 读取映射的文件
     */
    public static byte[] readMappedFile(String key, HashMap<String, Pair<File, String>> mappedFiles) {
        // 当 key 为空或者没有映射的文件时直接返回 null
        if (TextUtils.isEmpty(key) || !mappedFiles.containsKey(key)) {
            return null;
        }
        File mappedFile;
        // This empty array is returned only when reading the map entry throws, such as a key
        // mapped to a null Pair; callers then get zero bytes instead of null.
        byte[] bytes = new byte[0];
        try {
            mappedFile = mappedFiles.get(key).first;
        } catch (Exception e) {
            e.printStackTrace();
            return bytes;
        }
        InputStream fileStream = null;
        try {
            fileStream = new FileInputStream(mappedFile);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int size = (int) mappedFile.length();
            // 空文件时缓冲区至少 1 字节，否则 read 一直返回 0
            byte[] buf = new byte[size == 0 ? 1 : size];
            int len;
            while ((len = fileStream.read(buf)) != -1) {
                baos.write(buf, 0, len);
            }
            //返回映射的文件
            return baos.toByteArray();
        } catch (IOException e) {
            // Any I/O failure, such as the mapped file being missing, yields null, which callers
            // can tell apart from the empty array above.
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (fileStream != null) {
                    fileStream.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads the asset in 1024-byte chunks: a 2500-byte asset takes reads of 1024, 1024 and 452,
     * then -1. A missing asset returns null; other IOExceptions reach the caller after the stream
     * is closed.
     */
    public static byte[] readAssetFile(String tmpPath, AssetManager assets) throws IOException {
        byte[] arrayByte = null;
        InputStream fis = null;
        try {
            ByteArrayOutputStream bout = new ByteArrayOutputStream();//直接放内存
            fis = assets.open(tmpPath);
            byte[] buf = new byte[1024];
            int len = -1;
            while (-1 != (len = fis.read(buf))) {
                bout.write(buf, 0, len);
            }
            bout.flush();
            arrayByte = bout.toByteArray();
        } catch (FileNotFoundException e) {
            return null;
        } finally {
            try {
                if (fis != null) {
                    fis.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return arrayByte;
    }

}
