package com.prisalin.hybrid.watermark;

/**
 * Result callback. InvisibleMarkTask calls onSuccess or onFailure on the main thread.
 */
public interface BuildFinishListener<T> {

    void onSuccess(T object);

    void onFailure(String errorMsg);
}
