/*
 * Builds the table of handlers that JavaScript may call by name through the bridge. It also
 * supplies static helpers that put a code and message into a BaseResultData, serialise it with
 * Gson and pass the JSON to the caller's CallBackFunction. Code 0 marks success and -1 the default
 * failure. Every helper skips the reply when the callback is null.
 */
package com.nornedex.app.widget.jsbridge.handlers;

import com.nornedex.app.widget.jsbridge.BridgeHandler;
import com.nornedex.app.widget.jsbridge.CallBackFunction;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class MessageHandlersUtil {
    private static MessageHandlersUtil instance;

    /**
     * Lazily creates the shared instance, checking null again inside the class lock so that only
     * the first thread to enter builds it.
     */
    public static MessageHandlersUtil getInstance() {
        if (instance == null) {
            synchronized (MessageHandlersUtil.class) {
                if (instance == null)
                    instance = new MessageHandlersUtil();
            }
        }
        return instance;
    }

    private MessageHandlersUtil() {

    }

    /**
     * Holds the key set of the first map built by initMessageHandlers; later calls leave it
     * pointing at that first map.
     */
    public Set<String> keySet;

    /**
     * js可调用的接口名称
     */
    public Map<String, BridgeHandler> initMessageHandlers() {
        Map<String, BridgeHandler> messageHandlers = new HashMap<>();
        messageHandlers.put("getUserInfo", new GetUserInfoHandler());
        messageHandlers.put("goToLogin", new GoToLoginHandler());
        messageHandlers.put("goToReSingActivity", new GoToReSingActivityHandler());
        messageHandlers.put("getUserLocation", new GetUserLocationHandler());
        messageHandlers.put("goToRankActivity", new GoToRankActivityHandler());
        messageHandlers.put("goToChooseWork", new GoToChooseWorkHandler());
        messageHandlers.put("getShare", new GetShareHandler());
        messageHandlers.put("goToRewardWorkActivity", new GoToRewardWorkActivityHandler());
        messageHandlers.put("goToTheyActivity", new GoToTheyActivityHandler());
        messageHandlers.put("playAndPauseAudio", new PlayAndPauseAudioHandler());
        messageHandlers.put("downloadImg", new DownloadImgHandler());
        messageHandlers.put("showShareView", new ShowShareViewHandler(true));
        messageHandlers.put("hideShareView", new ShowShareViewHandler(false));
        if (keySet == null) {
            keySet = messageHandlers.keySet();
        }
        return messageHandlers;
    }

    public static final String eventTag = "bridge";

    /**
     * Overwrites the code and message on the caller's own data object before serialising, so the
     * caller sees the failure values afterwards.
     */
    public static void failCallBack(BridgeHandler.BaseResultData data, CallBackFunction function) {
        data.code = -1;
        data.message = "获取失败";
        if (function != null) {
            function.onCallBack(new Gson().toJson(data));
        }
    }

    public static void callBack(BridgeHandler.BaseResultData data, CallBackFunction function) {
        if (function != null) {
            function.onCallBack(new Gson().toJson(data));
        }
    }

    public static void successCallBack(CallBackFunction function) {
        BridgeHandler.BaseResultData resultData = new BridgeHandler.BaseResultData();
        resultData.code = 0;
        resultData.message = "成功";
        if (function != null) {
            function.onCallBack(new Gson().toJson(resultData));
        }
    }

    /**
     * Delegates with code -1, so failCallBack("x", f) sends code -1 and message "x".
     */
    public static void failCallBack(String msg, CallBackFunction function) {
        failCallBack(-1, msg, function);
    }

    public static void failCallBack(int code, String msg, CallBackFunction function) {
        BridgeHandler.BaseResultData resultData = new BridgeHandler.BaseResultData();
        resultData.code = code;
        resultData.message = msg;
        if (function != null) {
            function.onCallBack(new Gson().toJson(resultData));
        }
    }

    public static void failCallBack(CallBackFunction function) {
        BridgeHandler.BaseResultData resultData = new BridgeHandler.BaseResultData();
        resultData.code = -1;
        resultData.message = "处理失败";
        if (function != null) {
            function.onCallBack(new Gson().toJson(resultData));
        }
    }


    /**
     * Forwards the string unchanged, without wrapping it in a result object or JSON.
     */
    public static void callBack(String path, CallBackFunction function) {
        if (function != null) {
            function.onCallBack(path);
        }
    }

}
