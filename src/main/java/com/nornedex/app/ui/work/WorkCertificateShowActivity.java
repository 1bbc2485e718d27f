package com.nornedex.app.ui.work;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.databinding.ActivityWorkCertificateShowBinding;
import com.nornedex.app.ui.base.BaseActivity;
import com.nornedex.app.util.ImageLoader;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import org.jetbrains.annotations.NotNull;

/**
 * 说明：作品版权证明展示
 **/
public class WorkCertificateShowActivity extends BaseActivity<ActivityWorkCertificateShowBinding> {

    public static final String EXTRA_CERTIFICATE_URL = "certificate_url";
    /**
     * Conversion endpoint on the API base URL; initData appends the certificate URL to it as a
     * query value.
     */
    private String pdfToImageUrl = ApiManager.baseUrl + "pdf2img";
    private String certificateUrl;

    /**
     * Callers pass the PDF address, which is the only input this screen needs.
     */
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
        certificateUrl = getIntent().getStringExtra(EXTRA_CERTIFICATE_URL);
        // A missing or empty URL closes the screen before the base setup and the title bar
        // listener run.
        if (TextUtils.isEmpty(certificateUrl)) {
            finish();
            return;
        }
        super.initViews();
        binding.titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View view, int action, String extra) {
                // Only action 2 is handled, and it closes the screen.
                if (action == 2) {
                    finish();
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Produces "<service>?pdfUrl=<certificate url>", the certificate URL encoded as a query value.
        String imageUrl = String.format("%s?pdfUrl=%s", pdfToImageUrl, Uri.encode(this.certificateUrl));
        // URLs starting with "http" go through ImageLoader.toGlideUrl; anything else is passed to
        // Glide as the plain string.
        Glide.with(this)
                .load(imageUrl.startsWith("http") ? ImageLoader.toGlideUrl(imageUrl) : imageUrl)
                .into(new SimpleTarget<Drawable>() {
            // Each end state calls TipDialog.dismiss(): ready, load failure and target teardown. This pairs
            // with the WaitDialog.show call made in onLoadStarted.
            @Override
            public void onResourceReady(@NonNull @NotNull Drawable resource, @Nullable @org.jetbrains.annotations.Nullable Transition<? super Drawable> transition) {
                TipDialog.dismiss();
                // The image view is set only once the drawable is ready.
                binding.certificateImage.setImageDrawable(resource);
            }

            @Override
            public void onDestroy() {
                super.onDestroy();
                TipDialog.dismiss();
            }

            @Override
            public void onLoadFailed(@Nullable @org.jetbrains.annotations.Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                TipDialog.dismiss();
            }

            @Override
            public void onLoadStarted(@Nullable @org.jetbrains.annotations.Nullable Drawable placeholder) {
                super.onLoadStarted(placeholder);
                // The wait dialog appears when Glide reports that the request has started.
                WaitDialog.show(WorkCertificateShowActivity.this, "加载中");
            }
        });
    }
}
