package com.nornedex.app.util;

import android.content.Context;
import android.text.TextUtils;

import com.nornedex.app.MusicApp;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * File and app-folder helpers.
 */
public class FileUtils {

    private static Context context() {
        return MusicApp.getAppContext2();
    }

    /** The app's external files folder (internal when there is none), without a trailing slash. */
    public static String getRootPath() {
        File dir = context().getExternalFilesDir(null);
        if (dir == null) {
            dir = context().getFilesDir();
        }
        return dir.getAbsolutePath();
    }

    public static String getRootDir() {
        return getRootPath();
    }

    /** The root folder with a trailing slash. */
    public static String getAppDir() {
        return getRootPath() + File.separator;
    }

    public static String getCacheDirPath() {
        File dir = context().getExternalCacheDir();
        if (dir == null) {
            dir = context().getCacheDir();
        }
        return dir.getAbsolutePath();
    }

    /** The last path segment of a path or URL. */
    public static String getFileName(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        int query = path.indexOf('?');
        if (query >= 0 && path.contains("://")) {
            path = path.substring(0, query);
        }
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /** The extension with its dot, e.g. ".jpg"; "" when there is none. */
    public static String getFileSuffix(String path) {
        String name = getFileName(path);
        int dot = name.lastIndexOf('.');
        return dot >= 0 ? name.substring(dot) : "";
    }

    public static boolean isFileExists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    public static boolean exists(String path) {
        return isFileExists(path);
    }

    /** True for a path on this device, false for a web address. */
    public static boolean isLocalFile(String path) {
        return !TextUtils.isEmpty(path) && !path.startsWith("http://") && !path.startsWith("https://")
                && new File(path).exists();
    }

    /** Makes an empty file at path (and its folders) unless one is there; false if it cannot. */
    public static boolean creatFile(String path) {
        File file = new File(path);
        if (file.exists()) {
            return true;
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        try {
            return file.createNewFile();
        } catch (IOException e) {
            return false;
        }
    }

    /** Deletes a file, or a folder with everything in it. */
    public static boolean deleteFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        if (file.isDirectory()) {
            clearDir(path);
        }
        return file.delete();
    }

    /** Deletes everything inside a folder and keeps the folder. */
    public static void clearDir(String path) {
        File[] children = TextUtils.isEmpty(path) ? null : new File(path).listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            deleteFile(child.getAbsolutePath());
        }
    }

    /** The size of a file in the unit given: 1 bytes, 2 KB, 3 MB, 4 GB. */
    public static double getFileSize(String path, int unit) {
        double size = TextUtils.isEmpty(path) ? 0 : new File(path).length();
        for (int i = 1; i < unit; i++) {
            size /= 1024;
        }
        return size;
    }

    public static String readFileToString(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }
}
