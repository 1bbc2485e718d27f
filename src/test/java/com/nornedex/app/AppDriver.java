package com.nornedex.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.webkit.JavascriptInterface;
import android.webkit.MimeTypeMap;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.nornedex.app.api.ApiManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowAppTask;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.net.URI;
import java.net.URLConnection;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Runs the app in Robolectric as Android would: opens each Activity the app starts, finishes what it finishes. */
public class AppDriver {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final Deque<Intent> forResult = new ArrayDeque<>();
    private final List<String> outside = new ArrayList<>();
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    /** The affinity of each task the app's Activities run in, by the task's id (the launcher's task is 0). */
    private final Map<Integer, String> affinities = new HashMap<>();
    private final Application app = RuntimeEnvironment.getApplication();
    /** The app's latest request to another app for a result, and the Activity that asked. */
    private Intent asked;
    private Activity asker;
    private int toasts;

    /** Brings up the backend stand-in, then launches the launcher Activity that the manifest names. */
    public AppDriver start() {
        try {
            backend.BackendServer.start(URI.create(ApiManager.baseUrl).getPort());
            // the media hosts that the app names are the backend stand-in's: this JVM reaches them through it as its proxy
            backend.MediaHosts.proxyThisJvm();
        } catch (IOException e) {
            // another Robolectric sandbox of this JVM already serves the port
        }
        try {
            // the user has granted what the app asks for
            String[] asked = app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
            shadowOf(app).grantPermissions(asked);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        try {
            // the clock starts again for every run; the app's fast-click guard starts with it
            java.lang.reflect.Field last = com.nornedex.app.util.ClickUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // as on a phone: external storage is mounted with its Pictures folder, drawing over other apps is granted in the settings
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES).mkdirs();
        ShadowSettings.setCanDrawOverlays(true);
        Robolectric.setupContentProvider(Documents.class, Documents.AUTHORITY);
        // the device plays any media it is given: a minute long, ready at once
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        // as on a phone: a service the app binds is created and bound on request, and goes when the last one unbinds
        System.setProperty("robolectric.bindRealServices", "true");
        TaskMover.moved.clear();
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), null);
        appTaskListed(current());
        settle();
        return this;
    }

    /** As on a phone: the app's task (the launcher's) is in the list of the app's tasks. */
    private static void appTaskListed(Activity launcher) {
        ActivityManager.RecentTaskInfo info = new ActivityManager.RecentTaskInfo();
        info.affiliatedTaskId = launcher.getTaskId();
        ActivityManager.AppTask task = ShadowAppTask.newInstance();
        shadowOf(task).setTaskInfo(info);
        shadowOf((ActivityManager) launcher.getSystemService(Context.ACTIVITY_SERVICE)).setAppTasks(List.of(task));
    }

    /** As a phone does: each Activity runs in the task the driver opened it in (Robolectric gives all task 0). */
    @Implements(Activity.class)
    public static class InTask extends ShadowActivity {
        int taskId;

        @Implementation
        protected int getTaskId() {
            return taskId;
        }
    }

    /** The device's moving of a task to the front: the driver brings that task up as it follows the app. */
    @Implements(ActivityManager.class)
    public static class TaskMover extends ShadowActivityManager {
        static final List<Integer> moved = new ArrayList<>();

        @Implementation
        protected void moveTaskToFront(int taskId, int flags, android.os.Bundle options) {
            moved.add(taskId);
        }
    }

    /** As a browser lays out the loaded page and draws it: its content height in CSS px, in the room it has. */
    @Implements(WebView.class)
    public static class PageHeight extends org.robolectric.shadows.ShadowWebView {
        @org.robolectric.annotation.RealObject WebView web;

        @Implementation
        protected int getContentHeight() {
            return 32 * (page(web).size() + 1);
        }

        /** The engine takes the room it is given (Android's WebView leaves the measuring to it). */
        @Implementation
        protected void onMeasure(int widthSpec, int heightSpec) {
            org.robolectric.util.ReflectionHelpers.callInstanceMethod(View.class, web, "setMeasuredDimension",
                    org.robolectric.util.ReflectionHelpers.ClassParameter.from(int.class, View.getDefaultSize(0, widthSpec)),
                    org.robolectric.util.ReflectionHelpers.ClassParameter.from(int.class, View.getDefaultSize(0, heightSpec)));
        }

        /** The page is laid out as wide as the room (its content width, in px). */
        @Implementation
        protected int computeHorizontalScrollRange() {
            return web.getMeasuredWidth();
        }

        /** The engine that takes the WebView draws in it, as Android's does. */
        @Implementation
        public void ensureProviderCreated() {
            super.ensureProviderCreated();
            web.setWillNotDraw(false);
        }

        /** It takes the place the layout gives the WebView (Android's WebView leaves the frame to it). */
        @Implementation
        protected boolean setFrame(int left, int top, int right, int bottom) {
            return org.robolectric.util.reflector.Reflector.reflector(ViewFrame.class, web).setFrame(left, top, right, bottom);
        }

        /** The page where the WebView draws (the screen, its drawing cache): on white, its texts one under another, each button framed. */
        @Implementation
        protected void onDraw(Canvas canvas) {
            List<String[]> parts = page(web);
            if (parts.isEmpty()) return;
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.WHITE);
            canvas.drawRect(web.getScrollX(), web.getScrollY(), web.getScrollX() + web.getWidth(), web.getScrollY() + web.getHeight(), paint);
            paint.setTextSize(16 * web.getResources().getDisplayMetrics().density);
            float x = paint.getTextSize(), y = paint.getTextSize() * 2;
            for (String[] part : parts) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.BLACK);
                canvas.drawText(part[0], x, y, paint);
                paint.setStyle(Paint.Style.STROKE);
                if (part[1] != null) {
                    canvas.drawRect(x - 8, y - paint.getTextSize() - 4, x + paint.measureText(part[0]) + 8, y + 10, paint);
                }
                y += paint.getTextSize() * 2;
            }
        }
    }

    /** View's own setFrame, which the WebView hands to its engine. */
    @org.robolectric.util.reflector.ForType(View.class)
    interface ViewFrame {
        @org.robolectric.util.reflector.Direct
        boolean setFrame(int left, int top, int right, int bottom);
    }

    /** The instance of that service the device made when the app bound it, if it runs (a service started too is that one). */
    private static Service bound(ComponentName name) {
        try {
            // Robolectric keeps the services it binds for real in its instrumentation's shadow
            Object device = Shadow.extract(ShadowInstrumentation.getInstrumentation());
            java.lang.reflect.Field f = ShadowInstrumentation.class.getDeclaredField("realBoundServices");
            f.setAccessible(true);
            java.lang.reflect.Field records = f.getType().getDeclaredField("records");
            records.setAccessible(true);
            Object record = ((Map<?, ?>) records.get(f.get(device))).get(name);
            if (record == null) return null;
            java.lang.reflect.Field service = record.getClass().getDeclaredField("service");
            service.setAccessible(true);
            return (Service) service.get(record);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent, Intent startedForResult) {
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        if (intent.getComponent() == null && (info == null || !app.getPackageName().equals(info.activityInfo.packageName))) {
            outside.add(intent.toString());
            if (startedForResult != null) {
                asked = intent;
                asker = current();
            }
            return;
        }
        String name = intent.getComponent() != null ? intent.getComponent().getClassName() : info.activityInfo.name;
        ActivityController<? extends Activity> top = stack.peek();
        if (top != null) top.pause();
        boolean clear = clears(intent, name);
        int task = task(intent, name);
        if (clear || (intent.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0) {
            for (ActivityController<? extends Activity> live : stack) {
                if (live.get().getClass().getName().equals(name) && !live.get().isFinishing() && live.get().getTaskId() == task) {
                    bringToFront(live, intent, top, clear);
                    return;
                }
            }
        }
        try {
            ActivityController<? extends Activity> c =
                    Robolectric.buildActivity((Class<? extends Activity>) Class.forName(name), intent);
            stack.push(c);
            forResult.push(startedForResult == null ? new Intent() : startedForResult);
            ((InTask) Shadow.extract(c.get())).taskId = task;
            c.setup();
        } catch (ClassNotFoundException e) {
            outside.add(intent.toString());
            if (top != null) top.resume();
            return;
        }
        if (top != null) top.stop();
    }

    /** Whether the Intent's flags or the manifest's launchMode clear what stands above a live Activity of this class. */
    private boolean clears(Intent intent, String name) {
        int mode;
        try {
            mode = app.getPackageManager().getActivityInfo(new ComponentName(app, name), 0).launchMode;
        } catch (PackageManager.NameNotFoundException e) {
            mode = -1;
        }
        return (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0
                || mode == ActivityInfo.LAUNCH_SINGLE_TASK || mode == ActivityInfo.LAUNCH_SINGLE_INSTANCE;
    }

    /**
     * As Android does: the task an Activity opens in. One of another affinity than the caller's task, started singleTask
     * or NEW_TASK, opens in the task of that affinity, which comes to the front, or in a new one; any other in the top task.
     */
    private int task(Intent intent, String name) {
        ActivityInfo a;
        try {
            a = app.getPackageManager().getActivityInfo(new ComponentName(app, name), 0);
        } catch (PackageManager.NameNotFoundException e) {
            a = null;
        }
        if (stack.isEmpty()) {
            affinities.put(0, a.taskAffinity);
            return 0;
        }
        int top = current().getTaskId();
        if (a == null || a.taskAffinity.equals(affinities.get(top)) || ((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) == 0
                && a.launchMode != ActivityInfo.LAUNCH_SINGLE_TASK && a.launchMode != ActivityInfo.LAUNCH_SINGLE_INSTANCE)) {
            return top;
        }
        for (Map.Entry<Integer, String> t : affinities.entrySet()) {
            if (t.getValue().equals(a.taskAffinity) && stack.stream().anyMatch(c -> c.get().getTaskId() == t.getKey())) {
                toFront(t.getKey());
                return t.getKey();
            }
        }
        affinities.put(affinities.size(), a.taskAffinity);
        return affinities.size() - 1;
    }

    /** Moves the Activities of that task, in their order, above those of the other tasks. */
    private void toFront(int task) {
        List<ActivityController<? extends Activity>> list = new ArrayList<>(stack);
        List<Intent> requests = new ArrayList<>(forResult);
        for (int i = 0, n = 0; i < list.size(); i++) {
            if (list.get(i).get().getTaskId() == task) {
                list.add(n, list.remove(i));
                requests.add(n++, requests.remove(i));
            }
        }
        stack.clear();
        stack.addAll(list);
        forResult.clear();
        forResult.addAll(requests);
    }

    /** As Android does: the Activities above it go (clear) or it moves up (REORDER_TO_FRONT); it gets the Intent. */
    private void bringToFront(ActivityController<? extends Activity> live, Intent intent,
                              ActivityController<? extends Activity> top, boolean clear) {
        if (live == top) {
            live.newIntent(intent).resume();
            return;
        }
        List<ActivityController<? extends Activity>> list = new ArrayList<>(stack);
        List<Intent> requests = new ArrayList<>(forResult);
        int at = list.indexOf(live);
        for (int i = 0; clear && i < at; i++) {
            ActivityController<? extends Activity> c = list.remove(0);
            requests.remove(0);
            c.get().finish();
            c.stop().destroy();
        }
        Intent request = requests.remove(list.indexOf(live));
        list.remove(live);
        stack.clear();
        stack.addAll(list);
        stack.push(live);
        forResult.clear();
        forResult.addAll(requests);
        forResult.push(request);
        live.newIntent(intent).restart().resume();
        // the one that was on top stops, unless it went (in the task that came to the front)
        if (!top.get().isDestroyed()) top.stop();
    }

    @SuppressWarnings("unchecked")
    private boolean follow() {
        boolean moved = false;
        Activity top = current();
        if (top != null && top.isFinishing()) {
            ShadowActivity finished = shadowOf(top);
            stack.pop().pause().stop().destroy();
            Intent request = forResult.pop();
            Activity below = current();
            if (below != null) {
                stack.peek().restart().resume();
                if (request.getComponent() != null) {
                    shadowOf(below).receiveResult(request, finished.getResultCode(), finished.getResultIntent());
                }
            }
            moved = true;
        }
        // the device brings a task that the app moves to the front: its top Activity resumes, the one it covers stops
        for (int task : TaskMover.moved) {
            ActivityController<? extends Activity> covered = stack.peek();
            if (covered == null || covered.get().getTaskId() == task || stack.stream().noneMatch(c -> c.get().getTaskId() == task)) continue;
            covered.pause();
            toFront(task);
            stack.peek().restart().resume();
            covered.stop();
            moved = true;
        }
        TaskMover.moved.clear();
        // an Activity below the top that finished goes too
        Iterator<ActivityController<? extends Activity>> below = stack.iterator();
        Iterator<Intent> requests = forResult.iterator();
        while (below.hasNext()) {
            ActivityController<? extends Activity> c = below.next();
            requests.next();
            if (c != stack.peek() && c.get().isFinishing()) {
                c.stop().destroy();
                below.remove();
                requests.remove();
                moved = true;
            }
        }
        List<Intent> forResults = new ArrayList<>();
        for (ShadowActivity.IntentForResult r; (r = shadowOf(app).getNextStartedActivityForResult()) != null; ) {
            forResults.add(r.intent);
        }
        Deque<Intent> started = new ArrayDeque<>();
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) started.push(i);
        for (Intent i : started) {
            open(i, forResults.contains(i) ? i : null);
            moved = true;
        }
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            try {
                // a running service takes the next command itself, as on Android
                String name = i.getComponent().getClassName();
                ServiceController<? extends Service> running = services.get(name);
                Service live = bound(i.getComponent());
                if (live == null && running == null) {
                    running = Robolectric.buildService((Class<? extends Service>) Class.forName(name), i).create();
                    services.put(name, running);
                }
                if (live != null) live.onStartCommand(i, 0, 1);
                else running.withIntent(i).startCommand(0, 1);
            } catch (Exception e) {
                outside.add(i.toString());
            }
            moved = true;
        }
        // as on a phone, the screens of a task behind the top one don't show until it comes to the front
        for (ActivityController<? extends Activity> c : stack) {
            View decor = c.get().getWindow().peekDecorView();
            if (moved && decor != null) decor.setVisibility(c.get().getTaskId() == current().getTaskId() ? View.VISIBLE : View.INVISIBLE);
        }
        return moved;
    }

    /** Lets the main looper, the app's timers and its network calls run until the screen is still. */
    public void settle() {
        long end = System.currentTimeMillis() + 20_000;
        for (int i = 0; i < 40; i++) {
            // while a call to the backend is under way the clock stands and the screen waits for its answer
            while (inFlight() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                follow();
                sleep(10);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            boolean moved = follow();
            if (!moved && i >= 10 && !shadowOf(Looper.getMainLooper()).isIdle()) continue;
            sleep(moved ? 0 : 20);
        }
    }

    /** Whether one of the app's HTTP calls runs (OkHttp names its thread after the call's URL meanwhile). */
    private static boolean inFlight() {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getName().startsWith("OkHttp http")) return true;
        }
        return false;
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Lets the app run until {@code done} holds or {@code millis} of real time have passed; whether it holds. */
    public boolean waitUntil(BooleanSupplier done, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) return false;
            settle();
        }
        return true;
    }

    /** The app's windows, bottom first: the Activity's decor view, then its dialogs and popups. */
    public List<View> windows() {
        List<View> roots = new ArrayList<>();
        WindowManagerGlobal wm = WindowManagerGlobal.getInstance();
        for (String name : wm.getViewRootNames()) {
            View v = wm.getRootView(name);
            if (v != null && v.isAttachedToWindow() && v.getVisibility() == View.VISIBLE) roots.add(v);
        }
        // a window over other apps (the floating window of a room) stands above the app's own
        roots.sort(java.util.Comparator.comparing(AppDriver::overApps));
        return roots;
    }

    /** Whether the window is one over other apps (the app's floating window), not one of its screen. */
    private static boolean overApps(View root) {
        return root.getLayoutParams() instanceof WindowManager.LayoutParams
                && ((WindowManager.LayoutParams) root.getLayoutParams()).type >= WindowManager.LayoutParams.FIRST_SYSTEM_WINDOW;
    }

    public String screen() {
        StringBuilder out = new StringBuilder();
        Activity a = current();
        out.append("== ").append(a == null ? "(no activity)" : a.getClass().getName()).append('\n');
        for (View root : windows()) print(root, 0, out);
        for (String o : outside) out.append("(outside the app) ").append(o).append('\n');
        outside.clear();
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            Toast t = ShadowToast.getLatestToast();
            String text = ShadowToast.getTextOfLatestToast();
            if (text == null && t.getView() != null) {
                StringBuilder shown = new StringBuilder();
                print(t.getView(), 0, shown);
                text = shown.toString().trim();
            }
            out.append("(toast) ").append(text).append('\n');
        }
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification n : shadowOf(nm).getAllNotifications()) {
            out.append("(notification) ").append(n.extras.getCharSequence(Notification.EXTRA_TITLE)).append(": ")
                    .append(n.extras.getCharSequence(Notification.EXTRA_TEXT)).append('\n');
        }
        return out.toString();
    }

    private void print(View v, int depth, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) return;
        String id = idName(v);
        String text = text(v);
        if (id != null || text != null || !(v instanceof ViewGroup)) {
            out.append("  ".repeat(depth)).append(v.getClass().getSimpleName());
            if (id != null) out.append(" #").append(id);
            if (text != null) out.append(" \"").append(text).append('"');
            if (v instanceof Checkable && ((Checkable) v).isChecked()) out.append(" [checked]");
            out.append('\n');
        }
        if (v instanceof WebView) {
            for (String[] part : page((WebView) v)) {
                out.append("  ".repeat(depth + 1)).append(part[1] == null ? "(page) \"" : "(page button) \"")
                        .append(part[0]).append("\"\n");
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) print(g.getChildAt(i), depth + 1, out);
        }
    }

    private static final Pattern PAGE = Pattern.compile("<button[^>]*?onclick=\"([^\"]*)\"[^>]*>(.*?)</button>"
            + "|<(head|script|style)[^>]*>.*?</\\3>|<[^>]*>|([^<]+)", Pattern.DOTALL | Pattern.CASE_INSENSITIVE);

    /**
     * The page a WebView has loaded, as a browser shows it: its texts and buttons in order, each {text, null} or
     * {text, the button's onclick}. The browser loads it as the app asked (loadUrl); a page of the app's data has none.
     */
    private static List<String[]> page(WebView web) {
        List<String[]> parts = new ArrayList<>();
        String url = shadowOf(web).getLastLoadedUrl();
        if (url == null || !url.startsWith("http")) return parts;
        String html;
        try {
            try (java.io.InputStream in = new java.net.URL(url).openStream()) {
                html = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            return parts;
        }
        Matcher m = PAGE.matcher(html);
        while (m.find()) {
            if (m.group(1) != null) {
                parts.add(new String[] {unescape(m.group(2).replaceAll("<[^>]*>", "")).trim(), unescape(m.group(1))});
            } else if (m.group(4) != null && !m.group(4).trim().isEmpty()) {
                parts.add(new String[] {unescape(m.group(4)).trim().replaceAll("\\s+", " "), null});
            }
        }
        return parts;
    }

    private static String unescape(String html) {
        return html.replace("&quot;", "\"").replace("&#39;", "'").replace("&lt;", "<").replace("&gt;", ">")
                .replace("&nbsp;", " ").replace("&amp;", "&");
    }

    /**
     * Presses the n-th button with that text on the shown pages, as a browser runs its {@code onclick}: a call
     * {@code object.method('text', ...)} of an object the app added with addJavascriptInterface, on the browser's thread.
     */
    private boolean pressPageButton(String text, int n) {
        List<View> roots = windows();
        List<WebView> webs = new ArrayList<>();
        for (int i = roots.size() - 1; i >= 0; i--) collectWebViews(roots.get(i), webs);
        for (WebView web : webs) {
            for (String[] part : page(web)) {
                if (part[1] == null || !part[0].equals(text) || n-- > 0) continue;
                Matcher call = Pattern.compile("\\s*(\\w+)\\.(\\w+)\\((.*)\\)\\s*;?\\s*", Pattern.DOTALL).matcher(part[1]);
                if (!call.matches()) return false;
                Object bridge = shadowOf(web).getJavascriptInterface(call.group(1));
                List<String> args = new ArrayList<>();
                for (Matcher a = Pattern.compile("'((?:[^'\\\\]|\\\\.)*)'").matcher(call.group(3)); a.find(); ) {
                    args.add(a.group(1).replaceAll("\\\\(.)", "$1"));
                }
                java.lang.reflect.Method method = null;
                for (java.lang.reflect.Method candidate : bridge == null ? new java.lang.reflect.Method[0] : bridge.getClass().getMethods()) {
                    if (candidate.getName().equals(call.group(2)) && candidate.getParameterCount() == args.size()
                            && candidate.isAnnotationPresent(JavascriptInterface.class)) method = candidate;
                }
                if (method == null) return false;
                java.lang.reflect.Method called = method;
                called.setAccessible(true);
                Thread javaBridge = new Thread(() -> {
                    try {
                        called.invoke(bridge, args.toArray());
                    } catch (ReflectiveOperationException e) {
                        // the page's script sees the error; the app goes on
                        e.printStackTrace();
                    }
                }, "JavaBridge");
                javaBridge.start();
                try {
                    javaBridge.join();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                settle();
                return true;
            }
        }
        return false;
    }

    private static void collectWebViews(View v, List<WebView> found) {
        if (!v.isShown()) return;
        if (v instanceof WebView) found.add((WebView) v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collectWebViews(g.getChildAt(i), found);
        }
    }

    private static String idName(View v) {
        if (v.getId() == View.NO_ID) return null;
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String text(View v) {
        if (!(v instanceof TextView)) return null;
        CharSequence t = ((TextView) v).getText();
        if ((t == null || t.length() == 0) && v instanceof EditText) t = ((EditText) v).getHint();
        return t == null || t.length() == 0 ? null : t.toString().replace('\n', ' ');
    }

    /** The n-th shown view (0 first) whose id name or text is {@code key}, top window first. */
    public View find(String key, int n) {
        List<View> roots = windows();
        List<View> found = new ArrayList<>();
        for (int i = roots.size() - 1; i >= 0; i--) collect(roots.get(i), key, found);
        return n < found.size() ? found.get(n) : null;
    }

    private static void collect(View v, String key, List<View> found) {
        if (!v.isShown()) return;
        if (key.equals(idName(v)) || key.equals(text(v))) found.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), key, found);
        }
    }

    /** The n-th shown view with that id name or text, once it is there (the app is given a while to show it). */
    public View await(String key, int n) {
        View[] v = new View[1];
        waitUntil(() -> (v[0] = find(key, n)) != null, 10_000);
        return v[0];
    }

    public boolean tap(String key, int n) {
        if (find(key, n) == null && pressPageButton(key, n)) return true;
        View v = await(key, n);
        while (v != null && !v.isClickable() && v.getParent() instanceof View && !(v.getParent() instanceof AbsListView)) v = (View) v.getParent();
        if (v == null) return false;
        if (!v.isClickable() && v.getParent() instanceof AbsListView) { // a list or grid row: the list picks it
            AbsListView list = (AbsListView) v.getParent();
            int position = list.getPositionForView(v);
            list.performItemClick(v, position, list.getItemIdAtPosition(position));
        } else v.performClick();
        settle();
        return true;
    }

    public boolean type(String key, String text) {
        // the field, not a frame of that id name; the one shown before the field of a pager's page beside it
        View v = null;
        int n = 0;
        for (View f = await(key, 0); f != null; f = find(key, ++n)) {
            if (!(f instanceof TextView)) continue;
            if (v == null) v = f;
            if (!besideScreen(f)) {
                v = f;
                break;
            }
        }
        if (v == null) return false;
        v.requestFocus();
        ((TextView) v).setText(text);
        settle();
        return true;
    }

    private static boolean besideScreen(View v) {
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        return at[0] >= v.getRootView().getWidth() || at[0] + v.getWidth() <= 0;
    }

    public void back() {
        List<View> roots = windows();
        // the key goes to the app's top window, not to a window over other apps
        roots.removeIf(AppDriver::overApps);
        if (roots.isEmpty()) return;
        View top = roots.get(roots.size() - 1);
        top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        settle();
    }

    /** The user leaves the app by the home key: the top screen is paused and stopped, the app is in the background. */
    public void home() {
        stack.peek().pause().stop();
        settle();
    }

    /** The user comes back to the app from the recent apps: the top screen starts and resumes again. */
    public void returnToApp() {
        stack.peek().restart().resume();
        settle();
    }

    /** Lets the app run for the given real time (its countdowns and recordings run on real timers). */
    public void waitFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) settle();
    }

    /**
     * The keyboard's action key for the field that has focus in the top window: the action its imeOptions name
     * (search, send, go, next, done...), as the keyboard presses it (TextView.onEditorAction), else the Enter key.
     */
    public void enter() {
        List<View> roots = windows();
        View focus = null;
        for (int i = roots.size() - 1; i >= 0 && focus == null; i--) focus = roots.get(i).findFocus();
        int action = focus instanceof TextView ? ((TextView) focus).getImeOptions() & EditorInfo.IME_MASK_ACTION : 0;
        if (action > EditorInfo.IME_ACTION_NONE) {
            ((TextView) focus).onEditorAction(action);
        } else if (focus == null) {
            current().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        } else {
            focus.getRootView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
            focus.getRootView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        }
        settle();
    }

    /** A finger stroke across the n-th shown view with that id name or text, its middle at that fraction of its height. */
    public boolean draw(String key, int n, float at) {
        View v = await(key, n);
        if (v == null) return false;
        int w = v.getWidth(), h = v.getHeight();
        float wave = Math.min(0.25f, Math.min(at, 1 - at));
        List<float[]> points = new ArrayList<>();
        for (int i = 0; i <= 20; i++) {
            points.add(new float[] {w * (0.2f + 0.6f * i / 20), h * (at + wave * (float) Math.sin(i * Math.PI / 5))});
        }
        touch(v, points);
        return true;
    }

    /** Drags a SeekBar or slider to that fraction of its track and lets go. */
    public boolean drag(String key, float fraction) {
        View v = await(key, 0);
        if (v == null) return false;
        // a bar taller than wide stands upright: its track runs up from the bottom
        boolean upright = v.getHeight() > v.getWidth();
        int length = upright ? v.getHeight() : v.getWidth();
        float x = v.getPaddingLeft() + fraction * (length - v.getPaddingLeft() - v.getPaddingRight());
        float from = v instanceof ProgressBar && ((ProgressBar) v).getMax() > 0
                ? v.getPaddingLeft() + (length - v.getPaddingLeft() - v.getPaddingRight())
                        * ((ProgressBar) v).getProgress() / (float) ((ProgressBar) v).getMax() : x;
        List<float[]> points = new ArrayList<>();
        for (int i = 0; i <= 10; i++) {
            float t = from + (x - from) * i / 10;
            points.add(upright ? new float[] {v.getWidth() / 2f, length - t} : new float[] {t, v.getHeight() / 2f});
        }
        touch(v, points);
        return true;
    }

    /** One finger down at the first point, moving through the others, up at the last. */
    private void touch(View v, List<float[]> points) {
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i < points.size(); i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN
                    : i == points.size() - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent e = MotionEvent.obtain(down, down + 16L * i, action, points.get(i)[0], points.get(i)[1], 0);
            v.dispatchTouchEvent(e);
            e.recycle();
        }
        // what the gesture set off runs now; the clock moves on with the next command
        shadowOf(Looper.getMainLooper()).idle();
        follow();
    }

    /** Answers the app's latest request to another app for a file with that file, as Android returns it. */
    public boolean pick(File file) {
        if (asked == null || asker == null || !file.isFile()) return false;
        Intent request = asked;
        Intent inner = Intent.ACTION_CHOOSER.equals(request.getAction())
                ? request.getParcelableExtra(Intent.EXTRA_INTENT) : request;
        Uri uri = document(file);
        Intent result = new Intent();
        if (inner != null && MediaStore.ACTION_IMAGE_CAPTURE.equals(inner.getAction())) {
            // a camera asked for no place to write to answers with the picture itself
            try {
                byte[] png = Files.readAllBytes(file.toPath());
                result.putExtra("data", BitmapFactory.decodeByteArray(png, 0, png.length));
            } catch (IOException e) {
                return false;
            }
        } else {
            result.setDataAndType(uri, app.getContentResolver().getType(uri));
            result.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        asked = null;
        shadowOf(asker).receiveResult(request, Activity.RESULT_OK, result);
        settle();
        return true;
    }

    /** Another app hands the file to this app (ACTION_VIEW with its type), as the manifest's filters resolve it. */
    public boolean openFile(File file) {
        if (!file.isFile()) return false;
        Uri uri = document(file);
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, app.getContentResolver().getType(uri))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        ResolveInfo info = app.getPackageManager().resolveActivity(view, 0);
        if (info == null || !app.getPackageName().equals(info.activityInfo.packageName)) return false;
        open(view.setClassName(app, info.activityInfo.name), null);
        settle();
        return true;
    }

    /** The screen turns off, then on again: the top screen stops meanwhile, the app hears both broadcasts. */
    public void lock() {
        PowerManager pm = (PowerManager) app.getSystemService(Context.POWER_SERVICE);
        ActivityController<? extends Activity> top = stack.peek();
        top.pause().stop();
        shadowOf(pm).turnScreenOn(false);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(pm).turnScreenOn(true);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        shadowOf(Looper.getMainLooper()).idle();
        top.restart().resume();
        settle();
    }

    /** The file's Uri from the documents provider; reading it reads the file. */
    private Uri document(File file) {
        Uri uri = Documents.uri(file);
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(uri, () -> {
            try {
                return new FileInputStream(file);
            } catch (FileNotFoundException e) {
                return null;
            }
        });
        return uri;
    }

    /** The files of this device as a documents provider names them to the app that a file is handed to. */
    public static class Documents extends ContentProvider {
        static final String AUTHORITY = "com.android.externalstorage.documents";

        static Uri uri(File file) {
            return new Uri.Builder().scheme("content").authority(AUTHORITY).appendPath("document")
                    .appendPath(file.getAbsolutePath()).build();
        }

        private static File file(Uri uri) {
            return new File(uri.getLastPathSegment());
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            String name = file(uri).getName();
            String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(name.lastIndexOf('.') + 1));
            return type != null ? type : URLConnection.guessContentTypeFromName(name);
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            File f = file(uri);
            MatrixCursor c = new MatrixCursor(new String[] {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
            c.addRow(new Object[] {f.getName(), f.length()});
            return c;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Draws every window of the screen, each at its place, into a PNG. */
    public void shot(File png) throws Exception {
        List<View> roots = windows();
        if (roots.isEmpty()) return;
        View base = roots.get(0);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, base.getWidth()), Math.max(1, base.getHeight()),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        int[] at = new int[2];
        for (View root : roots) {
            root.getLocationOnScreen(at);
            if (root != base && root.getLayoutParams() instanceof WindowManager.LayoutParams) {
                // a dialog, a popup or a window over other apps stands where its gravity puts it on the screen
                WindowManager.LayoutParams lp = (WindowManager.LayoutParams) root.getLayoutParams();
                Rect place = new Rect();
                Gravity.apply(lp.gravity, root.getWidth(), root.getHeight(), new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                        lp.x, lp.y, place);
                at[0] = place.left;
                at[1] = place.top;
                if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0)
                    canvas.drawColor(Color.argb(Math.round(lp.dimAmount * 255), 0, 0, 0));
            }
            canvas.save();
            canvas.translate(at[0], at[1]);
            root.draw(canvas);
            canvas.restore();
        }
        png.getParentFile().mkdirs();
        try (FileOutputStream f = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, f);
        }
    }

    /** Reads the commands of the start (README): tap, type, enter, pick, draw, drag, open, lock, wait, back, ... */
    public void repl(java.io.BufferedReader in, PrintStream out, File shots) throws Exception {
        int n = 0;
        out.print(screen());
        shot(new File(shots, "screen-" + n + ".png"));
        out.println("(screenshot " + new File(shots, "screen-" + n + ".png") + ")");
        out.print("> ");
        out.flush();
        for (String line; (line = in.readLine()) != null; ) {
            String[] w = line.trim().split("\\s+", 3);
            String cmd = w[0];
            boolean ok = true;
            if (cmd.equals("quit")) break;
            else if (cmd.equals("tap") && w.length > 1) ok = tap(w[1], w.length > 2 ? Integer.parseInt(w[2]) : 0);
            else if (cmd.equals("type") && w.length > 2) ok = type(w[1], w[2]);
            else if (cmd.equals("back")) back();
            else if (cmd.equals("enter")) enter();
            else if (cmd.equals("home")) home();
            else if (cmd.equals("return")) returnToApp();
            else if (cmd.equals("pick") && w.length > 1) ok = pick(new File(line.trim().substring(5).trim()));
            else if (cmd.equals("open") && w.length > 1) ok = openFile(new File(line.trim().substring(5).trim()));
            else if (cmd.equals("draw") && w.length > 1) {
                String[] at = w.length > 2 ? w[2].split("\\s+") : new String[] {"0"};
                ok = draw(w[1], Integer.parseInt(at[0]), at.length > 1 ? Float.parseFloat(at[1]) : 0.5f);
            }
            else if (cmd.equals("drag") && w.length > 2) ok = drag(w[1], Float.parseFloat(w[2]));
            else if (cmd.equals("lock")) lock();
            else if (cmd.equals("wait") && w.length > 1) waitFor((long) (Double.parseDouble(w[1]) * 1000));
            else if (!cmd.equals("screenshot") && !cmd.isEmpty()) {
                out.println("commands: tap ID|TEXT [N] | type ID TEXT | enter | pick FILE | draw ID [N] | drag ID FRACTION"
                        + " | open FILE | lock | wait SECONDS | back | home | return | screenshot | quit");
                ok = false;
            }
            if (!ok) out.println("(nothing done)");
            if (!stack.isEmpty() || cmd.equals("screenshot")) {
                out.print(screen());
                File png = new File(shots, "screen-" + (++n) + ".png");
                shot(png);
                out.println("(screenshot " + png + ")");
            }
            if (stack.isEmpty()) {
                out.println("(the app has finished)");
                break;
            }
            out.print("> ");
            out.flush();
        }
    }
}
