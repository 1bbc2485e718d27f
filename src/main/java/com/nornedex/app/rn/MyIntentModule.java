/*
 * Exposes a navigation bridge to JS under the name "IntentModule". startActivityFromJS maps a
 * route string to an Activity or to an in-app action (logout, an upgrade check, showing or hiding
 * tabs). It then fills extras from an optional JSON payload and the stored user session and starts
 * the Activity. dataToJS hands the "data" string extra of the current Activity's launch intent
 * back to JS through callbacks. The constructor stores its context in a static field, so
 * refreshUserInfo can emit a "userChanged" event to JS from anywhere in native code.
 */
package com.nornedex.app.rn;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.nornedex.app.bean.ReactHolder;
import com.nornedex.app.common.UserStatus;
import com.nornedex.app.ui.jurisdiction.JurisdictionListActivity;
import com.nornedex.app.ui.login.LoginActivity;
import com.nornedex.app.ui.login.SsActivity;
import com.nornedex.app.ui.main.MainActivity;
import com.hyphenate.easeim.section.chat.activity.ChatActivity;
import com.nornedex.app.ui.mine.MineQRCodeActivity;
import com.nornedex.app.ui.mine.MineReSingActivity;
import com.nornedex.app.ui.mine.MineWorkLocalActivity;
import com.nornedex.app.ui.mine.MyIdeaActivity;
import com.nornedex.app.ui.mine.MyMessageActivity;
import com.nornedex.app.ui.mine.MyPrizeActivity;
import com.nornedex.app.ui.pay.PayBillListActivity;
import com.nornedex.app.ui.pay.SetPossWordActivity;
import com.nornedex.app.ui.player.PlayerActivity;
import com.nornedex.app.ui.reward.GiftWebActivity;
import com.nornedex.app.ui.zxing.QRCodeZxingScanActivity;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.JSApplicationIllegalArgumentException;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.tencent.bugly.beta.Beta;

public class MyIntentModule extends ReactContextBaseJavaModule {
    public MyIntentModule(ReactApplicationContext context) {
        super(context);
        // Static and overwritten by each new instance, so refreshUserInfo always uses the context
        // of the most recently created module.
        MyIntentModule.context = context;
    }

    /**
     * 返回一个字符串，对应于该类的名称。将在JS中使用。
     */

    @NonNull
    @Override
    public String getName() {
        // JS reaches this module by this name, for example NativeModules.IntentModule.
        return "IntentModule";

    }


    /**
     * 导出方法:
     * <p>
     * 开启基于 JS 传入的 classPath 而打开目标 Activity。
     *
     * @param classPath Activity 的全路径。
     * @param data      传递给另一 Activity 的数据。
     */
    @ReactMethod
    public void startActivityFromJS(String classPath, String data) {

        // Any exception below, including a class lookup or JSON parse failure, is rethrown to JS
        // as JSApplicationIllegalArgumentException carrying its message.
        try {

            Activity currentActivity = getCurrentActivity();

            // When no Activity is in the foreground the call does nothing and reports nothing to
            // JS.
            if (currentActivity != null) {
                Log.i("xek i", classPath);
                Intent intent = null;
                // Short route names map to fixed screens, and Balance and IncomeAmount share one.
                // Some routes also add extras: Scan puts from=2, and the SsActivity route puts
                // fromEdit=true.
                if (classPath.equals("Chat")) {
                    intent = new Intent(currentActivity, ChatActivity.class);
                } else if (classPath.equals("Privacy")) {
                    intent = new Intent(currentActivity, JurisdictionListActivity.class);
                } else if (classPath.equals("SetPayPassword")) {
                    intent = new Intent(currentActivity, SetPossWordActivity.class);
                } else if (classPath.equals("Balance") || classPath.equals("IncomeAmount")) {
                    intent = new Intent(currentActivity, PayBillListActivity.class);
                } else if (classPath.equals("MinePrize")) {
                    intent = new Intent(currentActivity, MyPrizeActivity.class);
                } else if (classPath.equals("MineResing")) {
                    intent = new Intent(currentActivity, MineReSingActivity.class);
                } else if (classPath.equals("MineCode")) {
                    intent = new Intent(currentActivity, MineQRCodeActivity.class);
                } else if (classPath.equals("MineTask")) {
                    intent = new Intent(currentActivity, MyIdeaActivity.class);
                } else if (classPath.equals("MineInfo")) {
                    intent = new Intent(currentActivity, MyMessageActivity.class);
                } else if (classPath.equals("Scan")) {
                    intent = new Intent(currentActivity, QRCodeZxingScanActivity.class);
                    intent.putExtra("from", 2);
                } else if (classPath.equals("MineWork")) {
                    intent = new Intent(currentActivity, MineWorkLocalActivity.class);
                } else if (classPath.equals("com.caogao.app.ui.player.PlayerActivity")) {
                    intent = new Intent(currentActivity, PlayerActivity.class);
                } else if (classPath.equals("com.nornedex.app.ui.login.SsActivity")) {
                    intent = new Intent(currentActivity, SsActivity.class);
                    intent.putExtra("fromEdit", true);
                } else if (classPath.equals("com.nornedex.app.ui.mine.MineWorkLocalActivity")) {
                    intent = new Intent(currentActivity, MineWorkLocalActivity.class);
                }else if (classPath.equals("Web")) {
                    intent = new Intent(currentActivity, GiftWebActivity.class);
                }
                else {
                    // Logout clears the stored user info and token before building the login
                    // intent; the calling Activity is finished after the start further down.
                    if (classPath.equals("logout")) {
                        UserStatus.clearUserInfo();
                        UserStatus.setUserToken("");
                        intent = new Intent(currentActivity, LoginActivity.class);
                    }else {
                        // Version, showTab and hideTab return here, so they start no Activity and
                        // skip the payload parsing below.
                        if (classPath.equals("Version")) {
                            Beta.checkUpgrade(true,false);
                            return;
                        }else if (classPath.equals("showTab")) {
                            // Bridge methods run off the main thread, so tab changes are posted to
                            // the main activity's UI thread.
                            MainActivity.INS.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    MainActivity.INS.showTab();
                                }
                            });
                            return;
                        }else if (classPath.equals("hideTab")) {
                            MainActivity.INS.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    MainActivity.INS.hideTab();
                                }
                            });
                            return;
                        }else {
                            // Any other string is treated as a fully qualified class name; an
                            // unknown name throws ClassNotFoundException, which the catch turns
                            // into a JS error.
                            Class calzz = Class.forName(classPath);
                            intent = new Intent(currentActivity, calzz);
                        }
                    }

                }
                ReactHolder reactHolder = null;
                // Only a non-empty string starting with "{" is parsed; anything else leaves
                // reactHolder null. For example, {"id":5} adds the extra id=5, while an id of 0 or
                // less is left out.
                if (data != null && data.length() >0 && data.startsWith("{")) {
                    reactHolder = JSON.parseObject(data, ReactHolder.class);
                    if (reactHolder != null) {
                        if (reactHolder.getId()>0) {
                            intent.putExtra("id", reactHolder.getId());
                        }
                        if (reactHolder.getUserId() >0) {
                            intent.putExtra("userId",reactHolder.getUserId());
                        }
                        if (reactHolder.getUrl() != null) {
                            intent.putExtra("url",reactHolder.getUrl());
                        }

                        // Once a payload is parsed, senderId, friendId and friendNickName are
                        // always added even when empty; headImage and nickName are added only when
                        // user info is stored.
                        intent.putExtra("senderId",UserStatus.getUserId());
                        intent.putExtra("friendId",reactHolder.getFriendId());
                        intent.putExtra("friendNickName",reactHolder.getFriendNickName());
                        if (UserStatus.getUserInfo() != null) {
                            intent.putExtra("headImage",UserStatus.getUserInfo().getHeadImgUrl());
                            intent.putExtra("nickName",UserStatus.getUserInfo().getNickName());
                        }

                    }
                }
                // Web ignores the built intent and launches through GiftWebActivity's static
                // helper, passing the parsed url or a fixed homepage address when no payload was
                // parsed.
                if (classPath.equals("Web")) {
                    GiftWebActivity.startActivity(currentActivity,reactHolder ==null? "http://www.homepage.example":reactHolder.getUrl());
                }else {
                    currentActivity.startActivity(intent);
                }
                // Finishing after the login screen starts removes the screen that triggered logout
                // from the back stack.
                if (classPath.equals("logout")) {
                    currentActivity.finish();
                }
            }
        } catch (Exception e) {
            // 抛出错误信息
            throw new JSApplicationIllegalArgumentException(
                    "不能打开Activity : " + e.getMessage());
        }
    }
    /**
     * 导出方法:
     * <p>
     * 从 Activity 启动传入，且回传给 JS。
     *
     * @param successBack 成功回调
     * @param errorBack   错误回调。
     */
    @ReactMethod
    public void dataToJS(Callback successBack, Callback errorBack) {

        try {

            // Any exception in this block, such as when no Activity is current, is reported
            // through errorBack with its message.
            Activity currentActivity = getCurrentActivity();      // 得到当前的 Activity

            String startData = currentActivity.getIntent().getStringExtra("data");       // 获取传递的参数

            // An absent or empty extra sends a fixed placeholder text instead of null.
            successBack.invoke(TextUtils.isEmpty(startData) ? "没有数据" : startData);        // 回传给 RN

        } catch (Exception error) {

            errorBack.invoke(error.getMessage());
        }
    }

    /**
     * Set by the constructor and read by refreshUserInfo.
     */
    private static ReactApplicationContext context;

    public static void refreshUserInfo(){
        // Does nothing until a module has been created; otherwise it emits "userChanged" with an
        // empty payload to JS listeners.
        if (context != null) {
            context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit("userChanged","");
        }
    }
}
