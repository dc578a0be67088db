package com.prisalin.chqapp.watermark;

/**
 * Result callback. InvisibleMarkTask calls onSuccess on the main thread.
 */
public interface BuildFinishListener<T> {

    void onSuccess(T object);

    void onFailure(String errorMsg);
}
