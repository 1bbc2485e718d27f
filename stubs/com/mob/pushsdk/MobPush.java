// Stand-in for MobPush (not served; vendor push server): tags and alias are kept on this device and accepted; a message given to deliver() reaches the receivers.
package com.mob.pushsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mob.MobSDK;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class MobPush {
    private static final List<MobPushReceiver> receivers = new CopyOnWriteArrayList<>();
    private static final Set<String> tags = Collections.synchronizedSet(new LinkedHashSet<>());
    private static volatile String alias;
    private static final Handler main = new Handler(Looper.getMainLooper());

    public static void addPushReceiver(MobPushReceiver receiver) {
        if (receiver != null && !receivers.contains(receiver)) receivers.add(receiver);
    }

    public static void removePushReceiver(MobPushReceiver receiver) {
        receivers.remove(receiver);
    }

    public static void addTags(final String[] newTags) {
        if (newTags != null) Collections.addAll(tags, newTags);
        // Receivers are told on the main thread that the add was accepted (operation 1, errorCode
        // 0) with no server round trip, unlike MobPush, which reports its server's result and can
        // report an error code.
        main.post(() -> {
            for (MobPushReceiver r : receivers) r.onTagsCallback(MobSDK.getContext(), newTags, 1, 0);
        });
    }

    public static void setAlias(final String newAlias) {
        alias = newAlias;
        main.post(() -> {
            for (MobPushReceiver r : receivers) r.onAliasCallback(MobSDK.getContext(), newAlias, 1, 0);
        });
    }

    public static String[] getTags() {
        return tags.toArray(new String[0]);
    }

    public static String getAlias() {
        return alias;
    }

    /** What the push server would do: hands a notification to every receiver on the main thread. */
    public static void deliver(final MobPushNotifyMessage message) {
        main.post(() -> {
            Context c = MobSDK.getContext();
            for (MobPushReceiver r : new ArrayList<>(receivers)) r.onNotifyMessageReceive(c, message);
        });
    }

    public static void deliver(final MobPushCustomMessage message) {
        main.post(() -> {
            Context c = MobSDK.getContext();
            for (MobPushReceiver r : new ArrayList<>(receivers)) r.onCustomMessageReceive(c, message);
        });
    }
}
