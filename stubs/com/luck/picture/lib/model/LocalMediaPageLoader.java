// Stand-in for PictureSelector 2.x (not served): LocalMediaPageLoader, pages of the device's media read
// from MediaStore off the main thread (the kind to read comes from PictureSelectionConfig.chooseMode).
package com.luck.picture.lib.model;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.LocalMediaFolder;
import com.luck.picture.lib.listener.OnQueryDataResultListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class LocalMediaPageLoader {
    private static final int PAGE_SIZE = 60;
    private final Context context;

    private LocalMediaPageLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    public static LocalMediaPageLoader getInstance(Context context) {
        return new LocalMediaPageLoader(context);
    }

    private static Uri collection() {
        // Any chooseMode other than 2 (video) and 3 (audio) reads images only here, the all-media
        // mode 0 included, while PictureSelector reads images and videos together for mode 0.
        switch (PictureSelectionConfig.getInstance().chooseMode) {
            case 2: return MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            case 3: return MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            default: return MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        }
    }

    private static <T> void post(OnQueryDataResultListener<T> l, List<T> result, int page, boolean more) {
        new Handler(Looper.getMainLooper()).post(() -> l.onComplete(result, page, more));
    }

    /** One folder per MediaStore bucket, the "all" folder (bucket -1) first. */
    public void loadAllMedia(OnQueryDataResultListener<LocalMediaFolder> listener) {
        new Thread(() -> {
            Map<Long, LocalMediaFolder> folders = new LinkedHashMap<>();
            int total = 0;
            String[] cols = {MediaStore.MediaColumns.BUCKET_ID, MediaStore.MediaColumns.BUCKET_DISPLAY_NAME};
            try (Cursor c = context.getContentResolver().query(collection(), cols, null, null, null)) {
                while (c != null && c.moveToNext()) {
                    long id = c.getLong(0);
                    LocalMediaFolder f = folders.get(id);
                    folders.put(id, new LocalMediaFolder(id, c.getString(1), f == null ? 1 : f.getImageNum() + 1));
                    total++;
                }
            } catch (Exception ignored) {
            }
            List<LocalMediaFolder> result = new ArrayList<>();
            result.add(new LocalMediaFolder(-1, "all", total));
            result.addAll(folders.values());
            post(listener, result, 1, false);
        }).start();
    }

    /** Page page (from 1) of the bucket, newest first; bucketId -1 reads every bucket. */
    public void loadPageMediaData(long bucketId, int page, OnQueryDataResultListener<LocalMedia> listener) {
        new Thread(() -> {
            List<LocalMedia> result = new ArrayList<>();
            String[] cols = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME,
                    MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.SIZE,
                    MediaStore.MediaColumns.WIDTH, MediaStore.MediaColumns.HEIGHT, MediaStore.MediaColumns.DATA};
            String where = bucketId == -1 ? null : MediaStore.MediaColumns.BUCKET_ID + "=?";
            String[] args = bucketId == -1 ? null : new String[]{String.valueOf(bucketId)};
            Uri uri = collection();
            // No size, duration or mime filter from the config is applied here, unlike
            // PictureSelector's loader.
            try (Cursor c = context.getContentResolver().query(uri, cols, where, args,
                    MediaStore.MediaColumns.DATE_MODIFIED + " DESC")) {
                if (c != null && c.moveToPosition((page - 1) * PAGE_SIZE)) {
                    do {
                        LocalMedia m = new LocalMedia();
                        m.setId(c.getLong(0));
                        m.setPath(ContentUris.withAppendedId(uri, m.getId()).toString());
                        m.setFileName(c.getString(1));
                        m.setMimeType(c.getString(2));
                        m.setSize(c.getLong(3));
                        m.setWidth(c.getInt(4));
                        m.setHeight(c.getInt(5));
                        m.setRealPath(c.getString(6));
                        result.add(m);
                    } while (result.size() < PAGE_SIZE && c.moveToNext());
                }
            } catch (Exception ignored) {
            }
            post(listener, result, page, result.size() == PAGE_SIZE);
        }).start();
    }
}
