/*
 * Shows a non-cancelable dialog telling the user to log in, and defers the bridge reply until OK
 * is tapped. OK dismisses the dialog, clears the stored user info and token, and starts
 * LoginActivity. It then finishes the host screen, and also MainActivity.INS when the host is
 * another activity, before reporting success.
 */
package com.nornedex.app.widget.jsbridge.handlers;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.nornedex.app.common.UserStatus;
import com.nornedex.app.ui.login.LoginActivity;
import com.nornedex.app.ui.main.MainActivity;
import com.nornedex.app.widget.jsbridge.BridgeHandler;
import com.nornedex.app.widget.jsbridge.CallBackFunction;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;

/**
 * @Describe 跳转到登录
 */

public class GoToLoginHandler implements BridgeHandler {
    @Override
    public void handler(final Context context, String data, final CallBackFunction callBackFunction) {
        try {
            // The context is cast to AppCompatActivity; a context of another type throws here, and
            // the outer catch reports failure.
            MessageDialog.show((AppCompatActivity) context, "提示",  "亲！你还未登录哦，请先登录！", "确定")
                    .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, View v) {
                            baseDialog.doDismiss();
                            try {
                                // The stored user and token are cleared before the login screen is
                                // started.
                                UserStatus.clearUserInfo();
                                UserStatus.setUserToken("");

                                context.startActivity(new Intent(context, LoginActivity.class));
                                // A MainActivity host only finishes itself; any other host
                                // finishes itself and the main instance.
                                if (context instanceof MainActivity) {
                                    MainActivity mainActivity = (MainActivity) context;
                                    mainActivity.finish();
                                } else {
                                    ((AppCompatActivity) context).finish();
                                    MainActivity.INS.finish();
                                }
                                MessageHandlersUtil.successCallBack(callBackFunction);
                            }catch (Exception e){
                                e.printStackTrace();
                                MessageHandlersUtil.failCallBack(e.getMessage(),callBackFunction);
                            }

                            return false;
                        }
                    }).setCancelable(false);
        } catch (Exception e) {
            e.printStackTrace();
            MessageHandlersUtil.failCallBack(e.getMessage(), callBackFunction);
        }
    }
}
