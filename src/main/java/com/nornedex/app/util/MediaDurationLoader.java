/*
 * Reads a media item's duration in milliseconds with MediaMetadataRetriever and caches the result
 * per path. getDuration does the blocking read and returns 0 on any failure. loadDuration answers
 * immediately on the caller's thread when a positive cached value exists. Otherwise it runs
 * getDuration on a single background thread, stores the result and posts it to the main thread.
 * The cache map is shared between callers and the worker, so both synchronize on the map itself.
 */
package com.nornedex.app.util;

import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.nornedex.app.config.AppConfig2;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MediaDurationLoader {

    public static MediaPlayer mediaPlayer;
    private static ExecutorService executor;
    /**
     * Bound to the main looper, so callbacks for values that are not cached always run on the UI
     * thread.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());
    private static HashMap<String, Integer> durationCache = new HashMap<>();

    /**
     * Paths that start with "http" are opened with the referer headers from AppConfig2, and all
     * other paths as local sources. Any exception gives 0, and the retriever is released on every
     * path out.
     */
    public static int getDuration(String path) {
        MediaMetadataRetriever mediaMetadataRetriever = null;
        try {
            mediaMetadataRetriever = new MediaMetadataRetriever();

            if (!TextUtils.isEmpty(path) && path.startsWith("http")) {
                mediaMetadataRetriever.setDataSource(path, AppConfig2.getRefererHeaders());
            } else {
                mediaMetadataRetriever.setDataSource(path);
            }
            String duration = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return TextHelper.toIntSafe(duration);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (mediaMetadataRetriever != null) {
                try {
                    mediaMetadataRetriever.release();
                } catch (Exception ignored) {
                    // newer SDKs declare an IOException here; there is nothing left to free
                }
            }
        }
        return 0;
    }

    public static void loadDuration(String path, DurationCallback callback) {
        // The executor has a single thread, so uncached loads run one at a time in the order they
        // were submitted.
        if (null == executor) {
            executor = Executors.newSingleThreadScheduledExecutor();
        }
        Integer d = null;
        synchronized (durationCache) {
            if (durationCache.containsKey(path)) {
                d = durationCache.get(path);
            }
        }
        // A cached 0 counts as a miss, so a path that failed before is read again on the worker;
        // for example, a cached value of 0 skips this branch and is fetched anew.
        if (d != null && d > 0) {
            if (callback != null) {
                callback.onDuration(d);
            }
            return;
        }
        // Only paths without a cached positive duration reach the worker; a cached positive
        // duration is delivered synchronously on the calling thread.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    int duration = getDuration(path);
                    synchronized (durationCache) {
                        // The value is stored even when it is 0; such entries only ever make the
                        // path be retried.
                        durationCache.put(path, duration);
                    }
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onDuration(duration);
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    // Posting 0 on failure makes sure the callback still fires once for every
                    // request that reaches the worker.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onDuration(0);
                            }
                        }
                    });
                }
            }
        });
    }

    public interface DurationCallback {
        void onDuration(int duration);
    }
}
