/*
 * Declares an Apache HttpClient for Android with static helpers to get a stream from an entity,
 * build an entity from a byte buffer, prepare a request, parse a time value and read a size limit
 * through a ContentResolver. The constructor is package-private, so outside app.net an instance
 * can come only from the static open or create methods. An instance is switched with disable and
 * enable and released with close. Requests enter through the eight execute overloads that the
 * HttpClient interface requires.
 */
package app.net;

import android.content.ContentResolver;
import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.entity.AbstractHttpEntity;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HttpContext;

/**
 * HTTP客户端类。
 */
public final class CachingHttpClient implements HttpClient {
    // 静态方法
    /**
     * 根据HTTP实体获取数据流。
     * @param entity HTTP实体
     * @return 数据流
     */
    public static InputStream readStream(HttpEntity entity) throws IOException {
        throw new RuntimeException("Stub!");
    }

    /**
     * 根据缓冲数据创建HTTP实体。
     * @param buffer 缓冲数据
     * @param resolver 内容解析器
     * @return HTTP实体实例
     */
    public static AbstractHttpEntity createEntity(byte[] buffer, ContentResolver resolver) throws IOException {
        // The whole body arrives as an in-memory byte array together with a ContentResolver, yet
        // IOException is still declared, so callers must handle an I/O failure here.
        throw new RuntimeException("Stub!");
    }

    // 成员变量
    public static long defaultSize;

    // 构造成员
    CachingHttpClient() {
        // Package-private, so code outside app.net cannot construct this class directly.
        throw new RuntimeException("Stub!");
    }

    // 请求处理
    /**
     * 准备请求。
     * @param request 请求对象
     */
    public static void prepareRequest(HttpRequest request) {
        throw new RuntimeException("Stub!");
    }

    public static long parseTime(String value) {
        throw new RuntimeException("Stub!");
    }

    /**
     * 创建HTTP客户端实例。
     * @param name 名称
     * @return 客户端实例
     */
    public static CachingHttpClient open(String name) {
        throw new RuntimeException("Stub!");
    }

    /**
     * Unlike open, this factory takes an Android Context in addition to the name.
     */
    public static CachingHttpClient create(String name, Context context) {
        throw new RuntimeException("Stub!");
    }

    /**
     * Static, so the limit comes only from the resolver argument and from no instance state.
     */
    public static long getMaxSize(ContentResolver resolver) {
        throw new RuntimeException("Stub!");
    }

    // 实例方法
    public void close() {
        throw new RuntimeException("Stub!");
    }

    public void disable() {
        throw new RuntimeException("Stub!");
    }

    /**
     * enable needs a name and an int level while disable takes none, so turning a disabled
     * instance back on requires those values again.
     */
    public void enable(String name, int level) {
        throw new RuntimeException("Stub!");
    }

    // 实现接口
    @Override
    public HttpParams getParams() {
        throw new RuntimeException("Stub!");
    }

    /**
     * Under the HttpClient contract the target host is taken from the request URI, and the
     * overloads without an HttpContext run with no caller-supplied context.
     */
    @Override
    public HttpResponse execute(HttpUriRequest request) throws IOException {
        throw new RuntimeException("Stub!");
    }

    @Override
    public HttpResponse execute(HttpUriRequest request, HttpContext context) throws IOException {
        throw new RuntimeException("Stub!");
    }

    @Override
    public HttpResponse execute(HttpHost target, HttpRequest request) throws IOException {
        throw new RuntimeException("Stub!");
    }

    @Override
    public HttpResponse execute(HttpHost target, HttpRequest request, HttpContext context) throws IOException {
        throw new RuntimeException("Stub!");
    }

    /**
     * Under the HttpClient contract, the handler overloads pass the response to the
     * ResponseHandler and return its result, so the caller never handles the entity.
     * ClientProtocolException signals an HTTP protocol error.
     */
    @Override
    public <T> T execute(HttpUriRequest request, ResponseHandler<? extends T> handler) throws IOException, ClientProtocolException {
        throw new RuntimeException("Stub!");
    }

    @Override
    public <T> T execute(HttpUriRequest request, ResponseHandler<? extends T> handler, HttpContext context) throws IOException, ClientProtocolException {
        throw new RuntimeException("Stub!");
    }

    @Override
    public <T> T execute(HttpHost target, HttpRequest request, ResponseHandler<? extends T> handler) throws IOException, ClientProtocolException {
        throw new RuntimeException("Stub!");
    }

    @Override
    public <T> T execute(HttpHost target, HttpRequest request, ResponseHandler<? extends T> handler, HttpContext context) throws IOException, ClientProtocolException {
        throw new RuntimeException("Stub!");
    }

    /**
     * Under the HttpClient contract, the connection manager owns this client's connections, and
     * shutting it down ends the client's use.
     */
    @Override
    public ClientConnectionManager getConnectionManager() {
        throw new RuntimeException("Stub!");
    }

    /**
     * The garbage collector runs this at most once and at no set time, so release should go
     * through close rather than wait for this.
     */
    @Override
    protected void finalize() throws Throwable {
        throw new RuntimeException("Stub!");
    }
}
