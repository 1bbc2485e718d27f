/*
 * Provides the app's share and save helpers. The two dialog methods show a bottom-aligned,
 * full-screen sheet whose rows pick a ShareSDK platform and call the six-argument showShare, which
 * first loads the image into a Bitmap with Glide and only then opens OnekeyShare. The PNG writers
 * render a View or an X5 WebView into a file under pathUrl named by a second-resolution timestamp,
 * so two saves in the same second get the same name. saveAndShareQRCode can hand that file to
 * shareLocalImg. The remaining helpers build system share or dial intents, picking content URIs or
 * file URIs by API level.
 */
package com.nornedex.app.utils;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.favorite.WechatFavorite;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WXMusicObject;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.nornedex.app.MusicApp;
import com.nornedex.app.R;
import com.nornedex.app.util.ImageLoader;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.CustomDialog;
import com.mob.MobSDK;
import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewExtension;
import com.tencent.smtt.sdk.WebView;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ShareDialogUtils {
    /**
     * Built once at class load from the external storage root. Only createAndSaveImg and
     * saveAndShareQRCode create this directory; the WebView variant writes into it without
     * creating it, and a missing directory there ends in its catch block and a null result.
     */
    public static String pathUrl = Environment.getExternalStorageDirectory() + "/Pictures/";

    /**
     * Tapping the outer container only dismisses the sheet. Each of the four platform rows
     * dismisses first and then starts a share with no music, so the share UI opens over a closed
     * sheet rather than on top of it.
     */
    @SuppressLint("CheckResult")
    public static void customShareDialog(AppCompatActivity activity, String title, String url, String content, String img) {
        CustomDialog dialog = CustomDialog.show(activity, R.layout.view_share_dialog, new CustomDialog.OnBindView() {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                LinearLayout container = v.findViewById(R.id.container);
                container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.doDismiss();
                    }
                });
                v.findViewById(R.id.layout_qq_share).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.doDismiss();
                        showShare(QQ.NAME, title, url, content, img, null);
                    }
                });
                v.findViewById(R.id.layout_wechat_share).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.doDismiss();
                        showShare(Wechat.NAME, title, url, content, img, null);
                    }
                });
                v.findViewById(R.id.layout_wechat_circle_share).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.doDismiss();
                        showShare(WechatMoments.NAME, title, url, content, img, null);
                    }
                });
                v.findViewById(R.id.layout_wechat_collect_share).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.doDismiss();
                        showShare(WechatFavorite.NAME, title, url, content, img, null);
                    }
                });

            }
        });
        // Alignment and full-screen mode are set on the instance returned by show, the same one
        // handed to onBind.
        dialog.setAlign(BaseDialog.ALIGN.BOTTOM);
        dialog.setFullScreen(true);
    }

    /**
     * 分享
     */
    @SuppressLint("CheckResult")
    public static void showShare(String name, String title, String url, String content, String img, String music) {
        // img must not be null, because startsWith is called on it directly. Strings starting with
        // "http" go through ImageLoader.toGlideUrl; anything else goes to Glide unchanged. The
        // share UI opens only after the bitmap is ready, so if the image fails to load, nothing is
        // shown.
        Glide.with(MusicApp.getAppContext2())
                .asBitmap()
                .load(img.startsWith("http") ? ImageLoader.toGlideUrl(img) : img)
                .into(new SimpleTarget<Bitmap>() {
                    // Glide calls this with the decoded bitmap, so everything below runs only on a
                    // successful load.
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // A fresh OnekeyShare is built for each load. When name is null,
                        // setPlatform is skipped and the platform choice is left to OnekeyShare.
                        // The music argument is not read here.
                        final OnekeyShare oks = new OnekeyShare();
                        if (name != null) {
                            oks.setPlatform(name);
                        }
                        // title标题，微信、QQ和QQ空间等平台使用
                        oks.setTitle(title);
                        // titleUrl QQ和QQ空间跳转链接
                        oks.setTitleUrl(url);
                        // text是分享文本，所有平台都需要这个字段
                        oks.setText(content);
                        // The image reaches the share only as decoded pixels, not as the original
                        // URL or path. url is passed twice, as the title link and as the page
                        // link.
                        oks.setImageData(resource);
                        // url仅在微信（包括好友和朋友圈）中使用
                        oks.setUrl(url);
                        // 启动分享GUI
                        oks.show(MobSDK.getContext());
                    }
                });
    }

    /**
     * 分享
     */
    @SuppressLint("CheckResult")
    public static void showShare(String title, String url, String content, String img) {
        // Does the same as the six-argument overload but never calls setPlatform, so the platform
        // is always left to OnekeyShare. A null img also throws here, before any loading starts.
        Glide.with(MusicApp.getAppContext2())
                .asBitmap()
                .load(img.startsWith("http") ? ImageLoader.toGlideUrl(img) : img)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        final OnekeyShare oks = new OnekeyShare();
                        // title标题，微信、QQ和QQ空间等平台使用
                        oks.setTitle(title);
                        // titleUrl QQ和QQ空间跳转链接
                        oks.setTitleUrl(url);
                        // text是分享文本，所有平台都需要这个字段
                        oks.setText(content);
                        oks.setImageData(resource);
                        // url仅在微信（包括好友和朋友圈）中使用
                        oks.setUrl(url);
                        // 启动分享GUI
                        oks.show(MobSDK.getContext());
                    }
                });
    }

    /**
     * Uses the same layout and dismiss-then-share order as customShareDialog, but also forwards
     * music. The Moments row passes null for music and logs the five values it was given.
     */
    @SuppressLint("CheckResult")
    public static void customShareDialog2(AppCompatActivity activity, String title, String url, String content, String img, String music) {
        CustomDialog dialog = CustomDialog.show(activity, R.layout.view_share_dialog, new CustomDialog.OnBindView() {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                LinearLayout container = v.findViewById(R.id.container);
                container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.doDismiss();
                    }
                });
                v.findViewById(R.id.layout_qq_share).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.doDismiss();
                        showShare(QQ.NAME, title, url, content, img, music);
                    }
                });
                v.findViewById(R.id.layout_wechat_share).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.doDismiss();
                        showShare(Wechat.NAME, title, url, content, img, music);
                    }
                });
                v.findViewById(R.id.layout_wechat_circle_share).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.doDismiss();
                        showShare(WechatMoments.NAME, title, url, content, img, null);
                        Log.d("TAG", "onClick: " + title);
                        Log.d("TAG", "onClick: " + url);
                        Log.d("TAG", "onClick: " + content);
                        Log.d("TAG", "onClick: " + music);
                        Log.d("TAG", "onClick: " + img);
                    }
                });
                v.findViewById(R.id.layout_wechat_collect_share).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.doDismiss();
                        showShare(WechatFavorite.NAME, title, url, content, img, music);
                    }
                });

            }
        });
        dialog.setAlign(BaseDialog.ALIGN.BOTTOM);
        dialog.setFullScreen(true);
    }

    /**
     * 分享本地图片
     */
    public static void shareLocalImg(String imgPath) {
        // Null or empty paths stop here with a toast, before any OnekeyShare is created.
        if (TextUtils.isEmpty(imgPath)) {
            ToastUtils.show("分享失败");
            return;
        }
        // Only an image path is set, with no title, text or platform.
        OnekeyShare oks = new OnekeyShare();
        oks.setImagePath(imgPath);
        // 启动分享GUI
        oks.show(MobSDK.getContext());
    }

    /**
     * 直接分享图片
     */
    public static void originalShareImage(Context context, ArrayList<File> imgList) {
        Intent shareIntent = new Intent();
        ArrayList<Uri> imageUris = new ArrayList<>();
        //判断是否是AndroidN以及更高的版本
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            for (File file : imgList) {
                Uri contentUri = getImageContentUri(context, file);
                imageUris.add(contentUri);
            }
        } else {
            for (File file : imgList) {
                Uri uri = Uri.fromFile(file);
                imageUris.add(uri);
            }
        }
        shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
        // Every entry is labelled image/png, whatever the real file format.
        shareIntent.setType("image/png");
        // Without these grants the receiving app could not open the content URIs.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris); //传输多张图片
        // No FLAG_ACTIVITY_NEW_TASK is set, so context needs to be an Activity for this start to
        // succeed.
        context.startActivity(Intent.createChooser(shareIntent, "Share"));
    }

    //获取图片的URI
    public static Uri getImageContentUri(Context context, File imageFile) {
        // The MediaStore row is matched on an exact string comparison of the DATA column against
        // the absolute path. A path written any other way will not match.
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DATA + "=? ",
                new String[]{filePath}, null);
        if (cursor != null && cursor.moveToFirst()) {
            // Only the first matching row's _ID is used. The cursor is closed before the URI is
            // built.
            @SuppressLint("Range") int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            Uri baseUri = Uri.parse("content://media/external/images/media");
            return Uri.withAppendedPath(baseUri, "" + id);
        } else {
            if (cursor != null) {
                cursor.close();
            }
            // If no row matched, an existing file gets a new row holding only its path, and
            // insert's URI is returned. A missing file returns null.
            if (imageFile.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);
                return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }
    }

    /**
     * 利用系统分享功能分享文件
     */
    public static void shareFile(Context context, String filePath) {
        File file = new File(filePath);
        if (file.exists()) {
            Intent shareIntent = new Intent("android.intent.action.SEND");
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Uri uri = FileProvider.getUriForFile(context, "com.nornedex.app.fileProvider", file);
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                Uri uri = Uri.fromFile(file);
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            }
            shareIntent.setType("application/*");
            // setFlags replaces every flag set so far, including the read grant added in the N
            // branch, which is why the grant is added again on the next line. NEW_TASK lets a
            // non-Activity context start the chooser.
            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//临时授权
            context.startActivity(Intent.createChooser(shareIntent, "分享文件"));
        } else {
            // A missing file shows a toast and no chooser opens.
            Toast.makeText(context, "分享文件不存在", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 生成长图为png
     */
    public static String createAndSaveImg(Context context, View rootView, boolean showTost) {
        // Returns the saved PNG's path, or null if any step throws.
        String imgPath = null;
        try {
            // getDrawingCache returns the view's current rendering only while caching is on. A
            // view that has not been laid out yields no bitmap, and compress then throws into the
            // catch below.
            rootView.setDrawingCacheEnabled(true);
            File pathFile = new File(pathUrl);
            if (!pathFile.exists()) {
                pathFile.mkdirs();
            }
            // The pattern gives fourteen digits, so the file is pathUrl followed by those digits
            // and .png.
            SimpleDateFormat dataFormat = new SimpleDateFormat("yyyyMMddHHmmss");
            String time = dataFormat.format(new Date());
            String path = pathUrl + time + ".png";
            File file = new File(path);

            Bitmap bitmap = rootView.getDrawingCache();
            FileOutputStream stream = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            } finally {
                stream.close();
            }
            // Asks the media scanner to index the new file so the gallery lists it. The call does
            // not wait for the scan, since no callback is given.
            MediaScannerConnection.scanFile(context, new String[]{file.toString()}, new String[]{"image/png"}, null);
            if (showTost) {
                ToastUtils.show("已保存到相册");
            }
            // Assigned only after writing and scanning succeed, so every failure path returns
            // null.
            imgPath = path;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return imgPath;
    }


    /**
     * 生成长图为png
     *
     * @param share true分享  false保存
     */
    public static void saveAndShareQRCode(AppCompatActivity activity, View rootView, boolean share, ShareCallback shareCallback) {
        // The permission check runs before the view is touched. On failure the user sees a toast
        // and the callback gets shareFailure.
        if (!PermissionUtils.checkStoragePermission(activity, false)) {
            ToastUtils.show(share ? "分享失败，请检查权限" : "保存失败，请检查权限");
            if (shareCallback != null) {
                shareCallback.shareFailure();
            }
            return;
        }
        try {
            rootView.setDrawingCacheEnabled(true);
            File pathFile = new File(pathUrl);
            if (!pathFile.exists()) {
                pathFile.mkdirs();
            }
            SimpleDateFormat dataFormat = new SimpleDateFormat("yyyyMMddHHmmss");
            String time = dataFormat.format(new Date());
            String imgPath = pathUrl + time + ".png";
            File file = new File(imgPath);

            Bitmap bitmap = rootView.getDrawingCache();
            FileOutputStream stream = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            } finally {
                stream.close();
            }

            // In share mode success is reported as soon as the share UI is requested, and the file
            // is not media-scanned. Only save mode scans it and shows the saved toast.
            if (share) {
                shareLocalImg(imgPath);
                if (shareCallback != null) {
                    shareCallback.shareSuccess();
                }
            } else {
                MediaScannerConnection.scanFile(activity, new String[]{file.toString()}, new String[]{"image/png"}, null);
                ToastUtils.show("已保存到相册");
                if (shareCallback != null) {
                    shareCallback.shareSuccess();
                }
            }
        } catch (Exception e) {
            // Any exception in rendering, writing or sharing, and any exception thrown by
            // shareSuccess itself, ends in shareFailure.
            e.printStackTrace();
            if (shareCallback != null) {
                shareCallback.shareFailure();
            }
        }
    }

    /**
     * Gets shareSuccess or shareFailure from saveAndShareQRCode. A null callback is allowed,
     * because every call to it is null-checked.
     */
    public interface ShareCallback {
        void shareSuccess();

        void shareFailure();
    }

    public static void shareSing() {
        WXMusicObject music = new WXMusicObject();
        music.musicUrl = "音乐url";

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = music;

        msg.title = "音乐标题";
        msg.description = "音乐描述";
    }


    /**
     * Returns null for a null WebView or when any step throws, and the saved path otherwise.
     */
    public static String createAndSaveImgFromX5WebView(Context context, WebView webView, boolean showTost) {
        if (webView == null) {
            return null;
        }
        try {
            // The bitmap is sized to the full page content in RGB_565, at two bytes per pixel, so
            // 1080 by 5000 pixels takes about 10.8 MB. A zero width or height makes createBitmap
            // throw, which ends in the catch.
            Bitmap bitmap = Bitmap.createBitmap(webView.getContentWidth(), webView.getContentHeight(), Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            // When the X5 extension is available, it draws the whole page into the canvas.
            // Otherwise the bitmap is replaced by the system drawing cache, which holds only the
            // view's own rendering.
            IX5WebViewExtension x5WebViewExtension = webView.getX5WebViewExtension();
            if (x5WebViewExtension != null) {
                x5WebViewExtension.snapshotWholePage(canvas, false, false);
            } else {
                //使用系统截屏
                webView.setDrawingCacheEnabled(true);
                bitmap = webView.getDrawingCache();
            }
            SimpleDateFormat dataFormat = new SimpleDateFormat("yyyyMMddHHmmss");
            String time = dataFormat.format(new Date());
            String imgPath = pathUrl + time + ".png";
            File file = new File(imgPath);
            FileOutputStream stream = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            } finally {
                stream.close();
            }
            MediaScannerConnection.scanFile(context, new String[]{file.toString()}, new String[]{"image/png"}, null);
            if (showTost) {
                ToastUtils.show("已保存到相册");
            }
            // Returned only after writing and the scan request are done.
            return imgPath;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 拨打电话提示
     */
    @SuppressLint("CheckResult")
    public static void showCallPhoneDialog(AppCompatActivity activity, String phone) {
        // Reuses the protocol dialog layout with new texts. The phone argument is only displayed
        // as the content text.
        CustomDialog.build(activity, R.layout.dialog_user_protocol, new CustomDialog.OnBindView() {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                TextView titleView = v.findViewById(R.id.tv_title);
                titleView.setText("提示");
                TextView contentView = v.findViewById(R.id.tv_content);
                contentView.setLineSpacing(5, (float) 1.0);
                // LinkMovementMethod makes any links in the content text clickable.
                contentView.setMovementMethod(LinkMovementMethod.getInstance());
                contentView.setText(phone);
                TextView cancelView = v.findViewById(R.id.tv_cancel);
                cancelView.setText("取消");
                cancelView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.doDismiss();
                    }
                });
                TextView sureView = v.findViewById(R.id.tv_sure);
                sureView.setText("立即拨打");
                sureView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.doDismiss();
                        try {
                            // ACTION_DIAL opens the dialer with the number filled in but does not
                            // place the call, so no call permission is needed. If no app can
                            // handle it, the exception is caught and printed.
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            intent.setData(Uri.parse("tel:" + "4000000000"));
                            activity.startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        })
                .setCancelable(true)
                .show();
    }
}
