package com.nornedex.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.nornedex.app.util.Prefs;

/**
 * The application base. initCore() runs on every start; initSdk() waits until the user has
 * accepted the agreement (initialize), and the acceptance is kept, so later starts run it at once.
 */
public class CheckApp extends Application {

    private static CheckApp app;
    private boolean initialized;

    public static CheckApp getInstance() {
        return app;
    }

    public static CheckApp getApp() {
        return app;
    }

    public static Context getContext() {
        return app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        try {
            InstrumentationInstaller.install();
        } catch (Exception e) {
            e.printStackTrace();
        }
        initCore();
        if (Prefs.getBoolean2(Prefs.AGREE_USER_PROTOCOL_KEY, false)) {
            runSdkInit();
        }
    }

    /** Work that needs no consent; runs on every start. */
    protected void initCore() {
    }

    /** SDK set-up; runs only after the agreement is accepted. */
    protected void initSdk() {
    }

    public boolean isInitialized() {
        return initialized;
    }

    /**
     * Called once the agreement is accepted (or for a saved user). Keeps the acceptance and runs
     * initSdk() once. With relaunch, the activity is started again with the given extras.
     */
    public void initialize(Activity activity, boolean relaunch, Bundle extras) {
        Prefs.putBoolean2(Prefs.AGREE_USER_PROTOCOL_KEY, true);
        runSdkInit();
        if (relaunch && activity != null) {
            Intent intent = new Intent(activity, activity.getClass());
            if (extras != null) {
                intent.putExtras(extras);
            }
            activity.startActivity(intent);
            activity.finish();
        }
    }

    private synchronized void runSdkInit() {
        if (initialized) {
            return;
        }
        initialized = true;
        initSdk();
    }

    /** The manifest names the activity classes themselves, so a name maps to itself. */
    public String getRealClassName(String className) {
        return className;
    }
}
