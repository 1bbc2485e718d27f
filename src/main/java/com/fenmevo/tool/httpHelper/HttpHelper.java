/*
 * Sends a POST to a URL and returns the response body as one trimmed string, or "" on any failure.
 * Each of the three methods picks HTTPS or plain HTTP from the URL prefix, sets timeouts and
 * headers, writes an optional body, accepts only status 200 and reads the stream line by line.
 * They differ in the body: request serializes a map to JSON, and requestString sends a ready JSON
 * string plus a bearer token read from the static MobileSSLRequestTools.token. requestX sends a
 * form-encoded string. No state is kept between calls.
 */
package com.fenmevo.tool.httpHelper;

import com.fenmevo.tool.net.MobileSSLRequestTools;

import cert.client.GsonUtil;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.SecureRandom;
import java.util.HashMap;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;

public class HttpHelper {

    /**
     * Sends values serialized by GsonUtil as a JSON body. A null or empty map sends no body at
     * all.
     */
    public static String request(String urlStr, HashMap<String, String> values) {
        // Every failure path and an empty body both end in "", so callers cannot tell them apart
        // from the result alone.
        String result = "";
        HttpURLConnection conn = null;
        HttpsURLConnection connHttps = null;
        InputStream is = null;
        BufferedReader br = null;

        try {
            URL url = new URL(urlStr);
            if (urlStr.startsWith("https")) {
                SSLContext sslcontext;
                // If openConnection returned anything other than an HttpsURLConnection, this cast
                // would throw, and the catch below would turn that into "".
                connHttps = (HttpsURLConnection) url.openConnection();
                if (connHttps instanceof HttpsURLConnection) {
                    sslcontext = SSLContext.getInstance("TLS");
                    // platform default trust managers and hostname verification
                    sslcontext.init(new KeyManager[0], null, new SecureRandom());
                    connHttps.setSSLSocketFactory(sslcontext.getSocketFactory());
                } else {
                    return "";
                }
                connHttps.setUseCaches(true);
                connHttps.setRequestMethod("POST");
                // This branch waits 60000 ms for both connect and read. The plain branch uses 1000 * 60 *
                // 3 = 180000 ms, three minutes, for both connect and read.
                connHttps.setConnectTimeout(60000);
                connHttps.setReadTimeout(60000);

                connHttps.setDoOutput(true);
                connHttps.setDoInput(true);

                connHttps.setRequestProperty("Content-Type", "application/json");
                connHttps.setRequestProperty("Charset", "UTF-8");
                connHttps.setRequestProperty("connection", "keep-alive");
                if (values != null && values.size() != 0) {
                    String json = GsonUtil.getInstance().toJson(values);
                    // getBytes() encodes with the platform default charset; the Charset request
                    // header does not change that encoding.
                    byte[] datas = json.getBytes();
                    if (datas != null && datas.length > 0) {
                        // getOutputStream opens the connection here, so every header setter above
                        // must run first. Closing the stream before getResponseCode completes the
                        // request body.
                        OutputStream out = connHttps.getOutputStream();
                        out.write(datas);
                        out.flush();
                        out.close();
                    }
                }

                // getResponseCode blocks until the status arrives. Anything but exactly 200,
                // including 201 or 204, disconnects and returns "".
                int resCode = connHttps.getResponseCode();
                if (resCode != 200) {
                    connHttps.disconnect();
                    return "";
                }
                is = connHttps.getInputStream();

            } else {
                conn = (HttpURLConnection) url.openConnection();
                conn.setUseCaches(true);
                conn.setRequestMethod("POST");
                conn.setConnectTimeout(1000 * 60 * 3);
                conn.setReadTimeout(1000 * 60 * 3);

                conn.setDoOutput(true);
                conn.setDoInput(true);

                conn.setRequestProperty("Content-Type", "application/json");
                conn.setRequestProperty("Charset", "utf-8");
                conn.setRequestProperty("connection", "keep-alive");

                // connect() comes after every setRequestProperty call because HttpURLConnection
                // rejects new request headers once connected; getOutputStream below uses this same
                // connection.
                conn.connect();
                if (values != null && values.size() != 0) {
                    String json = GsonUtil.getInstance().toJson(values);
                    byte[] datas = json.getBytes();
                    if (datas != null && datas.length > 0) {
                        OutputStream out = conn.getOutputStream();
                        out.write(datas);
                        out.flush();
                        out.close();
                    }
                }

                int resCode = conn.getResponseCode();
                if (resCode != 200) {
                    String msg = "code-->" + resCode;
                    conn.disconnect();
                    return "";
                }
                is = conn.getInputStream();
            }

            StringBuffer buffer = new StringBuffer();
            // InputStreamReader without a charset decodes with the platform default.
            br = new BufferedReader(new InputStreamReader(is));

            String line = null;
            // readLine drops line terminators, so a body of "a\nb\n" becomes "ab". The trim below
            // then strips outer whitespace, and an empty body leaves result as "".
            while ((line = br.readLine()) != null) {
                buffer.append(line);
            }
            if (buffer.length() > 0) {
                result = new String(buffer);
                result = result.trim();
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = "";
        } finally {
            // is is closed before br, even though closing br would also close the stream it wraps.
            // Exceptions from either close are swallowed, so they never replace result.
            try {
                if (is != null) {
                    is.close();
                }
                if (br != null) {
                    br.close();
                }
            } catch (Exception e) {
            }
        }
        return result;
    }

    /**
     * Sends values unchanged as a JSON body and adds a bearer Authorization header when a token is
     * set. Both branches wait 60000 ms for connect and for read, unlike request's plain branch.
     */
    public static String requestString(String urlStr, String values) {
        String result = "";
        HttpURLConnection conn = null;
        HttpsURLConnection connHttps = null;
        InputStream is = null;
        BufferedReader br = null;

        try {
            URL url = new URL(urlStr);
            if (urlStr.startsWith("https")) {
                SSLContext sslcontext;
                connHttps = (HttpsURLConnection) url.openConnection();
                if (connHttps instanceof HttpsURLConnection) {
                    sslcontext = SSLContext.getInstance("TLS");
                    // platform default trust managers and hostname verification
                    sslcontext.init(new KeyManager[0], null, new SecureRandom());
                    connHttps.setSSLSocketFactory(sslcontext.getSocketFactory());
                } else {
                    return "";
                }
                connHttps.setUseCaches(true);
                connHttps.setRequestMethod("POST");
                connHttps.setConnectTimeout(60000);
                connHttps.setReadTimeout(60000);

                connHttps.setDoOutput(true);
                connHttps.setDoInput(true);

                // The token is read from the shared static field on every call, so a token stored
                // there takes effect on the next request. An empty token sends no Authorization
                // header.
                if (!MobileSSLRequestTools.token.equals("")) {
                    connHttps.setRequestProperty("Authorization", "Bearer " + MobileSSLRequestTools.token);
                }
                connHttps.setRequestProperty("Content-Type", "application/json");
                connHttps.setRequestProperty("Charset", "UTF-8");
                connHttps.setRequestProperty("connection", "keep-alive");
                // A null or zero-length string sends no body, but the request still goes out as a
                // POST with the JSON content type.
                if (values != null && values.length() != 0) {
                    byte[] datas = values.getBytes();
                    if (datas != null && datas.length > 0) {
                        OutputStream out = connHttps.getOutputStream();
                        out.write(datas);
                        out.flush();
                        out.close();
                    }
                }

                int resCode = connHttps.getResponseCode();
                if (resCode != 200) {
                    connHttps.disconnect();
                    return "";
                }
                is = connHttps.getInputStream();

            } else {
                conn = (HttpURLConnection) url.openConnection();
                conn.setUseCaches(true);
                conn.setRequestMethod("POST");
                // Unlike request and requestX, this plain branch uses the 60000 ms timeout of the
                // HTTPS branch rather than 180000 ms.
                conn.setConnectTimeout(60000);
                conn.setReadTimeout(60000);

                conn.setDoOutput(true);
                conn.setDoInput(true);

                // The same token rule as the HTTPS branch applies, and it is set before connect()
                // because headers cannot be added afterwards.
                if (!MobileSSLRequestTools.token.equals("")) {
                    conn.setRequestProperty("Authorization", "Bearer " + MobileSSLRequestTools.token);
                }
                conn.setRequestProperty("Content-Type", "application/json");
                conn.setRequestProperty("Charset", "utf-8");
                conn.setRequestProperty("connection", "keep-alive");

                conn.connect();
                if (values != null && values.length() != 0) {
                    byte[] datas = values.getBytes();
                    if (datas != null && datas.length > 0) {
                        OutputStream out = conn.getOutputStream();
                        out.write(datas);
                        out.flush();
                        out.close();
                    }
                }

                int resCode = conn.getResponseCode();
                if (resCode != 200) {
                    conn.disconnect();
                    return "";
                }
                is = conn.getInputStream();
            }

            StringBuffer buffer = new StringBuffer();
            br = new BufferedReader(new InputStreamReader(is));

            String line = null;
            while ((line = br.readLine()) != null) {
                buffer.append(line);
            }
            if (buffer.length() > 0) {
                result = new String(buffer);
                result = result.trim();
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = "";
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
                if (br != null) {
                    br.close();
                }
            } catch (Exception e) {
            }
        }
        return result;
    }

    /**
     * Sends values unchanged as a form body, so it must already be encoded, for example "a=1&b=2".
     * No Authorization header is added, whatever the token holds.
     */
    public static String requestX(String urlStr, String values) {
        String result = "";
        HttpURLConnection conn = null;
        HttpsURLConnection connHttps = null;
        InputStream is = null;
        BufferedReader br = null;

        try {
            URL url = new URL(urlStr);
            if (urlStr.startsWith("https")) {
                SSLContext sslcontext;
                connHttps = (HttpsURLConnection) url.openConnection();
                if (connHttps instanceof HttpsURLConnection) {
                    sslcontext = SSLContext.getInstance("TLS");
                    // platform default trust managers and hostname verification
                    sslcontext.init(new KeyManager[0], null, new SecureRandom());
                    connHttps.setSSLSocketFactory(sslcontext.getSocketFactory());
                } else {
                    return "";
                }
                connHttps.setUseCaches(true);
                connHttps.setRequestMethod("POST");
                // The TLS setup matches requestString: default trust managers and a 60000 ms
                // connect and read timeout.
                connHttps.setConnectTimeout(60000);
                connHttps.setReadTimeout(60000);

                connHttps.setDoOutput(true);
                connHttps.setDoInput(true);

                connHttps.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                connHttps.setRequestProperty("accept", "*/*");
                connHttps.setRequestProperty("Charset", "UTF-8");
                connHttps.setRequestProperty("connection", "keep-alive");
                // Only null is tested here; an empty string yields zero bytes, and the length
                // check below skips the body.
                if (values != null) {
                    byte[] datas = values.getBytes();
                    if (datas != null && datas.length > 0) {
                        OutputStream out = connHttps.getOutputStream();
                        out.write(datas);
                        out.flush();
                        out.close();
                    }
                }

                int resCode = connHttps.getResponseCode();
                if (resCode != 200) {
                    connHttps.disconnect();
                    return "";
                }
                is = connHttps.getInputStream();

            } else {
                conn = (HttpURLConnection) url.openConnection();
                conn.setUseCaches(true);
                conn.setRequestMethod("POST");
                // 1000 * 60 * 3 = 180000 ms, matching request's plain branch rather than this
                // method's 60000 ms HTTPS timeout.
                conn.setConnectTimeout(1000 * 60 * 3);
                conn.setReadTimeout(1000 * 60 * 3);

                conn.setDoOutput(true);
                conn.setDoInput(true);

                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                conn.setRequestProperty("Charset", "utf-8");
                conn.setRequestProperty("accept", "*/*");
                conn.setRequestProperty("connection", "keep-alive");

                conn.connect();
                if (values != null) {
                    byte[] datas = values.getBytes();
                    if (datas != null && datas.length > 0) {
                        OutputStream out = conn.getOutputStream();
                        out.write(datas);
                        out.flush();
                        out.close();
                    }
                }

                // As in the other methods, only status 200 reaches the body-reading code; every
                // other status returns "" after disconnecting.
                int resCode = conn.getResponseCode();
                if (resCode != 200) {
                    String msg = "code-->" + resCode;
                    conn.disconnect();
                    return "";
                }
                is = conn.getInputStream();
            }

            StringBuffer buffer = new StringBuffer();
            br = new BufferedReader(new InputStreamReader(is));

            String line = null;
            while ((line = br.readLine()) != null) {
                buffer.append(line);
            }
            // The response is joined and trimmed just as in request, so multi-line form or JSON
            // replies lose their line breaks.
            if (buffer.length() > 0) {
                result = new String(buffer);
                result = result.trim();
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = "";
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
                if (br != null) {
                    br.close();
                }
            } catch (Exception e) {
            }
        }
        return result;
    }
}
