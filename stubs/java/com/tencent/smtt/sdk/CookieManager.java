// Stand-in for the X5 SDK on Android's WebView: written from this app's call sites, backed by android.webkit.
package com.tencent.smtt.sdk;

/** Cookie store of the web views, delegating to {@link android.webkit.CookieManager}. */
public final class CookieManager {

    private static final CookieManager INSTANCE = new CookieManager();

    private CookieManager() {
    }

    public static CookieManager getInstance() {
        return INSTANCE;
    }

    private static android.webkit.CookieManager platform() {
        return android.webkit.CookieManager.getInstance();
    }

    public void setAcceptCookie(boolean accept) {
        platform().setAcceptCookie(accept);
    }

    public void setAcceptThirdPartyCookies(WebView webView, boolean accept) {
        platform().setAcceptThirdPartyCookies(webView.getPlatformWebView(), accept);
    }

    public void setCookie(String url, String value) {
        platform().setCookie(url, value);
    }

    /** The cookies the store holds for url, as a Cookie header value (null when none). */
    public String getCookie(String url) {
        return platform().getCookie(url);
    }

    /** Removes every cookie before returning (callers set new cookies right after). */
    @SuppressWarnings("deprecation")
    public void removeAllCookie() {
        platform().removeAllCookie();
    }

    /** Removes every cookie asynchronously; the callback (may be null) gets whether any was removed. */
    public void removeAllCookies(ValueCallback<Boolean> callback) {
        platform().removeAllCookies(callback);
    }

    public void flush() {
        platform().flush();
    }
}
