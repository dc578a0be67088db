/*
 * Shows an app-update dialog that downloads an APK with FileDownloader, mirrors the progress in a
 * progress bar and a notification, and then starts installation. showFragment packs version, URL,
 * file name, description and the force flag into arguments; onCreate reads them back, and the
 * saved-state hooks persist them. bindView wires the views and then checks whether the target file
 * already exists to pick the starting state. The OK button asks for permissions before
 * downloadAndInstall dispatches on downloadStatus. The download listener moves that status through
 * changeUploadStatus, which also relabels the buttons.
 */
package com.prisalin.chqapp.view;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.prisalin.chqapp.R;
import com.prisalin.chqapp.utils.NotificationUtils;
import com.prisalin.chqapp.utils.UIUtils;
import com.prisalin.chqapp.utils.YdUpdateUtils;

import java.io.File;
import java.util.List;

public class YdUpdateFragment extends YDBaseDialogFragment implements View.OnClickListener {
    private ProgressBar mProgress;

    /**
     * All three must be granted before the OK click reaches downloadAndInstall.
     */
    private static final String[] mPermission = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};

    /**
     * 下载状态
     */
    private static final class UploadConstant {
        /**
         * Values kept in downloadStatus; changeUploadStatus is the only place that writes that
         * field after its initializer.
         */
        static final int NOUPLOAD = 6;
        static final int UPLOADING = 7;
        static final int DOWNLOAD_SUCCESS = 8;
        static final int DOWNLOAD_ERROR = 9;
        static final int DOWNLOAD_STOP = 10;
    }

    private TextView mTvCancel;
    private TextView mTvOk;
    private FragmentActivity mActivity;
    /**
     * Backing field for getInstance; fragments shown through showFragment are separate objects.
     */
    private static volatile YdUpdateFragment instance = null;

    /**
     * When true, the dialog cannot be cancelled (isCancel) and the back key is swallowed.
     */
    private boolean isForceUpdate;
    private String versionName;
    private String apkUrl;
    private String desc;
    private String apkName;

    /**
     * Null until the first download starts; kept so cancel, detach and a second OK press can pause
     * it.
     */
    private BaseDownloadTask downloadTask;

    private int requestCode;

    private int downloadStatus = UploadConstant.NOUPLOAD;
    private String saveApkPath;

    public YdUpdateFragment() {
    }

    /**
     * Builds and shows a new fragment instead of configuring this one, so it can be called on any
     * instance, e.g. getInstance(); the argument keys must match those read in onCreate.
     */
    public void showFragment(FragmentActivity fragmentActivity, boolean isUpdate, String versionName, String url, String apkName, String desc) {
        YdUpdateFragment fragment = new YdUpdateFragment();
        Bundle args = new Bundle();
        args.putString("versionName", versionName);
        args.putString("apk_url", url);
        args.putString("desc", desc);
        args.putString("apkName", apkName);
        args.putBoolean("isUpdate", isUpdate);
        fragment.setArguments(args);
        fragment.show(fragmentActivity.getSupportFragmentManager());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        setLocal(Local.CENTER);
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            versionName = args.getString("versionName");
            apkUrl = args.getString("apk_url");
            desc = args.getString("desc");
            apkName = args.getString("apkName");
            isForceUpdate = args.getBoolean("isUpdate");
        }
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Overrides the argument values only when a saved bundle exists; the keys are the same as
        // the arguments.
        if (savedInstanceState != null) {
            versionName = savedInstanceState.getString("versionName");
            apkUrl = savedInstanceState.getString("apk_url");
            desc = savedInstanceState.getString("desc");
            apkName = savedInstanceState.getString("apkName");
            isForceUpdate = savedInstanceState.getBoolean("isUpdate");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            outState.putString("versionName", versionName);
            outState.putString("apk_url", apkUrl);
            outState.putString("desc", desc);
            outState.putString("apkName", apkName);
            outState.putBoolean("isUpdate", isForceUpdate);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be a FragmentActivity; any other host throws
        // ClassCastException here.
        mActivity = (FragmentActivity) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Pauses an active download and drops the activity; checkPermissionAndDownApk then returns
        // early while mActivity is null.
        if (downloadTask != null && downloadTask.isRunning()) {
            downloadTask.pause();
        }
        mActivity = null;
    }

    @Override
    protected boolean isCancel() {
        // A forced update cannot be dismissed through the base class's cancel handling.
        return !isForceUpdate;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.common_fragment_update_app;
    }

    @Override
    public void bindView(View view) {
        // initView must run before createFilePath, because changeUploadStatus writes to mProgress
        // and both button views.
        initView(view);
        onKeyListener();
        createFilePath();

    }

    private void initView(View view) {
        TextView tvDesc = (TextView) view.findViewById(R.id.tv_desc);
        mProgress = (ProgressBar) view.findViewById(R.id.progress);
        mTvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        mTvOk = (TextView) view.findViewById(R.id.tv_ok);
        mProgress.setMax(100);
        mProgress.setProgress(0);
        // A null desc leaves the text empty; otherwise it shows three labelled parts: new version,
        // current version and the update notes.
        tvDesc.setText(desc == null ? "" : "最新版本:" + versionName + "\n当前版本:" + UIUtils.getVersion() + "\n更新内容:\n" + desc);
        mTvOk.setVisibility(View.VISIBLE);
        mTvCancel.setVisibility(View.VISIBLE);
        mTvOk.setOnClickListener(this);
        mTvCancel.setOnClickListener(this);

    }

    private void onKeyListener() {
        if (getDialog() != null) {
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Returning true consumes the back press, so a forced-update dialog stays
                    // open; otherwise the default handling applies.
                    if (keyCode == KeyEvent.KEYCODE_BACK && isForceUpdate) {
                        return true;
                    }
                    return false;
                }

            });
        }
    }

    /**
     * 创建文件路径
     */
    private void createFilePath() {
        // 本地保存路径
        saveApkPath = YdUpdateUtils.getLocalApkDownSavePath(apkName);

        // 判断文件是否存在
        if (new File(saveApkPath).exists()) {
            // The file's presence alone marks the download as finished, so the OK button offers
            // installation straight away.
            changeUploadStatus(UploadConstant.DOWNLOAD_SUCCESS);
        } else {
            changeUploadStatus(UploadConstant.NOUPLOAD);
        }
    }

    @Override
    public void onClick(View v) {
        MethodInfo.onClickEventEnter(v, YdUpdateFragment.class);
        int id = v.getId();
        if (id == R.id.tv_ok) {
            // The download or install only starts in onGranted; when permission is refused nothing
            // else happens.
            AndPermission.with(getActivity())
                    .permission(mPermission)
                    .onGranted(new Action() {
                        @Override
                        public void onAction(List<String> permissions) {
                            downloadAndInstall();
                        }
                    })
                    .start();
        } else if (id == R.id.tv_cancel) {
            // Pauses only a task that is really running before closing the dialog.
            if (downloadStatus == UploadConstant.UPLOADING && (downloadTask != null && downloadTask.isRunning())) {
                downloadTask.pause();
            }
            dismissDialog();
        }
        MethodInfo.onClickEventEnd();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void downloadAndInstall() {
        // Example: pressing OK during a download pauses the task; the paused callback then sets
        // DOWNLOAD_STOP, so the next press starts a fresh download through
        // checkPermissionAndDownApk.
        switch (downloadStatus) {
            case UploadConstant.DOWNLOAD_ERROR:
            case UploadConstant.DOWNLOAD_STOP:
                checkPermissionAndDownApk();
                break;
            case UploadConstant.NOUPLOAD:
            case UploadConstant.UPLOADING:
                if (downloadTask != null) {
                    downloadTask.pause();
                } else {
                    checkPermissionAndDownApk();
                }
                break;
            case UploadConstant.DOWNLOAD_SUCCESS:
                // Checks the file again, since it may have been removed after the status was set;
                // if it is gone, the APK is downloaded again.
                if (new File(saveApkPath).exists()) {
                    checkInstallPermission();
                } else {
                    checkPermissionAndDownApk();
                }
                break;
            default:

                break;
        }
    }

    public void checkInstallPermission() {
        // From Android 8.0 each app needs the unknown-sources permission; without it the user is
        // sent to that settings screen (request code 0) and no install starts here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean canInstall = mActivity.getPackageManager().canRequestPackageInstalls();
            if (canInstall) {
                YdUpdateUtils.installNormal(mActivity, saveApkPath);
            } else {
                //请求安装未知应用来源的权限
                Uri packageURI = Uri.parse("package:" + mActivity.getPackageName());
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                startActivityForResult(intent, 0);
            }

        } else {
            YdUpdateUtils.installNormal(mActivity, saveApkPath);
        }
    }

    /**
     * Installs the saved APK directly, skipping the unknown-sources check done in
     * checkInstallPermission.
     */
    public synchronized void install() {
        YdUpdateUtils.installNormal(mActivity, saveApkPath);
    }

    /**
     * Records the status and then updates the labels and visibility; the views must already be
     * bound, or this throws NullPointerException.
     */
    private void changeUploadStatus(int status) {
        downloadStatus = status;
        switch (status) {
            case UploadConstant.DOWNLOAD_ERROR:
                mProgress.setVisibility(View.VISIBLE);
                mTvOk.setText("错误，点击继续");
                mTvCancel.setVisibility(View.VISIBLE);
                break;
            case UploadConstant.DOWNLOAD_STOP:
                mProgress.setVisibility(View.VISIBLE);
                mTvOk.setText("暂停下载");
                mTvCancel.setVisibility(View.VISIBLE);
                break;
            case UploadConstant.DOWNLOAD_SUCCESS:
                mTvOk.setText("开始安装");
                mProgress.setVisibility(View.INVISIBLE);
                mTvCancel.setVisibility(View.GONE);
                break;
            case UploadConstant.UPLOADING:
                mTvOk.setText("下载中……");
                mProgress.setVisibility(View.VISIBLE);
                mTvCancel.setVisibility(View.VISIBLE);
                break;
            case UploadConstant.NOUPLOAD:
                mTvOk.setText("立即升级");
                mProgress.setVisibility(View.GONE);
                mTvCancel.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    private void checkPermissionAndDownApk() {
        if (mActivity == null) {
            return;
        }
        // Posts an empty progress notification before the task starts.
        setNotification(0);
        downloadTask = downApk(mActivity, apkUrl, saveApkPath, listener);
    }

    /**
     * 下载apk
     */
    private BaseDownloadTask downApk(Context context, String url, String path, FileDownloadListener listener) {
        // Called before every download, so the FileDownloader setup always has this activity's
        // context.
        FileDownloader.setup(context);
        BaseDownloadTask downloadTask = FileDownloader.getImpl().create(url).setPath(path).setListener(listener);
        downloadTask.start();
        return downloadTask;
    }

    /**
     * apk文件下载监听
     */
    private FileDownloadListener listener = new FileDownloadListener() {
        @Override
        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            changeUploadStatus(UploadConstant.UPLOADING);
        }

        @Override
        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            // total is a float so that the division below is not integer division: 5,000,000 of
            // 20,000,000 bytes gives 0.25 × 100 = 25. A non-positive total means the size is still
            // unknown, so the update is skipped and there is no division by zero.
            float total = task.getSmallFileTotalBytes();
            if (total <= 0) {
                return;
            }
            int current = task.getSmallFileSoFarBytes();
            int percent = (int) (current / total * 100);
            mProgress.setProgress(percent);
            setNotification(percent);
        }

        @Override
        protected void completed(BaseDownloadTask task) {
            // Passing 100 clears the notification instead of showing it full. The bar is filled
            // only for a forced update, and DOWNLOAD_SUCCESS then hides it in either case.
            setNotification(100);
            if (isForceUpdate) {
                mProgress.setProgress(100);
            }
            changeUploadStatus(UploadConstant.DOWNLOAD_SUCCESS);
            // Installs right away without checkInstallPermission; the OK button now reads as
            // install, so a later press takes the permission-checked path.
            YdUpdateUtils.installNormal(mActivity, saveApkPath);
        }

        @Override
        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            changeUploadStatus(UploadConstant.DOWNLOAD_STOP);
        }

        @Override
        protected void error(BaseDownloadTask task, Throwable e) {
            // -1 clears the notification; the error text goes only to the log.
            setNotification(-1);
            changeUploadStatus(UploadConstant.DOWNLOAD_ERROR);
            Log.e("UpdateFragment", String.valueOf(e.getLocalizedMessage()));
        }

        @Override
        protected void warn(BaseDownloadTask task) {
            // Handled the same way as an error, so the OK button offers to retry.
            changeUploadStatus(UploadConstant.DOWNLOAD_ERROR);
        }
    };

    /**
     * 设置notification
     *
     * @param progress 0-100，-1 表示下载出错
     */
    protected void setNotification(int progress) {
        // An empty intent, so tapping the notification opens nothing in particular; request code 0
        // and FLAG_UPDATE_CURRENT reuse the same pending intent on every call.
        Intent intent = new Intent();
        PushAutoTrackHelper.hookIntentGetActivity(mActivity, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent pendingIntent = PendingIntent.getActivity(mActivity, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent, mActivity, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        RemoteViews mRemoteViews = new RemoteViews(mActivity.getPackageName(), R.layout.common_remote_notification_view);
        mRemoteViews.setTextViewText(R.id.tvTitle, getResources().getString(R.string.app_name));
        // The maximum is 100, matching the percent computed in progress().
        mRemoteViews.setProgressBar(R.id.pb, 100, progress, false);
        NotificationUtils notificationUtils = new NotificationUtils(mActivity);
        NotificationManager manager = notificationUtils.getManager();
        // setOnlyAlertOnce stops each progress update from alerting the user again.
        Notification notification = notificationUtils.setContentIntent(pendingIntent)
                .setContent(mRemoteViews)
                .setFlags(Notification.FLAG_AUTO_CANCEL)
                .setOnlyAlertOnce(true)
                .getNotification("来了一条消息", "下载apk", R.mipmap.common_app_logo);
        // 100 (done) and -1 (error) remove the notification; any other value reposts it under id
        // 1, replacing the earlier one in place.
        if (progress == 100 || progress == -1) {
            notificationUtils.clearNotification();
        } else {
            manager.notify(1, notification);
            PushAutoTrackHelper.onNotify(manager, 1, notification);
        }

    }


    /**
     * Double-checked locking on a volatile field lazily creates one shared instance; it carries no
     * arguments until showFragment is used.
     */
    public static YdUpdateFragment getInstance() {
        if (instance == null) {
            synchronized (YdUpdateFragment.class) {
                if (instance == null) {
                    instance = new YdUpdateFragment();
                }
            }
        }
        return instance;
    }

}
