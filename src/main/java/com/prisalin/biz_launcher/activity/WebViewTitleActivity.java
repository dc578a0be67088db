/*
 * Shows a web page full-screen under a colored title bar. The URL, color, title, bridge name and
 * orientation mode arrive as launch extras. init builds the web view through H5Page, configures
 * storage and JavaScript, and installs the page and chrome clients. It then writes the current
 * user's data as cookies and loads the URL. The page reaches native code through JSInterface and
 * the chrome client's file chooser; scan results return under request code 2 and picked images
 * under request code 1, both in onActivityResult. Video full-screen uses a temporary holder on the
 * decor view, and lifecycle callbacks go to the H5SdkInstance until onDestroy releases it.
 */
package com.prisalin.biz_launcher.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.MutableContextWrapper;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;

import androidx.core.content.FileProvider;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.bonree.agent.android.engine.external.X5WebViewInstrumentation;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.socks.library.KLog;
import com.tbruyelle.rxpermissions2.RxPermissions;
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
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.prisalin.biz_launcher.R;
import com.prisalin.biz_launcher.wxapi.WXShareUtil;
import com.prisalin.common.utils.GlideImageLoader;
import com.prisalin.common.utils.SPController;
import com.prisalin.common.utils.StringUtils;
import com.prisalin.hybrid.extend.H5Page;
import com.prisalin.ydx5webview.jsbridge.H5SdkInstance;
import com.prisalin.ydx5webview.jsbridge.YdH5SdkManager;
import com.prisalin.ydx5webview.jsbridge.YdWebView;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class WebViewTitleActivity extends BaseActivity {
    /**
     * These five fields are package-private so the generated injector in the same package can
     * write them directly from the Intent extras.
     */
    @Autowired
    String url;
    @Autowired
    String color;
    @Autowired
    String title;
    @Autowired
    String interfaceName;
    /**
     * Zero locks the screen to portrait in init; any other value leaves orientation untouched.
     */
    @Autowired
    int show_type;
    /**
     * The leading dot lets isCookieDomainUrl match any subdomain with endsWith, and substring(1)
     * gives the bare host for the exact-match case.
     */
    private static final String COOKIE_DOMAIN = ".yundasys.com";
    private YdWebView webview;
    /**
     * Self reference, set in init after the web view is added, used by JSInterface.downloadImage
     * to build RxPermissions.
     */
    private WebViewTitleActivity activity;
    private static final String[] needPermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };
    private IX5WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * Main-thread handler: JavascriptInterface methods run off the UI thread, so downloadImage
     * posts its permission request here.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private FrameLayout fl_container;
    /**
     * Pending file-chooser callbacks: this one for the single-Uri openFileChooser overloads, the
     * next for onShowFileChooser. onActivityResult answers whichever is set and then clears it.
     */
    ValueCallback<Uri> mUploadMessage;
    ValueCallback<Uri[]> mUploadCallbackAboveL;

    protected H5SdkInstance mH5SdkInstance;
    private H5Page mH5Page;

    /**
     * 覆盖屏幕参数
     */
    protected static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT);
    /**
     * Non-null exactly while full-screen video is shown; showCustomView, hideCustomView and
     * onBackPressed all branch on it.
     */
    private View customView;
    private FrameLayout fullscreenContainer;



    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.biz_launcher_activity_webview_title);
        // The container must be found before addWebView, which adds the web view into it.
        fl_container = (FrameLayout)findViewById(R.id.fl_container);
        addWebView();
        activity = this;
        // Falls back to opaque white when no color was passed, so Color.parseColor in
        // initActionBar gets a parseable string.
        if (StringUtils.isEmpty(color)) {
            color = "#FFFFFF";
        }
        if (show_type == 0) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        initImagePicker();

        WebSettings webSetting = webview.getSettings();
        webSetting.setDomStorageEnabled(true);
        //注册web数据库
        webSetting.setDatabaseEnabled(true);

        // The web database and app cache live in the app's private "database" and "cache"
        // directories; mode 0 is Context.MODE_PRIVATE.
        webSetting.setDatabasePath(mContext.getApplicationContext().getDir("database", 0).getPath());
        webSetting.setAppCacheEnabled(true);
        // 1024 * 1024 * 8 = 8,388,608 bytes.
        webSetting.setAppCacheMaxSize(1024 * 1024 * 8);// 设置缓冲大小，8M
        webSetting.setAppCachePath(mContext.getApplicationContext().getDir("cache", 0).getPath()); // 设置缓存路径

        webSetting.setJavaScriptEnabled(true);
        // The bridge is exposed under the launch-supplied name, or "$App" when none was given, so
        // page scripts call its methods through that global.
        webview.addJavascriptInterface(new JSInterface(), StringUtils.isEmpty(interfaceName) ? "$App" : interfaceName);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setPluginState(WebSettings.PluginState.ON);
        if (Build.VERSION.SDK_INT >= 21) {
            // block insecure scripts on secure pages
            webSetting.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }


        // After each load, this page client hands the user's org and token to the page, but only
        // on the cookie domain. The error callbacks only forward to the base class and the
        // instrumentation.
        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                X5WebViewInstrumentation.webViewPageFinished(view, url);
                super.onPageFinished(view, url);

                // Only http or https pages on the cookie domain receive the token.
                if (!isCookieDomainUrl(url)) {
                    return;
                }
                // toJSONString quotes and escapes the query-style text, so it reaches DZGgetToken
                // as one JS string literal. For example, orgId A1 and token t give
                // DZGgetToken("orgId=A1&token=t").
                String cookie = "orgId=" + SPController.getInstance().getCurrentUser().getCpCode() + "&token=" + SPController.getInstance().getCurrentUser().getToken();
                view.loadUrl("javascript:DZGgetToken(" + JSONObject.toJSONString(cookie) + ")");
            }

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

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
                X5WebViewInstrumentation.onReceivedSslError(view, handler, error);
            }
        };
        // A view that is not a WebView gets the client directly; otherwise the instrumentation
        // helper installs it.
        if (!(webview instanceof WebView)) {
            webview.setWebViewClient(webViewClient);
        } else {
            X5WebViewInstrumentation.setsetWebViewClient(webview, webViewClient);
        }
        webview.setWebChromeClient(new WebChromeClient() {
            // The legacy chooser overloads all store the single-Uri callback and open the picker
            // in single-select mode.
            public void openFileChooser(ValueCallback<Uri> valueCallback) {
                mUploadMessage = valueCallback;
                openFileChooserView(false);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                mUploadMessage = uploadMsg;
                openFileChooserView(false);
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                mUploadMessage = valueCallback;
                openFileChooserView(false);
            }

            // Returning true tells the web view this activity now owns the callback and will
            // answer it in onActivityResult; multi-select is enabled for this path.
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                mUploadCallbackAboveL = filePathCallback;
                openFileChooserView(true);
                return true;
            }

            @Override
            public View getVideoLoadingProgressView() {
                // An empty full-size frame stands in as the loading view while video buffers.
                FrameLayout frameLayout = new FrameLayout(mContext);
                frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return frameLayout;
            }

            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
                showCustomView(view, callback);
            }

            @Override
            public void onHideCustomView() {
                hideCustomView();
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                // Confirm and prompt dialogs are answered as cancelled at once without any UI, so
                // JS confirm() gets false and prompt() gets null.
                result.cancel();
                return true;
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                result.cancel();
                return true;
            }
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                X5WebViewInstrumentation.setProgressChanged(view, newProgress);
                super.onProgressChanged(view, newProgress);
            }
        });

        // Each user field becomes its own cookie. realName and networkName are URL-encoded in
        // UTF-8 so non-ASCII text and separators survive inside a cookie value. If encoding
        // throws, those two are skipped and the rest are still synced.
        Map<String, Object> cookieValue = new HashMap<>();
        cookieValue.put("token", SPController.getInstance().getCurrentUser().getToken());
        cookieValue.put("empCode", SPController.getInstance().getCurrentUser().getEmpCode());
        cookieValue.put("cpCode", SPController.getInstance().getCurrentUser().getCpCode());
        cookieValue.put("lb", SPController.getInstance().getCurrentUser().getLb());
        try {
            cookieValue.put("realName", URLEncoder.encode(SPController.getInstance().getCurrentUser().getRealName(),"UTF-8"));
            cookieValue.put("networkName", URLEncoder.encode(SPController.getInstance().getCurrentUser().getNetworkName(),"UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Cookies are written before loadUrl so the first request already carries them.
        syncCookie(COOKIE_DOMAIN, cookieValue);
        webview.loadUrl(url);
        KLog.i("zjj", "url=" + url);
    }

    /**
     * Returns true for http or https URLs whose lowercased host ends with COOKIE_DOMAIN (any
     * subdomain) or equals it without the dot. Null URLs, other schemes and hostless URIs give
     * false, and a host that ends in the same letters without the preceding dot does not match.
     */
    private static boolean isCookieDomainUrl(String pageUrl) {
        if (pageUrl == null) {
            return false;
        }
        Uri uri = Uri.parse(pageUrl);
        String scheme = uri.getScheme();
        String host = uri.getHost();
        if (host == null || (!"https".equalsIgnoreCase(scheme) && !"http".equalsIgnoreCase(scheme))) {
            return false;
        }
        host = host.toLowerCase(Locale.ROOT);
        return host.endsWith(COOKIE_DOMAIN) || host.equals(COOKIE_DOMAIN.substring(1));
    }


    private void addWebView(){
        mH5Page = new H5Page();
        // H5Page creates the web view, which is cast to YdWebView and sized to fill the container.
        webview = (YdWebView) mH5Page.createWebView(this,null);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT);
        webview.setLayoutParams(params);
        fl_container.addView(webview);

        // The SDK instance is created, told the activity was created, and attached to the view;
        // the lifecycle overrides below keep it in step.
        mH5SdkInstance = new H5SdkInstance(this);
        mH5SdkInstance.onActivityCreate();
        webview.setH5SdkInstance(mH5SdkInstance);
    }

    /**
     * 同步cookie
     */
    public void syncCookie(String domain, Map<String, Object> cookieMap) {
        // Every existing cookie for all domains is removed before the new ones are written. API
        // 21+ uses removeAllCookies and flush; older versions go through CookieSyncManager.
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        if (Build.VERSION.SDK_INT >= 21) {
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
        } else {
            cookieManager.removeAllCookie();
            CookieSyncManager.getInstance().sync();
        }
        // Map.Entry.toString gives key=value, so each entry becomes one cookie such as token=abc;
        // a null value is written as the text null.
        for(Map.Entry<String, Object> entry : cookieMap.entrySet()){
            cookieManager.setCookie(domain, entry.toString());
        }

        // Persists the newly set cookies with the same API-level split as the removal above.
        if (Build.VERSION.SDK_INT >= 21) {
            CookieManager.getInstance().flush();
        } else {
            CookieSyncManager.getInstance().sync();
        }
    }


    /**
     * Bridge object the page's JavaScript calls through the interface name registered in init.
     */
    class JSInterface {
        @JavascriptInterface
        public void close() {
            // Lets the page close this screen.
            finish();
        }

        @JavascriptInterface
        public void pushToExpressQuery(String code) {
            // Opens the order query screen with the page's code as the "code" extra.
            ARouter.getInstance().build("/express/OrderQueryActivity").withString("code", code).navigation();
        }

        @JavascriptInterface
        public void shareFriends(String filePath, String des) {

            // Both share methods pass the file path to WXShareUtil, differing only in the last
            // argument: 1 here, 0 in shareMoments.
            WXShareUtil.sendImageToSession(mContext, filePath, 1);
        }

        @JavascriptInterface
        public void shareMoments(String filePath, String des) {
            WXShareUtil.sendImageToSession(mContext, filePath, 0);
        }

        @JavascriptInterface
        public void downloadImage(String filePath, String des) {
            // Posted to the main handler so the permission request runs on the UI thread. The
            // image is saved only when RxPermissions reports every requested permission granted.
            handler.post(() -> {
                RxPermissions permissions = new RxPermissions(activity);
                permissions.request(needPermissions)
                        .subscribe(granted -> {
                            if (granted) {
                                WXShareUtil.saveBitmpToLocal(filePath, mContext);
                            }
                        });
            });
        }

        @JavascriptInterface
        public void callAndroid(String json) {
            try {
                // Only type "scan" is acted on: it opens the capture screen for a result with
                // request code 2, which onActivityResult turns into a scanResult call. A null or
                // malformed argument ends in an exception that is caught and logged.
                JSONObject jsonObject = JSONObject.parseObject(json);
                if ("scan".equals(jsonObject.getString("type"))) {
                    ARouter.getInstance().build("/express/CaptureActivity")
                            .withInt("requestCode", 2)
                            .withInt("scanType", 1)
                            .navigation(mContext, 2);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Scan result: the scanned text is read from the "result" extra.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            String result = bundle.getString("result");

            // The scanner's timeout marker is shown as a toast and sent to the page as an empty
            // string.
            if ("bsappScanTimeOut".equals(result)) {
                showToast("条码识别超时");
                result = "";
            }
            // pass the scanned text as an escaped JS string literal
            String script = "javascript:scanResult(" + JSONObject.toJSONString(result) + ")";
            webview.loadUrl(script);
        } else if (requestCode == 1 && resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            // Picked images arrive as ImageItem paths and are converted to Uris for the web view's
            // callback.
            if (data != null && requestCode == 1) {
                try {
                    List<Uri> uriList = new ArrayList<>();
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                    if (images != null)
                        for (ImageItem imageItem : images) {
                            File imageFile = new File(imageItem.path);
                            // API 24+ needs a content Uri from the FileProvider at package name +
                            // ".provider"; older versions use a plain file Uri.
                            Uri imageUri = Build.VERSION.SDK_INT >= 24 ? FileProvider.getUriForFile(mContext, getPackageName() + ".provider", imageFile) : Uri.fromFile(imageFile);
                            uriList.add(imageUri);
                        }
                    Log.i("zjj", "data=" + data);
                    Log.i("zjj", "uriList=" + uriList);

                    // The multi-select callback gets every Uri, possibly an empty array. The
                    // single callback gets only the first and stays pending when nothing came
                    // back.
                    if (mUploadCallbackAboveL != null) {
                        mUploadCallbackAboveL.onReceiveValue(uriList.toArray(new Uri[0]));
                        mUploadCallbackAboveL = null;
                    } else if (mUploadMessage != null) {
                        if (uriList.size() != 0) {
                            mUploadMessage.onReceiveValue(uriList.get(0));
                            mUploadMessage = null;
                        }
                    }
                } catch (Exception e) {
                    Log.i("zjj", "e=" + e.getMessage());
                }

            }
        } else if (requestCode==1&&resultCode==RESULT_CANCELED) {
            // On cancel the pending callback is answered with null and cleared, so the next
            // chooser can store a new one.
            if (mUploadCallbackAboveL != null) {
                mUploadCallbackAboveL.onReceiveValue(null);
                mUploadCallbackAboveL = null;
            } else if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(null);
                mUploadMessage = null;
            }
        }
    }

    private void initImagePicker() {
        // ImagePicker is a shared singleton, so these settings hold for later uses in the process:
        // camera button, no crop, up to 5 images, 800 by 800 focus box, 1000 by 1000 output.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(false);        //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        imagePicker.setSelectLimit(5);    //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);//保存文件的高度。单位像素
    }


    /**
     * 打开文件选择器的弹窗选择页
     * paramOfMultiMode
     */
    final void openFileChooserView(boolean paramOfMultiMode) {
        // Multi mode is set on the shared picker right before launch; request code 1 routes the
        // result back to onActivityResult.
        ImagePicker.getInstance().setMultiMode(paramOfMultiMode);
        Intent intent = new Intent(mContext, ImageGridActivity.class);
        startActivityForResult(intent, 1);
    }

    @Override
    public void onBackPressed() {
        // Back leaves full-screen video first, then steps back through page history, and only
        // finishes when there is no history.
        if (customView != null) {
            hideCustomView();
        } else {
            if (webview != null && webview.canGoBack()) {
                webview.goBack();
                return;
            }
            finish();
        }
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        // Color.parseColor throws on text it cannot parse, so color must be a valid color string
        // here.
        setStatusBarColor(Color.parseColor(color));
        setTopBarColor(Color.parseColor(color));
        setTopTitleAndLeft(title);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each lifecycle forward checks for null because onDestroy clears mH5SdkInstance.
        if (mH5SdkInstance != null) {
            mH5SdkInstance.onActivityStart();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mH5SdkInstance != null) {
            mH5SdkInstance.onActivityResume();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mH5SdkInstance != null) {
            mH5SdkInstance.onActivityStop();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(mH5SdkInstance != null){
            mH5SdkInstance.onActivityPause();
        }
    }

    @Override
    protected void onDestroy() {
        //释放资源
        onReleaseWebview();
        // 删除页面缓存
        YdH5SdkManager.getInstance().removePageCache(this.hashCode());
        // The SDK instance is destroyed, switched to the application context and dropped, so it no
        // longer refers to this activity.
        if(mH5SdkInstance != null){
            mH5SdkInstance.onActivityDestroy();
            mH5SdkInstance.setContext(getApplicationContext());
            mH5SdkInstance = null;
        }
        super.onDestroy();
    }

    private void onReleaseWebview() {
        // The view's history is cleared, an empty URL is loaded and loading stopped, the cache is
        // cleared, and the view is removed from its parent.
        if (webview != null) {
            webview.clearHistory();
            webview.loadUrl("");
            webview.stopLoading();
            webview.clearCache(true);
            ViewGroup viewGroup = (ViewGroup)webview.getParent();
            viewGroup.removeView(webview);
            // When the view's context is a MutableContextWrapper, its base becomes the application
            // context before the field is cleared, so the view stops referencing this activity.
            if(webview.getContext() instanceof MutableContextWrapper){
                MutableContextWrapper mContext = (MutableContextWrapper)webview.getContext();
                mContext.setBaseContext(mContext.getApplicationContext());
                webview = null;
            }
        }
    }

    /**
     * 全屏显示
     */
    final void showCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
        // if a view already exists then immediately terminate the new one
        if (customView != null) {
            customViewCallback.onCustomViewHidden();
            return;
        }
        // The video view goes into a black holder covering the whole decor view. The status bar
        // and navigation are hidden, and the callback is kept for hideCustomView.
        Window window = getWindow();
        FrameLayout decorView = (FrameLayout) window.getDecorView();
        fullscreenContainer = new FullscreenHolder(WebViewTitleActivity.this);
        fullscreenContainer.addView(view, COVER_SCREEN_PARAMS);
        decorView.addView(fullscreenContainer, COVER_SCREEN_PARAMS);
        customView = view;
        setStatusBarVisibility(false);
        this.customViewCallback = customViewCallback;
        webview.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    /**
     * 退出全屏显示
     */
    final void hideCustomView() {
        // Undoes showCustomView: restores the status bar, removes the holder, clears the state,
        // then tells the web view the custom view is gone.
        if (customView == null) {
            return;
        }
        setStatusBarVisibility(true);
        FrameLayout decorView = (FrameLayout) getWindow().getDecorView();
        decorView.removeView(fullscreenContainer);
        fullscreenContainer = null;
        customView = null;
        customViewCallback.onCustomViewHidden();
        webview.setVisibility(View.VISIBLE);
    }


    /**
     * 全屏容器
     *
     */
    static class FullscreenHolder extends FrameLayout {

        public FullscreenHolder(Context ctx) {
            super(ctx);
            setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            // Consumes every touch so nothing reaches the views under the full-screen video.
            return true;
        }
    }

    /**
     * 设置状态栏显示与否
     */
    private void setStatusBarVisibility(boolean visible) {
        // FLAG_FULLSCREEN is the mask, so visible passes 0 and clears the flag while hidden sets
        // it.
        int flag = visible?0:WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
