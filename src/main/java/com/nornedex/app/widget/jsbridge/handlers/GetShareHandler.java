/*
 * Parses the JSON message into an H5ShareBean and opens the share dialog with its title, URL,
 * intro and image, then reports success. A null parse result or any thrown exception reports
 * failure instead.
 */
package com.nornedex.app.widget.jsbridge.handlers;

import android.content.Context;

import com.nornedex.app.bean.H5ShareBean;
import com.nornedex.app.utils.ShareDialogUtils;
import com.nornedex.app.widget.jsbridge.BridgeHandler;
import com.nornedex.app.widget.jsbridge.CallBackFunction;
import com.google.gson.Gson;

/**
 * @Describe 获取分享参数
 */

public class GetShareHandler implements BridgeHandler {
    @Override
    public void handler(final Context context, String data, CallBackFunction callBackFunction) {
        try {
            Gson gson = new Gson();
            H5ShareBean h5ShareBean = gson.fromJson(data, H5ShareBean.class);
            if (h5ShareBean == null) {
                MessageHandlersUtil.failCallBack("参数错误", callBackFunction);
                return;
            }
            // Only the bean itself is checked; its fields go to the dialog as parsed, null
            // included.
            ShareDialogUtils.showShare(h5ShareBean.getTitle(), h5ShareBean.getUrl(), h5ShareBean.getIntro(), h5ShareBean.getImg());
            MessageHandlersUtil.successCallBack(callBackFunction);
        } catch (Exception e) {
            e.printStackTrace();
            MessageHandlersUtil.failCallBack(e.getMessage(), callBackFunction);
        }
    }
}
