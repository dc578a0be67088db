/*
 * Shows a hybrid web page in an X5 web view under a colored title bar and bridges page JavaScript
 * to native features. init first builds the web view, then reads the launch arguments and loads a
 * page through a chain of loaders: loadPage, then loadH5ByDirectPush or loadH5ByRouterPush, then
 * loadH5 or loadH5ByAction, and finally loadH5Page or loadLocal. After that it installs the JS
 * bridge, the page client, long-press image saving and the file chooser, and loads the injected
 * url with user cookies. File choosing shares the pending uploadMessage callback. That callback is
 * set in onShowFileChooser and answered by pickImage, handleResult or clearUploadMessage.
 * Full-screen video state lives in customView, which onBackPressed checks first.
 */
package com.prisalin.chqapp.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;

import androidx.core.content.FileProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.bonree.sdk.agent.engine.external.ActivityInfo;
import com.bonree.sdk.agent.engine.external.BitmapFactoryInstrumentation;
import com.bonree.sdk.agent.engine.external.X5WebViewInstrumentation;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.socks.library.KLog;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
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
import com.prisalin.chqapp.BaseActivity;
import com.prisalin.chqapp.R;
import com.prisalin.chqapp.bean.User;
import com.prisalin.chqapp.config.ConfigReader;
import com.prisalin.chqapp.utils.GlideEngine;
import com.prisalin.chqapp.utils.MimeType;
import com.prisalin.chqapp.utils.SPController;
import com.prisalin.chqapp.utils.StatusBarUtil;
import com.prisalin.chqapp.utils.StringUtils;
import com.prisalin.chqapp.utils.UIUtils;
import com.prisalin.chqapp.view.YDDialog;
import com.prisalin.chqapp.wxapi.WXShareUtil;
import com.prisalin.hybrid.Hybrid;
import com.prisalin.hybrid.HybridInit;
import com.prisalin.hybrid.callback.HybridlResCallback;
import com.prisalin.hybrid.extend.H5Page;
import com.prisalin.hybrid.utils.SerializableMap;
import com.prisalin.ydx5webview.jsbridge.YdWebView;
import com.prisalin.ydx5webview.jsbridge.defalult.DefaultView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The companion injector fills url, color, title, menuId, interfaceName, showType and params from
 * the launching intent's extras. That is why those fields are package-private rather than private.
 */
@Route(path = "/chqapp/WebViewTitleActivity")
public class WebViewTitleActivity extends BaseActivity {
    /**
     * shouldOverrideUrlLoading uses these prefixes to decide whether a URL stays in this web view.
     * Any URL starting with neither is handed to the system as an ACTION_VIEW intent. The check is
     * case-sensitive.
     */
    public static final String HTTPS_LABEL = "https:";
    public static final String HTTP_LABEL = "http:";
    /**
     * Page loaded at the very end of init with user cookies. When it is empty that final load is
     * skipped, and only loadPage may have loaded something.
     */
    String url;
    /**
     * Filled by getWebArgs from the "h5Url" extra. When it stays empty, loadH5ByDirectPush returns
     * without loading anything.
     */
    private String h5Url = "";

    /**
     * When true, h5Url is treated as an action path and resolved through Hybrid.getMixUrlByAction
     * instead of getMixUrl.
     */
    private boolean isAction = false;
    /**
     * Parsed with Color.parseColor for the status bar and top bar. init replaces an empty value
     * with white so that parsing has a valid input.
     */
    String color;
    String title;
    int menuId;
    String interfaceName;
    /**
     * 0, which is also the value when the extra is missing, locks the screen to portrait in init.
     * callAndroid forwards this value to the pages it opens.
     */
    int showType;
    /**
     * Text written into the page's localStorage under "imgExport" after every page finish.
     * imgExport and the injector both set it.
     */
    String params;
    /**
     * Set to this in init. It is used as the context for the picture selector, FileProvider and
     * permission requests.
     */
    WebViewTitleActivity activity;
    /**
     * Created by addWebView. Almost every later method dereferences it, so addWebView must run
     * before them.
     */
    private YdWebView mYdWebView;
    private H5Page mH5Page;

    private FrameLayout fl_container;
    /**
     * Cookie options taken from the "options" extra for loadPage. When the extra is missing it
     * stays null, and loadH5Page then refuses to load.
     */
    private HashMap<String, Object> options = null;
    /**
     * Options used for router-pushed pages. Since it starts empty, syncCookie with it clears all
     * cookies and sets none.
     */
    public Map<String, Object> optionsMap = new HashMap<>();
    /**
     * Main-looper handler. Bridge methods post web view loads and permission flows through it so
     * that they run on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * onActivityResult checks these for picker request codes 188/909 and for cancelled results,
     * preferring the array form.
     */
    private ValueCallback<Uri> mUploadMessage;
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    /**
     * Pending callback from onShowFileChooser. The web view needs one answer, possibly null, for
     * each request before the page can open the chooser again, so every path clears it after
     * answering.
     */
    ValueCallback<Uri[]> uploadMessage;

    /**
     * Page that imgExport opens. ConfigReader.envFlag chooses between the two.
     */
    private static final String PRO_URL = "https://app.corp.example:9527/online/dzg_h5/download.html#/columns/setting";
    private static final String UAT_URL = "http://uat.test.example:35529/online/dzg_h5/download.html#/columns/setting";
    /**
     * Storage permissions requested before saving a page snapshot or a downloaded image.
     */
    private static final String[] needPermissions = new String[]{
            Permission.READ_EXTERNAL_STORAGE,
            Permission.WRITE_EXTERNAL_STORAGE
    };
    private static final String[] picPermissions = new String[]{
            Permission.CAMERA,
            Permission.WRITE_EXTERNAL_STORAGE,
            Permission.READ_EXTERNAL_STORAGE,
    };

    /**
     * 文件选取 code
     */
    public static final int REQUEST_PICK_FILE = 1001;


    /**
     * The order matters here. The web view must exist before getWebArgs and loadPage, and the
     * bridge is added only after loadPage has started the first load. The closing direct push then
     * loads the injected url a second time with the user's cookies.
     */
    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.biz_launcher_activity_webview_title);
        fl_container = findViewById(R.id.fl_container);
        addWebView();
        // Reads h5Url, isAction and options. It also overwrites title with the "title" extra
        // whenever that extra is present.
        getWebArgs();
        // Uses the "YD_ROUTER_PUSH" extra to choose between router and direct loading. With
        // neither a router extra nor an h5Url, nothing loads here.
        loadPage();
        activity = this;

        if (StringUtils.isEmpty(color)) {
            color = "#FFFFFF";
        }
        if (showType == 0) {
            setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Bridge name seen by page scripts. By default a page calls, for example, $App.close(). A
        // non-empty interfaceName replaces that name.
        String jsName = "$App";
        if (!StringUtils.isEmpty(interfaceName)) {
            jsName = interfaceName;
        }
        mYdWebView.addJavascriptInterface(new JSInterface(), jsName);
        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String s) {
                X5WebViewInstrumentation.webViewPageFinished(webView, s);
                super.onPageFinished(webView, s);
                // After each page load, params is stored in localStorage. Example: params a"b is
                // turned by toJSONString into "a\"b", so the script becomes
                // setItem('imgExport',"a\"b") and the quote cannot end the string early.
                if (!StringUtils.isEmpty(params)) {
                    // 以JS字符串字面量写入，避免参数中的引号破坏脚本
                    String quotedParams = JSONObject.toJSONString(params);
                    String script = "window.localStorage.setItem('imgExport'," + quotedParams + ");";
                    String javascript = "javascript:" + "(function(){" + "var localStorage = window.localStorage;" + "localStorage.setItem('imgExport'," + quotedParams + ") })()";
                    // From KitKat on the script is evaluated directly. Older versions run it as a
                    // javascript: URL and then reload the page.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        webView.evaluateJavascript(script, null);
                    } else {
                        webView.loadUrl(javascript);
                        webView.reload();
                    }
                    KLog.i("zjj", "params=" + params);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                if (!url.startsWith(HTTP_LABEL) && !url.startsWith(HTTPS_LABEL)) {
                    try {
                        // 处理自定义scheme
                        if (mContext != null) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            mContext.startActivity(intent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                } else {
                    view.loadUrl(url);
                    return true;
                }
            }


            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                if (!url.startsWith(HTTP_LABEL) && !url.startsWith(HTTPS_LABEL)) {
                    try {
                        if (mContext != null) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            mContext.startActivity(intent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                } else {
                    webView.loadUrl(url);
                    return true;

                }
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                X5WebViewInstrumentation.onReceivedSslError(webView, sslErrorHandler, sslError);
                // Cancelling refuses to load a page whose certificate failed validation instead of
                // continuing.
                sslErrorHandler.cancel();
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                super.onReceivedError(webView, errorCode, description, failingUrl);
                X5WebViewInstrumentation.onReceivedError(webView, errorCode, description, failingUrl);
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
        // Picks between the instrumentation wrapper and the plain setter depending on whether the
        // view is an X5 WebView at runtime. Either way webViewClient is installed.
        if (!(mYdWebView instanceof WebView)) {
            mYdWebView.setWebViewClient(webViewClient);
        } else {
            X5WebViewInstrumentation.setsetWebViewClient((WebView) mYdWebView, webViewClient);
        }

        mYdWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Only image hits open the save dialog and consume the long press. For any other
                // hit the listener returns false, so the default long-press handling still runs.
                final WebView.HitTestResult hitTestResult = mYdWebView.getHitTestResult();
                KLog.i("zjj", "获取到的图片地址为" + hitTestResult);
                if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE ||
                        hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    // 获取图片
                    final String pic = hitTestResult.getExtra();


                    YDDialog dialog = new YDDialog(mContext);
                    dialog.setTitle("提示");
                    dialog.setContent("保存图片");
                    dialog.setPositionButtonTitle("确定");
                    dialog.setNegativeButtonTitle("取消");
                    dialog.showDialog();
                    dialog.setPosionClickListener(new YDDialog.PositonButtonOnclickListener() {
                        @Override
                        public void onClick(View v) {
                            // Only inline data URLs are saved. The part after the first comma is
                            // decoded as base64. Example: data:image/png;base64,AAAA gives AAAA.
                            // An image address with no comma shows the dialog but saves nothing.
                            if (!TextUtils.isEmpty(pic)) {
                                if (pic.contains(",")) {
                                    String baseUrl = pic.split(",")[1];
                                    Bitmap bitmap = base64ToPicture(baseUrl);
                                    savePictureToAlbum(mContext, bitmap);
                                    showToastLong("请到相册查看");
                                }
                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                    KLog.i("zjj", "获取到的图片地址为");
                    return true;
                }
                KLog.i("zjj", "长摁");

                return false;
            }
        });


        // The chrome client is installed after the web view client. It handles file choosing,
        // progress and full-screen video.
        initFileChooser();
        //自定义同步cookies
        Map<String, Object> options = new HashMap<>();
        // Requires a logged-in user, because every getter below is called on the result without a
        // check.
        User user = SPController.getInstance().getCurrentUser();
        options.put("token", user.getToken());
        options.put("empCode", user.getEmpCode());
        options.put("cpCode", user.getCpCode());
        options.put("lb", user.getLb());
        options.put("phone", user.getPhone());
        options.put("menuId", menuId);
        options.put("menuName", title);
        options.put("share_url", params);
        try {
            // Names are URL-encoded as UTF-8 so that non-ASCII text survives as a cookie value.
            // For example, a space becomes "+".
            options.put("realName", URLEncoder.encode(user.getRealName(), "UTF-8"));
            options.put("networkName", URLEncoder.encode(user.getNetworkName(), "UTF-8"));
            options.put("shortName", URLEncoder.encode(user.getShortName(), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Cookies are written for the domain suffix so they apply to its subdomains. H5Page then
        // loads url directly with isAction false.
        if (!StringUtils.isEmpty(url)) {
            syncCookie(".corp.example", options);
            mH5Page.loadH5ByDirectPush(url, false, options, null);
            KLog.i("zjj", "url=" + url);
        }
    }

    /**
     * Returns quietly when the bitmap is null. Otherwise it names the image by the current local
     * time as 14 digits plus ".jpg", inserts it into the media store, and broadcasts a scan
     * request for a fixed folder.
     */
    public void savePictureToAlbum(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        // 1、以当前时间生成图片名
        SimpleDateFormat format1 = new SimpleDateFormat("yyyyMMddHHmmss");
        String imageName = format1.format(new Date(System.currentTimeMillis())) + ".jpg";

        // 2、插入到系统相册
        MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, imageName, null);

        // 3、最后通知图库更新
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file:///sdcard/namecard/")));
    }

    /**
     * Base64.decode throws IllegalArgumentException on malformed input. When the bytes are not a
     * decodable image, decodeByteArray gives null, and savePictureToAlbum ignores that.
     */
    public Bitmap base64ToPicture(String fileBase64Str) {

        byte[] data= Base64.decode(fileBase64Str,Base64.DEFAULT);
        Bitmap bmp = null;
        if (data != null) {
            bmp = BitmapFactoryInstrumentation.decodeByteArray(data, 0, data.length);
        }
        return bmp;
    }

    /**
     * Must run before anything else touches mYdWebView. It builds the view through H5Page, tags
     * the user agent, adds a progress bar and fills fl_container.
     */
    private void addWebView() {
        mH5Page = new H5Page();
        mYdWebView = (YdWebView) mH5Page.createWebView(this, null);
        // Appends "; dzg" to the existing user-agent string so pages can tell they are running
        // inside this app.
        mYdWebView.getSettings().setUserAgentString(mYdWebView.getSettings().getUserAgentString().concat("; dzg"));//给User-Agent添加 dzg关键字
        mYdWebView.setDrawingCacheEnabled(true);
        mYdWebView.setProgressBarView(new DefaultView.ProgressBarView(), this);//增加默认进度条
        FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        mYdWebView.setLayoutParams(frameParams);
        fl_container.addView(mYdWebView);
        // Gives the web view to the analytics SDK. It runs after the view is attached to the
        // layout.
        SensorsDataAPI.sharedInstance().showUpX5WebView(mYdWebView, true);
    }

    /**
     * 处理文件选择
     */
    private void initFileChooser() {
        mYdWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                X5WebViewInstrumentation.setProgressChanged(webView, newProgress);
                super.onProgressChanged(webView, newProgress);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, final ValueCallback<Uri[]> filePathCallback, final FileChooserParams fileChooserParams) {
                // The callback is stored before selectFile so later picker results can reach it.
                // If selectFile throws, the page gets null right away and the field is cleared.
                // Returning true tells the engine the app is handling the chooser.
                uploadMessage = filePathCallback;
                try {
                    selectFile(fileChooserParams);
                } catch (Exception e) {
                    e.printStackTrace();
                    filePathCallback.onReceiveValue(null);
                    uploadMessage = null;
                }
                return true;
            }

            @Override
            public View getVideoLoadingProgressView() {//视频加载的时候的loading
                // An empty full-size frame is shown while a video loads.
                FrameLayout frameLayout = new FrameLayout(mContext);
                frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                return frameLayout;

            }

            //播放网络视频时全屏会被调用的方法
            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
                showCustomView(view, callback);
            }

            /**
             * 视频播放结束的回调
             */
            @Override
            public void onHideCustomView() {
                hideCustomView();
            }

        });
    }

    //    当WebView调用onShowFileChooser()时，执行上传文件的操作
    final void selectFile(final WebChromeClient.FileChooserParams fileChooserParams) {
        String[] temp = fileChooserParams.getAcceptTypes();
        boolean isSysFilePicker = false;
        boolean isPic = false;
        boolean isVideo = false;
        if (temp.length == 0) {
            isSysFilePicker = false;
            isPic = true;
        } else {
            for (int i = 0; i < temp.length; i++) {
                String type = temp[i];

                if (TextUtils.isEmpty(type)) {
                    continue;
                }
                //判断webview是否要系统文件选择器
                if (type.contains("image") || type.contains("png") || type.contains("jpg") || type.contains("jpeg")
                        || type.contains("gif")) {
                    isPic = true;
                    if (type.contains("/*")) {

                    } else if (type.contains("gif")) {
                        isSysFilePicker = false;
                    }
                } else if (type.contains("video") || type.contains("mp4") || type.contains("avi") || type.contains("mov")) {
                    isVideo = true;
                } else {
                    // The first entry that is neither an image nor a video switches to the system
                    // picker and stops the scan, even when earlier entries were images.
                    isSysFilePicker = true;
                    break;
                }
            }
        }
        if (isSysFilePicker) {
            pickSystemFile(temp);
        } else {
            // The gallery mode is 1 for images and 2 for videos. It becomes 0 only when both kinds
            // were seen.
            int aPic = isVideo ? 2 : 1;//判断是图片(1)还是视频(2)文件
            if (isPic && isVideo) {
                aPic = 0;//如果既可以搜索图片，又能搜索视频的话，就是选择全部格式
            }
            // 多选 2，单选 1
            int mode = fileChooserParams.getMode() == WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE ? 2 : 1;
            pickImage(aPic, mode);
        }
    }

    /**
     * Opens the in-app gallery with a camera entry and no GIFs. It allows up to 9 images or 3
     * videos, previews images only, and turns the chosen items into Uris for uploadMessage.
     */
    private void pickImage(int aPic, int selectMode) {
        // 进入相册
        PictureSelector.create(activity)
                .openGallery(aPic)//全部 0、图片 1、视频 2
                .setImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .setImageSpanCount(3)// 每行显示个数 int
                .setMaxSelectNum(9)// 最大图片选择数量 int
                .setMaxVideoSelectNum(3)// 视频最大选择数量 int
                .setSelectionMode(selectMode)// 多选 or 单选
                .isPreviewImage(true)// 是否可预览图片 true or false
                .isPreviewVideo(false)// 是否可预览视频 true or false
                .isDisplayCamera(true)// 是否显示拍照按钮 ture or false
                .isGif(false)// 是否显示gif
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        try {
                            if (result != null) {
                                List<Uri> filePathCallback = new ArrayList<>();
                                for (LocalMedia file : result) {
                                    String pathUrl = file.getAvailablePath();
                                    if (!TextUtils.isEmpty(pathUrl)) {
                                        Uri uri;
                                        if (PictureMimeType.isContent(pathUrl)) {
                                            uri = Uri.parse(pathUrl);
                                        } else {
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                                //判断是否在7.0以上
                                                File file1 = new File((pathUrl));
                                                uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file1);
                                            } else {
                                                uri = Uri.fromFile(new File(pathUrl));
                                            }
                                        }
                                        filePathCallback.add(uri);
                                    }
                                    KLog.i("zjj", "pathUrl=" + pathUrl);
                                }
                                // The page gets the whole array once and the callback is cleared.
                                // Items whose path is empty are left out, so the array may be
                                // empty.
                                if (uploadMessage != null) {
                                    uploadMessage.onReceiveValue(filePathCallback.toArray(new Uri[0]));
                                    uploadMessage = null;
                                }
                            }
                        } catch (Exception e) {
                            Log.i("zjj", "e=" + e.getMessage());
                        }
                    }

                    @Override
                    public void onCancel() {
                        // Cancelling answers null so the page's chooser is released.
                        clearUploadMessage();//不选择时，就要处理掉原本的返回
                    }


                });
    }

    /**
     * 不选择照片时，处理掉原本的返回
     */
    private void clearUploadMessage() {
        // Does nothing when no request is pending. This makes it harmless to call after another
        // path has already answered.
        if (uploadMessage != null) {
            uploadMessage.onReceiveValue(null);
            uploadMessage = null;
        }
    }

    /**
     * 选取系统文件管理器中的文件
     */
    private void pickSystemFile(String[] acceptTypes) {
        try {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");

            String[] mimeTypes = new String[acceptTypes.length];
            for (int i = 0; i < acceptTypes.length; i++) {
                mimeTypes[i] = MimeType.getMimeTypeForSuffix(acceptTypes[i]);
            }
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
            intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
            intent.addFlags(0);
            startActivityForResult(intent, REQUEST_PICK_FILE);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理选择结果
     */
    public void handleResult(Uri uri) {
        // Delivers either a one-element array or null, then clears the callback so a late
        // duplicate result has no effect.
        if (uploadMessage != null) {
            uploadMessage.onReceiveValue(uri == null ? null : new Uri[]{uri});
            uploadMessage = null;
        }
    }

    /**
     * 同步cookies
     *
     * @param url     网站
     * @param options 同步的参数、名称、值
     */
    public void syncCookie(String url, Map<String, Object> options) {
        // First removes every cookie on every domain, so only the options of the most recent sync
        // remain. Each map entry's toString gives key=value. Example: token "abc" becomes
        // "token=abc", and menuId 5 becomes "menuId=5". A null value is written as the text null.
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
        } else {
            cookieManager.removeAllCookie();
            CookieSyncManager.getInstance().sync();
        }

        for (Map.Entry<String, Object> option : options.entrySet()) {//遍历map 同步cookies
            String cookie = option.toString();
            cookieManager.setCookie(url, cookie);
        }

        // Flushes to persistent storage so the new cookies are in place before the page request
        // that follows.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().flush();
        } else {
            CookieSyncManager.getInstance().sync();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == REQUEST_PICK_FILE) {
            if (resultCode == RESULT_OK) {
                // A successful result without data gives a null Uri, and handleResult then answers
                // the page with null.
                handleResult(intent.getData());
            } else {
                handleResult(null);
            }
        }
        if (resultCode == RESULT_OK) {
            // Code 2 is the request code callAndroid uses for "scan". The timeout marker shows a
            // toast and is replaced with "", so the page receives scanResult("").
            if (requestCode == 2) {
                String result = intent.getExtras().getString("result");
                if ("bsappScanTimeOut".equals(result)) {
                    showToast("条码识别超时");
                    result = "";
                }
                // 以JS字符串字面量传入扫码结果
                String script = "javascript:scanResult(" + JSONObject.toJSONString(result) + ")";
                mYdWebView.loadUrl(script);
                JSHookAop.loadUrl(mYdWebView,script);
            } else if (requestCode == 188 || requestCode == 909) {
                // 相册选择或拍照返回
                try {
                    List<LocalMedia> result = PictureSelector.obtainSelectorList(intent);
                    if (result != null) {
                        List<Uri> filePathCallback = new ArrayList<>();
                        for (LocalMedia file : result) {
                            String pathUrl = file.getAvailablePath();
                            if (!TextUtils.isEmpty(pathUrl)) {
                                Uri uri;
                                if (PictureMimeType.isContent(pathUrl)) {
                                    uri = Uri.parse(pathUrl);
                                } else {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        //判断是否在7.0以上
                                        File file1 = new File((pathUrl));
                                        uri = FileProvider.getUriForFile(activity, getPackageName() + ".provider", file1);
                                    } else {
                                        uri = Uri.fromFile(new File(pathUrl));
                                    }
                                }
                                filePathCallback.add(uri);
                            }
                            KLog.i("zjj", "pathUrl=" + pathUrl);
                        }
                        // The array callback is preferred. The single-Uri callback gets only the
                        // first item. An empty selection returns without answering the single-Uri
                        // callback.
                        if (mUploadCallbackAboveL != null) {
                            mUploadCallbackAboveL.onReceiveValue(filePathCallback.toArray(new Uri[0]));
                            mUploadCallbackAboveL = null;
                        } else if (mUploadMessage != null) {
                            if (filePathCallback.size() == 0) {
                                return;
                            }
                            mUploadMessage.onReceiveValue(filePathCallback.get(0));
                            mUploadMessage = null;
                        }

                    }
                } catch (Exception e) {
                    Log.i("zjj", "e=" + e.getMessage());
                }
            }
        } else if (resultCode == RESULT_CANCELED) {
            if (mUploadCallbackAboveL != null) {
                mUploadCallbackAboveL.onReceiveValue(null);
                mUploadCallbackAboveL = null;
            } else if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(null);
                mUploadMessage = null;
            }

        }
    }

    @Override
    public void onBackPressed() {
        if (customView != null) {
            hideCustomView();
        } else if (mYdWebView != null && mYdWebView.canGoBack() && !"钉钉申请".equals(title)) {
            mYdWebView.goBack();
        } else {
            setResult(RESULT_OK);
            finish();
        }
    }

    //标题栏
    @Override
    protected void initActionBar() {
        // color must be a valid color string for parseColor, which throws on bad input. The title
        // that onRightPressed also checks gets a right-side button with empty text. Every other
        // title gets only the left control.
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        StatusBarUtil.setStatusColor(this, Color.parseColor(color));
        setTopBarColor(Color.parseColor(color));
        setTopLeftText("关闭");
        setTopLeftrightImage(mYdWebView);
        if ("快递查询".equals(title)) {
            setTopTitleAndLeftAndRight(title);
            setTopRightText("");
        } else {
            setTopTitleAndLeft(title);
        }
    }

    @Override
    public void onRightPressed() {
        super.onRightPressed();
        // Only for that title: after storage permissions are granted, it captures the whole page
        // and saves it. If a permission is permanently denied, it lists the missing permissions
        // and opens the app's permission settings.
        if ("快递查询".equals(title)) {
            AndPermission.with(activity)
                    .permission(needPermissions)
                    .onGranted(new com.yanzhenjie.permission.Action() {
                        @Override
                        public void onAction(List<String> permissions) {
                            // 截取webView快照并保存
                            Bitmap suspension = captureWebView(mYdWebView);
                            saveImageToGallery(suspension);
                        }
                    })
                    .onDenied(new com.yanzhenjie.permission.Action() {
                        @Override
                        public void onAction(List<String> permissions) {
                            if (AndPermission.hasAlwaysDeniedPermission(activity, permissions)) {
                                // 用默认的提示语。
                                UIUtils.showToastSafeLong("请授予以下的权限：\n" + Permission.transformText(activity, permissions));
                                AndPermission.permissionSetting(activity).execute();
                            }
                        }
                    })
                    .start();
        }
    }

    //截取webView快照(webView加载的整个内容的大小)
    private Bitmap captureWebView(WebView webView) {
        int w = webView.computeHorizontalScrollRange();
        int h = webView.computeVerticalScrollRange();
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        canvas.scale((float) w / webView.getContentWidth(), (float) h
                / webView.getContentHeight());
        if (webView.getX5WebViewExtension() == null) {
            return null;
        }
        webView.getX5WebViewExtension().snapshotWholePage(canvas, false, false);
        return bitmap;
    }

    // 以当前时间生成图片名
    public static String timestampImageName(String str) {
        // Builds a name from the current local time as 14 digits plus ".jpg".
        SimpleDateFormat format1 = new SimpleDateFormat("yyyyMMddHHmmss");
        return format1.format(new Date(System.currentTimeMillis())) + ".jpg";
    }

    public void saveImageToGallery(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        // The file name is whatever follows the first "=" in url. Example: …?shipId=123 gives
        // 123.jpg. Without an "=", indexOf returns -1 and the whole url is used.
        int st = url.indexOf("=");
        String url2 = url.substring(st + 1);

        String fileName = url2 + ".jpg";
        File file = new File(getTargetDir(), fileName);
        // try-with-resources closes the stream. A write failure returns before the media-store
        // insert and the toast.
        try (FileOutputStream outputStream = new FileOutputStream(file)) {
            // 格式为 JPEG
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        try {
            MediaStore.Images.Media.insertImage(getApplication().getContentResolver(), file.getAbsolutePath(), fileName,
                    null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // 最后通知图库更新
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        showToastLong("请到相册查看");
    }

    /**
     * Uses the external cache directory when external storage is emulated, and the internal cache
     * otherwise. Both are app-private, so writing there needs no extra permission.
     */
    private String getTargetDir() {
        // 判断外部存储是否为模拟存储
        boolean sdCardExist = Environment.isExternalStorageEmulated();
        File fileDir;
        if (sdCardExist) {
            fileDir = getExternalCacheDir();
        } else {
            fileDir = getCacheDir();
        }
        return fileDir.getAbsolutePath();
    }

    @Override
    public void onStart() {
        // Each lifecycle callback is bracketed by trace calls and forwards to mH5Page. The null
        // check covers callbacks that arrive before init has created the page.
        ActivityInfo.onStartTrace(getClass().getName());
        super.onStart();
        if (mH5Page != null) {
            mH5Page.onActivityStart();
        }
        ActivityInfo.endStartTrace(getClass().getName());
    }

    @Override
    protected void onResume() {
        ActivityInfo.resumeActivity(getClass().getName());
        super.onResume();
        if (mH5Page != null) {
            mH5Page.onActivityResume();
        }
        try {
            // Sends a DOM 'resume' event to the page each time the activity resumes, so page
            // scripts can refresh. Failures are only printed.
            if (mYdWebView != null)
                mYdWebView.evaluateJavascript("document.dispatchEvent(new CustomEvent('resume'));",null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ActivityInfo.endResumeTrace(getClass().getName());
    }

    @Override
    public void onStop() {
        ActivityInfo.stopActivity();
        super.onStop();
        if (mH5Page != null) {
            mH5Page.onActivityStop();
        }
    }

    @Override
    protected void onPause() {
        ActivityInfo.pauseActivity(getClass().getName());
        super.onPause();
        if (mH5Page != null) {
            mH5Page.onActivityPause();
        }
        ActivityInfo.endPauseActivity(getClass().getName());
    }

    @Override
    protected void onDestroy() {
        // Tells the H5 page before the activity's own teardown.
        if (mH5Page != null) {
            mH5Page.onActivityDestroy();
        }
        super.onDestroy();
    }

    /********************
     * 视频播放全屏
     ********************/
    protected static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS =
            new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
    /**
     * Non-null only while full-screen video is shown. onBackPressed and showCustomView depend on
     * this.
     */
    private View customView;
    private FrameLayout fullscreenContainer;
    private IX5WebChromeClient.CustomViewCallback customViewCallback;

    //播放网络视频时全屏会被调用的方法
    final void showCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
        // if a view already exists then immediately terminate the new one
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        // Add the custom view to its container.
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        fullscreenContainer = new FullscreenHolder(this);
        fullscreenContainer.addView(view, COVER_SCREEN_PARAMS);
        decor.addView(fullscreenContainer, COVER_SCREEN_PARAMS);
        customView = view;
        setStatusBarVisibility(false);
        customViewCallback = callback;
        // 隐藏导航栏
        mYdWebView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    //视频播放退出全屏会被调用的
    final void hideCustomView() {
        // Does nothing when no video is showing. Otherwise it restores the status bar, removes the
        // holder and tells the engine the view is gone.
        if (customView == null) {
            return;
        }
        setStatusBarVisibility(true);
        // Remove the custom view from its container.
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        decor.removeView(fullscreenContainer);
        fullscreenContainer = null;
        customView = null;
        customViewCallback.onCustomViewHidden();
        // Show the content view.
        mYdWebView.setVisibility(View.VISIBLE);
    }

    static class FullscreenHolder extends FrameLayout {
        public FullscreenHolder(Context ctx) {
            super(ctx);
            setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent motionEvent) {
            // Consumes every touch that the video view does not handle, so nothing underneath
            // reacts while in full screen.
            return true;
        }
    }

    /**
     * 设置状态栏显隐藏
     *
     * @param b true：显示状态栏，false，隐藏状态栏
     */
    private void setStatusBarVisibility(boolean b) {
        // FLAG_FULLSCREEN is the mask. Passing b=true sets the value 0, which clears the flag and
        // shows the status bar again.
        int visibility = b ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(visibility, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /***************************h5页面加载管理**************************/

    private void getWebArgs() {
        // Each value is replaced only when its extra is present, so an injected title survives
        // when there is no "title" extra.
        if (this.getIntent().hasExtra("h5Url")) {//本地地址
            h5Url = this.getIntent().getStringExtra("h5Url");
        }
        if (this.getIntent().hasExtra("title")) {//标题
            title = this.getIntent().getStringExtra("title");
        }
        if (this.getIntent().hasExtra("isAction")) {//是不是路由地址
            isAction = this.getIntent().getBooleanExtra("isAction",false);
        }
        if (this.getIntent().hasExtra("options")) {//请求头信息
            SerializableMap serializableMap = (SerializableMap) this.getIntent().getSerializableExtra("options");
            if (serializableMap != null) {
                // The map is cast unchecked to HashMap, so the serialized map must actually be a
                // HashMap.
                options = (HashMap<String, Object>) serializableMap.getMap();
            }
        }
    }

    private void loadPage() {
        // Router mode loads the injected url with the empty optionsMap. Direct mode uses h5Url,
        // isAction and the options read from the intent.
        if (this.getIntent().hasExtra("YD_ROUTER_PUSH")) {
            loadH5ByRouterPush();
        } else {
            loadH5ByDirectPush(h5Url, isAction, options);
        }
        KLog.i("zjj",mYdWebView.getSettings().getUserAgentString());
    }

    /**
     * 启动H5页面
     */
    public static void launchH5Activity(Context context, String h5Url, String title, boolean isAction, HashMap<String, Object> options) {
        Intent intent = new Intent(context, WebViewTitleActivity.class);
        intent.putExtra("h5Url", h5Url);
        intent.putExtra("title", title);
        intent.putExtra("isAction", isAction);//路由地址跳转方式
        SerializableMap serializableMap = new SerializableMap();
        serializableMap.setMap(options);
        intent.putExtra("options", serializableMap);
        context.startActivity(intent);
    }

    /**
     * ACTION方式 加载h5
     *
     * @param action path
     */
    private void loadH5ByAction(final String action, final Map<String, Object> options) {
        try {
            if (TextUtils.isEmpty(action)) {
                return;
            }
            Hybrid.getInstance(this).getMixUrlByAction(action, new HybridlResCallback() {
                @Override
                public void onResultListener(String url, String name, String version, boolean isRemote) {
                    if (isRemote) {
                        loadH5Page(url, options);
                    } else {
                        loadLocal(name, version, options);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 直接加载h5，isAction 为 true 时按 ACTION方式 加载
     */
    public void loadH5ByDirectPush(final String h5Url, boolean isAction, final Map<String, Object> options) {
        // An empty address returns without loading. Otherwise isAction chooses between action
        // resolution and plain URL resolution.
        if (TextUtils.isEmpty(h5Url)) {
            return;
        }
        if (isAction) {
            loadH5ByAction(h5Url, options);
        } else {
            loadH5(h5Url, options);
        }
    }

    /**
     * 路由方式加载h5
     */
    public void loadH5ByRouterPush() {
        if (TextUtils.isEmpty(this.url)) {
            return;
        }

        // This is a substring test, so "https" is already covered by "http", and an address that
        // merely contains http anywhere is loaded as remote. Everything else is resolved by Hybrid
        // into a remote or local address.
        if (this.url.contains("https") || this.url.contains("http")) {
            loadH5Page(this.url, this.optionsMap);
        } else {
            Hybrid.getInstance(this).getLocalUrlByHtml(this.url, new HybridlResCallback() {
                @Override
                public void onResultListener(String url, String name, String version, boolean isRemote) {
                    if (isRemote) {
                        loadH5Page(url, optionsMap);
                    } else {
                        loadLocal(name, version, optionsMap);//本地链接
                    }
                }
            });
        }
    }

    /**
     * 加载H5
     *
     * @param h5Url url
     */
    public void loadH5(final String h5Url, final Map<String, Object> options) {
        try {
            // Resolves with the application context. The callback chooses remote or local loading
            // just as loadH5ByAction does.
            Hybrid.getInstance(getApplication()).getMixUrl(h5Url, new HybridlResCallback() {
                @Override
                public void onResultListener(String url, String name, String version, boolean isRemote) {
                    if (isRemote) {//远程地址加载
                        loadH5Page(url, options);
                    } else {//本地资源包地址加载
                        loadLocal(name, version, options);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载H5页面
     *
     * @param h5Url   URL
     * @param options 同步到cookie的参数值
     */
    public void loadH5Page(String h5Url, Map<String, Object> options) {
        // A null options map stops the load, so a direct push with no "options" extra loads
        // nothing. Cookies are synced for the URL's host only when the host is non-empty, for
        // example when it is not a bare path.
        if (mYdWebView == null || TextUtils.isEmpty(h5Url) || options == null) {
            return;
        }
        String domain = Uri.parse(h5Url).getHost();
        if (!TextUtils.isEmpty(domain)) {
            syncCookie(domain, options);
        }
        mYdWebView.loadUrl(h5Url);
        JSHookAop.loadUrl(mYdWebView,h5Url);
        KLog.i("zjj", "url=" + h5Url);
    }

    /**
     * 加载本地H5
     *
     * @param name    H5名
     * @param version H5版本
     */
    public void loadLocal(String name, String version, Map<String, Object> options) {

        // Turns a local package into a local server address and loads it through the same cookie
        // path.
        loadH5Page(getLocalServer(name, version), options);
    }

    /**
     * 获取WEB路径地址
     *
     * @param name    h5名
     * @param version h5版本
     */
    public String getLocalServer(String name, String version) {

        // Example: port 8080, name a, version 1 gives localhost:8080/ydH5?name=a&version=1&time=
        // followed by the current millis, so every call yields a different address.
        return "http://localhost:" + HybridInit.getInstance().getWebServerPort() + "/ydH5?name=" + name + "&version=" + version + "&time=" + System.currentTimeMillis();
    }

    /**
     * Exposed to page scripts under jsName. Only the annotated methods can be called from
     * JavaScript.
     */
    class JSInterface {
        @JavascriptInterface
        public void close() {
            WebViewTitleActivity.this.setResult(RESULT_OK);
            WebViewTitleActivity.this.finish();
        }

        @JavascriptInterface
        public void share(String option) {
            JSONObject shareObj = JSONObject.parseObject(option);
            String shareUrl = shareObj.getString("url");
            String type = shareObj.getString("type");
            String titleString = "";
            if (StringUtils.isEmpty(shareObj.getString("title"))) {
                titleString = "下载地址";
            } else {
                titleString = shareObj.getString("title");
            }
            if ("weixin".equals(type)) {
                WXShareUtil.shareToWX(mContext, shareUrl, titleString, 1);
            } else if ("qq".equals(type)) {
                WXShareUtil.shareToQQ(mContext, shareUrl, titleString);
            } else if ("dingding".equals(type)) {
                WXShareUtil.shareToDD(mContext, shareUrl, titleString);
            } else if ("wechat-moments".equals(type)) {
                WXShareUtil.shareToWX(mContext, shareUrl, titleString, 0);
            }
        }

        //导出图片
        @JavascriptInterface
        public void imgExport(String result) {
            // Stores the page's result in params, then loads the settings page for the current
            // environment on the main thread. When that page finishes loading, onPageFinished
            // writes params into its localStorage.
            params = result;
            handler.post(() -> {
                String url;
                if (ConfigReader.envFlag == ConfigReader.environment.PRO) {
                    url = PRO_URL;
                    mYdWebView.loadUrl(url);
                    JSHookAop.loadUrl(mYdWebView,url);
                } else {
                    url = UAT_URL;
                    mYdWebView.loadUrl(url);
                    JSHookAop.loadUrl(mYdWebView,url);
                }
                mYdWebView.reload();
            });
        }

        //h5告诉原生改变title title：新的标题
        @JavascriptInterface
        public void setTopTitle(String title) {
            // Passes the page-supplied title on to the activity's top-bar title.
            WebViewTitleActivity.this.setTopTitle(title);
        }

        //跳转快递查询页面 ldCode:快递单号
        @JavascriptInterface
        public void pushToExpressQuery(String ldCode) {
            // Shipment codes starting with "9" open the bag-tracking page, and all others open the
            // regular tracking page. Each opens a new instance of this activity through the router
            // with url and title extras. The regular page's title enables the snapshot button in
            // onRightPressed.
            if (ldCode.startsWith("9")) {
                String testUrl = "http://uat.test.example:35529/online/dzg_h5/express.html#/logistics/bigbag?shipId=" + ldCode;
                String proUrl = "https://app.corp.example:9527/online/dzg_h5/express.html#/logistics/bigbag?shipId=" + ldCode;
                String expressUrl = ConfigReader.envFlag == ConfigReader.environment.PRO ? proUrl : testUrl;
                ARouter.getInstance().build("/chqapp/WebViewTitleActivity")
                        .withString("url", expressUrl)
                        .withString("title", "大包查询")
                        .navigation();
            } else {
                String testUrl = "http://uat.test.example:35529/online/dzg_h5/express.html#/logistics/index?shipId=" + ldCode;
                String proUrl = "https://app.corp.example:9527/online/dzg_h5/express.html#/logistics/index?shipId=" + ldCode;
                String expressUrl = ConfigReader.envFlag == ConfigReader.environment.PRO ? proUrl : testUrl;
                ARouter.getInstance().build("/chqapp/WebViewTitleActivity")
                        .withString("url", expressUrl)
                        .withString("title", "快递查询")
                        .navigation();
            }
        }

        // 分享到朋友
        @JavascriptInterface
        public void shareFriends(String base64, String imgName) {
            // Passes 1 for chat sharing, while shareMoments passes 0. The imgName argument is not
            // sent.
            WXShareUtil.sendImageToSession(mContext, base64, 1);
        }

        //分享到朋友圈
        @JavascriptInterface
        public void shareMoments(String base64, String s) {
            WXShareUtil.sendImageToSession(mContext, base64, 0);
        }

        //保存图片到本地
        @JavascriptInterface
        public void downloadImage(final String base64, String s) {
            // Posted to the main thread before the permission request. The image is saved only
            // after storage permission is granted.
            handler.post(() -> {
                AndPermission.with(activity)
                        .permission(needPermissions)
                        .onGranted(new com.yanzhenjie.permission.Action() {
                            @Override
                            public void onAction(List<String> permissions) {
                                WXShareUtil.saveBitmpToLocal(base64, mContext);
                            }
                        })
                        .onDenied(new com.yanzhenjie.permission.Action() {
                            @Override
                            public void onAction(List<String> permissions) {
                                if (AndPermission.hasAlwaysDeniedPermission(activity, permissions)) {
                                    // 用默认的提示语。
                                    UIUtils.showToastSafeLong("请授予以下的权限：\n" + Permission.transformText(activity, permissions));
                                    AndPermission.permissionSetting(activity).execute();
                                }
                            }
                        })
                        .start();
            });
        }

        //微信支付
        @JavascriptInterface
        public void jsToOcWXzf(String option) {
            // Opens the JSON's "url" with a plain VIEW intent so that an external app handles it.
            JSONObject wxObj = JSONObject.parseObject(option);
            String urlString = wxObj.getString("url");
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            KLog.i("zjj","url="+urlString);
            Uri content_url = Uri.parse(urlString);
            intent.setData(content_url);
            startActivity(intent);
        }

        //原生交互 url:跳转的地址 title：标题 toNavigation：0 打开WebViewActivity，其他打开WebViewTitleActivity
        @JavascriptInterface
        public void callAndroid(String option) {
            // Without a url: "scan" opens the capture screen with request code 2, whose result
            // comes back in onActivityResult. "advancePayment" forwards position and changed,
            // which default to 0. With a url, toNavigation 0 or missing opens WebViewActivity and
            // any other value opens this activity, both with the current showType. Parse errors
            // are caught and printed.
            try {
                KLog.json("zjj",option);
                JSONObject jo = JSONObject.parseObject(option);
                String androidUrl = jo.getString("url");
                if (StringUtils.isEmpty(androidUrl)) {
                    String type = jo.getString("type");
                    if ("scan".equals(type)) {
                        int requestCode = 2;
                        int scanCode = 1;
                        ARouter.getInstance().build("/chqapp/CaptureActivity")
                                .withInt("requestCode", requestCode)
                                .withInt("scanType", scanCode)
                                .navigation(mContext, requestCode);
                    } else if ("advancePayment".equals(type)) {
                        int position = jo.getIntValue("position");
                        int changed = jo.getIntValue("changed");
                        ARouter.getInstance().build("/advancepay/AdvancePayActivity")
                                .withInt("position", position)
                                .withInt("changed", changed)
                                .navigation();
                    }
                    return;
                }
                String androidTitle = jo.getString("title");
                int toNavigation = jo.getIntValue("toNavigation");
                if (toNavigation == 0) {
                    ARouter.getInstance().build("/chqapp/WebViewActivity")
                            .withString("url", androidUrl)
                            .withString("title", androidTitle)
                            .withInt("showType", showType)
                            .navigation();
                } else {
                    ARouter.getInstance().build("/chqapp/WebViewTitleActivity")
                            .withString("title", androidTitle)
                            .withString("url", androidUrl)
                            .withInt("showType", showType)
                            .navigation();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


}
