// Stand-in for the X5 SDK on Android's WebView: written from this app's call sites, backed by android.webkit.
package com.tencent.smtt.sdk;

/** MIME type lookups, delegating to {@link android.webkit.MimeTypeMap}. */
public final class MimeTypeMap {

    private static final MimeTypeMap SINGLETON = new MimeTypeMap();

    private MimeTypeMap() {
    }

    public static MimeTypeMap getSingleton() {
        return SINGLETON;
    }

    public static String getFileExtensionFromUrl(String url) {
        return android.webkit.MimeTypeMap.getFileExtensionFromUrl(url);
    }

    public String getMimeTypeFromExtension(String extension) {
        return android.webkit.MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }
}
