/*
 * Checked exception that carries only a message text, with no wrapped cause.
 */
package com.prisalin.zcache.file;

/**
 * Weex 地址获取 / 缓存处理异常
 */
public class YdWeexException extends Exception {
    public YdWeexException(String message) {
        super(message);
    }
}
