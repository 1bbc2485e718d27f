/*
 * Both face calls share post(), which builds the JSON body from the MobileInfoBean's account and
 * identity fields and sends it with the bean's token. post() then reduces the reply to ok, info
 * and the data object. getChannelName asks for the channel. faceAddToAuth sets the liveness
 * actions, registers its callback through FaceYZTauthActivity.setYZTFaceResult and then starts
 * that activity. Only a successful liveness result is posted with method faceAuth.
 */
package com.fenmevo.tool.net;

import android.app.Activity;
import android.content.Intent;

import com.fenmevo.activity.FaceYZTauthActivity;
import com.fenmevo.bean.MobileInfoBean;
import com.fenmevo.functioninterface.BrushFaceAuthResult;

import org.json.JSONException;
import org.json.JSONObject;

import cn.unitid.liveness.FaceConfig;
import cn.unitid.liveness.FaceSDKManager;
import cn.unitid.liveness.LivenessTypeEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * Face check of the mobile server (serverUrl + "/yunauth/api", JSON with the caller's token):
 * the configured face channel, then a liveness check whose best image the server verifies.
 * Failures pass "999" for an expired account, else the server's message.
 */
public class FaceSSLRequestTools {

    public interface ChannelNameInterface {
        void getResult(boolean resultRet, String resultInfo, String channelName);
    }

    public interface FaceAddInterface {
        void getResult(boolean result, String resultStr, String faceData);
    }

    public static void getChannelName(Activity activity, MobileInfoBean mobileInfoBean, ChannelNameInterface channelNameInterface) {
        post(activity, mobileInfoBean, "getFaceChannel", null, (ok, info, data) -> {
            // On success without a data object, or without channelName in it, the channel is "".
            // On failure, info carries the reason.
            String channel = ok && data != null ? data.optString("channelName", "") : "";
            channelNameInterface.getResult(ok, info, channel);
        });
    }

    /** Runs the liveness screen and sends its best image for the account's face check. */
    public static void faceAddToAuth(Activity activity, MobileInfoBean mobileInfoBean, FaceAddInterface faceAddInterface) {
        FaceConfig faceConfig = FaceSDKManager.getInstance().getFaceConfig();
        List<LivenessTypeEnum> actions = new ArrayList<>();
        // The liveness actions asked of the user are eye, then mouth.
        actions.add(LivenessTypeEnum.Eye);
        actions.add(LivenessTypeEnum.Mouth);
        faceConfig.setLivenessTypeList(actions);
        FaceSDKManager.getInstance().setFaceConfig(faceConfig);
        FaceYZTauthActivity.setYZTFaceResult(new BrushFaceAuthResult() {
            @Override
            public void getResult(boolean isSuccess, String msg, String faceImage) {
                // A failed liveness result passes on its own message and sends nothing to the
                // server.
                if (!isSuccess) {
                    faceAddInterface.getResult(false, msg, null);
                    return;
                }
                // The image handed back is the same one that was sent. On a server refusal,
                // faceData is null.
                post(activity, mobileInfoBean, "faceAuth", faceImage, (ok, info, data) ->
                        faceAddInterface.getResult(ok, info, ok ? faceImage : null));
            }
        });
        activity.startActivity(new Intent(activity, FaceYZTauthActivity.class));
    }

    private interface Reply {
        void on(boolean ok, String info, JSONObject data);
    }

    /**
     * faceImage is added only when it is non-null, so getFaceChannel sends no such field.
     */
    private static void post(Activity activity, MobileInfoBean bean, String method, String faceImage, Reply reply) {
        JSONObject body = new JSONObject();
        try {
            body.put("method", method);
            body.put("authAccount", bean.getAuthAccount());
            body.put("authPassword", bean.getAuthPassword());
            body.put("userId", bean.getUserId());
            body.put("name", bean.getName());
            body.put("idcard", bean.getIdcard());
            if (faceImage != null) {
                body.put("faceImage", faceImage);
            }
        } catch (JSONException e) {
            reply.on(false, e.toString(), null);
            return;
        }
        MobileSSLRequestTools.getSSLNoBaseRequest(activity, bean.getServerUrl() + "/yunauth/api", body.toString(), bean.getToken(), (flag, msg) -> {
            // A false flag passes msg through unchanged as the failure reason.
            if (!flag) {
                reply.on(false, msg, null);
                return;
            }
            try {
                JSONObject answer = new JSONObject(msg);
                String code = answer.optString("code");
                // Only code "0" counts as success, and a missing code reads as "" and fails. Code
                // 999 is passed as the literal "999" so callers can tell an expired account. Other
                // codes pass the server's message, or "" when it is absent.
                if (code.equals("0")) {
                    reply.on(true, "", answer.optJSONObject("data"));
                } else {
                    reply.on(false, code.equals("999") ? code : answer.optString("message"), null);
                }
            } catch (JSONException e) {
                // A reply body that is not JSON ends here, with the parser's error text.
                reply.on(false, e.toString(), null);
            }
        });
    }
}
