/*
 * Callback for a download: start, integer progress, finish, or failure with its cause.
 */
package com.prisalin.chqapp.listener;

public interface UpdateListener {

    public void start();
    public void progress(int progress);
    public void downFinish();
    public void downFail(Throwable throwable);

}
