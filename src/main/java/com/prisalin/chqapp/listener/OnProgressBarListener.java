/*
 * Callback that reports progress as the current count now out of total.
 */
package com.prisalin.chqapp.listener;

public interface OnProgressBarListener {

    /**
     * 进度变化
     */
    public void onProgressChange(int total, int now);

}
