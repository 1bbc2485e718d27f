package app.net;

import java.io.IOException;

import javax.net.ssl.SSLSocket;

/**
 * 安全处理类。
 */
public class TlsHandler {
    // 静态方法
    public static TlsHandler getInstance() {
        throw new RuntimeException("Stub!");
    }

    public static void reset() {
        throw new RuntimeException("Stub!");
    }

    /**
     * Static, so it can be called without an instance from getInstance.
     */
    public static TlsSession loadCertificates(byte[][] data, String algorithm, String passPhrase) throws IOException {
        throw new RuntimeException("Stub!");
    }

    // 构造成员
    TlsHandler() {
        // Package-private, so code outside app.net cannot call new TlsHandler().
        throw new RuntimeException("Stub!");
    }

    // 操作
    /**
     * 握手处理。
     * @param cache 磁盘缓存信息
     * @param socket 安全套接字
     * @param cipher 字符串参数
     * @return 会话信息
     */
    public TlsSession handshake(DiskCache cache, SSLSocket socket, String cipher) throws IOException {
        throw new RuntimeException("Stub!");
    }
}
