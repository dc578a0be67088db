/*
 * Shows one notice in a web view and opens files that the page offers for download. init sets the
 * layout and adds the web view, then initData wires the view's clients, writes the user's token as
 * a cookie and loads the notice URL built from news_id, tittle and the user's employee code. A
 * download request first picks a file name. It then either opens an existing local copy or
 * downloads the file, and both paths end by routing to the file display page with mFileName and
 * mFilePath. A back press pauses any download and walks the web history before closing.
 */
package com.prisalin.chqapp.activity;

import android.content.Context;
import android.content.MutableContextWrapper;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bonree.sdk.agent.engine.external.X5WebViewInstrumentation;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.socks.library.KLog;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.prisalin.chqapp.BaseActivity;
import com.prisalin.chqapp.R;
import com.prisalin.chqapp.config.ConfigReader;
import com.prisalin.chqapp.utils.SPController;
import com.prisalin.chqapp.utils.StringUtils;
import com.prisalin.ydx5webview.jsbridge.H5SdkInstance;
import com.prisalin.ydx5webview.jsbridge.YdWebView;
import com.prisalin.ydx5webview.jsbridge.defalult.DefaultView;

import java.io.File;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Description: 公告详情
 */
public class InsideWorkDetailActivity extends BaseActivity {
    @Autowired
    String news_id;
    @Autowired
    String tittle;
    @Autowired
    String add_time;
    YdWebView wvView;
    protected H5SdkInstance mH5SdkInstance;
    private FrameLayout fl_container;

    /**
     * Public Downloads directory on external storage; every file is saved and looked up here by
     * bare name.
     */
    private String tbsReaderTemp = Environment.getExternalStorageDirectory()
            + File.separator + Environment.DIRECTORY_DOWNLOADS;
    private String mFilePath, mFileName;
    private BaseDownloadTask downloadTask;
    /**
     * One listener is shared by every download this screen starts; only completion acts, and the
     * other callbacks do nothing.
     */
    private FileDownloadListener listener = new FileDownloadListener() {
        @Override
        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        }

        @Override
        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        }

        @Override
        protected void completed(BaseDownloadTask task) {
            // Reads the name and path fields as they stand when the task completes, which are the
            // ones set by the latest onDownloadStart.
            ARouter.getInstance().build("/work/FileDisplayActivity")
                    .withString("mFileName", mFileName)
                    .withString("mFilePath", mFilePath)
                    .navigation();
        }

        @Override
        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        }

        @Override
        protected void error(BaseDownloadTask task, Throwable e) {
        }

        @Override
        protected void warn(BaseDownloadTask task) {
        }
    };

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        // This fixed title shows only until the page reports its own, which onReceivedTitle then
        // puts in the top bar.
        setTopTitleAndLeft("公告详情");
        setTopLeftText("关闭");
    }

    @Override
    protected void init() {
        super.init();
        // The layout must be set before fl_container is looked up, and addWebView must run before
        // initData because initData configures wvView.
        setContentView(R.layout.work_activity_work_detail);
        fl_container = (FrameLayout) findViewById(R.id.fl_container);

        addWebView();
        initData();

    }


    private void initData() {
        WebViewClient webViewClient = new WebViewClient() {

            @Override
            public void onPageFinished(WebView webView, String s) {
                X5WebViewInstrumentation.webViewPageFinished(webView, s);
                super.onPageFinished(webView, s);
            }

            @Override
            public void onReceivedError(WebView webView, int i, String s, String s1) {
                super.onReceivedError(webView, i, s, s1);
                X5WebViewInstrumentation.onReceivedError(webView, i, s, s1);
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                X5WebViewInstrumentation.onReceivedError(webView, webResourceRequest, webResourceError);
            }

            @Override
            public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
                super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
                X5WebViewInstrumentation.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                super.onReceivedSslError(webView, sslErrorHandler, sslError);
                X5WebViewInstrumentation.onReceivedSslError(webView, sslErrorHandler, sslError);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                // Returning false lets the web view load every link itself instead of handing it
                // elsewhere.
                return false;
            }
        };
        // When wvView is a WebView the client is installed through the instrumentation helper,
        // otherwise directly; the same client is used either way.
        if (!(wvView instanceof WebView)) {
            wvView.setWebViewClient(webViewClient);
        } else {
            X5WebViewInstrumentation.setsetWebViewClient((WebView) wvView, webViewClient);
        }
        wvView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                X5WebViewInstrumentation.setProgressChanged(webView, newProgress);
                super.onProgressChanged(webView, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);
                mTopTitleText.setText(s);
            }
        });
        wvView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                Log.i("zjj", "url: " + url);
                // For a header of attachment; filename="plan.xlsx"; size=1 the text after
                // filename= is cut at the first semicolon, trimmed and stripped of quotes, giving
                // plan.xlsx.
                if (!StringUtils.isEmpty(contentDisposition) && contentDisposition.indexOf("filename=") != -1) {
                    int index = contentDisposition.indexOf("filename=") + "filename=".length();
                    mFileName = contentDisposition.substring(index).split(";", 2)[0].trim().replace("\"", "");
                } else {
                    // 下载url 解码
                    mFileName = parseName(URLDecoder.decode(url));
                }
                // Keeps only the last path segment, so mFilePath always lies directly in
                // tbsReaderTemp; for example a/b/c.pdf becomes c.pdf.
                mFileName = fileNameOf(mFileName);
                mFilePath = tbsReaderTemp + File.separator + mFileName;
                KLog.i("zjj", "isLocalExist===" + isLocalExist());
                // A file with the same name is opened as is, without comparing its size or
                // contents.
                if (isLocalExist()) {
                    ARouter.getInstance().build("/work/FileDisplayActivity")
                            .withString("mFileName", mFileName)
                            .withString("mFilePath", mFilePath)
                            .navigation();
                } else {
                    // The task is kept so onBackPressed can pause it.
                    downloadTask = startDownload(mContext, url, mFilePath, listener);
                }
            }
        });

        Map<String, Object> cookieMaps = new HashMap<String, Object>();
        // The token is the only cookie written, because syncCookie first removes all existing
        // cookies.
        cookieMaps.put("token", SPController.getInstance().getCurrentUser().getToken());

        String domain = ".corp.example";
        syncCookie(domain, cookieMaps);

        // envFlag selects the UAT host only for the UAT environment and the production host for
        // every other value.
        String baseUrl = ConfigReader.envFlag == ConfigReader.environment.UAT ? "https://uat.test.example:10068/dzg-app" : "https://api.corp.example:31155/dzg-app";
        // Only tittle is percent-encoded, so a title a b becomes a%20b. news_id and the employee
        // code are appended as they are, and a null news_id appears as the text null.
        String url = new StringBuffer()
                .append(baseUrl)
                .append("/dzg/app/notice/app/queryDetail?id=" + news_id)
                .append("&title=" + Uri.encode(tittle))
                .append("&userId=" + SPController.getInstance().getCurrentUser().getEmpCode())
                .toString();
        wvView.loadUrl(url);
        // Passes the same URL to the analytics hook after loading starts.
        JSHookAop.loadUrl(wvView, url);
        KLog.i("zjj", "url=" + url);
    }



    /**
     * Builds the web view over a MutableContextWrapper of this activity and fills fl_container
     * with it. It then attaches a new H5SdkInstance once that instance's onActivityCreate has run.
     */
    private void addWebView() {
        wvView = new YdWebView(new MutableContextWrapper(this));
        wvView.setProgressBarView(new DefaultView.ProgressBarView(), this);
        FrameLayout.LayoutParams webParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        wvView.setLayoutParams(webParams);
        fl_container.addView(wvView);
        mH5SdkInstance = new H5SdkInstance(this);
        mH5SdkInstance.onActivityCreate();
        wvView.setH5SdkInstance(mH5SdkInstance);
    }

    /**
     * 将cookie同步到WebView
     */
    public void syncCookie(String domain, Map<String, Object> cookieMaps) {
        // createInstance must run before CookieSyncManager.getInstance is used on the
        // older-release branches below.
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Every existing cookie, for all domains, is cleared first, so only the entries of
        // cookieMaps remain afterwards.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
        } else {
            cookieManager.removeAllCookie();
            CookieSyncManager.getInstance().sync();
        }

        for (Map.Entry<String, Object> entry : cookieMaps.entrySet()) {
            // A map entry prints as key=value, so the token entry becomes the cookie token=<value>
            // for domain.
            cookieManager.setCookie(domain, entry.toString());
        }
        // Flushing or syncing writes the new cookies out before the caller loads the page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().flush();
        } else {
            CookieSyncManager.getInstance().sync();
        }
    }

    private String parseName(String url) {
        String fileName = null;
        try {
            String path = url.split("\\?", 2)[0];
            fileName = path.substring(path.lastIndexOf("/") + 1);
        } finally {
            // An empty result, as for a URL ending in a slash, becomes the current time in
            // milliseconds; an exception from the split still propagates after this block.
            if (TextUtils.isEmpty(fileName)) {
                fileName = String.valueOf(System.currentTimeMillis());
            }

        }
        return fileName;
    }

    /**
     * Null, empty, . and .. fall back to the current time in milliseconds, so the name always
     * denotes a file.
     */
    private String fileNameOf(String name) {
        String fileName = name == null ? null : new File(name).getName();
        if (TextUtils.isEmpty(fileName) || ".".equals(fileName) || "..".equals(fileName)) {
            fileName = String.valueOf(System.currentTimeMillis());
        }
        return fileName;
    }

    /**
     * 本地文件是否存在
     */
    private boolean isLocalExist() {
        // Checks the same file that mFilePath names, since both join tbsReaderTemp and mFileName.
        File file = getLocalFile();
        return file.exists();
    }

    private File getLocalFile() {
        return new File(tbsReaderTemp, mFileName);
    }

    private BaseDownloadTask startDownload(
            Context context, String url, String path, FileDownloadListener listener) {
        // setup is called with the given context on every download before the downloader instance
        // is used.
        FileDownloader.setup(context);
        BaseDownloadTask task = FileDownloader.getImpl().create(url).setPath(path).setListener(listener);
        task.start();
        return task;
    }

    @Override
    public void onBackPressed() {
        // A running download is paused on every back press, even when the press only goes back in
        // the web history.
        if (null != downloadTask) {
            downloadTask.pause();
        }
        if (wvView != null && wvView.canGoBack()) {
            wvView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        if (wvView != null) {
            // The view is detached from fl_container before destroy, and the field is cleared so
            // the null check in onBackPressed skips it.
            fl_container.removeView(wvView);
            wvView.destroy();
            wvView = null;
        }
        super.onDestroy();
    }
}
