/*
 * Handles the media picker result by taking the first picked file, recording its duration on the
 * pick listener's activity, and uploading it under a generated object name that it passes to
 * OssUploadListener.Sing along with the upload outcome.
 */
package com.nornedex.app.ui.work;

import com.nornedex.app.api.AliyunOSS;
import com.nornedex.app.config.UserSession;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;

class MediaResultListener implements OnResultCallbackListener<LocalMedia> {
    final AudioPickClickListener.Sing pickClickListener;

    MediaResultListener(AudioPickClickListener.Sing clickListener) {
        this.pickClickListener = clickListener;
    }

    @Override
    public void onResult(ArrayList<LocalMedia> result) {
        // A null or empty pick does nothing, the same as a cancel.
        if (result != null && result.size() > 0) {
            LocalMedia first = result.get(0);
            // Integer division truncates, so 185400 becomes 185.
            pickClickListener.activity.duration = (int) (first.getDuration() / 1000);
            JSON.toJSONString(result.get(0));
            String realPath = result.get(0).getRealPath();
            String objectName = AliyunOSS.INS.createMp3Object(realPath, "work", UserSession.getUserId());
            AliyunOSS.INS.upload(realPath, objectName, new OssUploadListener.Sing(this, objectName));
        }
    }

    @Override
    public void onCancel() {

    }
}
