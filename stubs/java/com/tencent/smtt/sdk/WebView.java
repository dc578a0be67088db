// Stand-in for the X5 SDK on Android's WebView: written from this app's call sites, backed by android.webkit.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewExtension;
import com.tencent.smtt.export.external.extension.proxy.ProxyWebChromeClientExtension;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.MediaAccessPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * A web view backed by a platform {@link android.webkit.WebView}, which it holds as its only
 * child (filling it). It wraps instead of extending the platform class because {@link #getSettings()}
 * returns this package's {@link WebSettings}.
 *
 * <p>The platform view always has a bridging {@link android.webkit.WebViewClient} and
 * {@link android.webkit.WebChromeClient} installed; they forward every platform callback to the
 * {@link WebViewClient} / {@link WebChromeClient} set here (or to default instances), passing this
 * view and adapted request/result objects.
 */
public class WebView extends FrameLayout {

    /** Bits of the media mask handed to {@link ProxyWebChromeClientExtension}. */
    private static final long MEDIA_AUDIO = 2L;
    private static final long MEDIA_VIDEO = 4L;

    private PlatformWebView mWebView;
    private WebSettings mSettings;
    private WebViewClient mClient = new WebViewClient();
    private WebChromeClient mChromeClient = new WebChromeClient();
    private ProxyWebChromeClientExtension mChromeExtension;

    public WebView(Context context) {
        super(context);
        init(context);
    }

    public WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        PlatformWebView webView = new PlatformWebView(context);
        webView.setWebViewClient(new ClientBridge());
        webView.setWebChromeClient(new ChromeBridge());
        mSettings = new WebSettings(webView.getSettings());
        addView(webView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mWebView = webView;
    }

    /** The platform web view doing the work (for this package's helpers). */
    android.webkit.WebView getPlatformWebView() {
        return mWebView;
    }

    public static void setWebContentsDebuggingEnabled(boolean enabled) {
        android.webkit.WebView.setWebContentsDebuggingEnabled(enabled);
    }

    // ---- clients ------------------------------------------------------------------------------

    /** Sets the page-load callbacks; null restores the defaults. */
    public void setWebViewClient(WebViewClient client) {
        mClient = client != null ? client : new WebViewClient();
    }

    /** Sets the browser-chrome callbacks; null restores the defaults. */
    public void setWebChromeClient(WebChromeClient client) {
        mChromeClient = client != null ? client : new WebChromeClient();
    }

    public void setWebChromeClientExtension(ProxyWebChromeClientExtension extension) {
        mChromeExtension = extension;
    }

    public void setDownloadListener(DownloadListener listener) {
        mWebView.setDownloadListener(listener);
    }

    // ---- loading and script -------------------------------------------------------------------

    public WebSettings getSettings() {
        return mSettings;
    }

    public void loadUrl(String url) {
        mWebView.loadUrl(url);
    }

    public void reload() {
        mWebView.reload();
    }

    public void destroy() {
        mWebView.destroy();
    }

    public void stopLoading() {
        mWebView.stopLoading();
    }

    public boolean canGoBack() {
        return mWebView.canGoBack();
    }

    public void goBack() {
        mWebView.goBack();
    }

    public void clearHistory() {
        mWebView.clearHistory();
    }

    public void clearCache(boolean includeDiskFiles) {
        mWebView.clearCache(includeDiskFiles);
    }

    public void addJavascriptInterface(Object object, String name) {
        mWebView.addJavascriptInterface(object, name);
    }

    /** Runs {@code script} in the page; {@code resultCallback} (may be null) gets the JSON result. */
    public void evaluateJavascript(String script, ValueCallback<String> resultCallback) {
        mWebView.evaluateJavascript(script, resultCallback);
    }

    // ---- content and hit testing --------------------------------------------------------------

    public HitTestResult getHitTestResult() {
        return new HitTestResult(mWebView.getHitTestResult());
    }

    /** Content height in CSS pixels. */
    public int getContentHeight() {
        return mWebView.getContentHeight();
    }

    /** Content width in CSS pixels (horizontal scroll range over the current scale). */
    @SuppressWarnings("deprecation")
    public int getContentWidth() {
        // The platform view has no content-width getter, so the width is estimated from the scroll
        // range. For example, a range of 2160 at scale 2.7 gives 800; a scale of 0 or less returns
        // the raw range.
        float scale = mWebView.getScale();
        int range = mWebView.horizontalScrollRange();
        return scale > 0f ? Math.round(range / scale) : range;
    }

    /** Horizontal scroll range of the page in view pixels. */
    @Override
    public int computeHorizontalScrollRange() {
        return mWebView == null ? super.computeHorizontalScrollRange() : mWebView.horizontalScrollRange();
    }

    /** Vertical scroll range of the page in view pixels. */
    @Override
    public int computeVerticalScrollRange() {
        return mWebView == null ? super.computeVerticalScrollRange() : mWebView.verticalScrollRange();
    }

    public IX5WebViewExtension getX5WebViewExtension() {
        return new IX5WebViewExtension() {
            @Override
            public void snapshotWholePage(Canvas canvas, boolean flag1, boolean flag2) {
                // The caller's canvas is in CSS pixels; return to view pixels and let the
                // platform view draw what it has rendered of the document.
                int saved = canvas.save();
                // Both boolean arguments are ignored, and only what the platform view has already
                // rendered is drawn, whereas X5 renders the whole page. For example, contentWidth
                // 400 and hRange 1000 give an x scale of 0.4.
                int contentWidth = getContentWidth();
                int contentHeight = mWebView.getContentHeight();
                int hRange = mWebView.horizontalScrollRange();
                int vRange = mWebView.verticalScrollRange();
                if (contentWidth > 0 && contentHeight > 0 && hRange > 0 && vRange > 0) {
                    canvas.scale(contentWidth / (float) hRange, contentHeight / (float) vRange);
                }
                mWebView.draw(canvas);
                canvas.restoreToCount(saved);
            }
        };
    }

    // ---- view plumbing: touch listeners and layers belong to the platform view -----------------

    @Override
    public void setOnLongClickListener(final OnLongClickListener listener) {
        if (mWebView == null) {
            super.setOnLongClickListener(listener);
            return;
        }
        mWebView.setOnLongClickListener(listener == null ? null : new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return listener.onLongClick(WebView.this);
            }
        });
    }

    @Override
    public void setLayerType(int layerType, Paint paint) {
        if (mWebView == null) {
            super.setLayerType(layerType, paint);
        } else {
            mWebView.setLayerType(layerType, paint);
        }
    }

    /** Result of a hit test on the page (adapted from the platform's). */
    public static class HitTestResult {

        public static final int IMAGE_TYPE = android.webkit.WebView.HitTestResult.IMAGE_TYPE;
        public static final int SRC_IMAGE_ANCHOR_TYPE = android.webkit.WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE;

        private final android.webkit.WebView.HitTestResult mResult;

        HitTestResult(android.webkit.WebView.HitTestResult result) {
            mResult = result;
        }

        public int getType() {
            return mResult.getType();
        }

        public String getExtra() {
            return mResult.getExtra();
        }
    }

    // ---- the platform view and the bridges --------------------------------------------------------

    private static final class PlatformWebView extends android.webkit.WebView {

        PlatformWebView(Context context) {
            super(context);
        }

        int horizontalScrollRange() {
            return computeHorizontalScrollRange();
        }

        int verticalScrollRange() {
            return computeVerticalScrollRange();
        }
    }

    private static final class RequestAdapter implements WebResourceRequest {
        private final android.webkit.WebResourceRequest mRequest;

        RequestAdapter(android.webkit.WebResourceRequest request) {
            mRequest = request;
        }

        @Override
        public Uri getUrl() {
            return mRequest.getUrl();
        }

        @Override
        public boolean isForMainFrame() {
            return mRequest.isForMainFrame();
        }
    }

    private static WebResourceResponse toX5Response(android.webkit.WebResourceResponse response) {
        if (response == null) {
            return null;
        }
        if (response instanceof WebResourceResponse) {
            return (WebResourceResponse) response;
        }
        WebResourceResponse copy = new WebResourceResponse(response.getMimeType(), response.getEncoding(), response.getData());
        String reason = response.getReasonPhrase();
        if (reason != null && !reason.trim().isEmpty()) {
            try {
                copy.setStatusCodeAndReasonPhrase(response.getStatusCode(), reason);
            } catch (IllegalArgumentException ignored) {
                // status code outside what the platform accepts: keep the default
            }
        }
        copy.setResponseHeaders(response.getResponseHeaders());
        return copy;
    }

    /** Forwards the platform page-load callbacks to {@link #mClient}. */
    private final class ClientBridge extends android.webkit.WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(android.webkit.WebView view, android.webkit.WebResourceRequest request) {
            return mClient.shouldOverrideUrlLoading(WebView.this, new RequestAdapter(request));
        }

        @Override
        @SuppressWarnings("deprecation")
        public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
            return mClient.shouldOverrideUrlLoading(WebView.this, url);
        }

        @Override
        public void onPageStarted(android.webkit.WebView view, String url, Bitmap favicon) {
            mClient.onPageStarted(WebView.this, url, favicon);
        }

        @Override
        public void onPageFinished(android.webkit.WebView view, String url) {
            mClient.onPageFinished(WebView.this, url);
        }

        @Override
        public void doUpdateVisitedHistory(android.webkit.WebView view, String url, boolean isReload) {
            mClient.doUpdateVisitedHistory(WebView.this, url, isReload);
        }

        @Override
        public android.webkit.WebResourceResponse shouldInterceptRequest(android.webkit.WebView view,
                                                                         android.webkit.WebResourceRequest request) {
            return mClient.shouldInterceptRequest(WebView.this, new RequestAdapter(request));
        }

        @Override
        public void onReceivedError(android.webkit.WebView view, final android.webkit.WebResourceRequest request,
                                    final android.webkit.WebResourceError error) {
            // Only the error code and the description reach the client's WebResourceError.
            mClient.onReceivedError(WebView.this, new RequestAdapter(request), new WebResourceError() {
                @Override
                public int getErrorCode() {
                    return error.getErrorCode();
                }

                @Override
                public CharSequence getDescription() {
                    return error.getDescription();
                }
            });
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onReceivedError(android.webkit.WebView view, int errorCode, String description, String failingUrl) {
            mClient.onReceivedError(WebView.this, errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedHttpError(android.webkit.WebView view, android.webkit.WebResourceRequest request,
                                        android.webkit.WebResourceResponse errorResponse) {
            mClient.onReceivedHttpError(WebView.this, new RequestAdapter(request), toX5Response(errorResponse));
        }

        @Override
        public void onReceivedSslError(android.webkit.WebView view, final android.webkit.SslErrorHandler handler,
                                       android.net.http.SslError error) {
            // The handler passed on only supports cancel, so the client cannot proceed past the
            // error, and the SslError it gets is empty. X5's handler also offers proceed, and its
            // SslError carries the error details.
            mClient.onReceivedSslError(WebView.this, new SslErrorHandler() {
                @Override
                public void cancel() {
                    handler.cancel();
                }
            }, new SslError() {
            });
        }
    }

    /** Forwards the platform chrome callbacks to {@link #mChromeClient} (and the extension). */
    private final class ChromeBridge extends android.webkit.WebChromeClient {

        @Override
        public void onProgressChanged(android.webkit.WebView view, int newProgress) {
            mChromeClient.onProgressChanged(WebView.this, newProgress);
        }

        @Override
        public void onReceivedTitle(android.webkit.WebView view, String title) {
            mChromeClient.onReceivedTitle(WebView.this, title);
        }

        @Override
        public boolean onShowFileChooser(android.webkit.WebView webView,
                                         final android.webkit.ValueCallback<Uri[]> filePathCallback,
                                         final android.webkit.WebChromeClient.FileChooserParams params) {
            WebChromeClient.FileChooserParams x5Params = new WebChromeClient.FileChooserParams() {
                @Override
                public int getMode() {
                    return params.getMode();
                }

                @Override
                public String[] getAcceptTypes() {
                    return params.getAcceptTypes();
                }

                @Override
                public boolean isCaptureEnabled() {
                    return params.isCaptureEnabled();
                }
            };
            boolean handled = mChromeClient.onShowFileChooser(WebView.this, new ValueCallback<Uri[]>() {
                @Override
                public void onReceiveValue(Uri[] value) {
                    filePathCallback.onReceiveValue(value);
                }
            }, x5Params);
            if (handled) {
                return true;
            }
            // Not handled: offer the single-file chooser, which answers null by default.
            StringBuilder accept = new StringBuilder();
            String[] types = params.getAcceptTypes();
            if (types != null) {
                for (String type : types) {
                    if (type == null || type.isEmpty()) {
                        continue;
                    }
                    if (accept.length() > 0) {
                        accept.append(',');
                    }
                    accept.append(type);
                }
            }
            mChromeClient.openFileChooser(new ValueCallback<Uri>() {
                @Override
                public void onReceiveValue(Uri value) {
                    filePathCallback.onReceiveValue(value == null ? null : new Uri[]{value});
                }
            }, accept.toString(), params.isCaptureEnabled() ? "*" : "");
            return true;
        }

        @Override
        public void onShowCustomView(View view, final android.webkit.WebChromeClient.CustomViewCallback callback) {
            mChromeClient.onShowCustomView(view, new IX5WebChromeClient.CustomViewCallback() {
                @Override
                public void onCustomViewHidden() {
                    callback.onCustomViewHidden();
                }
            });
        }

        @Override
        public void onHideCustomView() {
            mChromeClient.onHideCustomView();
        }

        @Override
        public View getVideoLoadingProgressView() {
            return mChromeClient.getVideoLoadingProgressView();
        }

        @Override
        public boolean onJsConfirm(android.webkit.WebView view, String url, String message, android.webkit.JsResult result) {
            // Only cancel reaches the platform result, so a client that returns true cannot
            // confirm the dialog as it could with X5's JsResult.
            return mChromeClient.onJsConfirm(WebView.this, url, message, new JsResult() {
                @Override
                public void cancel() {
                    result.cancel();
                }
            });
        }

        @Override
        public boolean onJsPrompt(android.webkit.WebView view, String url, String message, String defaultValue,
                                  android.webkit.JsPromptResult result) {
            // Only cancel is forwarded, so a prompt handled by the client cannot send back an
            // answer string as X5's JsPromptResult allows.
            return mChromeClient.onJsPrompt(WebView.this, url, message, defaultValue, new JsPromptResult() {
                @Override
                public void cancel() {
                    result.cancel();
                }
            });
        }

        @Override
        public void onPermissionRequest(final android.webkit.PermissionRequest request) {
            final String[] requested = request.getResources();
            long mask = 0L;
            for (String resource : requested) {
                mask |= maskOf(resource);
            }
            ProxyWebChromeClientExtension extension = mChromeExtension;
            if (extension != null && mask != 0L) {
                boolean taken = extension.onPermissionRequest(String.valueOf(request.getOrigin()), mask,
                        new MediaAccessPermissionsCallback() {
                            @Override
                            public void invoke(String origin, long resources, boolean allow) {
                                List<String> granted = new ArrayList<>();
                                if (allow) {
                                    for (String resource : requested) {
                                        long bit = maskOf(resource);
                                        if (bit != 0L && (resources & bit) != 0L) {
                                            granted.add(resource);
                                        }
                                    }
                                }
                                if (granted.isEmpty()) {
                                    request.deny();
                                } else {
                                    request.grant(granted.toArray(new String[0]));
                                }
                            }
                        });
                if (taken) {
                    return;
                }
            }
            mChromeClient.onPermissionRequest(new PermissionRequest() {
                @Override
                public String[] getResources() {
                    return request.getResources();
                }

                @Override
                public void grant(String[] resources) {
                    request.grant(resources);
                }

                @Override
                public void deny() {
                    request.deny();
                }
            });
        }
    }

    private static long maskOf(String resource) {
        if (android.webkit.PermissionRequest.RESOURCE_AUDIO_CAPTURE.equals(resource)) {
            return MEDIA_AUDIO;
        }
        if (android.webkit.PermissionRequest.RESOURCE_VIDEO_CAPTURE.equals(resource)) {
            return MEDIA_VIDEO;
        }
        return 0L;
    }
}
