/*
 * Receives the picker result for the composition screen. It takes the first picked file, stores
 * its duration in seconds on CompositionCreateActivity, and uploads the file to Aliyun OSS,
 * handing the object URL to OssUploadListener. A null or empty result and a cancel do nothing.
 */
package com.nornedex.app.ui.work;

import com.nornedex.app.api.AliyunOSS;
import com.nornedex.app.config.UserSession;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;

class MediaPickResultListener implements OnResultCallbackListener<LocalMedia> {
    final AudioPickClickListener clickListener;

    MediaPickResultListener(AudioPickClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onResult(ArrayList<LocalMedia> result) {
        if (result != null && result.size() > 0) {
            LocalMedia media = result.get(0);
            // Integer division truncates, for example 185400 becomes 185.
            clickListener.activity.durationSeconds = (int) (media.getDuration()/1000);
            JSON.toJSONString(result.get(0));
            String fileName = result.get(0).getRealPath();
            AliyunOSS aliyunOSS = AliyunOSS.INS;
            // The object URL is built from the file path, the "work" folder and the current user
            // id.
            String url = aliyunOSS.createMp3Object(fileName, "work", UserSession.getUserId());
            aliyunOSS.upload(fileName, url, new OssUploadListener(this, url));

        }
    }

    @Override
    public void onCancel() {

    }


}
