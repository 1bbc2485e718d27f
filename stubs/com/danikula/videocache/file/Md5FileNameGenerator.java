// Stand-in for AndroidVideoCache (not served): Md5FileNameGenerator, names a cached URL by the MD5 of
// the URL plus the URL's file extension.
package com.danikula.videocache.file;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class Md5FileNameGenerator implements FileNameGenerator {
    @Override
    public String generate(String url) {
        String path = url.split("\\?")[0];
        int dot = path.lastIndexOf('.'), slash = path.lastIndexOf('/');
        String extension = dot > slash && path.length() - dot <= 5 ? path.substring(dot) : "";
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, md5)) + extension;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
