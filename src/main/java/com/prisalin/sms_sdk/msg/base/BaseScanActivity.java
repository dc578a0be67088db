/*
 * Base screen for scanning. It sets up the camera scan view and two feedback sounds, picks the
 * scan source by device type when the screen starts, and lets the user choose a stored image to
 * decode instead. Subclasses receive results through scanResult, either from the live scanner,
 * since this activity registers itself as the ScanResultListener, or from a decoded picture.
 * Picture decoding runs on the single thread pool: it tries QR decoding first, then a phone-number
 * reader on the bitmap, and posts the result back to the main thread. The sounds, the vendor scan
 * manager and the scan view are released in onDestroy.
 */
package com.prisalin.sms_sdk.msg.base;

import android.Manifest;
import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Vibrator;

import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;

import com.bonree.sdk.agent.engine.external.BitmapFactoryInstrumentation;
import com.fenbelix.sdk.ImageDecoder;
import com.prisalin.sms_sdk.R;
import com.prisalin.sms_sdk.msg.UBXScanManager;
import com.prisalin.sms_sdk.msg.base.scan.ThreadManager;
import com.prisalin.sms_sdk.msg.base.scan.scanner.ScanResultListener;
import com.prisalin.sms_sdk.msg.base.scan.scanner.zbar.DeviceType;
import com.prisalin.sms_sdk.msg.base.scan.scanner.zbar.ZBarScanView;
import com.prisalin.sms_sdk.msg.base.view.BaseActivity;
import com.prisalin.sms_sdk.msg.util.LogUtils;
import com.prisalin.sms_sdk.msg.util.StringUtils;
import com.prisalin.sms_sdk.msg.util.UIUtils;
import com.prisalin.sms_sdk.msg.util.permission.PermissionUtils;
import com.prisalin.yysmsnewsdk.utils.ListUtils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.HashMap;
import java.util.List;

/**
 * 扫描Base
 *
 */

public abstract class BaseScanActivity extends BaseActivity implements ScanResultListener {


    private final String PERMISSION_CAMERA = Manifest.permission.CAMERA;
    private final String[] PERMISSION_STORAGE = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private final int PERMISSION_REQUEST_CODE = 2;
    public static final int REQUEST_SCAN_CODE = 3;
    public static final String REQUEST_CODE_SCAN = "codeScan";
    public static final int REQUEST_CODE_CHOOSE = 1;

    /**
     * 扫描控件
     */
    protected ZBarScanView mZBarScanView;
    /**
     * Read once when the activity is built. A null type means onStart starts no scanner at all.
     */
    protected DeviceType mDevType = DeviceType.getType();
    protected UBXScanManager mUbxScanManager;//UBX扫描头
    private SoundPool mSoundPool;
    private HashMap<String, Integer> mSoundIdMap = new HashMap<>();

    @Override
    protected void initView() {
        mZBarScanView = ((ZBarScanView) findViewById(R.id.zbarview));
        mZBarScanView.setScanResultListener(this);
        // Up to three sounds can play at once. Loaded IDs are kept by tag so that playSound can
        // look them up.
        mSoundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
        putSound("right", R.raw.scanright);
        putSound("wrong", R.raw.scanwrong);
        // Hook for subclasses, called once the scan view and the sounds exist.
        onZBarViewCreated();
    }

    protected void onZBarViewCreated() {
    }

    public void putSound(String tag, int id) {
        // SoundPool.load returns an ID at once while loading continues, so a sound played
        // immediately afterwards may not be heard.
        mSoundIdMap.put(tag, mSoundPool.load(this, id, 1));
    }

    /**
     * 重新，重新扫描还能接着扫
     *
     */
    @Override
    public void onStart() {
        super.onStart();
        //根据设备类型，运行不同代码，M7调用厂商扫描库，手机调内置摄像头
        if(mDevType != null) {
            switch (mDevType) {
                case M7:
                    // The null check keeps a single manager for the life of the activity, so
                    // coming back to the screen does not create a second one. The scan line is
                    // hidden because the camera view is not the scan source on this device.
                    if (mUbxScanManager == null) {
                        mUbxScanManager = new UBXScanManager(this, this);
                        mUbxScanManager.onStart();
                        mZBarScanView.getScanBoxView().setShowScanLine(false);
                    }
                    break;
                case Mobile:
                    // On phones the camera view starts only after camera permission is granted.
                    PermissionUtils.checkAndRequestPermission(mContext, PERMISSION_CAMERA, PERMISSION_REQUEST_CODE, new PermissionUtils.PermissionRequestSuccessCallBack() {
                        @Override
                        public void onHasPermission() {
                            mZBarScanView.onStart();
                        }
                    });
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onStop() {
        mZBarScanView.onStop();
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        // Stops the decode pool so that a picture still being decoded does not deliver a result
        // after the screen is left.
        ThreadManager.getSinglePool().stop();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // 释放音频和扫描的资源
        if (mSoundPool != null) {
            // autoPause halts any playing streams before release frees the pool.
            mSoundPool.autoPause();
            mSoundPool.release();
        }
        if (mUbxScanManager != null) {//M7扫描头
            mUbxScanManager.onDestroy();
        }
        mZBarScanView.onDestroy();
        super.onDestroy();
    }

    protected void vibrate() {
        Vibrator vibrator = ((Vibrator) getSystemService(Service.VIBRATOR_SERVICE));
        vibrator.vibrate(200);
    }

    protected void playSuccessSound() {
        if (mSoundPool != null) {
            playSound("right");
        }
    }

    protected void playSound(String tag) {
        if (mSoundPool != null && mSoundIdMap.containsKey(tag)) {
            // Plays at 0.6 volume on both channels, with priority 0, no loop and normal rate 1.
            mSoundPool.play(mSoundIdMap.get(tag), 0.6f, 0.6f, 0, 0, 1);
        }
    }

    protected void playWrongSound() {
        if (mSoundPool != null) {
            playSound("wrong");
        }
    }


    /**
     * 选择图片，用于扫码用
     */
    protected void initMatisse(final Activity context) {
        // Asks for storage read and write permission first. The picker then allows a single JPEG
        // or PNG and returns under REQUEST_CODE_CHOOSE.
        PermissionUtils.checkAndRequestMorePermissions(mContext, PERMISSION_STORAGE, PERMISSION_REQUEST_CODE, new PermissionUtils.PermissionRequestSuccessCallBack() {
            @Override
            public void onHasPermission() {
                Matisse.from(context)
                        .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                        .theme(R.style.Matisse)
                        .countable(true)
                        .capture(false)
                        .captureStrategy(new CaptureStrategy(true, context.getPackageName() + ".fileprovider"))
                        .maxSelectable(1)
                        .thumbnailScale(0.85f)
                        .imageEngine(new GlideEngine())
                        .forResult(REQUEST_CODE_CHOOSE);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored. Only the first chosen path is decoded, and only
        // when it is non-empty.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_CHOOSE:
                List<String> pathList;
                if (data != null) {
                    pathList = Matisse.obtainPathResult(data);
                } else {
                    return;
                }

                if (!ListUtils.isEmpty(pathList) && !StringUtils.isEmpty(pathList.get(0))) {
                    getResult(pathList.get(0));
                }
                break;
        }
    }

    private void getResult(final String filePath) {
        ThreadManager.getSinglePool().execute(new Runnable() {
            @Override
            public void run() {
                // Runs off the main thread. The bitmap is read for a phone number only when QR
                // decoding yields an empty result.
                String result = QRCodeDecoder.syncDecodeQRCode(filePath);
                if (StringUtils.isEmpty(result)) {
                    result = ImageDecoder.getPhone(BitmapFactoryInstrumentation.decodeFile(filePath));
                }
                LogUtils.i("BaseScanActivity", result);

                // On success the value is posted to scanResult on the main thread and the pool is
                // stopped. On failure only a toast is shown and scanResult is not called.
                if (!StringUtils.isEmpty(result)) {
                    final String finalResult = result;
                    UIUtils.runInMainThread(new Runnable() {
                        @Override
                        public void run() {
                            scanResult(true, finalResult);
                        }
                    });
                    //识别成功后停止线程
                    ThreadManager.getSinglePool().stop();
                } else {
                    UIUtils.showToastSafe("识别失败");
                }

            }
        });
    }

    @Override
    public void scanResult(boolean isSuccess, String value) {
        // The default only logs the value; subclasses override it to act on the result.
        LogUtils.i("BaseScanActivity", value);
    }
}
