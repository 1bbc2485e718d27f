// Stand-in for the Easemob demo module's video Utils (not served): its shared Gson.
package com.hyphenate.easeim.common.utils.video;

import com.google.gson.Gson;

public class Utils {
    private static final Gson gson = new Gson();

    public static Gson getGson() {
        return gson;
    }
}
