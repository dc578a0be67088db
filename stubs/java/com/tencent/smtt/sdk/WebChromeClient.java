// Stand-in for the X5 SDK on Android's WebView: written from this app's call sites, backed by android.webkit.
package com.tencent.smtt.sdk;

import android.net.Uri;
import android.view.View;

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;

/**
 * Browser-chrome callbacks of a {@link WebView}. The web view forwards the platform
 * {@link android.webkit.WebChromeClient} callbacks here; the defaults follow the platform's.
 */
public class WebChromeClient {

    /** Parameters of a file chooser request (adapted from the platform's). */
    public abstract static class FileChooserParams {

        public static final int MODE_OPEN_MULTIPLE =
                android.webkit.WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE;

        public abstract int getMode();

        public abstract String[] getAcceptTypes();

        public abstract boolean isCaptureEnabled();
    }

    public void onProgressChanged(WebView view, int newProgress) {
    }

    public void onReceivedTitle(WebView view, String title) {
    }

    /**
     * Default: false. When this returns false the web view offers the request to
     * {@link #openFileChooser(ValueCallback, String, String)} with a single-file callback.
     */
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        return false;
    }

    /** Single-file chooser. Default: answers null (nothing chosen). */
    public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
        uploadFile.onReceiveValue(null);
    }

    public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
    }

    public void onHideCustomView() {
    }

    public View getVideoLoadingProgressView() {
        return null;
    }

    /** Return true to handle the dialog (and answer the result) yourself; default false. */
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        return false;
    }

    /** Return true to handle the prompt (and answer the result) yourself; default false. */
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        return false;
    }

    /** Default: denies the request. */
    public void onPermissionRequest(PermissionRequest request) {
        request.deny();
    }
}
