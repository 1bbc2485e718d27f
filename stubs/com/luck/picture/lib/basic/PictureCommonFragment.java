// Stand-in for PictureSelector (not served): PictureCommonFragment, a headless fragment that asks the
// system chooser (or camera) for media, copies each picked file into the app's cache, crops images
// when asked, and hands the LocalMedia list to the caller's OnResultCallbackListener.
package com.luck.picture.lib.basic;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PictureCommonFragment extends Fragment {
    private static final int REQUEST_PICK = 0x5051;
    private static final String[] MIME = {"*/*", "image/*", "video/*", "audio/*"};

    private PictureSelectionConfig config;
    private Object listener;

    /** Starts a pick from the given activity or fragment; listener is either result listener type. */
    public static void start(Object host, PictureSelectionConfig config, Object listener) {
        FragmentManager fm = null;
        if (host instanceof Fragment) {
            fm = ((Fragment) host).getChildFragmentManager();
        } else {
            Context c = (Context) host;
            while (c instanceof ContextWrapper && !(c instanceof FragmentActivity)) {
                c = ((ContextWrapper) c).getBaseContext();
            }
            if (c instanceof FragmentActivity) fm = ((FragmentActivity) c).getSupportFragmentManager();
        }
        if (fm == null) {
            deliver(listener, null);
            return;
        }
        PictureCommonFragment f = new PictureCommonFragment();
        f.config = config;
        f.listener = listener;
        fm.beginTransaction().add(f, "PictureCommonFragment").commitAllowingStateLoss();
    }

    /** Starts the chooser straight from the activity, which gets the picked Uris in onActivityResult. */
    public static void startForResult(Object host, PictureSelectionConfig config, int requestCode) {
        Intent intent = chooserIntent(config);
        if (host instanceof Fragment) ((Fragment) host).startActivityForResult(intent, requestCode);
        else if (host instanceof Activity) ((Activity) host).startActivityForResult(intent, requestCode);
    }

    static Intent chooserIntent(PictureSelectionConfig config) {
        int mode = Math.max(0, Math.min(3, config.chooseMode));
        if (config.openCamera) {
            return new Intent(mode == 2 ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE);
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(MIME[mode]);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, config.selectionMode != PictureConfig.SINGLE && config.maxSelectNum > 1);
        return intent;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (config == null) { // recreated after the process died: the listener is gone
            finish();
            return;
        }
        try {
            // No runtime permission is asked for before the chooser or camera opens in this stub,
            // unlike PictureSelector, which requests storage or camera permission first.
            startActivityForResult(chooserIntent(config), REQUEST_PICK);
        } catch (Exception e) { // no app handles the chooser
            deliver(listener, null);
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) return;
        if (resultCode != Activity.RESULT_OK || data == null) {
            deliver(listener, null);
            finish();
            return;
        }
        final Context app = requireContext().getApplicationContext();
        final List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        // Camera intents carry no EXTRA_OUTPUT in this stub, so a photo comes back only as the
        // camera's small thumbnail bitmap in the data extra; PictureSelector passes an output Uri
        // and gets the full-size shot.
        final Bitmap photo = data.getExtras() == null ? null : (Bitmap) data.getExtras().get("data");
        final Object l = listener;
        final PictureSelectionConfig c = config;
        finish();
        new Thread(() -> {
            // In this stub the earlier selection is always kept and new picks are appended to it;
            // in PictureSelector's album it is only preselected, and the user can uncheck it.
            ArrayList<LocalMedia> result = new ArrayList<>(c.selectedData);
            int max = c.selectionMode == PictureConfig.SINGLE ? 1 : Math.max(1, c.maxSelectNum);
            for (Uri uri : uris) {
                // Picks past the limit are dropped silently here, whereas PictureSelector's album
                // stops the user from checking more than the maximum.
                if (result.size() >= max) break;
                LocalMedia m = load(app, uri, c);
                if (m != null) result.add(m);
            }
            if (uris.isEmpty() && photo != null) result.add(savePhoto(app, photo, c));
            new Handler(Looper.getMainLooper()).post(() -> deliver(l, result.isEmpty() ? null : result));
        }).start();
    }

    private void finish() {
        if (isAdded()) getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void deliver(Object listener, ArrayList<LocalMedia> result) {
        if (listener instanceof com.luck.picture.lib.interfaces.OnResultCallbackListener) {
            com.luck.picture.lib.interfaces.OnResultCallbackListener l = (com.luck.picture.lib.interfaces.OnResultCallbackListener) listener;
            if (result == null) l.onCancel(); else l.onResult(result);
        } else if (listener instanceof com.luck.picture.lib.listener.OnResultCallbackListener) {
            com.luck.picture.lib.listener.OnResultCallbackListener l = (com.luck.picture.lib.listener.OnResultCallbackListener) listener;
            if (result == null) l.onCancel(); else l.onResult(result);
        }
    }

    private static File cacheDir(Context context) {
        File base = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File dir = new File(base, "picture_selector");
        dir.mkdirs();
        return dir;
    }

    /** Reads name, size and type of the picked Uri, copies it into the cache and measures it. */
    private static LocalMedia load(Context context, Uri uri, PictureSelectionConfig config) {
        ContentResolver resolver = context.getContentResolver();
        LocalMedia media = new LocalMedia();
        media.setPath(uri.toString());
        media.setMimeType(resolver.getType(uri));
        String name = uri.getLastPathSegment();
        try (Cursor cursor = resolver.query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int n = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                int s = cursor.getColumnIndex(OpenableColumns.SIZE);
                if (n >= 0 && cursor.getString(n) != null) name = cursor.getString(n);
                if (s >= 0) media.setSize(cursor.getLong(s));
            }
        } catch (Exception ignored) {
        }
        if (name == null) name = "media_" + System.currentTimeMillis();
        File file = new File(cacheDir(context), System.currentTimeMillis() + "_" + name.replace('/', '_'));
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) return null;
            byte[] buf = new byte[8192];
            long total = 0;
            for (int r; (r = in.read(buf)) > 0; total += r) out.write(buf, 0, r);
            media.setSize(total);
        } catch (Exception e) {
            return null;
        }
        if (config.filterMaxFileSize > 0 && media.getSize() > config.filterMaxFileSize * 1024 * 1024) {
            file.delete();
            return null;
        }
        media.setFileName(name);
        media.setRealPath(file.getAbsolutePath());
        media.setAndroidQToPath(file.getAbsolutePath());
        measure(media, file, config);
        return media;
    }

    private static LocalMedia savePhoto(Context context, Bitmap photo, PictureSelectionConfig config) {
        File file = new File(cacheDir(context), "IMG_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (Exception ignored) {
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getAbsolutePath());
        media.setRealPath(file.getAbsolutePath());
        media.setAndroidQToPath(file.getAbsolutePath());
        media.setFileName(file.getName());
        media.setMimeType("image/jpeg");
        media.setSize(file.length());
        measure(media, file, config);
        return media;
    }

    private static void measure(LocalMedia media, File file, PictureSelectionConfig config) {
        String type = media.getMimeType() == null ? "" : media.getMimeType();
        if (type.startsWith("video") || type.startsWith("audio")) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(file.getAbsolutePath());
                String d = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                if (d != null) media.setDuration(Long.parseLong(d));
                String w = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                String h = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                if (w != null && h != null) {
                    media.setWidth(Integer.parseInt(w));
                    media.setHeight(Integer.parseInt(h));
                }
            } catch (Exception ignored) {
            } finally {
                try { retriever.release(); } catch (Exception ignored) { }
            }
            return;
        }
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        decode(file, o);
        media.setWidth(o.outWidth);
        media.setHeight(o.outHeight);
        if (config.enableCrop && o.outWidth > 0) crop(media, file, o, config);
    }

    private static Bitmap decode(File file, BitmapFactory.Options o) {
        try (InputStream in = new FileInputStream(file)) {
            return BitmapFactory.decodeStream(in, null, o);
        } catch (Exception e) {
            return null;
        }
    }

    /** Centre-crops the image to the asked aspect ratio and size and saves it as the cut file. */
    private static void crop(LocalMedia media, File file, BitmapFactory.Options bounds, PictureSelectionConfig config) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / o.inSampleSize > 2048) o.inSampleSize *= 2;
        Bitmap src = decode(file, o);
        if (src == null) return;
        int w = src.getWidth(), h = src.getHeight();
        if (config.aspectRatioX > 0 && config.aspectRatioY > 0) {
            if (w * config.aspectRatioY > h * config.aspectRatioX) w = h * config.aspectRatioX / config.aspectRatioY;
            else h = w * config.aspectRatioY / config.aspectRatioX;
        }
        Bitmap cut = Bitmap.createBitmap(src, (src.getWidth() - w) / 2, (src.getHeight() - h) / 2, w, h);
        if (config.cropWidth > 0 && config.cropHeight > 0) cut = Bitmap.createScaledBitmap(cut, config.cropWidth, config.cropHeight, true);
        File out = new File(file.getParentFile(), "CUT_" + file.getName().replaceAll("\\.\\w+$", "") + ".jpg");
        try (OutputStream os = new FileOutputStream(out)) {
            cut.compress(Bitmap.CompressFormat.JPEG, 90, os);
            media.setCutPath(out.getAbsolutePath());
            media.setWidth(cut.getWidth());
            media.setHeight(cut.getHeight());
        } catch (Exception ignored) {
        }
    }
}
