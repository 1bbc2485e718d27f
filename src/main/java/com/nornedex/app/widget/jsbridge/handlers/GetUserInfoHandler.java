/*
 * Replies to the page with the logged-in user. It reads the stored user and token, copies the
 * token onto the user, and answers with code 0 and the user as data. A missing user or an empty
 * token answers with failure; the incoming data is ignored.
 */
package com.nornedex.app.widget.jsbridge.handlers;

import android.content.Context;
import android.text.TextUtils;

import com.nornedex.app.bean.User;
import com.nornedex.app.common.UserStatus;
import com.nornedex.app.widget.jsbridge.BridgeHandler;
import com.nornedex.app.widget.jsbridge.CallBackFunction;

/**
 * @Describe 获取用户信息
 */

public class GetUserInfoHandler implements BridgeHandler {
    @Override
    public void handler(final Context context, String data, CallBackFunction callBackFunction) {

        BaseResultData baseResultData = new BaseResultData();

        try {
            User user = UserStatus.getUserInfo();
            String token = UserStatus.getUserToken();
            if (user == null || TextUtils.isEmpty(token)) {
                MessageHandlersUtil.failCallBack("未获取到用户信息",callBackFunction);
                return;
            }
            // The token is written onto the user object so the single reply payload carries both.
            user.setToken(token);
            baseResultData.code = 0;
            baseResultData.message = "成功";
            baseResultData.data = user;
            MessageHandlersUtil.callBack(baseResultData, callBackFunction);
        } catch (Exception e) {
            e.printStackTrace();
            MessageHandlersUtil.failCallBack(e.getMessage(),callBackFunction);
        }
    }
}
