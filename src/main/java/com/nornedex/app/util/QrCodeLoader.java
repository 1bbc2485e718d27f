package com.nornedex.app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.nornedex.app.R;

public class QrCodeLoader {
    // Encodes the QR code with the logo off the main thread and shows it in the image view
    public static void loadQrCode(Context context, ImageView imageView, String code) {
        l.a.e1.c.i0.u1(new l.a.e1.c.l0<Bitmap>() {
            @Override
            public void a(@l.a.e1.b.f_2 l.a.e1.c.k0<Bitmap> emitter) throws Throwable {
                // The logo resource is decoded again on every call.
                Bitmap logo = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_nornedex_logo);
                // The 250 is passed to the encoder as the bitmap size, and the code colour comes
                // from the black colour resource.
                Bitmap codeBitmap = QRCodeEncoder.syncEncodeQRCode(code, 250, context.getResources().getColor(R.color.black), logo);
                // Exactly one bitmap is emitted before completion, so the image view is set once
                // per call.
                emitter.onNext(codeBitmap);
                emitter.onComplete();
            }
        }).f6(l.a.e1.n.b.e()).q4(l.a.e1.a.e.b.d()).a(new l.a.e1.c.p0<Bitmap>() {
            @Override
            public void d(@l.a.e1.b.f_2 l.a.e1.d.f_2 disposable) {

            }

            @Override
            public void onNext(@l.a.e1.b.f_2 Bitmap bitmap) {
                // The callback holds the context and image view until encoding finishes.
                imageView.setImageBitmap(bitmap);
            }

            @Override
            public void onError(@l.a.e1.b.f_2 Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }
}
