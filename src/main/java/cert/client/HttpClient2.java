/*
 * Sends a text body by POST over a short-lived connection and reads the whole reply as UTF-8. A
 * null body is sent as empty text, and the connection is released on every path.
 */
package cert.client;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Plain-text POST used by the scan-to-sign calls. Returns the reply body, or null on any error
 * (including a non-2xx status).
 */
public class HttpClient2 {

    public static String post(String url, String body) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("POST");
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "text/plain; charset=UTF-8");
            OutputStream os = conn.getOutputStream();
            os.write((body == null ? "" : body).getBytes("UTF-8"));
            os.close();
            // Only 2xx codes read a body. Example: 204 divided by 100 is 2 and goes on, while 302
            // or 404 returns null.
            if (conn.getResponseCode() / 100 != 2) {
                return null;
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            // Reads in 4 KB chunks until the stream ends, so the body may have any length.
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            in.close();
            return out.toString("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // Disconnecting in finally releases the connection after success, error status or
            // exception.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
