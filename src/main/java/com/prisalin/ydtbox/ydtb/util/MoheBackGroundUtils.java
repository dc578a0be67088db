/*
 * Wraps a color resource id in a new ColorDrawable, resolving the color through the context's
 * resources; an unknown id makes getColor throw.
 */
package com.prisalin.ydtbox.ydtb.util;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;

public class MoheBackGroundUtils {
    public static ColorDrawable setBackgroupForColor(Context context, int color) {
        ColorDrawable whiteColor = new ColorDrawable(context.getResources().getColor(color));
        return whiteColor;
    }
}
