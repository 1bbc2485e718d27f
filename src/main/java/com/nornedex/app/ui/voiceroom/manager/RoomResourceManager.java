/*
 * preload fetches the first 100 room gifts and downloads each gift's picture and effect file into
 * cache/room_res. Each file is named from the URL's hash and its last path segment. Files already
 * on disk are skipped, so a later preload fetches only new URLs. Each download is written to a
 * ".part" file and renamed at the end, so a file under its final name is one whose body was fully
 * written.
 */
package com.nornedex.app.ui.voiceroom.manager;

import android.content.Context;
import android.text.TextUtils;

import com.nornedex.app.api.DefaultApiService;
import com.nornedex.app.api.ListModel;
import com.nornedex.app.bean.VoiceRoomGiftBean;
import com.nornedex.app.util.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Keeps the room gifts' pictures and effect files on disk (cache/room_res), fetched once ahead of
 * time so the gift panel and the effects need not wait for the network.
 */
public class RoomResourceManager {
    private static RoomResourceManager instance;

    private final File dir;
    private final OkHttpClient client = new OkHttpClient();

    public static synchronized RoomResourceManager getInstance(Context context) {
        if (instance == null) {
            instance = new RoomResourceManager(context.getApplicationContext());
        }
        return instance;
    }

    private RoomResourceManager(Context context) {
        dir = new File(context.getCacheDir(), "room_res");
    }

    /** Blocking: call off the main thread. Fetches the gift list and downloads what is not on disk yet. */
    public void preload() {
        try {
            Map<String, String> params = new HashMap<>();
            params.put("current", "1");
            // Only the first page of 100 is asked for; gifts past it are not cached.
            params.put("pageSize", "100");
            ListModel<VoiceRoomGiftBean> gifts = DefaultApiService.instance.mediaRoomGiftList(params).execute().body();
            if (gifts == null || gifts.isEmpty()) {
                return;
            }
            for (VoiceRoomGiftBean gift : gifts.getData().getList()) {
                download(gift.getImage());
                download(gift.getEffectImage());
            }
        } catch (Exception e) {
            LogUtils.e("RoomResourceManager", "preload failed: " + e);
        }
    }

    private void download(String url) {
        // Empty values and URLs that do not start with "http" are skipped.
        if (TextUtils.isEmpty(url) || !url.startsWith("http")) {
            return;
        }
        File file = new File(dir, Integer.toHexString(url.hashCode()) + "_" + lastSegment(url));
        // An existing file means it is already cached; if the folder cannot be created, nothing is
        // fetched.
        if (file.exists() || (!dir.exists() && !dir.mkdirs())) {
            return;
        }
        File part = new File(dir, file.getName() + ".part");
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                return;
            }
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buf = new byte[8192];
                // read returns -1 at the end of the stream; the loop also stops on 0.
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
            }
            // The final name appears only after the whole body is written; if the rename fails,
            // the part file is thrown away.
            if (!part.renameTo(file)) {
                part.delete();
            }
        } catch (Exception e) {
            // A failed download leaves no part file behind, and preload goes on with the next URL.
            part.delete();
            LogUtils.e("RoomResourceManager", "download failed: " + url + " " + e);
        }
    }

    private static String lastSegment(String url) {
        String path = url.split("[?#]")[0];
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
