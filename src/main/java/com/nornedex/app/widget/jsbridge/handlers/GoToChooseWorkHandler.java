/*
 * Forwards a reward id and a return URL from the page to the hosting screen's toSelectWork, tagged
 * with "bridge". It handles only MainActivity and GiftWebActivity hosts, chosen by the context's
 * runtime type; any other context gets a failure reply.
 */
package com.nornedex.app.widget.jsbridge.handlers;

import android.content.Context;

import com.nornedex.app.ui.main.MainActivity;
import com.nornedex.app.ui.reward.GiftWebActivity;
import com.nornedex.app.widget.jsbridge.BridgeHandler;
import com.nornedex.app.widget.jsbridge.CallBackFunction;
import com.google.gson.Gson;

/**
 * @Describe 跳转我的任务-选择作品-当前页面关闭
 */

public class GoToChooseWorkHandler implements BridgeHandler {
    @Override
    public void handler(final Context context, String data, CallBackFunction callBackFunction) {
        try {
            Gson gson = new Gson();
            DataParam dataParam = gson.fromJson(data,DataParam.class);
            // Only null is rejected. A missing rewardId parses as 0 and a missing url as null, and
            // both are passed on unchanged.
            if(dataParam ==null ){
                MessageHandlersUtil.failCallBack("参数错误",callBackFunction);
                return ;
            }

            // Relies on the context being the activity that hosts the web view, since the call is
            // made on that activity.
            if (context instanceof MainActivity){
                MainActivity mainActivity = (MainActivity) context;
                mainActivity.toSelectWork(dataParam.rewardId,dataParam.url,"bridge");
                MessageHandlersUtil.successCallBack(callBackFunction);
            }else if (context instanceof GiftWebActivity){
                GiftWebActivity giftWebActivity = (GiftWebActivity) context;
                giftWebActivity.toSelectWork(dataParam.rewardId,dataParam.url,"bridge");
                MessageHandlersUtil.successCallBack(callBackFunction);
            }else {
                MessageHandlersUtil.failCallBack(callBackFunction);
            }
        }catch (Exception e){
            e.printStackTrace();
            MessageHandlersUtil.failCallBack(e.getMessage(),callBackFunction);
        }

    }

    /**
     * @Describe 选择作品-数据格式
     */
    static class DataParam {
        /**
         * 打赏id
         */
        int rewardId ;
        /**
         * 回调h5地址
         */
        String url ;
    }
}
