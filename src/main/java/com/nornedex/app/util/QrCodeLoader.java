/*
 * Renders a text code as a QR bitmap with the app logo on an I/O thread and shows the result in an
 * ImageView on the main thread.
 */
package com.nornedex.app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.ImageView;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.nornedex.app.R;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class QrCodeLoader {
    // Encodes the QR code with the logo off the main thread and shows it in the image view
    public static void loadQrCode(Context context, ImageView imageView, String code) {
        Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<Bitmap> emitter) throws Throwable {
                // Decoding the logo and encoding both run inside subscribe, so they happen on the
                // io scheduler chosen below rather than on the caller's thread.
                Bitmap logo = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_nornedex_logo);
                // Encodes at 250 pixels, using the black colour resource as the foreground.
                Bitmap codeBitmap = QRCodeEncoder.syncEncodeQRCode(code, 250, context.getResources().getColor(R.color.black), logo);
                emitter.onNext(codeBitmap);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Bitmap>() {
            @Override
            public void onSubscribe(@NonNull Disposable disposable) {

            }

            @Override
            public void onNext(@NonNull Bitmap bitmap) {
                // observeOn delivers here on the main thread, which is needed to touch the view.
                imageView.setImageBitmap(bitmap);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // Any failure is only logged; the image view keeps whatever it showed before.
                Log.e("QrCodeLoader", "QR code encoding failed", e);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
