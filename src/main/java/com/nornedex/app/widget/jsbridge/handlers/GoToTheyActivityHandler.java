/*
 * Opens TheyActivity with a userId parsed from the JSON message and reports success after starting
 * it. A null parse result, a userId of 0 or a thrown exception reports failure.
 */
package com.nornedex.app.widget.jsbridge.handlers;

import android.content.Context;
import android.content.Intent;

import com.nornedex.app.ui.mine.TheyActivity;
import com.nornedex.app.widget.jsbridge.BridgeHandler;
import com.nornedex.app.widget.jsbridge.CallBackFunction;
import com.google.gson.Gson;

/**
 * @Describe 跳转个人TA信息
 */

public class GoToTheyActivityHandler implements BridgeHandler {
    @Override
    public void handler(final Context context, String data, CallBackFunction callBackFunction) {
        try {
            Gson gson = new Gson();
            DataParam dataParam = gson.fromJson(data,DataParam.class);

            // A missing userId stays at the int default 0, so {} and {"userId":0} are both
            // rejected.
            if (dataParam == null || dataParam.userId==0) {
                MessageHandlersUtil.failCallBack("参数错误",callBackFunction);
                return;
            }
            Intent intent = new Intent(context, TheyActivity.class);
            // userId is passed as an int extra under the key "userId".
            intent.putExtra("userId", dataParam.userId);
            context.startActivity(intent);
            MessageHandlersUtil.successCallBack(callBackFunction);
        } catch (Exception e) {
            e.printStackTrace();
            MessageHandlersUtil.failCallBack(e.getMessage(),callBackFunction);
        }
    }

    /**
     * @Describe 跳转个人TA信息-数据格式
     */
    static class DataParam {
        /**
         * 用户的id
         */
        int userId;
    }
}
