/*
 * Posts a byte array over HTTPS and hands back the response stream. The open connection is kept in
 * a static field so that disconnect can close it once the caller has read the stream. TLS uses the
 * platform default trust manager and hostname verifier.
 */
package org.melrodex.net;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class SecurePostConnection {
	private final static HostnameVerifier hostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
	private static X509TrustManager trustManager = platformTrustManager();
	private static X509TrustManager[] trustManagers = { trustManager };
	private static HttpsURLConnection connection = null;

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
	
	public static void disconnect(){
		if(connection!=null)
			connection.disconnect();
	}
	/**
	 * A non-https URL makes the cast throw ClassCastException. param must be non-null, because its
	 * length fills Content-Length. Exceptions from opening, TLS setup or writing reach the caller,
	 * and each call replaces the static connection.
	 */
	public static InputStream postForStream(String url, byte[] param, String mediaType)throws Exception{
		

		connection =(HttpsURLConnection) new URL(url).openConnection();		
		SSLContext sslContext;

			sslContext = SSLContext.getInstance("TLS");
			if (connection instanceof HttpsURLConnection) {
				sslContext.init(new KeyManager[0], trustManagers,
						new SecureRandom());
				SSLSocketFactory factory = sslContext.getSocketFactory();
				connection.setSSLSocketFactory(factory);
				connection.setHostnameVerifier(hostnameVerifier);
			}
	
		// Only a 5-second connect timeout is set; reads use the default timeout.
		connection.setConnectTimeout(5000);
		connection.setRequestMethod("POST");
		connection.setDoOutput(true);
		connection.setDoInput(true);
		connection.setRequestProperty("Content-Type",
				mediaType);
		connection.setRequestProperty("Content-Length", String
				.valueOf(param.length));
		OutputStream outStream = connection.getOutputStream();
		try {
			outStream.write(param);
			outStream.flush();
		} finally {
			outStream.close();
		}
		if (connection.getResponseCode() == 200)
			return connection.getInputStream();				
		// For a status of 400 or above, getInputStream throws an IOException that reaches the
		// caller.
		return connection.getInputStream();				

		
	}
	

}
