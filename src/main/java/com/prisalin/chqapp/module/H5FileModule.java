/*
 * JavaScript bridge for downloading files into Download/OutletManager on external storage and
 * opening them later. downloadFile asks for storage permissions, then resolves a file name from
 * the page's url and name. It rejects names that would land outside that folder, sends image
 * suffixes to SaveImageHandler and everything else to Downloader, and reports the outcome by
 * toast. openFile resolves the name the same way and opens the file only if it exists inside the
 * folder. getDownloadFilePath and isInDownloadDir both build the folder from APP_DIR_NAME, so they
 * agree on where files live.
 */
package com.prisalin.chqapp.module;

import android.app.Activity;
import android.os.Environment;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import androidx.activity.ComponentActivity;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.prisalin.chqapp.utils.StringUtils;
import com.prisalin.chqapp.utils.UIUtils;
import com.prisalin.chqapp.utils.UrlUtils;
import com.prisalin.chqapp.utils.saveimage.SaveImageCallback;
import com.prisalin.chqapp.utils.saveimage.SaveImageHandler;
import com.prisalin.opendoc.open.DocOpenAPI;
import com.prisalin.ydx5webview.jsbridge.module.BaseH5Module;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.json.JSONObject;

/**
 * H5文件处理相关api
 */
public class H5FileModule extends BaseH5Module {

    /**
     * app存储路径, OutletManager/ 路径下
     */
    public static String APP_DIR_NAME = "OutletManager";

    /**
     * Both storage permissions are requested together; the download runs only from the onGranted
     * action.
     */
    private static final String[] filePermissions = {Permission.WRITE_EXTERNAL_STORAGE, Permission.READ_EXTERNAL_STORAGE};

    @JavascriptInterface
    public void downloadFile(Object args) {
        try {
            // The permission request needs an Activity, so any other context makes the call do
            // nothing.
            if (getContext() instanceof Activity) {
                Activity activity = (Activity) getContext();
                AndPermission.with(activity)
                        .permission(filePermissions)
                        .onGranted(new Action() {
                            @Override
                            public void onAction(List<String> permissions) {
                                // Only a JSONObject argument leads to a download; any other value
                                // ends the granted action silently.
                                if (args instanceof JSONObject) {
                                    JSONObject dataObject = (JSONObject) args;
                                    String fileUrl = dataObject.optString("url");
                                    String fileName = dataObject.optString("name");
                                    // optString gives an empty string for a missing "name", so the
                                    // name then falls back to the last part of the url as UrlUtils
                                    // extracts it.
                                    if (StringUtils.isEmpty(fileName)){
                                        fileName = UrlUtils.fetchFileNameByPath(fileUrl);
                                    }
                                    // Checked before any network work, so a name that resolves
                                    // outside the folder never starts a transfer.
                                    if (!isInDownloadDir(fileName)) {
                                        Toast.makeText(activity.getApplicationContext(), "文件下载失败", Toast.LENGTH_SHORT).show();
                                        return;
                                    }

                                    // The suffix test is case-sensitive and has no dot: "a.png"
                                    // goes to SaveImageHandler, while "a.PNG" goes to Downloader.
                                    if (fileName.endsWith("jpeg")||fileName.endsWith("jpg")||fileName.endsWith("png")) {
                                        // The image path casts to ComponentActivity, so the
                                        // hosting Activity must be one.
                                        new SaveImageHandler((ComponentActivity)activity).savePicture(fileUrl, fileName, new SaveImageCallback() {
                                            @Override
                                            public void saveSuccess(String filePath) {
                                                Toast.makeText(activity.getApplicationContext(), "图片已保存到相册", Toast.LENGTH_SHORT).show();
                                            }
                                            @Override
                                            public void saveFailed() {
                                                Toast.makeText(activity.getApplicationContext(), "图片保存失败", Toast.LENGTH_SHORT).show();
                                            }
                                        });
                                    }else {
                                        // Non-image files go through Downloader; the success toast
                                        // points the user to the Download/OutletManager folder.
                                        Downloader downloader = new Downloader((ComponentActivity) activity);
                                        downloader.downloadFile(fileUrl, fileName, new DownloadListener() {
                                            @Override
                                            public void downloadSuccess(String filePath) {
                                                Toast.makeText(getContext().getApplicationContext(), "文件已下载至 Download - " + APP_DIR_NAME + " 目录内", Toast.LENGTH_SHORT).show();
                                            }

                                            @Override
                                            public void downloadFailed(String failReason) {
                                                Toast.makeText(getContext().getApplicationContext(), "文件下载失败", Toast.LENGTH_SHORT).show();
                                            }
                                        });
                                    }
                                }
                            }
                        })
                        .onDenied(new Action() {
                            @Override
                            public void onAction(List<String> permissions) {
                                // Only a permanent denial lists the missing permissions and opens
                                // the app's settings; an ordinary denial does nothing.
                                if (AndPermission.hasAlwaysDeniedPermission(activity, permissions)) {
                                    UIUtils.showToastSafeLong("请授予以下的权限：\n" + Permission.transformText(activity, permissions));
                                    AndPermission.permissionSetting(activity).execute();
                                }
                            }
                        })
                        .start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 打开文件
     */
    @JavascriptInterface
    public void openFile(Object args) {
        // Uses the same url/name fallback as downloadFile, so both compute the same path for the
        // same arguments.
        if (args instanceof JSONObject) {
            JSONObject dataObject = (JSONObject) args;
            String fileUrl = dataObject.optString("url");
            String fileName = dataObject.optString("name");
            if (StringUtils.isEmpty(fileName)){
                fileName = UrlUtils.fetchFileNameByPath(fileUrl);
            }
            // Calling this also creates the folder if it is missing.
            String filePath = getDownloadFilePath(fileName);
            File file = new File(filePath);
            // Both checks are needed: existence alone would accept a name that resolves outside
            // the folder.
            if (isInDownloadDir(fileName) && file.exists()) {
                DocOpenAPI.INSTANCE.openFileWithApp(getContext(), filePath, "", null);
            } else {
                Toast.makeText(getContext().getApplicationContext(), "当前文件未下载，请先点击下载文件", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 获取下载的文件路径
     */
    public static String getDownloadFilePath(String fileName) {
        // The folder is the external storage root, then Download, then APP_DIR_NAME.
        File sdDownloadFileDir = new File(Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DOWNLOADS, APP_DIR_NAME);
        if (!sdDownloadFileDir.exists()) {
            sdDownloadFileDir.mkdirs();
        }
        // The file name is appended as given; callers use isInDownloadDir to confirm it stays
        // inside the folder.
        return new File(sdDownloadFileDir, fileName).getPath();
    }

    /**
     * 判断文件名是否位于下载目录内
     */
    private static boolean isInDownloadDir(String fileName) {
        // A null name can't be resolved, so it counts as outside.
        if (fileName == null) {
            return false;
        }
        try {
            // Canonical forms resolve "." and ".." segments and symbolic links, so the comparison
            // uses real paths.
            File dir = new File(Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DOWNLOADS, APP_DIR_NAME).getCanonicalFile();
            File target = new File(dir, fileName).getCanonicalFile();
            // The trailing separator requires the target to sit below the folder. With folder
            // <root>/Download/OutletManager, "report.pdf" passes, "../report.pdf" resolves to
            // <root>/Download/report.pdf and fails, and a sibling such as OutletManager2 also
            // fails.
            return target.getPath().startsWith(dir.getPath() + File.separator);
        } catch (IOException e) {
            // If canonical resolution fails, the name is treated as outside the folder.
            return false;
        }
    }

}
