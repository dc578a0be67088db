/*
 * Adds or removes a full-size FrameLayout whose background is a WatermarkDrawable, so the
 * watermark text is painted over a view tree. show(Activity, ...) works under the activity's
 * content view, and show(Context, ViewGroup, ...) works under a given group. The view is found
 * again by its id, which is either a fixed resource id or the hash of the config's uniqueId; the
 * Activity path also sets the class as a tag. hide uses that id or tag to make the view GONE and
 * detach it. Adding a view whose id is already present only makes the existing one visible again.
 */
package com.prisalin.hybrid.watermark;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.prisalin.chqapp.R;

public class VisibleWaterMark {
    /**
     * Returns without doing anything if the config is null, the mark is empty or null, or showMark
     * is false. Otherwise the view work is posted to the UI thread.
     */
    public static void show(final Activity activity, WaterMarkConfig waterMarkConfig) {
        if (waterMarkConfig == null) {
            return;
        }
        if (TextUtils.isEmpty(waterMarkConfig.getMark())) {
            return;
        }
        if (!waterMarkConfig.isShowMark()) {
            return;
        }
        activity.runOnUiThread(() -> {
            ViewGroup rootView = activity.findViewById(android.R.id.content);
            addMarkView(activity, rootView, waterMarkConfig);
        });

    }

    private static void addMarkView(Context context, ViewGroup root, WaterMarkConfig waterMarkConfig) {
        String text = waterMarkConfig.getMark();

        //根据uniqueId查找已添加的水印控件
        int id = waterMarkConfig.getUniqueId() != null
                ? waterMarkConfig.getUniqueId().hashCode() : R.id.hybrid_water_mark_fl;
        View layout = root.findViewById(id);
        if (layout != null) {
            layout.setVisibility(View.VISIBLE);
            return;
        }
        WatermarkDrawable watermarkDrawable = new WatermarkDrawable();
        watermarkDrawable.setText(text);
        // A non-empty markColor string takes precedence and goes through Color.parseColor, which
        // throws IllegalArgumentException on a string it cannot parse.
        watermarkDrawable.setTextColor(TextUtils.isEmpty(waterMarkConfig.getMarkColor())
                ? waterMarkConfig.getTextColor() : Color.parseColor(waterMarkConfig.getMarkColor()));
        watermarkDrawable.setTextSize(waterMarkConfig.getMarkTextSize());
        watermarkDrawable.setRotation(waterMarkConfig.getRotation());
        // scaledDensity is the factor the drawable uses to turn the sp size into pixels.
        watermarkDrawable.setScale(context.getResources().getDisplayMetrics().scaledDensity);
        watermarkDrawable.setType(waterMarkConfig.getType());

        FrameLayout fl = new FrameLayout(context);
        fl.setId(id);
        // With a hashed id, hide(Activity) cannot find the view by the fixed id, so this tag is
        // how it locates it.
        fl.setTag(VisibleWaterMark.class);
        // -1 is MATCH_PARENT in both directions, so the drawable's bounds cover the whole parent.
        fl.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        fl.setBackground(watermarkDrawable);

        root.addView(fl);
    }

    /**
     * This variant always uses the fixed id and sets no tag or type, so the drawable keeps its
     * default tile mode.
     */
    private static void addMarkView(Context context, ViewGroup root, WatermarkText watermarkText) {
        String text = watermarkText.getText();
        int id = R.id.hybrid_water_mark_fl;
        View layout = root.findViewById(id);
        if (layout != null) {
            layout.setVisibility(View.VISIBLE);
            return;
        }
        WatermarkDrawable watermarkDrawable = new WatermarkDrawable();
        watermarkDrawable.setText(text);
        watermarkDrawable.setTextColor(watermarkText.getTextColor());
        watermarkDrawable.setTextSize(watermarkText.getTextSize());
        watermarkDrawable.setRotation(watermarkText.getPosition().getRotation());
        watermarkDrawable.setScale(context.getResources().getDisplayMetrics().scaledDensity);

        FrameLayout fl = new FrameLayout(context);
        fl.setId(id);
        fl.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        fl.setBackground(watermarkDrawable);

        root.addView(fl);
    }

    /**
     * Hides and detaches the fixed-id view, or else a view added by show(Activity, ...), found
     * anywhere in the activity. If none exists, nothing
     * happens.
     */
    public static void hide(final Activity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    View fl = activity.findViewById(R.id.hybrid_water_mark_fl);
                    if (fl == null) {
                        View content = activity.findViewById(android.R.id.content);
                        // findViewWithTag returns the first match, so when several tagged
                        // watermarks exist, each call removes one.
                        fl = content != null ? content.findViewWithTag(VisibleWaterMark.class) : null;
                    }
                    if (fl != null) {
                        fl.setVisibility(View.GONE);
                        //清除水印控件
                        ViewParent parent = fl.getParent();
                        if (parent != null && parent instanceof ViewGroup) {
                            ViewGroup parentGroup = (ViewGroup) parent;
                            parentGroup.removeView(fl);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Unlike the Activity overload, this adds the view on the calling thread, so it must be called
     * on the UI thread. Exceptions are printed and swallowed.
     */
    public static void show(Context context, ViewGroup frameLayout, WatermarkText watermarkText) {
        if (watermarkText == null) {
            return;
        }
        if (TextUtils.isEmpty(watermarkText.getText())) {
            return;
        }
        try {
            addMarkView(context, frameLayout, watermarkText);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks only for the fixed id inside the given group, so views created with a hashed uniqueId
     * are not removed here.
     */
    public static void hide(final Activity activity, ViewGroup frameLayout) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    View fl = frameLayout.findViewById(R.id.hybrid_water_mark_fl);
                    if (fl != null) {
                        fl.setVisibility(View.GONE);
                        //清除水印控件
                        ViewParent parent = fl.getParent();
                        if (parent != null && parent instanceof ViewGroup) {
                            ViewGroup parentGroup = (ViewGroup) parent;
                            parentGroup.removeView(fl);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
