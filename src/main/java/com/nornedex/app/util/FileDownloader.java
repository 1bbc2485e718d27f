/*
 * Downloads a URL to a file on an OkHttp thread and reports to a callback on the main thread. The
 * public download methods pick the target, either a folder on shared storage named after the URL
 * or a given name in the app's downloads folder. start gives each call a new id, skips the request
 * when allowed and a non-empty file exists, registers the call in running and enqueues it. Every
 * callback goes through post, which reads a one-element holder only when the message runs, so
 * resume can detach a screen's callback while the download still saves the file.
 */
package com.nornedex.app.util;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.nornedex.app.MusicApp;
import com.nornedex.app.config.AppConfig2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a file by URL, either into a public folder by the URL's file name or under a given
 * name into the app's download folder. Each download has an id; callbacks run on the main thread.
 */
public class FileDownloader {

    public interface DownloadCallback {
        default void onDownloadStart() {
        }

        /** Percent done, 0 to 100. */
        void onDownloadProgress(int progress);

        void onDownloadSuccess(String filePath);

        void onDownloadFailed();

        default void onDownloadCancel() {
        }
    }

    private static final FileDownloader INSTANCE = new FileDownloader();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final OkHttpClient client = new OkHttpClient();
    /**
     * Ids start at 1 and each start call takes one, even when no request is sent.
     */
    private final AtomicInteger nextId = new AtomicInteger(1);
    /** Running downloads by id, with the callback that still listens (null once handed off). */
    private final Map<Integer, DownloadCallback[]> running = new ConcurrentHashMap<>();

    public static FileDownloader getInstance() {
        return INSTANCE;
    }

    /** The last part of the URL's path, e.g. "cert_12.pdf" for "http://h/x/cert_12.pdf?t=1". */
    public static String getFileName(String url) {
        // Cuts from the first ? or # to the end; a URL ending in "/" or a null one yields
        // "download".
        String path = url == null ? "" : url.replaceAll("[?#].*$", "");
        String name = path.substring(path.lastIndexOf('/') + 1);
        return TextUtils.isEmpty(name) ? "download" : name;
    }

    /** A folder such as "/Download" under the shared storage. */
    public String getDownloadDir(String dir) {
        return new File(Environment.getExternalStorageDirectory(), dir).getAbsolutePath();
    }

    /** Saves url into the shared folder dir under the URL's file name. */
    public int download(String url, String dir, DownloadCallback callback) {
        return start(url, new File(getDownloadDir(dir), getFileName(url)), true, callback);
    }

    /** Saves url as fileName in the app's download folder; an existing file is kept unless replace. */
    public int download(String url, String fileName, boolean replace, DownloadCallback callback) {
        return start(url, appFile(fileName), replace, callback);
    }

    /** Lets a pending download go on without its screen; one that has stopped is started again. */
    public void resume(String url, int id, String fileName) {
        // A holder is present only while a request is in flight; nulling its slot silences the
        // callback, including messages already queued.
        DownloadCallback[] holder = running.get(id);
        if (holder != null) {
            holder[0] = null;
        } else {
            // Not running means finished, failed or never sent; it starts again with no callback
            // and without replacing, so a non-empty file already there is reported to nobody and
            // not fetched again.
            start(url, appFile(fileName), false, null);
        }
    }

    private static File appFile(String fileName) {
        // getExternalFilesDir can return null when shared storage is unavailable; then a download
        // folder in internal storage is used.
        File base = MusicApp.getAppContext2().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        return new File(base != null ? base : new File(MusicApp.getAppContext2().getFilesDir(), "download"), fileName);
    }

    private int start(String url, final File file, boolean replace, DownloadCallback callback) {
        final int id = nextId.getAndIncrement();
        final DownloadCallback[] holder = {callback};
        // This early success is never put in running, so a later resume with this id starts again.
        if (!replace && file.isFile() && file.length() > 0) {
            post(holder, c -> c.onDownloadSuccess(file.getAbsolutePath()));
            return id;
        }
        Request request;
        try {
            request = new Request.Builder().url(url).header("Referer", AppConfig2.servicesHost).build();
        } catch (RuntimeException e) {
            post(holder, DownloadCallback::onDownloadFailed);
            return id;
        }
        // Registered before enqueue so resume can find the holder while the request runs.
        running.put(id, holder);
        post(holder, DownloadCallback::onDownloadStart);
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Removed before posting, so a resume after a failure starts the download over.
                running.remove(id);
                post(holder, DownloadCallback::onDownloadFailed);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    save(body, file, holder);
                    // Removed only after the rename, so resume never restarts a download that is
                    // still writing.
                    running.remove(id);
                    post(holder, c -> c.onDownloadSuccess(file.getAbsolutePath()));
                } catch (IOException e) {
                    running.remove(id);
                    post(holder, DownloadCallback::onDownloadFailed);
                }
            }
        });
        return id;
    }

    private void save(ResponseBody body, File file, DownloadCallback[] holder) throws IOException {
        File dir = file.getParentFile();
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File part = new File(file.getPath() + ".part");
        long total = body.contentLength();
        long done = 0;
        int shown = -1;
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
            byte[] buf = new byte[16384];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
                done += n;
                // With an unknown length (-1) percent is 0, posted once on the first chunk; for
                // total 200,000 and 16,384 bytes done, 1,638,400 / 200,000 gives 8.
                final int percent = total > 0 ? (int) (done * 100 / total) : 0;
                if (percent > shown) {
                    shown = percent;
                    post(holder, c -> c.onDownloadProgress(percent));
                }
            }
        }
        // A failed rename removes the part file and throws, so onResponse reports
        // onDownloadFailed.
        if (!part.renameTo(file)) {
            part.delete();
            throw new IOException("cannot write " + file);
        }
    }

    /**
     * Lets post take a method reference or lambda that acts on the callback.
     */
    private interface Call1 {
        void on(DownloadCallback c);
    }

    private static void post(final DownloadCallback[] holder, final Call1 call) {
        MAIN.post(() -> {
            // Read when the message runs, not when posted; null means the callback was detached or
            // the download was started by resume without one.
            DownloadCallback c = holder[0];
            if (c != null) {
                call.on(c);
            }
        });
    }
}
