/*
 * Applies a single tint colour or a state-based ColorStateList to a drawable through
 * DrawableCompat and returns the wrapped drawable that carries the tint.
 */
package com.prisalin.ydweex.utils;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

public class DrawableTintUtil {

    public static Drawable tintDrawable(Drawable drawable, int color) {
        // Callers must use the returned drawable: wrap may return a different object, and the tint
        // is set on that one.
        Drawable tintedDrawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(tintedDrawable, color);
        return tintedDrawable;
    }

    public static Drawable tintListDrawable(Drawable drawable, ColorStateList colors) {
        Drawable tintedDrawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTintList(tintedDrawable, colors);
        return tintedDrawable;
    }

}
