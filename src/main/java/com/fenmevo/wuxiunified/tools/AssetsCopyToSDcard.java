package com.fenmevo.wuxiunified.tools;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Copies files from the app's assets to a filesystem path, recursing into asset directories.
 */
public class AssetsCopyToSDcard {
    private final static String SEPARATOR = File.separator;

    /**
     * Returns true only when oldPath is a single file and a new file is written; copying a
     * directory always returns false.
     */
    public static boolean copyFilesFromAssets(Context context, String oldPath, String newPath) {
        if (TextUtils.isEmpty(newPath)) {
            return false;
        }

        // The trailing separator is trimmed so that joining "a/" with a name gives "a/x", not
        // "a//x".
        if (newPath.endsWith(SEPARATOR)) {
            newPath = newPath.substring(0, newPath.length() - 1);
        }

        // An empty path or a bare separator means the asset root, which AssetManager lists as "".
        if (TextUtils.isEmpty(oldPath) || oldPath.equals(SEPARATOR)) {
            oldPath = "";
        } else {
            if (oldPath.endsWith(SEPARATOR)) {
                oldPath = oldPath.substring(0, oldPath.length() - 1);
            }
        }

        AssetManager instance = context.getAssets();
        try {
            File file = new File(newPath);
            if (!file.exists()) {
                file.mkdirs();
            }
            String[] fileNames = instance.list(oldPath);
            // An empty listing means oldPath is taken to be a single file, which is opened
            // directly.
            if (fileNames.length > 0) {
                for (String fileName : fileNames) {
                    String realPath = "";
                    if (!TextUtils.isEmpty(oldPath)) {
                        realPath = oldPath + SEPARATOR + fileName;
                    } else {
                        realPath = fileName;
                    }

                    // a non-empty listing means the entry is a directory
                    String[] assets = instance.list(realPath);
                    if (!TextUtils.isEmpty(realPath) && assets.length > 0) {
                        copyFilesFromAssets(context, realPath, newPath + SEPARATOR + fileName);
                    } else {
                        InputStream inputStream = instance.open(realPath);
                        String fileSavePath = newPath + SEPARATOR + fileName;
                        readInputStream(fileSavePath, inputStream);
                    }
                }
            } else {
                InputStream inputStream = instance.open(oldPath);
                String fileSavePath = "";
                if (oldPath.contains(SEPARATOR)) {
                    int index = oldPath.lastIndexOf(SEPARATOR);
                    fileSavePath = oldPath.substring(index, oldPath.length());
                }

                if (readInputStream(newPath + SEPARATOR + "作品转让协议.pdf", inputStream)) {
                    return true;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Writes the stream only when nothing exists at that path; an existing file is left as it is,
     * and false is returned.
     */
    public static boolean readInputStream(String oldPath, InputStream instance) {
        File file = new File(oldPath);

        try {
            if (!file.exists()) {
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                // The buffer is at least 1024 bytes, or larger if more is available: 300 available
                // gives 1024, and 5000 available gives 5000.
                byte[] buffer = new byte[Math.max(instance.available(), 1024)];

                int count = -1;
                while ((count = instance.read(buffer)) != -1) {
                    fileOutputStream.write(buffer, 0, count);
                }

                fileOutputStream.flush();
                fileOutputStream.close();
                instance.close();
                return true;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return false;
    }
}
