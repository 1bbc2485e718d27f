/*
 * Remembers one task id and later brings that task to the foreground through ActivityManager. A
 * caller stores the id with setTaskId on the shared instance. bringTaskToFront first looks for an
 * app task whose affiliated task id matches, then falls back to the running-task list.
 */
package com.nornedex.app.task;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import com.nornedex.app.CheckApp;

import java.util.ArrayList;
import java.util.List;

public class TaskSwitcher {
    /**
     * Made volatile and paired with the double null check in getInstance, so only one instance is
     * created across threads and each thread sees it fully built.
     */
    private static volatile TaskSwitcher instance;

    private TaskSwitcher() {
    }

    /**
     * Matches on affiliatedTaskId rather than on the task's own id, and returns null when no app
     * task matches.
     */
    private static ActivityManager.AppTask findAppTaskById(Context context, int taskId) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.AppTask> list = new ArrayList<>();
        list.addAll(activityManager.getAppTasks());

        int length = list.size();
        for (int i = 0; i < length; i++) {
            ActivityManager.AppTask task = list.get(i);
            if (task.getTaskInfo().affiliatedTaskId == taskId) {
                return task;
            }
        }
        return null;
    }

    public static TaskSwitcher getInstance() {
        if (instance == null) {
            synchronized (TaskSwitcher.class) {
                if (instance == null) {
                    instance = new TaskSwitcher();
                }
            }
        }
        return instance;
    }

    /**
     * Holds -1 until setTaskId is called.
     */
    private int taskId = -1;

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    // Moves the stored task to the front; returns false if no matching task was found.
    public boolean bringTaskToFront() {
        ActivityManager activityManager = (ActivityManager) CheckApp.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.AppTask appTask = findAppTaskById(CheckApp.getContext(), taskId);
        if (appTask == null) {
            // The fallback compares ids only on Android Q and later. On older versions the loop
            // never matches and the method returns false.
            List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(Integer.MAX_VALUE);
            for (int i = 0; i < tasks.size(); i++) {
                ActivityManager.RunningTaskInfo taskInfo = tasks.get(i);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    if (taskInfo.taskId == taskId) {
                        activityManager.moveTaskToFront(taskInfo.taskId, ActivityManager.MOVE_TASK_NO_USER_ACTION);
                        return true;
                    }
                }
            }
            return false;
        } else {
            // Moves the task by the stored id rather than through the AppTask object that was
            // found.
            activityManager.moveTaskToFront(taskId, ActivityManager.MOVE_TASK_NO_USER_ACTION);
            return true;
        }
    }
}
