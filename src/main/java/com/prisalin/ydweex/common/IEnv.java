/*
 * Lets the host report its current environment name as a string.
 */
package com.prisalin.ydweex.common;

/**
 * 宿主提供的当前环境（如 UAT、PRO）
 */
public interface IEnv {
    String getCurrentEnv();
}
