/*
 * Carries JSON messages both ways between Java and the page. The page script sends through
 * NativeBridge.send, which posts onPageMessage to the main thread. There a message with a
 * responseId completes a callback stored by callHandler, and any other message runs the named or
 * default BridgeHandler with a reply that sends an answer back. Java-to-page messages go through
 * toPage into the injected script's _fromNative. Callback ids are prefixed java_ on this side and
 * js_ in the page, so each side matches answers only to its own calls.
 */
package com.nornedex.app.widget.jsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Web view with a two-way message bridge. Each loaded page gets window.WebViewJavascriptBridge
 * (callHandler(name, data, callback), send(data, callback), registerHandler(name, fn)); the page's
 * calls reach the registered BridgeHandlers (or the default handler) and their answers go back to
 * the page's callback. callHandler from Java calls a handler the page registered.
 */
public class BridgeWebView extends WebView implements WebViewJavascriptBridge {
    private static final String JS_NAME = "__nativeBridge";
    /**
     * Injected after every page load; the opening check keeps a second injection from replacing
     * the bridge object and its pending callbacks. A message from Java naming no handler the page
     * registered gets a null answer.
     */
    private static final String BRIDGE_JS = "(function(){if(window.WebViewJavascriptBridge)return;"
            + "var cbs={},hs={},seq=0;"
            + "window.WebViewJavascriptBridge={"
            + "callHandler:function(n,d,cb){var id=cb?'js_'+(++seq):null;if(id)cbs[id]=cb;"
            + JS_NAME + ".send(JSON.stringify({handlerName:n,data:d,callbackId:id}));},"
            + "send:function(d,cb){this.callHandler(null,d,cb);},"
            + "registerHandler:function(n,f){hs[n]=f;},"
            + "_fromNative:function(m){if(m.responseId){var c=cbs[m.responseId];if(c){delete cbs[m.responseId];c(m.responseData);}return;}"
            + "var h=m.handlerName?hs[m.handlerName]:null;var r=function(d){if(m.callbackId)"
            + JS_NAME + ".send(JSON.stringify({responseId:m.callbackId,responseData:d}));};"
            + "if(h)h(m.data,r);else r(null);}};"
            + "document.dispatchEvent(new Event('WebViewJavascriptBridgeReady'));})();";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    /**
     * Callbacks waiting for the page's answer, keyed by the java_ id sent with the call and
     * removed when the answer arrives.
     */
    private final Map<String, CallBackFunction> responseCallbacks = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private BridgeHandler defaultHandler = new DefaultHandler();
    private long callId;

    public BridgeWebView(Context context) {
        this(context, null);
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        // The injected script reaches NativeBridge under this name.
        addJavascriptInterface(new NativeBridge(), JS_NAME);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                evaluateJavascript(BRIDGE_JS, null);
            }
        });
    }

    public void setDefaultHandler(BridgeHandler handler) {
        this.defaultHandler = handler;
    }

    public void registerHandler(String name, BridgeHandler handler) {
        // A null name or handler is ignored; a repeated name replaces the earlier handler.
        if (name != null && handler != null) handlers.put(name, handler);
    }

    public void registerHandlers(Map<String, BridgeHandler> map) {
        if (map != null) for (Map.Entry<String, BridgeHandler> e : map.entrySet()) registerHandler(e.getKey(), e.getValue());
    }

    /** Calls a handler the page registered with registerHandler. */
    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        JSONObject message = new JSONObject();
        try {
            if (handlerName != null) message.put("handlerName", handlerName);
            message.put("data", data);
            if (callBack != null) {
                // Ids come from a counter, e.g. java_1 then java_2, so pending callbacks do not
                // collide.
                String id = "java_" + (++callId);
                responseCallbacks.put(id, callBack);
                message.put("callbackId", id);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        toPage(message);
    }

    @Override
    public void send(String data) {
        send(data, null);
    }

    @Override
    public void send(String data, CallBackFunction responseCallback) {
        callHandler(null, data, responseCallback);
    }

    private void toPage(JSONObject message) {
        // The guard makes the call do nothing on a page where the bridge script is not present.
        evaluateJavascript("window.WebViewJavascriptBridge&&WebViewJavascriptBridge._fromNative(" + message + ");", null);
    }

    private void onPageMessage(String json) {
        try {
            JSONObject m = new JSONObject(json);
            // Answers are matched by id and removed, so each callback runs at most once.
            String responseId = m.optString("responseId", null);
            if (responseId != null) {
                CallBackFunction cb = responseCallbacks.remove(responseId);
                // An object or number sent by the page arrives here as its JSON text through
                // optString.
                if (cb != null) cb.onCallBack(m.isNull("responseData") ? null : m.optString("responseData"));
                return;
            }
            final String callbackId = m.isNull("callbackId") ? null : m.optString("callbackId");
            String name = m.isNull("handlerName") ? null : m.optString("handlerName");
            // Unknown or missing names go to defaultHandler.
            BridgeHandler handler = name != null && handlers.containsKey(name) ? handlers.get(name) : defaultHandler;
            CallBackFunction reply = data -> {
                // A call made without a callback gets no answer.
                if (callbackId == null) return;
                JSONObject answer = new JSONObject();
                try {
                    answer.put("responseId", callbackId);
                    answer.put("responseData", data);
                } catch (JSONException e) {
                    return;
                }
                // The answer is sent from the main thread, whichever thread the handler replies
                // on.
                mainHandler.post(() -> toPage(answer));
            };
            if (handler != null) handler.handler(getContext(), m.isNull("data") ? null : m.optString("data"), reply);
            else reply.onCallBack(null);
        } catch (JSONException e) {
            // Not a bridge message; ignored.
        }
    }

    /** The object the page script talks to. */
    private class NativeBridge {
        @JavascriptInterface
        public void send(String json) {
            // Page calls are handed to the main thread, where onPageMessage and the handlers run.
            mainHandler.post(() -> onPageMessage(json));
        }
    }
}
