// Stand-in for the X5 SDK on Android's WebView: written from this app's call sites, backed by android.webkit.
package com.tencent.smtt.export.external.interfaces;

import java.io.InputStream;

/**
 * A resource response. It is a platform {@link android.webkit.WebResourceResponse}, so a response
 * returned from shouldInterceptRequest goes to the platform WebView as it is.
 */
public class WebResourceResponse extends android.webkit.WebResourceResponse {

    public WebResourceResponse(String mimeType, String encoding, InputStream data) {
        super(mimeType, encoding, data);
    }
}
