/*
 * Callbacks from RangeSeekBar: range changes from setProgress (isFromUser false) or from drags
 * (true), and drag start and stop for each thumb.
 */
package com.prisalin.potentialmap.widget.seekbar;

/**
 * 区间滑块的回调：left/right 为两个滑块当前的进度
 */
public interface OnRangeChangedListener {
    void onRangeChanged(RangeSeekBar view, float left, float right, boolean isFromUser);

    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}
