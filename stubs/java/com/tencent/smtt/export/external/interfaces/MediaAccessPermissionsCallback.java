// Stand-in for the X5 SDK on Android's WebView: written from this app's call sites, backed by android.webkit.
package com.tencent.smtt.export.external.interfaces;

/**
 * Answer to a media access request passed to the chrome client extension.
 * {@code resources} is a bit mask: 2 = microphone, 4 = camera (6 = both).
 */
public interface MediaAccessPermissionsCallback {

    void invoke(String origin, long resources, boolean allow);
}
