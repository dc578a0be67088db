/*
 * Static UI helpers built on CommonApplication's context. They cover resource lookups, dp/sp/px
 * conversion, screen and status-bar sizes, the app version name, toasts from any thread, a global
 * fast-click guard and a list of open activities. Toasts go through runInMainThread, which runs
 * the code at once on the main looper and posts it otherwise. The activity list is filled only by
 * addActivity and removeActivity and emptied by finishAll, so a screen must register itself for
 * finishAll to close it.
 */
package com.prisalin.chqapp.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.CommonApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * 界面工具：资源、尺寸、主线程 Toast、防重复点击和已打开页面的记录
 */
public class UIUtils {
    /**
     * 已打开的页面，finishAll 时全部关闭
     */
    private static final List<Activity> activities = new ArrayList<>();
    /**
     * Every caller of isFastDoubleClick shares this one timestamp, so a tap on any view counts
     * against taps on all the others.
     */
    private static long lastClickTime;

    public static Context getContext() {
        return CommonApplication.getContext();
    }

    public static Resources getResources() {
        return getContext().getResources();
    }

    public static int getColor(int id) {
        return ContextCompat.getColor(getContext(), id);
    }

    public static Drawable getDrawable(int id) {
        return ContextCompat.getDrawable(getContext(), id);
    }

    public static String getString(int id) {
        return getResources().getString(id);
    }

    public static View inflate(int layoutId) {
        return inflate(getContext(), layoutId);
    }

    public static View inflate(Context context, int layoutId) {
        return XMLParseInstrumentation.inflate(context, layoutId, null);
    }

    public static int dip2px(float dip) {
        return dip2px(getContext(), dip);
    }

    /**
     * Adding 0.5 before the int cast rounds positive values to the nearest whole pixel. For
     * example, 10dp at density 2.75 is 27.5, and adding 0.5 gives 28.
     */
    public static int dip2px(Context context, float dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(float dp) {
        return dip2px(dp);
    }

    public static int sp2px(float sp) {
        return (int) (sp * getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    /**
     * Uses the same rounding in the other direction: 100px at density 2.75 is 36.36, and adding
     * 0.5 then truncating gives 36.
     */
    public static int px2dip(float px) {
        return (int) (px / getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * @param sp    字号
     * @param scale 额外的缩放倍数
     */
    public static float spTopx(float sp, float scale) {
        // The result is not rounded, and the extra scale multiplies in. For example, sp 14 at
        // scaledDensity 3 with scale 1.2 gives 50.4.
        return sp * getResources().getDisplayMetrics().scaledDensity * scale;
    }

    public static int getScreenWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeigth() {
        return getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusHeight() {
        // Reads the framework's status_bar_height dimension and returns 0 when that resource is
        // not found.
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * @return 当前应用的版本名
     */
    public static String getVersion() {
        // Returns an empty string instead of throwing when the package lookup fails.
        try {
            return getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static void setVisibility(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public static void runInMainThread(Runnable runnable) {
        // On the main looper the runnable runs at once, so a toast from the UI thread has no
        // posting delay. Other threads post it through CommonApplication.getMainThreadHandler().
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            CommonApplication.getMainThreadHandler().post(runnable);
        }
    }

    public static void showToastSafe(String msg) {
        runInMainThread(() -> Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show());
    }

    public static void showToastSafeLong(String msg) {
        runInMainThread(() -> Toast.makeText(getContext(), msg, Toast.LENGTH_LONG).show());
    }

    /**
     * @param interval 毫秒
     * @return 距上次点击不到 interval 时为 true
     */
    public static synchronized boolean isFastDoubleClick(long interval) {
        // elapsedRealtime is monotonic, so changing the wall clock cannot shorten or stretch the
        // interval.
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < interval) {
            return true;
        }
        // Only accepted clicks move the timestamp. With interval 500, clicks at 1000, 1300 and
        // 1600 ms return false, true, false, because the rejected click at 1300 leaves the mark at
        // 1000.
        lastClickTime = now;
        return false;
    }

    /**
     * Duplicates are not checked, so an activity added twice needs two removeActivity calls.
     */
    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 关闭所有已打开的页面
     */
    public static void finishAll() {
        // The loop walks a copy so the shared list can change while it runs. Activities that are
        // already finishing are skipped.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // The list is cleared afterwards, so removeActivity calls that arrive later find nothing
        // to remove.
        activities.clear();
    }
}
