/*
 * Hosts a contest H5 page in an X5 web view, loading the "url" argument or a built-in default, and
 * exposes a bridge object named "android" to page scripts. Some bridge methods return data, start
 * activities or open dialogs directly. Others post a RewardWebEvent that carries a type code and a
 * tag; the EventBus subscribers run on the main thread, accept only the tags "bridge" or this
 * instance's eventTag, and dispatch by type. Results go back to the page through
 * evaluateJavascript calls to setLngLat and playAudioFinish. initViews must run first, since it
 * registers with EventBus and assigns mWebview; onDestroy unregisters, releases the player and
 * tears down the web view.
 */
package com.nornedex.app.ui.reward;

import android.Manifest;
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
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.nornedex.app.config.AppConfig2;
import com.nornedex.app.MusicApp;
import com.nornedex.app.bean.H5ShareBean;
import com.nornedex.app.bean.User;
import com.nornedex.app.bean.UserLocationBean;
import com.nornedex.app.common.UserStatus;
import com.nornedex.app.databinding.FragmentRewardWebBinding;
import com.nornedex.app.event.RewardApplySuccessEvent;
import com.nornedex.app.event.RewardWebEvent;
import com.nornedex.app.event.TextHolder;
import com.nornedex.app.ui.base.BaseFragment;
import com.nornedex.app.ui.login.LoginActivity;
import com.nornedex.app.ui.main.MainActivity;
import com.nornedex.app.ui.mine.PlugWebViewActivity;
import com.nornedex.app.ui.mine.TheyActivity;
import com.nornedex.app.ui.sing.ActiveResingActivity;
import com.nornedex.app.util.DropDownPopup;
import com.nornedex.app.utils.MapManager;
import com.nornedex.app.utils.PermissionUtils;
import com.nornedex.app.utils.ShareDialogUtils;
import com.nornedex.app.utils.ToastUtils;
import com.nornedex.app.util.ClickUtils;
import com.nornedex.app.view.X5WebView;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RewardWebFragment extends BaseFragment<FragmentRewardWebBinding> {

    /**
     * Assigned in initViews and set to null in onDestroy; setLngLat and the playback completion
     * listener check it for null before use.
     */
    private X5WebView mWebview ;

    private final static String REWARD_URL = "https://m.rewards.example/monthActivity/ThirdActivity";
    /**
     * Start address, taken from the "url" argument or the default; getUserInfo also uses it as the
     * origin that the current page must share.
     */
    private String url;
    // 当前页面地址：在主线程记下，JS 接口在浏览器线程读取
    private volatile String pageUrl;


    private DropDownPopup commonPopupWindow ;//分享框框
    /**
     * Stays null until the save button or the first share tap creates a snapshot; later share taps
     * reuse that same path instead of taking a new snapshot.
     */
    private String shareImgPath ;// 截图放到本地路径

    /**
     * At most one player exists at a time; playRecordFile creates it and releases it on a URL
     * change or a resing request, and onDestroy releases it.
     */
    private MediaPlayer mediaPlayer ;
    /**
     * playRecordFile compares the requested URL with this to choose between toggling the current
     * player and replacing it.
     */
    private String mediaUrl ;//播放的时候用到

    //用来确定当前页面的唯一性
    private final String eventTag = "RewardWebFragment"+System.currentTimeMillis()  ;//RewardWebFragment类的eventTag
    /**
     * Set by onReceivedError and cleared at onPageStarted, so an onPageFinished that follows a
     * failed load leaves the retry overlay showing.
     */
    private boolean isNetworkError = false ; //网络请求错误

    /**
     * Y of the last ACTION_DOWN in view pixels; the move branch measures the vertical drag from
     * it.
     */
    private int move_y ;

    @Override
    protected FragmentRewardWebBinding createBinding(ViewGroup viewGroup) {
        return FragmentRewardWebBinding.inflate(getLayoutInflater());
    }



    /**
     * Read only in initViews, so setTitle takes effect only if called before the view is built.
     */
    private boolean isTitle = true ;
    public void setTitle(){
        isTitle = false ;
    }

    @Override
    protected void initViews() {
        // newInstance(String) stores the value with putSerializable, but since it is a String,
        // getString still reads it; a missing key falls back to the default.
        if(getArguments()!=null){
            url = getArguments().getString("url",REWARD_URL) ;
        }else{
            url = REWARD_URL ;
        }
        super.initViews();

        // Whether the title bar pads for system bars depends on isTitle, which setTitle turns off.
        binding.reTitle.setFitsSystemWindows(isTitle);
        // Registered before the page loads because page scripts can post events as soon as they
        // run.
        EventBus.getDefault().register(this);

        binding.networkError.layoutRefresh.setVisibility(View.GONE);

        mWebview = binding.webView ;

        WebSettings webSettings = mWebview.getSettings();
        // The marker is appended with no separator, so the page sees it joined directly to the end
        // of the default agent string.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + "HostApp");
        // Seeded before loading so the origin check in getUserInfo has a value before
        // onPageStarted first fires.
        pageUrl = url;
        mWebview.loadUrl(url);
        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url) ;
                return true;
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                // Updated at every navigation start; the bridge's origin check reads this value on
                // another thread, hence the volatile field.
                pageUrl = s;
                //开始进入loading
                if(binding==null){
                    return;
                }
                // layoutRefresh starts hidden and this callback doesn't show it, so the loading
                // text is seen only when the overlay is already visible, for example after tapping
                // retry on an error.
                binding.networkError.errorMsg.setText("加载中...");
                isNetworkError = false ;
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                //loading结束
                if(!isNetworkError && binding!=null){
                    binding.networkError.layoutRefresh.setVisibility(View.GONE);
                }
                // A non-empty title is posted as TextHolder so a subscriber can mirror it; an
                // empty title posts nothing.
                String shareTitle = webView.getTitle() ;//获取当前网页标题
                if(TextUtils.isEmpty(shareTitle)){
                    return;
                }
                //标题与H5保持一致
                EventBus.getDefault().post(new TextHolder(shareTitle));
            }

            @Override
            public void onReceivedError(WebView webView, int i, String s, String s1) {
                //加载失败
                if(binding==null){
                    return;
                }
                binding.networkError.errorMsg.setText("网络开小差了");
                binding.networkError.layoutRefresh.setVisibility(View.VISIBLE);
                isNetworkError = true ;
            }
        });
        // The page reaches these methods as window.android; passing eventTag lets events posted by
        // the bridge be matched back to this fragment instance.
        mWebview.addJavascriptInterface(new JavascriptInterface(getActivity(),eventTag),"android");

        binding.networkError.layoutRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloads the current page; onPageStarted then clears the error flag.
                mWebview.reload();
            }
        });

        //保存图片
        binding.layoutCreateImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps that ClickUtils.isFastClick reports as too quick are dropped, which keeps
                // repeated taps from making several snapshots.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                ToastUtils.show("请稍后...");
                //创建分享的图片
                shareImgPath = ShareDialogUtils.createAndSaveImgFromX5WebView(getActivity(),mWebview,true);
            }
        });

        binding.layoutShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // Without a saved snapshot, one is made first so there is a path to share.
                if(TextUtils.isEmpty(shareImgPath)){
                    ToastUtils.show("请稍后...");
                    //创建分享的图片
                    shareImgPath = ShareDialogUtils.createAndSaveImgFromX5WebView(getActivity(),mWebview,true);
                }
                String[] storagePermission = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

                // The permission request is asynchronous; a denial only shows an explanation
                // dialog.
                RxPermissions rxPermissions = new RxPermissions(getActivity());
                rxPermissions.request(storagePermission)
                        .subscribe(hasPermission ->{
                            if (!hasPermission) {
                                PermissionUtils.showKnowDialog((AppCompatActivity) getActivity(),PermissionUtils.getContentStoragePermission());
                            }
                        });

                ShareDialogUtils.shareLocalImg(shareImgPath);
            }
        });
        // Manages the parent's touch interception during drags; returning false lets the web view
        // still handle every event.
        mWebview.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch(event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        // Each touch-down records the Y position and keeps the parent from
                        // intercepting at the start of the gesture.
                        move_y = (int) event.getY();
                        //设置不拦截触摸事件
                        mWebview.getParent().requestDisallowInterceptTouchEvent(true);
                        Log.e("motion_event_reward","down   x==y  "+0 +" ==== "+move_y);
                        break;
                    // Example: down at y=100; a move to y=103 gives |3| < 5, so the parent may
                    // intercept; a move to y=106 gives 6 >= 5, so the parent is kept out.
                    case MotionEvent.ACTION_MOVE:
                        int x = (int)event.getX();
                        int y = (int)event.getY();
                        Log.e("motion_event_reward","move   x==y  "+x +" ==== "+y);
                        //y轴移动距离不小于5时，不让父对象拦截事件
                        if(Math.abs(y-move_y)>=5){
                            //设置不拦截触摸事件
                            mWebview.getParent().requestDisallowInterceptTouchEvent(true);
                        }else{
                            //允许父对象拦截触摸事件
                            mWebview.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                        break;
                }
                return false;
            }
        });
    }


    /**
     * Returns false when the web view hasn't been created yet or has already been destroyed, so
     * the host can fall back to its own back handling.
     */
    public boolean webViewCanGoBack(){
        return mWebview!=null && mWebview.canGoBack();
    }


    /**
     * Requires initViews to have run and onDestroy not yet; the share bar is hidden before
     * navigating back.
     */
    public void webViewGoBack(){
        binding.layoutShareFloat.setVisibility(View.GONE);
        mWebview.goBack();
    }

    /**
     * 显示分享视图
     */
    public void showShareView(){
        binding.layoutShareFloat.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏分享视图
     */
    public void hideShareView(){
        binding.layoutShareFloat.setVisibility(View.GONE);
    }


    @Override
    public void onDestroy() {
        // Unregistered first so no event is delivered while the player and the web view are being
        // torn down.
        EventBus.getDefault().unregister(this);
        if(mediaPlayer!=null){
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null ;
        }
        if(mWebview!=null){
            // The view is blanked and its history cleared, then detached from its parent before
            // destroy; the field is nulled so later null checks skip it.
            mWebview.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebview.clearHistory();

            ((ViewGroup) mWebview.getParent()).removeView(mWebview);
            mWebview.destroy();
            mWebview = null;
        }
        super.onDestroy();
    }

    // 申请比赛成功
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRewardApplySuccess(RewardApplySuccessEvent event){
        if(event==null){
            return;
        }
        // The tag "bridge" is accepted from any sender; any other tag must equal this instance's
        // eventTag, and empty tags are rejected.
        if(TextUtils.isEmpty(event.getTag()) || (!event.getTag().equals("bridge") && !event.getTag().equals(eventTag))){
            return;
        }
        if(TextUtils.isEmpty(event.getUrl())){
            return;
        }
        ToastUtils.show("参加成功");
        // Example: event URL "P", user 7, apply 12, reward 3 gives
        // "P?userId=7&applyId=12&rewardId=3"; the "?" is always added, so the event URL is
        // expected to have no query of its own.
        mWebview.loadUrl(event.getUrl() + "?userId=" + UserStatus.getUserId() + "&applyId=" + event.getApplyId() + "&rewardId=" + event.getRewardId());

    }

    // 处理H5发来的事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowShareView(RewardWebEvent event){
        if(event==null){
            return;
        }
        if(TextUtils.isEmpty(event.getTag()) || (!event.getTag().equals("bridge") && !event.getTag().equals(eventTag))){
            return;
        }
        // Whenever ClickUtils.isFastClick reports true, the event is dropped whatever its type.
        if (ClickUtils.isFastClick()) {
            return;
        }
        // Bridge posts map to types 2 showShareView, 4 getUserLocation, 5 playAndPauseAudio, 6
        // goToLogin, 7 downloadImg and 8 hideShareView; unknown types are ignored.
        switch(event.getType()){
            case 1:
                //刷新
                mWebview.reload();
                break;
            case 2:
                showShareView();
                break;
            case 3:
                mWebview.loadUrl(event.getUrl());
                break;
            case 4:
                //更新地址
                setLngLat();
                break;
            case 5:
                //处理播放跟暂停
                playRecordFile(event.getUrl(),event.isReSing());
                break ;
            case 6:
                //退出并未登录
                goToLogin();
                break ;
            case 7:
                //处理分享跟保存
                dealLoadAndShareImg(event.getOperation(),event.getUrl());
                break ;
            case 8:
                //隐藏分享视图
                hideShareView();
                break;
            default:
                break;
        }
    }


    /**
     * Shows a non-cancelable dialog; OK clears the stored user info and token, opens LoginActivity
     * and finishes the host activity, plus MainActivity.INS when the host is another activity.
     */
    private void goToLogin(){
        Context activity = getActivity();
        // getActivity returns null once the fragment is detached, in which case no dialog is
        // shown.
        if(activity==null){
            return;
        }
        MessageDialog.show((AppCompatActivity) activity, "提示",
                "亲！你还未登录哦，请先登录！", "确定")
                .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        baseDialog.doDismiss();

                        //退出
                        try{
                            UserStatus.clearUserInfo();
                            UserStatus.setUserToken("");
                            Intent intentLogin = new Intent(getActivity(), LoginActivity.class);
                            startActivity(intentLogin);
                            if(activity instanceof MainActivity){
                                ((MainActivity) activity).finish();
                            } else {
                                ((AppCompatActivity) activity).finish();
                                MainActivity.INS.finish();
                            }

                        }catch(Exception e){
                            // Failures during logout or navigation are only printed, after the
                            // dialog has already been dismissed.
                            e.printStackTrace();
                        }
                        return false;
                    }
                }).setCancelable(false);
    }


    /**
     * H5获取位置信息
     */
    public void setLngLat(){
        // Requests a location fix from MapManager; the first non-null result stops location
        // updates and is handed to the page's setLngLat as JSON inside a single-quoted string.
        if(mWebview==null){
            return;
        }
        UserLocationBean userLocationBean = new UserLocationBean();
        MapManager.getInstance().getLocation(getActivity(), new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                if(amapLocation==null){
                    return;
                }
                // Coordinates are turned into strings by concatenation with an empty string before
                // being serialized.
                userLocationBean.setLat(amapLocation.getLatitude() + "");
                userLocationBean.setLng(amapLocation.getLongitude() + "");
                //stopLocation
                MapManager.getInstance().stopLocation();

                //然后转JSON
                String json = JSON.toJSONString(userLocationBean);
                mWebview.evaluateJavascript("javascript:setLngLat('"+json+"')",null);
            }
        });
    }



    /**
     * Example: play(A) creates a player; play(A) again pauses it and a third call resumes it;
     * play(B) releases A and starts B; play(B, true) releases B and plays nothing.
     */
    public void playRecordFile(String url,boolean isReSing){
        try{
            if(TextUtils.isEmpty(url)){
                return;
            }
            if(mediaPlayer!=null){
                // A resing request or a different URL discards the current player; the same URL
                // without resing only toggles pause and resume.
                if(isReSing || !this.mediaUrl.equals(url)){
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = null;
                } else {
                    if(mediaPlayer.isPlaying()){
                        mediaPlayer.pause();
                    }else {
                        mediaPlayer.start();
                    }
                    return ;
                }
            }

            // A resing request stops here after releasing any player, so it never creates a new
            // one.
            if(isReSing){
                return;
            }
            this.mediaUrl = url ;

            mediaPlayer = new MediaPlayer();
            // Uses the application context and sends the headers from AppConfig2.getRefererHeaders
            // with the request.
            mediaPlayer.setDataSource(MusicApp.getInstance(), Uri.parse(url),AppConfig2.getRefererHeaders());
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // Preparation runs asynchronously; playback starts only in onPrepared.
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            // The player is kept after completion, so the page is told through playAudioFinish; a
            // later call with the same URL then calls start again.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if(mWebview==null){
                        return;
                    }
                    mWebview.evaluateJavascript("javascript:playAudioFinish()",null);
                }
            });
        }catch(Exception e){
            // Any failure in setup is only printed, and no player may be left behind in that case.
            e.printStackTrace();
        }
    }


    /**
     * 现支持，分享，保存相册
     */
    private void dealLoadAndShareImg(int operation,String imgData){

        // Expects a data URL such as "data:image/png;base64,<data>", which splits into head
        // "data:image/png;" and the Base64 content.
        try{
            if(TextUtils.isEmpty(imgData) || !imgData.contains("base64")){
                return;
            }

            // If the string contains "base64" but not "base64,", split returns a single element,
            // and split[1] throws; the catch below absorbs it.
            String[] split = imgData.split("base64,");
            String head = split[0] ;
            String content = split[1] ;
            // Only jpeg, x-icon, gif and png heads get a suffix; any other type is saved with no
            // extension.
            String suffix = "" ;

            if("data:image/jpeg;".equalsIgnoreCase(head)){//data:image/jpeg;base64,
                suffix = ".jpg";
            } else if("data:image/x-icon;".equalsIgnoreCase(head)){//data:image/x-icon;base64,
                suffix = ".ico";
            } else if("data:image/gif;".equalsIgnoreCase(head)){//data:image/gif;base64,
                suffix = ".gif";
            } else if("data:image/png;".equalsIgnoreCase(head)){//data:image/png;base64,
                suffix = ".png";
            }

            byte[] decodedString = Base64.decode(content, Base64.DEFAULT);
            // The file name is the current time in milliseconds plus the suffix, under the
            // Pictures folder of external storage.
            File targetFile=new File(Environment.getExternalStorageDirectory()+"/Pictures/"+System.currentTimeMillis()+suffix);
            FileOutputStream fos=new FileOutputStream(targetFile.getCanonicalPath());
            fos.write(decodedString);
            fos.close();

            // Operation 0 saves the image and has the media scanner add it to the gallery; 1
            // shares it; any other value leaves the file written but unused.
            if(operation == 0){
                //通知媒体库扫描，保存到相册
                MediaScannerConnection.scanFile(getContext(), new String[]{ targetFile.toString() }, null,null);
                ToastUtils.show("已保存到相册");
            } else if(operation == 1){
                //分享图片
                ShareDialogUtils.shareLocalImg(targetFile.getAbsolutePath());
            }
        }
        catch(Exception e){
            e.printStackTrace();
        }

    }

    /**
     * 写个JavascriptInterface供前端调用
     */
    private class JavascriptInterface {
        WeakReference<Context> reference;
        /**
         * Filled once from the weak reference at construction, so it holds the activity for as
         * long as the bridge exists.
         */
        private final Context context;
        private String tag;//用于判断是否是当前页面请求的数据返回
        /**
         * tag is copied onto every event this bridge posts so that only the matching fragment acts
         * on it.
         */
        public JavascriptInterface(Context context, String tag ) {
            reference = new WeakReference<>(context);
            this.context = reference.get();
            this.tag = tag ;
        }

        //获取用户信息
        @android.webkit.JavascriptInterface
        public String getUserInfo() {
            // 只有与应用打开的页面同源的页面才能拿到用户信息和 token，经链接到达的其他站点拿不到
            User userInfo = PlugWebViewActivity.isSameOrigin(Uri.parse(String.valueOf(pageUrl)), Uri.parse(RewardWebFragment.this.url))
                    ? UserStatus.getUserInfo() : null;
            // The token is attached only when the origin check passes; otherwise the page receives
            // the JSON text "null".
            if(userInfo!=null){
                userInfo.setToken(UserStatus.getUserToken());
            }
            return JSON.toJSONString(userInfo);
        }

        //跳转到排行榜页面
        @android.webkit.JavascriptInterface
        public void goToRankActivity(int taskId){
            // Started from the stored activity context with the task id as extra.
            Intent rewardRankActivity = new Intent(context,RewardRankActivity.class);
            rewardRankActivity.putExtra("taskId",taskId);
            context.startActivity(rewardRankActivity);
        }

        // 跳转到赛事作品列表
        @android.webkit.JavascriptInterface
        public void goToRewardWorkActivity(int taskId,String url){
            Intent rewardWorkActivity = new Intent(context,RewardWorkActivity.class);
            rewardWorkActivity.putExtra("taskId",taskId);
            rewardWorkActivity.putExtra("url",url);
            context.startActivity(rewardWorkActivity);
        }

        // 从我的作品列表选择
        @android.webkit.JavascriptInterface
        public void goToChooseWork(int taskId,String url){
            // Only MainActivity and GiftWebActivity hosts are handled; with any other host the
            // call does nothing.
            if(context instanceof MainActivity){
                ((MainActivity) context).toSelectWork(taskId,url,this.tag);
            }else if(context instanceof GiftWebActivity){
                ((GiftWebActivity) context).toSelectWork(taskId,url,this.tag);
            }
        }

        // 跳转到登录页面
        @android.webkit.JavascriptInterface
        public void goToLogin(){
            // Bridge calls run on a browser thread; posting the event lets the main-thread
            // subscriber show the dialog.
            EventBus.getDefault().post(new RewardWebEvent(6,this.tag));
        }


        /**
         * 透传分享内容
         * @param json {"title":"","intro":"","img":"","url":""}
         */
        @android.webkit.JavascriptInterface
        public void getShare(String json){
            if(TextUtils.isEmpty(json)){
                return;
            }
            try{
                // Malformed JSON throws inside this try, and the exception is only printed.
                H5ShareBean shareBean = JSON.parseObject(json, H5ShareBean.class);
                if(shareBean==null){
                    return ;
                }
                ShareDialogUtils.showShare(shareBean.getTitle(),shareBean.getUrl(),shareBean.getIntro(),shareBean.getImg());
            }catch(Exception e){
                e.printStackTrace();
            }

        }


        /**
         * 去重唱
         */
        @android.webkit.JavascriptInterface
        public void goToReSingActivity(String musicInfo){
            // The tag is forwarded so the resing screen's result can be matched to this page.
            ActiveResingActivity.startActivity(context, musicInfo,this.tag);

        }

        // 展示分享给好友
        @android.webkit.JavascriptInterface
        public void showShareView(){
            // Posts type 2, which makes the subscriber show the floating share bar.
            EventBus.getDefault().post(new RewardWebEvent(2,this.tag));
        }

        // 隐藏分享给好友
        @android.webkit.JavascriptInterface
        public void hideShareView(){
            // Posts type 8, which hides the floating share bar again.
            EventBus.getDefault().post(new RewardWebEvent(8,this.tag));
        }

        // 更新定位
        @android.webkit.JavascriptInterface
        public void getUserLocation(){
            // Posts type 4, which makes the subscriber call setLngLat on the main thread.
            RewardWebEvent rewardWebEvent = new RewardWebEvent(4,this.tag);
            EventBus.getDefault().post(rewardWebEvent);
        }

        // 音频与暂停
        @android.webkit.JavascriptInterface
        public void playAndPauseAudio(String audioUrl,boolean isReSing){
            // Posts type 5 carrying the URL and resing flag, which playRecordFile then uses to
            // pick toggle, replace or stop.
            RewardWebEvent rewardWebEvent = new RewardWebEvent(5,audioUrl,this.tag);
            rewardWebEvent.setReSing(isReSing);
            EventBus.getDefault().post(rewardWebEvent);
        }

        // 下载图片到本地
        @android.webkit.JavascriptInterface
        public void downloadImg(String url,int operation){
            // Posts type 7; the url argument carries the data URL and operation selects save or
            // share in dealLoadAndShareImg.
            RewardWebEvent rewardWebEvent = new RewardWebEvent(7,url,operation,this.tag);
            EventBus.getDefault().post(rewardWebEvent);
        }

        //跳转到用户主页
        @android.webkit.JavascriptInterface
        public void goToTheyActivity(int userId){
            // Opens the user page with the user id as an int extra.
            Intent intent = new Intent(context, TheyActivity.class);
            intent.putExtra("userId",userId);
            context.startActivity(intent);
        }


    }


    /**
     * With no arguments, initViews falls back to the default address.
     */
    public static RewardWebFragment newInstance(){
        return new RewardWebFragment();
    }

    public static RewardWebFragment newInstance(String url){
        RewardWebFragment rewardWebFragment = new RewardWebFragment();
        Bundle bundle = new Bundle() ;
        // The key must match the one initViews reads.
        bundle.putSerializable("url",url);
        rewardWebFragment.setArguments(bundle);
        return rewardWebFragment;
    }
}
