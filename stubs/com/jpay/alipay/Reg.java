// Stand-in for JPay's Alipay account authorisation (not served; needs the Alipay app): the user cancels, result status 6001, posted as message what=2 like the real call.
package com.jpay.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class Reg {
    public static void authV2(View view, Activity activity, String targetId, final Handler handler) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户取消");
        Message msg = Message.obtain(handler, 2, result);
        handler.sendMessage(msg);
    }
}
