/*
 * Runs a Bluetooth printer search screen. init requests the Bluetooth permissions that match the
 * Android version. Only when they are granted is the shared BluetoothManager set up, given
 * mHandler and told to start a search. Search results, connection results and Bluetooth on/off
 * changes come back as messages to mHandler, which refreshes the list, shows toasts and closes the
 * screen once a printer connects. The static saveDeviceInfo carries the found devices from one
 * instance to the next: it is passed to each search and refilled in onDestroy. A loading dialog
 * shown when a search starts stays up for at least MIN_LOADING_TIME.
 */
package com.prisalin.chqapp.activity;

import android.Manifest;
import android.app.Dialog;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.prisalin.chqapp.BaseActivity;
import com.prisalin.chqapp.R;
import com.prisalin.chqapp.adapter.PrinterListAdapter;
import com.prisalin.chqapp.utils.StringUtils;
import com.prisalin.chqapp.utils.UIUtils;
import com.prisalin.chqapp.view.LoadingView;
import com.prisalin.print.manager.BluetoothManager;
import com.prisalin.print.util.WeakHandlerNew;

import java.util.ArrayList;
import java.util.List;

public class SearchPrintActivity extends BaseActivity {
    public LoadingView loadingView;
    private Dialog loadingDialog;
    /**
     * In milliseconds; a dismiss requested sooner than this after showing is postponed.
     */
    private static final long MIN_LOADING_TIME = 2000; // 最小显示时长：2秒
    /**
     * Set on each show; while it is still 0, elapsed is very large, so a dismiss happens at once.
     */
    private long loadingShowTime = 0;
    //查找蓝牙的setAdapter
    private PrinterListAdapter mAdapter;
    //蓝牙管理工具类
    private BluetoothManager mBluetoothManager;
    //已经搜索到的设备信息
    public static List<BluetoothManager.DeviceInfo> saveDeviceInfo = new ArrayList<>();
    //选中的设备信息
    private BluetoothManager.DeviceInfo info;
    //查找蓝牙的ListView
    private ListView lv_find;

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.activity_printer_list);
        TextView tv_search = findViewById(R.id.tv_search);
        lv_find = findViewById(R.id.lv_find);
        // Android 12 (API 31) and later need the runtime Bluetooth permissions; older versions
        // need location permission to scan.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Android 12及以上，使用BLUETOOTH_SCAN权限
            AndPermission.with(this)
                    .permission(
                            Manifest.permission.BLUETOOTH_SCAN,
                            Manifest.permission.BLUETOOTH_ADVERTISE,
                            Manifest.permission.BLUETOOTH_CONNECT
                    )
                    .onGranted(new Action() {
                        @Override
                        public void onAction(List<String> list) {
                            initBluetooth();
                        }
                    })
                    .onDenied(new Action() {
                        @Override
                        public void onAction(List<String> list) {
                            UIUtils.showToastSafe("蓝牙权限被拒绝，无法搜索蓝牙设备,请前往设置开启权限");
                        }
                    })
                    .start();
        } else {
            // Android 12以下，使用位置权限（兼容旧版本）
            AndPermission.with(this)
                    .permission(
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION
                    )
                    .onGranted(new Action() {
                        @Override
                        public void onAction(List<String> list) {
                            initBluetooth();
                        }
                    })
                    .onDenied(new Action() {
                        @Override
                        public void onAction(List<String> list) {
                            UIUtils.showToastSafe("定位权限被拒绝，无法搜索蓝牙设备,请前往设置开启权限");
                        }
                    })
                    .start();
        }
        // Runs right after the permission request starts, not after it is answered, so the list
        // and adapter exist before any Bluetooth message can arrive.
        initPrinterListView();
        //重新搜索连接
        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodInfo.onClickEventEnter(view, SearchPrintActivity.class);
                // Empties the list before searching again without the last-connected entry; if
                // permission was never granted, the search returns at once and the list stays
                // empty.
                mAdapter.clear();
                mAdapter.notifyDataSetChanged();
                searchBlueTooth(false);
                MethodInfo.onClickEventEnd();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        setTopBarColor(UIUtils.getColor(R.color.common_white));
        setTopTitleAndLeft("蓝牙设备管理");
        setTopLeftText("关闭");
    }

    /**
     * 初始化蓝牙相关
     */
    private void initBluetooth() {
        //蓝牙初始化，先实例化蓝牙管理类
        mBluetoothManager = BluetoothManager.getInstance();
        //初始化连接广播
        mBluetoothManager.initBluetoothBroadcast(this);
        //传入handler设置返回数据
        mBluetoothManager.initHandler(mHandler);
        // The first search passes true so the last connected device and the saved devices are
        // listed.
        searchBlueTooth(true);
    }

    /**
     * 搜索蓝牙
     *
     * @param isOpenMAC 是否显示上次连接的设备
     */
    private void searchBlueTooth(boolean isOpenMAC) {
        // 未获得权限时蓝牙尚未初始化
        if (mBluetoothManager == null) {
            // Still null until the permission callback has run initBluetooth.
            return;
        }
        // When Bluetooth is off, it is turned on instead, and the MESSAGE_BLUETOOTH_ON message
        // later restarts the search with true.
        if (mBluetoothManager.isBluetoothOpen()) {
            //传递参数， 是否在搜索框中输出上次连接设备，以及上次搜索到的设备
            showLoadingDialog();
            mBluetoothManager.startSearch(isOpenMAC, saveDeviceInfo);
        } else {
            //开启蓝牙
            mBluetoothManager.openBluetooth(this);
        }
    }

    /**
     * 初始化搜索到的蓝牙设备列表
     */
    private void initPrinterListView() {
        mAdapter = new PrinterListAdapter(this);
        lv_find.setAdapter(mAdapter);
        lv_find.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MethodInfo.onItemClickEnter(parent, position, SearchPrintActivity.class);
                // Kept in a field so the tapped device outlives this callback.
                info = mAdapter.getItem(position);
                // Ignores a second tap within 2500 ms, but only when the tapped row holds a
                // device.
                if (StringUtils.notNull(info) && UIUtils.isFastDoubleClick(2500)) {
                    MethodInfo.onItemClickEnd();
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                    return;
                }
                if (StringUtils.notNull(info)) {
                    // A device already connected is not connected again.
                    if (BluetoothManager.DeviceConnectStatus.ConnectSuccess == info.getStatus()) {
                        UIUtils.showToastSafe("打印机已经连接");
                        MethodInfo.onItemClickEnd();
                        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                        return;
                    }
                    // The outcome arrives later in mHandler as MESSAGE_CONTECTED or
                    // MESSAGE_CANNOT_CONNECT.
                    mBluetoothManager.connectDevice(info);
                }
                UIUtils.showToastSafe("打印机连接中...");
                MethodInfo.onItemClickEnd();
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
    }

    /**
     * 返回数据处理
     */
    private final WeakHandlerNew mHandler = new WeakHandlerNew(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Runs once for each message the manager posts; the message type chooses the reaction.
            switch (msg.what) {
                case BluetoothManager.MESSAGE_CONTECTED:// 连接成功
                    UIUtils.showToastSafe("打印机连接成功");
                    // Closing the screen leads to onDestroy, which saves the device list.
                    finish();
                    break;
                case BluetoothManager.MESSAGE_CANNOT_CONNECT: // 连接失败
                    dismissLoadingDialog();
                    UIUtils.showToastSafe("打印机连接失败");
                    break;
                case BluetoothManager.MESSAGE_BLUETOOTH_OFF: // 蓝牙已关闭
                    // A Bluetooth shutdown also clears the static cache, so the next search starts
                    // without old devices.
                    saveDeviceInfo.clear();
                    if (mAdapter != null) {
                        mAdapter.clear();
                        mAdapter.notifyDataSetChanged();
                    }
                    UIUtils.showToastSafe("蓝牙已关闭");
                    break;
                case BluetoothManager.MESSAGE_DEVICE_LIST_CHANGE: // 搜索结果更新
                    // Replaces the adapter's data with the manager's current list; the dialog is
                    // then closed, subject to the minimum display time.
                    mAdapter.setData(mBluetoothManager.getDeviceInfoList());
                    mAdapter.notifyDataSetChanged();
                    dismissLoadingDialog();
                    break;
                // Bluetooth was turned on by searchBlueTooth, so the search resumes with the
                // last-connected entry shown.
                case BluetoothManager.MESSAGE_BLUETOOTH_ON:
                    // 蓝牙开启成功
                    searchBlueTooth(true);
                    break;
            }
            return false;
        }
    });

    /**
     * 关闭蓝牙广播接收者，保存好已经搜索到的蓝牙设备列表
     */
    @Override
    protected void onDestroy() {
        // Null when permission was never granted, in which case no receiver was registered and
        // nothing is saved.
        if (StringUtils.notNull(mBluetoothManager)) {
            mBluetoothManager.cancelBluetoothBroadcast();
            // Overwrites the cache only with a non-empty list, so a search that found nothing
            // keeps the earlier devices.
            if (mBluetoothManager.getDeviceInfoList() != null && !mBluetoothManager.getDeviceInfoList().isEmpty()) {
                saveDeviceInfo.clear();
                saveDeviceInfo.addAll(mBluetoothManager.getDeviceInfoList());
            }
        }
        // Dismisses the dialog before super.onDestroy runs.
        dismissLoadingDialog();
        super.onDestroy();
    }

    private void showLoadingDialog() {
        // Reset on every call, even when the dialog is already showing, so the minimum time counts
        // from the latest search.
        loadingShowTime = System.currentTimeMillis();
        if (loadingDialog == null) {
            // Created once and reused for later searches; it cannot be cancelled by the user.
            loadingDialog = new Dialog(this);
            loadingDialog.setContentView(R.layout.search_dialog_loading);  //加载布局
            loadingDialog.setCancelable(false);  //不可取消
            //设置宽度
            Window window = loadingDialog.getWindow();
            if (window != null) {
                window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                window.setGravity(Gravity.CENTER);
            }
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    private void dismissLoadingDialog() {
        long now = System.currentTimeMillis();
        long elapsed = now - loadingShowTime;
        // For example, a dismiss 500 ms after showing is delayed by 2000 − 500 = 1500 ms; the
        // delayed task checks again that the dialog is still showing before dismissing it.
        if (elapsed < MIN_LOADING_TIME) {
            // 显示时长不足2秒，延迟到2秒后再关闭
            new android.os.Handler(Looper.getMainLooper()).postDelayed(() -> {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }, MIN_LOADING_TIME - elapsed);
        } else {
            // 显示时长已超过2秒，立即关闭
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }
}
