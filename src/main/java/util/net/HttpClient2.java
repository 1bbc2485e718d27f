/*
 * Posts a string map to a URL with HttpURLConnection and returns the response body as one trimmed
 * string. Both methods choose a branch by whether the URL text starts with "https". That check is
 * case-sensitive, so "HTTPS:" takes the plain branch. The https branch installs its own TLS socket
 * factory and allows 60 s to connect; the plain branch allows 180 s; both allow 180 s to read.
 * After either branch, the shared tail reads the stream into the result, and finally tries to
 * close the reader and stream.
 */
package util.net;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;

/**
 * <pre>
 * 说明
 * 1.采用HttpURLConnection post提交 数据请求, 兼容 https
 * 2.有2种不同的 post 请求: postJson, postForm
 *      1. postJson 请求实体，且contentType = json
 *      2. postForm 请求实体，http 时 contentType = x-www-form-urlencoded
 * 3.调用方法:
 *       1. postJson("yourUrl", JsonUtil.getInstance().toMap(yourObject))
 *       2. postForm("yourUrl", JsonUtil.getInstance().toMap(yourObject))
 * </pre>
 */
public class HttpClient2 {


    /**
     * The https branch sends the map as JSON text from JsonUtil; the plain-http branch sends it
     * form-encoded under a form Content-Type. Returns "" on an empty body, a status other than 200,
     * or an exception.
     */
    public static String postForm(String url, HashMap<String, String> map) {
        // Stays "" unless a non-empty body is read.
        String result = "";
        HttpURLConnection connection = null;
        InputStream is = null;
        BufferedReader bfr = null;
        try {
            URL httpURL = new URL(url);
            if(url.startsWith("https")){
                // openConnection does not connect; the connection opens when the body is written
                // or the status is read.
                HttpsURLConnection conn = (HttpsURLConnection)httpURL.openConnection();
                if(conn instanceof HttpsURLConnection){
                    SSLContext ctx = SSLContext.getInstance("TLS");
                    // 使用系统默认的证书校验
                    ctx.init(new KeyManager[0], null, new SecureRandom());
                    // The empty KeyManager array means no client certificate is offered. The
                    // factory applies to this connection only.
                    conn.setSSLSocketFactory(ctx.getSocketFactory());
                    conn.setUseCaches(true);
                    conn.setRequestMethod("POST");
                    // 1000 * 60 = 60 000 ms connect timeout; the read timeout matches the plain
                    // branch's 180 000 ms.
                    conn.setConnectTimeout(1000 * 60);
                    conn.setReadTimeout(1000 * 60 * 3);
                    conn.setDoOutput(true);
                    conn.setDoInput(true);
                    // "Charset" goes out as a separate header, not as the charset parameter of
                    // Content-Type.
                    conn.setRequestProperty("Charset", "UTF-8");
                    conn.setRequestProperty("connection", "keep-alive");

                    // 发送参数
                    if (null == map || map.size() == 0) {
                    } else {
                        // Reached only for a non-empty map; a null or empty map sends the POST
                        // with no body. getBytes() uses the platform default charset, which is
                        // UTF-8 on Android.
                        byte[] bytes = JsonUtil.getInstance().toJson(map).getBytes();
                        if (bytes != null && bytes.length > 0) {
                            OutputStream out = conn.getOutputStream();
                            try {
                                out.write(bytes);
                                out.flush();
                            } finally {
                                out.close();
                            }
                        }
                    }
                    // getResponseCode sends the request if it is not yet sent and blocks for the
                    // status line. Any other code, even 201 or 204, counts as failure.
                    if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        return "";
                    }
                    // 读取响应
                    is = conn.getInputStream();
                }
            }else{
                connection = (HttpURLConnection) httpURL.openConnection();
                connection.setUseCaches(true);
                connection.setRequestMethod("POST");
                connection.setConnectTimeout(1000 * 60 * 3);
                connection.setReadTimeout(1000 * 60 * 3);
                connection.setDoOutput(true);
                connection.setDoInput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                connection.setRequestProperty("Charset", "utf-8");
                connection.setRequestProperty("connection", "keep-alive");

                // Every request property must be set before this call, because setting one after
                // connecting throws IllegalStateException.
                connection.connect();

                // 发送参数
                if (null == map || map.size() == 0) {
                } else {
                    StringBuilder form = new StringBuilder();
                    // Skips entries with a null value, URL-encodes keys and values as UTF-8, and
                    // joins them with '&', with no leading separator. For example, {a=1, b=x y}
                    // gives "a=1&b=x+y", in HashMap iteration order.
                    for (Map.Entry<String, String> entry : map.entrySet()) {
                        if (entry.getValue() != null) {
                            form.append(form.length() > 0 ? "&" : "").append(URLEncoder.encode(entry.getKey(), "UTF-8"))
                                    .append('=').append(URLEncoder.encode(entry.getValue(), "UTF-8"));
                        }
                    }
                    // If every value was null the form is empty and no body is written.
                    byte[] bytes = form.toString().getBytes();
                    if (bytes != null && bytes.length > 0) {
                        OutputStream out = connection.getOutputStream();
                        try {
                            out.write(bytes);
                            out.flush();
                        } finally {
                            out.close();
                        }
                    }
                }
                // 判断请求是否成功
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return "";
                }
                // 读取响应
                is = connection.getInputStream();
            }

            StringBuffer sb = new StringBuffer();

            // InputStreamReader without a charset decodes with the platform default.
            bfr = new BufferedReader(new InputStreamReader(is));
            String lineStr;
            while ((lineStr = bfr.readLine()) != null) {
                // readLine strips line breaks, so lines are joined with nothing between them: a
                // reply "a\nb" comes back as "ab".
                sb.append(lineStr);
            }
            if (sb.length() > 0) {
                // An all-whitespace reply also ends up as "" after trim.
                result = new String(sb).trim();
            }

        } catch (Exception e) {
            // Exceptions are printed and swallowed, so callers see "" just as for a non-200
            // status.
            e.printStackTrace();
        } finally {
            try {
                // After an early return or exception, is and bfr may still be null; the resulting
                // NullPointerException is caught by the empty handler.
                is.close();
                bfr.close();
            } catch (Exception e) {
            }
        }
        return result;
    }


    /**
     * Same flow as postForm, but both branches send the map as JSON text with Content-Type
     * application/json. Returns "" for a status other than 200, an empty reply or any exception.
     */
    public static String postJson(String url, HashMap<String, String> map) {
        String result = "";
        HttpURLConnection connection = null;
        InputStream is = null;
        BufferedReader bfr = null;
        try {
            URL httpURL = new URL(url);
            if(url.startsWith("https")){
                HttpsURLConnection conn = (HttpsURLConnection)httpURL.openConnection();
                if(conn instanceof HttpsURLConnection){
                    SSLContext ctx = SSLContext.getInstance("TLS");
                    // 使用系统默认的证书校验
                    ctx.init(new KeyManager[0], null, new SecureRandom());
                    conn.setSSLSocketFactory(ctx.getSocketFactory());
                    conn.setUseCaches(true);
                    conn.setRequestMethod("POST");
                    // 60 000 ms connect timeout; the read timeout matches the plain branch's
                    // 180 000 ms.
                    conn.setConnectTimeout(1000 * 60);
                    conn.setReadTimeout(1000 * 60 * 3);
                    conn.setDoOutput(true);
                    conn.setDoInput(true);
                    conn.setRequestProperty("Content-Type", "application/json");
                    conn.setRequestProperty("Charset", "UTF-8");
                    conn.setRequestProperty("connection", "keep-alive");

                    // 发送参数
                    if (null == map || map.size() == 0) {
                    }else{
                        // The body is the map's JSON from JsonUtil's Gson; a map holding id=7 is
                        // sent as {"id":"7"}.
                        byte[] bytes = JsonUtil.getInstance().toJson(map).getBytes();
                        if (bytes != null && bytes.length > 0) {
                            OutputStream out = conn.getOutputStream();
                            try {
                                out.write(bytes);
                                out.flush();
                            } finally {
                                out.close();
                            }
                        }
                    }

                    if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        return "";
                    }
                    // 读取响应
                    is = conn.getInputStream();
                }
            }else{
                // 创建连接
                connection = (HttpURLConnection) httpURL.openConnection();
                connection.setUseCaches(true);
                connection.setRequestMethod("POST");
                connection.setConnectTimeout(1000 * 60 * 3);
                connection.setReadTimeout(1000 * 60 * 3);
                connection.setDoOutput(true);
                connection.setDoInput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                connection.setRequestProperty("Charset", "utf-8");
                connection.setRequestProperty("connection", "keep-alive");

                // As in postForm, connect comes after every request property has been set.
                connection.connect();

                // 发送参数
                if (null == map || map.size() == 0) {
                }else{
                    // Same JSON body as the https branch, written over the already opened
                    // connection.
                    byte[] bytes = JsonUtil.getInstance().toJson(map).getBytes();
                    if (bytes != null && bytes.length > 0) {
                        OutputStream out = connection.getOutputStream();
                        try {
                            out.write(bytes);
                            out.flush();
                        } finally {
                            out.close();
                        }
                    }
                }

                // 判断请求是否成功
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return "";
                }
                // 读取响应
                is = connection.getInputStream();
            }

            StringBuffer sb = new StringBuffer();

            bfr = new BufferedReader(new InputStreamReader(is));
            String lineStr;
            while ((lineStr = bfr.readLine()) != null) {
                sb.append(lineStr);
            }
            if (sb.length() > 0) {
                // Lines are joined without separators and then trimmed, exactly as in postForm.
                result = new String(sb).trim();
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                is.close();
                bfr.close();
            } catch (Exception e) {
            }
        }
        return result;
    }




}
