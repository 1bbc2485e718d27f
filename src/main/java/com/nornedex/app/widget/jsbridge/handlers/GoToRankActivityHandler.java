/*
 * Opens RewardWorkActivity with the taskId and url parsed from the JSON message, then reports
 * success.
 */
package com.nornedex.app.widget.jsbridge.handlers;

import android.content.Context;
import android.content.Intent;

import com.nornedex.app.ui.reward.RewardWorkActivity;
import com.nornedex.app.widget.jsbridge.BridgeHandler;
import com.nornedex.app.widget.jsbridge.CallBackFunction;
import com.google.gson.Gson;

/**
 * @Describe 跳转赏榜
 */

public class GoToRankActivityHandler implements BridgeHandler {
    @Override
    public void handler(final Context context, String data, CallBackFunction callBackFunction) {
        try {
            Gson gson = new Gson() ;
            DataParam dataParam = gson.fromJson(data,DataParam.class);
            // A taskId missing from the JSON stays at the int default 0, so {} and {"taskId":0}
            // are both rejected. This path uses the failure overload without a message.
            if(dataParam== null ||dataParam.taskId==0){
                MessageHandlersUtil.failCallBack(callBackFunction);
                return ;
            }
            Intent intent = new Intent(context, RewardWorkActivity.class);
            // The target receives taskId as an int extra and url as a String extra, which is null
            // when absent.
            intent.putExtra("taskId", dataParam.taskId);
            intent.putExtra("url",dataParam.url);
            context.startActivity(intent);
            MessageHandlersUtil.successCallBack(callBackFunction);
        }catch (Exception e){
            e.printStackTrace();
            MessageHandlersUtil.failCallBack(e.getMessage(), callBackFunction);
        }
    }

    /**
     * @Describe 跳转赏榜-数据格式
     */
    static class DataParam {
        /**
         * 任务id
         */
        int taskId;
        /**
         * 返回的h5地址
         */
        String url;
    }
}
