/*
 * Passes the raw message string, unparsed, to ActiveResingActivity.startActivity with the source
 * tag "bridge"; null or empty data fails instead.
 */
package com.nornedex.app.widget.jsbridge.handlers;

import android.content.Context;
import android.text.TextUtils;

import com.nornedex.app.ui.sing.ActiveResingActivity;
import com.nornedex.app.widget.jsbridge.BridgeHandler;
import com.nornedex.app.widget.jsbridge.CallBackFunction;

/**
 * @Describe 去翻唱界面
 */

public class GoToReSingActivityHandler implements BridgeHandler {
    @Override
    public void handler(final Context context, String data, CallBackFunction callBackFunction) {
        if(TextUtils.isEmpty(data)){
            MessageHandlersUtil.failCallBack("参数错误",callBackFunction);
            return ;
        }
        ActiveResingActivity.startActivity(context,data,"bridge");
        // Success is reported right after the start request.
        MessageHandlersUtil.successCallBack(callBackFunction);
    }
}
