// Stand-in for the Easemob demo module's UserActivityLifecycleCallbacks (not served): keeps the open activities and the resumed one.
package com.hyphenate.easeim.common.interfaceOrImplement;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class UserActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    private final List<Activity> activityList = new ArrayList<>();
    private Activity resumeActivity;

    public List<Activity> getActivityList() {
        return activityList;
    }

    public Activity current() {
        return resumeActivity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activityList.add(0, activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        resumeActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activityList.remove(activity);
        if (resumeActivity == activity) resumeActivity = null;
    }
}
