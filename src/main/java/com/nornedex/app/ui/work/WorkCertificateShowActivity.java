package com.nornedex.app.ui.work;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.nornedex.app.databinding.ActivityWorkCertificateShowBinding;
import com.nornedex.app.ui.base.BaseActivity;
import com.nornedex.app.util.ImageLoader;
import com.kongzue.dialog.c.h_2;
import com.kongzue.dialog.c.i_2;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import s.e.b.d_2;
import s.e.b.e_2;

/**
 * 说明：作品版权证明展示
 **/
public class WorkCertificateShowActivity extends BaseActivity<ActivityWorkCertificateShowBinding> {

    /**
     * Intent extra key set by start() and read in initViews.
     */
    public static final String EXTRA_CERTIFICATE_URL = "certificate_url";
    private String pdfToImageUrl = "http://pdf.service.example/pdf2img";
    private String certificateUrl;

    public static void start(Context context, String certificateUrl) {
        Intent intent = new Intent(context, WorkCertificateShowActivity.class);
        intent.putExtra(EXTRA_CERTIFICATE_URL, certificateUrl);
        context.startActivity(intent);
    }

    @Override
    protected ActivityWorkCertificateShowBinding createBinding() {
        return ActivityWorkCertificateShowBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        // A missing or empty URL closes the screen before super.initViews, so no further setup
        // runs.
        certificateUrl = getIntent().getStringExtra(EXTRA_CERTIFICATE_URL);
        if (TextUtils.isEmpty(certificateUrl)) {
            finish();
            return;
        }
        super.initViews();
        binding.titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View view, int action, String extra) {
                if (action == 2) {
                    finish();
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Produces "<service>?pdfUrl=<certificate url>". The certificate URL is inserted exactly
        // as received.
        String imageUrl = String.format("%s?pdfUrl=%s", pdfToImageUrl, this.certificateUrl);
        // With the current service address, the first branch is always taken.
        Glide.with(this)
                .load(imageUrl.startsWith("http") ? ImageLoader.toGlideUrl(imageUrl) : imageUrl)
                .into(new SimpleTarget<Drawable>() {
            // Each end state calls h_2.I(): ready, load failure and target teardown. This pairs
            // with the i_2.w0 call made in onLoadStarted.
            @Override
            public void onResourceReady(@NonNull @d_2 Drawable resource, @Nullable @e_2 Transition<? super Drawable> transition) {
                h_2.I();
                binding.certificateImage.setImageDrawable(resource);
            }

            @Override
            public void onDestroy() {
                super.onDestroy();
                h_2.I();
            }

            @Override
            public void onLoadFailed(@Nullable @e_2 Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                h_2.I();
            }

            // Shows the "加载中" dialog as the request begins.
            @Override
            public void onLoadStarted(@Nullable @e_2 Drawable placeholder) {
                super.onLoadStarted(placeholder);
                i_2.w0(WorkCertificateShowActivity.this, "加载中");
            }
        });
    }
}
