/*
 * Manages classic Bluetooth for one app-wide instance: it discovers printers and scanners, keeps
 * them in a shared device list, and holds at most one RFCOMM serial link at a time. Discovery
 * results arrive from the broadcast receiver, the LE scan callback and the bonded-device set. Each
 * source filters by name substring and deduplicates by address into mDeviceInfoList, then reports
 * changes as messages on mHandler and, in some paths, through callBackResult. Outgoing links run
 * from connectDevice through ConnectThread to deviceConnected, which starts ConnectedThread;
 * AcceptThread feeds incoming sockets into the same deviceConnected; ring scanners connect inline
 * with a DrawThread reader; HPRT devices go through hprtHelper. mState, mDeviceInfo and the thread
 * fields are shared across these threads and mostly guarded by the instance lock.
 * initBluetoothBroadcast must run first, because it sets mContext and hprtHelper, which
 * startSearch and connectedHprt rely on.
 */
package com.prisalin.print.manager;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.example.bluetooth.prt.HPRTHelper;
import com.example.bluetooth.prt.HidConncetUtil;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.prisalin.print.interfaze.CallBackResult;
import com.prisalin.print.util.StringUtils;
import com.prisalin.print.util.Util;
import com.prisalin.print.util.WeakHandlerNew;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

/**
 * Not instantiable from outside; every caller shares the instance returned by getInstance, so
 * listeners and handlers set here are global.
 */
public class BluetoothManager {

	/**
	 * Created lazily under the class lock in getInstance and never cleared.
	 */
	private static BluetoothManager mInstance;
	public static final String TAG = BluetoothManager.class.getSimpleName();

	// Name for the SDP record when creating server socket
	private static final String NAME = "BluetoothManager";

	// Unique UUID for this application
	private static final UUID MY_UUID = UUID
			.fromString("00001101-0000-1000-8000-00805F9B34FB");

	// 内部线程
	private ConnectThread mConnectThread;
	/**
	 * Owns the live socket of a completed connection; write() snapshots it under the lock and
	 * writes to its output stream.
	 */
	private ConnectedThread mConnectedThread;
	/**
	 * Holds the listening server socket; only start() creates it, and deviceConnected and stop()
	 * tear it down.
	 */
	private AcceptThread mAcceptThread;

	// Constants that indicate the current connection state
	public static final int STATE_NONE = 0; // we're doing nothing
	/**
	 * mState takes one of these four values, and setState sends the new value as arg1 of
	 * MESSAGE_STATE_CHANGE.
	 */
	public static final int STATE_LISTEN = 1; // now listening for incoming
												// connections
	public static final int STATE_CONNECTING = 2; // now initiating an outgoing
													// connection
	public static final int STATE_CONNECTED = 3; // now connected to a remote
													// device

	/* 消息 */
	public static final int MESSAGE_STATE_CHANGE = 1;
	public static final int MESSAGE_READ = 2;
	public static final int MESSAGE_WRITE = 3;
	/**
	 * Carries the device name in its Bundle under EXTRA_DEVICE_NAME; it is also passed to onResult
	 * before the link is fully usable.
	 */
	public static final int MESSAGE_CONTECTED = 4;
	/**
	 * Sent by connectionFailed; timeOut also passes this code to the callback when discovery
	 * cannot start or the 30-second timer fires.
	 */
	public static final int MESSAGE_CANNOT_CONNECT = 5;
	public static final int MESSAGE_LOST = 6;
	public static final int MESSAGE_DEVICE_LIST_CHANGE = 7;
	public static final int MESSAGE_DEVICE_TIME_OUT = 8;
	/**
	 * Posted once by startSearch after connected, passed-in and bonded devices have been merged
	 * into the list.
	 */
	public static final int MESSAGE_DEVICE_LAST_DEVICE = 9;
	/** 蓝牙未打开 */
	public static final int MESSAGE_BLUETOOTH_OFF = 10;
	/** 蓝牙已打开 */
	public static final int MESSAGE_BLUETOOTH_ON = 11;

	// Key names for the Handler message data
	public static final String EXTRA_DEVICE_NAME = "device_name";
	public static final String PIN_0000 = "0000";
	public static final String PIN_1234 = "1234";

	// 成员变量存储属性
	private BluetoothAdapter mAdapter; // 本地蓝牙适配器
	/**
	 * A default handler is used until initHandler replaces it; threads read this field at send
	 * time, so later messages go to the replacement.
	 */
	private WeakHandlerNew mHandler = new WeakHandlerNew(); // Handler

	/**
	 * Written only by the constructor and setState; the AcceptThread loop condition and write()
	 * read it.
	 */
	private int mState; // 连接状态

	/**
	 * Live list shared by the scan callback, the receiver, addBondedDevices and startSearch;
	 * entries are unique by device address, and it is cleared when Bluetooth turns off or on
	 * startSearch(true, ...).
	 */
	private List<DeviceInfo> mDeviceInfoList = new ArrayList<BluetoothManager.DeviceInfo>();
	/**
	 * timeOut and cancelBluetoothBroadcast clear it, so onResult calls are dropped until
	 * initCallBackResult sets it again.
	 */
	private CallBackResult<List<DeviceInfo>> callBackResult;
	// 接收器
	private MyBroadcastReceiver mReceiver;
	// 接收器是否注册
	private boolean isRegisted;
	/**
	 * Device of the current or most recent connection attempt; each connect path replaces it after
	 * disConnectDevice has reset the previous one to UnConnect.
	 */
	public DeviceInfo mDeviceInfo;

	/**
	 * Set on every initBluetoothBroadcast call; startSearch casts it to Activity when requesting
	 * permissions, so it must be an Activity there.
	 */
	private android.content.Context mContext;

	/** 注册接收器时使用的Context */
	private android.content.Context mReceiverContext;

	/** 戒指扫描仪连接对象 */
	private BluetoothSocket btSocket;
	/** 戒指扫描仪获取流 */
	private InputStream inputStream;
	/** 戒指扫描仪连接线程 */
	private DrawThread drawThread;
	/** 戒指扫描仪获取线程开关 */
	private boolean isRecording = false;
	/**
	 * DrawThread sends to this handler without a null check, so initRingScanner must run before a
	 * ring scanner delivers data.
	 */
	private WeakHandlerNew scannerHandler;
	/**
	 * Obtained once in initBluetoothBroadcast; connectedHprt dereferences it.
	 */
	private HPRTHelper hprtHelper;
	/**
	 * Gets decoded HPRT data, or an empty string when the HPRT connect fails.
	 */
	private OnHtrpSuccessLister lister;
	private HidConncetUtil mHidConncetUtil;

	/** 最后一次连接的设备地址 */
	private String mLastConnectedAddress;

	/** 标记是否已发送过蓝牙关闭消息，避免重复显示弹窗 */
	private boolean mBluetoothOffNotified = false;

	/**
	 * Created by startTimer; its task calls timeOut once after the delay, and stopTimer cancels it
	 * on the handler's thread.
	 */
	private Timer timer;

	/**
	 * LE scan callback that applies the same kind of name filter as the receiver and adds passing
	 * devices to the shared list.
	 */
	ScanCallback scanCallback = new ScanCallback() {
		@Override
		public void onScanResult(int callbackType, ScanResult result) {
			super.onScanResult(callbackType, result);
			BluetoothDevice device = result.getDevice();
			if (device != null) {
				String name = device.getName();
				// A device passes only with a non-empty name that contains one of the listed
				// substrings, contains "Printer" without "BLE", or is exactly four digits; for
				// example "1234" passes but "12345" fails, because matches needs the whole name.
				Log.d(TAG, name + ":" + device.getAddress());
				// 只保留名称符合的设备
				if (StringUtils.isEmpty(name)
						|| !(name.contains("BTP") || name.contains("JLP")
								|| name.contains("LPK130M")
								|| name.contains("Dual")
								|| name.contains("SNBC")
								|| name.contains("L31")
								|| name.contains("Hysoon")
								|| name.contains("WYH") || name.contains("QR")
								|| name.contains("RingScanner")
								|| name.contains("UR")
								|| name.contains("NETUM")
								|| name.matches("[0-9]{4}")
								|| name.contains("SEUIC")
								|| name.contains("NYD")|| name.contains("HM")|| name.contains("HPRT")
								|| (name.contains("Printer")&&!name.contains("BLE"))))
					return;

				// A new entry always starts as UnConnect; a device whose address is already listed
				// keeps its existing entry and status.
				DeviceInfo deviceInfo = new DeviceInfo();
				deviceInfo.setDevice(device);
				deviceInfo.setStatus(DeviceConnectStatus.UnConnect);
				if (!checkDeviceRepeat(mDeviceInfoList, deviceInfo)) {
					// Ring-scanner names are kept whatever their radio type, while any other
					// LE-only device is dropped; for example "Printer-X" reported as
					// DEVICE_TYPE_LE is skipped.
					if (name.contains("RingScanner") || name.contains("UR")|| name.contains("NETUM")) {
						// 戒指扫描仪
						mDeviceInfoList.add(deviceInfo);
					} else if (device.getType() == BluetoothDevice.DEVICE_TYPE_LE) {
						// Returning here also skips the list-change message, because nothing was
						// added.
						return; // 过滤纯BLE设备
					} else {
						// 云打印
						mDeviceInfoList.add(deviceInfo);
					}

					// Posted only when an entry was actually added.
					mHandler.obtainMessage(MESSAGE_DEVICE_LIST_CHANGE)
							.sendToTarget();
				}
			}
		}
	};

	/**
	 * Returns the live field, so callers see later additions and clears and share it with the
	 * scanning threads.
	 */
	public List<DeviceInfo> getDeviceInfoList() {
		return mDeviceInfoList;
	}

	/** 初始化handler */
	public void initHandler(WeakHandlerNew handler) {
		mHandler = handler;
	}

	/** 初始化回调 */
	public void initCallBackResult(CallBackResult<List<DeviceInfo>> callBackResult) {
		this.callBackResult = callBackResult;
	}

	/** 初始化 */
	public void initBluetoothBroadcast(android.content.Context context) {
		// 该办法不在乎什么时候调用，调用多少次都没问题
		mContext = context;

		// Only the first call, or the first after a successful cancelBluetoothBroadcast, registers
		// the receiver and builds the HID and HPRT helpers; later calls only replace mContext.
		if (isRegisted) {

		} else {
			IntentFilter filter = new IntentFilter();
			filter.addAction(BluetoothDevice.ACTION_FOUND); // 发现设备广播
			filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED); // 搜索开始广播
			filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED); // 搜索完成广播
			// Adapter on/off changes drive the STATE_OFF cleanup and the STATE_ON restart in
			// MyBroadcastReceiver.
			filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);

			Log.d("blueLog", "regist+");
			// Set before registration is attempted, so a registration that throws is not retried
			// on the next call.
			isRegisted = true;
			mReceiver = new MyBroadcastReceiver();
			// 使用新的广播接收器
			try {
				mContext.registerReceiver(mReceiver, filter);
				// Remembered apart from mContext so the later unregister uses the same context,
				// even if mContext has been replaced since.
				mReceiverContext = mContext;
				Log.d("blueLog", "广播接收器注册成功");
			} catch (Exception e) {
				Log.e("blueLog", "广播接收器注册失败: " + e.getMessage());
				e.printStackTrace();
			}

			mHidConncetUtil = new HidConncetUtil(mContext);

			hprtHelper = HPRTHelper.getHPRTHelper(mContext);

		}

	}

	/** 取广播 */
	public void cancelBluetoothBroadcast() {
		// Drops the callback first, then unregisters; isRegisted is reset only after a successful
		// unregister with a known context, which lets the next initBluetoothBroadcast register
		// again.
		try {
			if (callBackResult != null) {
				callBackResult = null; // 置空回调
			}
			if (mReceiver != null) {
				if (mReceiverContext != null) {
					mReceiverContext.unregisterReceiver(mReceiver);
					isRegisted = false;
					mReceiverContext = null;
				}
				mReceiver = null;
			}
		}catch (Exception e){
			// On failure only the receiver reference is cleared; isRegisted and mReceiverContext
			// keep their values.
			mReceiver = null;//如果异常则先置空
		}
	}

	/**
	 * Synchronizes on the class on every call, so concurrent first calls still create a single
	 * instance.
	 */
	public static BluetoothManager getInstance() {
		synchronized (BluetoothManager.class) {
			if (mInstance == null) {
				mInstance = new BluetoothManager();
			}
			return mInstance;
		}
	}

	private BluetoothManager() {
		// getDefaultAdapter returns null on hardware without Bluetooth; isBluetoothOpen,
		// startSearch and addBondedDevices check for that.
		mAdapter = BluetoothAdapter.getDefaultAdapter();
		mState = STATE_NONE;
	}

	/** 初始化戒指扫描仪的Handler */
	public void initRingScanner(WeakHandlerNew scannerHandler) {
		this.scannerHandler = scannerHandler;
	}

	/** 关闭戒指扫描仪 */
	public void closeRingScanner() {
		// Closing the socket makes a DrawThread blocked in read throw, and its catch then clears
		// isRecording and ends the loop.
		if (null != btSocket) {
			try {
				btSocket.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (null != inputStream) {
			try {
				inputStream.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Connects a ring scanner on the caller's thread: every other thread, search and link is torn
	 * down first, and btSocket.connect() then blocks until it succeeds or throws.
	 */
	public void connectRingScanner(DeviceInfo deviceInfo) {
		if (deviceInfo == null) {
			return;
		}
		closeRingScanner();
		if (mConnectThread != null) {
			mConnectThread.cancel();
			mConnectThread = null;
		}
		if (mConnectedThread != null) {
			mConnectedThread.cancel();
			mConnectedThread = null;
		}
		if (mAcceptThread != null) {
			mAcceptThread.cancel();
			mAcceptThread = null;
		}
		cancelSearch();
		// Runs while mDeviceInfo still holds the old device, so that device is reset to UnConnect
		// before it is replaced.
		disConnectDevice();
		// 绑定
		if (deviceInfo != null) {
			this.mDeviceInfo = deviceInfo;
			// The entry is marked ConnectSuccess and listeners are told before the socket
			// connects; connectionFailed reverts it to UnConnect if connect throws.
			this.mDeviceInfo.setStatus(DeviceConnectStatus.ConnectSuccess);
			mHandler.obtainMessage(BluetoothManager.MESSAGE_DEVICE_LIST_CHANGE)
					.sendToTarget();

			// Obtained now but sent only after a successful connect, because an IOException skips
			// the send.
			Message msg = mHandler
					.obtainMessage(BluetoothManager.MESSAGE_CONTECTED);
			// The callback hears MESSAGE_CONTECTED before the connect attempt has finished.
			onResult(MESSAGE_CONTECTED);
			Bundle bundle = new Bundle();
			bundle.putString(BluetoothManager.EXTRA_DEVICE_NAME,
					mDeviceInfo.getDevice().getName());
			msg.setData(bundle);

			// The address is taken from the chosen device itself, so a ring scanner that is not
			// bonded can still be connected.
			String mDeviceAddress = mDeviceInfo.getDevice().getAddress();
			// 连接客户端
			BluetoothDevice scannerDevice;
			try {
				// 把远程蓝牙传入
				scannerDevice = mAdapter.getRemoteDevice(mDeviceAddress);
				// The standard Serial Port Profile UUID in MY_UUID selects the RFCOMM serial
				// service on the scanner.
				BluetoothSocket tmp = scannerDevice
						.createRfcommSocketToServiceRecord(MY_UUID);
				btSocket = tmp;
				if (null != btSocket) {
					// 连接该蓝牙对象
					btSocket.connect();
					// 连接成功，捕捉戒指扫描仪获取的数据
					if (null != btSocket.getInputStream()) {
						inputStream = btSocket.getInputStream();
						isRecording = true;
						// Starts the reader with a 50 ms pause between reads; isRecording must
						// already be true, or its loop exits at once.
						drawThread = new DrawThread(50);
						drawThread.start();
					}
				}
				mHandler.sendMessage(msg);
				// The state ends at STATE_CONNECTING rather than STATE_CONNECTED, so write()
				// returns -1 for a ring-scanner link.
				setState(STATE_CONNECTING);
			} catch (IOException e) {
				e.printStackTrace();
				// Marks the device UnConnect, posts a list change and MESSAGE_CANNOT_CONNECT, and
				// sets STATE_NONE.
				connectionFailed();
			}
		}
	}

	/**
	 * 线程开始
	 */
	public synchronized void start() {
		// Drops any outgoing or established link, then makes sure a listener is running; a live
		// AcceptThread is kept rather than restarted.
		Log.i(TAG, "start");

		// 取消试图连接设备的线程
		if (mConnectThread != null) {
			mConnectThread.cancel();
			mConnectThread = null;
		}

		// 取消当前连接的线程
		if (mConnectedThread != null) {
			mConnectedThread.cancel();
			mConnectedThread = null;
		}

		if (mAcceptThread == null || !mAcceptThread.isAlive()) {
			mAcceptThread = new AcceptThread();
			mAcceptThread.start();
		}
		setState(STATE_LISTEN);
	}

	/** 连接成功 */
	private synchronized void deviceConnected(BluetoothSocket socket,
			BluetoothDevice device) {
		// Runs on ConnectThread or AcceptThread; both callers make mDeviceInfo refer to the same
		// device before calling, which the status update below needs.
		Log.i(TAG, "connected device");

		closeRingScanner();

		if (mConnectThread != null) {
			mConnectThread.cancel();
			mConnectThread = null;
		}

		// A new socket replaces any existing link, so only one ConnectedThread exists at a time.
		if (mConnectedThread != null) {
			mConnectedThread.cancel();
			mConnectedThread = null;
		}

		// When AcceptThread is the caller, this closes its own server socket; its loop then ends
		// because the state becomes STATE_CONNECTED, and listening resumes only when start() runs
		// again.
		if (mAcceptThread != null) {
			mAcceptThread.cancel();
			mAcceptThread = null;
		}

		if (device != null) {
			mDeviceInfo.setStatus(DeviceConnectStatus.ConnectSuccess);
			mHandler.obtainMessage(BluetoothManager.MESSAGE_DEVICE_LIST_CHANGE)
					.sendToTarget();
			Message msg = mHandler
					.obtainMessage(BluetoothManager.MESSAGE_CONTECTED);
			onResult(MESSAGE_CONTECTED);
			Bundle bundle = new Bundle();
			bundle.putString(BluetoothManager.EXTRA_DEVICE_NAME,
					device.getName());
			msg.setData(bundle);
			mHandler.sendMessage(msg);
			//保存最后连接的设备地址 
			try {
				// Kept as the last successfully connected address; a failing getAddress leaves the
				// previous value.
				mLastConnectedAddress = device.getAddress();
			} catch (Exception ignore) {
			}
		}
		// STATE_CONNECTED is set before the new thread is assigned; write() requires both this
		// state and a non-null mConnectedThread.
		setState(STATE_CONNECTED);

		// 开始管理当前连接任务
		mConnectedThread = new ConnectedThread(socket);
		mConnectedThread.start();

	}

	/**
	 * 建立连接
	 */
	public synchronized void connectDevice(DeviceInfo deviceInfo) {
		// Non-blocking: it only prepares and starts a ConnectThread, and the result arrives later
		// through deviceConnected or connectionFailed.
		if (deviceInfo == null) {
			return;
		}

		cancelSearch();
		disConnectDevice();
		// 绑定
		if (deviceInfo != null) {
			this.mDeviceInfo = deviceInfo;
			// Listeners see Connecting at once; ConnectSuccess or UnConnect follows from the
			// connect thread.
			this.mDeviceInfo.setStatus(DeviceConnectStatus.Connecting);
			mHandler.obtainMessage(BluetoothManager.MESSAGE_DEVICE_LIST_CHANGE)
					.sendToTarget();
			// The constructor creates the RFCOMM socket immediately; if that fails, the thread
			// still starts and ends without reporting.
			mConnectThread = new ConnectThread(mDeviceInfo.getDevice());
			if (mState == STATE_CONNECTING && mConnectThread != null) {
				mConnectThread.cancel();
				mConnectThread = null;
			}
			// 取消当前连接线程
			if (mConnectedThread != null) {
				mConnectedThread.cancel();
				mConnectedThread = null;
			}
			// 更新连接状态
			setState(STATE_CONNECTING);
			if (mConnectThread != null) {
				mConnectThread.start();
			}
		}
	}

	/** 断开设备 */
	public synchronized void disConnectDevice() {
		// Uses ConnectedThread.close(), which also clears its streams, so a concurrent write()
		// finds a null stream and returns -1; the AcceptThread is left running.
		try {
			if (mDeviceInfo != null) {
				Log.i(TAG, "disconnected device :"
						+ mDeviceInfo.getDevice().getAddress());
				mDeviceInfo.setStatus(DeviceConnectStatus.UnConnect);
			}
			// 取消当前连接线程
			if (mConnectedThread != null) {
				mConnectedThread.close();
				mConnectedThread = null;
			}
			// 取消试图连接设备的线程
			if (mConnectThread != null) {
				mConnectThread.cancel();
				mConnectThread = null;
			}
		} catch (Exception e) {
			Log.e(TAG, "disconnected device error", e);
		}
		// Runs even after an exception above, and the state always ends at STATE_LISTEN.
		closeRingScanner();

		setState(STATE_LISTEN);
	}

	/**
	 * 停止所有线程
	 */
	public synchronized void stop() {
		// Unlike disConnectDevice, this also stops the listener and sets STATE_NONE, and it leaves
		// device statuses and the ring scanner untouched.
		Log.d(TAG, "stop");

		// 尝试关闭连接线程
		if (mConnectThread != null) {
			mConnectThread.cancel();
			mConnectThread = null;
		}

		// 关闭当前连接线程
		if (mConnectedThread != null) {
			mConnectedThread.cancel();
			mConnectedThread = null;
		}

		// 关闭接受线程
		if (mAcceptThread != null) {
			mAcceptThread.cancel();
			mAcceptThread = null;
		}
		setState(STATE_NONE);
	}

	/**
	 * 发送数据
	 */
	public int write(byte[] data) {
		// Returns 0 after a complete write and -1 otherwise; for example, while the state is
		// STATE_CONNECTING it returns -1 without touching any stream.
		ConnectedThread r;
		// 同步一个状态
		synchronized (this) {
			if (mState != STATE_CONNECTED || mConnectedThread == null)
				return -1;
			// The thread is captured under the lock, but the blocking write happens outside it, so
			// a slow printer does not hold up other synchronized methods.
			r = mConnectedThread;
		}
		try {
			// 发送数据
			if (r.getOutStream() != null) {
				r.getOutStream().write(data);
			} else {
				return -1;
			}
		} catch (IOException e) {
			Log.e(TAG, "write error", e);
			return -1;
		}
		return 0;
	}

	/**
	 * 连接失败
	 */
	private void connectionFailed() {
		// Not synchronized itself; ConnectThread calls it inside a lock on the manager, and
		// connectRingScanner calls it from the caller's thread.
		if (mDeviceInfo != null) {
			mDeviceInfo.setStatus(DeviceConnectStatus.UnConnect);
		}

		mHandler.obtainMessage(BluetoothManager.MESSAGE_DEVICE_LIST_CHANGE)
				.sendToTarget();

		mHandler.obtainMessage(BluetoothManager.MESSAGE_CANNOT_CONNECT)
				.sendToTarget();

		onResult(MESSAGE_CANNOT_CONNECT);

		setState(STATE_NONE);
	}

	/**
	 * 设置当前连接状态
	 */
	private synchronized void setState(int state) {
		// A message is posted on every call, even when the new state equals the old one.
		Log.d(TAG, "setState() " + mState + " -> " + state);
		mState = state;

		// 通知新状态
		mHandler.obtainMessage(MESSAGE_STATE_CHANGE, state, 0).sendToTarget();
	}

	/**
	 * 蓝牙弹框打开
	 */
	public void openBluetooth(android.content.Context context) {
		// The context is cast to Activity, so passing any other Context throws ClassCastException;
		// the request code is 1.
		WeakReference<android.content.Context> weakReference = new WeakReference<>(
				context);
		Intent requestBluetooth = new Intent(
				BluetoothAdapter.ACTION_REQUEST_ENABLE);
		if (weakReference.get() != null)
			((Activity) weakReference.get()).startActivityForResult(
					requestBluetooth, 1);
	}

	/** 蓝牙是否打开 */
	public boolean isBluetoothOpen() {
		if (mAdapter == null) {
			return false;
		}
		return mAdapter.isEnabled();
	}

	/**
	 * 开始搜索蓝牙设备
	 */
	@SuppressWarnings("deprecation")
	public void startSearch(boolean clear, List<DeviceInfo> listDevices) {
		// Returns early when required permissions are missing, after showing a toast and
		// requesting them; with mContext null, no check is made and the search goes ahead.
		boolean isOk = true;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			if (mContext != null) {
				// API 31 and above need SCAN, ADVERTISE and CONNECT together; the result comes
				// back to the Activity with request code 1.
				isOk = (ContextCompat.checkSelfPermission(mContext, Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED &&
						ContextCompat.checkSelfPermission(mContext, Manifest.permission.BLUETOOTH_ADVERTISE) == PackageManager.PERMISSION_GRANTED &&
						ContextCompat.checkSelfPermission(mContext, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED);
				if (!isOk) {

					Toast.makeText(mContext,"请打开蓝牙权限",Toast.LENGTH_SHORT).show();

					String[] permissions = new String[]{Manifest.permission.BLUETOOTH_SCAN,
							Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT};
					ActivityCompat.requestPermissions((Activity) mContext,
							permissions, 1);
				}
			}
		}else{
			if (mContext != null) {
				// Comparing with 0 tests PERMISSION_GRANTED; older releases need both location
				// permissions to discover, requested with code 2.
				isOk = (ContextCompat.checkSelfPermission(mContext,
						Manifest.permission.ACCESS_FINE_LOCATION) == 0
						&& ContextCompat.checkSelfPermission(mContext,
						Manifest.permission.ACCESS_COARSE_LOCATION) == 0);
				if (!isOk) {
					Toast.makeText(mContext,"请打开定位权限",Toast.LENGTH_SHORT).show();
					String[] permissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
							Manifest.permission.ACCESS_FINE_LOCATION};
					ActivityCompat.requestPermissions((Activity) mContext,
							permissions, 2);
				}
			}
		}
		if (!isOk){
			return;
		}
		try {
			if (mContext != null) {
				initBluetoothBroadcast(mContext);
			}

			
			// 检查是否可以使用
			try {
				// 检查蓝牙适配器是否可用
				if (mAdapter == null) {
					// This return leaves the whole method, so with no adapter or Bluetooth off, no
					// devices are merged and MESSAGE_DEVICE_LAST_DEVICE is not sent.
					Log.e("BluetoothDebug", "蓝牙适配器为null");
					return;
				}

				// 检查蓝牙是否已开启
				if (!mAdapter.isEnabled()) {
					Log.e("BluetoothDebug", "蓝牙未开启");
					return;
				}

				// 如果正在搜索，先停止当前搜索
				cancelSearch();

				// 如果需要清空列表
				if (clear) {
					mDeviceInfoList.clear();
					Log.d("BluetoothDebug", "清空设备列表");
				}

				// 预先填充已配对设备，便于用户即时看到已绑定设备
				addBondedDevices(true);

				// startDiscovery returns at once; found devices arrive later as ACTION_FOUND
				// broadcasts to MyBroadcastReceiver.
				boolean startOk = mAdapter.startDiscovery();
				Log.d("BluetoothDebug", "startDiscovery() 返回: " + startOk);
				Log.d("BluetoothDebug", "当前搜索状态: " + mAdapter.isDiscovering());

				if (startOk) {
					// 30000 ms, so timeOut reports MESSAGE_CANNOT_CONNECT and clears the callback
					// 30 seconds after discovery starts.
					startTimer(30000);
					Log.d("BluetoothDebug", "蓝牙搜索已启动，设置30秒超时");
				} else {
					Log.e("BluetoothDebug", "启动蓝牙搜索失败");
					// A refused start reports the timeout right away instead of after 30 seconds.
					timeOut();
				}

			} catch (SecurityException e) {
				Log.e("BluetoothDebug", "权限异常: " + e.getMessage());
				timeOut();
			} catch (Exception e) {
				Log.e("BluetoothDebug", "搜索异常: " + e.getMessage());
				timeOut();
			}
			// 已连接的设备加入列表
			if (mDeviceInfo != null
					&& mDeviceInfo.getStatus() == DeviceConnectStatus.ConnectSuccess) {
				// Keeps a connected device visible after the list was cleared, unless its address
				// is already present.
				if (!checkDeviceRepeat(mDeviceInfoList, mDeviceInfo)) {
					mDeviceInfoList.add(mDeviceInfo);
				}
			}
			if (listDevices != null && !listDevices.isEmpty()) {
				// 重置设备状态
				for (DeviceInfo temp : listDevices) {
					try {
						// Passed-in devices are added as UnConnect even when one of them is
						// currently connected.
						temp.setStatus(DeviceConnectStatus.UnConnect);
					} catch (Exception e) {
						// exception handling
					}
					if (!checkDeviceRepeat(mDeviceInfoList, temp)) {
						mDeviceInfoList.add(temp);
					}
				}
			}

			// 列表为空则用已配对设备兜底
			if (mDeviceInfoList.isEmpty()) {
				// Fallback that fills an otherwise empty list without posting a list change; the
				// MESSAGE_DEVICE_LAST_DEVICE message below follows instead.
				addBondedDevices(false);
			}

			mHandler.obtainMessage(BluetoothManager.MESSAGE_DEVICE_LAST_DEVICE)
					.sendToTarget();

			// 默认开启搜索
			mAdapter.startDiscovery();
		} catch (Exception e) {
			// 忽略异常，不向上层抛出
		}

	}

	/**
	 * 取消搜索蓝牙
	 */
	@SuppressLint({"MissingPermission", "NewApi"})
	public void cancelSearch() {
		// On API 31 and above without BLUETOOTH_SCAN, discovery keeps running; if mContext is
		// null, the cancel is attempted anyway.
		try {
			// 取消蓝牙搜索
			if (null != mAdapter && mAdapter.isDiscovering()) {
				// 检查权限 - SCAN权限是cancel操作必需的
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
					if (mContext != null && 
						ContextCompat.checkSelfPermission(mContext, 
							Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) {
						return; // 没有权限，直接返回，不执行操作
					}
				}
				mAdapter.cancelDiscovery();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Adds bonded devices that pass the name filter (this one also accepts "JH-PT301") without
	 * checking radio type; notifyListChanged decides whether a list-change message is posted.
	 */
	private void addBondedDevices(boolean notifyListChanged) {
		if (mAdapter == null) {
			return;
		}
		try {
			// 权限检查 - BLUETOOTH_CONNECT权限是添加配对设备必需的
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
				// A missing BLUETOOTH_CONNECT permission on API 31 and above leaves the list
				// unchanged and sends no notification.
				if (mContext != null && 
					ContextCompat.checkSelfPermission(mContext, 
						Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
					return; // 没有权限，直接返回，不执行操作
				}
			}
			Set<BluetoothDevice> bonded = mAdapter.getBondedDevices();
			if (bonded == null) {
				return;
			}
			for (BluetoothDevice device : bonded) {
				if (device == null) {
					continue;
				}

				// 获取名称可能抛出异常
				String name;
				// A device whose name cannot be read is treated as unnamed and filtered out.
				try {
					 name = device.getName();
				}catch (Exception e){
					  name = null;
				}

				// 过滤与搜索一致的设备前缀
				if (StringUtils.isEmpty(name)
						|| !(name.contains("BTP") || name.contains("JLP")
								|| name.contains("LPK130M")
								|| name.contains("Dual")
								|| name.contains("SNBC")
								|| name.contains("L31")
								|| name.contains("Hysoon")
								|| name.contains("WYH")
								|| name.contains("QR")
								|| name.contains("RingScanner")
								|| name.contains("JH-PT301")
								|| name.contains("UR")
								|| name.contains("NETUM")
								|| name.matches("[0-9]{4}")
								|| name.contains("SEUIC")
								|| name.contains("NYD") || name.contains("HM") || name.contains("HPRT") || (name.contains("Printer")&&!name.contains("BLE")))) {
					continue;
				}

				DeviceInfo deviceInfo = new DeviceInfo();
				deviceInfo.setDevice(device);
				deviceInfo.setStatus(DeviceConnectStatus.UnConnect);
				if (!checkDeviceRepeat(mDeviceInfoList, deviceInfo)) {
					mDeviceInfoList.add(deviceInfo);
				}
			}

			// Posted even when no device was added.
			if (notifyListChanged) {
				mHandler.obtainMessage(BluetoothManager.MESSAGE_DEVICE_LIST_CHANGE)
						.sendToTarget();
			}
		} catch (Exception e) {
			// exception handling
		}
	}
	/** 强制重置所有设备状态，包括已连接的设备 */
	private void forceResetAllDeviceStatus() {
		// Resets every listed device and mDeviceInfo to UnConnect; the list-change message is
		// posted even if the loop throws.
		try {
			// 重置设备列表中的所有设备状态
			if (mDeviceInfoList != null) {
				for (DeviceInfo deviceInfo : mDeviceInfoList) {
					if (deviceInfo != null) {
						deviceInfo.setStatus(DeviceConnectStatus.UnConnect);
					}
				}
			}
			// 重置当前连接的设备状态
			if (mDeviceInfo != null) {
				mDeviceInfo.setStatus(DeviceConnectStatus.UnConnect);
			}
		} catch (Exception e) {
			// exception handling
		}
		// 强制刷新设备列表状态
		mHandler.obtainMessage(BluetoothManager.MESSAGE_DEVICE_LIST_CHANGE)
				.sendToTarget();
	}
	/** 判断设备是否重复 */
	private boolean checkDeviceRepeat(List<DeviceInfo> listDevices,
			DeviceInfo deviceInfo) {
		// Linear scan comparing MAC addresses with TextUtils.equals; for example, a device found
		// by discovery and then listed again as bonded is rejected the second time.
		for (DeviceInfo temp : listDevices) {
			if (TextUtils.equals(temp.getDevice().getAddress(), deviceInfo
					.getDevice().getAddress())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 获取蓝牙适配器
	 */
	public BluetoothAdapter getBluetoothAdapter() {
		return mAdapter;
	}

	/**
	 * 取得Handler
	 */
	public WeakHandlerNew getHandler() {
		return mHandler;
	}

	/**
	 * 获取当前连接的设备信息
	 *
	 * @return 已连接且已配对的设备信息，没有则返回null
	 */
	public DeviceInfo getConnectedDeviceInfo() {
		// 1. 优先查找已连接（ConnectSuccess）的设备
		for (DeviceInfo temp : mDeviceInfoList) {
			// Connection is judged by the stored status flag plus bond state, not by the socket;
			// the first matching list entry wins over mDeviceInfo.
			if (temp.getStatus() == DeviceConnectStatus.ConnectSuccess) {
				// 检查设备是否已配对
				if (temp.getDevice().getBondState() == BluetoothDevice.BOND_BONDED) {
					return temp;
				}
			}
		}

		// 2. 如果当前连接的设备（mDeviceInfo）存在且已配对，也返回它
		if (mDeviceInfo != null && mDeviceInfo.getStatus() == DeviceConnectStatus.ConnectSuccess) {
			// A ring scanner connected without bonding never qualifies here, even while its status
			// is ConnectSuccess.
			if (mDeviceInfo.getDevice().getBondState() == BluetoothDevice.BOND_BONDED) {
				return mDeviceInfo;
			}
		}

		return null;
	}

	/**
	 * 获取当前连接的设备信息
	 * 
	 * @return 连接的设备信息
	 */
	public BluetoothDevice getConnectedDevice() {
		DeviceInfo deviceInfo = getConnectedDeviceInfo();
		if (deviceInfo != null) {
			return deviceInfo.getDevice();
		}
		return null;
	}

	/**
	 * 获取当前连接的线程
	 */
	public ConnectedThread getConnectedThread() {
		return mConnectedThread;
	}

	/** 判断当前设备是否已连接 */
	public boolean isConnectedDevice() {
		// Requires Bluetooth on, a bonded ConnectSuccess device and a live ConnectedThread socket;
		// the last check also resets mDeviceInfo to UnConnect when it fails.
		if (!isBluetoothOpen())
			return false;
		DeviceInfo deviceInfo = getConnectedDeviceInfo();
		if (deviceInfo == null)
			return false;
			
		// 是否存在活跃的物理链路
		return checkPhysicalConnection();
	}
	
	/**
	 * 实时检查物理链路状态，断开时重置设备状态
	 * @return 是否存在活跃的物理通信链路
	 */
	public boolean checkPhysicalConnection() {
		// Ring-scanner and HPRT links create no ConnectedThread, so they always fall through to
		// the reset below.
		if (mConnectedThread != null && mConnectedThread.getSocket() != null) {
			android.bluetooth.BluetoothSocket socket = mConnectedThread.getSocket();
			try {
				if (socket.isConnected()) {
					return true;
				}
			} catch (Exception e) {
				// 出现异常说明链路已断
			}
		}
		// 链路断开逻辑
		if (mDeviceInfo != null) {
			// Only mDeviceInfo is reset and no message is posted, so list entries that are
			// separate objects keep their old status.
			mDeviceInfo.setStatus(DeviceConnectStatus.UnConnect);
		}
		return false;
	}

	/** 戒指扫描 实时扫描头 */
	public void startRingScanner() {
		// Only sets the flag; if DrawThread has already ended, setting it does not restart
		// reading.
		isRecording = true;
		Log.d("scanner", "status:" + isRecording);
	}

	/**
	 * 停止戒指扫描仪
	 */
	public void stopRingScanner() {
		// Clearing the flag ends DrawThread's loop after its current iteration, and closing the
		// socket unblocks a read in progress.
		isRecording = false;
		// 关闭扫描枪
		closeRingScanner();
		// 当前设备为戒指扫描仪时，重置为未连接并回到Listen状态
		if (mDeviceInfo != null && mDeviceInfo.getDevice() != null
				&& !StringUtils.isEmpty(mDeviceInfo.getDevice().getName())) {
			// Only ring-scanner devices are moved back to UnConnect and STATE_LISTEN; other links
			// keep their state.
			if (checkRingScanner()) {
				Log.i(TAG,
						"disconnected device :"
								+ mDeviceInfo.getDevice().getAddress());
				mDeviceInfo.setStatus(DeviceConnectStatus.UnConnect);
				setState(STATE_LISTEN);
			}
		}
		Log.d("scanner", "status:" + isRecording);
	}

	/**
	 * 判断当前设备是否为戒指扫描仪
	 * 
	 * @return
	 */
	public boolean checkRingScanner() {
		// Checks a subset of the name patterns; for example "RingScanner01" and "5678" return
		// true, while "BTP-200" returns false, and any exception yields false.
		try {
			if (mDeviceInfo != null && mDeviceInfo.getDevice() != null
					&& !TextUtils.isEmpty(mDeviceInfo.getDevice().getName())) {
				if (mDeviceInfo.getDevice().getName().contains("RingScanner")
						|| mDeviceInfo.getDevice().getName().contains("UR")
						|| mDeviceInfo.getDevice().getName().contains("NETUM")
						|| mDeviceInfo.getDevice().getName().matches("[0-9]{4}")
						|| mDeviceInfo.getDevice().getName().contains("SEUIC")) {
					return true;
				}
			}
		} catch (Exception e) {
			// exception handling
		}
		return false;
	}

	/** 连接hprt */
	public void connectedHprt(DeviceInfo deviceInfo) {
		// 检测是否支持BLE
		if (mContext.getPackageManager().hasSystemFeature(
				PackageManager.FEATURE_BLUETOOTH_LE)) {
			Log.i("ble", "支持");

		} else {
			Log.i("ble", "不支持");

		}

		if (deviceInfo == null) {
			return;
		}
		cancelSearch();
		disConnectDevice();
		// 绑定
		if (deviceInfo != null) {
			this.mDeviceInfo = deviceInfo;
			this.mDeviceInfo.setStatus(DeviceConnectStatus.Connecting);

			final BluetoothDevice btDev = mDeviceInfo.getDevice();

			// The helper gets the target device before the disconnect and connect calls that
			// follow.
			hprtHelper.setDevice(btDev);

			System.out.println("点击连接");

			setState(STATE_CONNECTING);

			// Its completion is not awaited, so buleconnect starts right after this call returns.
			hprtHelper.disconnect(new HPRTHelper.onDisconnect() {
				@Override
				public void succeed() {
				}
			});

			hprtHelper.buleconnect(mHidConncetUtil, mContext,
					new HPRTHelper.onConnect() {
						@Override
						public void succeed() {

							if (null != btDev) {
								// getInstance() returns this same manager, so this updates the
								// mDeviceInfo chosen above.
								BluetoothManager.getInstance().mDeviceInfo
										.setStatus(DeviceConnectStatus.ConnectSuccess);
								BluetoothManager.getInstance()
										.getHandler()
										.obtainMessage(
												BluetoothManager.MESSAGE_DEVICE_LIST_CHANGE)
										.sendToTarget();
								onResult(MESSAGE_DEVICE_LIST_CHANGE);

								Message msg = BluetoothManager.getInstance()
										.getHandler()
										.obtainMessage(
												BluetoothManager.MESSAGE_CONTECTED);
								onResult(MESSAGE_CONTECTED);
								Bundle bundle = new Bundle();
								bundle.putString(
										BluetoothManager.EXTRA_DEVICE_NAME,
										btDev.getName());
								msg.setData(bundle);

								// 设置弹出消息框已连接
								BluetoothManager.getInstance().getHandler()
										.sendMessage(msg);
								// The state stays STATE_CONNECTING after success, so write()
								// returns -1 for HPRT links; received data comes through
								// getGattData instead.
								setState(STATE_CONNECTING);

							}

							try {
								// Blocks the thread running this callback for 500 ms before the
								// data subscription is made.
								Thread.sleep(500);
							} catch (InterruptedException e1) {
								e1.printStackTrace();
							}

							hprtHelper.getGattData(new HPRTHelper.onGattdata() {

								@Override
								public void getdata(byte[] data) {
									// Empty decoded strings are not forwarded, so the listener
									// receives only non-empty data on success.
									String QRCode = Util.byteASCIIstr(data);

									if (null != lister) {
										Log.i("lister", "true");
										if (!StringUtils.isEmpty(QRCode)) {
											lister.OnHtrpSuccess(QRCode);
										}
									}
								}
							});

						}

						@Override
						public void failure() {
							if (null != lister) {
								lister.OnHtrpSuccess("");

							}

						}
					});

		}
	}

	/** HPRT数据获取结果的监听器，失败时回传空字符串 */
	public interface OnHtrpSuccessLister {
		public void OnHtrpSuccess(String data);
	}

	public void setOnHtrpSuccessLister(OnHtrpSuccessLister lister) {
		// Replaces any earlier listener; the HPRT callbacks read this field when they fire.
		this.lister = lister;
	}

	// 定义一个搜寻结束的回调
	public void onResult(int type) {
		// Hands over the live device list, not a snapshot.
		if (callBackResult != null) {
			callBackResult.onResult(type, mDeviceInfoList);
		}
	}

	// 定义一个超时的回调
	public void timeOut() {
		onResult(MESSAGE_CANNOT_CONNECT);
		// Later results, including connection events, are dropped until initCallBackResult is
		// called again.
		callBackResult = null;
	}

	// 启动计数器
	public void startTimer(long delay) {
		// java.util.Timer runs the task on its own background thread, so timeOut and the callback
		// run off the main thread.
		timer = new Timer();
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				// 超时了
				timeOut();
			}
		}, delay);
	}

	/**
	 * 取消定时器
	 */
	public void stopTimer() {
		// Cancellation is posted to the handler, so it takes effect only when that handler's
		// looper runs the task; a timer firing before then still calls timeOut.
		if (null != mHandler) {
			mHandler.post(new Runnable() {

				@Override
				public void run() {
					if (timer != null) {
						timer.cancel();
						timer.purge();
						timer = null;
					}

				}
			});
		}
	}

	/**
	 * 状态变化的广播(监听器)
	 */
	public class MyBroadcastReceiver extends BroadcastReceiver {
		@Override
		@SuppressWarnings("MissingPermission")
		public void onReceive(Context context, Intent intent) {
			// The broadcast is handed to the tracking helper before any handling here.
			PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
			final String action = intent.getAction();
			if (BluetoothDevice.ACTION_FOUND.equals(action)) {
				// 找到设备
				BluetoothDevice dev = intent
						.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
				if(dev!=null) {
					try {
						String name = dev.getName();

						// Same name filter as addBondedDevices; for example "JH-PT301" passes here
						// but fails in the LE scan callback.
						Log.d(TAG, name + ": " + dev.getAddress());

						// 检查设备是否为指定格式的设备
						boolean isValidDevice = !StringUtils.isEmpty(name) && (
								name.contains("BTP") ||
										name.contains("JLP") ||
										name.contains("LPK130M") ||
										name.contains("Dual") ||
										name.contains("SNBC") ||
										name.contains("L31") ||
										name.contains("Hysoon") ||
										name.contains("WYH") ||
										name.contains("QR") ||
										name.contains("RingScanner")||
										name.contains("JH-PT301") ||
										name.contains("UR") ||
										name.contains("NETUM") ||
										name.matches("[0-9]{4}") ||
										name.contains("SEUIC") ||
										name.contains("NYD") ||
										name.contains("HM")||
										name.contains("HPRT")||
										(name.contains("Printer")&&(!name.contains("BLE")))
						);

						// 过滤掉搜索到的BLE类蓝牙且不是指定格式设备
						if (isValidDevice) {
							DeviceInfo deviceInfo = new DeviceInfo();
							deviceInfo.setDevice(dev);
							deviceInfo.setStatus(DeviceConnectStatus.UnConnect);
							// Unlike the LE callback, this path drops every LE-only device, ring
							// scanners included.
							if (!checkDeviceRepeat(mDeviceInfoList, deviceInfo)
									&& dev.getType() != BluetoothDevice.DEVICE_TYPE_LE) {
								mDeviceInfoList.add(deviceInfo);
								mHandler.obtainMessage(
										MESSAGE_DEVICE_LIST_CHANGE)
										.sendToTarget();
								// Both the handler and the result callback hear about each added
								// device.
								onResult(MESSAGE_DEVICE_LIST_CHANGE);
							}
						}
					} catch (Exception e) {
						// exception handling
					}
				}

			} else if (BluetoothAdapter.ACTION_DISCOVERY_STARTED
					.equals(action)) {
				// 蓝牙搜索开始

			} else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED
					.equals(action)) {
				// 蓝牙搜索结束

			} else if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
				// A missing extra yields ERROR, which matches no case and is ignored.
				int state = intent.getIntExtra(
						BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
				Log.i(TAG, "ACTION_STATE_CHANGED state=" + state);

				switch (state) {
					case BluetoothAdapter.STATE_OFF:
						// 蓝牙已关闭 - 使用标志位防止重复处理
						if (!mBluetoothOffNotified) {
							// Set before the cleanup so repeated STATE_OFF broadcasts are handled
							// once, until STATE_ON clears the flag.
							mBluetoothOffNotified = true;
							final DeviceInfo lastDevice = mDeviceInfo;
							try {
								if (lastDevice != null) {
									lastDevice.setStatus(DeviceConnectStatus.UnConnect);
								}
							} catch (Exception ignore) {}
							// 清理连接线程
							if (mConnectedThread != null) {
								try {
									mConnectedThread.close();
								} catch (Exception ignore) {}
								mConnectedThread = null;
							}
							if (mConnectThread != null) {
								try {
									mConnectThread.cancel();
								} catch (Exception ignore) {}
								mConnectThread = null;
							}
							// May set STATE_LISTEN for a ring scanner, which the next line then
							// overrides with STATE_NONE.
							stopRingScanner();
							setState(STATE_NONE);
							try {
								// Clearing the list removes devices found while the adapter was
								// on, so the list-change message shows an empty list.
								mDeviceInfoList.clear();
							} catch (Exception ignore) {}
							mHandler.obtainMessage(MESSAGE_DEVICE_LIST_CHANGE).sendToTarget();
							mHandler.obtainMessage(MESSAGE_BLUETOOTH_OFF).sendToTarget();
						}
						break;
					case BluetoothAdapter.STATE_TURNING_OFF:
						break;
					case BluetoothAdapter.STATE_ON:
						// 蓝牙已打开
						mBluetoothOffNotified = false;
						// Restarts listening and sets STATE_LISTEN before the UI hears
						// MESSAGE_BLUETOOTH_ON.
						start();
						mHandler.obtainMessage(MESSAGE_BLUETOOTH_ON).sendToTarget();
						addBondedDevices(true);
						// Runs after the bonded devices are added, so every entry, including a
						// previously connected one, shows UnConnect.
						forceResetAllDeviceStatus();
						break;
					case BluetoothAdapter.STATE_TURNING_ON:
						break;
				}
			}
		}
	}

	/**
	 * 接受连接线程
	 * */
	public class AcceptThread extends Thread {
		// The local server socket
		private final BluetoothServerSocket mmServerSocket;

		public AcceptThread() {
			BluetoothServerSocket tmp = null;

			// Create a new listening server socket
			try {
				Log.i(TAG, "create accept thread");
				// If listen throws, mmServerSocket stays null for the lifetime of this thread.
				tmp = mAdapter.listenUsingRfcommWithServiceRecord(NAME,
						MY_UUID);
			} catch (IOException e) {
				Log.e(TAG, "listen() failed", e);
			}
			mmServerSocket = tmp;
		}

		public void run() {
			Log.i(TAG, "run accept thread");
			setName("AcceptThread");
			BluetoothSocket socket = null;

			// Listen to the server socket if we're not connected
			while (mState != STATE_CONNECTED) {
				// accept() blocks until a client connects or cancel() closes the server socket,
				// which throws and ends the thread.
				try {
					// This is a blocking call and will only return on a
					// successful connection or an exception
					socket = mmServerSocket.accept();
				} catch (IOException e) {
					Log.e(TAG, "socket accept error", e);
					// An accept failure ends listening for good; only start() creates a new
					// listener.
					cancel();
					return;
				}

				// If a connection was accepted
				if (socket != null) {
					// Holding the manager's lock keeps the state check and deviceConnected atomic
					// with respect to connectDevice, stop and the other synchronized calls.
					synchronized (BluetoothManager.this) {
						switch (mState) {
							case STATE_LISTEN:
							// An incoming link is accepted even during an outgoing attempt;
							// deviceConnected then cancels the ConnectThread.
							case STATE_CONNECTING:
								// An accepted socket is credited to the socket's own remote
								// device; mDeviceInfo is replaced when it holds another device.
								BluetoothDevice remote = socket.getRemoteDevice();
								if (mDeviceInfo == null || mDeviceInfo.getDevice() == null
										|| !TextUtils.equals(mDeviceInfo.getDevice().getAddress(), remote.getAddress())) {
									// The new entry has no status until deviceConnected sets
									// ConnectSuccess.
									DeviceInfo info = new DeviceInfo();
									info.setDevice(remote);
									mDeviceInfo = info;
								}
								// This call closes this thread's own server socket, and the while
								// condition then ends the loop.
								deviceConnected(socket, remote);
								break;
							case STATE_NONE:
							case STATE_CONNECTED:
								try {
									// In STATE_NONE or STATE_CONNECTED the extra socket is closed,
									// and listening continues.
									socket.close();
								} catch (IOException e) {
									Log.e(TAG, "connect close failed", e);
								}
								break;
						}
					}
				}
			}
			Log.i(TAG, "stop accept thread");
		}

		public void cancel() {
			Log.i(TAG, "cancel accept thread");
			try {
				mmServerSocket.close();
			} catch (IOException e) {
				Log.e(TAG, "close failed", e);
			}
		}
	}

	/**
	 * 发出连接请求线程
	 */
	public class ConnectThread extends Thread {
		/**
		 * Set to null by cancel(), so run() may see null after a cancel from another thread.
		 */
		public BluetoothSocket mmSocket;
		private final BluetoothDevice mmDevice;

		public ConnectThread(BluetoothDevice device) {
			Log.i(TAG, "create connect thread");
			mmDevice = device;
			BluetoothSocket tmp = null;

			// Get a BluetoothSocket for a connection with the
			// given BluetoothDevice
			try {
				// Creating the socket does not contact the device; the blocking connect happens in
				// run().
				tmp = device.createRfcommSocketToServiceRecord(MY_UUID);
			} catch (Exception e) {
				Log.e(TAG, "create() failed", e);
			}
			mmSocket = tmp;
		}

		public void run() {
			Log.i(TAG, "run connect thread");
			setName("ConnectThread");

			// Make a connection to the BluetoothSocket
			try {
				// This is a blocking call and will only return on a
				// successful connection or an exception
				if (mmSocket != null) {
					// Blocks until connected or until cancel() closes the socket from another
					// thread.
					mmSocket.connect();
				}
			} catch (Exception e) {
				// Also reached when cancel() closes the socket from another thread; failure is
				// reported only while this thread is still the current connect attempt.
				synchronized (BluetoothManager.this) {
					if (mConnectThread == this) {
						connectionFailed();
					}
				}
				Log.i(TAG, "run connect thread connect failed");
				// Close the socket
				try {
					// A null socket here throws NullPointerException, which the broad catch
					// absorbs.
					mmSocket.close();
				} catch (Exception e2) {
					Log.e(TAG, "close connect", e2);
				}
				return;
			}

			// Reset the ConnectThread because we're done
			synchronized (BluetoothManager.this) {
				// Cleared before deviceConnected, because that method cancels any non-null
				// mConnectThread, which would otherwise close the socket that just connected.
				mConnectThread = null;
			}

			// Start the connected thread
			deviceConnected(mmSocket, mmDevice);
		}

		public void cancel() {
			try {
				Log.i(TAG, "cancel connect thread");
				if (mmSocket != null) {
					// Closing makes a pending connect() in run() throw, so the thread exits
					// through its failure path.
					mmSocket.close();
					mmSocket = null;
				}
			} catch (IOException e) {
				Log.e(TAG, "close connect failed", e);
			}
		}
	}

	/**
	 * This thread runs during a connection with a remote device. It handles all
	 * incoming and outgoing transmissions.
	 * */
	public class ConnectedThread extends Thread {
		/**
		 * Not final, because close() nulls the socket and both streams.
		 */
		private BluetoothSocket mmSocket;
		private InputStream mmInStream;
		private OutputStream mmOutStream;

		public BluetoothSocket getSocket() {
			return mmSocket;
		}

		public InputStream getInStream() {
			return mmInStream;
		}

		public OutputStream getOutStream() {
			return mmOutStream;
		}

		public ConnectedThread(BluetoothSocket socket) {
			Log.i(TAG, "create connected thread");
			mmSocket = socket;
			InputStream tmpIn = null;
			OutputStream tmpOut = null;

			// Get the BluetoothSocket input and output streams
			try {
				// If either stream cannot be obtained, both stay null, and write() then returns
				// -1.
				tmpIn = socket.getInputStream();
				tmpOut = socket.getOutputStream();
			} catch (Exception e) {
				Log.e(TAG, "temp sockets not created", e);
			}

			mmInStream = tmpIn;
			mmOutStream = tmpOut;
		}

		/**
		 * Reads only to detect disconnection; the thread ends at the first IOException.
		 */
		public void run() {
			Log.i(TAG, "run connected thread");
			byte[] temp = new byte[1024];

			// Keep listening to the InputStream while connected
			while (true) {
				try {
					// Read from the InputStream; data is discarded, only disconnection is detected
					if (mmInStream != null) {
						mmInStream.read(temp);
					}
				} catch (IOException e) {
					Log.e(TAG, "Input stream was disconnected", e);
					// Raised after close(), cancel() or a remote drop; the status and list are
					// updated, but mState stays STATE_CONNECTED.
					if (mDeviceInfo != null) {
						mDeviceInfo.setStatus(DeviceConnectStatus.UnConnect);
					}
					mHandler.obtainMessage(
							BluetoothManager.MESSAGE_DEVICE_LIST_CHANGE)
							.sendToTarget();
					break;
				}
			}
		}

		/**
		 * Write to the connected OutStream.
		 * 
		 */
		private void writeByte(byte[] buffer) {
			try {
				mmOutStream.write(buffer);
				// On success, MESSAGE_WRITE carries the written buffer as its obj.
				mHandler.obtainMessage(MESSAGE_WRITE, -1, -1, buffer)
						.sendToTarget();
			} catch (IOException e) {
				Log.e(TAG, "Exception during write", e);
				if (mDeviceInfo != null) {
					mDeviceInfo.setStatus(DeviceConnectStatus.UnConnect);
				}
				mHandler.obtainMessage(
						BluetoothManager.MESSAGE_DEVICE_LIST_CHANGE)
						.sendToTarget();
			}
		}

		/**
		 * Closes only the socket and keeps the stream fields, unlike close(), which also nulls
		 * them.
		 */
		public void cancel() {
			try {
				Log.i(TAG, "cancel connected thread");
				mmSocket.close();
			} catch (Exception e) {
				Log.e(TAG, "close() of connect socket failed", e);
			}
		}

		/** 关闭socket */
		public void close() {
			try {
				if (null != mmSocket) {
					mmSocket.close();
					mmSocket = null;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				if (null != mmInStream) {
					mmInStream.close();
					mmInStream = null;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				if (null != mmOutStream) {
					mmOutStream.close();
					mmOutStream = null;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 设备对象
	 * */
	public class DeviceInfo {
		private BluetoothDevice device;
		/**
		 * Null until a setter runs; entries built in AcceptThread get a status only in
		 * deviceConnected.
		 */
		private DeviceConnectStatus status;

		public BluetoothDevice getDevice() {
			return device;
		}

		public void setDevice(BluetoothDevice device) {
			this.device = device;
		}

		public DeviceConnectStatus getStatus() {
			return status;
		}

		public void setStatus(DeviceConnectStatus status) {
			this.status = status;
		}

	}

	/** 设备连接状态枚举 */
	public enum DeviceConnectStatus {
		/**
		 * The code strings are what getType and getDes match against.
		 */
		UnConnect("0", "未连接"), // 未连接
		Connecting("1", "正在连接"), // 正在连接
		ConnectSuccess("2", "已连接");// 连接成功
		private String mCode = "";
		private String mDes = "";

		private DeviceConnectStatus(String code, String des) {
			mCode = code;
			mDes = des;
		}

		public String getCode() {
			return mCode;
		}

		public String getDes() {
			return mDes;
		}

		/**
		 * Unknown codes fall back to UnConnect; for example "2" gives ConnectSuccess and "9" gives
		 * UnConnect.
		 */
		public static DeviceConnectStatus getType(String code) {
			for (DeviceConnectStatus enumType : DeviceConnectStatus.values()) {
				if (TextUtils.equals(enumType.getCode(), code))
					return enumType;
			}
			return UnConnect;
		}

		/**
		 * An unknown code yields an empty description rather than null.
		 */
		public static String getDes(String code) {
			for (DeviceConnectStatus enumType : DeviceConnectStatus.values()) {
				if (TextUtils.equals(enumType.getCode(), code))
					return enumType.getDes();
			}
			return "";
		}
	}

	/**
	 * 读取戒指扫描仪数据并发送给scannerHandler的线程
	 */
	class DrawThread extends Thread {

		/**
		 * Pause in milliseconds after each read; connectRingScanner passes 50.
		 */
		private int wait = 50;
		/**
		 * Holds the most recently decoded scan text.
		 */
		public String string;

		public DrawThread(int wait) {
			this.wait = wait;
			}

		public void run() {
			while (isRecording) { // 获取数据 
				try {
					if (null != inputStream) {

						final byte bs[] = new byte[1024]; // 接收缓冲区
						// Blocks until the scanner sends bytes; -1 means end of stream.
						final int len = inputStream.read(bs); // 读取的字节数
						Log.e("SHAM", String.valueOf(len));

						// Decodes the whole 1024-byte buffer with the platform default charset,
						// not just the bytes read.
						String data = new String(bs);

						if (!data.equals("") && -1 != len) {
							// Keeps characters 0 to len-1, dropping the last one; for example, 7
							// ASCII bytes "ABC123\r" give "ABC123".
							string = data.substring(0, len - 1);
							Log.e("SHAM", data + " data:" + string);
							Log.e("SHAM", "data:" + string);

							// 扫描数据消息
							Message msg = scannerHandler
									.obtainMessage(100);

							// The scan text travels as obj in a message whose what value is 100.
							msg.obj = string;
							scannerHandler.sendMessage(msg);
						}

						// Sleeps only after a read attempt that did not throw.
						sleep(wait);
					}

				} catch (Exception e) {
					e.printStackTrace();
					// Any exception, including a read failure after the socket is closed, stops
					// the loop and releases the stream.
					isRecording = false;
					try {
						if (null != inputStream) {
							inputStream.close();
							inputStream = null;
						}
						} catch (IOException e1) {
							e1.printStackTrace();
						}
				}
			}
		}
	}
}
