/*
 * A bridge handler that takes a JSON message holding a base64 data URL and decodes it to a
 * timestamp-named file under the external storage Pictures folder. It then either hands the file
 * to the media scanner (type 0) or opens the share dialog with it (type 1). The data URL's MIME
 * prefix picks the file extension. Each path ends in a success or failure callback through
 * MessageHandlersUtil, including any thrown exception, which is caught.
 */
package com.nornedex.app.widget.jsbridge.handlers;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;

import com.nornedex.app.utils.ShareDialogUtils;
import com.nornedex.app.utils.ToastUtils;
import com.nornedex.app.widget.jsbridge.BridgeHandler;
import com.nornedex.app.widget.jsbridge.CallBackFunction;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;

/**
 * @Describe 下载图片的
 */

public class DownloadImgHandler implements BridgeHandler {

    /**
     * @Describe 下载图片-数据格式
     */
    static class DataParam {
        /**
         * 0下载图片1分享图片
         */
        int type;
        /**
         * 图片base64
         */
        String extra;
    }

    @Override
    public void handler(final Context context, String data, CallBackFunction callBackFunction) {
        try {
            Gson gson = new Gson();
            DataParam dataParam = gson.fromJson(data, DataParam.class);
            // Gson returns null for empty input, so a blank message is rejected here along with an
            // empty extra.
            if (dataParam == null || TextUtils.isEmpty(dataParam.extra)) {
                MessageHandlersUtil.failCallBack("参数错误", callBackFunction);
                return;
            }
            if (dataParam.extra.contains("base64")) {
                String extension = "";
                //拿到前缀 以及base64格式的照片信息
                String[] parts = dataParam.extra.split("base64,");
                String prefix = parts[0];
                String  base64Data = parts[1];
                // A prefix that is not one of the four listed leaves the extension empty, and the
                // file is written with no extension.
                if ("data:image/jpeg;".equalsIgnoreCase(prefix)) {
                    extension = ".jpg";
                } else if ("data:image/x-icon;".equalsIgnoreCase(prefix)) {
                    extension = ".ico";
                } else if ("data:image/gif;".equalsIgnoreCase(prefix)) {
                    extension = ".gif";
                } else if ("data:image/png;".equalsIgnoreCase(prefix)) {
                    extension = ".png";
                }
                byte[] imageBytes = Base64.decode(base64Data, Base64.DEFAULT);
                File file = new File(Environment.getExternalStorageDirectory() + "/Pictures/" + System.currentTimeMillis() + extension);
                FileOutputStream fos = new FileOutputStream(file.getCanonicalPath());
                try {
                    fos.write(imageBytes);
                } finally {
                    fos.close();
                }
                // Any type other than 0 or 1 still writes the file and reports success, with no
                // scan or share.
                if (dataParam.type == 0) {
                    //刷新相册
                    MediaScannerConnection.scanFile(context, new String[]{file.toString()}, null, null);
                    ToastUtils.show("已保存到相册");
                } else if (dataParam.type == 1) {
                    ShareDialogUtils.shareLocalImg(file.getAbsolutePath());
                }

                MessageHandlersUtil.successCallBack(callBackFunction);

            } else {
                MessageHandlersUtil.failCallBack("图片数据错误", callBackFunction);
            }
        } catch (Exception e) {
            e.printStackTrace();
            MessageHandlersUtil.failCallBack(e.getMessage(), callBackFunction);
        }
    }
}
