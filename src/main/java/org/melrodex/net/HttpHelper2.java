/*
 * Sends HTTP and HTTPS requests and turns each outcome into a result string, a boolean, a stream
 * or a raw response. The retrying senders (postWithRetry, postAndReadRetry, postWithMode,
 * isReachableWithMode) share the static connection, secureConnection and mode fields. A send or
 * probe method opens a connection and stores it in a field, a read method then pulls the body from
 * the field that readMode selects, and the caller disconnects in finally. Because these fields are
 * static, one such call must finish before another starts. The other methods each open their own
 * local HttpURLConnection or DefaultHttpClient and share no state.
 */
package org.melrodex.net;

import android.os.Handler;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

import org.melrodex.codec.AesUtil;

public class HttpHelper2 {
	static boolean debugFlag = false;
	/**
	 * STATUS_NONE equals the 0 that the send and probe methods return when an exception occurs.
	 * STATUS_OK's value 1 is also compared against connection-type arguments, where 1 selects
	 * plain HTTP and 2 selects HTTPS.
	 */
	protected final static int STATUS_NONE = 0x0000;
	protected final static int STATUS_OK = 0x0001;

	private static final HostnameVerifier hostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
	/**
	 * Built once at class load from the platform defaults; every HTTPS branch passes trustManagers
	 * to SSLContext.init.
	 */
	private static X509TrustManager trustManager = platformTrustManager();
	private static X509TrustManager[] trustManagers = { trustManager };
	/**
	 * Set by the public post methods and passed to the read methods as their content mode. A value
	 * of 1 or 2 returns the text as read, and 3 decrypts it; in readDecodedResponse, 1 with
	 * "symmetry" also decrypts.
	 */
	private static int mode;
	/**
	 * Holds the last plain HTTP connection opened in mode 1, and the caller reads and closes it
	 * afterwards; secureConnection plays the same role for mode 2.
	 */
	static HttpURLConnection connection;
	static HttpsURLConnection secureConnection;

	/**
	 * Callers compare returned bodies against these strings. RESULT_NULL_VALUE and RESULT_EMPTY
	 * hold the same value, so a caller cannot tell them apart.
	 */
	private static final String TIMEOUT_RESULT = "TIMEOUT";
	private static final String RESULT_FAILED = "4";
	private static final String RESULT_NULL_VALUE = "1";
	private static final String RESULT_EMPTY = "1";
	private static final String RESULT_BAD_REQUEST = "2";
	private static final String RESULT_SERVER_ERROR = "3";

	private Handler uiHandler;
	private Handler progressHandler;
	private Handler mainHandler;

	/**
	 * Returns the platform's default X.509 trust manager, or null when none is available.
	 */
	private static X509TrustManager platformTrustManager() {
		try {
			TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			// A null KeyStore makes the factory use the platform's default trusted certificates.
			factory.init((KeyStore) null);
			for (TrustManager manager : factory.getTrustManagers()) {
				if (manager instanceof X509TrustManager) {
					return (X509TrustManager) manager;
				}
			}
		} catch (GeneralSecurityException e) {
		}
		return null;
	}

	/**
	 * Tries sendHttp up to three times until a 200 arrives, then calls readResponse up to three
	 * times until it gives non-empty text. It returns the body on success. RESULT_FAILED comes
	 * back when every send failed with an exception (code 0) or the URL is malformed.
	 * TIMEOUT_RESULT comes back for a final non-zero, non-200 code or empty reads, and
	 * RESULT_NULL_VALUE when the third read returns null.
	 */
	public static String postWithRetry(String urlStr, byte[] data) {
		String retStr = RESULT_FAILED;
		try {
			// With mode 1 and subType "symmetry", readResponse returns the text as read.
			mode = 1;
			URL url = new URL(urlStr);
			int restTry = 3;
			int code = 0;
			// Post data until code == 200 or 3 times elapsed.
			while (restTry-- > 0) {
				if ((code = sendHttp(url, data, 1)) == HttpURLConnection.HTTP_OK)
					break;
				// Closes the failed attempt before sendHttp overwrites the static field with a new
				// connection.
				disconnectConnection(1);
			}
			if (code == HttpURLConnection.HTTP_OK) {
				restTry = 3;
				String body = null;
				String subType = "symmetry";
				retStr = TIMEOUT_RESULT;

				while (restTry-- > 0
						&& ((body = readResponse(1, mode, subType)) == null || !(body
								.length() > 0))) {

					// restTry drops to 0 only during the third pass, so only a null third read
					// sets RESULT_NULL_VALUE. A third read that is empty after trimming leaves
					// TIMEOUT_RESULT.
					if (body == null && restTry == 0) {
						retStr = RESULT_NULL_VALUE;
					}
				}
				if (body != null && body.length() > 0) {
					retStr = body;
				}
			} else if (code != STATUS_NONE) {
				retStr = TIMEOUT_RESULT;
			}
		} catch (IOException e) {
		} finally {
			// Disconnects both static fields, including a secureConnection left over from an
			// earlier HTTPS call.
			if (connection != null) {
				connection.disconnect();
			}
			if (secureConnection != null) {
				secureConnection.disconnect();
			}
		}
		return retStr;
	}
	
	/**
	 * Returns the entity body as text through EntityUtils, or null if any exception is raised
	 * while reading it.
	 */
	public static String readEntity(HttpResponse res) {
		String r = null ;
		try {
			r = EntityUtils.toString(res.getEntity());
		} catch (Exception e) {
		}
		return r;
	}
	
	/**
	 * Reads from connection when readMode is 1 and from secureConnection when it is 2; any other
	 * value leaves is null. Lines are joined without separators and the result is trimmed. An
	 * empty body yields null, and mode 1 yields text only when subType is "symmetry".
	 */
	private static String readResponse(int readMode, int mode, String subType) {
		String ret = null;
		try {
			StringBuffer buffer = new StringBuffer();
			BufferedReader reader = null;
			InputStream is = null;
			if (readMode == 1)
				is = connection.getInputStream();
			else if (readMode == 2) {
				is = secureConnection.getInputStream();
			}
			reader = new BufferedReader(new java.io.InputStreamReader(is));

			String line;

			while ((line = reader.readLine()) != null) {
				buffer.append(line);
			}

			if (buffer.length() > 0) {
				String str = new String(buffer).trim();
				
				if ((mode == 1 && "symmetry".equals(subType)) || (mode == 2)
						|| (mode == 3))
					ret = str;
			}
			reader.close();
			is.close();
			return ret;
		}catch (IOException e) {
		}
		return ret;
	}
	
	public static HttpGet createHttpGet(String urlStr) {
		return new HttpGet(urlStr);
	}
	

   public static HttpPost createHttpPost(String urlStr) {
		return new HttpPost(urlStr);
	}
   
    /**
     * Each call builds a fresh DefaultHttpClient, so no connection pool is shared between
     * requests.
     */
    public static HttpResponse executeGet(HttpGet req) throws ClientProtocolException, IOException {
	  return new DefaultHttpClient().execute(req);
    }
    public static HttpResponse executePost(HttpPost req) throws ClientProtocolException, IOException {
      return new DefaultHttpClient().execute(req);
    }	

	/**
	 * Posts on a local connection with a three-minute connect timeout. On 200 it returns the
	 * trimmed body with line breaks removed. A 400 gives RESULT_BAD_REQUEST, a 500 gives
	 * RESULT_SERVER_ERROR, any other code gives null, and an IOException gives RESULT_FAILED.
	 */
	public static String postData(String urlPath, byte[] data) {
		String retStr = null;
		HttpURLConnection con = null;
		try {
		       SimpleDateFormat  dateFormat = new SimpleDateFormat("yyyy年MM月dd日   HH:mm:ss     ");
		       String   dateHeader   =   dateFormat.format(new Date(System.currentTimeMillis()));

			URL url = new URL(urlPath);
			con = (HttpURLConnection) url.openConnection();
			con.setUseCaches(true);
			con.setRequestMethod("POST");
			con.setConnectTimeout(180000);
			// A read timeout of 0 makes reads wait indefinitely.
			con.setReadTimeout(0);
			con.setDoOutput(true);
			con.setDoInput(true);
			con.setRequestProperty("Charset", "utf-8");
			con.setRequestProperty("connection", "keep-alive");
			con.connect();
			// A null or empty array sends the POST without writing a body.
			if (data != null && data.length > 0) {
				OutputStream out = con.getOutputStream();
				out.write(data);
				out.flush();
				out.close();
			}
			int con_rs = con.getResponseCode();
			if (con_rs == HttpURLConnection.HTTP_OK) {
				StringBuffer buffer = new StringBuffer();
				InputStream is = con.getInputStream();
				BufferedReader reader = new BufferedReader(
						new java.io.InputStreamReader(is));
				String line;
				while ((line = reader.readLine()) != null) {
					buffer.append(line);
				}
				if (buffer.length() < 0) {
					retStr = RESULT_EMPTY;
				} else {
					// An empty 200 body therefore returns the empty string.
					String str = new String(buffer).trim();
					retStr = str;
				}

			} else if (con_rs == HttpURLConnection.HTTP_BAD_REQUEST) {
				retStr = RESULT_BAD_REQUEST;
			} else if (con_rs == HttpURLConnection.HTTP_INTERNAL_ERROR) {
				retStr = RESULT_SERVER_ERROR;
			}
	           SimpleDateFormat  dateFormat2 = new SimpleDateFormat("yyyy年MM月dd日   HH:mm:ss     ");
	           String   dateHeader2   =   dateFormat2.format(new Date(System.currentTimeMillis()));
		} catch (IOException e) {
			retStr = RESULT_FAILED;
		} finally {
			if (con != null) {
				con.disconnect();
			}
		}
		return retStr;
	}
	/**
	 * Returns the content stream of a 200 GET response, or null for other codes or on a protocol
	 * or I/O error; the caller reads and closes the stream.
	 */
	public static InputStream fetchStream(String urlStr) {
		InputStream responseStream = null;

		try {
			HttpGet httpGet = HttpHelper2.createHttpGet(urlStr);
			HttpResponse httpResponse = HttpHelper2.executeGet(httpGet);
			if (httpResponse.getStatusLine().getStatusCode() == HttpURLConnection.HTTP_OK) {
				responseStream = httpResponse.getEntity().getContent();
				BufferedReader reader = new BufferedReader(
						new InputStreamReader(responseStream));
				StringBuffer strbuf = new StringBuffer();
			}
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return responseStream;
	}

	/**
	 * The mode parameter picks the connection type for sendEncoded and readDecodedResponse (1
	 * HTTP, 2 HTTPS), while the static mode picks decryption. The request body is always encoded,
	 * and only one send and one read are made. Results are the body, RESULT_NULL_VALUE for a null
	 * read, TIMEOUT_RESULT for an empty body or a non-zero, non-200 code, and RESULT_FAILED for
	 * code 0 or a malformed URL.
	 */
	public static String postWithMode(String urlStr, byte[] data, boolean useEnc, String subType, int mode) {
		String retStr = RESULT_FAILED;

		try {
			// The field is qualified with the class name because the parameter named mode shadows
			// it. useEnc=true sets 3, so the reply is decrypted; false sets 2, so it is returned
			// raw.
			if(useEnc)
				HttpHelper2.mode = 3;
			else
				HttpHelper2.mode = 2;
	        URL url = new URL(urlStr);

			int resCode = HttpHelper2.sendEncoded(url, data, mode);
			if (resCode == HttpURLConnection.HTTP_OK) {
						String result = TIMEOUT_RESULT;
						String body = readDecodedResponse(mode, HttpHelper2.mode, subType);
						if (body != null && body.length() > 0) {
							result = body;
						} else if (body == null) {
							result = RESULT_NULL_VALUE;
						}
						retStr = result;
			} else if (resCode != 0) {
				retStr = TIMEOUT_RESULT;
			}
		} catch (IOException e) {
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
			if (secureConnection != null) {
				secureConnection.disconnect();
			}
		}
		return retStr;
	}

	/**
	 * Posts once on a local connection with three-minute connect and read timeouts. It returns the
	 * trimmed, line-joined body on 200, TIMEOUT_RESULT when the code is not 200 or the body is
	 * empty, and RESULT_FAILED on an IOException.
	 */
	public static String postPlain(String urlStr, byte[] data) {
		String retStr = TIMEOUT_RESULT;
		HttpURLConnection con = null;
		InputStream input;
		try {
			URL url = new URL(urlStr);

			con = (HttpURLConnection) url.openConnection();
			con.setUseCaches(false);
			con.setRequestMethod("POST");
			con.setConnectTimeout(180000);
			con.setReadTimeout(180000);
			con.setDoOutput(true);
			con.setDoInput(true);
			con.setRequestProperty("Charset", "utf-8");
			con.setRequestProperty("connection", "keep-alive");

			con.connect();
			if (data != null && data.length > 0) {
				OutputStream out = con.getOutputStream();
				out.write(data);
				out.flush();
				out.close();
			}
			int con_rs = con.getResponseCode();
			if (con_rs == HttpURLConnection.HTTP_OK) {
				input = con.getInputStream();
				StringBuffer buffer = new StringBuffer();

				BufferedReader reader = new BufferedReader(
						new java.io.InputStreamReader(input));
				String line;
				while ((line = reader.readLine()) != null) {
					buffer.append(line);
				}
				if (buffer.length() > 0) {
					String str = new String(buffer).trim();
					retStr = str;
				}

				reader.close();
				input.close();
			}
		} catch (IOException e) {
			 retStr = RESULT_FAILED;
		} finally {
			if (con != null) {
				con.disconnect();
			}
		}
		return retStr;
	}
	
	/**
	 * Post 資料交換至遠端WebServer
	 * @param urlStr
	 * 				遠端位置
	 * @param data
	 * 				傳送之資料
	 * @return
	 * 				回應之資料
	 */
	public static String postAndReadRetry(String urlStr, byte[] data) {
		// Follows the same send-then-read retry flow as postWithRetry, but sendEncoded encodes the
		// request through AesUtil and readDecodedResponse decrypts the reply. Only the plain
		// connection field is disconnected at the end.
		String retStr = RESULT_FAILED;
		try {
			mode = 1;
			URL url = new URL(urlStr);
			int restTry = 3;
			int code = 0;

			// Post data until code == 200 or 3 times elapsed.
			while (restTry-- > 0) {
				if ((code = sendEncoded(url, data, 1)) == HttpURLConnection.HTTP_OK)
					break;
				disconnectConnection(1);
			}
		
			if (code == HttpURLConnection.HTTP_OK) {
				restTry = 3;
				String body = null;
				String subType = "symmetry";
				retStr = TIMEOUT_RESULT;

				while (restTry-- > 0
						&& ((body = readDecodedResponse(1, mode, subType)) == null || !(body
								.length() > 0))) {
					if (body == null && restTry == 0) {
						retStr = RESULT_NULL_VALUE;
					}
				}
				if (body != null && body.length() > 0) {
					retStr = body;
				}
			} else if (code != STATUS_NONE) {
				retStr = TIMEOUT_RESULT;
			}
		} catch (IOException e) {
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
		return retStr;
	}

	/**
	 * Reads the response body; modes 1 (with "symmetry") and 3 decode it, mode 2 returns it as is.
	 */
	private static String readDecodedResponse(int readMode, int mode,
			String subType) {
		InputStream is = null;
		String ret = null;
		try {
			StringBuffer buffer = new StringBuffer();
			BufferedReader reader = null;

			// readMode has to match the connection type that the send method used, since that is
			// the field it filled.
			if (readMode == 1)
				is = connection.getInputStream();
			else if (readMode == 2) {
				is = secureConnection.getInputStream();
			}
			reader = new BufferedReader(new java.io.InputStreamReader(is));

			String line;

			while ((line = reader.readLine()) != null) {
				buffer.append(line);
			}

			if (buffer.length() > 0) {
				String str = new String(buffer).trim();
				// Mode 1 with any other subType leaves ret null.
				if (mode == 1 && "symmetry".equals(subType)) 
					ret = AesUtil.decryptText2(str);
				else if (mode == 2)
					ret = str;
				else if (mode == 3) 
				    ret = AesUtil.decryptText2(str);
			}
			reader.close();
			is.close();
			return ret;

		} catch (IOException e) {
		}
			return ret;
	}

	/**
	 * Probes over plain HTTP, because STATUS_OK is 1.
	 */
	public static boolean isReachable(String ip){
		return isReachableWithMode(ip, STATUS_OK);
	}
	
	/**
	 * Sends a body-less POST up to three times until a 200 arrives, then reads the body through
	 * drainStream up to three times. Returns true as soon as one read completes; every other
	 * outcome, including a malformed URL, gives false. The connection of the given type is closed
	 * in finally.
	 */
	public static boolean isReachableWithMode(String ip, int mode) {
		boolean retStr = false;
		URL url;
		try {
			url = new URL(ip); 
			int resCode = 0;
			int count = 3;
			while(count-->0){
				resCode = HttpHelper2.probeConnection(url, mode);
				if (resCode == HttpURLConnection.HTTP_OK)
					break;
				disconnectConnection(mode);
			}
			if (resCode == HttpURLConnection.HTTP_OK) {
				boolean ok = false;
				count = 3;
				while(count-->0) {
					ok =  HttpHelper2.drainStream(mode);
					if(ok){
						retStr= ok;
						break;
					}
				}
			}	
		} catch (IOException e) {
		} finally {
			disconnectConnection(mode);
		}
		return retStr;

	}

	/**
	 * Disconnects the static connection of the given type (1 = HTTP, 2 = HTTPS), if any.
	 */
	private static void disconnectConnection(int mode) {
		if (mode == STATUS_OK && connection != null)
			connection.disconnect();
		else if (mode == 2 && secureConnection != null)
			secureConnection.disconnect();
	}

	/**
	 * Opens a POST connection (1 = HTTP, 2 = HTTPS) without a body and returns the response code, or 0 on failure.
	 */
	private static int probeConnection(URL url, int mode) {
		int resCode = 0;
		try {
			if (mode == STATUS_OK) {
				connection = (HttpURLConnection) url.openConnection();
				connection.setUseCaches(true);
				connection.setRequestMethod("POST");
				// The HTTP branch uses one-minute connect and read timeouts. The HTTPS branch sets
				// only a 30-second connect timeout and keeps the default read timeout.
				connection.setConnectTimeout(60000);
				connection.setReadTimeout(60000);
				connection.setDoOutput(true);
				connection.setDoInput(true);
				connection.setRequestProperty("Charset", "utf-8");
				connection.setRequestProperty("connection", "keep-alive");
				connection.connect();
				resCode = connection.getResponseCode();

			} else if(mode == 2) {
				// A non-https URL makes this cast throw ClassCastException, which the broad catch
				// turns into a result of 0.
				secureConnection = (HttpsURLConnection) url.openConnection();
				if (secureConnection instanceof HttpsURLConnection) {
					// Each call builds a new TLS context from the platform trust manager with no
					// client keys, and keeps the platform hostname verifier.
					SSLContext sslContext = SSLContext.getInstance("TLS");
					sslContext.init(new KeyManager[0], trustManagers,
							new SecureRandom());
					SSLSocketFactory factory = sslContext.getSocketFactory();
					secureConnection.setSSLSocketFactory(factory);
					secureConnection.setHostnameVerifier(hostnameVerifier);
				}

				secureConnection.setUseCaches(true);
				secureConnection.setRequestMethod("POST");
				 secureConnection.setConnectTimeout(30000);
				secureConnection.setDoOutput(true);
				secureConnection.setDoInput(true);

				// getResponseCode connects implicitly, so this branch needs no explicit connect
				// call.
				resCode = secureConnection.getResponseCode();
			}
		} catch (Exception e) {
		}
		return resCode;
	}

	/**
	 * Posts the data as XML (1 = HTTP, 2 = HTTPS) and returns the response code, or 0 on failure.
	 */
	private static int sendHttp(URL url, byte[] data, int mode) {
		int retCode = 0;
		try {
			if (mode == STATUS_OK) {
				connection = (HttpURLConnection) url.openConnection();
				connection.setUseCaches(false);
				connection.setRequestMethod("POST");
				connection.setConnectTimeout(180000);
				connection.setReadTimeout(180000);
				connection.setDoOutput(true);
				connection.setDoInput(true);
				connection.setRequestProperty("Charset", "utf-8");
				connection.setRequestProperty("connection", "keep-alive");
				// Only the HTTP branch labels the body as XML; the HTTPS branch sets no
				// Content-Type.
				connection.setRequestProperty("Content-Type", "text/xml; charset=UTF-8");
				connection.connect();

				if (data != null && data.length > 0) {
					OutputStream out = connection.getOutputStream();
					out.write(data);
					out.flush();
					out.close();
				}

				// Any HTTP status is returned as is. Only an exception yields 0, which callers
				// treat as STATUS_NONE.
				retCode = connection.getResponseCode();
			} else if (mode == 2) {
				secureConnection = (HttpsURLConnection) url.openConnection();
				if (secureConnection instanceof HttpsURLConnection) {
					SSLContext sslContext = SSLContext.getInstance("TLS");
					sslContext.init(new KeyManager[0], trustManagers,
							new SecureRandom());
					SSLSocketFactory factory = sslContext.getSocketFactory();
					secureConnection.setSSLSocketFactory(factory);
					secureConnection.setHostnameVerifier(hostnameVerifier);
				}

				secureConnection.setUseCaches(true);
				secureConnection.setRequestMethod("POST");
				secureConnection.setConnectTimeout(60000);
				secureConnection.setReadTimeout(180000);
				secureConnection.setDoOutput(true);
				secureConnection.setDoInput(true);
				secureConnection.setRequestProperty("Charset", "utf-8");
				secureConnection
						.setRequestProperty("connection", "keep-alive");

				secureConnection.connect();

				if (data != null && data.length > 0) {
					OutputStream out = secureConnection.getOutputStream();
					out.write(data);
					out.flush();
					out.close();
				}

				retCode = secureConnection.getResponseCode();
			}
		} catch (Exception e) {
		}
		return retCode;
	}

	/**
	 * Posts the encoded data (1 = HTTP, 2 = HTTPS) and returns the response code, or 0 on failure.
	 */
	private static int sendEncoded(URL url, byte[] data, int mode) {
		int retCode = 0;
		try {
			if (mode == STATUS_OK) {
				connection = (HttpURLConnection) url.openConnection();
				connection.setUseCaches(false);
				connection.setRequestMethod("POST");
				connection.setConnectTimeout(180000);
				connection.setReadTimeout(180000);
				connection.setDoOutput(true);
				connection.setDoInput(true);
				connection.setRequestProperty("Charset", "utf-8");
				connection.setRequestProperty("connection", "keep-alive");
				connection.connect();

				if (data != null && data.length > 0) {
					// The bytes are turned into a String, passed through AesUtil.encodeText, and
					// turned back into bytes; both conversions use the platform default charset.
					byte[] encoded =AesUtil.encodeText(new String(data)).getBytes();

					OutputStream out = connection.getOutputStream();

					out.write(encoded);
					out.flush();
					out.close();
				}

				retCode = connection.getResponseCode();
				
			} else if (mode == 2) {
				secureConnection = (HttpsURLConnection) url.openConnection();
				if (secureConnection instanceof HttpsURLConnection) {
					SSLContext sslContext = SSLContext.getInstance("TLS");
					sslContext.init(new KeyManager[0], trustManagers,
							new SecureRandom());
					SSLSocketFactory factory = sslContext.getSocketFactory();
					secureConnection.setSSLSocketFactory(factory);
					secureConnection.setHostnameVerifier(hostnameVerifier);
				}

				secureConnection.setUseCaches(true);
				secureConnection.setRequestMethod("POST");
				secureConnection.setConnectTimeout(60000);
				secureConnection.setReadTimeout(180000);
				secureConnection.setDoOutput(true);
				secureConnection.setDoInput(true);
				secureConnection.setRequestProperty("Charset", "utf-8");
				secureConnection
						.setRequestProperty("connection", "keep-alive");

				secureConnection.connect();

				if (data != null && data.length > 0) {
					byte[] encoded = AesUtil.encodeText(new String(data)).getBytes();

					OutputStream out = secureConnection.getOutputStream();

					out.write(encoded);
					out.flush();
					out.close();
				}

				retCode = secureConnection.getResponseCode();
			}
		} catch (Exception e) {
		}
		return retCode ;

	}

	/**
	 * Executes a GET and returns the raw response whatever its status, or null when any exception
	 * is thrown.
	 */
	public static HttpResponse fetchResponse(String urlStr) {
		HttpResponse httpResponse =  null;
		
		try {
			HttpGet httpGet = HttpHelper2.createHttpGet(urlStr);
			httpResponse = HttpHelper2.executeGet(httpGet);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return httpResponse;
	}

	/**
	 * Reads and discards the response body of the given connection type; returns true once it is
	 * read through.
	 */
	private static boolean drainStream(int mode2) {
		boolean ret = false;
		try {
			InputStream is = null ;
			BufferedReader reader = null;
			StringBuffer buffer = new StringBuffer();
			if (mode2 == STATUS_OK)
				is = connection.getInputStream();
			else if(mode2 == 2){
				is = secureConnection.getInputStream();
			}
			reader = new BufferedReader(new java.io.InputStreamReader(is));
			String line;
			while ((line = reader.readLine()) != null) {
				buffer.append(line);
			}
			if (buffer.length() > 0) {
				String str = new String(buffer).trim();				
			}
			// Closing the BufferedReader also closes the wrapped input stream.
			reader.close();
			ret = true;
		} catch (IOException e) {
		}
		return ret;
	}
	
	

	/**
	 * Returns the body of a 200 GET decoded by EntityUtils, or null for other codes or on errors.
	 * The client's connection manager is shut down in finally.
	 */
	public static String getText(String urlStr) {
		String responseStr = null;
		DefaultHttpClient client = new DefaultHttpClient();

		try {
			HttpGet httpGet = HttpHelper2.createHttpGet(urlStr);
			HttpResponse httpResponse = client.execute(httpGet);
			if (httpResponse.getStatusLine().getStatusCode() == HttpURLConnection.HTTP_OK) {
				responseStr = EntityUtils.toString(httpResponse.getEntity());
			}
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			client.getConnectionManager().shutdown();
		}
		return responseStr;
	}

	/**
	 * POSTs with no body and copies a 200 response into memory through a 2,097,152-byte
	 * (1024*2048) buffer. The collected bytes become a String in the platform default charset, and
	 * null is returned for other codes or on errors.
	 */
	public static String postForText(String urlStr) {
		String responseStr = null;
		DefaultHttpClient client = new DefaultHttpClient();
		
		try {
			HttpPost httpPost = HttpHelper2.createHttpPost(urlStr);
			HttpResponse httpResponse = client.execute(httpPost);
			if(httpResponse.getStatusLine().getStatusCode()==HttpURLConnection.HTTP_OK){
				InputStream responseStram = httpResponse.getEntity().getContent();
				try {
					byte[] b =new byte[1024*2048];
					ByteArrayOutputStream bytes = new ByteArrayOutputStream();
					int n;
					// read returns -1 at end of stream. Each chunk of n bytes is appended, so a
					// body larger than the buffer still arrives whole.
					while ((n = responseStram.read(b)) != -1) {
						bytes.write(b, 0, n);
					}
					responseStr = new String(bytes.toByteArray());
				} finally {
					responseStram.close();
				}
			}
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			client.getConnectionManager().shutdown();
		}
		
		return responseStr;
	}
		
}
