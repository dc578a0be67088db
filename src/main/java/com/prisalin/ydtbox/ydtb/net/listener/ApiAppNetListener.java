/*
 * Callback pair a request reports to: the payload on success, a message on failure.
 */
package com.prisalin.ydtbox.ydtb.net.listener;

public abstract interface ApiAppNetListener<T> {

    /**
     * 成功后执行
     */
    public void Success(T t);

    /**
     * 失败后执行
     *
     * @param message,失败msg提示
     */
    public void onfail(String message);

}
