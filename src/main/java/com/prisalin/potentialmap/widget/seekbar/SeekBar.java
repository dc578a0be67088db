/*
 * Holds one thumb's float progress; the package-private constructor and setter let only this
 * package create or move it.
 */
package com.prisalin.potentialmap.widget.seekbar;

/**
 * RangeSeekBar 中的一个滑块，保存它的进度
 */
public class SeekBar {
    private float progress;

    SeekBar(float progress) {
        this.progress = progress;
    }

    public float getProgress() {
        return progress;
    }

    void setProgress(float progress) {
        this.progress = progress;
    }
}
