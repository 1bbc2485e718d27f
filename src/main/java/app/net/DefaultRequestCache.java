/*
 * Implements RequestCache around an Android Context, holding CachedRequest entries that are found
 * and checked by HttpHost. It also offers send methods that take a cookie, headers,
 * RequestProperties, an InputStream body and an int timeout and return a RequestResult. store,
 * getRequest, open, close, contains and find are synchronized on the instance. add, clean, evict,
 * purge, getProxyHost and the send methods are not synchronized, so they do not take that lock
 * themselves.
 */
package app.net;

import android.content.Context;

import java.io.InputStream;
import java.util.Map;

import org.apache.http.HttpHost;

import app.core.RequestConfig;

/**
 * 默认请求缓存。
 */
public class DefaultRequestCache implements RequestCache {
    // 构建函数
    public DefaultRequestCache(Context context) {
        throw new RuntimeException("Stub!");
    }

    /**
     * This second constructor adds an int version to the Context.
     */
    public DefaultRequestCache(Context context, int version) {
        throw new RuntimeException("Stub!");
    }

    // 保护和私有操作
    protected synchronized void store(CachedRequest request, boolean block) {
        throw new RuntimeException("Stub!");
    }

    // 操作
    public void clean() {
        throw new RuntimeException("Stub!");
    }

    @Override
    public void add(CachedRequest request) {
        throw new RuntimeException("Stub!");
    }

    @Override
    public synchronized CachedRequest getRequest() {
        throw new RuntimeException("Stub!");
    }

    public synchronized void open() {
        throw new RuntimeException("Stub!");
    }

    public synchronized void close() {
        throw new RuntimeException("Stub!");
    }

    public void evict() {
        throw new RuntimeException("Stub!");
    }

    public void purge() {
        throw new RuntimeException("Stub!");
    }

    @Override
    public synchronized boolean contains(HttpHost connection) {
        throw new RuntimeException("Stub!");
    }

    @Override
    public synchronized CachedRequest find(HttpHost connection) {
        throw new RuntimeException("Stub!");
    }

    public HttpHost getProxyHost() {
        throw new RuntimeException("Stub!");
    }

    public RequestResult send(String cookie, RequestConfig frame, String topic, Map<String, String> headers, RequestProperties properties, InputStream buffer, int timeout) {
        throw new RuntimeException("Stub!");
    }

    /**
     * Unlike send and sendRequest, this method takes the frame as a plain String instead of a
     * RequestConfig and has no topic argument.
     */
    public RequestResult sendData(String cookie, String frame, Map<String, String> headers, RequestProperties properties, InputStream buffer, int timeout) {
        throw new RuntimeException("Stub!");
    }

    public RequestResult sendRequest(String cookie, RequestConfig frame, String topic, Map<String, String> headers, RequestProperties properties, InputStream buffer, int timeout) {
        throw new RuntimeException("Stub!");
    }
}
