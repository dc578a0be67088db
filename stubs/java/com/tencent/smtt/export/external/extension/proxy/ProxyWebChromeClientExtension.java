// Stand-in for the X5 SDK on Android's WebView: written from this app's call sites, backed by android.webkit.
package com.tencent.smtt.export.external.extension.proxy;

import com.tencent.smtt.export.external.interfaces.MediaAccessPermissionsCallback;

/**
 * Extra chrome callbacks, installed with WebView.setWebChromeClientExtension. The web view consults
 * it first when the page asks for the microphone or camera.
 */
public class ProxyWebChromeClientExtension {

    /**
     * Called when the page at {@code origin} asks for media; {@code resources} is a bit mask
     * (2 = microphone, 4 = camera). Return true to answer later through {@code callback}; false lets
     * the web chrome client's onPermissionRequest handle the request.
     */
    public boolean onPermissionRequest(String origin, long resources, MediaAccessPermissionsCallback callback) {
        return false;
    }
}
