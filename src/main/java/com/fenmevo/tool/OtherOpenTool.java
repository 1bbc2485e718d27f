package com.fenmevo.tool;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The local file behind a file another app asked us to open: a file: URI gives its path, a
 * content: URI is copied into the cache folder "opened" under its display name.
 */
public class OtherOpenTool {

    /** The file's path, or null when the intent names no readable file. */
    public static String getOpenFilePath(Context context, Uri uri, String dataString) {
        if (uri == null && dataString != null) {
            uri = Uri.parse(dataString);
        }
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        if (scheme == null || "file".equals(scheme)) {
            String path = uri.getPath();
            return path != null && new File(path).isFile() ? path : null;
        }
        if (!"content".equals(scheme)) {
            return null;
        }
        String name = displayName(context, uri);
        File dir = new File(context.getCacheDir(), "opened");
        dir.mkdirs();
        File target = new File(dir, name);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(target)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return target.getAbsolutePath();
        } catch (Exception e) {
            target.delete();
            return null;
        }
    }

    private static String displayName(Context context, Uri uri) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                return new File(cursor.getString(0)).getName();
            }
        } catch (Exception ignored) {
            // fall back to the URI's last segment
        }
        String last = uri.getLastPathSegment();
        return last == null ? "document" : new File(last).getName();
    }
}
