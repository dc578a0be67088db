/*
 * Hosts a WebView page that is opened through the router with a URL, an optional status-bar color
 * and a show type. init builds the WebView through H5Page, then configures its settings and
 * clients and installs JSInterface as the page object "$App". It then writes the current user's
 * fields into cookies and loads the URL, and after each finished page on the app host it pushes
 * the user token into the page. Native screens report back through onActivityResult: request code
 * 2 returns scan text to page JavaScript, and request code 1 returns picked images to the pending
 * file-chooser callback. JSInterface.callAndroid routes page requests to other native or web
 * screens, and the lifecycle callbacks forward to the H5SdkInstance until onDestroy releases it.
 */
package com.prisalin.biz_launcher.activity;

import android.Manifest;
import android.annotation.TargetApi;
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
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.bonree.agent.android.engine.external.X5WebViewInstrumentation;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.socks.library.KLog;
import com.taobao.weex.WXSDKInstance;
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
import com.prisalin.biz_launcher.utils.EncryptUtil;
import com.prisalin.common.config.ConfigReader;
import com.prisalin.common.utils.GlideImageLoader;
import com.prisalin.common.utils.SPController;
import com.prisalin.common.utils.StringUtils;
import com.prisalin.common.utils.UIUtils;
import com.prisalin.hybrid.extend.H5Page;
import com.prisalin.sms_sdk.msg.RhAiCallManager;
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

@Route(path = "/biz_launcher/WebViewActivity")
public class WebViewActivity extends BaseActivity {
    /**
     * Cookie domain with a leading dot. syncCookie writes every user cookie to it, and isAppHost
     * accepts both its bare form (dot removed) and any host ending in it.
     */
    private static final String COOKIE_HOST = ".courierapp.example";
    /**
     * Set to this in init so that the autoCall lambda, which runs inside JSInterface, can build
     * RxPermissions against the activity.
     */
    private WebViewActivity activity;
    /**
     * Requested only when a page navigates to a tel: link, just before the call is placed.
     */
    private static final String[] needPermissions = {
            Manifest.permission.CALL_PHONE,
    };
    /**
     * Requested all at once by the autoCall branch of callAndroid. Customer service opens only
     * when every one of them is granted.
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
            Manifest.permission.RECORD_AUDIO,
    };
    /**
     * Created in init and used by the tel: handling in shouldOverrideUrlLoading.
     */
    private RxPermissions rxPermissions;//权限请求框架
    /**
     * Only its context is read, as the context for the customer-service launch in callAndroid.
     */
    private WXSDKInstance mWXSDKInstance;
    private H5Page mH5Page;
    /**
     * onStart through onPause forward lifecycle events to it. onDestroy destroys it, points it at
     * the application context and clears the field, which is why each forward checks for null.
     */
    protected H5SdkInstance mH5SdkInstance;
    private YdWebView webview;
    /**
     * Pending single-URI upload callback, set by the openFileChooser variants. onActivityResult
     * hands it the first picked image, or null on cancel, and then clears it.
     */
    ValueCallback<Uri> mUploadMessage;
    /**
     * Pending multi-URI callback, set by onShowFileChooser. onActivityResult answers this one in
     * preference to mUploadMessage, so at most one of the two is answered per result.
     */
    ValueCallback<Uri[]> mUploadCallbackAboveL;
    /**
     * Filled from the "color" extra. init falls back to white when it is null, and a non-null
     * value must be a string Color.parseColor accepts, or init throws.
     */
    @Autowired
    String color; // 状态栏颜色
    @Autowired
    String url;
    /**
     * Non-null only while a page's full-screen view is shown. showCustomView and onBackPressed
     * branch on it.
     */
    private View customView;
    private IX5WebChromeClient.CustomViewCallback customViewCallback;
    private FrameLayout fl_container;
    /**
     * Black holder around customView, added to the window's decor view; hideCustomView removes it
     * and clears the field.
     */
    private FrameLayout fullscreenContainer;
    /**
     * A value of 0, which is also the result when the extra is absent, locks the screen to
     * portrait; any other value leaves orientation unset here.
     */
    @Autowired
    int show_type;

    @Override
    protected void init() {
        super.init();
        // The layout must be set before findViewById, and fl_container must be found before
        // addWebView, which adds the WebView into it.
        setContentView(R.layout.biz_launcher_activity_webview);
        fl_container = (FrameLayout) findViewById(R.id.fl_container);
        addWebView();
        activity = this;
        if (show_type == 0) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        LinearLayout ll_status_bar = findViewById(R.id.ll_status_bar);// 状态栏布局
        setCustomStatusBar(ll_status_bar, Color.parseColor(color == null ? "#FFFFFF" : color));
        mWXSDKInstance = new WXSDKInstance(this);
        rxPermissions = new RxPermissions(this);
        initImagePicker();

        WebSettings ws = webview.getSettings();
        ws.setDomStorageEnabled(true);//DOM缓存
        ws.setDatabaseEnabled(true);//数据库存储
        // Database and app-cache files go to private directories of the application context, so
        // they outlive this activity and are shared by each instance of it.
        ws.setDatabasePath(mContext.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());
        ws.setAppCacheEnabled(true);//app缓存
        // 1024 * 1024 * 8 = 8,388,608 bytes, an 8 MB app-cache limit.
        ws.setAppCacheMaxSize(1024 * 1024 * 8);
        ws.setAppCachePath(mContext.getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath());//app路径
        ws.setJavaScriptEnabled(true);
        // Exposes JSInterface to page scripts under the name $App, so a page calls, for example,
        // $App.close() or $App.callAndroid(json).
        webview.addJavascriptInterface(new JSInterface(), "$App");

        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        ws.setUseWideViewPort(true);//使用百分百的宽高
        ws.setPluginState(WebSettings.PluginState.ON);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an HTTPS page load some HTTP content instead of blocking all
            // of it.
            ws.setMixedContentMode(ws.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // The client is installed through the instrumentation helper. Each callback below also
        // reports to X5WebViewInstrumentation, so page finishes, errors and progress are recorded
        // besides the normal handling.
        X5WebViewInstrumentation.setsetWebViewClient(webview, new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // tel: links never load in the WebView. true is returned at once to cancel the
                // navigation, and the call starts later and asynchronously, only after CALL_PHONE
                // is granted. A denial shows a toast asking the user to enable the phone
                // permission.
                if (url.startsWith("tel:")) {
                    rxPermissions
                            .request(needPermissions)
                            .subscribe(
                                    granted -> {
                                        if (granted) {
                                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(url));
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            mContext.startActivity(intent);
                                        } else {
                                            Toast.makeText(mContext, "请开启电话权限", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                            );

                    return true;
                }
                // Every other URL loads in this same WebView and true is returned, so links never
                // leave for another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                X5WebViewInstrumentation.webViewPageFinished(webView, s);
                super.onPageFinished(webView, s);
                // The token is pushed only to pages whose host passes isAppHost, so pages on other
                // hosts reached through links never receive it.
                if (!isAppHost(s)) {
                    return;
                }
                // Builds a query-style string and passes it to the page's global DZGgetToken
                // function. For example, cpCode "123" and token "abc" give orgId=123&token=abc.
                String token = "orgId=" + SPController.getInstance().getCurrentUser().getCpCode() + "&token=" + SPController.getInstance().getCurrentUser().getToken();
                webView.loadUrl("javascript:DZGgetToken('" + token + "')");
            }

            @Override
            public void onReceivedError(WebView webView, int i, String s, String s1) {
                super.onReceivedError(webView, i, s, s1);
                X5WebViewInstrumentation.onReceivedError(webView, i, s, s1);
            }

            @Override
            @TargetApi(Build.VERSION_CODES.M)
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                X5WebViewInstrumentation.onReceivedError(webView, webResourceRequest, webResourceError);
            }

            @Override
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
                super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
                X5WebViewInstrumentation.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                super.onReceivedSslError(webView, sslErrorHandler, sslError);
                X5WebViewInstrumentation.onReceivedSslError(webView, sslErrorHandler, sslError);
            }
        });
        webview.setWebChromeClient(new WebChromeClient() {
            // Each of the three openFileChooser overloads serves an older single-file upload path:
            // it stores the callback and opens the picker in single mode.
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

            // Stores the array callback and opens the picker in multi mode. Returning true tells
            // the WebView the request is taken and will be answered later from onActivityResult.
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
                mUploadCallbackAboveL = valueCallback;
                openFileChooserView(true);
                return true;
            }

            @Override
            public View getVideoLoadingProgressView() {
                // An empty full-size frame (-1 is MATCH_PARENT on both sides) is shown while video
                // loads.
                FrameLayout frameLayout = new FrameLayout(WebViewActivity.this.mContext);
                frameLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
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

            // Confirm and prompt dialogs are never shown. cancel() makes the page's confirm()
            // return false and its prompt() return null, and returning true suppresses the default
            // dialog.
            @Override
            public boolean onJsConfirm(WebView webView, String s, String s1, JsResult jsResult) {
                jsResult.cancel();
                return true;
            }

            @Override
            public boolean onJsPrompt(WebView webView, String s, String s1, String s2, JsPromptResult jsPromptResult) {
                jsPromptResult.cancel();
                return true;
            }

            @Override
            public void onProgressChanged(WebView webView, int progress) {
                X5WebViewInstrumentation.setProgressChanged(webView,progress);
                super.onProgressChanged(webView, progress);
            }
        });

        // Cookie values come from the current user. realName and networkName are URL-encoded as
        // UTF-8 so that spaces and non-ASCII text stay within cookie syntax; for example, a space
        // becomes "+".
        Map<String, Object> map = new HashMap<>();
        map.put("token", SPController.getInstance().getCurrentUser().getToken());
        map.put("empCode", SPController.getInstance().getCurrentUser().getEmpCode());
        map.put("cpCode", SPController.getInstance().getCurrentUser().getCpCode());
        map.put("lb", SPController.getInstance().getCurrentUser().getLb());
        try {
            map.put("realName", URLEncoder.encode(SPController.getInstance().getCurrentUser().getRealName(), "utf-8"));
            map.put("networkName", URLEncoder.encode(SPController.getInstance().getCurrentUser().getNetworkName(), "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Cookies are written before loadUrl so the first request to the app host already carries
        // them.
        syncCookie(COOKIE_HOST, map);
        webview.loadUrl(url);
        KLog.i("dev", "url=" + url);
    }

    /**
     * Accepts a URL whose host, compared case-insensitively, is the cookie domain itself or a
     * subdomain of it. For example, with a COOKIE_HOST of ".d", the hosts "D" and "x.d" match, but
     * "xd" does not, because the suffix check keeps the leading dot. A null URL or a URL without a
     * host returns false.
     */
    private static boolean isAppHost(String pageUrl) {
        if (pageUrl == null) {
            return false;
        }
        String host = Uri.parse(pageUrl).getHost();
        if (host == null) {
            return false;
        }
        host = host.toLowerCase(Locale.ROOT);
        return host.equals(COOKIE_HOST.substring(1)) || host.endsWith(COOKIE_HOST);
    }

    /**
     * The WebView comes from H5Page.createWebView and must be a YdWebView because of the cast. It
     * fills fl_container, so that field must already be set. A fresh H5SdkInstance receives its
     * create event before it is attached to the view; later events come from this activity's
     * lifecycle callbacks.
     */
    private void addWebView() {
        H5Page h5Page = new H5Page();
        mH5Page = h5Page;
        webview = (YdWebView) h5Page.createWebView(this, null);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        webview.setLayoutParams(params);
        fl_container.addView(webview);
        mH5SdkInstance = new H5SdkInstance(this);
        mH5SdkInstance.onActivityCreate();
        webview.setH5SdkInstance(mH5SdkInstance);
    }

    /**
     * Replaces the whole cookie store: existing cookies for every host are removed first, then
     * each map entry is written to host.
     */
    public void syncCookie(String host, Map<String, Object> map) {
        // createInstance runs first so that the CookieSyncManager.getInstance calls below, used
        // before API 21, have an instance to return.
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // API 21 and later use removeAllCookies and flush; older versions use the legacy
        // removeAllCookie and CookieSyncManager.sync.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
        } else {
            cookieManager.removeAllCookie();
            CookieSyncManager.getInstance().sync();
        }
        // Entries are written with Map.Entry.toString, which for a HashMap gives "key=value"; for
        // example, token "abc" becomes the cookie token=abc.
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            cookieManager.setCookie(host, entry.toString());
        }
        // Flushing persists the new cookies before init loads the page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().flush();
        } else {
            CookieSyncManager.getInstance().sync();
        }
    }

    /**
     * Dispatches on request code and result code: a scan result, picked images, or a cancelled
     * picker. Other combinations do nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 is the scanner launched by callAndroid's "scan" type; the decoded text
        // arrives in the "result" extra.
        if (requestCode == 2 && resultCode == WebViewActivity.this.RESULT_OK) {
            Bundle bundle = data.getExtras();
            String qrResult = bundle.getString("result");
            // The scanner's timeout marker shows a toast and is sent to the page as an empty
            // string.
            if ("bsappScanTimeOut".equals(qrResult)) {
                showToast("条码识别超时");
                qrResult = "";
            }
            // 转义后再拼入 JS 字符串
            if (qrResult != null) {
                // Backslashes must be escaped first, or the backslashes added by the later
                // replacements would be doubled. For example, it's becomes it\'s, which keeps the
                // single-quoted literal in scanResult('...') closed. Line and paragraph separators
                // are escaped because they also end a JavaScript string literal.
                qrResult = qrResult.replace("\\", "\\\\").replace("'", "\\'")
                        .replace("\n", "\\n").replace("\r", "\\r")
                        .replace("\u2028", "\\u2028").replace("\u2029", "\\u2029");
            }
            // A missing "result" extra leaves qrResult null, which concatenates as the text null.
            String loadUrl = "javascript:scanResult('" + qrResult + "')";
            webview.loadUrl(loadUrl);
        } else if (requestCode == 1 && resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            //添加图片返回
            if (data != null && requestCode == 1) {
                // This branch handles request code 1, the picker opened by openFileChooserView,
                // when it returns RESULT_CODE_ITEMS for a selection.
                try {
                    List<Uri> uriList = new ArrayList<>();
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                    if (images != null) {
                        for (ImageItem imageItem : images) {
                            // Each picked path becomes a URI. API 24 and later need a content URI
                            // from the "<package>.provider" FileProvider, because file URIs can't
                            // be shared there; older versions use the plain file URI.
                            File file = new File(imageItem.path);
                            if (Build.VERSION.SDK_INT >= 24) {   //大于等于24,适配安卓7.0
                                Uri fileUri = FileProvider.getUriForFile(mContext, getPackageName() + ".provider", file);
                                uriList.add(fileUri);
                            } else {
                                uriList.add(Uri.fromFile(file));
                            }
                        }
                    }
                    Log.i("dev", "data=" + data);
                    Log.i("dev", "uriList=" + uriList);
                    // The multi callback receives every URI, even an empty array; the single
                    // callback receives only the first, and only when there is one. Each callback
                    // is cleared once answered, so the next chooser starts fresh.
                    if (null != mUploadCallbackAboveL) {
                        mUploadCallbackAboveL.onReceiveValue(uriList.toArray(new Uri[]{}));
                        mUploadCallbackAboveL = null;
                    } else if (null != mUploadMessage && uriList.size() != 0) {
                        mUploadMessage.onReceiveValue(uriList.get(0));
                        mUploadMessage = null;
                    }
                } catch (Exception e) {
                    // Any failure, such as FileProvider rejecting a path outside its configured
                    // roots, is only logged and leaves the callback unanswered.
                    Log.i("dev", "e=" + e.getMessage());
                }
            }
        } else if (requestCode == 1 && resultCode == 0) {
            // Result code 0 is a cancelled picker. Answering null ends the pending upload request
            // so the page can ask again.
            if (null != mUploadCallbackAboveL) {
                mUploadCallbackAboveL.onReceiveValue(null);
                mUploadCallbackAboveL = null;
            } else if (null != mUploadMessage) {
                mUploadMessage.onReceiveValue(null);
                mUploadMessage = null;
            }
        }
    }

    /**
     * Multi mode is set on the ImagePicker singleton before launch, so it stays in effect for
     * later pickers until changed. Request code 1 is what onActivityResult matches.
     */
    final void openFileChooserView(boolean isMulti) {
        ImagePicker.getInstance().setMultiMode(isMulti);
        Intent intent = new Intent(mContext, ImageGridActivity.class);
        WebViewActivity.this.startActivityForResult(intent, 1);
    }

    /**
     * Configures the shared ImagePicker singleton on each init. With crop off, the picker returns
     * original image paths, and multi mode is capped at five selections.
     */
    private void initImagePicker() {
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
     * Back first leaves full-screen video, then walks back through WebView history. It finishes
     * with RESULT_OK only when neither applies.
     */
    @Override
    public void onBackPressed() {
        if (customView != null) {
            hideCustomView();
        } else if (webview != null && webview.canGoBack()) {
            webview.goBack();
        } else {
            setResult(RESULT_OK);
            finish();
        }
        // Posts still pending on handler, such as an autoCall permission request that has not run
        // yet, are dropped on every back press, not only when finishing.
        if(handler!=null){
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Bound to the main looper so that callAndroid, which runs off the UI thread, can post work
     * there. Field initializers run at construction, so it is set before any callback uses it.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Each lifecycle callback here forwards to the H5 SDK instance, guarding against the null that
     * onDestroy leaves.
     */
    @Override
    protected void onStart() {
        super.onStart();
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
        if (mH5SdkInstance != null) {
            mH5SdkInstance.onActivityPause();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is emptied and detached first, then the SDK instance is destroyed, and both
        // happen before super.onDestroy.
        onReleaseWebview();

        // Page cache entries are keyed by this activity's hashCode, so the same value is passed to
        // remove them.
        YdH5SdkManager.getInstance().removePageCache(hashCode());

        if (mH5SdkInstance != null) {
            mH5SdkInstance.onActivityDestroy();
            // The SDK instance is pointed at the application context before the field is cleared,
            // so it no longer refers to this activity.
            mH5SdkInstance.setContext(getApplicationContext());
            mH5SdkInstance = null;
        }
        super.onDestroy();
    }

    /**
     * Clears history, stops loading, clears the cache including disk files, and removes the view
     * from its parent. The field is set to null only when the view's context is a
     * MutableContextWrapper; that wrapper is re-based onto the application context so the view no
     * longer holds this activity.
     */
    private void onReleaseWebview() {
        if (webview != null) {
            webview.clearHistory();
            webview.loadUrl("");
            webview.stopLoading();
            webview.clearCache(true);

            ((ViewGroup) webview.getParent()).removeView(webview);

            Context context = webview.getContext();
            if (context instanceof MutableContextWrapper) {
                MutableContextWrapper mutableContextWrapper = (MutableContextWrapper) context;
                mutableContextWrapper.setBaseContext(mutableContextWrapper.getApplicationContext());
                webview = null;
            }
        }
    }

    /**
     * -1 by -1 is MATCH_PARENT in both directions. This one static instance is shared by the
     * holder and the custom view it wraps.
     */
    protected static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(-1, -1);

    /**
     * Only one full-screen view is shown at a time; a second request is refused at once by telling
     * its callback the view is hidden. Otherwise the status bar is hidden and the view is wrapped
     * in a black, touch-absorbing FullscreenHolder laid over the whole decor view. The callback is
     * kept so that hideCustomView can notify it.
     */
    final void showCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
        if (this.customView != null) {
            callback.onCustomViewHidden();
        } else {
            this.customView = view;
            this.setStatusBarVisibility(false);
            this.customViewCallback = callback;
            FrameLayout decor = (FrameLayout) this.getWindow().getDecorView();
            this.fullscreenContainer = new FullscreenHolder(this);
            this.fullscreenContainer.addView(view, COVER_SCREEN_PARAMS);
            decor.addView(this.fullscreenContainer, COVER_SCREEN_PARAMS);
            webview.setSystemUiVisibility(2);
        }
    }

    /**
     * Undoes showCustomView, clearing the fields before the callback is told. It returns at once
     * when nothing is shown, so repeated back presses or hide events do nothing.
     */
    final void hideCustomView() {
        if (this.customView == null) {
            return;
        }
        this.setStatusBarVisibility(true);
        FrameLayout decor = (FrameLayout) this.getWindow().getDecorView();
        decor.removeView(this.fullscreenContainer);
        this.fullscreenContainer = null;
        this.customView = null;
        this.customViewCallback.onCustomViewHidden();
        webview.setVisibility(View.VISIBLE);
    }

    /**
     * setFlags(flags, mask) changes only the FLAG_FULLSCREEN bit: passing 0 clears it and shows
     * the status bar, and passing the flag sets it and hides the bar.
     */
    private void setStatusBarVisibility(boolean visible) {
        int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        this.getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    static class FullscreenHolder extends FrameLayout {
        public FullscreenHolder(Context ctx) {
            super(ctx);
            this.setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
        }

        /**
         * Returning true consumes every touch that reaches the holder, so taps on the black area
         * don't pass to the WebView underneath.
         */
        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            return true;
        }
    }

    class JSInterface {
        /**
         * Lets the page close this activity directly, skipping the history walk in onBackPressed.
         */
        @JavascriptInterface
        public void close() {
            finish();
        }

        /**
         * Opens the order-query screen with the given number in the "code" extra, the same route
         * and extra the "expressOrder" case uses.
         */
        @JavascriptInterface
        public void pushToExpressQuery(String expressNumber) {
            ARouter.getInstance().build("/express/OrderQueryActivity").withString("code", expressNumber).navigation();
        }

        /**
         * Takes a JSON string, for example {"type":"homemore","name":"orderCount"}, and navigates
         * by its fields. "type" selects scanning or the menu, "name" selects the menu entry, and
         * "place" selects a sub-screen for some entries. Any exception, including malformed JSON,
         * is caught and only printed.
         */
        @JavascriptInterface
        public void callAndroid(String name) {
            try {
                // Calls are dropped while UIUtils.isFastDoubleClick(1000) returns true.
                if (UIUtils.isFastDoubleClick(1000)) {
                    return;
                }
                String lb = SPController.getInstance().getCurrentUser().getLb();
                String token = SPController.getInstance().getCurrentUser().getToken();
                String phone = SPController.getInstance().getCurrentUser().getPhone();
                String cpCode = SPController.getInstance().getCurrentUser().getCpCode();
                String empCode = SPController.getInstance().getCurrentUser().getEmpCode();
                String realName = SPController.getInstance().getCurrentUser().getRealName();
                String networkName = SPController.getInstance().getCurrentUser().getNetworkName();
                // Production uses one web host and every other environment uses the test host.
                // Only the cases built on weexHost change with the environment.
                String weexHost = ConfigReader.envFlag == ConfigReader.environment.PRO ? "http://weex.courierapp.example:33088/weex" : "https://sit.courierapp.example:8081";
                JSONObject jsonObject = JSONObject.parseObject(name);
                String place = jsonObject.getString("place");
                String funName = jsonObject.getString("type");
                if ("scan".equals(funName)) {
                    // Request code 2 ties the scanner result to the first branch of
                    // onActivityResult, which hands it to the page's scanResult function.
                    ARouter.getInstance().
                            build("/express/CaptureActivity")
                            .withInt("requestCode", 2)
                            .withInt("scanType", 1)
                            .navigation(mContext, 2);
                } else if ("homemore".equals(funName)) {
                    String funName1 = jsonObject.getString("name");
                    // A missing "name" makes this switch on a null String throw
                    // NullPointerException, which the outer catch prints. Unknown names match no
                    // case and do nothing.
                    switch (funName1) {//homemore
                        case "expressQuery"://快递查询
                            ARouter.getInstance().build("/express/OrderSearchActivity").navigation();
                            break;
                        case "expressScan"://扫码录单
                            ARouter.getInstance().
                                    build("/express/CaptureActivity")
                                    .withInt("scanType", 0)
                                    .navigation();
                            break;
                        case "expressOrder"://订单查询
                            ARouter.getInstance().build("/express/OrderQueryActivity")
                                    .withString("code", jsonObject.getString("expressOrder"))
                                    .navigation();
                            break;
                        case "advancePayment"://预付款
                            // Without a place, the advance-payment screen opens at position 0.
                            // With a place, two labels open other screens, and "0" through "4"
                            // become the position; for example, "3" opens position 3. Only those
                            // five digits reach Integer.valueOf, so it can't fail, and other
                            // places do nothing.
                            if (StringUtils.isEmpty(place)) {
                                ARouter.getInstance().build("/advancepay/AdvancePayActivity")
                                        .withInt("position", 0)
                                        .navigation();
                            } else {
                                switch (place) {
                                    case "预付款充值":
                                        ARouter.getInstance().build("/advancepay/RechargeActivity").navigation();
                                        break;
                                    case "预付款划账":
                                        ARouter.getInstance().build("/advancepay/PreTransferFundActivity").navigation();
                                        break;
                                    case "0":
                                    case "1":
                                    case "2":
                                    case "3":
                                    case "4":
                                        ARouter.getInstance()
                                                .build("/advancepay/AdvancePayActivity")
                                                .withInt("position", Integer.valueOf(place))
                                                .navigation();
                                        break;
                                }
                            }
                            break;
                        case "policyQuery"://政策查询
                            ARouter.getInstance().build("/biz_launcher/PolicyQueryEntryActivity").navigation();
                            break;
                        case "pickPredict"://接货预测
                            // Opens a new instance of this activity on the forecast page, with the
                            // site code and token in the query.
                            String url = "http://h5.courierapp.example:17121/bsapp-h5-new/index.html#/forecast?siteId=" + cpCode + "&token=" + token + "&src=dzg";
                            ARouter.getInstance().build("/biz_launcher/WebViewActivity")
                                    .withString("url", url)
                                    .withString("color", "#F3D133")
                                    .navigation();
                            break;
                        case "barcodeAllocation"://条码分配
                            // Without a place, the barcode entry screen opens. The first three
                            // place codes open one screen with type "1", "2" or "3", two others
                            // have screens of their own, and unknown codes do nothing.
                            if (StringUtils.isEmpty(place)) {
                                ARouter.getInstance().build("/barcodeassignment/BarcodeAssignEntryActivity").navigation();
                            } else {
                                switch (place) {
                                    case "cainiao"://菜鸟
                                        ARouter.getInstance()
                                                .build("/barcodeassignment/BarcodeAssignActivity")
                                                .withString("type", "1")
                                                .navigation();
                                        break;
                                    case "jd"://京东
                                        ARouter.getInstance()
                                                .build("/barcodeassignment/BarcodeAssignActivity")
                                                .withString("type", "2")
                                                .navigation();
                                        break;
                                    case "pdd"://拼多多
                                        ARouter.getInstance()
                                                .build("/barcodeassignment/BarcodeAssignActivity")
                                                .withString("type", "3")
                                                .navigation();
                                        break;
                                    case "bm"://板面
                                        ARouter.getInstance().build("/barcodeassignment/BmBarcodeAssignActivity").navigation();
                                        break;
                                    case "khtmyl"://客户条码余量
                                        ARouter.getInstance().build("/barcodeassignment/BarcodeAllowanceActivity").navigation();
                                        break;
                                }
                            }
                            break;
                        case "arbitrarionRate"://仲裁回执
                            // Without a place, the arbitration entry screen opens; the only place
                            // code handled is "topComp".
                            if (StringUtils.isEmpty(place)) {
                                ARouter.getInstance().build("/arbitration/ArbitrationReceiptEntryActivity").navigation();
                            } else {
                                switch (place) {
                                    case "topComp"://顶通
                                        ARouter.getInstance().build("/arbitration/ArbitrationReceiptActivity").navigation();
                                        break;
                                }
                            }
                            break;
                        // These two names are accepted but do nothing.
                        case "orderQuantity"://待交接订单数量
                            break;
                        case "soaFlow"://SOA审批流程
                            break;
                        case "orderCount"://待处理订单数
                            ARouter.getInstance().build("/home/OrderCountActivity").navigation();
                            break;
                        case "keyAccount"://重点客户
                            // The code parameter is StringUtils.md5Decode applied to empCode with
                            // a fixed suffix appended.
                            String url3 = "http://crm.courierapp.example:33152/h5/#/pages/customerTab/index/index?soa=" + empCode + "&code=" + StringUtils.md5Decode(empCode + "YOUR_CRM_SALT");
                            ARouter.getInstance().build("/biz_launcher/WebViewActivity")
                                    .withString("url", url3)
                                    .navigation();
                            break;
                        case "SOA"://SOA流程
                            ARouter.getInstance().build("/home/SoaProcessActivity").navigation();
                            break;
                        case "zlcydb"://重量尺比对
                            // The cases built on weexHost open a new instance of this activity,
                            // with token and, for most, cpCode in the query.
                            String url2 = weexHost + "/workbenchh5/html/gl/differenceComparison.html?token=" + token + "&orgCd=" + cpCode;
                            ARouter.getInstance().build("/biz_launcher/WebViewActivity")
                                    .withString("url", url2)
                                    .navigation();
                            break;
                        case "yfkgl"://预付款管理
                            String url3_1 = weexHost + "/dzg/finance.html#/pipeNet/prefeemangage?token=" + token;
                            ARouter.getInstance().build("/biz_launcher/WebViewActivity")
                                    .withString("url", url3_1)
                                    .navigation();
                            break;
                        case "xygrz"://新员工入职
                            String url4 = weexHost + "/workbenchh5/html/xz/employeeRegistration.html?token=" + token + "&orgCd=" + cpCode;
                            ARouter.getInstance().build("/biz_launcher/WebViewActivity")
                                    .withString("url", url4)
                                    .navigation();
                            break;
                        case "ryxxcx"://人员信息查询
                            String url5 = weexHost + "/workbenchh5/html/xz/personInfoQueryMain.html?token=" + token + "&orgCd=" + cpCode;
                            ARouter.getInstance().build("/biz_launcher/WebViewActivity")
                                    .withString("url", url5)
                                    .navigation();
                            break;
                        case "fbkgfj"://分拨部快关废件
                            String url6 = weexHost + "/dzg/networkBranch.html#/branch/switch?token=" + token + "&orgCd=" + cpCode + "&userId=" + empCode;
                            ARouter.getInstance().build("/biz_launcher/WebViewActivity")
                                    .withString("url", url6)
                                    .navigation();
                            break;
                        case "wdtxl"://网点通讯录
                            String url7 = weexHost + "/dzg/networkBranch.html#/network/directory?token=" + token + "&orgCd=" + cpCode;
                            ARouter.getInstance().build("/biz_launcher/WebViewActivity")
                                    .withString("url", url7)
                                    .navigation();
                            break;
                        case "networkVehicle"://网点车辆
                            String url8 = weexHost + "/workbenchh5/html/xz/networkVehicle.html?token=" + token + "&orgCd=" + cpCode;
                            ARouter.getInstance().build("/biz_launcher/WebViewActivity")
                                    .withString("url", url8)
                                    .navigation();
                            break;
                        case "thirdpartysign"://第三方代签
                            String url9 = weexHost + "/workbenchh5/html/gk/thirdpartysign.html?token=" + token + "&orgCd=" + cpCode;
                            ARouter.getInstance().build("/biz_launcher/WebViewActivity")
                                    .withString("url", url9)
                                    .navigation();
                            break;
                        case "throwaway"://散单
                            // At this point funName is always "homemore", so the page receives
                            // type=homemore.
                            String url10 = weexHost + "/dzg/stray.html#/stray/bills?orgId=" + cpCode + "&token=" + token + "&type=" + funName;
                            ARouter.getInstance().build("/biz_launcher/WebViewActivity")
                                    .withString("url", url10)
                                    .navigation();
                            break;
                        case "expressDelivery"://特快EX
                            // Both cpCode and token are encrypted with EncryptUtil.AESEncrypt
                            // before going into the URL. Reassigning token affects only this case,
                            // because the case breaks right after. The page opens in
                            // WebViewTitleActivity with a title.
                            String empSuperCode = EncryptUtil.AESEncrypt(cpCode, "YOUR_AES_KEY_HERE");
                            token = EncryptUtil.AESEncrypt(token, "YOUR_AES_KEY_HERE");
                            String tokenUrl = "http://tkex.courierapp.example:30016/tkex2?empCompanyCode=" + empSuperCode + "&token=" + token;
                            ARouter.getInstance().build("/biz_launcher/WebViewTitleActivity")
                                    .withString("url", tokenUrl)
                                    .withString("title", "特快EX")
                                    .navigation();
                            break;
                        case "todaywilldodetail"://今日待办事项
                            // As in "throwaway", funName is "homemore" here, so the page receives
                            // type=homemore.
                            String url11 = weexHost + "/dzg/todayWillDo.html#/willDo/details?token=" + token + "&type=" + funName;
                            ARouter.getInstance().build("/biz_launcher/WebViewActivity")
                                    .withString("url", url11)
                                    .navigation();
                            break;
                        case "agentReceiptTimeoutWarning"://代理回执超时预警
                            String url12 = weexHost + "/workbenchh5/html/gk/agentReceiptTimeoutWarning.html?token=" + token + "&orgCd=" + cpCode;
                            ARouter.getInstance().build("/biz_launcher/WebViewActivity")
                                    .withString("url", url12)
                                    .navigation();
                            break;
                        case "notRealNameToday"://今日未实名
                            String url13 = weexHost + "/workbenchh5/html/gk/notRealNameToday.html?token=" + token + "&orgCd=" + cpCode;
                            ARouter.getInstance().build("/biz_launcher/WebViewActivity")
                                    .withString("url", url13)
                                    .navigation();
                            break;
                        case "siteManagemen"://网点管理
                            String url14 = weexHost + "/workbenchh5/html/xz/siteManagemen.html?token=" + token + "&orgCd=" + cpCode;
                            ARouter.getInstance().build("/biz_launcher/WebViewActivity")
                                    .withString("url", url14)
                                    .navigation();
                            break;
                        case "oneKeySign"://一键签收
                            ARouter.getInstance().build("/home/OneKeySignActivity").navigation();
                            break;
                        case "oneKeyPick"://一键揽件
                            ARouter.getInstance().build("/home/OneKeyPickEntryActivity").navigation();
                            break;
                        case "fineBill"://罚单
                            ARouter.getInstance().build("/home/FineBillEntryActivity").navigation();
                            break;
                        case "transferCustomPrice"://转移客户价格
                            String url15 = weexHost + "/dzg/finance.html#/quote/cstmfq/?token=" + token;
                            ARouter.getInstance().build("/biz_launcher/WebViewActivity")
                                    .withString("url", url15)
                                    .navigation();
                            break;
                        case "autoCall"://智能外呼
                            // Posted to the main-thread handler because the permission request
                            // works through the activity, and this method runs off the UI thread.
                            // onBackPressed drops it if it is still pending. Customer service
                            // opens only when every permission in mPermission is granted.
                            handler.post(() -> {
                                RxPermissions rxPermissions = new RxPermissions(activity);
                                rxPermissions
                                        .request(mPermission)
                                        .subscribe(
                                                granted -> {
                                                    if (granted) {
                                                        // 打开客服页面
                                                        RhAiCallManager.getInstance().startCustomerService(mWXSDKInstance.getContext(), "7103");
                                                    }
                                                }
                                        );
                            });
                            break;
                        case "sendAndReceivePay"://收发积分账号
                            String url16 = weexHost + "/dzg/finance.html#/pointAccount/dispatch?token=" + token;
                            ARouter.getInstance().build("/biz_launcher/WebViewActivity")
                                    .withString("url", url16)
                                    .navigation();
                            break;
                        case "businessDailyExamine"://业务日常检查
                            String url17 = weexHost + "/workbenchh5/html/businessDailyExamine.html?token=" + token + "&orgCd=" + cpCode;
                            ARouter.getInstance().build("/biz_launcher/WebViewActivity")
                                    .withString("url", url17)
                                    .navigation();
                            break;
                        case "wxShare"://拉新推广码
                            String url18 = "http://op.courierapp.example/app/index.html#/bee?" +
                                    "source=dzg" +
                                    "&channelName=" + realName +
                                    "&channelMobile=" + phone +
                                    "&channelId=" + empCode +
                                    "&channelBusName=" + networkName +
                                    "&channelBusUserName=" + cpCode;
                            // Opens WebViewTitleActivity with a title and the extra interfaceName
                            // "YDJavascript", which this activity does not read.
                            ARouter.getInstance().build("/biz_launcher/WebViewTitleActivity")
                                    .withString("url", url18)
                                    .withString("title", "拉新推广码")
                                    .withString("interfaceName", "YDJavascript")
                                    .navigation();
                            break;
                        case "orderControl"://订单管控
                            ARouter.getInstance().build("/home/OrderCtrlActivity")
                                    .withBoolean("hasBranch", true)
                                    .navigation();
                            break;
                        case "branchOrderControl"://分拨部订单管控
                            // An lb of "2" opens the branch order-control screen. Any other value,
                            // including null, opens the order-control screen with hasBranch false,
                            // whereas "orderControl" opens it with true.
                            if ("2".equals(lb)) {
                                ARouter.getInstance().
                                        build("/home/BranchOrderCtrlActivity")
                                        .navigation();
                            } else {
                                ARouter.getInstance().build("/home/OrderCtrlActivity")
                                        .withBoolean("hasBranch", false)
                                        .navigation();
                            }
                            break;
                        case "wdbi":// 网点BI
                            ARouter.getInstance().build("/home/CockpitActivity").navigation();
                            break;
                        case "headlessParts":
                        case "problempiece":
                        case "releaseItem":
                        case "message":
                            // The menu name itself becomes the page route in the URL fragment, so
                            // these four names share one template that carries user fields, cpCode
                            // and token.
                            String url19 = "http://h5.courierapp.example:17121/XTplatform-new/index.html#/" + funName1 +
                                    "?role_user_gh=" + empCode +
                                    "&role_user_mc=" + realName +
                                    "&role_gs_bm=" + cpCode +
                                    "&role_gs_lb=" + lb +
                                    "&role_gs_mc=" + networkName +
                                    "&token=" + token +
                                    "&app_id=YOUR_APP_ID&src=dzg";
                            ARouter.getInstance()
                                    .build("/biz_launcher/WebViewActivity")
                                    .withString("url", url19)
                                    .withString("color", "#F3D133")
                                    .navigation();
                            break;
                        case "weex-dzg-wlsc/index.js":
                        case "weex-dzg-cntd/index.js":
                        case "weex-dzg-zdxt/index.js":
                            // The action is the part before the first "/", prefixed with
                            // "weex.action."; for example, "weex-dzg-wlsc/index.js" gives
                            // "weex.action.weex-dzg-wlsc".
                            ARouter.getInstance()
                                    .build("/biz_launcher/TestActivity")
                                    .withString("action", "weex.action." + funName1.split("/")[0])
                                    .navigation();
                            break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
