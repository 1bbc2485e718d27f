/*
 * Base for the app's view-binding activities. onCreate sets the window cutout mode, status bar,
 * night mode and soft-input mode before the superclass runs. It then takes the shared API service,
 * binds the player service, registers with EventBus, builds the view from createBinding, adds the
 * activity to AppManager and calls initViews then initData. finish and onDestroy both remove the
 * activity from AppManager, and onDestroy also unregisters from EventBus and disposes the
 * collected Rx subscriptions, while getResources pins the font scale to 1.
 */
package com.nornedex.app.ui.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.MusicApp;
import com.nornedex.app.api.ApiService;
import com.nornedex.app.api.DefaultApiService;
import com.nornedex.app.common.ThemeStore;
import com.nornedex.app.player.PlayerManager;
import com.nornedex.app.util.AppManager;
import com.nornedex.app.util.LogUtils;
import com.nornedex.app.util.StatusBarUtils;
import com.nornedex.app.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity<T extends ViewBinding> extends AppCompatActivity implements ServiceConnection {
    /**
     * Set in onCreate from DefaultApiService.instance; null before then.
     */
    protected ApiService apiService;
    public T binding;
    /**
     * Returned by PlayerManager.bindService in onCreate, which receives this activity and the
     * MusicApp instance.
     */
    private PlayerManager.PlayerConnection playerConnection;
    /**
     * Boxed Boolean that starts true; onStop sets it false and onStart sets it back.
     */
    public Boolean isForeground = true;

    // Rx订阅，在onDestroy中统一释放
    private List<Disposable> disposables = new ArrayList<>();

    /**
     * Runs from both finish and onDestroy, so an activity closed with finish() is removed from
     * AppManager twice.
     */
    private void unregisterEventHelper() {
        AppManager.getInstance().removeActivity(this);
    }

    /**
     * 根据保存的主题模式设置夜间模式
     */
    private void setUpTheme() {
        // Mode 2 follows the device, 1 forces night, and any other value forces day; the saved
        // mode is also copied into the static THEME_MODE.
        ThemeStore.THEME_MODE = ThemeStore.getThemeMode();
        LogUtils.log("BaseActivity", "setUpTheme THEME_MODE = " + ThemeStore.THEME_MODE);

        // 2：跟随系统
        if (ThemeStore.THEME_MODE == 2) {
            // Resources.getSystem() gives the device's own night flag rather than this activity's
            // configuration, which an earlier setDefaultNightMode may already have changed.
            if ((Resources.getSystem().getConfiguration().uiMode
                    & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
                //深色模式
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            } else {
                // 浅色模式
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            }
        } else {
            if (ThemeStore.THEME_MODE == 1) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            } else {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            }
        }
    }

    @Override
    public void finish() {
        unregisterEventHelper();
        super.finish();
    }

    @SuppressLint("WrongConstant")
    public void enableShortEdgesCutout() {
        // Below API 28 nothing changes; from 28 on the cutout mode is set to 1 and written back
        // with setAttributes so the window picks it up.
        WindowManager.LayoutParams lp = getWindow().getAttributes();

        // 适应全面屏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            lp.layoutInDisplayCutoutMode = 1;
            getWindow().setAttributes(lp);
        }
    }

    /**
     * IGNORE SYSTEM FONT SIZE
     */
    @Override
    public Resources getResources() {
        // Each call resets the font scale to 1 whatever the system font size; the rest of the
        // configuration (night mode, locale) is kept.
        Resources resources = super.getResources();
        // Works on a copy, then applies it through updateConfiguration instead of editing the
        // configuration object Resources holds.
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.fontScale = 1f;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    /**
     * Reads the given context's configuration, not the device-wide one used in setUpTheme.
     */
    public boolean isNightMode(Context context) {
        //获取Configuration实例，并获取Configuration.uiMode，即底层深色模式开关
        int currentNightMode = context.getResources().getConfiguration().uiMode
                & Configuration.UI_MODE_NIGHT_MASK;
        //判断当前的uiMode，0x20 即代表深色模式
        return currentNightMode == Configuration.UI_MODE_NIGHT_YES;
    }

    /**
     * 沉浸式状态栏 注意布局文件顶部加入状态栏位置
     */
    public void initStatusBar() {
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.fitStatusBar(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // These run before super.onCreate, so they are in place before AppCompatActivity's own
        // onCreate.
        enableShortEdgesCutout();
        initStatusBar();
        setUpTheme();
        //软键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        super.onCreate(savedInstanceState);
        apiService = DefaultApiService.instance;
        playerConnection = PlayerManager.bindService(this, (MusicApp) getApplication());
        //让整个activity接EventBus
        EventBus.getDefault().register(this);
        //先初始化binding
        binding = createBinding();
        // On a null binding the activity finishes and returns early: initViews, initData and
        // AppManager registration are skipped, while the EventBus registration stays until
        // onDestroy.
        if (binding == null) {
            ToastUtil.showToastOnMain("页面加载失败");
            finish();
            return;
        }
        setContentView(binding.getRoot());
        //放入Activity管理
        AppManager.getInstance().addActivity(this);
        // initViews runs before initData, so data loading can use views from the binding.
        initViews();
        initData();
    }

    /**
     * 初始化页面结构
     */
    protected abstract T createBinding();

    /**
     * 用于初始化view的
     */
    protected void initViews() {
    }

    /**
     * 用于获取activity对象的引用
     */
    protected Activity getActivity() {
        return this;
    }

    protected void initData() {
    }

    @Override
    protected void onDestroy() {
        // Every subscription in disposables is disposed here. The list itself is not cleared.
        // An activity the system destroys without finish() leaves the stack here too.
        unregisterEventHelper();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        for (Disposable disposable : disposables) {
            disposable.dispose();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar home button closes the activity through finish, which also removes it from
        // AppManager.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        LogUtils.log("BaseActivity", "onServiceDisconnected");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void onVisible() {
    }

    @Override
    protected void onStart() {
        onVisible();
        super.onStart();
        isForeground = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        isForeground = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDefaultEvent(Object object) {

    }
}
