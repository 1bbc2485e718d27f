package com.nornedex.app.player.cache;

import com.nornedex.app.util.LogUtils;

import com.danikula.videocache.file.Md5FileNameGenerator;

public class CacheUrlKeyGenerator extends Md5FileNameGenerator {
    // The cache key is built from the last path segment, without ".mp3" and without the query string
    @Override
    public String generate(String url) {
        // url must not be null. split drops trailing empty strings, so "a/b/" yields "b".
        String[] array = url.split("\\?")[0].split("/");
        String lastSegment = array[array.length - 1].replace(".mp3", "");
        // Example: ".../x/song.mp3?t=5" becomes "song", so the directory and
        // query do not affect the key.
        String cleanedSegment = lastSegment.split("\\?")[0];

        LogUtils.info("MusicPlayerEngine","cache oldUrl =" + url);
        LogUtils.info("MusicPlayerEngine","cache newUrl =" + lastSegment);
        LogUtils.info("MusicPlayerEngine","cache newUrl1 =" + cleanedSegment);

        return super.generate(cleanedSegment);
    }

}
