/*
 * Downloads a song's audio once into a music folder under the app's internal files directory and
 * hands back its local path. The file name joins the song id with a hex hash of the play URL, so a
 * new URL for the same song means a new download, while a non-empty file already there is reused
 * with no request. The body is streamed into a ".part" file on an OkHttp thread and renamed when
 * complete, and every listener call is posted to the main looper. fetchPlayUrl asks the song
 * library for a song's current play URL.
 */
package com.nornedex.app.util;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.nornedex.app.MusicApp;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.DefaultApiService;
import com.nornedex.app.api.ObjectModel;
import com.nornedex.app.api.RequestCallBack;
import com.nornedex.app.bean.KaraokeSongBean;
import com.nornedex.app.bean.SongbookBean;
import com.nornedex.app.config.AppConfig2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads songs into the app's music folder, one file per song id and play URL, so a song is
 * fetched once and a refreshed URL gives a new file. Callbacks run on the main thread.
 */
public class AudioDownloader {

    /**
     * onProgress receives the bytes written so far and the Content-Length cast to int; onSuccess
     * receives the absolute path of the finished file.
     */
    public interface DownloadListener {
        void onSuccess(String filePath);

        void onFailure(String error);

        void onProgress(int progress, int total);
    }

    /** Answer of a play URL refresh. */
    public interface AudioDownloadErrorCallback {
        void onSuccess(String playUrl);

        void onFailure(String error);
    }

    /**
     * Every listener call goes through this handler, so listeners run on the main thread even
     * though OkHttp reports on its own worker threads.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * One client shared by all downloads, so they share its dispatcher and connection pool.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    /** The local file of a song: "<id>_<hash of url><ext>" in the music folder. */
    public static String getLocalFilePath(int id, String name, String url, String ext) {
        File dir = new File(MusicApp.getAppContext2().getFilesDir(), "music");
        // String.valueOf lets a null URL hash as the text "null"; for id 42 the result looks like
        // music/42_<hex hash>.mp3.
        return new File(dir, id + "_" + Integer.toHexString(String.valueOf(url).hashCode()) + ext).getAbsolutePath();
    }

    public static void download(KaraokeSongBean bean, DownloadListener listener) {
        download(bean.getId(), bean.getName(), bean.getPlayUrl(), listener);
    }

    /** Gives the local file at once if it is there, else fetches url into it. */
    public static void download(int id, String name, String url, final DownloadListener listener) {
        if (TextUtils.isEmpty(url)) {
            MAIN.post(() -> listener.onFailure("播放地址为空"));
            return;
        }
        final File file = new File(getLocalFilePath(id, name, url, ".mp3"));
        // A zero-length file counts as missing; in this class a file only reaches this path
        // through the rename in save.
        if (file.isFile() && file.length() > 0) {
            MAIN.post(() -> listener.onSuccess(file.getAbsolutePath()));
            return;
        }
        Request.Builder request;
        try {
            request = new Request.Builder().url(url);
        } catch (IllegalArgumentException e) {
            MAIN.post(() -> listener.onFailure("播放地址无效"));
            return;
        }
        request.header("Referer", AppConfig2.servicesHost);
        CLIENT.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MAIN.post(() -> listener.onFailure(String.valueOf(e.getMessage())));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    // A non-2xx status or a missing body becomes an IOException, so it takes the
                    // same failure path as a network or write error.
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    save(body, file, listener);
                    // Posted after save returns, so on the same handler it arrives after every
                    // progress message queued during the copy.
                    MAIN.post(() -> listener.onSuccess(file.getAbsolutePath()));
                } catch (IOException e) {
                    MAIN.post(() -> listener.onFailure(String.valueOf(e.getMessage())));
                }
            }
        });
    }

    private static void save(ResponseBody body, File file, final DownloadListener listener) throws IOException {
        File dir = file.getParentFile();
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File part = new File(file.getPath() + ".part");
        // contentLength is -1 when the server sends no length; percent then stays -1, never
        // exceeds shownPercent, and no progress is posted.
        final int total = (int) body.contentLength();
        int done = 0;
        int shownPercent = -1;
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
            byte[] buf = new byte[16384];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
                done += n;
                // Multiplying as long keeps done * 100 from overflowing int past about 21 MB; for
                // total 4,000,000 and a first chunk of 16,384 bytes, 1,638,400 / 4,000,000 gives
                // 0.
                int percent = total > 0 ? (int) (done * 100L / total) : -1;
                if (percent > shownPercent) {
                    shownPercent = percent;
                    final int progress = done;
                    MAIN.post(() -> listener.onProgress(progress, total));
                }
            }
        }
        // If the rename fails the part file is removed and the IOException reaches onFailure
        // through onResponse.
        if (!part.renameTo(file)) {
            part.delete();
            throw new IOException("cannot write " + file);
        }
    }

    public static void fetchPlayUrl(KaraokeSongBean bean, AudioDownloadErrorCallback callback) {
        fetchPlayUrl(bean.getId(), callback);
    }

    /** Asks the song library for the song's current play URL. */
    public static void fetchPlayUrl(int musicId, final AudioDownloadErrorCallback callback) {
        ApiManager.getObject(DefaultApiService.instance.getMusicLibraryDetail(musicId),
                new RequestCallBack<ObjectModel<SongbookBean>>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void success(ObjectModel<SongbookBean> data) {
                        SongbookBean song = data == null ? null : data.getData();
                        if (song == null || TextUtils.isEmpty(song.getPlayUrl())) {
                            callback.onFailure(data == null ? "未获取到歌曲信息" : data.getMessage());
                        } else {
                            // Called straight from the API callback rather than posted through
                            // MAIN, so it runs on whatever thread ApiManager calls back on.
                            callback.onSuccess(song.getPlayUrl());
                        }
                    }

                    @Override
                    public void error(String msg) {
                        callback.onFailure(msg);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
