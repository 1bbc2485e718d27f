/*
 * Sends string messages to the page, with an optional reply callback.
 */
package com.nornedex.app.widget.jsbridge;

public interface WebViewJavascriptBridge {
	
	public void send(String data);
	public void send(String data, CallBackFunction responseCallback);
}
