// Stand-in for ShareSDK's OnekeyShare (not served): with a platform set, the share goes to it and completion reaches the callback; without one, Android's own share sheet stands for the platform list.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

public class OnekeyShare {
    private final HashMap<String, Object> params = new HashMap<>();
    private String platform;
    private PlatformActionListener callback;

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setTitle(String title) {
        params.put("title", title);
    }

    public void setTitleUrl(String titleUrl) {
        params.put("titleUrl", titleUrl);
    }

    public void setText(String text) {
        params.put("text", text);
    }

    public void setUrl(String url) {
        params.put("url", url);
    }

    public void setImageUrl(String imageUrl) {
        params.put("imageUrl", imageUrl);
    }

    public void setImagePath(String imagePath) {
        params.put("imagePath", imagePath);
    }

    public void setImageData(Bitmap imageData) {
        params.put("imageData", imageData);
    }

    public void setMusicUrl(String musicUrl) {
        params.put("musicUrl", musicUrl);
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void show(Context context) {
        if (platform != null) {
            ShareSDK.share(platform, params, callback);
            return;
        }
        // With no platform set, the callback from setCallback is never called and nothing reaches
        // ShareSDK.sharedItems, unlike ShareSDK's OnekeyShare, which reports the outcome of each
        // share to it.
        Intent send = new Intent(Intent.ACTION_SEND);
        String imagePath = (String) params.get("imagePath");
        if (TextUtils.isEmpty(imagePath) && params.get("imageData") != null) {
            // an image given as a Bitmap goes to the platform's app as a file, as one given by its path
            File file = new File(context.getCacheDir(), "share_image.png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                ((Bitmap) params.get("imageData")).compress(Bitmap.CompressFormat.PNG, 100, out);
                imagePath = file.getPath();
            } catch (IOException e) {
                // shared without its image
            }
        }
        // An image given only by setImageUrl is not fetched here, so the share goes out as text,
        // whereas ShareSDK shares that image.
        if (!TextUtils.isEmpty(imagePath)) {
            send.setType("image/*");
            Uri uri;
            try {
                uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", new File(imagePath));
            } catch (RuntimeException e) {
                uri = Uri.fromFile(new File(imagePath));
            }
            send.putExtra(Intent.EXTRA_STREAM, uri);
            send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            send.setType("text/plain");
        }
        StringBuilder text = new StringBuilder();
        for (String key : new String[]{"title", "text", "url"}) {
            Object v = params.get(key);
            if (v != null && !TextUtils.isEmpty(v.toString())) text.append(text.length() > 0 ? "\n" : "").append(v);
        }
        if (text.length() > 0) send.putExtra(Intent.EXTRA_TEXT, text.toString());
        send.putExtra(Intent.EXTRA_SUBJECT, (String) params.get("title"));
        Intent chooser = Intent.createChooser(send, null);
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}
