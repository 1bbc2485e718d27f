// Stand-in for ShareSDK (not served): one Platform object per platform name; shares are kept in a list that tests can read.
package cn.sharesdk.framework;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShareSDK {
    private static final Map<String, Platform> platforms = new HashMap<>();
    /** Every share handed to a platform, in order: its parameters plus "platform". */
    public static final List<Map<String, Object>> sharedItems = Collections.synchronizedList(new ArrayList<>());

    public static synchronized Platform getPlatform(String name) {
        Platform p = platforms.get(name);
        if (p == null) {
            p = new Platform(name);
            platforms.put(name, p);
        }
        return p;
    }

    /** Used by OnekeyShare: records the share and lets the platform report it. */
    public static void share(String platformName, HashMap<String, Object> params, PlatformActionListener listener) {
        Platform p = getPlatform(platformName);
        HashMap<String, Object> item = new HashMap<>(params);
        item.put("platform", platformName);
        sharedItems.add(item);
        p.share(params, listener != null ? listener : p.getPlatformActionListener());
    }
}
