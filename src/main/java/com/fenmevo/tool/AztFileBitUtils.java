/*
 * Two static helpers for image bytes: one writes a bitmap as a lossless PNG into a folder on
 * external storage, named by the current millisecond time, and the other reads a classpath
 * resource fully into a byte array. Both print I/O errors instead of throwing them.
 */
package com.fenmevo.tool;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AztFileBitUtils {

    /**
     * 保存图片
     *
     * @param bmp 要保存的位图
     */
    public static void saveImage(Bitmap bmp) {
        // mkdir makes only this last folder level and its result is ignored, so a folder that
        // cannot be made shows up later as a printed FileNotFoundException.
        File appDir = new File(Environment.getExternalStorageDirectory(), "writeSig");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // Two saves within the same millisecond get the same name, and the later one overwrites
        // the earlier.
        String fileName = System.currentTimeMillis() + ".png";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    public static byte[] InputStreamToByte(Context c, String fileName) {
        // The resource is looked up relative to the runtime class of the given Context, so a name
        // without a leading slash resolves inside that class's package.
        InputStream is = c.getClass().getResourceAsStream(fileName);
        ByteArrayOutputStream bytestream = new ByteArrayOutputStream();
        int ch;
        byte imgdata[] = null;
        try {
            while ((ch = is.read()) != -1) {
                bytestream.write(ch);
            }
            // The array is taken only after the whole stream has been read, so an IOException part
            // way through leaves the result null.
            imgdata = bytestream.toByteArray();

            bytestream.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return imgdata;
    }


}
