/*
 * Application subclass that sets up the app's libraries and process-wide state when CheckApp calls
 * its initCore and initSdk hooks. initCore first publishes the instance and context through static
 * fields, then installs an activity tracker whose counters send foreground and background notices
 * to voice and karaoke room screens. initSdk then starts the database, Rx error handler,
 * downloader, picture selector, Glide TLS client, crash reporting, X5 core, MobSDK, video player,
 * room preloads, crash handler, chat SDK and lifecycle callbacks in a fixed order. Static helpers
 * serve avatar lookups through an in-memory cache, the lazily built media proxy cache, chat
 * opening and resource parsing.
 */
package com.nornedex.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.DefaultApiService;
import com.nornedex.app.api.ObjectModel;
import com.nornedex.app.api.RequestCallBack;
import com.nornedex.app.bean.AvatarUser;
import com.nornedex.app.bean.User;
import com.nornedex.app.config.AvatarUserListener;
import com.nornedex.app.config.UserSession;
import com.nornedex.app.player.cache.CacheUrlKeyGenerator;
import com.nornedex.app.ui.main.MainActivity;
import com.nornedex.app.ui.voiceroom.KaraokeRoomMainActivity;
import com.nornedex.app.ui.voiceroom.VoiceRoomMainActivity;
import com.nornedex.app.ui.voiceroom.manager.RoomDataManager;
import com.nornedex.app.ui.voiceroom.manager.RoomResourceManager;
import com.nornedex.app.util.AppManager;
import com.nornedex.app.util.FileUtils;
import com.nornedex.app.util.LogUtils;
import com.nornedex.app.util.RefreshConfig;
import com.nornedex.app.util.ToastUtil;
import com.nornedex.app.util.picture.PictureSelectorEngineImpl;
import com.hyphenate.easeim.DemoHelper;
import com.hyphenate.easeim.common.enums.Status;
import com.hyphenate.easeim.common.interfaceOrImplement.OnResourceParseCallback;
import com.hyphenate.easeim.common.interfaceOrImplement.UserActivityLifecycleCallbacks;
import com.hyphenate.easeim.common.net.Resource;
import com.hyphenate.easeim.common.utils.PreferenceManager;
import com.hyphenate.easeim.section.chat.activity.ChatActivity;
import com.hyphenate.util.EMLog;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.util.FileDownloadLog;
import com.luck.picture.lib.app.IApp;
import com.luck.picture.lib.app.PictureAppMaster;
import com.luck.picture.lib.engine.PictureSelectorEngine;
import com.mob.MobSDK;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;

import com.danikula.videocache.HttpProxyCacheServer;

import java.io.File;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import io.reactivex.rxjava3.functions.Consumer;

import org.litepal.LitePal;

import okhttp3.OkHttpClient;
import okhttp3.internal.tls.OkHostnameVerifier;

import xyz.doikki.videoplayer.player.VideoViewManager;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public class MusicApp extends CheckApp implements Thread.UncaughtExceptionHandler {

    /**
     * Shared lifecycle callbacks, registered at the end of initSdk and exposed so other code
     * reaches the same instance.
     */
    private UserActivityLifecycleCallbacks lifecycleCallbacks = new UserActivityLifecycleCallbacks();

    public UserActivityLifecycleCallbacks getLifecycleCallbacks() {
        return lifecycleCallbacks;
    }

    /**
     * Returns the static context set in initCore; it is null before that runs.
     */
    public static Context getAppContext2() {
        return appContext;
    }

    /**
     * Avatars fetched from the server, keyed by user id; entries are never removed here, so a
     * user's avatar stays as first fetched for the life of the process.
     */
    public static HashMap<Integer, AvatarUser> avatarCache = new HashMap<>(32);

    /**
     * Delivers an avatar through one of three paths: the signed-in user is built from the session
     * with no network call, a cached id answers at once, and any other id is fetched from the
     * server and cached. The first two paths call the listener synchronously; if the session has
     * no current user, nothing is delivered.
     */
    public static void loadAvatarUser(final int userId, final AvatarUserListener userListener) {
        // Only the network path uses the weak reference, so a listener collected before the reply
        // arrives is skipped while the avatar is still cached.
        final WeakReference<AvatarUserListener> listenerRef = new WeakReference<>(userListener);
        if (userId == UserSession.getUserId()) {
            User user = UserSession.getCurrentUser();
            if (user != null) {
                userListener.onAvatarUser(user.transformToAvatarUser());
            }
            return;
        }
        if (avatarCache.containsKey(userId)) {
            userListener.onAvatarUser(avatarCache.get(userId));
            return;
        }
        // Errors and empty replies leave the cache untouched and the listener uncalled, so a later
        // call for the same id sends the request again.
        ApiManager.getObject(DefaultApiService.instance.getAvatarInfo(userId), new RequestCallBack<ObjectModel<AvatarUser>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void success(ObjectModel<AvatarUser> data) {
                if (data != null && data.getData() != null) {
                    avatarCache.put(userId, data.getData());
                    if (listenerRef != null && listenerRef.get() != null) {
                        listenerRef.get().onAvatarUser(data.getData());
                    }
                }
            }

            @Override
            public void error(String error) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @SuppressLint("StaticFieldLeak")
    private static MusicApp instance;
    @SuppressLint("StaticFieldLeak")
    public static  Context appContext;

    public static synchronized MusicApp getInstance() {
        return instance;
    }


    public static final int UNSET = 0;
    /**
     * Every created activity not yet destroyed, in creation order; the tracker maintains it and
     * finishAllActivities empties it.
     */
    public static List<Activity> activityStack = new ArrayList<Activity>();
    /**
     * Activities between onStart and onStop; 0 means the app is in the background. Example:
     * opening B over A gives B started 2, then A stopped 1, so the count never reaches 0 during
     * the switch.
     */
    public static int startedActivityCount = UNSET;
    /**
     * Activities created but not yet destroyed; reaching 0 is logged as the app closing.
     */
    public static int createdActivityCount = UNSET;

    static {
        // Runs once when the class loads, before any instance exists, so refresh defaults are in
        // place before any screen is built.
        RefreshConfig.initRefreshDefaults();
    }

    /**
     * Builds the proxy server on first use and reuses it afterwards; getInstance must be non-null,
     * so initCore must already have run.
     */
    public static HttpProxyCacheServer getProxyCache() {
        if (MusicApp.getInstance().proxyCache == null) {
            MusicApp.getInstance().proxyCache = MusicApp.getInstance().createProxyCache();
        }
        return MusicApp.getInstance().proxyCache;
    }

    private HttpProxyCacheServer proxyCache;


    /**
     * Adds the user as a chat contact before opening the chat screen with the user's id and
     * nickname.
     */
    public static void openChat(AppCompatActivity context, AvatarUser user) {
        DemoHelper.getInstance().addOneContact(user);
        ChatActivity.actionStart(context, user.getUserId(), user.getNickName());
    }

  /**
   * A null KeyStore makes the factory use the platform's default trusted certificates; the first
   * X509 trust manager offered is returned, and an exception is thrown if none exists.
   */
  private static X509TrustManager defaultTrustManager() throws GeneralSecurityException {
    TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
    tmf.init((KeyStore) null);
    for (TrustManager tm : tmf.getTrustManagers()) {
      if (tm instanceof X509TrustManager) {
        return (X509TrustManager) tm;
      }
    }
    throw new IllegalStateException("No X509TrustManager available");
  }

  /**
   * Replaces Glide's loader for GlideUrl with an OkHttp client on its own SSL context, whose
   * server checks and accepted issuers go to the platform default trust manager and whose host
   * names go to OkHttp's standard verifier. A failure before the replace is printed, and Glide's
   * loader stays as it was.
   */
  public static void trustAllCertificates() {
    try {
      final X509TrustManager platformTrustManager = defaultTrustManager();
      X509TrustManager trustManager = new X509TrustManager() {
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
          platformTrustManager.checkServerTrusted(chain, authType);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
          return platformTrustManager.getAcceptedIssuers();
        }
      };

      SSLContext sslContext = SSLContext.getInstance("SSL");
      sslContext.init(null, new TrustManager[]{trustManager}, new SecureRandom());
      SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

      // Glide.get uses appContext, so this must run after initCore has set it.
      Glide.get(appContext).getRegistry().replace(GlideUrl.class, InputStream.class,
              new OkHttpUrlLoader.Factory(new OkHttpClient.Builder()
                      .sslSocketFactory(sslSocketFactory, trustManager)
                      .hostnameVerifier(new HostnameVerifier() {
                        @Override
                        public boolean verify(String hostname, SSLSession session) {
                          return OkHostnameVerifier.INSTANCE.verify(hostname, session);
                        }
                      })
                      .build()));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

    /**
     * registerUncaughtHandler runs after initSdks, so the handler it chains to is whichever
     * default handler is in place at that point, including one set by the libraries started
     * earlier; lifecycle callbacks are registered last.
     */
    @Override
    protected void initSdk() {
        LogUtils.error("initSDK start");
        initDatabase();
        initRxErrorHandler();
        initFileDownloader();
        // Gives the picture selector the app context and a new engine instance on each request.
        PictureAppMaster.getInstance().setApp(new IApp() {
            @Override
            public Context getAppContext() {
                return MusicApp.getAppContext2();
            }

            @Override
            public PictureSelectorEngine getPictureSelectorEngine() {
                return new PictureSelectorEngineImpl();
            }
        });
      trustAllCertificates();
    initSdks();
        // Starts a background thread; the preload runs alongside the rest of initSdk, and nothing
        // waits for it.
        preloadVoiceRoomData();
        registerUncaughtHandler();
        initChatSdk();
        registerLifecycleCallbacks();
      disableHiddenApiWarning();
      LogUtils.error("initSDK end");
    }

    private void initCrashReport() {
        CrashReport.initCrashReport(getAppContext2(), "YOUR_BUGLY_APP_ID", BuildConfig.DEBUG);
    }

    private void initFileDownloader() {
        // BuildConfig.DEBUG is false in this build, so downloader logging stays off.
        FileDownloadLog.NEED_LOG = BuildConfig.DEBUG;
        FileDownloader.setup(this);
    }

    private void initChatSdk() {
        PreferenceManager.init(appContext);
        DemoHelper.getInstance().getAutoLogin();
        EMLog.i("MusicApp", "application initHx");
        DemoHelper.getInstance().init(appContext);
    }

    private void preloadVoiceRoomData() {
        new Thread() {
            @Override
            public void run() {
                // Both preloads run in turn on this one thread, so room data starts only after
                // room resources return.
                super.run();
                RoomResourceManager.getInstance(appContext).preload();
                RoomDataManager.getInstance(appContext).preload();
            }
        }.start();
    }

    private void initDatabase() {
        LitePal.initialize(this);
    }

    /**
     * Default handler that was active before this app registered itself; uncaughtException
     * forwards crashes to it.
     */
    private Thread.UncaughtExceptionHandler previousHandler;

    private void registerUncaughtHandler() {
        // The old handler is saved before it is replaced, so the handler chain is kept.
        previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

  private HttpProxyCacheServer createProxyCache() {
    // Cached media goes to FileUtils.getCacheDirPath, with file names produced by
    // CacheUrlKeyGenerator.
    return new HttpProxyCacheServer.Builder(this).cacheDirectory(new File(FileUtils.getCacheDirPath())).fileNameGenerator(new CacheUrlKeyGenerator()).build();
  }


    /**
     * Dispatches by status: SUCCESS hides loading and passes the data. ERROR hides loading, shows
     * a toast unless hideErrorMsg is set, then always calls onError. LOADING passes the partial
     * data without hiding loading. A null resource or any other status does nothing.
     */
    public static <T> void parseResource(Resource<T> resource, @NonNull OnResourceParseCallback<T> callback) {
        if (resource == null) {
            return;
        }
        Status status = resource.status;
        if (status == Status.SUCCESS) {
            callback.hideLoading();
            callback.onSuccess(resource.data);
        } else if (status == Status.ERROR) {
            callback.hideLoading();
            if (!callback.hideErrorMsg) {
                ToastUtil.showToastOnMain(resource.getMessage());
            }
            callback.onError(resource.errorCode, resource.getMessage());
        } else if (status == Status.LOADING) {
            callback.onLoading(resource.data);
        }
    }

    private void registerLifecycleCallbacks() {
        registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    /**
     * Creation and destruction maintain activityStack and createdActivityCount, while starts and
     * stops maintain startedActivityCount, whose changes tell the top room screen when the app
     * enters or leaves the foreground.
     */
    private void registerActivityTracker() {
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activityStack.add(activity);
                createdActivityCount++;
            }

            @Override
            public void onActivityStarted(Activity activity) {
                startedActivityCount++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Fires for the first started activity or whenever MainActivity resumes. Example:
                // returning from the home screen gives started 1, so the room on top of
                // AppManager's primary stack is told it is in the foreground.
                if (startedActivityCount == 1 || activity instanceof MainActivity) {
                    if (AppManager.getInstance().getPrimaryStack().size() > 0) {
                        // Only the topmost entry of the primary stack is checked; a room lower in
                        // the stack is not notified.
                        int index = AppManager.getInstance().getPrimaryStack().size() - 1;
                        if (AppManager.getInstance().getPrimaryStack().get(index) instanceof KaraokeRoomMainActivity) {
                            KaraokeRoomMainActivity karaokeRoomMainActivity = (KaraokeRoomMainActivity) AppManager.getInstance().getPrimaryStack().get(index);
                            karaokeRoomMainActivity.onAppForeground();
                        } else if (AppManager.getInstance().getPrimaryStack().get(index) instanceof VoiceRoomMainActivity) {
                            VoiceRoomMainActivity mainActivity = (VoiceRoomMainActivity) AppManager.getInstance().getPrimaryStack().get(index);
                            mainActivity.onEnterForeground();
                        }
                    }
                    LogUtils.warn("CGWH", ">>>>>>>>>>>>>>>>>>>App切到前台");
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // The decrement comes before the check, so the stop of the last visible activity
                // brings the count to 0 and sends the background notice once.
                startedActivityCount--;
                if (startedActivityCount == 0) {
                    if (AppManager.getInstance().getPrimaryStack().size() > 0) {
                        int index = AppManager.getInstance().getPrimaryStack().size() - 1;
                        if (AppManager.getInstance().getPrimaryStack().get(index) instanceof KaraokeRoomMainActivity) {
                            KaraokeRoomMainActivity karaokeRoomMainActivity = (KaraokeRoomMainActivity) AppManager.getInstance().getPrimaryStack().get(index);
                            karaokeRoomMainActivity.onAppBackground();
                        } else if (AppManager.getInstance().getPrimaryStack().get(index) instanceof VoiceRoomMainActivity) {
                            VoiceRoomMainActivity mainActivity = (VoiceRoomMainActivity) AppManager.getInstance().getPrimaryStack().get(index);
                            mainActivity.onEnterBackground();
                        }
                    }
                    LogUtils.warn("CGWH", ">>>>>>>>>>>>>>>>>>>App切到后台");
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // The list is updated even after finishAllActivities has cleared it; remove then
                // simply finds nothing.
                createdActivityCount--;
                activityStack.remove(activity);
                if (createdActivityCount == 0) {
                    LogUtils.debug(">>>>>>>>>>>>>>>>>>>APP 关闭");
                }
            }

        });
    }

    private void initRxErrorHandler() {
        // Replaces RxJava's global error handler, so errors that cannot be delivered are printed
        // instead of reaching the thread's uncaught handler.
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        });

    }

  /**
   * Runs only on API level 28; each step has its own try, so a failure in the first still lets the
   * second run.
   */
  private void disableHiddenApiWarning() {
    if (Build.VERSION.SDK_INT==28){
      try {
        Class clazz = Class.forName("android.content.pm.PackageParser$Package");
        Constructor declaredConstructor = clazz.getDeclaredConstructor(String.class);
        declaredConstructor.setAccessible(true);
      } catch (Exception e) {
        e.printStackTrace();
      }

      try {
        Class cls = Class.forName("android.app.ActivityThread");
        Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
        declaredMethod.setAccessible(true);
        Object activityThread = declaredMethod.invoke(null);
        // Marks the hidden-API warning as already shown on the current ActivityThread, so the
        // platform treats it as shown.
        Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
        mHiddenApiWarningShown.setAccessible(true);
        mHiddenApiWarningShown.setBoolean(activityThread, true);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
}

    public void initVideoPlayer(){
        VideoViewManager.setConfig(xyz.doikki.videoplayer.player.VideoViewConfig.newBuilder()
                .setPlayerFactory(xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory.create())
                .build());
    }

    /**
     * All four steps share one try, so an exception skips the steps after it; for example, a
     * failure in initTbsCore leaves MobSDK and the video player uninitialized.
     */
    public void initSdks() {
        try {
            initCrashReport();
            initTbsCore();
            MobSDK.init(this);
            initVideoPlayer();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void initTbsCore() {
        try {
            // These settings are passed to QbSdk before initX5Environment starts.
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("use_speedy_classloader", true);
            map.put("use_dexloader_service", true);
            QbSdk.initTbsSettings(map);
            QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
                @Override
                public void onViewInitFinished(boolean arg0) {
                    LogUtils.info("app", " 内核加载 " + arg0);
                }

                @Override
                public void onCoreInitFinished() {

                }
            };
            //x5内核初始化接口
            QbSdk.initX5Environment(getApplicationContext(), cb);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTerminate() {
        LogUtils.debug("onTerminate");
        super.onTerminate();
    }

    @Override
    protected void initCore() {
        // instance and appContext are set before super.initCore, so both are non-null while it
        // runs and afterwards.
        instance = this;
        appContext = this;
        super.initCore();
        try {
            registerActivityTracker();
            // Dialog styling uses iOS style with the secondary text color on buttons; a failure
            // here or in the tracker is printed, and startup continues.
            com.kongzue.dialog.util.DialogSettings.style = com.kongzue.dialog.util.DialogSettings.STYLE.STYLE_IOS;
            com.kongzue.dialog.util.TextInfo style = new com.kongzue.dialog.util.TextInfo();
            style.setFontColor(getResources().getColor(R.color.textColorSecondary));
            com.kongzue.dialog.util.DialogSettings.buttonTextInfo = style;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void uncaughtException(@NonNull @org.jetbrains.annotations.NotNull Thread thread, @NonNull @org.jetbrains.annotations.NotNull Throwable ex) {
        ex.printStackTrace();
        EMLog.e("demoApp", ex.getMessage());
        // Passes the crash on (crash reporting, then the system ends the process).
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, ex);
        }
    }

    /**
     * Calls finish on every tracked activity, then empties the list at once rather than waiting
     * for each onActivityDestroyed.
     */
    public void finishAllActivities() {
        for (Activity activity : activityStack) {
            activity.finish();
        }
        activityStack.clear();
    }
}
