/*
 * Reports a failed module zip download, including an MD5 mismatch.
 */
package com.prisalin.zcache.callback;

public interface DownloadZipListener {
    public abstract void onFailure();
}
