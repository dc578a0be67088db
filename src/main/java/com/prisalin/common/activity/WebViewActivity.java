/*
 * Shows the page at url in a WebView and links it to native features. A "$App" JavaScript object
 * lets the page close the screen or open the express query route. File inputs open an image
 * picker, and a scan result for request code 2 is pushed back as a scanResult call. The chooser
 * callbacks store the page's upload callback in one of two fields, openFileChooserView starts the
 * picker with request code 1, and onActivityResult hands the chosen URIs to the stored callback
 * and clears it. Back presses walk the page history before leaving.
 */
package com.prisalin.common.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.core.content.FileProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bonree.agent.android.engine.external.WebViewInstrumentation;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.socks.library.KLog;
import com.prisalin.common.BaseActivity;
import com.prisalin.common.R;
import com.prisalin.common.utils.GlideImageLoader;

import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class WebViewActivity extends BaseActivity {
    WebView webview;
    String url;
    String color;
    private ValueCallback<Uri> mUploadMessage;// 表单的数据信息
    /**
     * Set by onShowFileChooser for multi-select; onActivityResult checks it before mUploadMessage
     * and clears each one after a single delivery.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.common_activity_webview);
        webview = (WebView) findViewById(R.id.webview);

        WebSettings webSettings = webview.getSettings();
        //开启DOM存储API权限
        webSettings.setDomStorageEnabled(true);

        //开启数据库API权限
        webSettings.setDatabaseEnabled(true);
        // getDir returns an app-private folder under the app's data directory and creates it if
        // missing; the cache path below works the same way.
        String dbPath = mContext.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        webSettings.setDatabasePath(dbPath);

        //开启缓存API权限
        webSettings.setAppCacheEnabled(true);
        // 8 * 1024 * 1024 = 8,388,608 bytes, i.e. 8 MB.
        webSettings.setAppCacheMaxSize(8 * 1024 * 1024);//设置缓存的大小
        String cachePath = mContext.getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath();
        webSettings.setAppCachePath(cachePath);

        //开启 JavaScript 的支持
        webSettings.setJavaScriptEnabled(true);
        // Page script reaches JSInterface as $App, e.g. $App.close(); only its methods marked
        // @JavascriptInterface are exposed.
        webview.addJavascriptInterface(new JSInterface(), "$App");

        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webview.loadUrl(url);

        KLog.i("zjj", "url=" + url);

        // The picker is configured before any chooser callback can open it.
        initImagePicker();
        webview.setWebChromeClient(new WebChromeClient() {
            // 旧版 WebView 的文件选择回调
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                mUploadMessage = uploadMsg;
                // Legacy choosers accept one file, so the picker runs in single mode and the
                // result goes to mUploadMessage.
                openFileChooserView(false);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                mUploadMessage = uploadMsg;
                openFileChooserView(false);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                mUploadMessage = uploadMsg;
                openFileChooserView(false);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                mUploadCallbackAboveL = filePathCallback;
                openFileChooserView(true);
                // Returning true tells WebView that filePathCallback will be answered, which
                // onActivityResult does with the picked URIs, or with null on cancel.
                return true;
            }

            @Override
            public boolean onJsConfirm(WebView webView, String s, String s1, JsResult jsResult) {
                return super.onJsConfirm(webView, s, s1, jsResult);
            }

            @Override
            public boolean onJsPrompt(WebView webView, String s, String s1, String s2, JsPromptResult jsPromptResult) {
                return super.onJsPrompt(webView, s, s1, s2, jsPromptResult);
            }

            @Override
            public void onProgressChanged(WebView webView, int i) {
                // Reports load progress to the instrumentation agent before the default handling.
                WebViewInstrumentation.setProgressChanged(webView,i);
                super.onProgressChanged(webView, i);

            }
        });
    }

    /**
     * WebView calls these methods on a background thread, not the UI thread.
     */
    class JSInterface {

        @JavascriptInterface
        public void close() {
            finish();

        }
        @JavascriptInterface
        public void pushToExpressQuery(String code) {
            // Opens the "/express/OrderQueryActivity" route with the code from the page as its
            // "code" string extra.
            ARouter.getInstance().build("/express/OrderQueryActivity").withString("code",code).navigation();

        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request code 2 carries the scan text under "result"; the marker "bsappScanTimeOut"
        // becomes a toast and an empty string.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            Bundle bundle = intent.getExtras();
            String result = bundle.getString("result");
            if ("bsappScanTimeOut".equals(result)) {
                showToast("条码识别超时");
                result = "";
            }
            // JSONObject.quote escapes the text into a JS string literal, e.g. ab"c gives
            // scanResult("ab\"c") and "" gives scanResult("").
            String url = "javascript:scanResult(" + JSONObject.quote(result) + ")";
            webview.loadUrl(url);

        } else if (requestCode == 1 && resultCode == 1004) {//图片选择
            // This branch treats result code 1004 as a finished image pick, with the chosen items
            // in the "extra_result_items" extra.
            if (intent != null && requestCode == 1) {
                try {

                    List<Uri> uriList = new ArrayList<>();
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) intent.getSerializableExtra("extra_result_items");
                    if (images != null) {
                        for (ImageItem imageItem : images) {
                            File file = new File(imageItem.path);
                            Uri uri = null;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                uri = FileProvider.getUriForFile(mContext, getPackageName() + ".provider", file);
                            } else {
                                uri = Uri.fromFile(file);
                            }
                            uriList.add(uri);
                        }

                    }

                    Log.i("zjj", "data=" + intent);
                    Log.i("zjj", "uriList=" + uriList);

                    // The multi-select callback receives every URI as an array, and the legacy one
                    // only the first; if the list is empty, get(0) throws and the catch only logs
                    // it.
                    if (mUploadCallbackAboveL != null) {
                        mUploadCallbackAboveL.onReceiveValue(uriList.toArray(new Uri[0]));
                        mUploadCallbackAboveL = null;
                    } else {
                        if (mUploadMessage != null) {
                            mUploadMessage.onReceiveValue(uriList.get(0));
                            mUploadMessage = null;
                        }
                    }

                } catch (Exception e) {
                    Log.i("zjj", "e=" + e.getMessage());
                }
            }
        } else if (requestCode == 1 && resultCode == RESULT_CANCELED) {
            //Activity取消时必须调用mUploadCallback回调接口，否则webview下次就不能再弹出文件选择框了
            if (mUploadCallbackAboveL != null) {
                mUploadCallbackAboveL.onReceiveValue(null);
                mUploadCallbackAboveL = null;
            } else if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(null);
                mUploadMessage = null;
            }
        }
    }

    private void openFileChooserView(boolean isMutilChoose) {
        ImagePicker imagePicker = ImagePicker.getInstance();
        // isMutilChoose is true only when called from onShowFileChooser.
        imagePicker.setMultiMode(isMutilChoose);
        Intent intent = new Intent(mContext, ImageGridActivity.class);
        // Request code 1 is the code onActivityResult matches for both a completed pick and a
        // cancel.
        startActivityForResult(intent, 1);
    }

    private void initImagePicker() {
        // These settings go on the same ImagePicker.getInstance() object that openFileChooserView
        // uses, so they carry into each pick.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(false);        //不裁剪
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        imagePicker.setSelectLimit(5);    //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);//保存文件的高度。单位像素

    }

    @Override
    public void onBackPressed() {
        // Back goes through the page history first and closes the screen only when there is no
        // earlier page.
        if (webview.canGoBack()) {
            webview.goBack();
        } else {
            finish();
        }
    }
}
