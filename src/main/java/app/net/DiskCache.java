/*
 * Declares a BaseCache subclass that holds a CacheKey and a CacheResponse in protected fields,
 * plus a static helper that deletes a File.
 */
package app.net;

import java.io.File;

/**
 * 磁盘缓存类。
 */
public class DiskCache extends BaseCache {
    // 静态方法
    public static void deleteFile(File file) {
        throw new RuntimeException("Stub!");
    }

    // 成员变量
    protected CacheKey key;
    protected CacheResponse response;

    // 构造成员
    DiskCache() {
        // All three BaseCache constructor arguments are passed as null.
        super(null, null, null);
        throw new RuntimeException("Stub!");
    }
}
