package com.nornedex.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;

import com.nornedex.app.api.ApiManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.net.URI;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/** Runs the app in Robolectric as Android would: opens each Activity the app starts, finishes what it finishes. */
public class AppDriver {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final Deque<Intent> forResult = new ArrayDeque<>();
    private final List<String> outside = new ArrayList<>();
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private final Application app = RuntimeEnvironment.getApplication();

    /** Brings up the backend stand-in, then launches the launcher Activity that the manifest names. */
    public AppDriver start() {
        try {
            backend.BackendServer.start(URI.create(ApiManager.baseUrl).getPort());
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
        // the device plays any media it is given: a minute long, ready at once
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), null);
        settle();
        return this;
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent, Intent startedForResult) {
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        if (intent.getComponent() == null && (info == null || !app.getPackageName().equals(info.activityInfo.packageName))) {
            outside.add(intent.toString());
            return;
        }
        String name = intent.getComponent() != null ? intent.getComponent().getClassName() : info.activityInfo.name;
        ActivityController<? extends Activity> top = stack.peek();
        if (top != null) top.pause();
        boolean clear = clears(intent, name);
        if (clear || (intent.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0) {
            for (ActivityController<? extends Activity> live : stack) {
                if (live.get().getClass().getName().equals(name) && !live.get().isFinishing()) {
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
        if (!clear) top.stop();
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
                if (running == null) {
                    running = Robolectric.buildService((Class<? extends Service>) Class.forName(name), i).create();
                    services.put(name, running);
                }
                running.withIntent(i).startCommand(0, 1);
            } catch (Exception e) {
                outside.add(i.toString());
            }
            moved = true;
        }
        return moved;
    }

    /** Lets the main looper, the app's timers and its network calls run until the screen is still. */
    public void settle() {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            boolean moved = follow();
            if (!moved && i >= 10 && !shadowOf(Looper.getMainLooper()).isIdle()) continue;
            try {
                Thread.sleep(moved ? 0 : 20);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** The app's windows, bottom first: the Activity's decor view, then its dialogs and popups. */
    public List<View> windows() {
        List<View> roots = new ArrayList<>();
        WindowManagerGlobal wm = WindowManagerGlobal.getInstance();
        for (String name : wm.getViewRootNames()) {
            View v = wm.getRootView(name);
            if (v != null && v.isAttachedToWindow() && v.getVisibility() == View.VISIBLE) roots.add(v);
        }
        return roots;
    }

    public String screen() {
        StringBuilder out = new StringBuilder();
        Activity a = current();
        out.append("== ").append(a == null ? "(no activity)" : a.getClass().getName()).append('\n');
        for (View root : windows()) print(root, 0, out);
        for (String o : outside) out.append("(outside the app) ").append(o).append('\n');
        outside.clear();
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
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) print(g.getChildAt(i), depth + 1, out);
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

    public boolean tap(String key, int n) {
        View v = find(key, n);
        while (v != null && !v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        if (v == null) return false;
        v.performClick();
        settle();
        return true;
    }

    public boolean type(String key, String text) {
        View v = find(key, 0);
        if (!(v instanceof TextView)) return false;
        v.requestFocus();
        ((TextView) v).setText(text);
        settle();
        return true;
    }

    public void back() {
        List<View> roots = windows();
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

    /** The Enter key, as a search field's keyboard sends it. */
    public void enter() {
        current().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        settle();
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

    /** Reads the commands of the start: tap ID|TEXT [N], type ID TEXT, enter, wait SECONDS, back, screenshot, quit. */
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
            else if (cmd.equals("wait") && w.length > 1) waitFor((long) (Double.parseDouble(w[1]) * 1000));
            else if (!cmd.equals("screenshot") && !cmd.isEmpty()) {
                out.println("commands: tap ID|TEXT [N] | type ID TEXT | enter | wait SECONDS | back | screenshot | quit");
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
