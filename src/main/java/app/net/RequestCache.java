/*
 * Package-private contract for caches of CachedRequest, with lookup and presence checks keyed by
 * HttpHost.
 */
package app.net;

import org.apache.http.HttpHost;

/**
 * 请求缓存接口。
 */
interface RequestCache {
    // 操作
    CachedRequest find(HttpHost target);

    void add(CachedRequest request);

    CachedRequest getRequest();

    boolean contains(HttpHost target);
}
