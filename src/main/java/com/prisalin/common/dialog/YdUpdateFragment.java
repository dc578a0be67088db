/*
 * Shows an app-upgrade dialog that downloads an APK with FileDownloader, shows progress in the
 * dialog and in a notification, and passes the finished file to the installer. Arguments come in
 * through a Bundle built by showFragment and are saved and restored under the same keys when the
 * dialog is recreated. bindView finds the views, blocks the back key on forced upgrades and checks
 * whether the APK is already at its save path. An integer downloadStatus (6 idle, 7 downloading, 8
 * downloaded, 9 error, 10 paused) then drives the button labels and what a tap on OK does, and the
 * shared listener moves it as download callbacks arrive.
 */
package com.prisalin.common.dialog;

import android.Manifest;
import android.annotation.SuppressLint;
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

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.bonree.agent.android.engine.external.MethodInfo;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.socks.library.KLog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.prisalin.common.R;
import com.prisalin.common.utils.NotificationUtils;
import com.prisalin.common.utils.UIUtils;
import com.prisalin.common.utils.YdUpdateUtils;

import java.io.File;

/**
 * desc:app升级的弹窗
 */
public class YdUpdateFragment extends YDBaseDialogFragment implements View.OnClickListener {
    /**
     * Set in onAttach and cleared in onDetach. checkPermissionAndDownApk and setNotification
     * return early while it is null.
     */
    private FragmentActivity mActivity;
    /**
     * Requested together on each OK tap, and the download path runs only when every one is
     * granted.
     */
    private static final String[] mPermission = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};
    private ProgressBar mProgress;
    private TextView mTvCancel;
    private TextView mTvOk;
    /**
     * 版本号
     */
    private String versionName;
    /**
     * 下载地址
     */
    private String apkUrl;
    /**
     * 描述信息
     */
    private String desc;
    /**
     * 是否强制升级
     */
    private boolean isForceUpdate;
    /**
     * 默认是未下载 状态
     */
    private int downloadStatus = 6;
    /**
     * 文件下载路径
     */
    private String saveApkPath;
    private int requestCode;
    /**
     * 文件名称
     */
    private String apkName;
    /**
     * 创建单例
     */
    private volatile static YdUpdateFragment instance = null;
    /**
     * Holds the last task started by checkPermissionAndDownApk. It is used to pause that task on
     * cancel, or on another OK tap while the status is 6 or 7.
     */
    private BaseDownloadTask downloadTask;

    /**
     * Builds and shows a new dialog rather than this instance, so any instance, including the one
     * from getInstance, can launch it. The force flag is stored under "isUpdate".
     */
    public void showFragment(FragmentActivity activity, boolean isForceUpdate, String versionName, String apkUrl, String apkName, String desc) {
        YdUpdateFragment ydUpdateFragment = new YdUpdateFragment();
        Bundle bundle = new Bundle();
        bundle.putString("versionName", versionName);
        bundle.putString("apk_url", apkUrl);
        bundle.putString("desc", desc);
        bundle.putString("apkName", apkName);
        bundle.putBoolean("isUpdate", isForceUpdate);
        ydUpdateFragment.setArguments(bundle);
        ydUpdateFragment.show(activity.getSupportFragmentManager());
    }

    /**
     * 单例见 getInstance；无参构造须公开，界面重建时由 FragmentManager 实例化
     */
    public YdUpdateFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        this.setLocal(BaseDialogFragment.Local. CENTER);
        super.onCreate(savedInstanceState);
        // Without arguments the fields keep their defaults: null strings and no forced upgrade,
        // which leaves the description text blank.
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            versionName = arguments.getString("versionName");
            apkUrl = arguments.getString("apk_url");
            desc = arguments.getString("desc");
            apkName = arguments.getString("apkName");
            isForceUpdate = arguments.getBoolean("isUpdate");
        }

    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Reads back the keys written in onSaveInstanceState and overwrites the values taken from
        // the arguments in onCreate.
        if (savedInstanceState != null) {
            versionName = savedInstanceState.getString("versionName");
            apkUrl = savedInstanceState.getString("apk_url");
            desc = savedInstanceState.getString("desc");
            apkName = savedInstanceState.getString("apkName");
            isForceUpdate = savedInstanceState.getBoolean("isUpdate");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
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
        // Assumes the host is a FragmentActivity; any other Context throws ClassCastException
        // here.
        this.mActivity = (FragmentActivity) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mActivity = null;
    }

    @Override
    protected boolean isCancel() {
        //强制升级时不可取消，点击屏幕的其他区域时，对话框不消失
        return !isForceUpdate;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.common_fragment_update_app;
    }

    @Override
    public void bindView(View v) {
        // Order matters: createFilePath calls changeUploadStatus, which writes to the button and
        // progress views that initView has just looked up.
        initView(v);
        onKeyListener();
        createFilePath();
    }

    /**
     * 初始化view和监听事件
     *
     * @param view view
     */
    private void initView(View view) {
        TextView tv_desc = view.findViewById(R.id.tv_desc);
        mProgress = view.findViewById(R.id.progress);
        mTvCancel = view.findViewById(R.id.tv_cancel);
        mTvOk = view.findViewById(R.id.tv_ok);
        mProgress.setMax(100);
        mProgress.setProgress(0);
        // With a null description the text is empty. Otherwise it lists the new version, the
        // current version and the release notes on separate lines.
        tv_desc.setText(desc == null ? "" : "最新版本:" + versionName + "\n" + "当前版本:" + UIUtils.getVersion() + "\n更新内容:\n" + desc);
        mTvOk.setVisibility(View.VISIBLE);
        mTvCancel.setVisibility(View.VISIBLE);
        mTvOk.setOnClickListener(this);
        mTvCancel.setOnClickListener(this);
    }

    /**
     * 监听返回键
     */
    private void onKeyListener() {
        if (getDialog() != null) {
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        // 强制升级时拦截返回键
                        return isForceUpdate;
                    }
                    // Other keys are left to the dialog's default handling.
                    return false;
                }
            });
        }
    }

    /**
     * 判断出当前的文件名称以及路径并判断是否已经下载
     */
    private void createFilePath() {
        saveApkPath = YdUpdateUtils.getLocalApkDownSavePath(apkName);
        File file = new File(saveApkPath);
        // Only the file's existence is checked, not its size or content, so any file at that path
        // makes the button offer installation at once.
        if (file.exists()) {
            changeUploadStatus(8);
        } else {
            changeUploadStatus(6);
        }
    }

    @Override
    public void onClick(View v) {
        MethodInfo.onClickEventEnter(v, YdUpdateFragment.class);
        int i = v.getId();
        // On grant, downloadAndInstall uses downloadStatus to decide whether to install, start,
        // pause or restart.
        if (i == R.id.tv_ok) {
            // 申请多个权限
            new RxPermissions(this)
                    .request(mPermission)
                    .subscribe(aBoolean -> {
                        KLog.i("zjj", "aBoolean=" + aBoolean);
                        if (aBoolean) {
                            downloadAndInstall();
                        } else {
                            UIUtils.showToastSafe("请打开相关权限");
                        }
                    });
        } else if (i == R.id.tv_cancel) {
            // Only a running download in state 7 is paused. The dialog is dismissed in every case,
            // forced upgrade or not.
            if (downloadStatus == 7 && downloadTask != null && downloadTask.isRunning()) {
                downloadTask.pause();
            }
            dismissDialog();
        }
        MethodInfo.onClickEventEnd();
    }

    /**
     * 下载apk的操作
     */
    public void downloadAndInstall() {
        // Example: the first tap finds status 6 and no task, so a download starts. A tap while in
        // status 7 pauses the task, and the listener then sets status 10. The next tap starts a
        // new download through checkPermissionAndDownApk.
        switch (downloadStatus) {
            case 8:
                // The file is checked again because it may have gone since status 8 was set; if it
                // is missing, the APK is downloaded again.
                if (new File(saveApkPath).exists()) {
                    checkInstallPermission();
                } else {
                    checkPermissionAndDownApk();
                }
                break;
            case 6:
            case 7:
                if (downloadTask != null) {
                    downloadTask.pause();
                } else {
                    checkPermissionAndDownApk();
                }
                break;
            case 9:
            case 10:
                checkPermissionAndDownApk();
                break;
            default:
                break;
        }
    }

    /**
     * 检验安装应用权限，Android 8.0 适配
     */
    public void checkInstallPermission() {
        // From API 26 an APK install needs the unknown-sources grant. Without it, the user is sent
        // to that settings screen for this package with request code 0, and no install is started
        // from here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //先获取是否有安装未知来源应用的权限
            boolean haveInstallPermission = mActivity.getPackageManager().canRequestPackageInstalls();
            if (!haveInstallPermission) {//没有权限
                //此方法需要API>=26才能使用
                Uri packageURI = Uri.parse("package:" + mActivity.getPackageName());
                startActivityForResult(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI), 0);
            } else {
                YdUpdateUtils.installNormal(mActivity, saveApkPath);
            }
        } else {
            YdUpdateUtils.installNormal(mActivity, saveApkPath);
        }
    }

    /**
     * Installs from saveApkPath directly, without the API 26 permission check.
     */
    public synchronized void install() {
        YdUpdateUtils.installNormal(mActivity, saveApkPath);
    }

    /**
     * 改变下载状态
     *
     * @param downloadStatus 新的下载状态
     */
    @SuppressLint("SetTextI18n")
    private void changeUploadStatus(int downloadStatus) {
        // The views are updated first and the new code is stored last. A code outside 6–10 changes
        // no view but is still stored.
        switch (downloadStatus) {
            case 7:
                // 下载中
                mTvOk.setText("下载中……");
                mProgress.setVisibility(View.VISIBLE);
                mTvCancel.setVisibility(View.VISIBLE);
                break;
            case 8:
                // 已下载
                mTvOk.setText("开始安装");
                mProgress.setVisibility(View.INVISIBLE);
                mTvCancel.setVisibility(View.GONE);
                break;
            case 6:
                // 默认是没有下载
                mTvOk.setText("立即升级");
                mProgress.setVisibility(View.GONE);
                mTvCancel.setVisibility(View.VISIBLE);
                break;
            case 9:
                // 下载错误
                mProgress.setVisibility(View.VISIBLE);
                mTvOk.setText("错误，点击继续");
                mTvCancel.setVisibility(View.VISIBLE);
                break;
            case 10:
                // 暂停下载
                mProgress.setVisibility(View.VISIBLE);
                mTvOk.setText("暂停下载");
                mTvCancel.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        this.downloadStatus = downloadStatus;
    }

    /**
     * 检查权限&&下载apk
     */
    private void checkPermissionAndDownApk() {
        // With no host activity there is no context for the downloader or the notification, so
        // nothing starts.
        if (mActivity == null) {
            return;
        }
        //先发个通知提示
        setNotification(0);
        downloadTask = downApk(mActivity, apkUrl, saveApkPath, listener);
    }

    /**
     * 下载apk的任务
     *
     * @param url      下载地址
     * @param savePath 保存
     * @param listener 回调
     * @return BaseDownloadTask
     */
    private BaseDownloadTask downApk(Context context, String url, String savePath, FileDownloadListener listener) {
        // setup runs before every download. create(url) builds a new task that writes to savePath
        // and reports to the given listener.
        FileDownloader.setup(context);
        final BaseDownloadTask downloadTask = FileDownloader.getImpl().create(url)
                .setPath(savePath)
                .setListener(listener);
        downloadTask.start();
        return downloadTask;
    }

    /**
     * 下载时候监听
     */
    private FileDownloadListener listener = new FileDownloadListener() {
        @Override
        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            //可作为“正在下载“
            changeUploadStatus(7);
        }

        @Override
        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            //读取中
            float smallFileTotal = task.getSmallFileTotalBytes();//获取大小
            // Skips the update when the total size is unknown or zero, which also avoids dividing
            // by zero.
            if (smallFileTotal <= 0) {
                return;
            }
            // Float division and then truncation. Example: 2,500,000 of 10,000,000 bytes gives
            // 0.25 × 100 = 25, and that value drives both the dialog bar and the notification.
            int downSize = (int) (task.getSmallFileSoFarBytes() / smallFileTotal * 100);//获取百分比
            mProgress.setProgress(downSize);
            setNotification(downSize);
        }

        @Override
        protected void completed(BaseDownloadTask task) {
            // A percent of 100 clears the notification rather than showing a full bar.
            setNotification(100);
            if (isForceUpdate) {
                // For optional upgrades the bar is not filled; changeUploadStatus(8) hides it
                // either way.
                mProgress.setProgress(100);
            }
            //下载成功
            changeUploadStatus(8);
            if (mActivity != null) {
                // Installs right away, without the unknown-sources check that
                // checkInstallPermission makes.
                YdUpdateUtils.installNormal(mActivity, saveApkPath);
            }
        }

        @Override
        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            //暂停状态下
            changeUploadStatus(10);
        }

        @Override
        protected void error(BaseDownloadTask task, Throwable e) {
            //下载错误
            setNotification(-1);
            changeUploadStatus(9);
            Log.e("UpdateFragment", String.valueOf(e.getLocalizedMessage()));
        }

        @Override
        protected void warn(BaseDownloadTask task) {
            //相同状态下
            changeUploadStatus(9);
        }
    };

    /**
     * 下载过程中通知栏显示
     */
    protected void setNotification(int percent) {
        // 100 or -1 clears notifications through NotificationUtils. Any other value posts
        // notification id 1 with the bar at percent out of 100, so repeated calls update the same
        // entry.
        if (mActivity == null) {
            return;
        }
        Intent nfIntent = new Intent();
        PendingIntent pendingIntent = PendingIntent.getActivity(mActivity, 0, nfIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        RemoteViews remoteViews = new RemoteViews(mActivity.getPackageName(), R.layout.common_remote_notification_view);
        remoteViews.setTextViewText(R.id.tvTitle, getResources().getString(R.string.common_app_name));
        //进度条更新
        remoteViews.setProgressBar(R.id.pb, 100, percent, false);
        NotificationUtils notificationUtils = new NotificationUtils(mActivity);
        NotificationManager manager = notificationUtils.getManager();
        Notification notification = notificationUtils
                .setContentIntent(pendingIntent)
                .setContent(remoteViews)
                .setFlags(Notification.FLAG_AUTO_CANCEL)
                .setOnlyAlertOnce(true)
                .getNotification(
                        "来了一条消息",
                        "下载apk",
                        R.mipmap.common_app_logo
                );
        if (percent == 100 || percent == -1) {//清除通知栏
            notificationUtils.clearNotification();
        } else {
            manager.notify(1, notification);
        }
    }

    /**
     * Creates one shared instance lazily with double-checked locking on the volatile field. That
     * instance is separate from the dialog that showFragment displays.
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
