/*
 * Shows a web page in a YdWebView built at runtime inside fl_container, with the employee code
 * above it and the title in the top bar, both url and title coming from intent extras. A
 * WebChromeClient sends the page's file-chooser requests to openFileChooserView, which asks for
 * camera and storage permissions and opens an image picker. onActivityResult turns the picked
 * images into Uris and answers whichever pending callback is set, or hands a scan result back to
 * the page as a JavaScript call. Fullscreen video is shown in a black holder added to the window's
 * decor view, which back or hideCustomView removes. Lifecycle steps are forwarded to an
 * H5SdkInstance, and onDestroy tears down the web view and points its context wrapper at the
 * application context.
 */
package com.prisalin.chqapp.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.MutableContextWrapper;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.bonree.sdk.agent.engine.external.X5WebViewInstrumentation;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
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
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.prisalin.chqapp.BaseActivity;
import com.prisalin.chqapp.R;
import com.prisalin.chqapp.utils.GlideEngine;
import com.prisalin.chqapp.utils.SPController;
import com.prisalin.chqapp.utils.UIUtils;
import com.prisalin.ydx5webview.jsbridge.H5SdkInstance;
import com.prisalin.ydx5webview.jsbridge.YdH5SdkManager;
import com.prisalin.ydx5webview.jsbridge.YdWebView;
import com.prisalin.ydx5webview.jsbridge.defalult.DefaultView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MineWebviewActivity extends BaseActivity {
    /**
     * Page address from the "url" intent extra, set by the generated ARouter injector; init loads
     * it once the chrome client is in place.
     */
    String url;
    /**
     * Title from the "title" intent extra, shown in the top bar by initActionBar; null when the
     * extra is absent.
     */
    String title;
    private YdWebView webview;
    /**
     * Camera and storage permissions requested together before the image picker opens; any denial
     * takes the onDenied path.
     */
    private static final String[] picPermissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    private FrameLayout fl_container;
    protected H5SdkInstance mH5SdkInstance;
    /**
     * Pending multi-file callback from onShowFileChooser; onActivityResult answers it with every
     * picked Uri, and it is set to null once answered.
     */
    ValueCallback<Uri[]> mUploadCallbackAboveL;
    /**
     * Pending single-file callback from the openFileChooser overloads; it receives at most the
     * first picked Uri, or null on cancel or denial.
     */
    ValueCallback<Uri> mUploadMessage;
    /**
     * Bound to the main looper, so the permission request and picker launch in openFileChooserView
     * run on the UI thread whichever thread the web view calls back on.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void init() {
        super.init();
        // The layout must be set before any findViewById here, including the ones in addWebView.
        setContentView(R.layout.mine_activity_webview);
        ((TextView)findViewById(R.id.tv)).setText("员工号："+SPController.getInstance().getCurrentUser().getEmpCode());
        // addWebView must run first, since the chrome client and loadUrl below need webview to
        // exist.
        addWebView();
        webview.setWebChromeClient(new WebChromeClient() {

            // All three openFileChooser overloads store the single-Uri callback and ignore the
            // accept and capture types, so the page gets the image-only picker.
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
                mUploadMessage = valueCallback;
                openFileChooserView(false);
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback) {
                mUploadMessage = valueCallback;
                openFileChooserView(false);
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String captureType) {
                mUploadMessage = uploadMsg;
                openFileChooserView(false);
            }
            // Returning true tells the web view the callback will be answered later, in
            // onActivityResult or cancelFileCallbacks.
            public boolean onShowFileChooser(WebView webview, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                mUploadCallbackAboveL = filePathCallback;
                openFileChooserView(true);
                return true;
            }

            @Override
            public View getVideoLoadingProgressView() {
                // While a video loads, an empty full-size FrameLayout stands in as the progress
                // view.
                FrameLayout frameLayout = new FrameLayout(mContext);
                frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return frameLayout;
            }

            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
                showCustomView(view,callback);
            }

            @Override
            public void onHideCustomView() {
                hideCustomView();
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                // Every confirm() from the page is cancelled without showing a dialog; returning
                // true suppresses the default dialog, so the page sees the confirm as declined.
                result.cancel();
                return true;
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                // Every prompt() is likewise cancelled without being shown.
                result.cancel();
                return true;
            }

            @Override
            public void onProgressChanged( WebView webView, int i) {
                // Progress is reported to the X5 instrumentation before the default handling.
                X5WebViewInstrumentation.setProgressChanged( webView,  i);
                super.onProgressChanged(webView, i);
            }
        });

        // The URL is loaded only after the chrome client is set, so file choosers and dialogs from
        // the first page already go through it.
        webview.loadUrl(url);
        // Each loadUrl in this class is followed by JSHookAop.loadUrl with the same string, for
        // the analytics hook.
        JSHookAop.loadUrl(webview,url);
    }
    private void addWebView() {
        fl_container = findViewById(R.id.fl_container);
        //新建webview使用MutableContextWrapper，释放时可替换为ApplicationContext，避免持有Activity
        webview = new YdWebView(new MutableContextWrapper(this));
        webview.setProgressBarView(new DefaultView.ProgressBarView(), this);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        webview.setLayoutParams(params);
        fl_container.addView(webview);
        //sdk初始化
        mH5SdkInstance = new H5SdkInstance(this);
        // onActivityCreate runs before the instance is attached to the web view; the later
        // lifecycle callbacks forward to this same instance.
        mH5SdkInstance.onActivityCreate();
        webview.setH5SdkInstance(mH5SdkInstance);
        // Registers this X5 web view with the analytics SDK.
        SensorsDataAPI.sharedInstance().showUpX5WebView(webview, true);
    }
    /**
     * Posts to the main handler, then asks for picPermissions; on grant it opens a multi-select
     * image gallery, and on denial it answers the pending callback with null.
     */
    final void openFileChooserView(boolean isAboveL) {
        handler.post(() -> {
            AndPermission.with(mContext)
                    .permission(picPermissions)
                    .onGranted(new Action() {
                        @Override
                        public void onAction(List<String> permissions) {
                            // Image-only gallery in three columns with no practical selection
                            // limit, a camera tile shown, GIFs off; the selection comes back to
                            // onActivityResult under PictureConfig.CHOOSE_REQUEST.
                            PictureSelector.create(mContext)
                                    .openGallery(SelectMimeType.ofImage())
                                    .setImageEngine(GlideEngine.createGlideEngine())
                                    .setImageSpanCount(3)
                                    .setMaxSelectNum(Integer.MAX_VALUE)
                                    .setSelectionMode(SelectModeConfig.MULTIPLE)
                                    .isPreviewImage(true)  //是否可预览图片 true or false
                                    .isPreviewVideo(false)
                                    .isDisplayCamera(true) //是否显示拍照按钮 true or false
                                    .isGif(false)
                                    .forResult(PictureConfig.CHOOSE_REQUEST);
                        }})
                    .onDenied(new Action() {
                        @Override
                        public void onAction(List<String> permissions) {
                            // The pending file callback is answered with null. On a permanent
                            // denial the user is also told which permissions to grant and is sent
                            // to the system settings page.
                            cancelFileCallbacks();
                            if (AndPermission.hasAlwaysDeniedPermission(mContext, permissions)) {
                                //权限被永久拒绝
                                UIUtils.showToastSafeLong("请授予以下的权限：\n" + Permission.transformText(mContext,permissions));
                                AndPermission.permissionSetting(mContext).execute();
                                //如果选择了不再询问，提示去跳转到系统设置，让用户自行开启
                            }
                        }}).start();
        });
    }

    /**
     * Null tells the page no file was chosen; clearing the fields stops a later result from
     * answering the same callback a second time.
     */
    private void cancelFileCallbacks() {
        if (mUploadCallbackAboveL != null) {
            mUploadCallbackAboveL.onReceiveValue(null);
            mUploadCallbackAboveL = null;
        }
        if (mUploadMessage != null) {
            mUploadMessage.onReceiveValue(null);
            mUploadMessage = null;
        }
    }
    /**
     * Back first leaves fullscreen video, then walks the page history, and only when neither
     * applies finishes with RESULT_OK.
     */
    public void onBackPressed() {
        if (customView != null) {
            hideCustomView();
        } else {
            if (webview != null && webview.canGoBack()) {
                webview.goBack();
            } else {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each lifecycle step reaches the H5 SDK instance only while it exists; onDestroy sets it
        // to null.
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
    public void onStop() {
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
        // The web view is torn down before the SDK instance; removePageCache is keyed by this
        // activity's hashCode.
        onReleaseWebview();
        YdH5SdkManager.getInstance().removePageCache(hashCode());
        if (mH5SdkInstance != null) {
            mH5SdkInstance.onActivityDestroy();
            // After destroy the instance's context is switched to the application context and the
            // field cleared, so neither keeps a reference to this activity.
            mH5SdkInstance.setContext(getApplicationContext());
            mH5SdkInstance = null;
        }
        super.onDestroy();
    }

    /**
     * Blanks the page, stops loading, clears history and cache including disk files, detaches the
     * view from its parent and destroys it, then points the MutableContextWrapper at the
     * application context.
     */
    private void onReleaseWebview() {
        if (webview != null) {
            webview.clearHistory();
            webview.loadUrl("");
           JSHookAop.loadUrl(webview,"");
            webview.stopLoading();
            webview.clearCache(true);
            ((ViewGroup) webview.getParent()).removeView(webview);
            webview.destroy();
            // webview is set to null only in this branch.
            if (webview.getContext() instanceof MutableContextWrapper) {
                MutableContextWrapper contextWrapper = (MutableContextWrapper) webview.getContext();
                contextWrapper.setBaseContext(contextWrapper.getApplicationContext());
                webview = null;
            }
        }
    }

    /**
     * One shared match-parent params object, used both for the video view inside the holder and
     * for the holder inside the decor view.
     */
    protected static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);

    private FrameLayout fullscreenContainer;

    /**
     * Callback of the showing custom view, notified once hideCustomView has removed it.
     */
    private IX5WebChromeClient.CustomViewCallback customViewCallback;

    /**
     * Non-null only while a fullscreen custom view is showing; onBackPressed and hideCustomView
     * test it.
     */
    private View customView;
    /**
     * Puts the video view in a black holder covering the whole window, hides the status bar and
     * asks the web view to hide the navigation bar; hideCustomView undoes the holder and status
     * bar.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    final void showCustomView(View view,IX5WebChromeClient.CustomViewCallback callback) {
        // if a view already exists then immediately terminate the new one
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        getWindow().getDecorView();
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        fullscreenContainer = new WebViewTitleActivity.FullscreenHolder(MineWebviewActivity.this);
        fullscreenContainer.addView(view,COVER_SCREEN_PARAMS);
        decor.addView(fullscreenContainer, COVER_SCREEN_PARAMS);
        customView = view;
        setStatusBarVisibility(false);
        customViewCallback = callback;
        webview.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    /**
     * Black full-window container; onTouchEvent always returns true, so touches that reach it are
     * consumed and do not pass to the views beneath.
     */
    static class FullscreenHolder extends FrameLayout {
        public FullscreenHolder(Context ctx) {
            super(ctx);
            setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            return true;
        }
    }

    @SuppressLint({"InlinedApi", "SourceLockedOrientationActivity"})
    final void hideCustomView() {
        if (customView == null) {
            return;
        }
        setStatusBarVisibility(true);
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        decor.removeView(fullscreenContainer);
        fullscreenContainer = null;
        customView = null;
        customViewCallback.onCustomViewHidden();
        webview.setVisibility(View.VISIBLE);
    }

    private void setStatusBarVisibility(boolean visible) {
        // setFlags with mask FLAG_FULLSCREEN changes only that bit: flag 0 clears it and shows the
        // status bar, FLAG_FULLSCREEN sets it and hides the bar.
        int flag = visible?0:WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * RESULT_OK results are routed by request code, RESULT_CANCELED answers a pending file
     * callback with null, and any other result code is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Request code 2 returns a "result" extra that is handed to the page's scanResult
            // JavaScript function.
            if (requestCode == 2) {
                Bundle bundle = data.getExtras();
               String scanResult = bundle.getString("result");
                // The timeout marker is replaced with an empty string after a toast, so the page
                // still gets a call.
                if ("bsappScanTimeOut".equals(scanResult)) {
                    showToast("条码识别超时");
                    scanResult = "";
                }
                // Backslashes are escaped first so the backslash added before a quote is not
                // doubled again: a'b\c becomes a\'b\\c. A null result skips this, and the
                // concatenation below then passes the text null.
                if (scanResult != null) {
                    // 转义后再拼入JS字符串，避免扫描内容破坏脚本
                    scanResult = scanResult.replace("\\", "\\\\").replace("'", "\\'")
                            .replace("\n", "\\n").replace("\r", "\\r");
                }
                String scanUrl="javascript:scanResult('"+ scanResult+"')";
                webview.loadUrl(scanUrl);
                JSHookAop.loadUrl(webview,scanUrl);
            } else if (requestCode == PictureConfig.CHOOSE_REQUEST||requestCode == PictureConfig.REQUEST_CAMERA) {
                try {
                    // Each picked path becomes a Uri: content paths are parsed as they are, file
                    // paths go through FileProvider with the package name plus ".provider" as
                    // authority on API 24 and up, or Uri.fromFile below that; empty paths are
                    // skipped.
                    List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                    if (selectList!=null) {
                        List<Uri> results = new ArrayList<>();
                        for (LocalMedia localMedia : selectList) {
                            String pathUrl = localMedia.getAvailablePath();
                            if (!TextUtils.isEmpty(pathUrl)) {
                                if (PictureMimeType.isContent(pathUrl)) {
                                    results.add(Uri.parse(pathUrl));
                                } else {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        File file = new File(pathUrl);
                                        Uri imageUri = FileProvider.getUriForFile(mContext, getPackageName() + ".provider", file);
                                        results.add(imageUri);
                                    } else {
                                        results.add(Uri.fromFile(new File(pathUrl)));
                                    }
                                }
                            }
                            KLog.i("zjj","pathUrl="+pathUrl);
                        }
                        // The array callback takes precedence and receives all Uris, even an empty
                        // array; the single callback gets only the first, and with no usable path
                        // the method returns before answering it.
                        if (mUploadCallbackAboveL!=null) {

                            mUploadCallbackAboveL.onReceiveValue(results.toArray(new Uri[0]));
                            mUploadCallbackAboveL = null;

                        }else  if (mUploadMessage!=null){
                            if (results.size()==0){
                                return;
                            }
                            mUploadMessage.onReceiveValue(results.get(0));
                            mUploadMessage = null;
                        }

                    }

                } catch (Exception e){
                    // Any failure while building URIs is logged, and the pending callback is
                    // answered with null.
                    Log.i("zjj","e="+e.getMessage());
                    cancelFileCallbacks();
                }
            }
            }else if (resultCode == RESULT_CANCELED){
            // 取消选择时回传null并清空回调
            if (mUploadCallbackAboveL != null) {
                // Only one callback is answered here, the array form first.
                mUploadCallbackAboveL.onReceiveValue(null);
                mUploadCallbackAboveL = null;
                }else if (mUploadMessage!=null){
                mUploadMessage.onReceiveValue(null);
                mUploadMessage = null;}
                }
        }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        // The top bar title comes from the "title" extra.
        setTopTitleAndLeft(title);
    }
}
