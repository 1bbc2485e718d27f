/*
 * Runs a full-screen face liveness check and reports its outcome through a static
 * BrushFaceAuthResult callback. setYZTFaceResult must be called before launch, because back press,
 * success and timeout all call mResult without a null check. The callback receives a success flag,
 * a message and, on success, the best captured image.
 */
package com.fenmevo.activity;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import cn.unitid.liveness.FaceLivenessActivity;
import cn.unitid.liveness.FaceStatusEnum;

import com.fenmevo.functioninterface.BrushFaceAuthResult;

import java.util.HashMap;

public class FaceYZTauthActivity extends FaceLivenessActivity {
    /**
     * The field is static, so it is shared by every instance, and the most recent setYZTFaceResult
     * call wins.
     */
    private static BrushFaceAuthResult mResult;

    public FaceYZTauthActivity() {
    }

    public static void setYZTFaceResult(BrushFaceAuthResult result) {
        mResult = result;
    }
    @Override
    public void onBackPressed() {
        mResult.getResult(false, "\u7528\u6237\u53d6\u6d88\u8bc6\u522b", null);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The window feature and flags are set before super.onCreate, since the title feature must
        // be requested before any content is added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onLivenessCompletion(FaceStatusEnum status, String message, HashMap<String, String> base64ImageMap) {
        super.onLivenessCompletion(status, message, base64ImageMap);
        // Success needs both an OK status and the parent's mIsCompletion flag. The image is taken
        // from key "bestImage0", and if it is absent a failure is reported.
        if (status == FaceStatusEnum.OK && this.mIsCompletion) {
            this.stopPreview();
            String bestImage0 = (String) base64ImageMap.get("bestImage0");
            if (bestImage0 != null) {
                mResult.getResult(true, "", bestImage0);
                this.finish();
            } else {
                mResult.getResult(false, "\u6d3b\u4f53\u6570\u636e\u91c7\u96c6\u5f02\u5e38", null);
                this.finish();
            }
        } else if (status == FaceStatusEnum.Error_DetectTimeout || status == FaceStatusEnum.Error_LivenessTimeout || status == FaceStatusEnum.Error_Timeout) {
            mResult.getResult(false, "\u91c7\u96c6\u8d85\u65f6\uff0c\u8bf7\u91cd\u8bd5", null);
            this.finish();
        }


    }

}
