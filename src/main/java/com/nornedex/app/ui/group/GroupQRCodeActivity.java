/*
 * Shows a group's QR code card and lets the user save it to the Pictures folder or share it as an
 * image. The group arrives as a parcelable extra, and the screen finishes at once if it is
 * missing. The QR bitmap encodes AppConfig2.circleDetailsUrl followed by the group id with the app
 * logo. It is built on an RxJava io thread and set on the main thread. Saving and sharing both
 * render qrcodeLayout from its drawing cache to a timestamped PNG. Sharing then hands the file to
 * ShareUtils, and saving asks the media scanner to index it.
 */
package com.nornedex.app.ui.group;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.view.View;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.nornedex.app.R;
import com.nornedex.app.bean.Group;
import com.nornedex.app.config.AppConfig2;
import com.nornedex.app.databinding.ActivityGroupQrcodeBinding;
import com.nornedex.app.ui.base.BaseActivity;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.util.PermissionUtils;
import com.nornedex.app.util.ShareUtils;
import com.nornedex.app.util.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class GroupQRCodeActivity extends BaseActivity<ActivityGroupQrcodeBinding> {
    public final static String EXTRA_GROUP = "group_extra";

    public static void start(Context context, Group group){
        Intent intent = new Intent(context, GroupQRCodeActivity.class);
        intent.putExtra(EXTRA_GROUP, group);
        context.startActivity(intent);
    }

    /**
     * Ends with a slash so that a file name can be appended directly.
     */
    private String saveDir = Environment.getExternalStorageDirectory() + "/Pictures/";
    private Group group;

    /**
     * Needs storage permission first; without it, a save- or share-specific message is shown and
     * nothing is written.
     */
    private void saveQrCode(boolean share){
        if (!PermissionUtils.checkStoragePermission(this, false)){
            ToastUtil.showToastOnMain(share ? "分享失败，请检查权限" : "保存失败，请检查权限");
            return;
        }
        try {
            View view = binding.qrcodeLayout;
            // With the drawing cache on, getDrawingCache below returns a bitmap of the card as it
            // is currently drawn.
            view.setDrawingCacheEnabled(true);
            File dir = new File(saveDir);
            if (!dir.exists()) {
                // Creates the Pictures folder and any missing parents on first use.
                dir.mkdirs();
            }
            // The pattern gives a 14-digit, second-level name, so two saves within the same second
            // use the same path.
            String dateString = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
            String path = saveDir + dateString + ".png";
            File file = new File(path);
            Bitmap bitmap = view.getDrawingCache();

            FileOutputStream outputStream = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            } finally {
                outputStream.close();
            }
            if (share){
                ArrayList<File> images = new ArrayList<>();
                images.add(file);
                ShareUtils.shareImages(GroupQRCodeActivity.this, images);
            }else{
                // Scanning registers the new PNG with the media store so that it shows up in the
                // gallery.
                MediaScannerConnection.scanFile(this, new String[]{file.toString()}, new String[]{"image/png"}, null);
                ToastUtil.showToastOnMain("已保存到相册");
            }
        } catch (Exception e) {
            // Any failure, including an I/O error, is printed and reported to the user.
            e.printStackTrace();
            ToastUtil.showToastOnMain(share ? "分享失败" : "保存失败");
        }
    }

    @Override
    protected void initViews() {
        // The group is read before super.initViews, and the method returns right after finish, so
        // no view is bound to a null group.
        group = getIntent().getParcelableExtra(EXTRA_GROUP);
        if (group == null){
            finish();
            return;
        }
        super.initViews();
        ImageLoader.loadImageWithPlaceholder(this, binding.groupHeadImage, group.getHeadImage(), R.drawable.ic_default_avatar);
        binding.nameText.setText(group.getName());

        Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<Bitmap> emitter) throws Throwable {
                Bitmap logo = BitmapFactory.decodeResource(getResources(), R.drawable.ic_nornedex_logo);
                // 250 is the bitmap size passed to the encoder; the colour is the app's black and
                // the logo bitmap is placed inside the code.
                Bitmap bitmap = QRCodeEncoder.syncEncodeQRCode(AppConfig2.circleDetailsUrl + group.getId(), 250, getResources().getColor(R.color.black), logo);
                emitter.onNext(bitmap);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Bitmap>() {
            @Override
            public void onSubscribe(@NonNull Disposable disposable) {

            }

            @Override
            public void onNext(@NonNull Bitmap bitmap) {
                // Skips the update if the binding is gone by the time the bitmap arrives.
                if (binding == null)return;
                binding.qrcodeImage.setImageBitmap(bitmap);
            }

            @Override
            public void onError(@NonNull Throwable throwable) {

            }

            @Override
            public void onComplete() {

            }
        });


        binding.saveText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // false saves to the gallery and true shares; both write the same kind of file.
                saveQrCode(false);
            }
        });

        binding.shareText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveQrCode(true);
            }
        });

        binding.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected ActivityGroupQrcodeBinding createBinding() {
        return ActivityGroupQrcodeBinding.inflate(getLayoutInflater());
    }
}
