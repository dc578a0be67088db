/*
 * Bridges two H5 calls to native file handling. openFile installs a WebChromeClient, so that when
 * the page later opens a file input, permissions are requested and a multi-select media picker
 * starts with request code 188. The pending ValueCallback kept in uploadMessage is then answered
 * from onActivityResult with Uris, or with null on cancel or denial. previewFile requests storage
 * permissions, derives a file name and path under the Downloads folder, and refuses paths that
 * resolve outside it. It then opens the display screen at once when the file exists, or downloads
 * first and opens it from the listener on completion. The activity, mFileName and mFilePath fields
 * are shared by these callbacks, so each call overwrites the previous call's values.
 */
package com.prisalin.chqapp.module;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import androidx.core.content.FileProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bonree.sdk.agent.engine.external.X5WebViewInstrumentation;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.socks.library.KLog;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.prisalin.chqapp.utils.GlideEngine;
import com.prisalin.chqapp.utils.StringUtils;
import com.prisalin.chqapp.utils.UIUtils;
import com.prisalin.ydx5webview.jsbridge.module.BaseH5Module;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class OpenFileModule extends BaseH5Module {
    /**
     * Base directory for previewed files, the public Downloads folder on external storage; every
     * computed path and the containment check are relative to it.
     */
    private String tbsReaderTemp = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DOWNLOADS;
    private String mFileName;
    private String mFilePath;
    /**
     * Storage permissions only, because previewing needs no camera.
     */
    private static final String[] filePermissions = {
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE"};
    /**
     * Holds only the most recent download so onActivityDestroy can pause it; each new download
     * from previewFile replaces it.
     */
    private BaseDownloadTask downloadTask;
    /**
     * Set from getContext() by selectFile and previewFile; onActivityResult relies on it already
     * being set when it builds FileProvider Uris.
     */
    Activity activity;


    /**
     * Opens nothing itself and never reads obj: it replaces the web view's chrome client, so its
     * effect appears only when the page later triggers a file chooser, and calling it again
     * installs a fresh client.
     */
    @JavascriptInterface
    public void openFile(Object obj) {
        getH5SdkInstance().getWebView().setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                // Reports progress to the monitoring instrumentation before the default handling
                // runs.
                X5WebViewInstrumentation.setProgressChanged(webView, newProgress);
                super.onProgressChanged(webView, newProgress);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Keeps the callback for onActivityResult or clearUploadMessage; returning true
                // tells the web view the app will answer it, so it must be answered later.
                uploadMessage = filePathCallback;
                // 选择文件
                selectFile();
                return true;
            }

            private void selectFile() {
                try {
                    // Without an Activity context no permission request or picker is started.
                    if (getContext() instanceof Activity) {
                        activity = (Activity) getContext();
                        AndPermission.with(activity)
                                .permission(picPermissions)
                                .onGranted(new Action() {
                                    @Override
                                    public void onAction(List<String> data) {
                                        // Allows any number of mixed image and video items plus
                                        // camera capture; 188 is the request code that
                                        // onActivityResult matches.
                                        PictureSelector.create(activity)
                                                .openGallery(SelectMimeType.ofAll())
                                                .setImageEngine(GlideEngine.createGlideEngine())
                                                .setImageSpanCount(3) // 每行显示个数 int
                                                .setMaxSelectNum(Integer.MAX_VALUE)//int 用来限制用户最多选择的个数
                                                .setSelectionMode(SelectModeConfig.MULTIPLE) // 单选或是多选 int
                                                .isPreviewImage(true) // 是否预览图片 boolean
                                                .isPreviewVideo(true) // 是否预览视频 boolean
                                                .isDisplayCamera(true)
                                                .isGif(true)         // 是否展示Gif
                                                .forResult(188);
                                    }
                                }).onDenied(new Action() {
                            @Override
                            public void onAction(List<String> permissions) {
                                // Denial answers the page with null at once, releasing its
                                // chooser, and for permanently denied permissions also lists them
                                // and opens the app's settings.
                                clearUploadMessage();
                                if (AndPermission.hasAlwaysDeniedPermission(activity, permissions)) {
                                    // 这些权限被用户总是拒绝。
                                    UIUtils.showToastSafeLong("请授予以下的权限：\n" + Permission.transformText(activity, permissions));
                                    AndPermission.permissionSetting(activity)
                                            .execute();
                                }
                            }
                        }).start();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });

    }
    /**
     * Pending chooser callback, non-null only between onShowFileChooser and its answer; it is
     * reset to null after each answer so it is answered once.
     */
    ValueCallback<Uri[]> uploadMessage;
    /**
     * 权限列表，含相机权限
     */
    static final String[] picPermissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    private static final int IMAGE_REQUEST_CODE = 1002;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-OK result, whatever the request code, cancels the pending chooser with null.
        if (resultCode == Activity.RESULT_OK) {
            // An OK result with another request code leaves uploadMessage untouched.
            if (requestCode == 188 && null != data) {
                try {
                    List<LocalMedia> result = PictureSelector.obtainSelectorList(data);
                    if (null != result) {
                        List<Uri> list = new ArrayList<>();

                        for (LocalMedia localMedia : result) {
                            String pathUrl = localMedia.getAvailablePath();
                            // Items with an empty path are skipped, so the array can be shorter
                            // than the selection, even empty.
                            if (!TextUtils.isEmpty(pathUrl)) {
                                Uri uri;
                                // Content Uris pass through unchanged; file paths become
                                // FileProvider Uris on API 24 and later, with authority package
                                // name plus ".provider" (package "a.b" gives "a.b.provider"), and
                                // plain file Uris below that.
                                if (PictureMimeType.isContent(pathUrl)) {
                                    uri = Uri.parse(pathUrl);
                                } else {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        File file = new File(pathUrl);
                                        uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
                                    } else {
                                        uri = Uri.fromFile(new File(pathUrl));
                                    }
                                }
                                list.add(uri);
                            }
                            KLog.i("zjj", "pathUrl=" + pathUrl);
                        }

                        // The array keeps the picker's result order.
                        if (uploadMessage != null) {
                            uploadMessage.onReceiveValue(list.toArray(new Uri[0]));
                            uploadMessage = null;
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            clearUploadMessage();
        }
    }

    /**
     * A null value tells the web view the selection was cancelled.
     */
    private void clearUploadMessage() {
        //在选择图片过程中取消时，清空h5页面的等待回调。
        if (uploadMessage != null) {
            uploadMessage.onReceiveValue(null);
            uploadMessage = null;
        }
    }

    /**
     * Expects a JSONObject with "url" and an optional "name"; once permission is granted, any
     * other argument type does nothing.
     */
    @JavascriptInterface
    public void previewFile(Object obj) {
        try {
            if (getContext() instanceof Activity) {
                activity = (Activity) getContext();
                AndPermission.with(activity)
                        .permission(filePermissions)
                        .onGranted(new Action() {
                            @Override
                            public void onAction(List<String> data) {
                                if (obj instanceof JSONObject) {
                                    JSONObject paramsJson = (JSONObject) obj;
                                    String url = paramsJson.optString("url");
                                    String specifyName = paramsJson.optString("name");
                                    if (StringUtils.isEmpty(specifyName)) {
                                        mFileName = parseName(url);
                                    } else {
                                        int index = url.lastIndexOf(".");
                                        mFileName = specifyName + (index >= 0 ? url.substring(index) : "");
                                    }
                                    mFilePath = tbsReaderTemp + File.separator + mFileName;
                                    // parseName returns null for a url without a dot, and the null
                                    // test runs first so getLocalFile never sees null; names that
                                    // resolve outside the Downloads folder, such as ones with
                                    // "..", are refused.
                                    if (mFileName == null || !isInsideDownloadDir(getLocalFile())) {
                                        return;
                                    }
                                    // An existing file with the same name is opened as is, without
                                    // downloading again; time-based names from parseName seldom
                                    // match an existing file.
                                    if (isLocalExist()) {
                                        ARouter.getInstance().build("/work/FileDisplayActivity").withString("mFileName", mFileName).withString("mFilePath", mFilePath).navigation();
                                    } else {
                                        // The listener opens the display screen once this download
                                        // completes.
                                        downloadTask = startDownload(getContext(), url, mFilePath, listener);
                                    }
                                }
                            }
                        }).onDenied(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        if (AndPermission.hasAlwaysDeniedPermission(activity, permissions)) {
                            // 这些权限被用户总是拒绝。
                            UIUtils.showToastSafeLong("请授予以下的权限：\n" + Permission.transformText(activity, permissions));
                            AndPermission.permissionSetting(activity)
                                    .execute();
                        }
                    }
                }).start();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 解析文件名
     */
    private String parseName(String url) {
        String fileName = null;
        try {
            int index = url.lastIndexOf(".");
            fileName = System.currentTimeMillis() + url.substring(index);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fileName;
    }

    /**
     * 判断文件是否存在本地
     */
    private boolean isLocalExist() {
        return getLocalFile().exists();
    }

    /**
     * 获取本地路径
     */
    private File getLocalFile() {
        // Resolves the same location as mFilePath, from the current mFileName.
        return new File(tbsReaderTemp, mFileName);
    }

    /**
     * 判断文件是否位于下载目录内
     */
    private boolean isInsideDownloadDir(File file) {
        // Canonical paths resolve ".." and symlinks before comparing; the appended separator makes
        // a sibling such as "Downloads2" fail the prefix test, and the folder itself does not
        // count as inside. An IOException refuses the path.
        try {
            String base = new File(tbsReaderTemp).getCanonicalPath();
            String target = file.getCanonicalPath();
            return target.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }


    /**
     * Only completed acts. It opens the file at the path of the task that finished.
     */
    private FileDownloadListener listener = new FileDownloadListener() {

        @Override
        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        }

        @Override
        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

        }

        @Override
        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        }

        @Override
        protected void completed(BaseDownloadTask task) {
            // Uses the task's own path rather than mFilePath, so a later previewFile that
            // overwrites the fields does not change which file opens.
            String path = task.getPath();
            ARouter.getInstance().build("/work/FileDisplayActivity").withString("mFileName", new File(path).getName()).withString("mFilePath", path).navigation();
        }

        @Override
        protected void error(BaseDownloadTask task, Throwable e) {

        }

        @Override
        protected void warn(BaseDownloadTask task) {

        }
    };

    private BaseDownloadTask startDownload(Context context, String url, String path, FileDownloadListener listener) {
        // Setup runs before every download; the listener is attached before start so that
        // completion reaches it.
        FileDownloader.setup(context);
        final BaseDownloadTask baseDownloadTask = FileDownloader.getImpl().create(url).setPath(path).setListener(listener);
        baseDownloadTask.start();
        return baseDownloadTask;
    }

    @Override
    public void onActivityDestroy() {
        super.onActivityDestroy();
        // Pauses only the most recent download.
        if (null != downloadTask) {
            downloadTask.pause();
        }
    }
}
