// Stand-in for JPay's Alipay account authorisation (not served; needs the Alipay app): the account that the setting "alipay.user"
// names as signed in to the Alipay app grants it (9000, result_code 200, a new auth_code); without one the user cancels (6001).
// The result is posted as message what=2 like the real call.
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
        String user = System.getProperty("alipay.user");
        boolean signedIn = user != null && !user.isEmpty();
        result.put("resultStatus", signedIn ? "9000" : "6001");
        result.put("result", signedIn ? "success=\"true\"&result_code=\"200\"&auth_code=\"" + java.util.UUID.randomUUID()
                + "\"&user_id=\"" + user + "\"" : "");
        result.put("memo", signedIn ? "" : "用户取消");
        Message msg = Message.obtain(handler, 2, result);
        handler.sendMessage(msg);
    }
}
