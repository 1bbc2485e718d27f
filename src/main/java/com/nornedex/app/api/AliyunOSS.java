/*
 * One enum instance holds a lazily built storage client. The client is rebuilt when
 * ApiManager.baseUrl has changed since it was made, so uploads follow a switched backend.
 * createObject and its variants only build key strings. upload and multiUpload send local files
 * under such keys to the fixed bucket: upload through the client's asynchronous put, multiUpload
 * through a blocking put per file on its own thread. Both call onStart on the caller's thread
 * first.
 */
package com.nornedex.app.api;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.nornedex.app.MusicApp;

import java.util.ArrayList;
import java.util.List;

/**
 * Uploads files to object storage. The storage lives on the backend ({@link ApiManager#baseUrl}),
 * which keeps each object under its key and serves it back at {@code <baseUrl>oss/<key>}.
 * Keys are "<dir>/<uid>/<millis>[_<index>]_<file name>". Results arrive on a worker thread.
 */
public enum AliyunOSS {
    /**
     * The sole constant serves as the shared instance.
     */
    INS;

    private static final String BUCKET = "nornedex";

    public interface UploadListener {
        void onStart();

        void onSuccess(PutObjectResult result);

        void onFail(ClientException clientException, ServiceException serviceException);
    }

    public interface MuchUploadListener {
        void onStart();

        /** The keys, in the order given. */
        void onSuccess(List<String> objectKeys);

        void onFail(ClientException clientException, ServiceException serviceException);
    }

    private OSS client;
    private String clientEndpoint;

    /**
     * This method is synchronized because callers and multiUpload's thread both reach it. An
     * upload already running keeps the client it started with, and a changed baseUrl takes effect
     * on the next call.
     */
    private synchronized OSS client() {
        if (client == null || !ApiManager.baseUrl.equals(clientEndpoint)) {
            clientEndpoint = ApiManager.baseUrl;
            client = new OSSClient(MusicApp.getAppContext2(), clientEndpoint,
                    new OSSPlainTextAKSKCredentialProvider(BUCKET, ""));
        }
        return client;
    }

    /** name may be a path or a bare file name; only its last part is kept. uid: the owner's id. */
    public String createObject(String name, String dir, Object uid) {
        // For example, name "a/b c.jpg", dir "img", uid 7 at millis 123 give "img/7/123_b_c.jpg".
        return dir + "/" + uid + "/" + System.currentTimeMillis() + "_" + fileName(name);
    }

    /**
     * index tells apart the files of one batch made in the same millisecond, for example
     * "img/7/123_0_a.jpg" and "img/7/123_1_a.jpg".
     */
    public String createObject(String name, String dir, int uid, int index) {
        return dir + "/" + uid + "/" + System.currentTimeMillis() + "_" + index + "_" + fileName(name);
    }

    public String createMp3Object(String name, String dir, int uid) {
        // This replaces any extension with .mp3: "song.wav" and "song" both end in "_song.mp3".
        return createObject(baseName(name) + ".mp3", dir, uid);
    }

    public String createMp4Object(String name, String dir, int uid) {
        return createObject(baseName(name) + ".mp4", dir, uid);
    }

    public String createReSingObject(String name, String dir, int uid) {
        return createObject(name, dir, uid);
    }

    private static String fileName(String name) {
        // The name is cut after the later of the last slash and the last backslash. With neither,
        // lastIndexOf gives -1 and the whole name stays. Whitespace, ?, # and % become _ because
        // they would change the key's meaning in a URL path. An empty result becomes "file".
        String n = name == null ? "" : name.substring(Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\')) + 1);
        n = n.replaceAll("[\\s?#%]", "_");
        return n.isEmpty() ? "file" : n;
    }

    private static String baseName(String name) {
        String n = fileName(name);
        int dot = n.lastIndexOf('.');
        // dot > 0 keeps a leading-dot name such as ".mp3" whole, so createMp3Object turns it into
        // ".mp3.mp3" rather than an empty base.
        return dot > 0 ? n.substring(0, dot) : n;
    }

    public void upload(String localPath, String objectKey, final UploadListener listener) {
        // onStart runs on the caller's thread, so a listener that touches views in onSuccess or
        // onFail must post to the main thread.
        listener.onStart();
        client().asyncPutObject(new PutObjectRequest(BUCKET, objectKey, localPath),
                new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        listener.onSuccess(result);
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                        listener.onFail(clientException, serviceException);
                    }
                });
    }

    /** Uploads one after another; stops at the first failure. */
    public void multiUpload(final List<String> localPaths, final List<String> objectKeys, final MuchUploadListener listener) {
        listener.onStart();
        // The keys are copied, so later changes to the caller's list affect neither the loop nor
        // what onSuccess reports. localPaths must hold a path for each key at the same index.
        final List<String> keys = new ArrayList<>(objectKeys);
        new Thread(() -> {
            try {
                for (int i = 0; i < keys.size(); i++) {
                    // putObject blocks, so files go strictly one after another. Files sent before
                    // a failure stay uploaded.
                    client().putObject(new PutObjectRequest(BUCKET, keys.get(i), localPaths.get(i)));
                }
            } catch (ClientException e) {
                listener.onFail(e, null);
                return;
            } catch (ServiceException e) {
                listener.onFail(null, e);
                return;
            }
            // This is reached only when every put succeeded. An empty key list succeeds at once
            // with an empty list.
            listener.onSuccess(keys);
        }, "oss-multi-upload").start();
    }
}
