/*
 * Keeps two lists, room categories and room labels, that preload fills with synchronous calls to
 * the API service. The getters return the lists from the last successful fetch, or the empty lists
 * until one succeeds. One instance is shared through getInstance.
 */
package com.nornedex.app.ui.voiceroom.manager;

import android.content.Context;

import com.nornedex.app.api.ArrayModel;
import com.nornedex.app.api.DefaultApiService;
import com.nornedex.app.bean.voice.VoiceRoomLabel;
import com.nornedex.app.bean.voice.VoiceRoomType;
import com.nornedex.app.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the room reference data that rarely changes (room categories and labels), fetched once at
 * start.
 */
public class RoomDataManager {
    private static RoomDataManager instance;

    /**
     * Volatile because preload swaps the references on a background thread; the getters hand out
     * the live list objects.
     */
    private volatile List<VoiceRoomType> categories = new ArrayList<>();
    private volatile List<VoiceRoomLabel> labels = new ArrayList<>();

    public static synchronized RoomDataManager getInstance(Context context) {
        if (instance == null) {
            instance = new RoomDataManager();
        }
        return instance;
    }

    /** Blocking: call off the main thread. */
    public void preload() {
        try {
            ArrayModel<VoiceRoomType> types = DefaultApiService.instance.mediaRoomCategoryAll().execute().body();
            // A null or empty answer keeps the previous list; if the first call throws, the labels
            // are not fetched either.
            if (types != null && !types.isEmpty()) {
                categories = types.getData();
            }
            ArrayModel<VoiceRoomLabel> all = DefaultApiService.instance.mediaRoomLabelAll().execute().body();
            if (all != null && !all.isEmpty()) {
                labels = all.getData();
            }
        } catch (Exception e) {
            LogUtils.e("RoomDataManager", "preload failed: " + e);
        }
    }

    public List<VoiceRoomType> getCategories() {
        return categories;
    }

    public List<VoiceRoomLabel> getLabels() {
        return labels;
    }
}
