/*
 * Posts a RewardWebEvent tagged "bridge" on the default EventBus to show or hide the share view,
 * then replies with success.
 */
package com.nornedex.app.widget.jsbridge.handlers;

import android.content.Context;

import com.nornedex.app.event.RewardWebEvent;
import com.nornedex.app.widget.jsbridge.BridgeHandler;
import com.nornedex.app.widget.jsbridge.CallBackFunction;

import org.greenrobot.eventbus.EventBus;

public class ShowShareViewHandler implements BridgeHandler {
    private boolean isShow = false;

    /**
     * The registry passes true for showShareView and false for hideShareView.
     */
    public ShowShareViewHandler(boolean isShow) {
        this.isShow = isShow;
    }

    @Override
    public void handler(Context mContext, String data, CallBackFunction function) {
        // Code 2 is posted for show and 8 for hide; the data argument is ignored.
        if (isShow) {
            EventBus.getDefault().post(new RewardWebEvent(2, MessageHandlersUtil.eventTag));
        } else {
            EventBus.getDefault().post(new RewardWebEvent(8, MessageHandlersUtil.eventTag));
        }
        MessageHandlersUtil.successCallBack(function);
    }
}
