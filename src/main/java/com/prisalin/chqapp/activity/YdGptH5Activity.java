/*
 * Loads an assistant page into a full-screen web view. The page is picked by the "menu" intent
 * extra, and the current user's fields go with it as both cookies and request headers. The page's
 * file, permission and recording requests are routed to native code. File requests take one of two
 * paths: image and video types go through PictureSelector and the launcher registered in init,
 * while any other accept type opens the system document picker, whose answer comes back through
 * onActivityResult with REQUEST_PICK_FILE. Both paths end by handing a Uri array or null to the
 * pending callback and then clearing it. Speech-to-text results are pushed back to the page
 * through a window function that takes a JSON argument, and while the page is shown the robot
 * wake-up is paused.
 */
package com.prisalin.chqapp.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.alibaba.fastjson.JSONObject;
import com.bonree.sdk.agent.engine.external.X5WebViewInstrumentation;
import com.lll.ydrecording.IRecordingCallBack;
import com.lll.ydrecording.YDRecord;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.socks.library.KLog;
import com.tencent.smtt.export.external.extension.proxy.ProxyWebChromeClientExtension;
import com.tencent.smtt.export.external.interfaces.MediaAccessPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.prisalin.checkinstall.utils.ToastUtils;
import com.prisalin.chqapp.BaseActivity;
import com.prisalin.chqapp.R;
import com.prisalin.chqapp.common.RobotInit;
import com.prisalin.chqapp.config.ConfigReader;
import com.prisalin.chqapp.http.HttpManager;
import com.prisalin.chqapp.utils.GlideEngine;
import com.prisalin.chqapp.utils.MimeType;
import com.prisalin.chqapp.utils.SPController;
import com.prisalin.chqapp.utils.UIUtils;
import com.prisalin.hybrid.extend.H5Page;
import com.prisalin.robot.floatview.RobotFloatView;
import com.prisalin.yd_app_update.http.HttpCallback;
import com.prisalin.ydx5webview.jsbridge.YdWebView;
import com.prisalin.ydx5webview.jsbridge.defalult.DefaultView;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Hosts the assistant web page in an X5 web view and bridges it to native file picking, audio
 * recording and permission prompts. A page file request is held in uploadMessage until a picker
 * result or cancellation delivers it.
 */
public class YdGptH5Activity extends BaseActivity implements OnResultCallbackListener<LocalMedia>, IRecordingCallBack {

    /**
     * Ties the document picker started in pickSystemFile to its branch in onActivityResult; the
     * camera and gallery paths return through launcherResult instead and never see this code.
     */
    public final static int REQUEST_PICK_FILE = 1001;

    /**
     * Pending answer for the page's current file chooser, set in onShowFileChooser; each place
     * that answers it sends one value and then sets it to null, so a late result can't answer a
     * request that is already closed.
     */
    ValueCallback<Uri[]> uploadMessage;
    /**
     * Receives camera and gallery results from PictureSelector; it is created once in init and
     * reused by both pickCamera and pickImage.
     */
    private ActivityResultLauncher<Intent> launcherResult;

    private H5Page mH5Page;
    /**
     * Created by mH5Page in addWebView; page loads, script calls back into the page and back
     * navigation all go through this instance.
     */
    private YdWebView webview;
    private FrameLayout fl_container;
    /**
     * Shown when the token request fails and hidden again when a retry succeeds.
     */
    private View loadFailView;

    @Override
    protected void init() {
        super.init();
        // The layout must be set before the findViewById calls below, which would otherwise find
        // nothing.
        setContentView(R.layout.activity_yd_gpt_h5);

        setStatusBarColor(UIUtils.getColor(R.color.biz_launcher_status_bar_color), false);
        setCustomStatusBar((LinearLayout) findViewById(R.id.ll_status_bar),UIUtils.getColor(R.color.biz_launcher_status_bar_color));

        fl_container = findViewById(R.id.fl_container);
        // addWebView adds the web view into fl_container, so the container has to be looked up
        // first.
        addWebView();
        launcherResult = createActivityResultLauncher();

        loadFailView = findViewById(R.id.view_load_fail);


        // Retry only reloads the page when the token request succeeds; a failing retry keeps the
        // fail view visible.
        findViewById(R.id.tv_reload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getRobotToken();
            }
        });

        // The extra is appended as the last path segment of the page URL; if it is missing, string
        // concatenation puts the text "null" there.
        String menu = getIntent().getStringExtra("menu");
        loadGptPage(menu);
    }

    @NonNull
    private ActivityResultLauncher<Intent> createActivityResultLauncher() {
        // On RESULT_OK each selected item's available path becomes a Uri. A content path is parsed
        // as is. A plain file path is wrapped by FileProvider with authority package name plus
        // ".provider" on Android 7.0 and later, and by Uri.fromFile before that. Items with an
        // empty path are skipped, so three picks with one empty path hand the page two Uris.
        return registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        int resultCode = result.getResultCode();

                        if (resultCode == RESULT_OK) {
                            ArrayList<LocalMedia> list = PictureSelector.obtainSelectorList(result.getData());
                            if (result != null) {
                                try {
                                    List<Uri> pathList = new ArrayList<>();
                                    for (LocalMedia media : list) {
                                        String pathUrl = media.getAvailablePath();
                                        if (!TextUtils.isEmpty(pathUrl)) {
                                            Uri uri;
                                            if (PictureMimeType.isContent(pathUrl)) {
                                                uri = Uri.parse(pathUrl);
                                            } else {
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                                    File file = new File(pathUrl);
                                                    uri = FileProvider.getUriForFile(YdGptH5Activity.this, getApplicationContext().getPackageName() + ".provider", file);
                                                } else {
                                                    uri = Uri.fromFile(new File(pathUrl));
                                                }
                                            }
                                            pathList.add(uri);
                                        }
                                        KLog.i("zjj", "pathUrl=" + pathUrl);
                                    }
                                    // Answers only when a request is still pending, then clears it
                                    // so the same callback is not invoked a second time.
                                    if (uploadMessage != null) {
                                        uploadMessage.onReceiveValue(pathList.toArray(new Uri[0]));
                                        uploadMessage = null;
                                    }
                                } catch (Exception e) {
                                    Log.i("zjj", "e=" + e.getMessage());
                                    onCancel();
                                }
                            }
                        } else if (resultCode == RESULT_CANCELED) {
                            Log.i("zjj", "onActivityResult PictureSelector Cancel");
                            onCancel();
                        }
                    }
                });
    }


    /**
     * Posts a request through HttpManager to the token endpoint of the environment picked by
     * ConfigReader.envFlag. On success it hides the fail view and reloads the page from the
     * intent's "menu" extra; on failure it shows the fail view. The reload happens before the body
     * is parsed, so a parse error is only printed and does not stop it.
     */
    private void getRobotToken() {
        JSONObject object = new JSONObject();
        object.put("url", ConfigReader.envFlag == ConfigReader.environment.PRO
                ? "https://gateway.app.example:31155/dzg-auth/dzg/auth/login/getTokenRobot"
                : "https://gateway.uat.example:31155/dzg-auth/dzg/auth/login/getTokenRobot");
        HttpManager.getInstance().postRequest(object, new HttpCallback() {
            @Override

            public void onResponse(String response) {
                Log.e("tag", "getRobotToken: response received");
                loadFailView.setVisibility(View.GONE);
                loadGptPage(getIntent().getStringExtra("menu"));
                JSONObject resObj;
                try {
                    resObj = JSONObject.parseObject(response);
                    String token = resObj.getString("data");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String errMsg) {
                Log.e("tag", "getRobotToken:" + errMsg);
                loadFailView.setVisibility(View.VISIBLE);

            }
        });
    }

    /**
     * The base path ends in a slash, so the menu value becomes the final path segment on whichever
     * host envFlag selects.
     */
    private void loadGptPage(String menu) {
        String uatRobotUrl = "https://gateway.uat.example:31155/dzg-auth/ai/assistant/app/" + menu;
        String robotUrl = "https://gateway.app.example:31155/dzg-auth/ai/assistant/app/" + menu;
        String newUrl = ConfigReader.envFlag == ConfigReader.environment.PRO ? robotUrl : uatRobotUrl;
        Log.e("tag", "robotUrl:" + newUrl);
        loadPage(newUrl);
    }

    /**
     * Collects the current user's fields into one map, used both as cookies and as headers for the
     * page load. The three name fields are URL-encoded as UTF-8, so "a b" becomes "a+b". If an
     * encode call throws, the fields after it in the try block are not added, but the plain fields
     * above are already in the map.
     */
    private void loadPage(String url) {
        Map<String, Object> header = new HashMap<>();
        header.put("token", SPController.getInstance().getCurrentUser().getToken());
        header.put("empCode", SPController.getInstance().getCurrentUser().getEmpCode());
        header.put("cpCode", SPController.getInstance().getCurrentUser().getCpCode());
        header.put("lb", SPController.getInstance().getCurrentUser().getLb());
        header.put("phone", SPController.getInstance().getCurrentUser().getPhone());
        header.put("loginType", SPController.getInstance().getCurrentUser().getLoginType());
        header.put("cVersion", UIUtils.getVersion());
        try {
            header.put("realName", URLEncoder.encode(SPController.getInstance().getCurrentUser().getRealName(), "UTF-8"));
            header.put("networkName", URLEncoder.encode(SPController.getInstance().getCurrentUser().getNetworkName(), "UTF-8"));
            header.put("shortName", URLEncoder.encode(SPController.getInstance().getCurrentUser().getShortName(), "UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Cookies are written before the load starts so the first page request already carries
        // them.
        syncCookie(ConfigReader.envFlag == ConfigReader.environment.PRO ? ".app.example" : ".uat.example", header);
        mH5Page.loadH5ByDirectPush(url, false, header, null);
    }

    /**
     * Clears every cookie in the web view's store, not only those for this domain, and then writes
     * one cookie per map entry. A HashMap entry prints as "key=value", which is the cookie form
     * setCookie takes, for example "loginType=2". Entries are written in the map's iteration
     * order.
     */
    public void syncCookie(String domain, Map<String, Object> cookieMap) {
        // The sync manager instance must exist before CookieSyncManager.getInstance().sync() is
        // called on the older-version branches below.
        CookieSyncManager.createInstance(this.getApplicationContext());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // From Lollipop on, removal runs with no completion callback and flush persists the store;
        // older versions use the removeAllCookie and sync pair instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
        } else {
            cookieManager.removeAllCookie();
            CookieSyncManager.getInstance().sync();
        }
        for (Map.Entry<String, Object> objectEntry : cookieMap.entrySet()) {
            cookieManager.setCookie(domain, objectEntry.toString());
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().flush();
        } else {
            CookieSyncManager.getInstance().sync();
        }
    }


    /**
     * Creates the web view through H5Page, fills the container with it, and installs the chooser
     * and permission clients plus two script objects: "$App" for closing the activity and
     * "recorder" for audio.
     */
    private void addWebView() {
        mH5Page = new H5Page();
        webview = (YdWebView) mH5Page.createWebView(YdGptH5Activity.this, null);
        WebSettings settings = webview.getSettings();
        String userAgent = settings.getUserAgentString();
        // Appends to the engine's existing user agent rather than replacing it, so its own tokens
        // stay in place.
        settings.setUserAgentString(userAgent + "; dzg");
        DefaultView.ProgressBarView progressBarView = new DefaultView.ProgressBarView();
        webview.setProgressBarView(progressBarView, YdGptH5Activity.this);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        webview.setLayoutParams(params);
        fl_container.addView(webview);
        // 文件选择器
        initFileChooser();
        // JSBridge
        webview.addJavascriptInterface(new JSInterface(), "$App");
        // 原生方法
        webview.addJavascriptInterface(new Recorder(), "recorder");
    }


    @Override
    public void recordfailed(String err) {
        // A recording failure only shows a short toast; unlike the text conversion callbacks
        // below, the page is not told about it.
        ToastUtils.showShortToast(YdGptH5Activity.this, "录音失败，请稍后重试");
    }

    @Override
    public void onCancel() {
        if (uploadMessage != null) {
            uploadMessage.onReceiveValue(null);
            uploadMessage = null;
        }
    }

    @Override
    public void changeToTextSuccess(String result) {
        try {
            JSONObject JsonObj = new JSONObject();
            JsonObj.put("status", "1");
            JsonObj.put("info", result);
            webview.evaluateJavascript(String.format("window.receiveNativeRecordAudioText(%s)", JsonObj.toJSONString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void changeToTextFailed(String err) {
        try {
            JSONObject JsonObj = new JSONObject();
            JsonObj.put("status", "0");
            JsonObj.put("errorInfo", err);
            webview.evaluateJavascript(String.format("window.receiveNativeRecordAudioText(%s)", JsonObj.toJSONString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResult(ArrayList<LocalMedia> result) {

    }

    private void initFileChooser() {
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                // Reports progress to the monitoring instrumentation before the default handling
                // runs.
                X5WebViewInstrumentation.setProgressChanged(webView, newProgress);
                super.onProgressChanged(webView, newProgress);
            }


            // The callback is stored before selectFile runs so whichever picker answers can find
            // it. Returning true tells the web view that this code will answer the callback. If
            // selectFile throws, the page gets null at once and the request is cleared.
            public boolean onShowFileChooser(WebView webView, final ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                uploadMessage = valueCallback;
                try {
                    selectFile(fileChooserParams);
                } catch (Exception e) {
                    e.printStackTrace();
                    valueCallback.onReceiveValue(null);
                    uploadMessage = null;
                }
                return true;
            }

            @Override
            public void onPermissionRequest(final PermissionRequest request) {
                AndPermission.with(YdGptH5Activity.this)
                        .permission(Manifest.permission.RECORD_AUDIO)
                        .onGranted(new Action() {
                            @Override
                            public void onAction(List<String> permissions) {
                                request.grant(request.getResources());
                            }
                        })
                        .onDenied(new Action() {
                            @Override
                            public void onAction(List<String> permissions) {
                                request.deny();
                            }
                        }).start();
            }
        });

        webview.setWebChromeClientExtension(new ProxyWebChromeClientExtension() {
            @Override
            public boolean onPermissionRequest(final String origin, final long resources, final MediaAccessPermissionsCallback callback) {
                AndPermission.with(YdGptH5Activity.this)
                        .permission(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
                        .onGranted(new Action() {
                            @Override
                            public void onAction(List<String> permissions) {
                                callback.invoke(origin, 6L, true);
                            }
                        }).onDenied(new Action() {
                            @Override
                            public void onAction(List<String> permissions) {
                                callback.invoke(origin, 6L, false);
                            }
                        }).start();
                return true;
            }
        });
    }

    /**
     * 等待用户选择文件。分为系统提供的选择方式 和 自定义的选择方式。
     * 判断文件属于图像、视频、还是其他，使用不同选择方式。
     * 针对HTML标签，可以使用属性 accept 和 capture
     * accept属性，如 accept="image/*"、accept="video/*"、accept=".xlsx"、accept=".dzg"、
     * 多个属性之间以逗号分割。如accept="image/*,video/*,.doc,.xlsx"
     * 存在图像、视频以外的类型时使用系统提供的选择方式。
     */
    final void selectFile(WebChromeClient.FileChooserParams fileChooserParams) {
        String[] acceptTypes = fileChooserParams.getAcceptTypes();
        boolean useSystemWay = false;
        boolean image = false;
        boolean video = false;
        if (acceptTypes.length == 0) {
            image = true;
        } else {
            for (int i = 0; i < acceptTypes.length; i++) {
                String mimeType = acceptTypes[i];
                if (!TextUtils.isEmpty(mimeType)) {
                    if (mimeType.contains("image") || mimeType.contains("png") || mimeType.contains("jpg") ||
                            mimeType.contains("jpeg") || mimeType.contains("gif")) {
                        image = true;
                    } else if (mimeType.contains("video") || mimeType.contains("mp4") || mimeType.contains("avi") ||
                            mimeType.contains("mov")) {
                        video = true;
                    } else {
                        useSystemWay = true;
                        break;
                    }
                }
            }
        }
        if (useSystemWay) {
            pickSystemFile(acceptTypes);
        } else {
            // When the page requests capture, the camera opens for a photo even if the accept
            // types asked for video.
            if (fileChooserParams.isCaptureEnabled()) {
                pickCamera();
            } else {
                int mediaType;
                if (!video) {
                    mediaType = SelectMimeType.ofImage();
                } else if (video && !image) {
                    // 选择视频
                    mediaType = SelectMimeType.ofVideo();
                } else {
                    mediaType = SelectMimeType.ofAll();
                }
                // Passes 2 when the page allows multiple files and 1 otherwise.
                int selectionMode = fileChooserParams.getMode() == WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE ? 2 : 1;
                pickImage(mediaType, selectionMode);
            }
        }
    }

    /**
     * 拍照
     */
    private void pickCamera() {
        // The photo comes back through launcherResult, the same way gallery picks do.
        PictureSelector.create(this)
                .openCamera(SelectMimeType.ofImage())
                .forResultActivity(launcherResult);
    }

    /**
     * 选择图片或视频
     */
    private void pickImage(int mediaType, int selectionMode) {
        // Gallery with three columns, at most 9 images and 3 videos, GIFs hidden and a camera tile
        // shown; the result returns through launcherResult.
        PictureSelector.create(this)
                .openGallery(mediaType)
                .setImageEngine(GlideEngine.createGlideEngine())
                .setImageSpanCount(3)
                .setMaxSelectNum(9)
                .setMaxVideoSelectNum(3)
                .setSelectionMode(selectionMode)// 是否多选
                .isPreviewImage(true)
                .isPreviewVideo(false)
                .isDisplayCamera(true)
                .isGif(false)
                .forResult(launcherResult);
    }

    /**
     * 清除文件的通信数据，避免又造成系统回调。
     */
    private void clearUploadMessage() {
        // Answers a pending request with null, the same way onCancel does.
        if (uploadMessage != null) {
            uploadMessage.onReceiveValue(null);
            uploadMessage = null;
        }
    }

    /**
     * 打开系统的文件选择页面。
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
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(0);
            startActivityForResult(intent, REQUEST_PICK_FILE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("tag", "Gpt onActivityResult");
        // Only the document picker's request code is handled here. On OK the single returned Uri
        // becomes a one-element array; any other result answers the page with null.
        if (requestCode == REQUEST_PICK_FILE) {
            if (resultCode == RESULT_OK) {
                Uri uri = data.getData();
                handleResult(uri);
            } else {
                handleResult(null);
            }
        }
    }

    /**
     * Exposed to the page as "$App"; calling close() from script finishes this activity.
     */
    class JSInterface {
        @JavascriptInterface
        public void close() {
            finish();
        }
    }

    /**
     * Exposed to the page as "recorder". initParam is where this activity, which implements the
     * recording callbacks, and the user's cp and emp codes reach YDRecord; start and stop only
     * call YDRecord's static methods. Each method catches and prints exceptions so a failure is
     * not thrown back into the page.
     */
    class Recorder {
        @JavascriptInterface
        public void initParam() {
            try {
                YDRecord.initYDRecord(YdGptH5Activity.this, YdGptH5Activity.this, YdGptH5Activity.this, "wdgj",
                        SPController.getInstance().getCurrentUser().getCpCode(),
                        SPController.getInstance().getCurrentUser().getEmpCode(),
                        "4", false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        @JavascriptInterface
        public void startRecordAudio() {
            try {
                YDRecord.startRecordAudio();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void stopRecordAudio() {
            try {
                YDRecord.stopRecordAudio();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBackPressed() {
        Log.e("tag", "" + webview.canGoBack());
        // Back first steps through the page's own history and only leaves the activity once there
        // is no earlier page.
        if (webview != null && webview.canGoBack()) {
            webview.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Answers the document picker request: a Uri becomes a one-element array and null means the
     * page got no file.
     */
    public void handleResult(Uri uri) {
        if (uploadMessage != null) {
            uploadMessage.onReceiveValue(uri == null ? null : new Uri[]{uri});
            uploadMessage = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 停止机器人唤醒并隐藏悬浮窗
        RobotInit.INSTANCE.stopWakeUp();
        RobotFloatView.INSTANCE.dismissFloatAll();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {

        // 恢复机器人唤醒
        RobotInit.INSTANCE.startWakeUp(this);
        if (mH5Page != null) {
            // Lets H5Page release what it set up for the web view when the activity goes away.
            mH5Page.onActivityDestroy();
        }
        // Clears YDRecord's static reference so the destroyed activity is no longer reachable from
        // it.
        YDRecord.mActivity = null;
        super.onDestroy();
    }


}
