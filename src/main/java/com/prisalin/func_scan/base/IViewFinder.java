package com.prisalin.func_scan.base;

import android.graphics.Rect;

/**
 * Lets scanning code ask a view finder for its framing rectangle.
 */
public interface IViewFinder {

    public Rect getFramingRect();
}
