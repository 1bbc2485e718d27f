/*
 * Saves rendered views and web pages as timestamped PNG files under picturesDirectory, hands files
 * to Android share sheets, and drives MobSDK OnekeyShare for social sharing. The two share-dialog
 * entry points show a bottom-aligned, full-screen CustomDialog whose binder routes tile taps back
 * into shareToPlatform. Each platform share first loads imageUrl through Glide as a Bitmap and
 * builds and shows OnekeyShare only inside onResourceReady, so the share sheet appears only after
 * the image has loaded. Shares given a ShareRequestBean send it to the server through
 * reportShareRecord only after the platform reports completion.
 */
package com.nornedex.app.util;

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
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.nornedex.app.MusicApp;
import com.nornedex.app.R;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.BaseModel;
import com.nornedex.app.api.DefaultApiService;
import com.nornedex.app.api.NormalRequestCallBack;
import com.nornedex.app.bean.ShareRequestBean;
import com.kongzue.dialog.v3.CustomDialog;
import com.kongzue.dialog.util.BaseDialog;
import com.mob.MobSDK;
import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewExtension;
import com.tencent.smtt.sdk.WebView;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class ShareUtils {


    /**
     * Renders the view's drawing cache to a PNG at picturesDirectory plus a 14-digit
     * yyyyMMddHHmmss stamp plus .png, tells the media scanner about it, and returns that absolute
     * path. Any exception, for example a null drawing cache or an unwritable directory, is logged
     * and turns into a null return.
     */
    public static String saveViewToAlbum(Context context, View view, boolean showToast) {
        try {
            // Must run before getDrawingCache below, which otherwise has no cached bitmap to
            // return.
            view.setDrawingCacheEnabled(true);
            File dir = new File(picturesDirectory);
            // The mkdirs result is not checked; if the directory still cannot be made, the
            // FileOutputStream below throws and the method returns null.
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // The stamp has one-second resolution, so two saves in the same second build the same
            // path and the later write replaces the earlier file.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
            String formattedDate = dateFormat.format(new Date());
            String absolutePath = picturesDirectory + formattedDate + ".png";
            File file = new File(absolutePath);
            Bitmap bitmap = view.getDrawingCache();
            FileOutputStream outputStream = new FileOutputStream(file);
            // The finally closes the stream even if compress throws; that exception then reaches
            // the outer catch and the method returns null.
            try {
                // The quality value is ignored for PNG, which is lossless.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            } finally {
                outputStream.close();
            }
            // The null callback means the scan is not awaited; the path is returned before the
            // gallery may list the file.
            MediaScannerConnection.scanFile(context, new String[]{file.toString()}, new String[]{"image/png"}, null);
            if (showToast) ToastUtil.showToastOnMain("已保存到相册");
            return absolutePath;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Draws the whole content of an X5 WebView into a PNG and returns its path, or returns null
     * for a null webView or any exception. Unlike saveViewToAlbum it does not create
     * picturesDirectory, so that directory must already exist.
     */
    public static String saveWebViewToAlbum(Context context, WebView webView, boolean showToast) {
        if (webView == null) return null;
        try {
            int height = webView.getContentHeight();
            int width = webView.getContentWidth();
            // RGB_565 uses two bytes per pixel and no alpha: content of 1080 by 4000 needs 1080 ×
            // 4000 × 2 = 8,640,000 bytes. A width or height of zero makes createBitmap throw,
            // which ends in a null return.
            Bitmap bitmap = Bitmap.createBitmap(width,
                    height, Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            // With the X5 extension, the full page is drawn through the canvas into the bitmap.
            // Without it, the bitmap is replaced by the view's drawing cache, which holds only
            // what the view itself renders, not the full content size.
            IX5WebViewExtension x5WebViewExtension = webView.getX5WebViewExtension();
            if (x5WebViewExtension != null) {
                x5WebViewExtension.snapshotWholePage(canvas, false, false);
            } else {
                webView.setDrawingCacheEnabled(true);
                bitmap = webView.getDrawingCache();
            }
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
            String formattedDate = dateFormat.format(new Date());
            String absolutePath = picturesDirectory + formattedDate + ".png";
            File file = new File(absolutePath);
            FileOutputStream outputStream = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            } finally {
                outputStream.close();
            }
            MediaScannerConnection.scanFile(context, new String[]{file.toString()}, new String[]{"image/png"}, null);
            if (showToast) ToastUtil.showToastOnMain("已保存到相册");
            return absolutePath;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The dialog's binder supplies no music URL, so every tile in this dialog shares without
     * audio.
     */
    public static void showShareDialog(AppCompatActivity activity, String title, String titleUrl, String text, String imageUrl) {
        CustomDialog.show(activity, R.layout.view_share_dialog, new ShareDialogBinder(title, titleUrl, text, imageUrl)).setAlign(BaseDialog.ALIGN.BOTTOM).setFullScreen(true);
    }

    /**
     * Uses the same layout as showShareDialog, but its binder forwards musicUrl to every platform
     * share; shareToPlatform then applies it only when it is non-empty.
     */
    public static void showShareImageDialog(AppCompatActivity activity, String title, String titleUrl, String text, String imageUrl, String musicUrl) {
        CustomDialog.show(activity, R.layout.view_share_dialog, new ImageShareDialogBinder(title, titleUrl, text, imageUrl, musicUrl)).setAlign(BaseDialog.ALIGN.BOTTOM).setFullScreen(true);
    }


    /**
     * Finds the MediaStore image row whose DATA column equals the file's absolute path and returns
     * the images base URI with that row's id appended; for example, id 42 gives the base URI plus
     * /42. With no matching row, an existing file is inserted as a new row and the insert result
     * is returned, and a missing file gives null.
     */
    public static Uri getImageContentUri(Context context, File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DATA + "=? ",
                new String[]{filePath}, null);
        if (cursor != null && cursor.moveToFirst()) {
            // The cursor is closed on both branches before returning, so no path leaks it.
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            Uri baseUri = Uri.parse("content://media/external/images/media");
            return Uri.withAppendedPath(baseUri, "" + id);
        } else {
            if (cursor != null) cursor.close();
            if (imageFile.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);
                return context.getContentResolver().insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }
    }


    /**
     * Opens one ACTION_SEND_MULTIPLE chooser for all the given files. An empty list still opens
     * the chooser, with an empty stream list.
     */
    public static void shareImages(Context context, ArrayList<File> images) {
        Intent intent = new Intent();
        ArrayList<Uri> uris = new ArrayList<>();
        // From API 24, file URIs handed to other apps are rejected, so content URIs come from
        // FileProvider there; older versions use file URIs directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            for (File image : images) {
                // The authority must match a FileProvider the app declares, and the file must sit
                // under one of its configured paths, otherwise getUriForFile throws
                // IllegalArgumentException and nothing is shared.
                Uri imageContentUri = FileProvider.getUriForFile(context, "com.nornedex.app.fileProvider", image);
                uris.add(imageContentUri);
            }
        } else {
            for (File image : images) {
                Uri imageContentUri = Uri.fromFile(image);
                uris.add(imageContentUri);
            }
        }
        intent.setAction(Intent.ACTION_SEND_MULTIPLE);
        intent.setType("image/png");
        // Lets the receiving app open the content URIs; file URIs on older versions do not depend
        // on this grant.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        context.startActivity(Intent.createChooser(intent, "Share"));
    }

    /**
     * Renders the view to a timestamped PNG in the same way as saveViewToAlbum. It then either
     * opens OnekeyShare on that file or runs the media scanner and shows a toast. The callback may
     * be null. onSuccess means the share sheet was requested or the save finished, not that the
     * user completed a share.
     */
    public static void saveOrShareView(AppCompatActivity activity, View view, boolean share, ShareCallback callback) {
        // Checked before any file work; without storage permission, the method shows a toast,
        // calls onFailure and returns without writing anything.
        if (!PermissionUtils.checkStoragePermission(activity, false)) {
            ToastUtil.showToastOnMain(share ? "分享失败，请检查权限" : "保存失败，请检查权限");
            if (callback != null) callback.onFailure();
            return;
        }
        try {
            view.setDrawingCacheEnabled(true);
            File dir = new File(picturesDirectory);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
            String formattedDate = dateFormat.format(new Date());
            String absolutePath = picturesDirectory + formattedDate + ".png";
            File file = new File(absolutePath);
            Bitmap bitmap = view.getDrawingCache();
            FileOutputStream outputStream = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            } finally {
                outputStream.close();
            }
            // The share branch skips the media scanner, so the file is written but not indexed for
            // galleries.
            if (share) {
                shareImageFile(absolutePath);
                if (callback != null) callback.onSuccess();
            } else {
                MediaScannerConnection.scanFile(activity, new String[]{file.toString()}, new String[]{"image/png"}, null);
                ToastUtil.showToastOnMain("已保存到相册");
                if (callback != null) callback.onSuccess();
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) callback.onFailure();
        }
    }

    /**
     * Posts the record through ApiManager to the shareCommon endpoint; the success override does
     * nothing with the response.
     */
    private static void reportShareRecord(ShareRequestBean shareRecord) {
        ApiManager.post(DefaultApiService.instance.shareCommon(shareRecord), new NormalRequestCallBack<BaseModel>() {
            @Override
            public void success(BaseModel data) {

            }
        });
    }

    public static void shareFile(Context context, String filePath) {
        File file = new File(filePath);
        if (file.exists()) {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Uri contentUri = FileProvider.getUriForFile(
                        context,
                        "com.nornedex.app.fileProvider",
                        file
                );
                shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
            }
            shareIntent.setType("application/*");
            // setFlags replaces every flag set before it, including the read grant added on API 24
            // and later, which is why the read grant is added again on the next line. NEW_TASK
            // lets a non-activity context start the chooser.
            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(Intent.createChooser(shareIntent, "分享文件"));
        } else {
            Toast.makeText(context, "分享文件不存在", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens OnekeyShare with only a local image path and no preset platform, so the user picks
     * one. A null or empty path shows a toast and returns. The sheet is shown with MobSDK's
     * context, not the caller's.
     */
    public static void shareImageFile(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            ToastUtil.showToastOnMain("分享失败");
            return;
        }
        OnekeyShare oks = new OnekeyShare();
        oks.setImagePath(filePath);
        oks.show(MobSDK.getContext());
    }

    /**
     * Builds a cancelable dialog with a fixed title and the given content as its body. The cancel
     * button only dismisses it. The confirm button dismisses it, then opens the phone dialer with
     * a fixed number.
     */
    public static void showProtocolDialog(AppCompatActivity activity, String content) {
        com.kongzue.dialog.v3.CustomDialog.build(activity, R.layout.dialog_user_protocol,
                new CustomDialog.OnBindView() {
                    @Override
                    public void onBind(final CustomDialog dialog, View v) {
                        TextView tvTitle = v.findViewById(R.id.tv_title);
                        tvTitle.setText("提示");
                        TextView tvContent = v.findViewById(R.id.tv_content);
                        tvContent.setLineSpacing(5, 1f);
                        // The movement method must be set for link spans to respond to taps;
                        // content passed as a Spanned with URL spans gets tappable links, while a
                        // plain string shows plain text.
                        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
                        tvContent.setText(content);
                        TextView tvCancel = v.findViewById(R.id.tv_cancel);
                        tvCancel.setText("取消");
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.doDismiss();
                            }
                        });
                        TextView tvConfirm = v.findViewById(R.id.tv_sure);
                        tvConfirm.setText("立即拨打");
                        tvConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.doDismiss();
                                // ACTION_DIAL only fills in the number and needs no call
                                // permission; a device with no dialer throws here and the error is
                                // logged.
                                try {
                                    Intent intent = new Intent(Intent.ACTION_DIAL);
                                    Uri data = Uri.parse("tel:5550100123");
                                    intent.setData(data);
                                    activity.startActivity(intent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                }).setCancelable(true).show();
    }


    /**
     * Result hook for saveOrShareView: onFailure follows a missing permission or a caught
     * exception, and onSuccess follows a completed save or share request.
     */
    public interface ShareCallback {
        void onSuccess();

        void onFailure();
    }

    /**
     * Opens OnekeyShare with no preset platform once the image bitmap loads. titleUrl is both the
     * title link and the shared URL. When a platform reports completion and shareRecord is
     * non-null, the record is sent to the server; errors and cancels do nothing.
     */
    public static void shareWebLink(final String title, final String titleUrl, final String text, final String imageUrl, final ShareRequestBean shareRecord) {
        // A URL starting with http, which includes https, is wrapped by ImageLoader.toGlideUrl;
        // anything else, including null or empty, is passed to Glide as a plain string model.
        Glide.with(MusicApp.getAppContext2())
                .asBitmap()
                .load(!TextUtils.isEmpty(imageUrl) && imageUrl.startsWith("http") ? (Object) ImageLoader.toGlideUrl(imageUrl) : (Object) imageUrl)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        OnekeyShare oks = new OnekeyShare();
                        oks.setTitle(title);
                        oks.setTitleUrl(titleUrl);
                        oks.setText(text);
                        oks.setImageData(resource);
                        oks.setUrl(titleUrl);
                        oks.setCallback(new PlatformActionListener() {
                            @Override
                            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                                // A null shareRecord skips the server report.
                                if (shareRecord == null) return;
                                reportShareRecord(shareRecord);
                            }

                            @Override
                            public void onError(Platform platform, int i, Throwable throwable) {

                            }

                            @Override
                            public void onCancel(Platform platform, int i) {

                            }
                        });
                        oks.show(MobSDK.getContext());
                    }
                });
    }

    /**
     * Each dialog tile listener calls this. A null shareType leaves the platform unset, so
     * OnekeyShare shows its own picker. Besides the loaded bitmap it also sets imageUrl as a URL,
     * and it sets musicUrl only when non-empty. No completion listener is set, so nothing is
     * reported to the server.
     */
    public static void shareToPlatform(final String shareType, final String title, final String titleUrl, final String text, final String imageUrl, final String musicUrl) {
        Glide.with(MusicApp.getAppContext2())
                .asBitmap()
                .load(!TextUtils.isEmpty(imageUrl) && imageUrl.startsWith("http") ? (Object) ImageLoader.toGlideUrl(imageUrl) : (Object) imageUrl)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        OnekeyShare oks = new OnekeyShare();
                        {
                            if (shareType != null) oks.setPlatform(shareType);
                            oks.setTitle(title);
                            oks.setTitleUrl(titleUrl);
                            oks.setText(text);
                            oks.setImageData(resource);
                            oks.setImageUrl(imageUrl);
                            oks.setUrl(titleUrl);
                            if (!TextUtils.isEmpty(musicUrl)) {
                                oks.setMusicUrl(musicUrl);
                            }
                            oks.show(MobSDK.getContext());
                        }
                    }
                });
    }

    /**
     * Follows the same load-then-share flow as shareToPlatform, but never sets imageUrl or
     * musicUrl on OnekeyShare, and it adds a listener whose onComplete reports shareRecord when
     * that record is non-null.
     */
    public static void shareToPlatformWithCallback(final String shareType, final String title, final String titleUrl, final String text, final String imageUrl, final ShareRequestBean shareRecord) {
        Glide.with(MusicApp.getAppContext2())
                .asBitmap()
                .load(!TextUtils.isEmpty(imageUrl) && imageUrl.startsWith("http") ? (Object) ImageLoader.toGlideUrl(imageUrl) : (Object) imageUrl)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        OnekeyShare oks = new OnekeyShare();
                        if (shareType != null) oks.setPlatform(shareType);
                        oks.setTitle(title);
                        oks.setTitleUrl(titleUrl);
                        oks.setText(text);
                        oks.setImageData(resource);
                        oks.setUrl(titleUrl);
                        oks.setCallback(new PlatformActionListener() {
                            @Override
                            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                                if (shareRecord == null) return;
                                reportShareRecord(shareRecord);
                            }

                            @Override
                            public void onError(Platform platform, int i, Throwable throwable) {

                            }

                            @Override
                            public void onCancel(Platform platform, int i) {

                            }
                        });
                        oks.show(MobSDK.getContext());
                    }
                });
    }

    /**
     * Computed once, when the class loads, from the external storage root, and kept with a
     * trailing slash so a file name can be appended directly. Every save path here is built as
     * this value plus a timestamp plus .png, and the field is public and non-final, so a
     * reassignment changes where all later files go.
     */
    public static String picturesDirectory = Environment.getExternalStorageDirectory() + "/Pictures/";
}
