// Stand-in for the X5 SDK on Android's WebView: written from this app's call sites, backed by android.webkit.
package com.tencent.smtt.export.external.interfaces;

/**
 * A page's request for protected resources (adapted from {@link android.webkit.PermissionRequest};
 * resource names are the platform's RESOURCE_* strings).
 */
public interface PermissionRequest {

    String[] getResources();

    void grant(String[] resources);

    void deny();
}
