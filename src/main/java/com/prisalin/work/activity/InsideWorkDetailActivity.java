/*
 * Shows an announcement detail page in an X5 WebView under a watermark of the user's name and
 * code. init draws the watermark, shows a progress dialog and calls initData. initData wires the
 * clients, the download handling and the settings, then loads an H5 URL built from news_id, the
 * employee code and the token. When the page starts a download, onDownloadStart sets mFileName and
 * mFilePath. The file is then opened straight away in FileDisplayActivity if it already exists in
 * the Downloads folder, or fetched first and opened by the listener's completed callback, which
 * reads the same two fields. Back presses pause any download and walk back through the web history
 * before finishing.
 */
package com.prisalin.work.activity;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bonree.agent.android.engine.external.X5WebViewInstrumentation;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.socks.library.KLog;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.prisalin.common.BaseActivity;
import com.prisalin.common.config.ConfigReader;
import com.prisalin.common.utils.SPController;
import com.prisalin.common.utils.UIUtils;
import com.prisalin.work.R;
import com.prisalin.work.utils.WatermarkUtils;

import java.io.File;
import java.net.URLDecoder;

public class InsideWorkDetailActivity extends BaseActivity {

    // Injected by InsideWorkDetailActivity$$ARouter$$Autowired
    String news_id;
    String tittle;
    String add_time;

    WebView wvView;

    /**
     * Set by onDownloadStart and read when the download completes, so a second download started
     * before the first finishes changes what the first completion opens.
     */
    private String mFileName;


    /**
     * tbsReaderTemp plus a separator plus mFileName; it is both the download target and the path
     * handed to FileDisplayActivity.
     */
    private String mFilePath;

    /**
     * Public Downloads folder on external storage; files are looked up and saved here, so a file
     * with the same name is reused instead of fetched again.
     */
    private String tbsReaderTemp = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DOWNLOADS;


    /**
     * Last download started here, kept so onBackPressed can pause it; it stays null while every
     * requested file was already local.
     */
    private BaseDownloadTask downloadTask;
    /**
     * Only completed acts: it opens the file named by mFileName and mFilePath as they are when the
     * callback fires. The other callbacks are empty, so a failed download shows nothing.
     */
    private FileDownloadListener listener = new FileDownloadListener() {
        @Override protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

        }

        @Override protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

        }

        @Override protected void completed(BaseDownloadTask task) {
            ARouter.getInstance().build("/work/FileDisplayActivity")
                    .withString("mFileName", mFileName)
                    .withString("mFilePath", mFilePath)
                    .navigation();
        }

        @Override protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

        }

        @Override protected void error(BaseDownloadTask task, Throwable e) {

        }

        @Override protected void warn(BaseDownloadTask task) {

        }
    };

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        // Placeholder title; onReceivedTitle replaces it with the page's own title.
        setTopTitleAndLeft("公告详情");
    }

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.work_activity_work_detail);
        ViewGroup rootView = findViewById(R.id.content);
        // Watermark text is the real name followed by the cp code, drawn in gray into a drawable.
        String mJcm = SPController.getInstance().getCurrentUser().getCpCode();
        BitmapDrawable bitmap = WatermarkUtils.drawTextToBitmap(SPController.getInstance().getCurrentUser().getRealName() + mJcm, UIUtils.getColor(R.color.common_gray_6), this);
        // A full-size layer with the watermark as its background is appended as the last child of
        // the content root.
        RelativeLayout one = new RelativeLayout(this);
        one.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        one.setBackground(bitmap);
        rootView.addView(one);
        initProgressDialog(true);
        // Dismissed by onPageFinished; onBackPressed shows it again for the previous page.
        showProgressDialog();
        // wvView must be bound before initData, which configures it and starts loading.
        wvView = findViewById(R.id.webView);
        initData();

    }

    private void initData() {
        // Returning false keeps every link inside this WebView; the other overrides forward
        // callbacks to the instrumentation, and page finish also dismisses the dialog.
        WebViewClient wvClient = new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                X5WebViewInstrumentation.webViewPageFinished(view, url);
                super.onPageFinished(view, url);
                dismissProgressDialog();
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
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse response) {
                super.onReceivedHttpError(view, request, response);
                X5WebViewInstrumentation.onReceivedHttpError(view, request, response);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
                X5WebViewInstrumentation.onReceivedSslError(view, handler, error);
            }
        };
        // For any non-null wvView the negated check is false, so the client is installed through
        // the instrumentation helper.
        if (!(wvView instanceof WebView)) {
            wvView.setWebViewClient(wvClient);
        } else {
            X5WebViewInstrumentation.setsetWebViewClient(wvView, wvClient);
        }


        WebChromeClient wvChrome = new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The page title overwrites the action-bar title set in initActionBar.
                mTopTitleText.setText(title);
            }

            @Override
            public void onProgressChanged(WebView webView, int i) {
                X5WebViewInstrumentation.setProgressChanged(webView, i);
                super.onProgressChanged(webView, i);
            }

        };
        wvView.setWebChromeClient(wvChrome);


        wvView.setDownloadListener(new DownloadListener() {

            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                Log.i("zjj", "url: " + url);

                // Name is the text after the last slash and before any query, URL-decoded and cut
                // again after the last slash. For example, a URL ending in /a%2Fb.pdf?x=1 gives
                // a%2Fb.pdf, then a/b.pdf, then b.pdf.
                mFileName = lastSegment(URLDecoder.decode(parseName(url)));
                mFilePath = tbsReaderTemp + File.separator + mFileName;
                KLog.i("zjj", "isLocalExist===" + isLocalExist());
                // An existing file of that name is opened without comparing it with the URL's
                // content.
                if (isLocalExist()) {
                    ARouter.getInstance().build("/work/FileDisplayActivity")
                            .withString("mFileName", mFileName)
                            .withString("mFilePath", mFilePath)
                            .navigation();

                } else {
                    // 直接开始下载
                    downloadTask = startDownload(mContext, url, mFilePath, listener);
                }
            }
        });

        WebSettings wSet = wvView.getSettings();
        wSet.setAllowFileAccess(true);
        wSet.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        wSet.setSupportZoom(true);
        wSet.setBuiltInZoomControls(true);
        wSet.setUseWideViewPort(true);

        wSet.setSupportMultipleWindows(false);

        wSet.setLoadWithOverviewMode(true);

        wSet.setAppCacheEnabled(true);

        wSet.setDatabaseEnabled(true);
        wSet.setDomStorageEnabled(true);
        wSet.setJavaScriptEnabled(true);
        wSet.setGeolocationEnabled(true);
        wSet.setAppCacheMaxSize(Long.MAX_VALUE);
        // Cache, database and geolocation stores each get a private app directory from getDir with
        // mode 0.
        wSet.setAppCachePath(this.getDir("appcache", 0).getPath());
        wSet.setDatabasePath(this.getDir("databases", 0).getPath());
        wSet.setGeolocationDatabasePath(this.getDir("geolocation", 0).getPath());
        wSet.setPluginState(WebSettings.PluginState.ON_DEMAND);
        // createInstance must run before getInstance; sync then pushes cookies to storage.
        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().sync();
        StringBuffer accounts = new StringBuffer();
        // Host is chosen by ConfigReader.envFlag: UAT gets its own host and every other
        // environment gets the default one.
        String h5Url = ConfigReader.envFlag == ConfigReader.environment.UAT ? "http://203.0.113.10:17121/" :
                "http://h5.example:17121/";
        String end = "bsapp-h5-new/index.html#/news?newId=" + news_id;
        String params = "&empId=" + SPController.getInstance().getCurrentUser().getEmpCode();
        String token = "&token=" + SPController.getInstance().getCurrentUser().getToken();
        String src = "&src=dzg";
        // Example: base + bsapp-h5-new/index.html#/news?newId=42&empId=E1&token=T&src=dzg. The
        // parameters follow the # fragment, so the page's router reads them and they are not sent
        // to the server.
        String url = accounts.append(h5Url).append(end).append(params).append(token).append(src).toString();
        wvView.loadUrl(url);
    }

    private String parseName(String url){
        String fileName = null;
        try {

            String path = url.split("\\?", 2)[0];
            fileName = path.substring(path.lastIndexOf("/") + 1);
        } finally {
            if (TextUtils.isEmpty(fileName)) {
                fileName = String.valueOf(System.currentTimeMillis());
            }
        }
        if (TextUtils.isEmpty(fileName)){
            fileName = String.valueOf(System.currentTimeMillis());
        }
        return  fileName;
    }

    private String lastSegment(String name) {
        // The result contains no '/' and is never empty, '.' or '..', which become a millisecond
        // timestamp instead.
        String fileName = name.substring(name.lastIndexOf('/') + 1);
        if (TextUtils.isEmpty(fileName) || ".".equals(fileName) || "..".equals(fileName)) {
            fileName = String.valueOf(System.currentTimeMillis());
        }
        return fileName;
    }

    /**
     * 判断本地是否存在这个文件
     */
    private boolean isLocalExist() {
        // Valid only after onDownloadStart has set mFileName.
        return getLocalFile().exists();
    }

    /**
     * 获取本地文件
     */
    private File getLocalFile() {
        // Same location as mFilePath, rebuilt from the folder and name rather than from the stored
        // string.
        return new File(tbsReaderTemp, mFileName);
    }


    /**
     * 直接下载
     */
    private BaseDownloadTask startDownload(Context context, String url, String path, FileDownloadListener listener) {
        // setup runs before getImpl on every download; callbacks go to the listener passed in,
        // here the shared field.
        FileDownloader.setup(context);
        BaseDownloadTask fileListener = FileDownloader.getImpl().create(url).setPath(path).setListener(listener);
        // The download runs in the background; the task is returned so the caller can pause it
        // later.
        fileListener.start();
        return fileListener;
    }


    @Override
    public void onBackPressed() {
        // Any running download is paused even when the press only goes back in web history, and
        // nothing here resumes it.
        if (downloadTask != null) {

            downloadTask.pause();
        }
        if (wvView != null && wvView.canGoBack()) {
            wvView.goBack();
            // The previous page's onPageFinished dismisses this dialog again.
            showProgressDialog();
        } else {
            finish();
        }

    }
}
