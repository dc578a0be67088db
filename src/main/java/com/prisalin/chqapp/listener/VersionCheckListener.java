/*
 * Single-method callback that is handed an APK URL as a string.
 */
package com.prisalin.chqapp.listener;

public interface VersionCheckListener {

    public void check(String apkUrl);

}
