/*
 * Reports whether a downloaded module zip extracted successfully or failed.
 */
package com.prisalin.zcache.callback;

public interface UnzipListener {
    public abstract void onUnzipSucess();

    public abstract void onUnzipFailure();
}
