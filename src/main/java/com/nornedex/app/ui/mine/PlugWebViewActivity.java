/*
 * Shows a web page in the Tencent WebView SDK and closes at once when the start URL extra is
 * missing or empty. Links load in the same view. A page's requests for device resources are
 * granted only when they come from the start URL's origin. The back button finishes the activity,
 * and onDestroy detaches and destroys the view.
 */
package com.nornedex.app.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.nornedex.app.databinding.ActivityPlugWebViewBinding;
import com.nornedex.app.ui.base.BaseActivity;
import com.nornedex.app.util.LogUtils;
import com.nornedex.app.util.StatusBarUtils;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class PlugWebViewActivity extends BaseActivity<ActivityPlugWebViewBinding> {
    /**
     * Intent key for the start URL; start puts it and initViews reads it.
     */
    public static final String WEB_URL_EXTRA = "web_url";
    private static final String TAG = "PlugWebViewActivity";
    private WebView webView;

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, PlugWebViewActivity.class);
        intent.putExtra(WEB_URL_EXTRA, url);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        super.initViews();
        String url = getIntent().getStringExtra(WEB_URL_EXTRA);
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        // The field is set only after the URL check, so after an early finish onDestroy finds it
        // null and skips cleanup.
        webView = binding.webView;
        binding.webView.setScrollBarStyle(0);
        WebSettings localWebSettings = binding.webView.getSettings();
        localWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        localWebSettings.setJavaScriptEnabled(true);
        localWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        localWebSettings.setAllowFileAccess(true);
        // file: URLs may load, but scripts in them cannot read other files or cross-origin
        // content.
        localWebSettings.setAllowFileAccessFromFileURLs(false);
        localWebSettings.setAllowUniversalAccessFromFileURLs(false);

        // 添加UA
        localWebSettings.setUserAgentString(localWebSettings.getUserAgentString() + "NornedexMusic");
        binding.webView.loadUrl(url);

        // 设置一些浏览器行为
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
            }

            @Override
            public void onReceivedError(WebView webView, int errCode, String desc, String failingUrl) {
                LogUtils.print(TAG, "onReceivedError : " + errCode + " , description : " + desc + " , failingUrl : " + failingUrl);
            }

            @Override
            public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView view, String url) {
                view.loadUrl(url);// 使用当前WebView处理跳转
                return true;//true表示此事件在此处被处理，不需要再广播
            }
        });

        // 设置WebChromeClient浏览器行为
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onPermissionRequest(PermissionRequest request) {
                // Compares against the start URL, not the current page, so after navigating to
                // another site that site's requests are denied. Ports count too: an origin with an
                // explicit port 443 against a start URL with no port compares 443 with -1 and is
                // denied.
                if (isSameOrigin(request.getOrigin(), Uri.parse(url))) {
                    request.grant(request.getResources());
                } else {
                    request.deny();
                }
            }
        });
    }

    /**
     * Null on either side gives false. Scheme and host compare through TextUtils.equals, so two
     * null hosts count as equal, and getPort returns -1 when no port is written.
     */
    public static boolean isSameOrigin(Uri origin, Uri page) {
        return origin != null && page != null
                && TextUtils.equals(origin.getScheme(), page.getScheme())
                && TextUtils.equals(origin.getHost(), page.getHost())
                && origin.getPort() == page.getPort();
    }

    @Override
    protected void initData() {
        super.initData();
        // Back finishes the activity instead of stepping through the page history.
        binding.backButton.setOnClickListener(this::onBackClick);
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    public void initStatusBar() {
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setLightMode(this);
    }

    @Override
    protected ActivityPlugWebViewBinding createBinding() {
        return ActivityPlugWebViewBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Removes the view from its parent before destroying it, then clears the field. The cast
        // assumes the parent is a ViewGroup.
        if (webView != null) {
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }

    }
}
