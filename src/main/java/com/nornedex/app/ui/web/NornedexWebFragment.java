/*
 * Hosts an embedded web page in a fragment and lets that page drive native features through a
 * JavaScript bridge registered under the name "android". Bridge methods run on a browser thread,
 * so most of them only post a ChorusUpdateEvent with a numeric type. onShowShareView receives that
 * event on the main thread and dispatches it to audio playback, recording, upload, location, image
 * saving, login or the share panel. Results go back to the page by calling page functions such as
 * playAudioFinish, setAudioUrl and setLngLat. initViews must run first, since it registers with
 * EventBus and creates webView and recorder, and onDestroy unregisters and tears both down.
 */
package com.nornedex.app.ui.web;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.nornedex.app.MusicApp;
import com.nornedex.app.api.AliyunOSS;
import com.nornedex.app.bean.H5ShareBean;
import com.nornedex.app.bean.User;
import com.nornedex.app.bean.UserLocationBean;
import com.nornedex.app.config.AppConfig2;
import com.nornedex.app.config.UserManager;
import com.nornedex.app.config.UserSession;
import com.nornedex.app.databinding.FragmentNornedexWebBinding;
import com.nornedex.app.event.ChorusUpdateEvent;
import com.nornedex.app.event.TextHolder;
import com.nornedex.app.player.PlayerManager;
import com.nornedex.app.ui.active.ActiveResingActivity;
import com.nornedex.app.ui.base.BaseFragment;
import com.nornedex.app.ui.login.LoginActivity;
import com.nornedex.app.ui.mine.PlugWebViewActivity;
import com.nornedex.app.ui.user.UserInfoActivity;
import com.nornedex.app.util.ClickUtils;
import com.nornedex.app.util.LocationHelper;
import com.nornedex.app.util.PermissionUtils;
import com.nornedex.app.util.ShareUtils;
import com.nornedex.app.util.ToastUtil;
import com.nornedex.app.view.X5WebView;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.v3.MessageDialog;
import com.kongzue.dialog.util.BaseDialog;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.zlw.main.recorderlib.RecordManager;

import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.util.Locale;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * WebView Fragment
 *
 */
public class NornedexWebFragment extends BaseFragment<FragmentNornedexWebBinding> {

    /**
     * Start page used when the fragment is created without a usable "url" argument.
     */
    private static final String DEFAULT_URL = "https://m.lumora.example/monthActivity/ThirdActivity";
    private X5WebView webView;
    /**
     * Y position of the last ACTION_DOWN, kept so each ACTION_MOVE can measure how far the finger
     * has moved vertically.
     */
    private int touchDownY;

    /**
     * Path of the page snapshot made by saveWebViewToAlbum; the share button reuses it instead of
     * capturing the page again.
     */
    private String cachedFilePath;
    // 录音相关
    private RecordManager recorder;
    /**
     * Folder under external storage that startRecord hands to the recorder; it is set once in
     * initViews.
     */
    private String recordDir;
    /**
     * Absolute path of the last finished recording, written by the recorder's result listener; it
     * stays null until a recording completes, and both playAudio("playRecord") and uploadRecord
     * read it.
     */
    protected String recordPath;
    /**
     * Set by onReceivedError and cleared by onPageStarted, so onPageFinished leaves the error
     * panel showing for a load that failed.
     */
    private boolean loadFailed = false;

    /**
     * At most one player exists at a time: playAudio releases the old one before it creates
     * another, and onDestroy releases the last one.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Source of the current mediaPlayer; a repeat request for the same source toggles pause and
     * resume instead of restarting playback.
     */
    private String playingUrl;

    /**
     * Address the fragment was opened with; after initViews it does not change and is the
     * reference for permission grants and getUserInfo.
     */
    private String url;
    // 当前页面地址：在主线程记下，JS 接口在浏览器线程读取
    private volatile String pageUrl;


    /**
     * The address is stored under "url", and initViews reads it back with getString because the
     * stored value is a String; a null address makes getString fall back to DEFAULT_URL.
     */
    public static NornedexWebFragment newInstanceWithUrl(String url) {
        NornedexWebFragment fragment = new NornedexWebFragment();
        Bundle args = new Bundle();
        args.putSerializable("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Creates the fragment with no arguments, so initViews takes the else branch and loads
     * DEFAULT_URL.
     */
    public static NornedexWebFragment newInstance() {
        return new NornedexWebFragment();
    }

    @Override
    protected FragmentNornedexWebBinding createBinding(ViewGroup container) {
        // Inflates the layout without a parent; the container argument is not used.
        return FragmentNornedexWebBinding.inflate(getLayoutInflater());
    }

    /**
     * 从 Arguments 中取 URL，如果为空则用默认 URL
     */
    @SuppressLint({"SetJavaScriptEnabled", "ClickableViewAccessibility"})
    @Override
    protected void initViews() {
        // 取出 URL
        if (getArguments() != null) {
            // getString returns DEFAULT_URL both when the key is absent and when it maps to null.
            url = getArguments().getString("url", DEFAULT_URL);
        } else {
            url = DEFAULT_URL;
        }
        super.initViews();
        // Without this registration no ChorusUpdateEvent posted by the bridge reaches
        // onShowShareView; it is paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        // A shared recorder instance is obtained here; format, sample rate and output folder are
        // set again before every recording in startRecord.
        recorder = RecordManager.getInstance();
        recorder.init(MusicApp.getInstance(), true);
        // With external storage at /storage/emulated/0, this gives
        // /storage/emulated/0/Record/com.lumora.tunes/.
        recordDir = String.format(Locale.getDefault(), "%s/Record/com.lumora.tunes/",
                Environment.getExternalStorageDirectory().getAbsolutePath());
        // The error panel stays hidden until onReceivedError shows it.
        binding.networkError.layoutRefresh.setVisibility(View.GONE);

        webView = binding.webView;
        WebSettings settings = webView.getSettings();
        // The marker is appended directly to the default user agent, with no space before it.
        settings.setUserAgentString(settings.getUserAgentString() + "LumoraTunes");
        // Seeded before loading begins, so getUserInfo already has an address to check before the
        // first onPageStarted call.
        pageUrl = url;
        binding.webView.loadUrl(url);

        // Tracks load state for the error panel and keeps every navigation inside this view.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // If an error came in during this load, the panel is left visible.
                if (!loadFailed && binding != null) {
                    binding.networkError.layoutRefresh.setVisibility(View.GONE);
                }
                // The page title is broadcast as a TextHolder; a page with an empty title posts
                // nothing.
                String title = view.getTitle();
                if (TextUtils.isEmpty(title)) {
                    return;
                }
                EventBus.getDefault().post(new TextHolder(title));
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Written on the main thread and read by getUserInfo on the bridge thread, which
                // is why the field is volatile.
                pageUrl = url;
                if (binding != null) {
                    // loadFailed is reset only when the binding still exists.
                    binding.networkError.errorMsg.setText("加载中...");
                    loadFailed = false;
                }
            }

            // Shows the retry panel with an error message and marks the load as failed, so the
            // onPageFinished that follows does not hide the panel.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description,
                                        String failingUrl) {
                if (binding != null) {
                    binding.networkError.errorMsg.setText("网络开小差了");
                    binding.networkError.layoutRefresh.setVisibility(View.VISIBLE);
                    loadFailed = true;
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link opens in this same view, and returning true stops other handling;
                // onPageStarted then records the new address in pageUrl.
                view.loadUrl(url);
                return true;
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onPermissionRequest(PermissionRequest request) {
                Uri origin = request.getOrigin();
                if (origin != null && TextUtils.equals(origin.getHost(), Uri.parse(NornedexWebFragment.this.url).getHost())) {
                    request.grant(request.getResources());
                } else {
                    request.deny();
                }
            }
        });
        // Bridge methods are reached from page scripts on a browser thread, so JsBridge passes
        // most work to the main thread through EventBus.
        webView.addJavascriptInterface(new JsBridge(getActivity()), "android");

        binding.networkError.layoutRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry reloads the current page; onPageStarted then clears loadFailed and shows
                // the loading text.
                webView.reload();
            }
        });

        binding.layoutCreateImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid repeat taps are ignored so the page is not captured twice.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                ToastUtil.showToastOnMain("请稍后...");
                // The snapshot path is kept so a later tap on the share button can reuse it.
                cachedFilePath = ShareUtils.saveWebViewToAlbum(getActivity(), webView, true);
            }
        });

        binding.layoutShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // The page is captured only if no snapshot exists yet.
                if (TextUtils.isEmpty(cachedFilePath)) {
                    ToastUtil.showToastOnMain("请稍后...");
                    cachedFilePath = ShareUtils.saveWebViewToAlbum(getActivity(), webView, true);
                }
                // Storage permission is asked for at share time; a denial shows the rationale
                // dialog, and a grant shares the cached file.
                String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                new RxPermissions(getActivity()).request(permissions).subscribe(granted -> {
                    if (!granted) {
                        PermissionUtils.showTipDialog(((AppCompatActivity) getActivity()), PermissionUtils.storageRationale());
                    } else {
                        ShareUtils.shareImageFile(cachedFilePath);
                    }
                });
            }
        });

        // On ACTION_DOWN the view claims the gesture. On ACTION_MOVE it keeps the claim once the
        // vertical distance from the down point is at least 5 px, otherwise it lets the parent
        // intercept. For example, with down at y=100, a move to 103 (distance 3) releases the
        // claim, and a move to 106 keeps it.
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // 将WebView设置为拦截触摸事件
                        touchDownY = (int) event.getY();
                        webView.getParent().requestDisallowInterceptTouchEvent(true);
                        String downIndo = "down   x==y  " + 0 + " ==== " + touchDownY;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // 获取当前触摸点的坐标
                        int currentX = (int) event.getX();
                        int currentY = (int) event.getY();
                        String moveInfo = "move   x==y  " + currentX + " ==== " + currentY;

                        // 判断是否需要将触摸事件交给WebView处理
                        if (Math.abs(currentY - touchDownY) >= 5) {
                            // 继续将WebView设置为拦截触摸事件
                            webView.getParent().requestDisallowInterceptTouchEvent(true);
                        } else {
                            // 取消将WebView设置为拦截触摸事件
                            webView.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                        break;
                }
                // Returning false lets the web view still receive and handle every touch event.
                return false;
            }
        });
    }

    /**
     * Shows the floating share layout; reached through bridge showShareView, which posts event
     * type 2.
     */
    public void showLoading() {
        binding.layoutShareFloat.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the floating share layout; reached through event type 8 and also called by webGoBack.
     */
    public void hideLoading() {
        binding.layoutShareFloat.setVisibility(View.GONE);
    }

    /**
     * The special value "playRecord" plays the last recording and does nothing if none exists. For
     * example, ("a.mp3", false) starts a; the same call again pauses it, and a third call resumes
     * it. ("b.mp3", false) then releases a and starts b, and any call with stop true only releases
     * the current player. Any exception releases the half-built player.
     */
    public void playAudio(String url, boolean stop) {
        try {
            if (TextUtils.isEmpty(url))
                return;
            if (url.equals("playRecord")) {
                if (TextUtils.isEmpty(recordPath)) {
                    return;
                }
                url = recordPath;
            }

            if (mediaPlayer != null) {
                // playingUrl is always set before a player is created, so it is not null whenever
                // mediaPlayer is.
                if (!stop && this.playingUrl.equals(url)) {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.pause();
                    } else {
                        mediaPlayer.start();
                    }
                    return;
                }
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
            if (stop) {
                return;
            }

            playingUrl = url;
            mediaPlayer = new MediaPlayer();
            // The "http" prefix also matches https sources; those are opened with the referer
            // headers, and anything else is treated as a local file path.
            if (url.startsWith("http")) {
                mediaPlayer.setDataSource(MusicApp.getInstance(), Uri.parse(url), AppConfig2.getRefererHeaders());
            } else {
                mediaPlayer.setDataSource(url);
            }
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.prepareAsync();
            // Playback starts only after asynchronous preparation has finished.
            mediaPlayer.setOnPreparedListener(mp -> mp.start());
            mediaPlayer.setOnCompletionListener(mp -> {
                // 音频已经播放完毕了，回调停止方法
                if (webView == null) {
                    return;
                }
                // Tells the page that the current clip has finished playing.
                webView.evaluateJavascript("javascript:playAudioFinish()", null);
            });
        } catch (Exception e) {
            e.printStackTrace();
            // A player whose setup failed is released so the next call starts from a clean state.
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }
    }

    /**
     * Pauses only an active recording; in any other state the call does nothing.
     */
    private void pauseRecord() {
        if (recorder == null)
            return;
        if (recorder.getState() == com.zlw.main.recorderlib.recorder.RecordHelper.RecordState.RECORDING) {
            recorder.pause();
        }
    }

    /**
     * Resumes only a paused recording.
     */
    private void resumeRecord() {
        if (recorder == null)
            return;
        if (recorder.getState() == com.zlw.main.recorderlib.recorder.RecordHelper.RecordState.PAUSE) {
            recorder.resume();
        }
    }

    /**
     * Stops the recorder whatever its current state.
     */
    private void stopRecord() {
        if (recorder == null)
            return;
        recorder.stop();
    }

    /**
     * Result of the permission request made for event type 9: a grant starts recording, and a
     * denial shows the record-audio tip.
     */
    private void handlePermissionResult(Boolean granted) throws Throwable {
        if (granted) {
            startRecord();
        } else {
            PermissionUtils.showRecordAudioTip(((AppCompatActivity) getActivity()));
        }
    }

    //录音需要提前请求权限
    private void startRecord() {
        // Pauses app music, stops any recording still in progress, then applies MP3 format, an
        // 11025 Hz sample rate, the encoding setting and the output folder before starting. The
        // result listener overwrites recordPath with each file that finishes.
        if (recorder == null)
            return;
        PlayerManager.pause();
        if (recorder.getState() == com.zlw.main.recorderlib.recorder.RecordHelper.RecordState.RECORDING) {
            recorder.stop();
        }
        recorder.changeFormat(com.zlw.main.recorderlib.recorder.RecordConfig.RecordFormat.MP3);
        recorder.changeRecordConfig(recorder.getRecordConfig().setSampleRate(11025));
        recorder.changeRecordConfig(recorder.getRecordConfig().setEncodingConfig(2));
        recorder.changeRecordDir(recordDir);
        recorder.setRecordResultListener(new com.zlw.main.recorderlib.recorder.listener.RecordResultListener() {
            @Override
            public void onResult(File file) {
                recordPath = file.getAbsolutePath();
            }
        });
        recorder.start();
    }

    /**
     * Takes a data URL such as "data:image/png;base64,<data>". The part before "base64," picks the
     * extension (jpeg, x-icon, gif or png; any other type gives no extension), and the rest is
     * decoded and written to Pictures with the current time in milliseconds as the name. shareType
     * 0 adds the file to the media store and shows a toast, 1 shares it, and any other value only
     * saves it. Errors are printed and swallowed.
     */
    private void saveBase64Image(int shareType, String base64Image) {
        try {
            // Input without the "base64" marker is ignored.
            if (!TextUtils.isEmpty(base64Image) && base64Image.contains("base64")) {
                String extension = "";
                String[] split = base64Image.split("base64,");
                String type = split[0];
                base64Image = split[1];
                if ("data:image/jpeg;".equalsIgnoreCase(type)) {
                    extension = ".jpg";
                } else if ("data:image/x-icon;".equalsIgnoreCase(type)) {
                    extension = ".ico";
                } else if ("data:image/gif;".equalsIgnoreCase(type)) {
                    extension = ".gif";
                } else if ("data:image/png;".equalsIgnoreCase(type)) {
                    extension = ".png";
                }

                byte[] decode = Base64.decode(base64Image, Base64.DEFAULT);

                File imageFile = new File(Environment.getExternalStorageDirectory() + "/Pictures/"
                        + System.currentTimeMillis() + extension);
                // try-with-resources closes the stream even when the write throws.
                try (FileOutputStream outputStream = new FileOutputStream(imageFile.getCanonicalPath())) {
                    outputStream.write(decode);
                }
                if (shareType == 0) {
                    MediaScannerConnection.scanFile(getContext(), new String[]{imageFile.toString()}, null, null);
                    ToastUtil.showToastOnMain("已保存到相册");
                } else if (shareType == 1) {
                    ShareUtils.shareImageFile(imageFile.getAbsolutePath());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void uploadRecord() {
        // nextInt(99999999) gives a name from 0 to 99999998, to which ".mp3" is added.
        Random random = new Random();
        String targetFileKey = AliyunOSS.INS.createReSingObject(random.nextInt(99999999) + ".mp3", "resing", UserSession.getUserId());
        // Uploads the last recording under the generated key. Success passes the key to the page's
        // setAudioUrl, and failure passes an empty string; both calls are made on the main thread
        // through runOnUiThread.
        AliyunOSS.INS.upload(recordPath, targetFileKey, new AliyunOSS.UploadListener() {

            @Override
            public void onStart() {

            }

            @Override
            public void onFail(com.alibaba.sdk.android.oss.ClientException result, ServiceException ex) {
                if (getActivity() == null || webView == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        webView.evaluateJavascript("javascript:setAudioUrl('')", null);
                    }
                });
            }

            @Override
            public void onSuccess(PutObjectResult result) {
                if (getActivity() == null || webView == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        webView.evaluateJavascript("javascript:setAudioUrl('" + targetFileKey + "')", null);
                    }
                });
            }
        });
    }

    /**
     * Waits for location updates and ignores null fixes. The first real fix stops updates and
     * sends latitude and longitude as JSON strings to the page's setLngLat, wrapped in single
     * quotes.
     */
    public void requestUserLocation() {
        if (webView == null) {
            return;
        }
        UserLocationBean bean = new UserLocationBean();
        LocationHelper.getInstance().requestLocation(getActivity(), new com.amap.api.location.AMapLocationListener() {
            @Override
            public void onLocationChanged(com.amap.api.location.AMapLocation aMapLocation) {
                if (aMapLocation != null) {
                    bean.setLat(aMapLocation.getLatitude() + "");
                    bean.setLng(aMapLocation.getLongitude() + "");
                    LocationHelper.getInstance().stopLocation();
                    String json = com.alibaba.fastjson.JSON.toJSONString(bean);
                    webView.evaluateJavascript("javascript:setLngLat('" + json + "')", null);
                }
            }
        });

    }

    /**
     * Returns false once onDestroy has cleared webView.
     */
    public boolean canWebGoBack() {
        if (webView == null) {
            return false;
        }
        return webView.canGoBack();
    }

    /**
     * Hides the share layout before going back, so it does not stay over the previous page.
     */
    public void webGoBack() {
        binding.layoutShareFloat.setVisibility(View.GONE);
        webView.goBack();
    }

    /**
     * 弹出登录指引框，需要用户完成登录
     */
    private void showLoginDialog() {
        // The dialog cannot be cancelled. Its OK button clears the saved session, token and
        // current user, then opens LoginActivity with NEW_TASK and CLEAR_TASK so the existing task
        // is replaced.
        FragmentActivity activity = getActivity();
        if (activity == null)
            return;
        // 构建消息提示弹框
        MessageDialog.show((AppCompatActivity) activity, "提示",
                        "亲！你还未登录哦，请先登录！", "确定")
                // 设置确定按钮监听器
                .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog dialog, View v) {
                        dialog.doDismiss();
                        try {
                            // 清空用户相关持久化信息
                            UserSession.clearSession();
                            // 清空 token
                            UserSession.saveToken("");
                            UserManager.getInstance().clearUser();
                            // 启动登录界面，并清空任务栈
                            Intent intent = new Intent(NornedexWebFragment.this.mContext, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return false;
                    }
                })
                .setCancelable(false);
    }

    /**
     * 供 H5 页面调用的 JS 接口
     */
    private class JsBridge {
        WeakReference<Context> contextRef;
        private final Context context;

        /**
         * Takes the host activity, which goToTheyActivity and goToReSingActivity use as the
         * context for opening screens.
         */
        public JsBridge(Context context) {
            contextRef = new WeakReference<>(context);
            this.context = contextRef.get();
        }

        /**
         * 显示分享视图
         */
        @JavascriptInterface
        public void showShareView() {
            // Event type 2 leads to showLoading on the main thread.
            EventBus.getDefault().post(new ChorusUpdateEvent(2));
        }

        @JavascriptInterface
        public void hideShareView() {
            // Event type 8 leads to hideLoading.
            EventBus.getDefault().post(new ChorusUpdateEvent(8));
        }

        @JavascriptInterface
        public void goToTheyActivity(int userId) {
            // Opens the screen directly from the bridge thread, without going through EventBus.
            UserInfoActivity.start(context, userId);
        }

        @JavascriptInterface
        public void goToReSingActivity(String activityId) {
            ActiveResingActivity.start(context, activityId);
        }

        @JavascriptInterface
        public void getUserLocation() {
            // Event type 4 leads to requestUserLocation.
            ChorusUpdateEvent event = new ChorusUpdateEvent(4);
            EventBus.getDefault().post(event);
        }

        @JavascriptInterface
        public void downloadImg(String base64Str, int shareType) {
            // Event type 7 carries the data URL as its value and shareType as its int value for
            // saveBase64Image.
            EventBus.getDefault().post(new ChorusUpdateEvent(7, base64Str, shareType));
        }

        @JavascriptInterface
        public void playAndPauseAudio(String url, boolean playOrPause) {
            // The boolean is passed on as the stop flag, so true makes playAudio release the
            // player and false plays or toggles the clip.
            ChorusUpdateEvent event = new ChorusUpdateEvent(5, url);
            event.setStop(playOrPause);
            EventBus.getDefault().post(event);
        }

        /**
         * Returns the current user with its token, as JSON, only when
         * PlugWebViewActivity.isSameOrigin accepts the current page address against the start
         * address; otherwise the null user is serialised. String.valueOf turns a null pageUrl into
         * the text "null" before parsing.
         */
        @JavascriptInterface
        public String getUserInfo() {
            // 只有与应用打开的页面同源的页面才能拿到用户信息和 token，经链接到达的其他站点拿不到
            User user = PlugWebViewActivity.isSameOrigin(Uri.parse(String.valueOf(pageUrl)), Uri.parse(NornedexWebFragment.this.url))
                    ? UserSession.getCurrentUser() : null;
            if (user != null) {
                user.setToken(UserSession.getToken());
            }
            return com.alibaba.fastjson.JSON.toJSONString(user);
        }

        /**
         * Maps page codes to event types: 1→9, 2→10, 3→11, 4→12, 5→5 with the value "playRecord",
         * and 6→13. Any other code is ignored.
         */
        @JavascriptInterface
        public void controlRecord(int type) {
            // 1录音 2停止录制 3暂停录制 4恢复录制 5播放录制的声音 6上传录制声音
            switch (type) {
                case 1: {
                    EventBus.getDefault().post(new ChorusUpdateEvent(9));
                    break;
                }
                case 2: {
                    EventBus.getDefault().post(new ChorusUpdateEvent(10));
                    break;
                }
                case 3: {
                    EventBus.getDefault().post(new ChorusUpdateEvent(11));
                    break;
                }
                case 4: {
                    EventBus.getDefault().post(new ChorusUpdateEvent(12));
                    break;
                }
                case 5: {
                    EventBus.getDefault().post(new ChorusUpdateEvent(5, "playRecord"));
                    break;
                }
                case 6:
                    EventBus.getDefault().post(new ChorusUpdateEvent(13));
                    break;
            }
        }

        @JavascriptInterface
        public void getShare(String json) {
            // Empty input, JSON that parses to null and malformed JSON all end without sharing
            // anything.
            if (TextUtils.isEmpty(json)) {
                return;
            }
            try {
                H5ShareBean bean = com.alibaba.fastjson.JSON.parseObject(json, H5ShareBean.class);
                if (bean == null) {
                    return;
                }
                ShareUtils.shareWebLink(bean.getTitle(), bean.getUrl(), bean.getIntro(), bean.getImg(), null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void goToLogin() {
            // Event type 6 opens the login dialog.
            ChorusUpdateEvent event = new ChorusUpdateEvent(6);
            EventBus.getDefault().post(event);
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering comes first so that no event is dispatched to the player, recorder or view
        // while they are torn down.
        EventBus.getDefault().unregister(this);
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (recorder != null) {
            recorder.stop();
            recorder = null;
        }
        if (webView != null) {
            // The page is replaced by a blank document and its history cleared, then the view is
            // detached from its parent before destroy is called.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    /**
     * The fast-click filter covers types 1 to 4 and 6 to 8. Type 5 is never throttled so play and
     * pause can toggle quickly, and types 9 to 13 are never throttled so recording controls always
     * apply. For example, two type 2 events in quick succession show the layout once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowShareView(ChorusUpdateEvent event) {
        if (event == null) {
            return;
        }
        if (event.getType() != 5 && event.getType() < 9 && ClickUtils.isFastClick()) {
            return;
        }
        switch (event.getType()) {
            case 1: {
                webView.reload();
                break;
            }
            case 2: {
                showLoading();
                break;
            }
            case 3: {
                webView.loadUrl(event.getValue());
                break;
            }
            case 4: {
                requestUserLocation();
                break;
            }
            case 5: {
                playAudio(event.getValue(), event.isStop());
                break;
            }
            case 6: {
                showLoginDialog();
                break;
            }
            case 7: {
                saveBase64Image(event.getIntValue(), event.getValue());
                break;
            }
            case 8: {
                hideLoading();
                break;
            }
            case 9: {
                FragmentActivity activity = getActivity();
                if (activity == null) {
                    return;
                }
                String[] permissions = {
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.RECORD_AUDIO,
                };
                // Recording needs both storage and microphone permission. If both are held,
                // recording starts at once; otherwise the request result goes to
                // handlePermissionResult.
                if (EasyPermissions.hasPermissions(getActivity(), permissions)) {
                    startRecord();
                } else {
                    PermissionUtils.requestPermissions((AppCompatActivity) getActivity(), permissions, granted -> handlePermissionResult(granted));
                }
                break;
            }
            case 10: {
                stopRecord();
                break;
            }
            case 11: {
                pauseRecord();
                break;
            }
            case 12: {
                resumeRecord();
                break;
            }
            case 13: {
                uploadRecord();
                break;
            }
            default:
                break;
        }
    }
}
