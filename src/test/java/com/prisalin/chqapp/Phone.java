package com.prisalin.chqapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;

import com.prisalin.ydx5webview.jsbridge.YdWebView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Plays the phone's part for the app under Robolectric: brings up every activity and service the app starts,
 * returns to the one below when an activity finishes, lets the main looper and background work run,
 * and reads, taps and types into the views of every window that is shown.
 */
public class Phone {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final Application app = RuntimeEnvironment.getApplication();
    /** What the app asked outside apps (installer, dialer, browser ...) to do, oldest first. */
    public final List<Intent> outside = new ArrayList<>();
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private final java.util.Set<InputStream> drained = new HashSet<>();
    private boolean miniAppProcess;
    /** The page's js and weex calls that had no answer when they returned: an answer that comes later shows on the screen. */
    private final java.util.Map<String, List<Object>> pending = new java.util.LinkedHashMap<>();

    public Phone(Class<? extends Activity> launcher) {
        try {
            // Robolectric keeps library classes loaded between tests, where a phone starts a new
            // process: ARouter would still hold the previous test's application
            java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, app);
            // ... and the mini-app IPC's cached Application would be the previous test's
            java.lang.reflect.Field uniApp = com.prisalin.uniapp.util.AppUtil.class.getDeclaredField("sApplication");
            uniApp.setAccessible(true);
            uniApp.set(null, null);
            // ... and the app's double-tap guard would still hold the previous test's clock
            java.lang.reflect.Field lastClick = com.prisalin.chqapp.utils.UIUtils.class.getDeclaredField("lastClickTime");
            lastClick.setAccessible(true);
            lastClick.set(null, 0L);
            // a phone's public folders (Download ...) lie in its external storage; the host keeps them apart
            org.robolectric.shadows.ShadowEnvironment.setExternalStoragePublicDirectory(android.os.Environment.getExternalStorageDirectory().toPath());
            // ... and its external storage is mounted
            org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
            // this host runs all of the app's processes in one: FileDownloader's service (in a ":filedownloader"
            // process of its own on a phone) runs in the app's process, as FileDownloader's process.non-separate
            // setting has it (apart, its two sides would share one message flow here)
            com.liulishuo.filedownloader.util.FileDownloadHelper.holdContext(app);
            java.lang.reflect.Field nonSeparate = com.liulishuo.filedownloader.util.FileDownloadProperties.class.getDeclaredField("processNonSeparate");
            nonSeparate.setAccessible(true);
            nonSeparate.setBoolean(com.liulishuo.filedownloader.util.FileDownloadProperties.getImpl(), true);
            // a phone shows its status bar, whose height the window insets give the app's views (Robolectric shows none)
            Class<?> systemUi = Class.forName("org.robolectric.shadows.SystemUi");
            java.lang.reflect.Method display = systemUi.getMethod("systemUiForDefaultDisplay");
            java.lang.reflect.Method statusBar = systemUi.getMethod("setStatusBarBehavior", Class.forName("org.robolectric.shadows.SystemUi$StatusBarBehavior"));
            java.lang.reflect.Field standard = systemUi.getField("STANDARD_STATUS_BAR");
            display.setAccessible(true);
            statusBar.setAccessible(true);
            standard.setAccessible(true);
            statusBar.invoke(display.invoke(null), standard.get(null));
            // the user allows what the app asks for
            shadowOf(app).grantPermissions(app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions);
        } catch (ReflectiveOperationException | android.content.pm.PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        // the phone's clock never goes back: Robolectric restarts it for each test, the app's statics
        // (the last click's time) stay, so it starts where this process's real time is
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(
                java.lang.management.ManagementFactory.getRuntimeMXBean().getUptime()));
        stack.add(Robolectric.buildActivity(launcher, new Intent(app, launcher)).setup());
        settle();
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Runs the main looper until no activity is started or finished any more. */
    public void settle() {
        for (int round = 0; round < 50; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean changed = false;
            Intent next;
            while ((next = shadowOf(app).getNextStartedService()) != null) {
                if (app.getPackageManager().resolveService(next, 0) == null) {
                    continue; // not declared in the manifest: a phone starts nothing
                }
                try {
                    Robolectric.buildService(Class.forName(next.getComponent().getClassName()).asSubclass(android.app.Service.class), next).create().startCommand(0, 1);
                } catch (ClassNotFoundException e) {
                    System.out.println("! no service " + next.getComponent().getClassName());
                }
            }
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                if (next.getComponent() == null) {
                    outside.add(next);
                    continue; // an outside app (dialer, browser ...): nothing to bring up here
                }
                try {
                    Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                    if (!stack.isEmpty()) { // a phone hides the window of the activity it stops
                        stack.get(stack.size() - 1).pause().stop().get().getWindow().getDecorView().setVisibility(View.INVISIBLE);
                    }
                    stack.add(Robolectric.buildActivity(cls, next).setup());
                    changed = true;
                } catch (ClassNotFoundException e) {
                    outside.add(next);
                    System.out.println("! no activity " + next.getComponent().getClassName());
                }
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                ActivityController<? extends Activity> c = stack.get(i);
                if (c.get().isFinishing() || c.get().isDestroyed()) {
                    boolean top = i == stack.size() - 1;
                    if (!c.get().isDestroyed()) {
                        if (top) {
                            c.pause();
                        }
                        c.stop().destroy();
                    }
                    stack.remove(i);
                    if (top && !stack.isEmpty()) {
                        deliverResult(c.get(), stack.get(stack.size() - 1).get());
                        stack.get(stack.size() - 1).restart().start().resume().get().getWindow().getDecorView().setVisibility(View.VISIBLE);
                    }
                    changed = true;
                }
            }
            if (!changed) {
                return;
            }
        }
    }

    /** What a finished activity set with setResult goes back to the one that started it for a result. */
    private static void deliverResult(Activity finished, Activity below) {
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(below).peekNextStartedActivityForResult();
        if (started != null && started.intent.filterEquals(finished.getIntent())) {
            shadowOf(below).getNextStartedActivityForResult();
            shadowOf(below).receiveResult(started.intent, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        }
    }

    /**
     * The push service's part (its stand-in): "connect", "notification JSON" (shown and handed to
     * the app's receiver), "click" (the user taps the last notification), "custom JSON".
     */
    public String push(String what, String json) throws Exception {
        String done;
        switch (what) {
            case "connect": com.engagelab.privates.push.PushChannel.connect(app); done = "connected"; break;
            case "notification": done = com.engagelab.privates.push.PushChannel.notification(app, json); break;
            case "click": done = com.engagelab.privates.push.PushChannel.click(app); break;
            case "custom": done = com.engagelab.privates.push.PushChannel.custom(app, json); break;
            default: throw new IllegalArgumentException("push connect | notification JSON | click | custom JSON");
        }
        settle();
        return done;
    }

    /**
     * A background thread of the app dies of an uncaught exception. Returns the crash files the
     * app keeps, in data/data/PACKAGE/crash_log/ under the working directory (the root on a phone).
     */
    public List<String> crash() throws InterruptedException {
        Thread worker = new Thread(() -> {
            throw new IllegalStateException("crash command: a background thread died");
        }, "crash");
        worker.start();
        worker.join();
        settle();
        String[] files = new java.io.File("data/data/" + app.getPackageName() + "/crash_log/").list();
        List<String> names = files == null ? new ArrayList<>() : new ArrayList<>(java.util.Arrays.asList(files));
        java.util.Collections.sort(names);
        return names;
    }

    private int logsShown;
    private final java.util.Map<String, Integer> loganShown = new java.util.HashMap<>();

    /**
     * The app's log lines written since the last call: android.util.Log (KLog and LogUtils print
     * through it) of that tag, or all when tag is null, and the new entries of the Logan files (in
     * logan_v1 of the app's files, where RemoteLog keeps them) that contain the tag.
     */
    public String log(String tag) throws IOException {
        StringBuilder sb = new StringBuilder();
        List<org.robolectric.shadows.ShadowLog.LogItem> logs = org.robolectric.shadows.ShadowLog.getLogs();
        for (org.robolectric.shadows.ShadowLog.LogItem item : logs.subList(Math.min(logsShown, logs.size()), logs.size())) {
            if (tag == null || tag.equals(item.tag)) {
                sb.append("VDIWEA".charAt(Math.max(0, Math.min(5, item.type - 2)))).append('/').append(item.tag).append(": ").append(item.msg).append('\n');
                if (item.throwable != null) {
                    sb.append(android.util.Log.getStackTraceString(item.throwable));
                }
            }
        }
        logsShown = logs.size();
        java.io.File[] files = new java.io.File(app.getFilesDir(), "logan_v1").listFiles();
        if (files != null) {
            java.util.Arrays.sort(files);
            for (java.io.File file : files) {
                byte[] all = java.nio.file.Files.readAllBytes(file.toPath());
                int from = Math.min(loganShown.getOrDefault(file.getName(), 0), all.length);
                int end = all.length;
                while (end > from && all[end - 1] != '\n') {
                    end--; // an entry still being written
                }
                for (String line : new String(all, from, end - from, java.nio.charset.StandardCharsets.UTF_8).split("\n")) {
                    if (!line.isEmpty() && (tag == null || line.contains(tag))) {
                        sb.append("Logan/").append(file.getName()).append(": ").append(line).append('\n');
                    }
                }
                loganShown.put(file.getName(), end);
            }
        }
        return sb.toString();
    }

    /**
     * Lets background work (network threads) and the main looper run for about ms milliseconds;
     * the main looper's clock moves on as much as real time does.
     */
    public void waitFor(long ms) {
        long start = System.currentTimeMillis();
        long last = start;
        do {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
            long now = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(now - last));
            last = now;
            settle();
        } while (last - start < ms);
    }

    /**
     * Root views of every shown window (activity, dialogs, pop-ups), bottom first: in the order they were added,
     * except that an activity's dialogs and pop-ups (their token is its app token or its decor's window token)
     * stand above its own window even when added before it, as a dialog shown in onCreate does on a phone.
     */
    @SuppressWarnings("unchecked")
    public List<View> windows() {
        List<View> roots;
        try {
            Class<?> g = Class.forName("android.view.WindowManagerGlobal");
            Object global = g.getMethod("getInstance").invoke(null);
            java.lang.reflect.Field f = g.getDeclaredField("mViews");
            f.setAccessible(true);
            roots = new ArrayList<>((List<View>) f.get(global));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        for (int i = 0; i < roots.size(); i++) {
            View decor = roots.get(i);
            android.view.WindowManager.LayoutParams lp = (android.view.WindowManager.LayoutParams) decor.getLayoutParams();
            if (lp.type != android.view.WindowManager.LayoutParams.TYPE_BASE_APPLICATION) {
                continue;
            }
            for (int j = i - 1; j >= 0; j--) { // the activity's windows added before it move just above it, keeping their order
                android.os.IBinder token = ((android.view.WindowManager.LayoutParams) roots.get(j).getLayoutParams()).token;
                if (token != null && (token == lp.token || token == decor.getWindowToken())) {
                    roots.add(i--, roots.remove(j));
                }
            }
        }
        return roots;
    }

    public String screen() {
        StringBuilder sb = new StringBuilder();
        Activity a = current();
        sb.append("activity: ").append(a == null ? "-" : a.getClass().getName()).append('\n');
        for (View root : windows()) {
            if (root.isShown()) {
                sb.append("window ").append(root.getClass().getSimpleName()).append('\n');
                describe(root, "  ", sb);
            }
        }
        for (java.util.Iterator<java.util.Map.Entry<String, List<Object>>> it = pending.entrySet().iterator(); it.hasNext(); ) {
            java.util.Map.Entry<String, List<Object>> call = it.next();
            if (!call.getValue().isEmpty()) {
                sb.append("answered later: ").append(call.getKey()).append(' ').append(call.getValue()).append('\n');
                it.remove();
            }
        }
        sb.append("toasts: ").append(toasts()).append('\n');
        return sb.toString();
    }

    public List<String> toasts() {
        List<String> out = new ArrayList<>();
        for (android.widget.Toast t : shadowOf(app).getShownToasts()) {
            try {
                Object shadow = org.robolectric.shadow.api.Shadow.extract(t);
                java.lang.reflect.Field text = shadow.getClass().getDeclaredField("text");
                text.setAccessible(true);
                out.add(String.valueOf(text.get(shadow)));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return out;
    }

    private void describe(View v, String indent, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = idName(v);
        String text = v instanceof TextView ? ((TextView) v).getText().toString() : "";
        if (id != null || !text.isEmpty()) {
            sb.append(indent).append(v.getClass().getSimpleName());
            if (id != null) {
                sb.append(" #").append(id);
            }
            if (!text.isEmpty()) {
                sb.append(" \"").append(text.replace("\n", "\\n")).append('"');
            }
            sb.append('\n');
        }
        if (v instanceof android.webkit.WebView) {
            // what the web view has loaded: its address, and its title where the page has one
            android.webkit.WebView web = (android.webkit.WebView) v;
            sb.append(indent).append("  page ").append(web.getUrl());
            if (web.getTitle() != null && !web.getTitle().equals(web.getUrl())) {
                sb.append(" \"").append(web.getTitle()).append('"');
            }
            sb.append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                describe(g.getChildAt(i), indent + "  ", sb);
            }
        }
    }

    private static String idName(View v) {
        if (v.getId() == View.NO_ID) {
            return null;
        }
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The shown view whose id name, text or hint is key, top window first. */
    public View find(String key) {
        List<View> roots = windows();
        for (int i = roots.size() - 1; i >= 0; i--) {
            if (roots.get(i).isShown()) {
                View found = find(roots.get(i), key);
                if (found != null) {
                    return found;
                }
            }
        }
        throw new IllegalArgumentException("no view " + key);
    }

    private View find(View v, String key) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (key.equals(idName(v)) || (v instanceof TextView && (key.equals(((TextView) v).getText().toString())
                || key.equals(String.valueOf(((TextView) v).getHint()))))) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), key);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public void tap(String key) {
        View v = find(key);
        while (!v.isClickable() && v.getParent() instanceof View) {
            if (v.getParent() instanceof android.widget.AdapterView) {
                // a row of a list (dialog items, drop-down pop-ups): the list handles the tap
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                settle();
                return;
            }
            v = (View) v.getParent();
        }
        v.performClick();
        settle();
    }

    /** A finger drags from the middle of the view by dx, dy pixels through its window: down, a move each frame (16 ms), up. */
    public void swipe(String key, float dx, float dy) {
        View v = find(key);
        int[] screen = new int[2];
        int[] window = new int[2];
        v.getLocationOnScreen(screen);
        v.getLocationInWindow(window);
        long down = android.os.SystemClock.uptimeMillis();
        for (int i = 0, moves = 10; i <= moves + 1; i++) {
            int action = i == 0 ? android.view.MotionEvent.ACTION_DOWN : i <= moves ? android.view.MotionEvent.ACTION_MOVE : android.view.MotionEvent.ACTION_UP;
            float part = Math.min(i, moves) / (float) moves;
            android.view.MotionEvent e = android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), action,
                    screen[0] + v.getWidth() / 2f + dx * part, screen[1] + v.getHeight() / 2f + dy * part, 0);
            e.offsetLocation(window[0] - screen[0], window[1] - screen[1]); // the window's root gets it in its own coordinates
            v.getRootView().dispatchTouchEvent(e);
            e.recycle();
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
        }
        settle();
    }

    public void type(String key, String text) {
        ((EditText) find(key)).setText(text);
        settle();
    }

    /** The back key goes to the top window that takes keys: a dialog or pop-up there closes, else the activity. */
    public void back() {
        View top = null;
        for (View root : windows()) {
            if (root.isShown() && (((android.view.WindowManager.LayoutParams) root.getLayoutParams()).flags
                    & android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0) {
                top = root;
            }
        }
        if (top == null || top == current().getWindow().getDecorView()) {
            current().onBackPressed();
        } else {
            top.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
            top.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        }
        settle();
    }

    /** Draws every shown window where it lies on the screen, bottom first, dimming behind those that dim, as a phone shows them. */
    public void screenshot(String file) throws Exception {
        android.util.DisplayMetrics screen = app.getResources().getDisplayMetrics();
        Bitmap bitmap = Bitmap.createBitmap(screen.widthPixels, screen.heightPixels, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View root : windows()) {
            if (!root.isShown()) {
                continue;
            }
            android.view.WindowManager.LayoutParams lp = (android.view.WindowManager.LayoutParams) root.getLayoutParams();
            if ((lp.flags & android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(android.graphics.Color.argb(Math.round(255 * lp.dimAmount), 0, 0, 0));
            }
            android.graphics.Rect at = new android.graphics.Rect(); // where the window manager places it
            android.view.Gravity.apply(lp.gravity, root.getWidth(), root.getHeight(), new android.graphics.Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), lp.x, lp.y, at);
            canvas.save();
            canvas.translate(at.left, at.top);
            root.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * The phone's Bluetooth is on and a device of this name is paired in its settings. What the app
     * sends over its serial link arrives at the device's end, where printed() reads it.
     */
    public void pair(String name, String address) throws IOException {
        android.bluetooth.BluetoothDevice device = ShadowBluetoothDevice.newInstance(address);
        shadowOf(device).setName(name);
        shadowOf(device).setBondState(android.bluetooth.BluetoothDevice.BOND_BONDED);
        android.bluetooth.BluetoothAdapter adapter = android.bluetooth.BluetoothAdapter.getDefaultAdapter();
        java.util.Set<android.bluetooth.BluetoothDevice> bonded = new HashSet<>(adapter.getBondedDevices());
        bonded.add(device);
        shadowOf(adapter).setEnabled(true);
        shadowOf(adapter).setBondedDevices(bonded);
        // Robolectric's devices share one serial socket: the device's end drains it
        InputStream sink = shadowOf(device.createRfcommSocketToServiceRecord(java.util.UUID.randomUUID())).getOutputStreamSink();
        if (drained.add(sink)) {
            Thread end = new Thread(() -> {
                byte[] buffer = new byte[4096];
                try {
                    for (int n; (n = sink.read(buffer)) > 0; ) {
                        synchronized (printed) {
                            printed.write(buffer, 0, n);
                        }
                    }
                } catch (IOException closed) {
                    // the app closed the link
                }
            });
            end.setDaemon(true);
            end.start();
        }
    }

    /** What the paired devices have received so far, as text; the device end reads about once a second. */
    public String printed(String charset) {
        synchronized (printed) {
            return new String(printed.toByteArray(), Charset.forName(charset));
        }
    }

    /** The phone's position: a GPS fix at latitude lat, longitude lng, as its location service reports it. */
    public void location(double lat, double lng) {
        android.location.LocationManager manager = (android.location.LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
        android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setAccuracy(10);
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).simulateLocation(fix);
        settle();
    }

    /** The camera that the screen (or one of its views, or what they hold) keeps open, looked for depth fields deep. */
    private static android.hardware.Camera openCamera(Object o, int depth) throws IllegalAccessException {
        for (Class<?> c = o.getClass(); c != null && !c.getName().startsWith("android.") && !c.getName().startsWith("java."); c = c.getSuperclass()) {
            for (java.lang.reflect.Field f : c.getDeclaredFields()) {
                if (java.lang.reflect.Modifier.isStatic(f.getModifiers()) || f.getType().isPrimitive()) {
                    continue;
                }
                f.setAccessible(true);
                Object value = f.get(o);
                if (value instanceof android.hardware.Camera && !shadowOf((android.hardware.Camera) value).isReleased()) {
                    return (android.hardware.Camera) value;
                }
                android.hardware.Camera found = value == null || depth == 0 ? null : openCamera(value, depth - 1);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The open camera sees a QR code of text: one preview frame (NV21, the preview size) goes to the scanner. */
    public void camera(String text) throws Exception {
        android.hardware.Camera camera = openCamera(current(), 2);
        List<View> views = new ArrayList<>(List.of(current().getWindow().getDecorView()));
        for (int i = 0; camera == null && i < views.size(); i++) {
            if (views.get(i) instanceof ViewGroup) {
                for (int j = 0; j < ((ViewGroup) views.get(i)).getChildCount(); j++) {
                    views.add(((ViewGroup) views.get(i)).getChildAt(j));
                }
            }
            camera = openCamera(views.get(i), 2);
        }
        if (camera == null) {
            throw new IllegalStateException("no open camera on " + current().getClass().getSimpleName());
        }
        android.hardware.Camera.Size size = camera.getParameters().getPreviewSize();
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        java.util.Arrays.fill(frame, (byte) 255);
        int side = Math.min(size.width, size.height) / 2;
        com.google.zxing.common.BitMatrix code = text == null ? new com.google.zxing.common.BitMatrix(side) // a blank card
                : new com.google.zxing.qrcode.QRCodeWriter().encode(text, com.google.zxing.BarcodeFormat.QR_CODE, side, side);
        int left = (size.width - side) / 2;
        int top = (size.height - side) / 2;
        for (int y = 0; y < side; y++) {
            for (int x = 0; x < side; x++) {
                if (code.get(x, y)) {
                    frame[(top + y) * size.width + left + x] = 0;
                }
            }
        }
        shadowOf(camera).invokePreviewCallback(frame);
        waitFor(1000);
    }

    /**
     * What a Weex page's script does (on the mini-app host screen: the mini-app's): calls MODULE.METHOD
     * of the current page's instance with json (a JSON array of the values when the method takes several),
     * handing it a callback for each callback it takes, and returns what it returned and what they answer.
     */
    public String weex(String call, String json) throws Exception {
        com.taobao.weex.WXSDKInstance page = weexPage();
        int dot = call.indexOf('.');
        java.lang.reflect.Method m = null;
        for (java.lang.reflect.Method each : page.getModule(call.substring(0, dot)).getClass().getMethods()) {
            if (each.getName().equals(call.substring(dot + 1)) && each.getAnnotations().length > 0) {
                m = each;
            }
        }
        if (m == null) {
            throw new NoSuchMethodException(call);
        }
        String text = json == null || json.trim().isEmpty() ? "{}" : json;
        List<Object> answers = java.util.Collections.synchronizedList(new ArrayList<>());
        List<Object> args = new ArrayList<>();
        long values = java.util.Arrays.stream(m.getParameterTypes()).filter(t -> !t.getSimpleName().endsWith("Callback")).count();
        java.util.Iterator<Object> given = values > 1 ? com.alibaba.fastjson.JSON.parseArray(text).iterator() : java.util.List.<Object>of(text).iterator();
        for (Class<?> type : m.getParameterTypes()) {
            if (type.getSimpleName().endsWith("Callback")) {
                String name = "callback" + (args.stream().filter(o -> o instanceof com.taobao.weex.bridge.JSCallback).count() + 1) + " ";
                args.add(new com.taobao.weex.bridge.JSCallback() {
                    @Override
                    public void invoke(Object data) {
                        answers.add(name + com.alibaba.fastjson.JSON.toJSONString(data));
                    }

                    @Override
                    public void invokeAndKeepAlive(Object data) {
                        invoke(data);
                    }
                });
            } else {
                args.add(given.next());
            }
        }
        Activity on = current();
        Object returned = page.callModuleMethod(call.substring(0, dot), m.getName(), args.toArray());
        settle();
        waitUntil(() -> !answers.isEmpty() || current() != on, 5000);
        if (answers.isEmpty()) {
            pending.put(call, answers);
            return "returned " + returned;
        }
        synchronized (answers) {
            return "returned " + returned + "\n" + answers.stream().map(String::valueOf).collect(java.util.stream.Collectors.joining("\n"));
        }
    }

    /** The Weex instance of the current page; on the mini-app host screen, the mini-app's, its process started once. */
    private com.taobao.weex.WXSDKInstance weexPage() {
        List<com.taobao.weex.WXSDKInstance> live = com.taobao.weex.WXSDKInstance.getLiveInstances();
        for (int i = live.size() - 1; i >= 0; i--) {
            if (live.get(i).getContext() == current()) {
                return live.get(i);
            }
        }
        if (!(current() instanceof io.dcloud.feature.sdk.UniMPHostActivity)) {
            throw new IllegalStateException("no Weex page on " + current().getClass().getSimpleName());
        }
        if (!miniAppProcess) {
            // the mini-app's process starts: it binds the main process's service and registers its modules
            android.os.IBinder binder = Robolectric.buildService(com.prisalin.uniapp.ipc.mainprocess.MainProcessService.class).create().get().onBind(null);
            shadowOf(app).setComponentNameAndServiceForBindService(
                    new android.content.ComponentName(app, com.prisalin.uniapp.ipc.mainprocess.MainProcessService.class), binder);
            com.prisalin.chqapp.uni.UniAppInitHelper.initUniProcess(app);
            settle();
            miniAppProcess = true;
        }
        return new com.taobao.weex.WXSDKInstance(current());
    }

    /**
     * What a page's script does: calls NAMESPACE.METHOD of the current web view's bridge with the
     * json argument, and returns what the handler completes with (or the method's own result).
     */
    public String js(String method, String json) throws Exception {
        YdWebView web = webView(current().getWindow().getDecorView());
        if (web == null) {
            throw new IllegalStateException("no web view on " + current().getClass().getSimpleName());
        }
        List<Object> completed = java.util.Collections.synchronizedList(new ArrayList<>());
        Object args = json == null || json.trim().isEmpty() ? new org.json.JSONObject() : new org.json.JSONTokener(json).nextValue();
        Activity on = current();
        Object returned = web.getH5SdkEngine().dispatch(method, args, value -> completed.add(value));
        settle();
        waitUntil(() -> !completed.isEmpty() || current() != on, 5000);
        if (completed.isEmpty()) {
            pending.put(method, completed);
            return "returned " + returned;
        }
        return "completed " + completed;
    }

    /** Lets background work and the main looper run until done says so, for at most ms milliseconds. */
    private void waitUntil(java.util.function.BooleanSupplier done, long ms) {
        for (long waited = 0; !done.getAsBoolean() && waited < ms; waited += 100) {
            waitFor(100);
        }
    }

    /**
     * What a page's script does with an object that the screen added to its web view: calls
     * method(arg) of the javascript interface named name on the current window's web view
     * (method() when arg is null), or the one of that name the object has.
     */
    public Object jsInterface(String name, String method, String arg) throws Exception {
        android.webkit.WebView web = platformWebView(current().getWindow().getDecorView());
        if (web == null) {
            throw new IllegalStateException("no web view on " + current().getClass().getSimpleName());
        }
        Object target = shadowOf(web).getJavascriptInterface(name);
        if (target == null) {
            throw new IllegalStateException("no javascript interface " + name);
        }
        java.lang.reflect.Method m = null;
        for (java.lang.reflect.Method each : target.getClass().getMethods()) {
            if (each.getName().equals(method) && (m == null || each.getParameterCount() == (arg == null ? 0 : 1))) {
                m = each;
            }
        }
        if (m == null) {
            throw new NoSuchMethodException(name + "." + method);
        }
        m.setAccessible(true); // the screens' interfaces are private inner classes
        Object returned = m.getParameterCount() == 0 ? m.invoke(target) : m.invoke(target, arg == null ? "" : arg);
        settle();
        return returned;
    }

    private static android.webkit.WebView platformWebView(View v) {
        if (v instanceof android.webkit.WebView && v.isShown()) {
            return (android.webkit.WebView) v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                android.webkit.WebView w = platformWebView(g.getChildAt(i));
                if (w != null) {
                    return w;
                }
            }
        }
        return null;
    }

    private static YdWebView webView(View v) {
        if (v instanceof YdWebView && v.isShown()) {
            return (YdWebView) v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                YdWebView w = webView(g.getChildAt(i));
                if (w != null) {
                    return w;
                }
            }
        }
        return null;
    }
}
