/*
 * Opens RewardWorkActivity with the taskId and url parsed from the JSON message, and reports
 * success after starting it.
 */
package com.nornedex.app.widget.jsbridge.handlers;

import android.content.Context;
import android.content.Intent;

import com.nornedex.app.ui.reward.RewardWorkActivity;
import com.nornedex.app.widget.jsbridge.BridgeHandler;
import com.nornedex.app.widget.jsbridge.CallBackFunction;
import com.google.gson.Gson;

/**
 * @Describe 跳转到打赏作品大厅
 */

public class GoToRewardWorkActivityHandler implements BridgeHandler {
    @Override
    public void handler(final Context context, String data, CallBackFunction callBackFunction) {
        try {
            Gson gson = new Gson();
            DataParam dataParam = gson.fromJson(data,DataParam.class);
            // Only a null parse result is rejected; a missing taskId arrives as 0 and is still
            // passed on.
            if(dataParam==null){
                MessageHandlersUtil.failCallBack("参数错误",callBackFunction);
                return ;
            }
            Intent intent = new Intent(context, RewardWorkActivity.class);
            intent.putExtra("taskId",dataParam.taskId);
            // url is put as a String extra and is null when the message lacks it.
            intent.putExtra("url",dataParam.url);
            context.startActivity(intent);
            MessageHandlersUtil.successCallBack(callBackFunction);
        }catch (Exception e){
            e.printStackTrace();
            MessageHandlersUtil.failCallBack(e.getMessage(),callBackFunction);
        }
    }

    /**
     * @Describe 跳转到打赏作品大厅-数据格式
     */
    static class DataParam {
        /**
         * 任务id
         */
        int taskId;
        /**
         * 回调h5地址
         */
        String url ;
    }
}
