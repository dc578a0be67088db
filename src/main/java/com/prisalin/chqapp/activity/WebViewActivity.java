/*
 * Hosts an X5 web page inside a routed screen and bridges it to native features. onCreate reads
 * the route extras, tunes the user agent and orientation, installs URL-routing and chooser
 * clients, seeds cookies from the current user and loads the start URL. Pages call native code
 * through the $App bridge. Its callAndroid dispatcher opens other routed screens or web pages
 * built from user data, while share, imgExport and close act on this screen. Photo picks and
 * barcode scans come back through onActivityResult, which answers the pending upload callback or
 * calls the page's scanResult function. The fullscreen video fields are shared by showCustomView,
 * hideCustomView and onBackPressed.
 */
package com.prisalin.chqapp.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;

import androidx.core.content.FileProvider;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.bonree.sdk.agent.engine.external.ActivityInfo;
import com.bonree.sdk.agent.engine.external.X5WebViewInstrumentation;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.socks.library.KLog;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.prisalin.chqapp.config.ConfigReader;
import com.prisalin.chqapp.utils.EncryptUtil;
import com.prisalin.chqapp.utils.GlideEngine;
import com.prisalin.chqapp.utils.PermissionUtil;
import com.prisalin.chqapp.utils.SPController;
import com.prisalin.chqapp.utils.StatusBarUtil;
import com.prisalin.chqapp.utils.StringUtils;
import com.prisalin.chqapp.utils.UIUtils;
import com.prisalin.chqapp.wxapi.WXShareUtil;
import com.prisalin.hybrid.WebActivity;
import com.prisalin.sms_sdk.msg.RhAiCallManager;
import com.prisalin.ydx5webview.jsbridge.YdWebView;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/chqapp/WebViewActivity")
public class WebViewActivity extends WebActivity {

    /**
     * Pending multi-file callback from onShowFileChooser. onActivityResult answers it with the
     * picked URIs, or releaseUploadCallback answers it with null, and either one then clears it so
     * it is answered once.
     */
    ValueCallback<Uri[]> mUploadCallbackAboveL;

    /**
     * Pending single-file callback from the openFileChooser overloads. It is only used when
     * mUploadCallbackAboveL is null, and it receives just the first picked URI.
     */
    ValueCallback<Uri> mUploadMessage;

    /**
     * Self reference that the inner listeners use as Context and launcher. It is set at the start
     * of onCreate and is null before then.
     */
    WebViewActivity activity;

    /**
     * Web view taken from the inherited getYdx5Web(). It is null until onCreate runs, which is why
     * onBackPressed and onResume check it.
     */
    private YdWebView webview;

    /**
     * Bound to the main looper so bridge calls can post view and permission work to the UI thread.
     * onBackPressed drops any posts still queued.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Permissions requested before opening the photo picker in openFileChooserView.
     */
    private static final String[] picPermissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * Requested before a tel: link is dialed with ACTION_CALL, which places the call directly
     * instead of opening the dialer.
     */
    private static final String[] needPermissions = new String[]{
            Manifest.permission.CALL_PHONE,};

    /**
     * Filled from the int extra "menuId" and sent to the page as the menuId cookie. It stays 0
     * when the extra is absent.
     */
    @Autowired
    int menuId;

    /**
     * Screen title from the "title" extra. It is also sent as the menuName cookie and is null when
     * the extra is missing.
     */
    @Autowired
    String title;

    /**
     * Text handed over by the page through imgExport, or by the "params" extra. While it is
     * non-empty, every finished page load copies it into localStorage under the key imgExport.
     */
    @Autowired
    String params;

    /**
     * Status bar colour string passed to Color.parseColor. A null value falls back to white in
     * onCreate.
     */
    @Autowired
    String color;

    /**
     * Orientation switch: 0, also the value when the extra is missing, locks portrait. Any other
     * value leaves rotation to the system.
     */
    @Autowired
    int showType;

    /**
     * Start URL from the "url" extra, loaded at the end of onCreate.
     */
    @Autowired
    String url;


    /**
     * The eleven permissions requested by the autoCall bridge action. Its denial handler can still
     * start the call when location and audio permissions are held.
     */
    private static final String[] mPermission = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.CHANGE_NETWORK_STATE,
            Manifest.permission.VIBRATE,
            Manifest.permission.RECORD_AUDIO,};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Trace markers bracket the whole setup; endTraceActivity is the last statement of
        // onCreate.
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        activity = this;
        // Injection must run before the lines below, since setTitle, the status colour, the
        // orientation check and the cookie map all read the autowired fields.
        ARouter.getInstance().inject(this);
        setTitle(title);
        // Example: color "#F3D133" tints the status bar yellow, and a missing extra gives
        // "#FFFFFF".
        StatusBarUtil.setStatusColor(this, Color.parseColor(color == null ? "#FFFFFF" : color));
        webview = getYdx5Web();
        String userAgentString = webview.getSettings().getUserAgentString();
        // Appends the marker to the existing agent, so an agent ending in "Safari" then ends in
        // "Safari; dzg", and every request from this view carries it.
        userAgentString = userAgentString.concat("; dzg");
        webview.getSettings().setUserAgentString(userAgentString);
        SensorsDataAPI.sharedInstance().showUpX5WebView(webview, true);
        // Example: a route built without showType gets 0 here and is locked to portrait, while
        // showType 1 keeps free rotation.
        if (showType == 0) {
            setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Pages reach JSInterface as window.$App, e.g. $App.callAndroid('{"type":"scan"}').
        webview.addJavascriptInterface(new JSInterface(), "$App");
        // Client that keeps http and https navigation inside this view, hands other schemes to the
        // system and injects the export params after each load.
        WebViewClient wvc = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // tel: links are never loaded as pages. Returning true below keeps the view where
                // it was, whether or not the call is placed.
                if (url.startsWith("tel:")) {//点击的是拨打电话
                    // The call starts only after CALL_PHONE is granted. An ordinary denial does
                    // nothing, while a permanent one shows the missing permission names and opens
                    // the app settings screen.
                    AndPermission.with(activity)
                            .permission(needPermissions)
                            .onGranted(new Action() {
                                @Override
                                public void onAction(List<String> permissions) {
                                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(url));
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    activity.startActivity(intent);
                                }
                            })
                            .onDenied(new Action() {
                                @Override
                                public void onAction(List<String> permissions) {
                                    if (AndPermission.hasAlwaysDeniedPermission(activity, permissions)) {
                                        UIUtils.showToastSafeLong("请授予以下的权限：\n"+ Permission.transformText(activity, permissions));
                                        AndPermission.permissionSetting(activity).execute();
                                    }
                                }
                            }).start();
                    return true;
                }
                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    try {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }
                // Loading the URL here and returning true keeps every http(s) link in this view
                // rather than an external browser.
                view.loadUrl(url);
                return true;
            }

            // Runs after every page load, including reloads and history moves, so the params are
            // written again each time a page finishes.
            @Override
            public void onPageFinished(WebView view, String url) {
                X5WebViewInstrumentation.webViewPageFinished(view, url);
                super.onPageFinished(view, url);
                if (!StringUtils.isEmpty(params)) {
                    // toJSONString turns the raw text into a quoted, escaped JS string literal, so
                    // params {"a":1} becomes "{\"a\":1}" and localStorage stores the original text
                    // unchanged.
                    String localStorageStr = "window.localStorage.setItem('imgExport'," + JSONObject.toJSONString(params) + ");";
                    //低版本部分手机，写入本地缓存需要拼接成这种情况下面才有用，原因：可能是WebView不支持evaluateJavascript
                    String localStorageOldStr = "javascript:(function(){ var localStorage = window.localStorage; localStorage.setItem('imgExport'," + JSONObject.toJSONString(params) + ") })()";
                    // On KitKat and later the script runs without any navigation. Older platforms
                    // get the javascript: URL form followed by a reload.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        view.evaluateJavascript(localStorageStr, null);
                    } else {
                        view.loadUrl(localStorageOldStr);
                        view.reload();
                    }
                    KLog.i("zjj", "params=" + params);
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError
                    error) {
                X5WebViewInstrumentation.onReceivedSslError(view, handler, error);
                // 证书校验失败时不继续加载
                handler.cancel();
            }

            // Both error overloads, like the HTTP error hook below, call super first and then
            // report the same arguments to the instrumentation.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                X5WebViewInstrumentation.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                X5WebViewInstrumentation.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                X5WebViewInstrumentation.onReceivedHttpError(view, request, errorResponse);
            }
        };
        // When the view is an X5 WebView, the client is installed through the instrumentation
        // helper, which takes that type. Otherwise it is set directly.
        if (!(webview instanceof WebView)) {
            webview.setWebViewClient(wvc);
        } else {
            X5WebViewInstrumentation.setsetWebViewClient((WebView) webview, wvc);
        }
        // Routes file-chooser requests to the photo picker, supplies the fullscreen video hooks
        // and forwards loading progress to the instrumentation.
        webview.setWebChromeClient(new WebChromeClient() {
            // The one-, two- and three-argument openFileChooser forms each store the single-file
            // callback and open the same picker.
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                mUploadMessage = uploadMsg;
                openFileChooserView(false);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                mUploadMessage = uploadMsg;
                openFileChooserView(false);
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                mUploadMessage = uploadMsg;
                openFileChooserView(false);
            }

            // Returning true claims the callback. The web view then waits until onActivityResult
            // or releaseUploadCallback answers it, so every way out of the picker has to reach one
            // of them.
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                mUploadCallbackAboveL = filePathCallback;
                openFileChooserView(true);
                return true;
            }

            // An empty full-size frame stands in as the view shown while a video is loading.
            @Override
            public View getVideoLoadingProgressView() {
                FrameLayout frameLayout = new FrameLayout(activity);
                frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return frameLayout;
            }

            // Fullscreen video requests go to showCustomView and hideCustomView, which track their
            // state in customView.
            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
                showCustomView(view, callback);
            }

            @Override
            public void onHideCustomView() {
                hideCustomView();
            }

            // Confirm and prompt dialogs keep the superclass handling.
            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                return super.onJsConfirm(view, url, message, result);
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue,
                                      JsPromptResult result) {
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }


            // Progress is reported to the instrumentation before the default handling.
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                X5WebViewInstrumentation.setProgressChanged(view, newProgress);
                super.onProgressChanged(view, newProgress);
            }
        });
        // Cookie values come from the stored current user. menuId stays an int and becomes its
        // decimal text when the cookie string is built.
        Map<String, Object> cookieMap = new HashMap<String, Object>();
        cookieMap.put("token", SPController.getInstance().getCurrentUser().getToken());
        cookieMap.put("empCode", SPController.getInstance().getCurrentUser().getEmpCode());
        cookieMap.put("cpCode", SPController.getInstance().getCurrentUser().getCpCode());
        cookieMap.put("lb", SPController.getInstance().getCurrentUser().getLb());
        cookieMap.put("phone", SPController.getInstance().getCurrentUser().getPhone());
        cookieMap.put("menuId", menuId);
        cookieMap.put("menuName", title);
        // Display names are URL-encoded as UTF-8 so non-ASCII text fits in a cookie value. For
        // example, "A B" becomes "A+B", and each Chinese character becomes three %XX bytes.
        try {
            cookieMap.put("realName", URLEncoder.encode(SPController.getInstance().getCurrentUser().getRealName(), "UTF-8"));
            cookieMap.put("networkName", URLEncoder.encode(SPController.getInstance().getCurrentUser().getNetworkName(), "UTF-8"));
            cookieMap.put("shortName", URLEncoder.encode(SPController.getInstance().getCurrentUser().getShortName(), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Cookies have to be in the store before loadH5ByDirectPush makes its first request, so
        // syncing comes first.
        syncCookie(".corp.example", cookieMap);
        // The inherited loader receives the start URL together with the same cookie map.
        loadH5ByDirectPush(url, false, cookieMap);
        KLog.i("zjj", "url=" + url);
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    /**
     * Replaces the web view cookie store with one cookie per map entry under the given domain. The
     * CookieSyncManager.getInstance() calls below rely on createInstance having run first.
     */
    public void syncCookie(String domain, Map<String, Object> cookieMap) {
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Every stored cookie for every domain is removed before the new set is written, so
            // nothing from an earlier session remains.
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
        } else {
            cookieManager.removeAllCookie();
            CookieSyncManager.getInstance().sync();
        }

        // Each entry's toString gives the cookie text "key=value". For example, menuId 12 becomes
        // "menuId=12", and a null user value is written as "token=null".
        for (Map.Entry<String, Object> stringObjectEntry : cookieMap.entrySet()) {
            cookieManager.setCookie(domain, stringObjectEntry.toString());
        }

        // Flushing or syncing again pushes the new cookies to storage before the page load starts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().flush();
        } else {
            CookieSyncManager.getInstance().sync();
        }
    }

    /**
     * Handles request code 2 for barcode scans started by callAndroid, and codes 188 or 909 for
     * picker results. A canceled result of any code releases the pending upload callback, and
     * other result codes are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            if (requestCode == 2) {
                // The scanner reports in the "result" extra. The timeout marker is shown as a
                // toast and then replaced by an empty string.
                Bundle bundle = data.getExtras();
                String scanResult = bundle.getString("result");
                if ("bsappScanTimeOut".equals(scanResult)) {
                    UIUtils.showToastSafeLong("条码识别超时");
                    scanResult = "";
                }
                // The result is passed as a JS string literal, so 1234 gives
                // javascript:scanResult("1234") and a timeout gives scanResult("").
                String url = "javascript:scanResult(" + JSONObject.toJSONString(scanResult) + ")";
                webview.loadUrl(url);
                // The same URL is also handed to the SensorsData JSHookAop.loadUrl, as imgExport
                // does with its loads.
                JSHookAop.loadUrl(webview, url);
            } else if (requestCode == 188 || requestCode == 909) {//拍照和相册
                try {
                    // Converts each picked item into a URI the web view can read. Items with an
                    // empty path are skipped but still logged.
                    List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                    if (selectList != null) {
                        List<Uri> list = new ArrayList<>();
                        Uri uri;
                        for (LocalMedia localMedia : selectList) {
                            String pathUrl = localMedia.getAvailablePath();
                            if (!TextUtils.isEmpty(pathUrl)) {
                                boolean androidQ = PictureMimeType.isContent(pathUrl);
                                if (androidQ) {
                                    uri = Uri.parse(pathUrl);
                                } else {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        File file = new File(pathUrl);
                                        uri = FileProvider.getUriForFile(activity, getPackageName() + ".provider", file);
                                    } else {
                                        uri = Uri.fromFile(new File(pathUrl));
                                    }
                                }
                                list.add(uri);
                            }
                            KLog.i("zjj", "pathUrl=" + pathUrl);
                        }
                        // The multi-file callback takes priority and receives every URI, even an
                        // empty array. The single-file callback gets only the first URI and stays
                        // pending when none was built.
                        if (mUploadCallbackAboveL != null) {
                            mUploadCallbackAboveL.onReceiveValue(list.toArray(new Uri[0]));
                            mUploadCallbackAboveL = null;
                        } else if (mUploadMessage != null && list.size() != 0) {
                            mUploadMessage.onReceiveValue(list.get(0));
                            mUploadMessage = null;
                        }
                    }
                } catch (Exception e) {
                    // Picker errors are only logged, and any pending callback stays unanswered.
                    Log.i("zjj", "e=" + e.getMessage());
                }
            }
        } else if (resultCode == RESULT_CANCELED) {
            // A cancel from the picker, or from the scanner, frees the page's waiting upload
            // control.
            releaseUploadCallback();
        }
    }

    /** 不选文件时也要回调 null，释放 H5 上传控件的等待 */
    private void releaseUploadCallback() {
        // The multi-file callback is checked first. At most one callback is answered per call, and
        // it is cleared so it cannot be answered twice.
        if (mUploadCallbackAboveL != null) {
            mUploadCallbackAboveL.onReceiveValue(null);
            mUploadCallbackAboveL = null;
        } else if (mUploadMessage != null) {
            mUploadMessage.onReceiveValue(null);
            mUploadMessage = null;
        }
    }

    /**
     * Asks for camera and storage permissions, then opens a multi-select image gallery whose
     * result returns to onActivityResult with request code 188.
     */
    final void openFileChooserView(boolean loadLocal) {
        AndPermission.with(activity)
                .permission(picPermissions)
                .onGranted(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // Images only, three columns, no selection limit, camera tile shown, GIFs
                        // excluded.
                        PictureSelector.create(activity)
                                .openGallery(SelectMimeType.ofImage())
                                .setImageEngine(GlideEngine.createGlideEngine())
                                .setImageSpanCount(3)
                                .setMaxSelectNum(Integer.MAX_VALUE)
                                .setSelectionMode(SelectModeConfig.MULTIPLE)
                                .isPreviewImage(true)
                                .isPreviewVideo(false)
                                .isDisplayCamera(true)
                                .isGif(false)
                                .forResult(188);
                    }
                })
                .onDenied(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // The callback is released first so the page's file input does not keep
                        // waiting after a denial.
                        releaseUploadCallback();
                        // Only permissions denied with "don't ask again" lead to the toast and the
                        // settings screen; an ordinary denial ends here.
                        if (AndPermission.hasAlwaysDeniedPermission(activity, permissions)) {
                            UIUtils.showToastSafeLong("请授予以下的权限：\n"+ Permission.transformText(activity, permissions));
                            AndPermission.permissionSetting(activity).execute();
                        }
                    }
                }).start();
    }

    /**
     * Back closes fullscreen video first, then steps back in web history, and only when there is
     * no history does it finish with RESULT_OK.
     */
    @Override
    public void onBackPressed() {
        if (customView != null) {
            hideCustomView();
        } else {
            if (null != webview && webview.canGoBack()) {
                webview.goBack();
            } else {
                setResult(RESULT_OK);
                finish();
            }
        }
        // Pending posts are dropped on every back press, including a queued imgExport load or
        // autoCall permission request.
        if (handler != null){
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * The back key is consumed here and routed to onBackPressed, so the system default for it
     * never runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Non-null only while fullscreen video is shown. It is the flag that showCustomView,
     * hideCustomView and onBackPressed read.
     */
    private View customView;
    /**
     * Black holder added to the decor view, wrapping customView while fullscreen.
     */
    private FrameLayout fullscreenContainer;
    /**
     * Callback from onShowCustomView, told when the fullscreen view is gone.
     */
    private IX5WebChromeClient.CustomViewCallback customViewCallback;

    final void showCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
        // if a view already exists then immediately terminate the new one
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }

        // Add the custom view to its container.
        getWindow().getDecorView();
        // The decor view is cast to FrameLayout so the holder can sit above all window content,
        // filling it through COVER_SCREEN_PARAMS.
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        fullscreenContainer = new FullscreenHolder(this);
        fullscreenContainer.addView(view, COVER_SCREEN_PARAMS);
        decor.addView(fullscreenContainer, COVER_SCREEN_PARAMS);
        customView = view;
        // Fullscreen mode hides the status bar here and the navigation bar through the web view's
        // system UI flag.
        setStatusBarVisibility(false);
        customViewCallback = callback;
        webview.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    final void hideCustomView() {
        if (customView == null) {
            return;
        }
        // Undoes showCustomView in reverse: the status bar comes back, the holder is removed and
        // the state is cleared before the page callback runs. A repeated call returns at the null
        // check.
        setStatusBarVisibility(true);

        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        decor.removeView(fullscreenContainer);
        fullscreenContainer = null;
        customView = null;
        customViewCallback.onCustomViewHidden();
        webview.setVisibility(View.VISIBLE);
    }

    private void setStatusBarVisibility(boolean visible) {
        // setFlags with mask FLAG_FULLSCREEN changes only that bit: visible passes 0 and clears
        // it, hidden passes the flag and sets it.
        int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * One shared MATCH_PARENT params object is used both for the video inside the holder and for
     * the holder inside the decor.
     */
    protected static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    /**
     * Black backdrop for fullscreen video that swallows touches.
     */
    static class FullscreenHolder extends FrameLayout {

        public FullscreenHolder(Context ctx) {
            super(ctx);
            setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
        }

        /**
         * Returning true consumes touches the video leaves unhandled, so they never reach the page
         * beneath.
         */
        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            return true;
        }

    }

    /**
     * Each return to this screen fires a DOM 'resume' event, which a page can catch with
     * document.addEventListener('resume', ...). Script failures are printed and ignored.
     */
    @Override
    protected void onResume() {
        ActivityInfo.resumeActivity(getClass().getName());
        super.onResume();
        try {
            if (null != webview) {
                String resumeStr = "document.dispatchEvent(new CustomEvent('resume'));";
                webview.evaluateJavascript(resumeStr, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ActivityInfo.endResumeTrace(getClass().getName());

    }

    /**
     * Bridge exposed to pages as $App. Its methods may run off the main thread, so work that
     * touches the web view or permission UI is posted to handler.
     */
    class JSInterface {

        /**
         * 分享
         */
        @JavascriptInterface
        public void share(String jsonObject) {
            // Expects JSON with url, type and an optional title. A missing or empty title falls
            // back to a default share caption.
            JSONObject jSONObject = JSONObject.parseObject(jsonObject);
            String url = jSONObject.getString("url");
            String type = jSONObject.getString("type");
            String shareTitle;
            if (StringUtils.isEmpty(jSONObject.getString("title"))) {
                shareTitle = "下载地址";
            } else {
                shareTitle = jSONObject.getString("title");
            }
            // type picks the target, one of weixin, qq or dingding, and any other value shares
            // nothing. Example: {"type":"qq","url":"u"} calls shareToQQ with u and the default
            // caption.
            if ("weixin".equals(type)) {
                WXShareUtil.shareToWX(activity, url, shareTitle, 1);
            } else if ("qq".equals(type)) {
                WXShareUtil.shareToQQ(activity, url, shareTitle);
            } else if ("dingding".equals(type)) {
                WXShareUtil.shareToDD(activity, url, shareTitle);
            }
        }


        @JavascriptInterface
        public void imgExport(String params) {
            // Stored in the activity field so onPageFinished can copy it into localStorage once
            // the export page has loaded.
            WebViewActivity.this.params = params;
            String exportUrl;
            // PRO_URL is used only in the production environment, and every other environment gets
            // UAT_URL.
            if (ConfigReader.envFlag == ConfigReader.environment.PRO) {
                exportUrl = PRO_URL;
            } else {
                exportUrl = UAT_URL;
            }
            // The load and reload run on the main thread through handler, and a back press that
            // clears the handler first cancels them.
            handler.post(() -> {
                webview.loadUrl(exportUrl);
                JSHookAop.loadUrl(webview, exportUrl);
                webview.reload();
            });
        }


        /**
         * Opens a shipment tracking page in a titled web screen, with the host chosen by
         * environment as elsewhere in this bridge.
         */
        @JavascriptInterface
        public void pushToExpressQuery(String shipId) {
            // IDs starting with 9 open the big-bag view, so 9001 goes to
            // logistics/bigbag?shipId=9001. Any other ID, e.g. 7001, goes to logistics/index.
            if (shipId.startsWith("9")) {
                String uatUrl = "http://uat.staging.example:35529/online/dzg_h5/express.html#/logistics/bigbag?shipId=" + shipId;
                String proUrl = "https://app.corp.example:9527/online/dzg_h5/express.html#/logistics/bigbag?shipId=" + shipId;
                String url = ConfigReader.envFlag == ConfigReader.environment.PRO ? proUrl : uatUrl;
                ARouter.getInstance().build("/chqapp/WebViewTitleActivity")
                        .withString("url", url)
                        .withString("title", "大包查询")
                        .navigation();
            } else {
                String uatUrl = "http://uat.staging.example:35529/online/dzg_h5/express.html#/logistics/index?shipId=" + shipId;
                String proUrl = "https://app.corp.example:9527/online/dzg_h5/express.html#/logistics/index?shipId=" + shipId;
                String url = ConfigReader.envFlag == ConfigReader.environment.PRO ? proUrl : uatUrl;
                ARouter.getInstance().build("/chqapp/WebViewTitleActivity")
                        .withString("url", url)
                        .withString("title", "快递查询")
                        .navigation();
            }
        }

        /**
         * 关闭当前页面,返回前一页面
         */
        @JavascriptInterface
        public void close() {
            // Finishes without setResult, unlike the back button, which returns RESULT_OK.
            finish();
        }

        /**
         * Export page addresses that imgExport picks between, one for production and one for every
         * other environment.
         */
        private static final String PRO_URL = "https://app.corp.example:9527/online/dzg_h5/download.html#/columns/setting";
        private static final String UAT_URL = "http://uat.staging.example:35529/online/dzg_h5/download.html#/columns/setting";

        /**
         * 调用android原生的一些功能
         */
        @JavascriptInterface
        public void callAndroid(String jsonObject) {
            // Any exception, from bad JSON to a failed route, is caught and printed, so the page
            // gets no error back.
            try {
                // A call that UIUtils.isFastDoubleClick reports as within 1000 ms of the previous
                // one is dropped.
                if (UIUtils.isFastDoubleClick(1000)) {
                    return;
                }
                // User values are read once per call and spliced into the URLs below. token and
                // cpCode go in as they are, without encoding.
                String lb = SPController.getInstance().getCurrentUser().getLb();
                String token = SPController.getInstance().getCurrentUser().getToken();
                String phone = SPController.getInstance().getCurrentUser().getPhone();
                String cpCode = SPController.getInstance().getCurrentUser().getCpCode();
                String soa = SPController.getInstance().getCurrentUser().getEmpCode();
                String realName = SPController.getInstance().getCurrentUser().getRealName();
                String networkName = SPController.getInstance().getCurrentUser().getNetworkName();
                String uatHost = "http://uat.staging.example:35529";
                String proHost = "https://app.corp.example:9527";
                String host = "";
                // host is the production base in PRO and the staging base in every other
                // environment. Only the relative-path pages below use it.
                if (ConfigReader.envFlag == ConfigReader.environment.PRO) {
                    host = proHost;
                } else {
                    host = uatHost;
                }
                // The JSON fields read are type, which picks the branch, name, which picks the
                // target within homemore, and place, an optional sub-target. Types other than scan
                // and homemore do nothing.
                JSONObject jSONObject = JSONObject.parseObject(jsonObject);

                String place = jSONObject.getString("place");
                String type = jSONObject.getString("type");
                // The scan screen is started for result with request code 2, which
                // onActivityResult answers by calling the page's scanResult.
                if ("scan".equals(type)) {//调用扫条形码方法
                    ARouter.getInstance()
                            .build("/chqapp/CaptureActivity")
                            .withInt("requestCode", 2)
                            .withInt("scanType", 1)
                            .navigation(activity, 2);
                } else if ("homemore".equals(type)) {
                    String name = jSONObject.getString("name");
                    // A null name makes this String switch throw NullPointerException, which the
                    // outer catch handles. A name with no matching case does nothing.
                    switch (name) {
                        case "expressQuery":
                            ARouter.getInstance().build("/express/OrderSearchActivity")
                                    .navigation();
                            break;
                        case "expressScan":
                            ARouter.getInstance().build("/chqapp/CaptureActivity")
                                    .withInt("scanType", 0)
                                    .navigation();
                            break;
                        case "expressOrder":
                            String expressOrder = jSONObject.getString("expressOrder");
                            ARouter.getInstance().build("/express/OrderQueryActivity")
                                    .withString("code", expressOrder)
                                    .navigation();
                            break;
                        case "advancePayment":
                            // place "0" to "4" opens the payment screen at that position, so "3"
                            // gives position 3. The two named places open their own screens, any
                            // other non-empty place does nothing, and an empty place means
                            // position 0.
                            if (!StringUtils.isEmpty(place)) {
                                switch (place) {
                                    case "0":
                                    case "1":
                                    case "2":
                                    case "3":
                                    case "4":
                                        ARouter.getInstance().build("/advancepay/AdvancePayActivity")
                                                .withInt("position", Integer.parseInt(place))
                                                .navigation();
                                        break;
                                    case "预付款划账":
                                        ARouter.getInstance().build("/advancepay/PreTransferFundActivity")
                                                .navigation();
                                        break;
                                    case "预付款充值":
                                        ARouter.getInstance().build("/advancepay/RechargeActivity")
                                                .navigation();
                                        break;
                                    default:
                                        break;
                                }
                            } else {
                                ARouter.getInstance().build("/advancepay/AdvancePayActivity")
                                        .withInt("position", 0)
                                        .navigation();
                            }
                            break;
                        case "policyQuery":
                            ARouter.getInstance().build("/chqapp/PolicyQueryEntryActivity")
                                    .navigation();
                            break;
                        case "pickPredict":
                            // Opens another instance of this activity with a yellow status bar.
                            // Like the other WebViewActivity routes here, it passes no title or
                            // showType, so the new screen keeps the defaults.
                            String pickPredictUrl = "https://api.corp.example:31155/h5platform/#/forecast?siteId="
                                    + cpCode + "&token=" + token + "&src=dzg";
                            ARouter.getInstance()
                                    .build("/chqapp/WebViewActivity")
                                    .withString("url", pickPredictUrl)
                                    .withString("color", "#F3D133")
                                    .navigation();
                            break;
                        case "barcodeAllocation":
                            // An empty place opens the entry screen. cainiao, jd and pdd open the
                            // assign screen with type 1, 2 and 3, bm opens a web page, khtmyl
                            // opens the allowance screen, and any other place does nothing.
                            if (StringUtils.isEmpty(place)) {
                                ARouter.getInstance().build("/barcodeassignment/BarcodeAssignEntryActivity")
                                        .navigation();
                            } else {
                                switch (place) {
                                    case "cainiao":
                                        ARouter.getInstance().build("/barcodeassignment/BarcodeAssignActivity")
                                                .withString("type", "1").navigation();
                                        break;
                                    case "jd":
                                        ARouter.getInstance().build("/barcodeassignment/BarcodeAssignActivity")
                                                .withString("type", "2").navigation();
                                        break;
                                    case "pdd":
                                        ARouter.getInstance().build("/barcodeassignment/BarcodeAssignActivity")
                                                .withString("type", "3").navigation();
                                        break;
                                    case "bm":
                                        String barWebUrl = "";
                                        if (ConfigReader.envFlag == ConfigReader.environment.PRO) {
                                            barWebUrl = "https://app.corp.example:9527/online/dzg_h5/finance.html#/barcode/index?barType=2";
                                        } else {
                                            barWebUrl = "http://uat.staging.example:35529/online/dzg_h5/finance.html#/barcode/index?barType=2";
                                        }
                                        ARouter.getInstance().build("/barcodeassignment/WebViewTitleActivity")
                                                .withString("url", barWebUrl)
                                                .withString("title", "条码分配")
                                                .navigation();
                                        break;
                                    case "khtmyl":
                                        ARouter.getInstance().build("/barcodeassignment/BarcodeAllowanceActivity")
                                                .navigation();
                                        break;
                                }
                            }
                            break;
                        case "arbitrarionRate":
                            // An empty place opens the entry screen and topComp opens the receipt
                            // screen. Other places are ignored.
                            if (StringUtils.isEmpty(place)) {
                                ARouter.getInstance().build("/arbitration/ArbitrationReceiptEntryActivity")
                                        .navigation();
                            } else {
                                switch (place) {
                                    case "topComp":
                                        ARouter.getInstance().build("/arbitration/ArbitrationReceiptActivity")
                                                .navigation();
                                        break;
                                    default:
                                        break;
                                }
                            }

                            break;
                        case "siteManagemen":
                            // The web pages from here on follow one pattern: host plus a page
                            // path, with token and, for most, orgCd set to cpCode, opened in a new
                            // WebViewActivity.
                            String siteManagemenUrl = host + "/workbenchh5/html/xz/siteManagemen.html?token=" + token + "&orgCd=" + cpCode;
                            ARouter.getInstance().build("/chqapp/WebViewActivity")
                                    .withString("url", siteManagemenUrl)
                                    .navigation();
                            break;
                        case "SOA":
                            ARouter.getInstance().build("/home/SoaProcessActivity")
                                    .navigation();
                            break;
                        case "keyAccount":
                            // code is StringUtils.md5Decode applied to soa joined with a fixed
                            // suffix, so the page gets both the raw employee code and the derived
                            // value.
                            String keyAccountUrl = "http://crm.corp.example:33152/h5/#/pages/customerTab/index/index?soa=" + soa + "&code=" + StringUtils.md5Decode(soa + "MD5_SALT_PLACEHOLDER");
                            ARouter.getInstance().build("/chqapp/WebViewActivity")
                                    .withString("url", keyAccountUrl)
                                    .navigation();
                            break;
                        case "orderCount":
                            ARouter.getInstance().build("/home/OrderCountActivity").navigation();
                            break;
                        case "zlcydb":
                            String url = host + "/workbenchh5/html/gl/differenceComparison.html?token=" + token + "&orgCd=" + cpCode;
                            ARouter.getInstance().build("/chqapp/WebViewActivity")
                                    .withString("url", url)
                                    .navigation();
                            break;
                        case "yfkgl":
                            String yfkglurl = host + "/dzg/finance.html#/pipeNet/prefeemangage?token=" + token;
                            ARouter.getInstance().build("/chqapp/WebViewActivity")
                                    .withString("url", yfkglurl)
                                    .navigation();
                            break;
                        case "xygrz":
                            String xygrzUrl = host + "/workbenchh5/html/xz/employeeRegistration.html?token=" + token + "&orgCd=" + cpCode;
                            ARouter.getInstance().build("/chqapp/WebViewActivity")
                                    .withString("url", xygrzUrl)
                                    .navigation();
                            break;
                        case "ryxxcx":
                            String ryxxcx = host + "/workbenchh5/html/xz/personInfoQueryMain.html?token=" + token + "&orgCd=" + cpCode;
                            ARouter.getInstance().build("/chqapp/WebViewActivity")
                                    .withString("url", ryxxcx)
                                    .navigation();
                            break;
                        case "fbkgfj":
                            String fbkgfjUrl = host + "/dzg/networkBranch.html#/branch/switch?token=" + token + "&orgCd=" + cpCode + "&userId=" + soa;
                            ARouter.getInstance().build("/chqapp/WebViewActivity")
                                    .withString("url", fbkgfjUrl)
                                    .navigation();
                            break;
                        case "wdtxl":
                            String wdtxlUrl = host + "/dzg/networkBranch.html#/network/directory?token=" + token + "&orgCd=" + cpCode;
                            ARouter.getInstance().build("/chqapp/WebViewActivity")
                                    .withString("url", wdtxlUrl)
                                    .navigation();
                            break;
                        case "networkVehicle":
                            String networkVehicleUrl = host + "/workbenchh5/html/xz/networkVehicle.html?token=" + token + "&orgCd=" + cpCode;
                            ARouter.getInstance().build("/chqapp/WebViewActivity")
                                    .withString("url", networkVehicleUrl)
                                    .navigation();
                            break;
                        case "thirdpartysign":
                            String thirdpartysignUrl = host + "/workbenchh5/html/gk/thirdpartysign.html?token=" + token + "&orgCd=" + cpCode;
                            ARouter.getInstance().build("/chqapp/WebViewActivity")
                                    .withString("url", thirdpartysignUrl)
                                    .navigation();
                            break;
                        case "throwaway":
                            // type is always "homemore" inside this switch, so the URL ends in
                            // &type=homemore. The same holds for todaywilldodetail.
                            String throwawayUrl = host + "/dzg/stray.html#/stray/bills?orgId=" + cpCode + "&token=" + token + "&type=" + type;
                            ARouter.getInstance().build("/chqapp/WebViewActivity")
                                    .withString("url", throwawayUrl)
                                    .navigation();
                            break;
                        case "expressDelivery":
                            String ipdizhi = "http://express.corp.example:30016/tkex2";
                            // cpCode and token are encrypted with EncryptUtil.AESEncrypt under a
                            // fixed key, then appended without URL encoding.
                            String empCompanyCode = EncryptUtil.AESEncrypt(cpCode, "AES_KEY_16_CHARS");
                            String tokenSecret = EncryptUtil.AESEncrypt(token, "AES_KEY_16_CHARS");
                            StringBuilder stringBuilder = new StringBuilder();
                            stringBuilder.append(ipdizhi).append("?empCompanyCode=").append(empCompanyCode);
                            stringBuilder.append("&token=").append(tokenSecret);
                            ARouter.getInstance().build("/chqapp/WebViewTitleActivity")
                                    .withString("url", stringBuilder.toString())
                                    .withString("title", "特快EX")
                                    .navigation();
                            break;
                        case "todaywilldodetail":
                            String todaywilldodetailUrl = host + "/dzg/todayWillDo.html#/willDo/details?token=" + token + "&type=" + type;
                            ARouter.getInstance().build("/chqapp/WebViewActivity")
                                    .withString("url", todaywilldodetailUrl)
                                    .navigation();
                            break;
                        case "agentReceiptTimeoutWarning":
                            String agentReceiptTimeoutWarningUrl = host + "/workbenchh5/html/gk/agentReceiptTimeoutWarning.html?token=" + token + "&orgCd=" + cpCode;
                            ARouter.getInstance().build("/chqapp/WebViewActivity")
                                    .withString("url", agentReceiptTimeoutWarningUrl)
                                    .navigation();
                            break;
                        case "notRealNameToday":
                            String notRealNameTodayUrl = host + "/workbenchh5/html/gk/notRealNameToday.html?token=" + token + "&orgCd=" + cpCode;
                            ARouter.getInstance().build("/chqapp/WebViewActivity")
                                    .withString("url", notRealNameTodayUrl)
                                    .navigation();
                            break;
                        case "businessDailyExamine":
                            String businessDailyExamineUrl = host + "/workbenchh5/html/businessDailyExamine.html?token=" + token + "&orgCd=" + cpCode;
                            ARouter.getInstance().build("/chqapp/WebViewActivity")
                                    .withString("url", businessDailyExamineUrl)
                                    .navigation();
                            break;
                        case "fineBill":
                            ARouter.getInstance().build("/home/FineBillEntryActivity").navigation();
                            break;
                        case "transferCustomPrice":
                            String transferCustomPriceUrl = host + "/dzg/finance.html#/quote/cstmfq/?token=" + token;
                            ARouter.getInstance().build("/chqapp/WebViewActivity")
                                    .withString("url", transferCustomPriceUrl)
                                    .navigation();
                            break;
                        case "sendAndReceivePay":
                            String sendAndReceiveUrl = host + "/dzg/finance.html#/pointAccount/dispatch?token=" + token;
                            ARouter.getInstance().build("/chqapp/WebViewActivity")
                                    .withString("url", sendAndReceiveUrl)
                                    .navigation();
                            break;
                        case "autoCall":
                            // Posted to the main thread because it starts a permission request. A
                            // back press before it runs drops it.
                            handler.post(() -> {
                                        // If all eleven permissions are granted, customer service
                                        // starts with the fixed code. On any denial, the handler
                                        // below decides.
                                        AndPermission.with(activity)
                                                .permission(mPermission)
                                                .onGranted(new Action() {
                                                    @Override
                                                    public void onAction(List<String> permissions) {
                                                        // 开启客服拨打电话
                                                        RhAiCallManager.getInstance().startCustomerService(activity, "7103");
                                                    }
                                                })
                                                .onDenied(
                                                        new Action() {
                                                            // Service still starts when either location
                                                            // permission and RECORD_AUDIO are held, e.g. fine
                                                            // location and audio granted but phone state denied.
                                                            // Otherwise a permanent denial opens settings, and
                                                            // any other denial shows a warning.
                                                            @Override
                                                            public void onAction(List<String> permissions) {
                                                                // 定位、录音权限齐全时仍可开启客服
                                                                boolean accessCoarseLocation = PermissionUtil.hasPermissions(activity,Manifest.permission.ACCESS_COARSE_LOCATION);
                                                                boolean accessFineLocation = PermissionUtil.hasPermissions(activity,Manifest.permission.ACCESS_FINE_LOCATION);
                                                                boolean granteedcamera = PermissionUtil.hasPermissions(activity,Manifest.permission.CAMERA);
                                                                boolean granteedrecord = PermissionUtil.hasPermissions(activity,Manifest.permission.RECORD_AUDIO);
                                                                if ((accessCoarseLocation || accessFineLocation) && granteedrecord) {
                                                                    RhAiCallManager.getInstance().startCustomerService(activity, "7103");
                                                                } else {
                                                                    if (AndPermission.hasAlwaysDeniedPermission(activity,permissions)) {
                                                                        UIUtils.showToastSafeLong("请授予以下的权限：\n" + Permission.transformText(activity, permissions));
                                                                        AndPermission.permissionSetting(activity).execute();
                                                                    } else {
                                                                        UIUtils.showToastSafeLong("部分权限被拒绝，功能可能受限");
                                                                    }
                                                                }
                                                            }
                                                        })
                                                .start();
                                    }
                            );

                            break;
                        case "wxShare":
                            // realName and networkName are encoded with Uri.encode, while phone,
                            // soa and cpCode are appended raw. The titled screen also receives
                            // interfaceName YDJavascript.
                            String wxShareUrl = "http://promo.corp.example/prisalin/index.html#/bee?source=dzg"
                                    + "&channelName=" + Uri.encode(realName)
                                    + "&channelMobile=" + phone
                                    + "&channelId=" + soa
                                    + "&channelBusName=" + Uri.encode(networkName)
                                    + "&channelBusUserName=" + cpCode;
                            ARouter.getInstance().build("/chqapp/WebViewTitleActivity")
                                    .withString("url", wxShareUrl)
                                    .withString("title", "拉新推广码")
                                    .withString("interfaceName", "YDJavascript")
                                    .navigation();
                            break;
                        case "message":
                        case "releaseItem":
                        case "problempiece":
                        case "headlessParts":
                            // name becomes the route segment after #/, so problempiece gives
                            // #/problempiece?.... The names are Uri-encoded and the other fields
                            // are not.
                            String connectUrl = "https://api.corp.example:31155/zdxt/#/" + name + "?role_user_gh=" + soa + "&role_user_mc=" + Uri.encode(realName) + "&role_gs_bm=" + cpCode + "&role_gs_lb=" + lb + "&role_gs_mc=" + Uri.encode(networkName) + "&token=" + token + "&app_id=APP_ID_PLACEHOLDER" + "&src=dzg";
                            ARouter.getInstance().build("/chqapp/WebViewActivity")
                                    .withString("url", connectUrl)
                                    .withString("color", "#F3D133")
                                    .navigation();
                            break;
                        case "weex-dzg-wlsc/index.js":
                        case "weex-dzg-cntd/index.js":
                        case "weex-dzg-zdxt/index.js":
                            // The action uses the text before the first slash, so
                            // weex-dzg-cntd/index.js gives weex.action.weex-dzg-cntd.
                            String action = "weex.action." + name.split("/")[0];
                            ARouter.getInstance().build("/chqapp/TestActivity").withString("action", action).navigation();

                            break;

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
